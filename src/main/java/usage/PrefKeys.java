package usage;

public class PrefKeys {
    /** Number of tracked apps stored by UsageStore, under keys "0" to APP_COUNT - 1. */
    public static final String APP_COUNT = "app_count";
}

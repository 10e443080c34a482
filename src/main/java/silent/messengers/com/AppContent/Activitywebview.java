/*
 * Shows a WebView that loads the URL from the "applink" intent extra. getExtras() is dereferenced
 * directly, so the starting intent must carry extras.
 */
package silent.messengers.com.AppContent;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class Activitywebview extends AppCompatActivity {

    WebView webView;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webview);

        url = getIntent().getExtras().getString("applink");
        webView.loadUrl(url);
    }
}

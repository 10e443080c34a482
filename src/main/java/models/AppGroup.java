/*
 * Holds a list of items of any type together with a count. Only the list can be read back; the
 * count has no getter.
 */
package models;

import java.util.ArrayList;

public class AppGroup {
    private int count;
    private ArrayList<Object> items;

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }
}

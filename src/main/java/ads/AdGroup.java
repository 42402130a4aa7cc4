/*
 * Holds a raw list of items together with an int slot, and exposes only the list.
 */
package ads;

import java.util.List;

public class AdGroup {
    private List items;
    private int slot;

    public AdGroup(int slot,List items){
        this.slot = slot;
        this.items = items;
    }

    public List getItems() {
        return items;
    }
}

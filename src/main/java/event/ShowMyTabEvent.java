package event;

/**
 * Asks the main screen to show one of its tabs.
 */
public class ShowMyTabEvent {
    private final int tab;

    public ShowMyTabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}

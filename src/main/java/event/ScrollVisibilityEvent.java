package event;

/**
 * Tells the outfit screen whether to show its "free clothes" entry while the list scrolls.
 */
public class ScrollVisibilityEvent {
    private final boolean visible;

    public ScrollVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}

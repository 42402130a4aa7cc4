package event;

/**
 * Result of an order, VIP or unlock flow, posted to the screen that started it (orderFrom is an
 * EnumOrderFrom value).
 */
public class OrderEvent {
    private final boolean success;
    private final int orderFrom;

    public OrderEvent(boolean success, int orderFrom) {
        this.success = success;
        this.orderFrom = orderFrom;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getOrderFrom() {
        return orderFrom;
    }
}

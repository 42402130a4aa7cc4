package event;

/**
 * Posted when a waiting job is left, so that lists of works reload.
 */
public class CancelWaitEvent {
}

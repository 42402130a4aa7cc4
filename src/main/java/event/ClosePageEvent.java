package event;

/**
 * Asks the dance screen to close.
 */
public class ClosePageEvent {
}

package event;

/**
 * Asks the background-replacement screen to close.
 */
public class FinishPageEvent {
}

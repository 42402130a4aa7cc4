package event;

/**
 * Posted by the pay pages after their OrderEvent; each open pay page closes on it.
 */
public class CloseEvent {
}

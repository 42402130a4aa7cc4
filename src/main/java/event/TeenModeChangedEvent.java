package event;

/**
 * Posted when teen mode is switched in the settings.
 */
public class TeenModeChangedEvent {
}

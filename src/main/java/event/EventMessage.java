package event;

/**
 * Posted to the open screens, which then check whether they may stay (each subscriber closes itself if not).
 */
public class EventMessage {
}

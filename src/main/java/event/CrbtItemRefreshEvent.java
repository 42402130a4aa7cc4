package event;

/**
 * Posted after a ring-tone payment so that ring-tone items reload.
 */
public class CrbtItemRefreshEvent {
}

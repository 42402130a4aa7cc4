package event;

/**
 * Posted when the user's favourites or works change, so that lists showing them reload.
 */
public class RefreshEvent {
}

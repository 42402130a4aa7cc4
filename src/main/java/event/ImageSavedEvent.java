package event;

/**
 * Posted once a result image is saved to the album.
 */
public class ImageSavedEvent {
}

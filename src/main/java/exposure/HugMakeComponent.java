package exposure;

/**
 * The kind of configuration that a ViewExposureData carries with its event.
 */
public interface HugMakeComponent {
}

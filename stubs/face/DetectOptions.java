package face;

/**
 * Stand-in for the on-device vision SDK's face detector options (the SDK isn't served). The
 * stand-in detector has one mode: it finds faces and gives their box and outlines whatever is
 * asked here.
 */
public class DetectOptions {
    private DetectOptions() {
    }

    public static class Builder {
        public Builder setPerformanceMode(int mode) {
            return this;
        }

        public Builder setLandmarkMode(int mode) {
            return this;
        }

        public DetectOptions build() {
            return new DetectOptions();
        }
    }
}

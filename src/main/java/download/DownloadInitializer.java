package download;

/** Sets up the downloads' HTTP client. */
public final class DownloadInitializer {
    private DownloadInitializer() {
    }

    public static void init() {
        HugMakeComponent.init();
    }
}

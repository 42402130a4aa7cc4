package download;

/** Why a download failed, as its task reports it. */
public final class AliPayer {
    public static final int ERROR_FAILED = 1;
    public static final int ERROR_EXCEPTION = 2;

    private AliPayer() {
    }
}

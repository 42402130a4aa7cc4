package callback;

/**
 * The answers of the privacy-policy dialogs: agree, disagree (first dialog), refuse again
 * (second dialog) and quit (last dialog).
 */
public interface PolicyListener {
    void onAgree();

    void onDisagree();

    void onRefuse();

    void onQuit();
}

package ads;

/**
 * One ad slot to request: its code, the show type (EnumAdShowType) it is for, and how many ads a
 * feed load asks for. The callers also pass the slot's count, order, platform (EnumAdType) and the
 * ad config's confirm and custom flags, which no request here reads.
 */
public class AdCodeInfo {
    private final String codeId;
    private final int sceneType;
    private int loopCount;

    public AdCodeInfo(String codeId, int count, int order, int platform, int sceneType, int loopCount, boolean showConfirm) {
        this(codeId, count, order, platform, sceneType, loopCount, showConfirm, false);
    }

    public AdCodeInfo(String codeId, int count, int order, int platform, int sceneType, int loopCount, boolean showConfirm, boolean showCustom) {
        this.codeId = codeId;
        this.sceneType = sceneType;
        this.loopCount = loopCount;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getSceneType() {
        return sceneType;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }
}

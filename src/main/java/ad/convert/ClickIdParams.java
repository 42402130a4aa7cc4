/*
 * Holds one received click ID with an optional secondary ID, source name and ClickIdFrom channel.
 * It also converts that channel to and from its constant name, so parseFrom(getFromName()) gives
 * back the same constant.
 */
package ad.convert;

import com.bytedance.ads.convert.IClickIdReceiver;

public class ClickIdParams {
    public String clickId;
    public String secondaryId;
    public String sourceName;
    public IClickIdReceiver.ClickIdFrom from;

    public ClickIdParams(String clickId, String secondaryId, String sourceName, IClickIdReceiver.ClickIdFrom from) {
        this.clickId = clickId;
        this.secondaryId = secondaryId;
        this.sourceName = sourceName;
        this.from = from;
    }

    /**
     * Returns null for a null name and for a name that matches no constant; the second case only
     * prints the stack trace.
     */
    public static IClickIdReceiver.ClickIdFrom parseFrom(String from) {
        if (from != null) {
            try {
                return IClickIdReceiver.ClickIdFrom.valueOf(from);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getFromName() {
        return this.from == null ? null : this.from.name();
    }
}

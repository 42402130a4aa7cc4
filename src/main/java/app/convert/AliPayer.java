package app.convert;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ad.convert.ClickIdParams;
import applog.AppLogHelper;

/**
 * The ad click id that the conversion reports carry: kept in preferences when it arrives, read
 * back for the launch report, and added to the app-log header through ClickIdHeaderUpdater.
 */
public final class AliPayer {
    private static final String PREFS = "sp_name_click_id";

    private AliPayer() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveClickIdParams(Context context, ClickIdParams params) {
        prefs(context).edit()
                .putString("click_id", params.clickId)
                .putString("click_id_nature", params.secondaryId)
                .putString("source_name", params.sourceName)
                .putString("click_id_source", params.getFromName())
                .apply();
        applyClickIdHeader(context);
    }

    /** The stored click id; its fields are null when none has arrived. */
    public static ClickIdParams getClickIdParams(Context context) {
        SharedPreferences sp = prefs(context);
        return new ClickIdParams(sp.getString("click_id", null), sp.getString("click_id_nature", null),
                sp.getString("source_name", null), ClickIdParams.parseFrom(sp.getString("click_id_source", null)));
    }

    /** Adds the stored click id to the header of the app-log reports, if one has arrived. */
    public static void applyClickIdHeader(Context context) {
        String clickId = getClickIdParams(context).clickId;
        if (!TextUtils.isEmpty(clickId)) {
            AppLogHelper.setHeaderTimelyCallback(new ClickIdHeaderUpdater(clickId, AppLogHelper.getHeaderTimelyCallback()));
        }
    }
}

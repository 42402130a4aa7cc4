/*
 * Wraps another header callback. Each header update first goes to the wrapped callback, then gets
 * an app-unique-id source and value added from AppUniqueIdProvider.
 */
package ad.convert;

import org.json.JSONObject;

import app.convert.AppUniqueIdProvider;
import applog.AppLogInstance;
import applog.HeaderTimelyCallback;
import common.Tuple;

class ConvertCallbackWrapper implements HeaderTimelyCallback {
    final ConvertManager manager;
    final HeaderTimelyCallback delegate;
    final AppLogInstance listener;

    ConvertCallbackWrapper(ConvertManager manager, HeaderTimelyCallback delegate, AppLogInstance listener) {
        this.manager = manager;
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public void updateHeader(JSONObject result) {
        if (delegate != null) {
            delegate.updateHeader(result);
        }
        // The two keys are put after the delegate runs, so they replace anything it wrote under
        // those names. Any failure, including a null pair, is swallowed and leaves the header as
        // the delegate left it.
        if (result != null) {
            try {
                Tuple<String, String> pair = AppUniqueIdProvider.getAppUniqueId(manager.appContext, listener);
                result.put("app_unique_id_source", pair.first());
                result.put("app_unique_id", pair.second());
            } catch (Exception ex) {

            }
        }
    }
}

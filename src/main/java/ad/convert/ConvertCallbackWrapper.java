package ad.convert;

import org.json.JSONObject;

import u6.c_2;

import x6.d_2;
import x6.g_2;

class ConvertCallbackWrapper implements g_2 {
    final ConvertManager manager;
    final g_2 delegate;
    final d_2 listener;

    ConvertCallbackWrapper(ConvertManager manager, g_2 delegate, d_2 listener) {
        this.manager = manager;
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public void a(JSONObject result) {
        // The delegate is called before the two id fields are put into result.
        if (delegate != null) {
            delegate.a(result);
        }
        if (result != null) {
            try {
                c_2<String, String> pair = w6.b_2.a(manager.appContext, listener);
                result.put("app_unique_id_source", pair.a());
                result.put("app_unique_id", pair.b());
            } catch (Exception ex) {

            }
        }
    }
}

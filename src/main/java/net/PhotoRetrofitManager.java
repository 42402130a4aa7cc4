package net;

import com.android.photo.xjxx.app.GlobalApp;

/**
 * The photo backend's services (PhotoApi) for code outside a screen: they come from the
 * application's repository manager.
 */
public final class PhotoRetrofitManager {
    private static final PhotoRetrofitManager INSTANCE = new PhotoRetrofitManager();

    private PhotoRetrofitManager() {
    }

    public static PhotoRetrofitManager getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(service);
    }
}

/*
 * Each call builds the API through PhotoRetrofitManager and subscribes at once, so the request
 * starts as soon as the call is made. It runs on the io scheduler and calls back on the main
 * thread. Exactly one of the callback's two methods runs for a request that yields a single
 * response or an error.
 */
package adconfig;

import com.android.photo.xjxx.api.model.entity.AdConfigInfo;
import com.android.photo.xjxx.api.model.req.AdConfigReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;

import app.api.PhotoApi;
import callback.ResultCallback;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import net.PhotoRetrofitManager;

/**
 * Asks the photo backend for the ad slot configured for one show type (queryAdConfig); the answer
 * arrives on the main thread.
 */
public class AdConfigApi {

    public void requestConfig(AdConfigReq req, ResultCallback<AdConfigInfo> callback) {
        PhotoRetrofitManager.getInstance().create(PhotoApi.class)
                .queryAdConfig(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<AdConfigInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResp<AdConfigInfo> resp) {
                        // A response with flag true but null data still goes to onError, carrying
                        // the server's message.
                        if (resp.isFlag() && resp.getData() != null) {
                            callback.onSuccess(resp.getData());
                        } else {
                            callback.onError(resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback gets the message of the throwable, which can be null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

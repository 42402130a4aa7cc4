/*
 * Model contract for account cancellation: sends a request body and emits the server's base
 * response as an Observable.
 */
package account.cancel;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface AccountCancelApi extends IModel {


    Observable<BaseResp> cancelAccount(@Body BaseReq req);



}

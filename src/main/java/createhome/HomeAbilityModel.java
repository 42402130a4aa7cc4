/*
 * Model contract whose requestHomeAbility turns a BaseReq into an Observable of HomeAbilityResp.
 */
package createhome;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.HomeAbilityResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface HomeAbilityModel extends IModel {


    Observable<HomeAbilityResp> requestHomeAbility(BaseReq req);

}

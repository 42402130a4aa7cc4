package photographyhome;

import com.android.photo.xjxx.api.model.req.BaseQueryReq;
import com.android.photo.xjxx.api.model.resp.PortraitRecommendResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * The portrait tab's data: one page of recommended portrait styles.
 */
public interface HomeModel extends IModel {
    Observable<PortraitRecommendResp> getPortraitRecommend(BaseQueryReq reqInfo);
}

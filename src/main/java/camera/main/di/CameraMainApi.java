/*
 * Declares the data-access contract the camera main screen's presenter uses; CameraMainModule
 * supplies CameraMainModel as its implementation.
 */
package camera.main.di;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.QueryCameraListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CameraMainApi extends IModel {

    Observable<QueryCameraListResp> queryCameraList(BaseReq baseReq);

}

package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.UserFace;
import java.util.List;

/**
 * The user's saved face photos.
 */
public class QueryUserFaceResp extends BaseResp<List<UserFace>> {
}

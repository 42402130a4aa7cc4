package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.FavoriteInfo;
import java.util.List;

/**
 * One page of the user's favourite styles.
 */
public class UserFavoriteResp extends BasePageResp<List<FavoriteInfo>> {
}

package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.StickerInfo;
import java.util.List;

/**
 * The stickers of one sticker category.
 */
public class QueryStickerListResp extends BaseResp<List<StickerInfo>> {
}

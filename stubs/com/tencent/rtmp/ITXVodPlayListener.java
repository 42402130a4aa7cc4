package com.tencent.rtmp;

import android.os.Bundle;

/** Stand-in for the video SDK's player listener (the SDK isn't served): play events and network status. */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}

package com.tencent.rtmp;

/** Stand-in for the video SDK's global player settings (the SDK isn't served): the cache folder and size, kept. */
public class TXPlayerGlobalSetting {
    private static String cacheFolderPath;
    private static int maxCacheSize;

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public static void setMaxCacheSize(int sizeMb) {
        maxCacheSize = sizeMb;
    }
}

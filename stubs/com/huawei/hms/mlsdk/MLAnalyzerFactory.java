package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting;

/**
 * Stand-in for the HMS ML Kit's analyzer factory (the SDK isn't served on Maven Central).
 */
public class MLAnalyzerFactory {
    private static final MLAnalyzerFactory INSTANCE = new MLAnalyzerFactory();

    public static MLAnalyzerFactory getInstance() {
        return INSTANCE;
    }

    public MLFaceAnalyzer getFaceAnalyzer(MLFaceAnalyzerSetting setting) {
        return new MLFaceAnalyzer(setting);
    }
}

package com.huawei.hms.mlsdk.face;

/**
 * Stand-in for the HMS ML Kit's face analyzer settings. The stand-in analyzer always gives the
 * face outline and eyes, whatever is asked here.
 */
public class MLFaceAnalyzerSetting {
    private MLFaceAnalyzerSetting() {
    }

    public static class Factory {
        public Factory setFeatureType(int featureType) {
            return this;
        }

        public Factory setShapeType(int shapeType) {
            return this;
        }

        public Factory allowTracing(int mode) {
            return this;
        }

        public MLFaceAnalyzerSetting create() {
            return new MLFaceAnalyzerSetting();
        }
    }
}

package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the ad SDK's binding of an ad layout's views (by id) to the ad's parts. */
public class MediationViewBinder {
    public final int layoutId;
    public int titleId;
    public int descriptionTextId;
    public int mainImageId;
    public int mediaViewId;
    public int callToActionId;

    private MediationViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final MediationViewBinder binder;

        public Builder(int layoutId) {
            binder = new MediationViewBinder(layoutId);
        }

        public Builder titleId(int id) {
            binder.titleId = id;
            return this;
        }

        public Builder descriptionTextId(int id) {
            binder.descriptionTextId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            binder.mainImageId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {
            binder.mediaViewId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            binder.callToActionId = id;
            return this;
        }

        public MediationViewBinder build() {
            return binder;
        }
    }
}

package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the ad SDK's price information of a shown ad. */
public interface MediationAdEcpmInfo {
    String getEcpm();

    String getSdkName();

    String getSlotId();

    String getSegmentId();
}

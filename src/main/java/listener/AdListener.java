package listener;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

/**
 * Events of one ad request sent by an ad adapter to its loader; T is the loaded ad's holder.
 * platform is the ad platform's name, code the ad slot code.
 */
public interface AdListener<T> {
    void onAdStartRequest(String platform);

    void onAdPreload(String platform, String code, T ad);

    void onAdLoaded(String platform, String code);

    void onAdShow(String platform, String code, MediationAdEcpmInfo ecpmInfo);

    void onAdClick(String platform, String code);

    void onAdComplete(String platform, String code);

    void onAdClose(String platform, String code, boolean shown, boolean rewarded);

    /** The name of the network that served the ad. */
    void onAdEvent(String sdkName);

    void onError(String platform, String code, int errorCode, String message);
}

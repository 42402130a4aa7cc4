package app.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.photo.xjxx.app.GlobalApp;
import com.efs.sdk.base.core.util.NetworkUtil;

import app.support.DateFormatter;
import app.support.DeviceInfo;
import app.support.Logger;
import app.support.OaidHelper;
import app.support.StringHelper;

import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.jess.arms.http.GlobalHttpHandler;

public class RequestHeaderInterceptor implements GlobalHttpHandler {
    public static final String TAG = "h";
    protected Context appContext;

    public RequestHeaderInterceptor(Context appContext) {
        // The application context is kept so this interceptor never holds an Activity alive.
        this.appContext = appContext.getApplicationContext();
    }

    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        String signValue;
        Request finalRequest;
        Request.Builder builder = request.newBuilder();
        final String userAgent = getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            // The old header is removed first so that exactly one User-Agent is sent.
            builder.removeHeader("User-Agent").addHeader("User-Agent", userAgent);
        }
        //请求方式
        if ("post".equalsIgnoreCase(request.method())) {
            // Pattern HHmmss gives local time as six digits, e.g. 14:05:09 becomes "140509".
            String signKey = DateFormatter.format(new Date(), "HHmmss");
            // The sign is computed from the request as received, before t and sign are added to
            // its URL.
            signValue = StringHelper.getSign(request);
            HttpUrl newUrl = request.url().newBuilder()
                    .addQueryParameter("t", signKey)
                    .addQueryParameter("sign", signValue)
                    .build();
            final String httpUrl = newUrl.toString();
            // t and sign go out twice, as query parameters and as headers.
            builder.addHeader("t", signKey);
            builder.addHeader("sign", signValue);
            finalRequest = builder.url(httpUrl).build();
            Logger.debug("xjxx", TAG + " -> onHttpRequestBefore -> " + httpUrl);
        } else {
            // Non-POST requests are not signed and only get the User-Agent change.
            finalRequest = builder.build();
        }
        return finalRequest;
    }

    @NonNull
    @Override
    public Response onHttpResultResponse(@Nullable String domainName, @NonNull Interceptor.Chain chain, @NonNull Response rawResponse) {
        return rawResponse;
    }

    /**
     * Builds name/version(system,model,[mac,]network); the MAC part and its comma appear only when
     * the MAC is non-empty.
     */
    public String getUserAgent() {
        String userAgent = "";
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(OaidHelper.getInstance().getAppName());
            sb.append("/");
            sb.append(OaidHelper.getInstance().getVersionName());
            sb.append("(");
            sb.append(OaidHelper.getInstance().getSystemVersion());
            sb.append(",");
            sb.append(DeviceInfo.getDeviceModel());
            sb.append(",");
            String macAddress = OaidHelper.getInstance().getMacAddress();
            if (!TextUtils.isEmpty(macAddress)) {
                sb.append(macAddress);
                sb.append(",");
            }
            sb.append(NetworkUtil.getNetworkType(GlobalApp.getContext()));
            sb.append(")");
            userAgent = sb.toString();
        } catch (Throwable e) {
            Logger.exception("xjxx", TAG + " -> getUserAgent", e);
        }
        return userAgent;
    }
}

// Stand-in for MVPArms' RequestInterceptor (com.jess.arms.http.log): runs the app's
// GlobalHttpHandler around each OkHttp call.
package com.jess.arms.http.log;

import androidx.annotation.NonNull;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Unlike MVPArms, this logs nothing and calls the handler without a null check.
        Request request = mHandler.onHttpRequestBefore(chain, chain.request());
        Response response = chain.proceed(request);
        String httpResult = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
        return mHandler.onHttpResultResponse(httpResult, chain, response);
    }
}

/*
 * Turns a failed request's Throwable into a short message chosen by exception type and, for HTTP
 * errors, by status code, then writes that message to the error log under the "xjxx" tag. The
 * message is only logged; nothing is shown to the user or returned.
 */
package app.common;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import app.support.NativeLog;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

public class HttpErrorHandler implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable e) {
        // Fallback kept when e is null or matches none of the branches, so a null throwable still
        // produces a log line.
        String errorMessage = "未知错误";
        if (e != null) {
            if (e instanceof UnknownHostException) {
                errorMessage = "网络不可用";
            } else if (e instanceof SocketTimeoutException) {
                errorMessage = "请求网络超时";
            } else if (e instanceof HttpException) {
                errorMessage = getHttpErrorMessage((HttpException) e);
            } else if (e instanceof JsonParseException
                    || e instanceof ParseException
                    || e instanceof JSONException
                    || e instanceof JsonIOException) {
                errorMessage = "数据解析错误";
            }
            // The stack trace is printed for every non-null throwable, including types that
            // matched no branch.
            e.printStackTrace();
        }
        NativeLog.error("xjxx", HttpErrorHandler.class.getSimpleName() + " -> " + errorMessage);
    }


    /**
     * Five status codes (500, 404, 403, 307, 503) map to fixed messages; any other code, for
     * example 401, falls back to e.message().
     */
    private String getHttpErrorMessage(HttpException e) {
        String errorMessage;
        if (e.code() == 500) {
            errorMessage = "服务器发生错误";
        } else if (e.code() == 404) {
            errorMessage = "请求地址不存在";
        } else if (e.code() == 403) {
            errorMessage = "请求被服务器拒绝";
        } else if (e.code() == 307) {
            errorMessage = "请求被重定向到其他页面";
        } else if (e.code() == 503) {
            errorMessage = "数据异常，api接口拒绝访问";
        } else {
            errorMessage = e.message();
        }
        return errorMessage;
    }
}

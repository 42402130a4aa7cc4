/*
 * Declares a single request method that takes method and compression codes, a URL, a JSON body,
 * headers and a retry count. It returns bytes and can throw RangersHttpException.
 */
package httprequest;

import com.bytedance.applog.network.RangersHttpException;

import java.util.Map;

import org.json.JSONObject;

public interface HttpRequester {
    byte[] request(byte method, String urlFull, JSONObject reportBody, Map<String, String> headers,
                   byte compressType, boolean isUseAppLogUrl, int retryCount) throws RangersHttpException;
}

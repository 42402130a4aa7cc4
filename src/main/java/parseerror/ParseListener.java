/*
 * Callback that receives either a ParseError or a result string.
 */
package parseerror;

import com.android.photo.xjxx.app.importvideo.parse.error.ParseError;

public interface ParseListener {
    void onParseError(ParseError error);

    void onResult(String result);

}

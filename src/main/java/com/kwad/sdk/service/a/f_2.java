/*
 * Declares a provider interface that returns app id and name, API version and code, SDK version
 * and a Context. It also has a method taking an event type, a parameter map and a string, plus
 * short-named queries returning flags, strings, JSON objects, a list and a map.
 */
package com.kwad.sdk.service.a;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface f_2 {
    void a(String eventType, Map<String, String> extraParams, String param);

    boolean aT(AdTemplate adTemplate);

    String an(String key);

    String getApiVersion();

    int getApiVersionCode();

    String getAppId();

    String getAppName();

    Context getContext();

    String getSDKVersion();

    boolean pL();

    com.kwad.sdk.core.response.b.g_2 uY();

    boolean zO();

    boolean zP();

    boolean zQ();

    boolean zR();

    String zS();

    com.kwad.sdk.core.b_2 zT();

    List zU();

    String zV();

    JSONObject zW();

    JSONObject zX();

    Map<String, String> zY();
}

/*
 * Declares an interface made mostly of short-named no-argument getters returning booleans, ints,
 * strings, a double and a string list. It also has string-keyed lookups (cb, cc, cd), a check on a
 * long timestamp, an int computed from a Context, the app id, a user agent, and getAppConfigData,
 * which may return null.
 */
package com.kwad.sdk.service.a;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.List;

public interface h_2 {
    String AA();

    boolean AB();

    int AC();

    boolean Aa();

    boolean Ab();

    boolean Ac();

    String Ad();

    String Ae();

    List<String> Af();

    boolean Ag();

    boolean Ah();

    boolean Ai();

    boolean Aj();

    boolean Ak();

    boolean Al();

    int Am();

    int An();

    double Ao();

    boolean Ap();

    boolean Aq();

    boolean Ar();

    boolean As();

    boolean At();

    int Au();

    boolean Av();

    String Aw();

    boolean Ax();

    boolean Ay();

    String Az();

    int aH(Context context);

    boolean ac(long timestamp);

    boolean cb(String key);

    int cc(String key);

    int cd(String key);

    @Nullable
    Object getAppConfigData(Object param, com.kwad.sdk.f.b_2 extra);

    String getAppId();

    String getUserAgent();

    boolean ye();

    boolean zZ();
}

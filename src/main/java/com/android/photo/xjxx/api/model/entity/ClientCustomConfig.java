package com.android.photo.xjxx.api.model.entity;

/**
 * One key and value of the client configuration held on the server.
 */
public class ClientCustomConfig {
    private String config_key;
    private String config_value;

    public String getConfig_key() {
        return config_key;
    }

    public String getConfig_value() {
        return config_value;
    }
}

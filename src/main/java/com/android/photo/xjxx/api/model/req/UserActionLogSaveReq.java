/*
 * Describes one logged user action: an event path, the time the request object was built, and an
 * optional map of extra properties. Callers fill the map by chaining buildProperties.
 */
package com.android.photo.xjxx.api.model.req;

import java.util.HashMap;
import java.util.Map;

public class UserActionLogSaveReq extends BaseReq {
    private long request_time;

    private String ev_path;

    private Map<String, Object> properties;//事件附加属性

    public UserActionLogSaveReq(String ev_path) {
        this(ev_path, null);
    }

    /**
     * Creates the HashMap on first use, so the map stays null until a property is added. A
     * repeated key replaces its earlier value. For example, new
     * UserActionLogSaveReq("p").buildProperties("a", 1).buildProperties("a", 2) ends with {a=2}.
     */
    public UserActionLogSaveReq buildProperties(String key, Object value) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put(key, value);
        return this;
    }

    public String getEv_path() {
        return ev_path;
    }


    public Map<String, Object> getProperties() {
        return properties;
    }


    public long getRequest_time() {
        return request_time;
    }



    public void setEv_path(String ev_path) {
        this.ev_path = ev_path;
    }


    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }


    public void setRequest_time(long request_time) {
        this.request_time = request_time;
    }

    @Override
    public String toString() {
        return "UserActionLogSaveReq{" +
                "ev_path='" + ev_path + '\'' +
                ", properties=" + properties +
                ", gender=" + gender +
                ", rom_version='" + rom_version + '\'' +
                ", uid='" + uid + '\'' +
                ", new_user=" + new_user +
                ", oaid=" + super.getOaid() +
                ", operator_type=" + super.getOperator_type() +
                '}';
    }

    public UserActionLogSaveReq(String evPath, Map<String, Object> properties) {
        this.ev_path = evPath;
        // The timestamp is taken here, at construction rather than at send time. The map is kept
        // by reference, so later buildProperties calls write into the caller's own map.
        this.request_time = System.currentTimeMillis();
        this.properties = properties;
    }
}

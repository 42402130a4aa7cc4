/*
 * Lets tab lists read an id, a name and a secondary id from any model.
 */
package com.android.photo.xjxx.api.model.entity;

public interface ItabData {

    int getId();
    String getName();
    int getOtherId();
}

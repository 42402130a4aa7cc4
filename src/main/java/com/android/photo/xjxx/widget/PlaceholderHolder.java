/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.android.photo.xjxx.widget;

public final class PlaceholderHolder {
}

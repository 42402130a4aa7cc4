/*
 * Holds a single shared default key string used as a placeholder value.
 */
package app.common;

public class AppConstants {

    public static String defaultKey = "YOUR_APP_ID";
}

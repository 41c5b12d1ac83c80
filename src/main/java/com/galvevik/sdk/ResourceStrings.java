/*
 * Resolves named strings, with two special names: DeviceType comes from the screen size class and
 * device_id from the Android ID setting. Any other name is looked up as a string resource of the
 * app's package. An unknown name gives resource id 0, so getString throws, and like any other
 * caught failure except for device_id this returns the empty string. language is read once when
 * the class loads and does not follow later locale changes.
 */
package com.galvevik.sdk;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

public final class ResourceStrings {
    public static final String language = Locale.getDefault().getLanguage();

    public static String getResourceString(Context context, String name) {
        String value = "";
        try {
            if (name.equalsIgnoreCase("DeviceType")) {
                // large and extra large screens report "2", smaller ones "1"
                value = (context.getResources().getConfiguration().screenLayout & 15) >= 3 ? "2" : "1";
            } else if (name.equalsIgnoreCase("device_id")) {
                // null is returned if the lookup below fails
                value = null;
                value = Settings.Secure.getString(context.getContentResolver(), "android_id");
            } else {
                value = context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
            }
        } catch (Exception e) {
        }
        return value;
    }
}

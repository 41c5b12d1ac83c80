/*
 * Builds the client descriptors that go with backend requests: OS release, a readable device name
 * from the build manufacturer and model, and an app-version string that joins PMEngine's app name
 * with the fixed SDK version. The static phoneId is shared process-wide; BaseApiManager fills it
 * on the first Login or GetUser call while it is still empty.
 */
package ru.elsatra.PMCore.Helpers;

import android.os.Build;

import ru.elsatra.PMCore.PMEngine;

public class ClientParams {

    public static String phoneId = "";

    /**
     * Upper-cases only the first character, so "samsung" becomes "Samsung"; null or empty input
     * gives "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Only the first character is read as the major number. With equal majors, both versions lose
     * their dots and compare as integers: minimum "1.2.0" gives 120 against the current 121, so
     * true. A higher current major returns true at once; a lower one returns false.
     */
    public Boolean checkVersion(String minVersion) {
        int reqMajor = Integer.parseInt(minVersion.substring(0,1));
        int currentMajor = Integer.parseInt(getVersion().substring(0,1));
        if (currentMajor == reqMajor) {
            minVersion = minVersion.replace(".","");
            int reqVersion = Integer.parseInt(minVersion);
            int currentVersion = Integer.parseInt(getVersion().replace(".",""));
            return currentVersion >= reqVersion;

        } else if (currentMajor > reqMajor)
            return true;
        else
            return false;
    }



    @SuppressWarnings("unused")
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix check is case-sensitive: manufacturer "Google" with model "Pixel 7" gives
        // "Google Pixel 7".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
    public String get_client_os() {
        return "Android " + Build.VERSION.RELEASE;
    }

    @SuppressWarnings("SameReturnValue")
    private String getVersion() {
        return "1.2.1";
    }

    @SuppressWarnings("SameReturnValue")
    public String get_client_device_name() {
        return getDeviceName();
    }


    public String get_client_app_version() {
        return PMEngine.getAppName() + " | SDK " + getVersion() + " srvProd";
    }
}

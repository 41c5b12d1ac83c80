/*
 * Wraps Bundle reads so that a null bundle or any exception during the read yields a fixed default
 * instead of failing. It also finds the installed payment app through
 * Protocol.getAvailableProtocols0. The message classes call these readers in fromBundle, which is
 * where their -1 and null defaults come from.
 */
package ru.galtatra.opensdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IntentUtil {

    private IntentUtil() {

    }

    private static final String TAG = "IntentUtil";

    /**
     * Takes the package name of the first protocol in the returned list, or null when the list is
     * empty; when several apps are found, the list's order decides which one is used.
     */
    public static String  getBaseAppInstalledName(Context context) {
        List<Protocol> installedProtocols = Protocol.getAvailableProtocols0(context);

        if (installedProtocols.isEmpty()) {
            return null;
        } else {
            return installedProtocols.get(0).getPackageName();
        }
    }

    /**
     * Looks up that same first package with flags 0. Null is returned both when no protocol is
     * found and when the package manager does not know the name.
     */
    public static PackageInfo getBaseAppInstalledPackageInfo(Context context) {
        List<Protocol> installedProtocols = Protocol.getAvailableProtocols0(context);

        if (installedProtocols.isEmpty()) {
            return null;
        } else {
            String installedProtocolAppName = installedProtocols.get(0).getPackageName();

            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(installedProtocolAppName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: null is returned
            }

            return packageInfo;
        }
    }

    public static boolean isBaseAppInstalled(Context context) {
        return !Protocol.getAvailableProtocols0(context).isEmpty();
    }

    /**
     * Each reader below starts from its default and reads only when the bundle is non-null. On any
     * exception it logs the message and returns that default.
     */
    public static boolean getBooleanExtra(Bundle bundle, String key) {
        boolean returnValue = false;
        try {
            if(bundle != null) {
                returnValue = bundle.getBoolean(key, false);
            }
        } catch (Exception e) {
            Log.e(TAG, "getBooleanExtra exception:" + e.getMessage());
        }
        return returnValue;
    }

    public static byte[] getByteArrayExtra(Bundle bundle, String key) {
        byte[] returnValue = null;
        try {
            if(bundle != null) {
                returnValue = bundle.getByteArray(key);
            }
        } catch (Exception e) {
            Log.e(TAG, "getByteArrayExtra exception:" + e.getMessage());
        }

        return returnValue;
    }

    /**
     * With the -1 fallback, a missing key, a null bundle, a failed read and a stored -1 all look
     * the same to the caller; getLongExtra behaves the same way.
     */
    public static int getIntExtra(Bundle bundle,  String key) {
        int returnValue = -1;
        try {
            if(bundle != null) {
                returnValue = bundle.getInt(key, -1);
            }
        } catch (Exception e) {
            Log.e(TAG, "getIntExtra exception:" + e.getMessage());
        }

        return returnValue;
    }

    public static long getLongExtra(Bundle bundle, String key) {
        long returnValue = -1;
        try {
            if(bundle != null) {
                returnValue = bundle.getLong(key, -1);
            }
        } catch (Exception e) {
            Log.e(TAG, "getLongExtra exception:" + e.getMessage());
        }

        return returnValue;
    }

    /**
     * The Bitmap element type is not checked here; the list is returned as the bundle holds it.
     */
    public static ArrayList<Bitmap> getParcelableArrayListExtra (Bundle bundle, String key) {
        ArrayList<Bitmap> returnValue = null;
        try {
            if(bundle != null) {
                returnValue = bundle.getParcelableArrayList(key);
            }
        } catch (Exception e) {
            Log.e(TAG, "getParcelableArrayListExtra exception:" + e.getMessage());
        }

        return returnValue;
    }

    public static ArrayList<String> getStringArrayListExtra(Bundle bundle, String key) {
        ArrayList<String> returnValue = null;

        try {
            if(bundle != null) {
                returnValue = bundle.getStringArrayList(key);
            }
        } catch (Exception e) {
            Log.e(TAG, "getStringExtra exception:" + e.getMessage());
        }

        return returnValue;
    }

    public static String getStringExtra(Bundle bundle, String key) {
        String returnValue = null;

        try {
            if(bundle != null) {
                returnValue = bundle.getString(key);
            }
        } catch (Exception e) {
            Log.e(TAG, "getStringExtra exception:" + e.getMessage());
        }

        return returnValue;
    }

}

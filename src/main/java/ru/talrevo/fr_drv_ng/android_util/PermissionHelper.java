/*
 * Checks and requests Android runtime permissions, using the context and activity supplied by
 * StaticContext when the caller gives none.
 */
package ru.talrevo.fr_drv_ng.android_util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class PermissionHelper
{
    final static String TAG = "fr_drv_ng_PM";

    public static boolean checkPermission(final String permission)
    {
        // Below API 23, permissions are granted at install, so any permission counts as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;

        try
        {
            // Any exception here, including a missing context from StaticContext, is caught below
            // and reported as not granted.
            int ret = StaticContext.getContext().checkSelfPermission(permission);

            if (ret != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }

    public static void requestPermission(Activity aact, final String permission)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            Log.w(TAG, "Build SDK must be >= 23");
            return;
        }

        // A null activity falls back to the one held by StaticContext; if that is also null,
        // nothing is requested and an error is logged.
        if (aact == null)
            aact = StaticContext.getActivity();

        if (aact == null)
        {
            Log.e(TAG, "activity must not be null to request permission");
            return;
        }

        final Activity fActivity = aact;
        // Posted to the UI thread, so callers on any thread can use this method.
        aact.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                {
                    return;
                }

                ActivityCompat.shouldShowRequestPermissionRationale(fActivity, permission);
                Log.d(TAG, "requesting permission: " + permission);
                // Asks for a single permission with request code 0, so the result arrives at that
                // activity's onRequestPermissionsResult with code 0.
                ActivityCompat.requestPermissions(fActivity, new String[] { permission }, 0);
            }
        });
    }
}

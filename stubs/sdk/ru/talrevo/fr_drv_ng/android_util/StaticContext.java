// Stand-in for StaticContext of the Shtrih-M driver fr_drv_ng's Android helpers (no registry serves
// them): holds the application context the native driver reads for its Bluetooth and USB transports.
package ru.talrevo.fr_drv_ng.android_util;

import android.app.Activity;
import android.content.Context;

public class StaticContext {
    private static Context context;

    public static void setContext(Context value) {
        context = value;
    }

    public static Context getContext() {
        return context;
    }

    /** The held context when it is an activity (the helpers ask permissions from it), else null. */
    public static Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }
}

// Stand-in for the factory of the terminal vendor's open SDK (no registry serves it): hands out the
// SDK's own TransAPIImpl for the activity that starts the requests and receives their results.
package ru.galtatra.opensdk;

import android.app.Activity;

public class TransAPIFactory {

    private TransAPIFactory() {
    }

    public static ITransAPI createTransAPI(Activity activity) {
        return new TransAPIImpl(activity);
    }
}

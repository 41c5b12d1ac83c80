package org.spongycastle.asn1.cmc;

import android.os.Bundle;

/**
 * Navigation arguments: sets the args class's loader on the bundle, then tells whether the key is present.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {}

    public static boolean containsArgument(Class<?> argsClass, Bundle bundle, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}

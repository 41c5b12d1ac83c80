/*
 * Navigation arguments for the scan-add-device screen, read from a Bundle and held in a map under
 * the single key fieldKey. Equality, hash and text form all depend on that one value.
 */
package app.lanrelin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ScanAddDeviceFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    @SuppressWarnings("unchecked")
    @NonNull
    public static ScanAddDeviceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ScanAddDeviceFragmentArgs result = new ScanAddDeviceFragmentArgs();
        bundle.setClassLoader(ScanAddDeviceFragmentArgs.class.getClassLoader());
        // The key is required, but its value may be null. A bundle mapping fieldKey to null yields
        // getFieldKey() of null, while a bundle without the key throws IllegalArgumentException.
        if (bundle.containsKey("fieldKey")) {
            String fieldKey;
            fieldKey = bundle.getString("fieldKey");
            result.arguments.put("fieldKey", fieldKey);
        } else {
            throw new IllegalArgumentException("Required argument \"fieldKey\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @Nullable
    public String getFieldKey() {
        return (String) arguments.get("fieldKey");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ScanAddDeviceFragmentArgs that = (ScanAddDeviceFragmentArgs) object;
        // An instance created with new has no key, while one from fromBundle always has it, so the
        // two differ even when both values are null.
        if (arguments.containsKey("fieldKey") != that.arguments.containsKey("fieldKey")) {
            return false;
        }
        if (getFieldKey() != null ? !getFieldKey().equals(that.getFieldKey()) : that.getFieldKey() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a null fieldKey gives 31 * 1 + 0 = 31.
        result = 31 * result + (getFieldKey() != null ? getFieldKey().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScanAddDeviceFragmentArgs{"
                + "fieldKey=" + getFieldKey()
                + "}";
    }
}

/*
 * Reads a fragment's navigation arguments from a Bundle into a map: two optional strings that
 * become null when absent, and a required boolean "sent". fromBundle always puts both string keys,
 * so for instances built this way the key-presence checks in equals always match and the values
 * decide. A missing "sent" makes fromBundle throw after the strings have already been read.
 */
package app.displacement2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class DisplacementDocumentFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static DisplacementDocumentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DisplacementDocumentFragmentArgs displacementDocumentFragmentArgs = new DisplacementDocumentFragmentArgs();
        bundle.setClassLoader(DisplacementDocumentFragmentArgs.class.getClassLoader());
        // Both string keys are put even when absent, with a null value, so every instance from
        // fromBundle has them.
        if (bundle.containsKey("displacementDocumentId")) {
            displacementDocumentFragmentArgs.arguments.put("displacementDocumentId", bundle.getString("displacementDocumentId"));
        } else {
            displacementDocumentFragmentArgs.arguments.put("displacementDocumentId", null);
        }
        if (bundle.containsKey("displacementDocumentNumber")) {
            displacementDocumentFragmentArgs.arguments.put("displacementDocumentNumber", bundle.getString("displacementDocumentNumber"));
        } else {
            displacementDocumentFragmentArgs.arguments.put("displacementDocumentNumber", null);
        }
        if (bundle.containsKey("sent")) {
            displacementDocumentFragmentArgs.arguments.put("sent", bundle.getBoolean("sent"));
            return displacementDocumentFragmentArgs;
        }
        // "sent" is the only argument without a fallback, so its absence is the only way
        // fromBundle fails.
        throw new IllegalArgumentException("Required argument \"sent\" is missing and does not have an android:defaultValue");
    }

    @Nullable
    public final String getDisplacementDocumentId() {
        return (String) this.arguments.get("displacementDocumentId");
    }

    @Nullable
    public final String getDisplacementDocumentNumber() {
        return (String) this.arguments.get("displacementDocumentNumber");
    }

    public final boolean getSent() {
        // Unboxes the stored value. On an instance made with the default constructor the map is
        // empty, so this throws NullPointerException.
        return ((Boolean) this.arguments.get("sent")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DisplacementDocumentFragmentArgs displacementDocumentFragmentArgs = (DisplacementDocumentFragmentArgs) object;
        if (this.arguments.containsKey("displacementDocumentId") != displacementDocumentFragmentArgs.arguments.containsKey("displacementDocumentId")) {
            return false;
        }
        if (getDisplacementDocumentId() == null ? displacementDocumentFragmentArgs.getDisplacementDocumentId() != null : !getDisplacementDocumentId().equals(displacementDocumentFragmentArgs.getDisplacementDocumentId())) {
            return false;
        }
        if (this.arguments.containsKey("displacementDocumentNumber") != displacementDocumentFragmentArgs.arguments.containsKey("displacementDocumentNumber")) {
            return false;
        }
        if (getDisplacementDocumentNumber() == null ? displacementDocumentFragmentArgs.getDisplacementDocumentNumber() != null : !getDisplacementDocumentNumber().equals(displacementDocumentFragmentArgs.getDisplacementDocumentNumber())) {
            return false;
        }
        if (this.arguments.containsKey("sent") != displacementDocumentFragmentArgs.arguments.containsKey("sent") || getSent() != displacementDocumentFragmentArgs.getSent()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: both strings null and sent true give ((0 + 31) * 31 + 0) * 31 + 1 = 961 * 31 +
        // 1 = 29792.
        return (((((getDisplacementDocumentId() != null ? getDisplacementDocumentId().hashCode() : 0) + 31) * 31) + (getDisplacementDocumentNumber() != null ? getDisplacementDocumentNumber().hashCode() : 0)) * 31) + (getSent() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "DisplacementDocumentFragmentArgs{displacementDocumentId=" + getDisplacementDocumentId() + ", displacementDocumentNumber=" + getDisplacementDocumentNumber() + ", sent=" + getSent() + "}";
    }
}

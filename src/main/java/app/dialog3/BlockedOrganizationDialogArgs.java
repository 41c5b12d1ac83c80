/*
 * Holds the one required "error" string for a navigation destination. fromBundle reads it from a
 * Bundle into an internal map, and getError, equals, hashCode and toString all read it back from
 * that map. An instance made with the default constructor has an empty map, so getError returns
 * null for it.
 */
package app.dialog3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class BlockedOrganizationDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static BlockedOrganizationDialogArgs fromBundle(@NonNull Bundle bundle) {
        BlockedOrganizationDialogArgs blockedOrganizationDialogArgs = new BlockedOrganizationDialogArgs();
        // The class loader is set before any read so that classes of values stored in the Bundle
        // can be resolved when it is read.
        bundle.setClassLoader(BlockedOrganizationDialogArgs.class.getClassLoader());
        // There are two failure paths: the key is absent, or it is present with a null value. Both
        // throw IllegalArgumentException, so a returned instance always holds a non-null error.
        if (!bundle.containsKey("error")) {
            throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("error") != null) {
            blockedOrganizationDialogArgs.arguments.put("error", bundle.getString("error"));
            return blockedOrganizationDialogArgs;
        } else {
            throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
        }
    }

    @NonNull
    public final String getError() {
        return (String) this.arguments.get("error");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BlockedOrganizationDialogArgs blockedOrganizationDialogArgs = (BlockedOrganizationDialogArgs) object;
        if (this.arguments.containsKey("error") != blockedOrganizationDialogArgs.arguments.containsKey("error")) {
            return false;
        }
        if (getError() == null ? blockedOrganizationDialogArgs.getError() == null : getError().equals(blockedOrganizationDialogArgs.getError())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an error of "x" (hash 120) gives 31 + 120 = 151, and a null error gives 31.
        return 31 + (getError() != null ? getError().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BlockedOrganizationDialogArgs{error=" + getError() + "}";
    }
}

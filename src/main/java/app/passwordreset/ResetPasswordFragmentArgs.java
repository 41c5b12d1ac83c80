/*
 * Destination-side argument holder for the reset-password screen. fromBundle reads the required
 * phone out of a navigation Bundle into a map, and the getter, equals, hashCode and toString all
 * work from that single value.
 */
package app.passwordreset;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ResetPasswordFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ResetPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ResetPasswordFragmentArgs resetPasswordFragmentArgs = new ResetPasswordFragmentArgs();
        // Checks that the bundle carries the "phone" argument
        bundle.setClassLoader(ResetPasswordFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("phone")) {
            // Only presence is required; a phone stored as null is accepted and kept as null.
            String string = bundle.getString("phone");
            resetPasswordFragmentArgs.arguments.put("phone", string);
            return resetPasswordFragmentArgs;
        } else {
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
    }

    @Nullable
    public String getPhone() {
        return (String) this.arguments.get("phone");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            ResetPasswordFragmentArgs resetPasswordFragmentArgs = (ResetPasswordFragmentArgs) o;
            // Presence is compared first, so an instance missing the key never equals one holding
            // null.
            if (this.arguments.containsKey("phone") != resetPasswordFragmentArgs.arguments.containsKey("phone")) {
                return false;
            } else if (getPhone() != null ? !getPhone().equals(resetPasswordFragmentArgs.getPhone()) : resetPasswordFragmentArgs.getPhone() != null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Equals 31 plus the phone's hash, so a null phone gives 31.
        return 31 + (getPhone() != null ? getPhone().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ResetPasswordFragmentArgs{phone=" + getPhone() + "}";
    }

}

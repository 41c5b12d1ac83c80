/*
 * Reads the create-organization screen's optional isWizard flag from a Bundle and stores false
 * when the key is absent, so every instance built by fromBundle holds the key.
 */
package app.nav.organization;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;


public final class CreateOrganizationFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static CreateOrganizationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CreateOrganizationFragmentArgs __result = new CreateOrganizationFragmentArgs();
        bundle.setClassLoader(CreateOrganizationFragmentArgs.class.getClassLoader());
        // Only key presence is checked; Bundle.getBoolean yields false if the key holds a
        // non-boolean value.
        if (bundle.containsKey("isWizard")) {
            __result.arguments.put("isWizard", bundle.getBoolean("isWizard"));
        } else {
            __result.arguments.put("isWizard", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsWizard() {
        // The cast unboxes; on an instance made with the implicit constructor the map is empty,
        // and this throws NullPointerException.
        return (boolean) arguments.get("isWizard");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CreateOrganizationFragmentArgs that = (CreateOrganizationFragmentArgs) object;
        if (arguments.containsKey("isWizard") != that.arguments.containsKey("isWizard")) {
            return false;
        }
        return getIsWizard() == that.getIsWizard();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Yields 32 when isWizard is true and 31 when it is false.
        result = 31 * result + (getIsWizard() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CreateOrganizationFragmentArgs{"
                + "isWizard=" + getIsWizard()
                + "}";
    }
}

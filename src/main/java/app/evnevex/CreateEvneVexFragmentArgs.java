/*
 * Reads this fragment's navigation arguments from a Bundle into a map and exposes them through
 * typed getters. fromBundle requires a non-null org_id string and throws IllegalArgumentException
 * when it is missing or null. When isWizard is absent, fromBundle stores false for it. equals and
 * hashCode compare both keys' presence and values.
 */
package app.evnevex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class CreateEvneVexFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static CreateEvneVexFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CreateEvneVexFragmentArgs __result = new CreateEvneVexFragmentArgs();
        // Checks whether the bundle carries the required org_id argument.
        bundle.setClassLoader(CreateEvneVexFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("org_id")) {
            String orgId;
            orgId = bundle.getString("org_id");
            if (orgId == null) {
                throw new IllegalArgumentException("Argument \"org_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("org_id", orgId);
        } else {
            throw new IllegalArgumentException("Required argument \"org_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isWizard")) {
            __result.arguments.put("isWizard", bundle.getBoolean("isWizard"));
        } else {
            // Storing false for a missing isWizard leaves the getIsWizard cast and unboxing a
            // Boolean to read.
            __result.arguments.put("isWizard", Boolean.valueOf(false));
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrgId() {
        return (String) arguments.get("org_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsWizard() {
        // The stored Boolean is cast and unboxed to a primitive.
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
        CreateEvneVexFragmentArgs that = (CreateEvneVexFragmentArgs) object;
        if (arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) {
            return false;
        }
        if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
            return false;
        }
        // Presence is checked separately because getIsWizard yields only true or false.
        if (arguments.containsKey("isWizard") != that.arguments.containsKey("isWizard")) {
            return false;
        }
        if (getIsWizard() != that.getIsWizard()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
        // Booleans hash as 1 or 0; for example org_id "a" (hash 97) with isWizard true gives
        // 31*1+97 = 128, then 31*128+1 = 3969.
        result = 31 * result + (getIsWizard() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CreateEvneVexFragmentArgs{" +
                "orgId=" + getOrgId() +
                ", isWizard=" + getIsWizard() +
                "}";
    }
}

/*
 * Reads a destination's two string arguments, mark and keg_opening, from a Bundle into a map that
 * the getters then read. fromBundle is the only member that fills the map. It stores both keys
 * every time, using null where the bundle lacks one, so the presence checks in equals always pass
 * for instances it builds.
 */
package app.formfields;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class BeerKegOpeningFragmentArgs implements NavArgs {
    @SuppressWarnings("CheckReturnValue")
    @NonNull
    public static BeerKegOpeningFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BeerKegOpeningFragmentArgs __result = new BeerKegOpeningFragmentArgs();
        // Sets the class loader before any read, so any values the bundle unparcels resolve
        // against this app's classes.
        bundle.setClassLoader(BeerKegOpeningFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mark")) {
            __result.arguments.put("mark", bundle.getString("mark"));
        } else {
            // A missing key is stored as null rather than left out. getMark then returns null, and
            // key presence matches across every instance built here.
            __result.arguments.put("mark", null);
        }
        if (bundle.containsKey("keg_opening")) {
            __result.arguments.put("keg_opening", bundle.getString("keg_opening"));
        } else {
            __result.arguments.put("keg_opening", null);
        }
        return __result;
    }

    /**
     * Declared after fromBundle but initialized at construction, so __result.arguments already
     * exists when fromBundle fills it.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getMark() {
        return (String) arguments.get("mark");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getKegOpening() {
        return (String) arguments.get("keg_opening");
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BeerKegOpeningFragmentArgs that = (BeerKegOpeningFragmentArgs) object;
        // For instances built by fromBundle both keys are always present, so only the value checks
        // decide equality.
        if (arguments.containsKey("mark") != that.arguments.containsKey("mark")) {
            return false;
        }
        if (getMark() != null ? !getMark().equals(that.getMark()) : that.getMark() != null) {
            return false;
        }
        if (arguments.containsKey("keg_opening") != that.arguments.containsKey("keg_opening")) {
            return false;
        }
        if (getKegOpening() != null ? !getKegOpening().equals(that.getKegOpening()) : that.getKegOpening() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public final int hashCode() {
        int result = 1;
        // With both values null the result is 31*(31*1+0)+0 = 961.
        result = 31 * result + (getMark() != null ? getMark().hashCode() : 0);
        result = 31 * result + (getKegOpening() != null ? getKegOpening().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "BeerKegOpeningFragmentArgs{"
            + "mark=" + getMark()
            + ", kegOpening=" + getKegOpening()
            + "}";
    }
}

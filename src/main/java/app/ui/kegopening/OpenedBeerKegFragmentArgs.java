/*
 * Parses and holds two required string navigation arguments, "keg_opening" and
 * "nomenclature_name". fromBundle is the only method in this class that fills the map. It rejects
 * a bundle in which either key is missing or maps to null, so every instance it returns holds both
 * values. The getters, equals, hashCode and toString all read the same map. An instance made with
 * the constructor alone has an empty map, so its getters return null.
 */
package app.ui.kegopening;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import org.spongycastle.asn1.cmc.ArgumentChecks;

public final class OpenedBeerKegFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static OpenedBeerKegFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OpenedBeerKegFragmentArgs __result = new OpenedBeerKegFragmentArgs();
        // Presence of keg_opening is checked through ArgumentChecks with this class, whereas
        // nomenclature_name below uses bundle.containsKey directly; either way, a missing key
        // throws IllegalArgumentException.
        if (ArgumentChecks.containsArgument(OpenedBeerKegFragmentArgs.class, bundle, "keg_opening")) {
            String kegOpening = bundle.getString("keg_opening");
            // A key that is present but holds null is rejected separately from a missing key, with
            // its own message.
            if (kegOpening == null) {
                throw new IllegalArgumentException("Argument \"keg_opening\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("keg_opening", kegOpening);
        } else {
            throw new IllegalArgumentException("Required argument \"keg_opening\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("nomenclature_name")) {
            String nomenclatureName = bundle.getString("nomenclature_name");
            if (nomenclatureName == null) {
                throw new IllegalArgumentException("Argument \"nomenclature_name\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("nomenclature_name", nomenclatureName);
        } else {
            throw new IllegalArgumentException("Required argument \"nomenclature_name\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public final String getKegOpening() {
        return (String)this.arguments.get("keg_opening");
    }

    @NonNull
    public final String getNomenclatureName() {
        return (String)this.arguments.get("nomenclature_name");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            OpenedBeerKegFragmentArgs that = (OpenedBeerKegFragmentArgs)object;
            // Presence is compared before values, so an empty instance equals only another empty
            // instance.
            if (this.arguments.containsKey("keg_opening") != that.arguments.containsKey("keg_opening")) {
                return false;
            } else if (this.getKegOpening() != null) {
                if (!this.getKegOpening().equals(that.getKegOpening())) {
                    return false;
                }
            } else if (that.getKegOpening() != null) {
                return false;
            }

            if (this.arguments.containsKey("nomenclature_name") != that.arguments.containsKey("nomenclature_name")) {
                return false;
            } else if (this.getNomenclatureName() != null) {
                if (!this.getNomenclatureName().equals(that.getNomenclatureName())) {
                    return false;
                }
            } else if (that.getNomenclatureName() != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // For keg_opening "a" (hash 97) and a null name: 31 * 1 + 97 = 128, then 31 * 128 + 0 =
        // 3968.
        int result2 = 31 * result + (this.getKegOpening() != null ? this.getKegOpening().hashCode() : 0);
        result = 31 * result2 + (this.getNomenclatureName() != null ? this.getNomenclatureName().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "OpenedBeerKegFragmentArgs{kegOpening=" + this.getKegOpening() + ", nomenclatureName=" + this.getNomenclatureName() + "}";
    }
}

/*
 * Navigation directions for one fixed action, carrying two optional string arguments, "mark" and
 * "keg_opening", read from the arguments map. getArguments turns the map into a Bundle. equals,
 * hashCode and toString read the same map through the two getters, so a value must be stored under
 * the exact key string to be seen by all of them.
 */
package app.ui.kegopening;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionOpenedBeerKegFragmentToBeerKegOpeningFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Nullable
    public final String getMark() {
        return (String)this.arguments.get("mark");
    }

    @Nullable
    public final String getKegOpening() {
        return (String)this.arguments.get("keg_opening");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionOpenedBeerKegFragmentToBeerKegOpeningFragment that = (ActionOpenedBeerKegFragmentToBeerKegOpeningFragment)object;
            // Key presence is compared before values, so a key stored with a null value is not
            // equal to an absent key, although both give null from the getter.
            if (this.arguments.containsKey("mark") != that.arguments.containsKey("mark")) {
                return false;
            } else if (this.getMark() != null) {
                if (!this.getMark().equals(that.getMark())) {
                    return false;
                }
            } else if (that.getMark() != null) {
                return false;
            }

            if (this.arguments.containsKey("keg_opening") != that.arguments.containsKey("keg_opening")) {
                return false;
            } else if (this.getKegOpening() != null) {
                if (!this.getKegOpening().equals(that.getKegOpening())) {
                    return false;
                }
            } else if (that.getKegOpening() != null) {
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
        // With both arguments null, the hash is 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961, then 31 *
        // 961 + action id = 29791 + action id; the action id is the same constant for every
        // instance.
        int result2 = 31 * result + (this.getMark() != null ? this.getMark().hashCode() : 0);
        result = 31 * result2 + (this.getKegOpening() != null ? this.getKegOpening().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_openedBeerKegFragment_to_beerKegOpeningFragment;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Both keys are always written to the bundle; an absent argument is written as a null
        // string rather than left out.
        if (this.arguments.containsKey("mark")) {
            String mark = (String)this.arguments.get("mark");
            __result.putString("mark", mark);
        } else {
            __result.putString("mark", null);
        }

        if (this.arguments.containsKey("keg_opening")) {
            String kegOpening = (String)this.arguments.get("keg_opening");
            __result.putString("keg_opening", kegOpening);
        } else {
            __result.putString("keg_opening", null);
        }

        return __result;
    }

    @Override
    public final String toString() {
        return "ActionOpenedBeerKegFragmentToBeerKegOpeningFragment(actionId=" + this.getActionId() + "){mark=" + this.getMark() + ", kegOpening=" + this.getKegOpening() + "}";
    }
}

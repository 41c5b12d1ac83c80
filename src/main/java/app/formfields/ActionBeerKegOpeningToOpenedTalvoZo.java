/*
 * Carries one string argument, kegForOpening, for a navigation action. The constructor stores it
 * in the map, getArguments copies it into a Bundle under the same key, and getActionId names the
 * action to run. equals and hashCode compare that value and the fixed action id, so two instances
 * built from equal strings are equal.
 */
package app.formfields;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionBeerKegOpeningToOpenedTalvoZo implements NavDirections {
    /**
     * Keyed by argument name. The constructor always puts kegForOpening, so every containsKey
     * check below is true, even when the stored value is null.
     */
    public final HashMap arguments = new HashMap();

    public ActionBeerKegOpeningToOpenedTalvoZo(String kegForOpening) {
        this.arguments.put("kegForOpening", kegForOpening);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getKegForOpening() {
        return (String) arguments.get("kegForOpening");
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("kegForOpening")) {
            String kegForOpening = (String) arguments.get("kegForOpening");
            __result.putString("kegForOpening", kegForOpening);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_beerKegOpeningFragment_to_openedTalvoZo;
    }

    @SuppressWarnings("CheckReturnValue")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionBeerKegOpeningToOpenedTalvoZo that = (ActionBeerKegOpeningToOpenedTalvoZo) object;
        if (arguments.containsKey("kegForOpening") != that.arguments.containsKey("kegForOpening")) {
            return false;
        }
        // Null-safe value check: two nulls match, but a null against a non-null does not.
        if (getKegForOpening() != null ? !getKegForOpening().equals(that.getKegForOpening()) : that.getKegForOpening() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public final int hashCode() {
        int result = 1;
        // With a null argument this step gives 31*1+0 = 31, and the next step yields 961 plus the
        // action id.
        result = 31 * result + (getKegForOpening() != null ? getKegForOpening().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionBeerKegOpeningFragmentToOpenedTalvoZo(actionId=" + getActionId() + "){"
            + "kegForOpening=" + getKegForOpening()
            + "}";
    }
}

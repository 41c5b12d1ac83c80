/*
 * Describes the navigation action R.id.action_evdaVikFragment_to_reasonDeleteItemDialog. Its
 * action argument is always "delete": the constructor sets it and there is no setter. marksInfo is
 * optional and is added through the chaining setter setMarksInfo. getArguments converts the map
 * into the Bundle for the destination, and equals, hashCode and toString read the same map.
 */
package app.check.viewmodel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class EvdaVikToReasonDeleteDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public EvdaVikToReasonDeleteDirections() {
        this.arguments.put("action", "delete");
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public String getAction() {
        return (String) arguments.get("action");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MarkInfoDataWrapper getMarksInfo() {
        // Returns null both when marksInfo was never set and when it was set to null. equals still
        // tells those two cases apart through its containsKey check.
        return (MarkInfoDataWrapper) arguments.get("marksInfo");
    }

    @NonNull
    public EvdaVikToReasonDeleteDirections setMarksInfo(@Nullable MarkInfoDataWrapper marksInfo) {
        this.arguments.put("marksInfo", marksInfo);
        return this;
    }

    @Override
    public int getActionId() {
        return R.id.action_evdaVikFragment_to_reasonDeleteItemDialog;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // This is true for any instance whose map was not changed from outside, so the bundle
        // carries action = "delete".
        if (arguments.containsKey("action")) {
            String action = (String) arguments.get("action");
            __result.putString("action", action);
        }
        if (arguments.containsKey("marksInfo")) {
            MarkInfoDataWrapper marksInfo = (MarkInfoDataWrapper) arguments.get("marksInfo");
            // As in the other direction class, the declared class decides between Parcelable and
            // Serializable, and a null value takes the putParcelable path.
            if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || marksInfo == null) {
                __result.putParcelable("marksInfo", (Parcelable) Parcelable.class.cast(marksInfo));
            } else if (Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
                __result.putSerializable("marksInfo", (Serializable) Serializable.class.cast(marksInfo));
            } else {
                throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // When marksInfo was never set, a null is still written under its key. The receiving
            // bundle therefore has a marksInfo key with no value rather than no key at all.
            __result.putSerializable("marksInfo", null);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EvdaVikToReasonDeleteDirections that = (EvdaVikToReasonDeleteDirections) object;
        if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
            return false;
        }
        if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
            return false;
        }
        if (arguments.containsKey("marksInfo") != that.arguments.containsKey("marksInfo")) {
            return false;
        }
        if (getMarksInfo() != null ? !getMarksInfo().equals(that.getMarksInfo()) : that.getMarksInfo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash ignores whether a key is present, so an unset marksInfo and one set to null
        // hash alike while equals treats them as different. This is allowed, because only equal
        // objects must share a hash.
        result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
        result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionEvdaVikFragmentToReasonDeleteItemDialog(actionId=" + getActionId() + "){"
                + "action=" + getAction()
                + ", marksInfo=" + getMarksInfo()
                + "}";
    }
}

/*
 * Describes the navigation action from the boxes list to the box scan screen and passes the boxes
 * string as its single argument. The constructor stores it and getArguments copies it into a
 * Bundle. equals and hashCode compare and hash it together with the action id.
 */
package app.solvanex.boxes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class BoxesToScanBoxDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * NonNull is not enforced, so a null value is still stored and later written to the Bundle.
     */
    public BoxesToScanBoxDirections(@NonNull String boxes) {
        this.arguments.put("boxes", boxes);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("boxes")) {
            String boxes = (String) arguments.get("boxes");
            __result.putString("boxes", boxes);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_boxesFragment_to_scanBoxFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBoxes() {
        return (String) arguments.get("boxes");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BoxesToScanBoxDirections that = (BoxesToScanBoxDirections) object;
        if (arguments.containsKey("boxes") != that.arguments.containsKey("boxes")) {
            return false;
        }
        // The comparison is null-safe, so a null stored despite the annotation does not throw
        // here.
        if (getBoxes() != null ? !getBoxes().equals(that.getBoxes()) : that.getBoxes() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null boxes value the final hash is 961 plus the action id.
        result = 31 * result + (getBoxes() != null ? getBoxes().hashCode() : 0);
        result = 31 * result + R.id.action_boxesFragment_to_scanBoxFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionBoxesFragmentToScanBoxFragment(actionId=" + R.id.action_boxesFragment_to_scanBoxFragment + "){"
                + "boxes=" + getBoxes()
                + "}";
    }
}

/*
 * Navigation direction from the retail receipts screen to the passport-check dialog with one
 * optional argument, orderAction. The constructor leaves the map empty, so getOrderAction returns
 * null until a caller puts a value into the public map. getArguments always writes an orderAction
 * key, null included, choosing Parcelable or Serializable storage from the class. equals, hashCode
 * and toString use that one value.
 */
package app.receipts.retail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.beans.OrderAction;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionReceiptsRetailToCheckPassportDialog implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    /**
     * Puts nothing into the map; orderAction is present only if it is added to the public map
     * afterwards.
     */
    public ActionReceiptsRetailToCheckPassportDialog() {
    }

    @Nullable
    public OrderAction getOrderAction() {
        return (OrderAction)this.arguments.get("orderAction");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionReceiptsRetailToCheckPassportDialog that = (ActionReceiptsRetailToCheckPassportDialog)object;
            if (this.arguments.containsKey("orderAction") != that.arguments.containsKey("orderAction")) {
                return false;
            } else {
                return this.getOrderAction() != null ? this.getOrderAction().equals(that.getOrderAction()) : that.getOrderAction() == null;
            }
        } else {
            return false;
        }
    }

    public int getActionId() {
        return R.id.action_receiptsRetailFragment_to_checkPassportDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("orderAction")) {
            OrderAction orderAction = (OrderAction)this.arguments.get("orderAction");
            // A Parcelable type, or a null value, is stored with putParcelable; otherwise the type
            // must be Serializable, or an UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(OrderAction.class) || orderAction == null) {
                __result.putParcelable("orderAction", (Parcelable)Parcelable.class.cast(orderAction));
            } else {
                if (!Serializable.class.isAssignableFrom(OrderAction.class)) {
                    throw new UnsupportedOperationException(OrderAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("orderAction", (Serializable)Serializable.class.cast(orderAction));
            }
        } else {
            // With no value, the key is still written holding null, so the dialog always finds
            // orderAction in its Bundle.
            __result.putSerializable("orderAction", (Serializable)null);
        }

        return __result;
    }

    public int hashCode() {
        int result = 1;
        // A null action adds 0, so an empty direction hashes to 961 plus the action id.
        result = 31 * result + (this.getOrderAction() != null ? this.getOrderAction().hashCode() : 0);
        result = 31 * result + R.id.action_receiptsRetailFragment_to_checkPassportDialog;
        return result;
    }

    public String toString() {
        return "ActionReceiptsRetailFragmentToCheckPassportDialog(actionId=" + R.id.action_receiptsRetailFragment_to_checkPassportDialog + "){orderAction=" + this.getOrderAction() + "}";
    }
}

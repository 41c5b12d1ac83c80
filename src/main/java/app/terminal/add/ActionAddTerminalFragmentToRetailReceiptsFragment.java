/*
 * Describes the navigation action from the add-terminal screen to the retail-receipts screen, with
 * one optional receiptType argument. getArguments writes a stored value as a Parcelable or
 * Serializable, according to what ReceiptType implements. With nothing stored it writes
 * ReceiptType.SALE. equals, hashCode and toString use the stored value.
 */
package app.terminal.add;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionAddTerminalFragmentToRetailReceiptsFragment implements NavDirections {
    /**
     * Empty after construction, so getArguments sends ReceiptType.SALE until an entry is put under
     * receiptType.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            // The class test is fixed per type. A null value also takes this branch, so the key is
            // written with a null Parcelable rather than dropped.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
        return R.id.action_addTerminalFragment_to_retailReceiptsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
        return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionAddTerminalFragmentToRetailReceiptsFragment that = (ActionAddTerminalFragmentToRetailReceiptsFragment) object;
        // An empty instance does not equal one holding SALE, even though both send SALE in their
        // bundles.
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With no stored value this is 31 * 31 + the action id, so two empty instances hash alike.
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + R.id.action_addTerminalFragment_to_retailReceiptsFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionAddTerminalFragmentToRetailReceiptsFragment(actionId=" + R.id.action_addTerminalFragment_to_retailReceiptsFragment + "){"
                + "receiptType=" + getReceiptType()
                + "}";
    }
}

/*
 * Describes the navigation action that opens a dialog with one argument, a non-null ReceiptType.
 * The constructor stores it in the arguments map. getArguments moves it into a Bundle, using the
 * parcelable or serializable slot depending on the type. equals and hashCode are based on that
 * single value plus the fixed action id.
 */
package app.evritor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ToMelvoTixDirections implements NavDirections {
    /**
     * Holds a single entry under "receiptType" after construction; getReceiptType casts it back on
     * read.
     */
    public final HashMap arguments = new HashMap();

    public ToMelvoTixDirections(@NonNull ReceiptType receiptType) {
        // Rejects null at construction so getReceiptType can keep its @NonNull promise for objects
        // built here.
        if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("receiptType", receiptType);
        }
    }

    public int getActionId() {
        return R.id.action_evriTorV2Fragment_to_MelvoTixDialog;
    }

    @NonNull
    public ReceiptType getReceiptType() {
        return (ReceiptType) this.arguments.get("receiptType");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) this.arguments.get("receiptType");
            // Parcelable is tried first, based on the ReceiptType class itself. A null value also
            // takes this branch, since casting null succeeds for any type.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else {
                // This is reached only if ReceiptType is not Parcelable; it must then be
                // Serializable, or the Bundle cannot carry it and an exception is thrown.
                if (!Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            }
        }

        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ToMelvoTixDirections that = (ToMelvoTixDirections) object;
            // Two instances match only if both hold the key and their receipt types are equal, or
            // both lack it.
            if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            } else if (this.getReceiptType() != null ? !this.getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        int result = 1;
        // Starts from 31 times the seed 1, adds the receipt type's hash, then folds in the action
        // id.
        result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
        return 31 * result + this.getActionId();
    }

    public String toString() {
        return "ActionEvriTorV2FragmentToMelvoTixDialog(actionId=" + this.getActionId() + "){receiptType=" + this.getReceiptType() + "}";
    }
}

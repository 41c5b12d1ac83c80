/*
 * Carries the single receiptType argument for the navigation action from the order refund screen
 * to the retail receipts screen. The no-argument constructor leaves the key unset, and both
 * getArguments and getReceiptType then fall back to ReceiptType.SALE; the other constructor stores
 * the given type. equals compares key presence before value, while hashCode uses only the getter
 * value and the action id.
 */
package app.valvotra.refund;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionValvotraOrderRefundToRetailReceipts implements NavDirections {

    public final HashMap<String, Object>
            argumentsMap = new HashMap<>();

    public ActionValvotraOrderRefundToRetailReceipts() { }

    public ActionValvotraOrderRefundToRetailReceipts(@NonNull ReceiptType receiptType) {
        this.argumentsMap.put("receiptType", receiptType);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap<String, Object> arguments = this.argumentsMap;

        // A stored type is written as Parcelable or Serializable depending on what ReceiptType
        // implements; an unset key is written as SALE through putSerializable.
        if(arguments.containsKey("receiptType")) {
            Serializable it = (Serializable)this.argumentsMap.get("receiptType");
            if(Parcelable.class.isAssignableFrom(ReceiptType.class) || it == null) {
                ((Bundle)bundle).putParcelable("receiptType", (Parcelable)Parcelable.class.cast(it));
            } else if(Serializable.class.isAssignableFrom(ReceiptType.class)) {
                ((Bundle)bundle).putSerializable("receiptType", (Serializable)Serializable.class.cast(it));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            ((Bundle)bundle).putSerializable("receiptType", ReceiptType.SALE);
        }
        return (Bundle)bundle;
    }

    @NonNull
    public ReceiptType getReceiptType() {
        // Falls back to SALE only when the key is absent, matching the default getArguments
        // writes.
        return this.argumentsMap.containsKey("receiptType") ? (ReceiptType)this.argumentsMap.get("receiptType") : ReceiptType.SALE;
    }

    public boolean equals( Object object) {
        ActionValvotraOrderRefundToRetailReceipts that;

        if(this == object) {
            return true;
        } else if(object != null&&getClass() == object.getClass()) {
            that = (ActionValvotraOrderRefundToRetailReceipts) object;
            // Presence is compared first: an instance from the no-argument constructor and one
            // built with ReceiptType.SALE both return SALE from the getter and hash the same, yet
            // are not equal because only the second map holds the key.
            if(this.argumentsMap.containsKey("receiptType") != that.argumentsMap.containsKey("receiptType")) {
                return false;
            } else if((this.getReceiptType() != null)?(!this.getReceiptType().equals(that.getReceiptType())):(that.getReceiptType() != null)) {
                return false;
            } else return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + ((this.getReceiptType() != null)?this.getReceiptType().hashCode():0);
        result = 31 * result + R.id.action_valvotraOrderRefundFragment_to_retailReceiptsFragment;
        return result;
    }

    public String toString() {
        return "ActionValvotraOrderRefundFragmentToRetailReceiptsFragment(actionId=" + R.id.action_valvotraOrderRefundFragment_to_retailReceiptsFragment +"){" +"receiptType=" + this.getReceiptType() +"}" ;
    }

    @Override
    public int getActionId() {
        return R.id.action_valvotraOrderRefundFragment_to_retailReceiptsFragment;
    }
}

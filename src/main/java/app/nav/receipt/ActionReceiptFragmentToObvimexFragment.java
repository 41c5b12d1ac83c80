/*
 * Navigation action from the receipt screen to the Obvimex fragment. The constructor takes a long
 * id and a required ReceiptType; the map also has slots for two nullable order id strings and
 * three flags, and getArguments always writes those five keys, filling null or false when absent,
 * so the receiving side finds every key. equals, hashCode and toString read all seven values
 * through the getters.
 */
package app.nav.receipt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Action to obvimex. id and receiptType are required in the constructor, but nothing sets
 * the other five keys.
 */
public final class ActionReceiptFragmentToObvimexFragment implements NavDirections {

    public final HashMap arguments = new HashMap<>();

    public ActionReceiptFragmentToObvimexFragment(long id,
            ReceiptType receiptType) {
        // id is stored before the null check, but a null receiptType still throws
        // IllegalArgumentException, so no instance is returned.
        arguments.put("id", id);
        if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }
        arguments.put("receiptType", receiptType);
    }

    
    /**
     * Unboxes the Long stored by the constructor; the key is always present for instances built
     * here.
     */
    public long getId() {
        return (long) arguments.get("id");
    }
    
    public boolean isRetailProcess() {
        // No code here puts "isRetailProcess" into the map, so it reads as false, as getArguments
        // writes it.
        return Boolean.TRUE.equals(arguments.get("isRetailProcess"));
    }
    
    @Nullable
    public String getOrderId() {
        return (String) arguments.get("orderId");
    }
    
    @Nullable
    public String getValvotraOrderId() {
        return (String) arguments.get("valvotraOrderId");
    }
    
    public boolean isPostponed() {
        // Same as isRetailProcess: the key is never put, so this reads false.
        return Boolean.TRUE.equals(arguments.get("postponed"));
    }
    
    public boolean isSuccessHoReCaPayment() {
        // Same: no key is put, so this reads false, as the Bundle does.
        return Boolean.TRUE.equals(arguments.get("successHoReCaPayment"));
    }
    
    @NonNull
    public ReceiptType getReceiptType() {
        // Never null for a constructed instance, since the constructor rejects null before storing
        // it.
        return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public int getActionId() {
        // The action id is part of hashCode and toString only; equals relies on the exact-class
        // check instead.
        return R.id.action_receiptFragment_to_obvimexFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        // Keys are written in a fixed order; id and receiptType are copied only if present, the
        // other five always.
        Bundle __result = new Bundle();
        if (arguments.containsKey("id")) {
            long id = (long) arguments.get("id");
            __result.putLong("id", id);
        }
        // Unlike id and receiptType, absent order ids are still written, as null strings, so
        // Bundle.containsKey("orderId") is true on the receiving side.
        if (arguments.containsKey("orderId")) {
            String orderId = (String) arguments.get("orderId");
            __result.putString("orderId", orderId);
        }
        else {
            __result.putString("orderId", null);
        }
        if (arguments.containsKey("valvotraOrderId")) {
            String valvotraOrderId = (String) arguments.get("valvotraOrderId");
            __result.putString("valvotraOrderId", valvotraOrderId);
        }
        else {
            __result.putString("valvotraOrderId", null);
        }
        // Absent flags become explicit false entries; with the constructor alone, all three flags
        // arrive as false.
        if (arguments.containsKey("isRetailProcess")) {
            boolean isRetailProcess = (boolean) arguments.get("isRetailProcess");
            __result.putBoolean("isRetailProcess", isRetailProcess);
        }
        else {
            __result.putBoolean("isRetailProcess", false);
        }
        if (arguments.containsKey("postponed")) {
            boolean postponed = (boolean) arguments.get("postponed");
            __result.putBoolean("postponed", postponed);
        }
        else {
            __result.putBoolean("postponed", false);
        }
        if (arguments.containsKey("successHoReCaPayment")) {
            boolean successHoReCaPayment = (boolean) arguments.get("successHoReCaPayment");
            __result.putBoolean("successHoReCaPayment", successHoReCaPayment);
        }
        else {
            __result.putBoolean("successHoReCaPayment", false);
        }
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            // Which branch runs depends on ReceiptType's declared type, not on the value: a
            // Parcelable type is stored as a parcel, otherwise a Serializable one (an enum always
            // is) as serializable, and any other type makes every call throw
            // UnsupportedOperationException. A null value also takes the Parcelable path.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        ActionReceiptFragmentToObvimexFragment that = (ActionReceiptFragmentToObvimexFragment) object;
        // Every field is compared in two steps, key presence then value, so an instance whose key
        // holds null differs from one lacking the key, even though both getters return null.
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        // Null-safe string comparison: two nulls match, and null against a string does not.
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        if (arguments.containsKey("valvotraOrderId") != that.arguments.containsKey("valvotraOrderId")) {
            return false;
        }
        if (getValvotraOrderId() != null ? !getValvotraOrderId().equals(that.getValvotraOrderId()) : that.getValvotraOrderId() != null) {
            return false;
        }
        if (arguments.containsKey("isRetailProcess") != that.arguments.containsKey("isRetailProcess")) {
            return false;
        }
        // For an instance that only went through the constructor, the key checks above pass, and
        // both flags read false.
        if (isRetailProcess() != that.isRetailProcess()) {
            return false;
        }
        if (arguments.containsKey("postponed") != that.arguments.containsKey("postponed")) {
            return false;
        }
        if (isPostponed() != that.isPostponed()) {
            return false;
        }
        if (arguments.containsKey("successHoReCaPayment") != that.arguments.containsKey("successHoReCaPayment")) {
            return false;
        }
        if (isSuccessHoReCaPayment() != that.isSuccessHoReCaPayment()) {
            return false;
        }
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        // ReceiptType's own equals decides; for an enum that is identity.
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With id 7 and both order ids null, the first three steps give 38, 1178 and 36518; later
        // multiplications by 31 wrap on int overflow, which only scrambles the hash.
        result = 31 * result + (int)(getId() ^ (getId() >>> 32));
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        result = 31 * result + (getValvotraOrderId() != null ? getValvotraOrderId().hashCode() : 0);
        // The flag keys are never set, so for instances made only by the constructor they count as
        // false.
        result = 31 * result + (isRetailProcess() ? 1 : 0);
        result = 31 * result + (isPostponed() ? 1 : 0);
        result = 31 * result + (isSuccessHoReCaPayment() ? 1 : 0);
        // A null receiptType would add 0, though the constructor never lets one in.
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Null order ids and false flags print as the text null and false, so absent values are
        // visible in logs.
        return "ActionReceiptFragmentToObvimexFragment(actionId=" + getActionId() + "){"
                + "id=" + getId()
                + ", orderId=" + getOrderId()
                + ", valvotraOrderId=" + getValvotraOrderId()
                + ", isRetailProcess=" + isRetailProcess()
                + ", postponed=" + isPostponed()
                + ", successHoReCaPayment=" + isSuccessHoReCaPayment()
                + ", receiptType=" + getReceiptType()
                + "}";
    }
}

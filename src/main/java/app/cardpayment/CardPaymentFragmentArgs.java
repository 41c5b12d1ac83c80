/*
 * Reads the card payment screen's navigation arguments out of a Bundle into a key-value map and
 * exposes them through typed getters. In fromBundle, optional string keys and terminalId fall back
 * to null and receiptType falls back to ReceiptType.SALE. The revert and cancel keys must be
 * present, or fromBundle throws. equals, hashCode and toString all read through the getters, so
 * two instances built from bundles holding the same values compare equal and hash alike.
 */
package app.cardpayment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class CardPaymentFragmentArgs implements NavArgs {
    /**
     * fromBundle puts all eight keys into the map on every path that returns, including explicit
     * nulls, so the containsKey checks in equals are true for all keys on instances it builds.
     */
    public final HashMap values = new HashMap<>();

    @NonNull
    @SuppressWarnings("unchecked")
    public static CardPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CardPaymentFragmentArgs __result = new CardPaymentFragmentArgs();
        // The class loader is set before any read so that Parcelable or Serializable values such
        // as receiptType are unmarshalled with the app's classes.
        bundle.setClassLoader(CardPaymentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            String id;
            id = bundle.getString("id");
            __result.values.put("id", id);
        } else {
            // An absent key and a key mapped to null both make getId return null. Storing the null
            // keeps the key present for the presence checks in equals.
            __result.values.put("id", null);
        }
        if (bundle.containsKey("orderId")) {
            String orderId;
            orderId = bundle.getString("orderId");
            __result.values.put("orderId", orderId);
        } else {
            __result.values.put("orderId", null);
        }
        if (bundle.containsKey("transactionId")) {
            String transactionId;
            transactionId = bundle.getString("transactionId");
            __result.values.put("transactionId", transactionId);
        } else {
            __result.values.put("transactionId", null);
        }
        if (bundle.containsKey("revert")) {
            boolean revert;
            // getBoolean returns false if the key holds a value that is not a boolean, so a
            // wrongly typed entry reads as false rather than failing.
            revert = bundle.getBoolean("revert");
            __result.values.put("revert", revert);
        } else {
            // revert has no default, so a bundle without it fails here and no args object is
            // returned. cancel below follows the same rule.
            throw new IllegalArgumentException("Required argument \"revert\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cancel")) {
            boolean cancel;
            cancel = bundle.getBoolean("cancel");
            __result.values.put("cancel", cancel);
        } else {
            throw new IllegalArgumentException("Required argument \"cancel\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("kkmNumber")) {
            String kkmNumber;
            kkmNumber = bundle.getString("kkmNumber");
            __result.values.put("kkmNumber", kkmNumber);
        } else {
            __result.values.put("kkmNumber", null);
        }
        if (bundle.containsKey("terminalId")) {
            Long terminalId;
            // Long is Serializable, so this branch is always taken. A value under terminalId that
            // is not a Long makes the cast throw ClassCastException.
            if (Parcelable.class.isAssignableFrom(Long.class) || Serializable.class.isAssignableFrom(Long.class)) {
                terminalId = (Long) bundle.get("terminalId");
            } else {
                throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.values.put("terminalId", terminalId);
        } else {
            __result.values.put("terminalId", null);
        }
        if (bundle.containsKey("receiptType")) {
            ReceiptType receiptType;
            // If ReceiptType implements neither interface, any bundle that contains this key
            // throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                receiptType = (ReceiptType) bundle.get("receiptType");
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A receiptType key that is present but mapped to null is rejected. Only a missing key
            // gets the default.
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("receiptType", receiptType);
        } else {
            // Because of this default, getReceiptType returns a non-null value for every object
            // built by fromBundle.
            __result.values.put("receiptType", ReceiptType.SALE);
        }
        return __result;
    }

    @Nullable
    public final String getId() {
        return (String) values.get("id");
    }

    @Nullable
    public final String getOrderId() {
        return (String) values.get("orderId");
    }

    @Nullable
    public final String getTransactionId() {
        return (String) values.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    public final boolean getRevert() {
        // This unboxing cast would throw NullPointerException on a missing entry. fromBundle
        // throws earlier instead of storing an args object without revert.
        return (boolean) values.get("revert");
    }

    @SuppressWarnings("unchecked")
    public final boolean getCancel() {
        return (boolean) values.get("cancel");
    }

    @Nullable
    public final String getKkmNumber() {
        return (String) values.get("kkmNumber");
    }

    @Nullable
    public final Long getTerminalId() {
        // Null both when the bundle had no terminalId and when it held null under that key.
        return (Long) values.get("terminalId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
        return (ReceiptType) values.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CardPaymentFragmentArgs that = (CardPaymentFragmentArgs) object;
        // For each key, presence is checked before value, so a map that lacks a key differs from
        // one that holds null for it.
        if (values.containsKey("id") != that.values.containsKey("id")) {
            return false;
        }
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
            return false;
        }
        if (values.containsKey("orderId") != that.values.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        if (values.containsKey("transactionId") != that.values.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
            return false;
        }
        if (values.containsKey("revert") != that.values.containsKey("revert")) {
            return false;
        }
        if (getRevert() != that.getRevert()) {
            return false;
        }
        if (values.containsKey("cancel") != that.values.containsKey("cancel")) {
            return false;
        }
        if (getCancel() != that.getCancel()) {
            return false;
        }
        if (values.containsKey("kkmNumber") != that.values.containsKey("kkmNumber")) {
            return false;
        }
        if (getKkmNumber() != null ? !getKkmNumber().equals(that.getKkmNumber()) : that.getKkmNumber() != null) {
            return false;
        }
        if (values.containsKey("terminalId") != that.values.containsKey("terminalId")) {
            return false;
        }
        if (getTerminalId() != null ? !getTerminalId().equals(that.getTerminalId()) : that.getTerminalId() != null) {
            return false;
        }
        if (values.containsKey("receiptType") != that.values.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
        // Booleans add 1 or 0. For example, with id, orderId and transactionId null, revert true
        // and cancel false, result goes 1, 31, 961, 29791, 923522, 28629182 before kkmNumber is
        // mixed in.
        result = 31 * result + (getRevert() ? 1 : 0);
        result = 31 * result + (getCancel() ? 1 : 0);
        result = 31 * result + (getKkmNumber() != null ? getKkmNumber().hashCode() : 0);
        result = 31 * result + (getTerminalId() != null ? getTerminalId().hashCode() : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CardPaymentFragmentArgs{"
                + "id=" + getId()
                + ", orderId=" + getOrderId()
                + ", transactionId=" + getTransactionId()
                + ", revert=" + getRevert()
                + ", cancel=" + getCancel()
                + ", kkmNumber=" + getKkmNumber()
                + ", terminalId=" + getTerminalId()
                + ", receiptType=" + getReceiptType()
                + "}";
    }
}

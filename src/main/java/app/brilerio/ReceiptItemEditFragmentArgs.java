/*
 * Reads the navigation arguments of the receipt item edit screen out of a Bundle into a
 * string-keyed map and exposes them through typed getters. fromBundle requires receiptId and
 * receiptType, and stores null for receiptItem and modifiers when the bundle lacks them, so every
 * key is present afterwards. The getters, equals, hashCode and toString all read back through that
 * map.
 */
package app.brilerio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public final class ReceiptItemEditFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name; values are a boxed Long, a ReceiptType, a ReceiptItem or a
     * ReceiptItem array, and the getters cast them back, so putting a value of another type here
     * makes the matching getter throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static ReceiptItemEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ReceiptItemEditFragmentArgs __result = new ReceiptItemEditFragmentArgs();
        // Checks that the bundle holds the required receipt id.
        bundle.setClassLoader(ReceiptItemEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receiptId")) {
            long receiptId = bundle.getLong("receiptId");
            __result.arguments.put("receiptId", receiptId);
        } else {
            throw new IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("receiptType")) {
            ReceiptType receiptType;
            // This type check runs on every call; when the key is present and ReceiptType is
            // neither Parcelable nor Serializable, the method throws UnsupportedOperationException
            // instead of reading the value.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                receiptType = (ReceiptType) bundle.get("receiptType");
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key holding null is rejected, so getReceiptType never returns null for an
            // object built here.
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receiptType", receiptType);
        } else {
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("receiptItem")) {
            ReceiptItem receiptItem;
            if (Parcelable.class.isAssignableFrom(ReceiptItem.class) || Serializable.class.isAssignableFrom(ReceiptItem.class)) {
                receiptItem = (ReceiptItem) bundle.get("receiptItem");
            } else {
                throw new UnsupportedOperationException(ReceiptItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("receiptItem", receiptItem);
        } else {
            // Storing an explicit null keeps the key present, so the containsKey checks in equals
            // agree for two objects built by fromBundle.
            __result.arguments.put("receiptItem", null);
        }
        if (bundle.containsKey("modifiers")) {
            ReceiptItem[] modifiers;
            Parcelable[] __array = bundle.getParcelableArray("modifiers");
            if (__array != null) {
                // Copies element by element into a ReceiptItem array, since the Parcelable array
                // returned by the bundle cannot be cast to ReceiptItem[]; an element of another
                // type makes System.arraycopy throw ArrayStoreException.
                modifiers = new ReceiptItem[__array.length];
                System.arraycopy(__array, 0, modifiers, 0, __array.length);
            } else {
                modifiers = null;
            }
            __result.arguments.put("modifiers", modifiers);
        } else {
            __result.arguments.put("modifiers", null);
        }
        return __result;
    }

    public long getReceiptId() {
        // Unboxes the stored Long, so this throws NullPointerException if the key was removed from
        // the map or holds null.
        return (Long) arguments.get("receiptId");
    }

    @NonNull
    public ReceiptType getReceiptType() {
        return (ReceiptType) arguments.get("receiptType");
    }

    @Nullable
    public ReceiptItem getReceiptItem() {
        return (ReceiptItem) arguments.get("receiptItem");
    }

    @Nullable
    public ReceiptItem[] getModifiers() {
        return (ReceiptItem[]) arguments.get("modifiers");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReceiptItemEditFragmentArgs that = (ReceiptItemEditFragmentArgs) object;
        if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
            return false;
        }
        if (getReceiptId() != that.getReceiptId()) {
            return false;
        }
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        if (arguments.containsKey("receiptItem") != that.arguments.containsKey("receiptItem")) {
            return false;
        }
        if (getReceiptItem() != null ? !getReceiptItem().equals(that.getReceiptItem()) : that.getReceiptItem() != null) {
            return false;
        }
        if (arguments.containsKey("modifiers") != that.arguments.containsKey("modifiers")) {
            return false;
        }
        if (getModifiers() != null ? !getModifiers().equals(that.getModifiers()) : that.getModifiers() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XOR of its high and low halves; for example id
        // 4294967301 (high half 1, low half 5) contributes 1 ^ 5 = 4.
        result = 31 * result + (int)(getReceiptId() ^ (getReceiptId() >>> 32));
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + (getReceiptItem() != null ? getReceiptItem().hashCode() : 0);
        result = 31 * result + java.util.Arrays.hashCode(getModifiers());
        return result;
    }

    @Override
    public String toString() {
        return "ReceiptItemEditFragmentArgs{"
                + "receiptId=" + getReceiptId()
                + ", receiptType=" + getReceiptType()
                + ", receiptItem=" + getReceiptItem()
                + ", modifiers=" + getModifiers()
                + "}";
    }
}

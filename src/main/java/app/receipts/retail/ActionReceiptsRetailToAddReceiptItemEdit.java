/*
 * Navigation direction from the retail receipts screen to the receipt item editing screen. It
 * takes a receipt id and a required receipt type, and can also carry a receipt item and a modifier
 * array when those keys are put into the public map. getArguments decides per object, by checking
 * its class at run time, whether to store it as Parcelable or Serializable, and it writes explicit
 * null entries for an item or modifiers that are absent. equals and hashCode cover all four
 * values, and hashCode also mixes in the action id.
 */
package app.receipts.retail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public final class ActionReceiptsRetailToAddReceiptItemEdit implements NavDirections {
    /**
     * The map is public, so entries beyond the two the constructor puts, receiptItem and
     * modifiers, can be added by any caller.
     */
    @NonNull
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionReceiptsRetailToAddReceiptItemEdit(long receiptId, @NonNull ReceiptType receiptType) {
        this.arguments.put("receiptId", receiptId);
        // A null type throws IllegalArgumentException before anything is stored, so the map never
        // holds a null receiptType from this constructor.
        if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("receiptType", receiptType);
        }
    }

    @Nullable
    public ReceiptItem[] getModifiers() {
        // Returns null when the modifiers key is absent, which is the state the constructor leaves
        // behind.
        return (ReceiptItem[])this.arguments.get("modifiers");
    }

    @SuppressWarnings("unchecked")
    public long getReceiptId() {
        return (Long)this.arguments.get("receiptId");
    }

    @Nullable
    public ReceiptItem getReceiptItem() {
        // Returns null when no receiptItem has been put into the map.
        return (ReceiptItem)this.arguments.get("receiptItem");
    }

    @NonNull
    public ReceiptType getReceiptType() {
        return (ReceiptType)this.arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionReceiptsRetailToAddReceiptItemEdit that = (ActionReceiptsRetailToAddReceiptItemEdit)object;
            if (this.arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
                return false;
            } else if (this.getReceiptId() != that.getReceiptId()) {
                return false;
            } else if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            } else {
                if (this.getReceiptType() != null) {
                    if (!this.getReceiptType().equals(that.getReceiptType())) {
                        return false;
                    }
                } else if (that.getReceiptType() != null) {
                    return false;
                }

                // Presence of receiptItem is checked before its value, so an absent key and a key
                // holding null are unequal.
                if (this.arguments.containsKey("receiptItem") != that.arguments.containsKey("receiptItem")) {
                    return false;
                } else {
                    if (this.getReceiptItem() != null) {
                        if (!this.getReceiptItem().equals(that.getReceiptItem())) {
                            return false;
                        }
                    } else if (that.getReceiptItem() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("modifiers") != that.arguments.containsKey("modifiers")) {
                        return false;
                    } else {
                        return this.getModifiers() != null ? this.getModifiers().equals(that.getModifiers()) : that.getModifiers() == null;
                    }
                }
            }
        } else {
            return false;
        }
    }

    public int getActionId() {
        return R.id.action_receiptsRetailFragment_to_addReceiptItemEditFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("receiptId")) {
            __result.putLong("receiptId", (Long)this.arguments.get("receiptId"));
        }

        if (this.arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType)this.arguments.get("receiptType");
            // The class test comes first: a Parcelable type, or a null value, is stored with
            // putParcelable. Otherwise the type must be Serializable, or an
            // UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable)Parcelable.class.cast(receiptType));
            } else {
                if (!Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("receiptType", (Serializable)Serializable.class.cast(receiptType));
            }
        }

        if (this.arguments.containsKey("receiptItem")) {
            ReceiptItem receiptItem = (ReceiptItem)this.arguments.get("receiptItem");
            // Same choice as for the type but written the other way round: a non-Parcelable,
            // non-null item goes in as Serializable, and every other case, null included, goes in
            // as Parcelable.
            if (!Parcelable.class.isAssignableFrom(ReceiptItem.class) && receiptItem != null) {
                if (!Serializable.class.isAssignableFrom(ReceiptItem.class)) {
                    throw new UnsupportedOperationException(ReceiptItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("receiptItem", (Serializable)Serializable.class.cast(receiptItem));
            } else {
                __result.putParcelable("receiptItem", (Parcelable)Parcelable.class.cast(receiptItem));
            }
        } else {
            // With no item, the Bundle still gets a receiptItem key holding null, so the receiving
            // side finds the key present.
            __result.putSerializable("receiptItem", (Serializable)null);
        }

        if (this.arguments.containsKey("modifiers")) {
            // putParcelableArray takes a Parcelable[], and this compiles because ReceiptItem[] is
            // a Parcelable[], which means ReceiptItem implements Parcelable.
            __result.putParcelableArray("modifiers", (ReceiptItem[])this.arguments.get("modifiers"));
        } else {
            // An absent modifiers key likewise becomes a present key holding a null array.
            __result.putParcelableArray("modifiers", (Parcelable[])null);
        }

        return __result;
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + (int)(this.getReceiptId() ^ this.getReceiptId() >>> 32);
        result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
        result = 31 * result + (this.getReceiptItem() != null ? this.getReceiptItem().hashCode() : 0);
        // Arrays.hashCode hashes the elements and returns 0 for a null array, so the absent case
        // adds nothing.
        result = 31 * result + Arrays.hashCode(this.getModifiers());
        result = 31 * result + R.id.action_receiptsRetailFragment_to_addReceiptItemEditFragment;
        return result;
    }

    public String toString() {
        return "ActionReceiptsRetailFragmentToAddReceiptItemEditFragment(actionId=" + R.id.action_receiptsRetailFragment_to_addReceiptItemEditFragment + "){receiptId=" + this.getReceiptId() + ", receiptType=" + this.getReceiptType() + ", receiptItem=" + this.getReceiptItem() + ", modifiers=" + this.getModifiers() + "}";
    }
}

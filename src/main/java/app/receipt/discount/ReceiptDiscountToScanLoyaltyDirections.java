/*
 * Navigation action from the receipt discount screen to the loyalty scan screen, keeping its
 * arguments in a key-to-value map. The constructor stores the required id and cards. getArguments
 * copies the map into a Bundle under the same keys, and writes a null manual discount and a true
 * online-order flag when those keys were never put. The typed getters read the same map, and
 * equals, hashCode and toString are built from those getters plus the action id.
 */
package app.receipt.discount;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.Arrays;
import java.util.HashMap;

public final class ReceiptDiscountToScanLoyaltyDirections implements NavDirections {
    /**
     * Holds each argument under its Bundle key. Whether a key is present decides if getArguments
     * copies the stored value or writes a default, and equals compares that presence key by key.
     */
    public final HashMap values = new HashMap();

    public ReceiptDiscountToScanLoyaltyDirections(long id, String[] cards) {
        this.values.put("id", id);
        // Null cards are rejected here, so the non-null getCards and getArguments do not meet a
        // missing array from this constructor.
        if (cards == null) {
            throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
        } else {
            this.values.put("cards", cards);
        }
    }

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.values.containsKey("id")) {
            // The constructor boxes id as a Long, so this cast matches what was put.
            long id = (Long) this.values.get("id");
            __result.putLong("id", id);
        }

        if (this.values.containsKey("cards")) {
            String[] cards = (String[]) this.values.get("cards");
            __result.putStringArray("cards", cards);
        }

        if (this.values.containsKey("manual_discount")) {
            String discount = (String) this.values.get("manual_discount");
            __result.putString("manual_discount", discount);
        } else {
            // With no stored value the key is still written, as null, so the receiving screen
            // finds the argument present in the Bundle.
            __result.putString("manual_discount", (String) null);
        }

        if (this.values.containsKey("isOnlineOrder")) {
            boolean isOnlineOrder = (Boolean) this.values.get("isOnlineOrder");
            __result.putBoolean("isOnlineOrder", isOnlineOrder);
        } else {
            __result.putBoolean("isOnlineOrder", true);
        }

        return __result;
    }

    public int getActionId() {
        return R.id.action_receiptDiscountFragment_to_scanLoyaltyFragment;
    }

    public long getId() {
        // Unboxes the Long put by the constructor; this throws NullPointerException if the id key
        // has been removed from the public map.
        return (Long) this.values.get("id");
    }

    @NonNull
    public String[] getCards() {
        return (String[]) this.values.get("cards");
    }

    @Nullable
    public String getManualDiscount() {
        return (String) this.values.get("manual_discount");
    }

    public boolean isOnlineOrder() {
        // Falls back to true while the key was never put, matching what getArguments() writes.
        if (!this.values.containsKey("isOnlineOrder")) {
            return true;
        }
        return (Boolean) this.values.get("isOnlineOrder");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ReceiptDiscountToScanLoyaltyDirections.class == object.getClass()) {
            app.receipt.discount.ReceiptDiscountToScanLoyaltyDirections that = (app.receipt.discount.ReceiptDiscountToScanLoyaltyDirections) object;
            // Each argument is checked in two steps: first whether both sides hold the key, then
            // the values. An unset isOnlineOrder therefore never equals an explicitly set true,
            // even though both getters return true.
            if (this.values.containsKey("id") != that.values.containsKey("id")) {
                return false;
            } else if (this.getId() != that.getId()) {
                return false;
            } else if (this.values.containsKey("cards") != that.values.containsKey("cards")) {
                return false;
            } else {
                if (this.getCards() != null) {
                    if (!this.getCards().equals(that.getCards())) {
                        return false;
                    }
                } else if (that.getCards() != null) {
                    return false;
                }

                if (this.values.containsKey("manual_discount") != that.values.containsKey("manual_discount")) {
                    return false;
                } else {
                    if (this.getManualDiscount() != null) {
                        if (!this.getManualDiscount().equals(that.getManualDiscount())) {
                            return false;
                        }
                    } else if (that.getManualDiscount() != null) {
                        return false;
                    }

                    if (this.values.containsKey("isOnlineOrder") != that.values.containsKey("isOnlineOrder")) {
                        return false;
                    } else {
                        return this.isOnlineOrder() == that.isOnlineOrder();
                    }
                }
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into 32 bits by xoring its high and low halves. For id 4294967298
        // (0x100000002) this gives 1 ^ 2 = 3.
        result = 31 * result + (int)(this.getId() ^ this.getId() >>> 32);
        // Arrays.hashCode combines the strings element by element, so arrays with the same cards
        // in the same order hash alike.
        result = 31 * result + Arrays.hashCode(this.getCards());
        result = 31 * result + (this.getManualDiscount() != null ? this.getManualDiscount().hashCode() : 0);
        result = 31 * result + (this.isOnlineOrder() ? 1 : 0);
        // The action id is mixed in last, so directions with the same arguments but a different
        // action hash differently.
        int scaled = 31 * result;
        int actionId = this.getActionId();
        result = scaled + actionId;
        return result;
    }

    public String toString() {
        return "ActionReceiptDiscountFragmentToScanLoyaltyFragment(actionId=" + this.getActionId() + "){id=" + this.getId() + ", cards=" + this.getCards() + ", manualDiscount=" + this.getManualDiscount() + ", isOnlineOrder=" + this.isOnlineOrder() + "}";
    }
}

/*
 * Describes the navigation action from the goods search screen to the barcode scanning screen,
 * with one ReceiptType argument. getArguments turns the map into a Bundle and getReceiptType reads
 * the map, and both fall back to SALE when the key is absent, so the bundle and the getter agree.
 * There is no setter, so callers put the value straight into the public arguments map under the
 * receiptType key.
 */
package app.goods.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGoodsSearchFragmentToScanBarcodeFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. Its key presence decides the SALE fallback in getArguments
     * and getReceiptType, and the first check in equals.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) this.arguments.get("receiptType");
            // A stored null takes this branch and is written as a null entry. A non-null value
            // goes to whichever branch matches ReceiptType's interfaces.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Missing key falls back to SALE in the bundle; getReceiptType() returns the same
            // default.
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_goodsSearchFragment_to_ScanBarcodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
        // The default applies only when the key is missing. A key stored with null yields null.
        return (ReceiptType) (this.arguments.containsKey("receiptType") ? this.arguments.get("receiptType") : ReceiptType.SALE);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGoodsSearchFragmentToScanBarcodeFragment that = (ActionGoodsSearchFragmentToScanBarcodeFragment) object;
        // An instance without the key and one holding SALE explicitly both report SALE, yet this
        // check makes them unequal.
        if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        return getReceiptType() == null ? that.getReceiptType() == null : getReceiptType().equals(that.getReceiptType());
    }

    @Override
    public int hashCode() {
        // Hashes the defaulted value, so a missing key hashes the same as an explicit SALE. Equal
        // objects still hash alike, because equals is the stricter test.
        return (((1 * 31) + (getReceiptType() == null ? 0 : getReceiptType().hashCode())) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionGoodsSearchFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){receiptType=" + getReceiptType() + "}";
    }
}

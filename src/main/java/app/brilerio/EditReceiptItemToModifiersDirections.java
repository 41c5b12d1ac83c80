/*
 * Navigation action from the receipt item edit screen to the modifiers screen, carrying its
 * arguments in a raw HashMap keyed by argument name. The constructor puts only data and the
 * required receiptType, so getArguments fills in defaults for nomenclatureData, modifiersCount and
 * editMode. getArguments copies the map into a Bundle and chooses parcelable or serializable
 * storage for each object type. equals and hashCode compare both key presence and value, together
 * with the fixed action id.
 */
package app.brilerio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class EditReceiptItemToModifiersDirections implements NavDirections {
    /**
     * The map holds only keys that were set. An absent key, not a null value, is what triggers the
     * defaults in getArguments and the containsKey checks in equals.
     */
    public final HashMap arguments = new HashMap();

    public EditReceiptItemToModifiersDirections(String data, ReceiptType receiptType) {
        this.arguments.put("data", data);
        // Rejecting null here is what lets getReceiptType be marked non-null for instances built
        // through this constructor.
        if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("receiptType", receiptType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // data is written only when present. With no key, the bundle simply lacks the entry and no
        // default is added.
        if (arguments.containsKey("data")) {
            String data = (String) arguments.get("data");
            __result.putString("data", data);
        }
        if (arguments.containsKey("nomenclatureData")) {
            NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
            // Storage is chosen from the declared class, not the runtime value: Parcelable if
            // NomenclatureData is Parcelable or the value is null (casting null succeeds), else
            // Serializable, else it throws.
            if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
                __result.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
            } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
                __result.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
            } else {
                throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key still writes a null entry, so the receiving screen always finds the
            // key in the bundle.
            __result.putSerializable("nomenclatureData", null);
        }
        if (arguments.containsKey("modifiersCount")) {
            String modifiersCount = (String) arguments.get("modifiersCount");
            __result.putString("modifiersCount", modifiersCount);
        } else {
            __result.putString("modifiersCount", null);
        }
        if (arguments.containsKey("editMode")) {
            // This is an unboxing cast, so a null stored under editMode would throw
            // NullPointerException here.
            boolean editMode = (boolean) arguments.get("editMode");
            __result.putBoolean("editMode", editMode);
        } else {
            __result.putBoolean("editMode", false);
        }
        // There is no default branch: the constructor always puts receiptType, so the key is
        // present for instances it builds.
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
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
    public int getActionId() {
        return R.id.action_editReceiptItemEditFragment_to_modifiersFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getData() {
        return (String) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NomenclatureData getNomenclatureData() {
        return (NomenclatureData) arguments.get("nomenclatureData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getModifiersCount() {
        return (String) arguments.get("modifiersCount");
    }

    /**
     * Returns false when editMode was never put into the map, matching the default getArguments
     * uses.
     */
    @SuppressWarnings("unchecked")
    public boolean getEditMode() {
        return Boolean.TRUE.equals(arguments.get("editMode"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
        return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditReceiptItemToModifiersDirections that = (EditReceiptItemToModifiersDirections) object;
        // Each argument is checked twice, first for key presence on both sides and then for value,
        // so an absent key and a key mapped to null count as different.
        if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
            return false;
        }
        if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
            return false;
        }
        if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
            return false;
        }
        if (arguments.containsKey("modifiersCount") != that.arguments.containsKey("modifiersCount")) {
            return false;
        }
        if (getModifiersCount() != null ? !getModifiersCount().equals(that.getModifiersCount()) : that.getModifiersCount() != null) {
            return false;
        }
        if (arguments.containsKey("editMode") != that.arguments.containsKey("editMode")) {
            return false;
        }
        // getEditMode returns false both for a missing key and for a stored false. The containsKey
        // check above is what keeps those two cases apart.
        if (getEditMode() != that.getEditMode()) {
            return false;
        }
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
        // Uses a 31-based fold over the getters, with null as 0 and editMode as 1 or 0, then the
        // action id. With every value null or false: 1→31→961→29791→923521→28629151, and the last
        // step gives 887503681 + id.
        result = 31 * result + (getData() != null ? getData().hashCode() : 0);
        result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
        result = 31 * result + (getModifiersCount() != null ? getModifiersCount().hashCode() : 0);
        result = 31 * result + (getEditMode() ? 1 : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + R.id.action_editReceiptItemEditFragment_to_modifiersFragment;
        return result;
    }

    @Override
    public String toString() {
        // Values are printed through the getters, so a missing key shows as null and a missing
        // editMode shows as false.
        return "ActionEditReceiptItemEditFragmentToModifiersFragment(actionId=" + R.id.action_editReceiptItemEditFragment_to_modifiersFragment + "){data=" + getData() + ", nomenclatureData=" + getNomenclatureData() + ", modifiersCount=" + getModifiersCount() + ", editMode=" + getEditMode() + ", receiptType=" + getReceiptType() + "}";
    }
}

/*
 * Navigation step to the modifiers destination. The constructor stores the required data string
 * and ReceiptType, while the optional nomenclatureData, modifiersCount and editMode are set only
 * by putting entries into the public arguments map. The getters read the map by key. getArguments
 * writes the two required values when present and each optional key on every call, with a null or
 * false default. equals and hashCode compare and fold all five values plus the fixed action id.
 */
package app.calretec.callbacks;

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

public final class NomenclatureToModifiersAction implements NavDirections {
  /**
   * Keyed by Bundle key; everything this class returns or sends to the destination is read from
   * here.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public NomenclatureToModifiersAction(@NonNull String data, @NonNull ReceiptType receiptType) {
    arguments.put("data", data);
    // A null ReceiptType throws IllegalArgumentException before the key is stored, so construction
    // never completes with it missing.
    if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.") ;}
    arguments.put("receiptType", receiptType);
  }

  @NonNull
  public String getData() {
    return (String) arguments.get("data");
  }

  @Nullable
  public NomenclatureData getNomenclatureData() {
    // Returns null when the key is absent, which is the state right after construction.
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @Nullable
  public String getModifiersCount() {
    // The count is kept as a string, not a number, and is null when never set.
    return (String) arguments.get("modifiersCount");
  }

  @NonNull
  public ReceiptType getReceiptType() {
    // The constructor rejects null and always stores this key, so the cast reads a ReceiptType
    // unless the public map was changed.
    return (ReceiptType) arguments.get("receiptType");
  }

  @SuppressWarnings("unchecked")
  public boolean getEditMode() {
    // Returns false when "editMode" is absent, matching the Bundle default in getArguments.
    return arguments.containsKey("editMode") && (boolean) arguments.get("editMode");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }

    NomenclatureToModifiersAction that = (NomenclatureToModifiersAction) object;
    // Fields are compared in the order data, nomenclatureData, modifiersCount, editMode, then
    // receiptType, each by presence before value; the first difference returns false.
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
    // Presence decides first, so an absent editMode and an explicit false are unequal here even
    // though getEditMode returns false for both.
    if (arguments.containsKey("editMode") != that.arguments.containsKey("editMode")) {
      return false;
    }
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

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    result = 31 * result + (getModifiersCount() != null ? getModifiersCount().hashCode() : 0);
    // true adds 1 and false or absent adds 0, so the absent and false cases share a hash value
    // while equals keeps them apart.
    result = 31 * result + (getEditMode() ? 1 : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
      return "ActionCalretecFragmentToModifiersFragment(actionId=" + getActionId() +
              "){data=" + getData() +
              ", nomenclatureData=" + getNomenclatureData() +
              ", modifiersCount=" + getModifiersCount() +
              ", editMode=" + getEditMode() +
              ", receiptType=" + getReceiptType() +
          "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_calretecFragment_to_modifiersFragment;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // data is written only when present; the constructor puts it, so it reaches the Bundle unless
    // the public map was changed.
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __outBundle.putString("data", data);
    }
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      // A null value goes in as a null parcelable; otherwise the interfaces NomenclatureData
      // implements decide between Parcelable and Serializable, with Parcelable tried first.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __outBundle.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __outBundle.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Writing null keeps the key present in the Bundle when nothing was set.
      __outBundle.putSerializable("nomenclatureData", null);
    }
    if (arguments.containsKey("modifiersCount")) {
      String modifiersCount = (String) arguments.get("modifiersCount");
      __outBundle.putString("modifiersCount", modifiersCount);
    } else {
      // modifiersCount is also written as null when unset, so the destination always finds the
      // key.
      __outBundle.putString("modifiersCount", null);
    }
    if (arguments.containsKey("editMode")) {
      boolean editMode = (boolean) arguments.get("editMode");
      __outBundle.putBoolean("editMode", editMode);
    } else {
      // editMode defaults to false in the Bundle, as it does in the getter.
      __outBundle.putBoolean("editMode", false);
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // ReceiptType is stored as Parcelable if it implements that interface, else as Serializable,
      // else the exception below is thrown; given the constructor's null check, the null branch is
      // reached only through a changed map.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __outBundle.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __outBundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }
}

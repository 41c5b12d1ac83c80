/*
 * Carries the arguments for the navigation action R.id.action_weightFragment_to_modifiersFragment.
 * The constructor and setNomenclatureData fill the public arguments map, and the getters read it
 * back. getArguments copies the map into a new Bundle on each call, adding defaults for optional
 * keys. equals and hashCode both go through the getters, and equals also requires each key to be
 * present in both maps or in neither.
 */
package app.weight;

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

/**
 * Navigation action from the weight screen to the modifiers screen. data and receiptType are set
 * in the constructor, nomenclatureData through setNomenclatureData. modifiersCount and editMode are
 * only read with defaults, because nothing here ever puts them in the map.
 */
public final class ActionToModifiersFragment implements NavDirections {
  /**
   * Raw map from argument name to value, and each getter casts the value back, so a value of the
   * wrong type put here from outside fails with ClassCastException only when it is read.
   */
  public final HashMap arguments = new HashMap();

  public ActionToModifiersFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
    this.arguments.put("data", data);
    // A null receiptType throws IllegalArgumentException, so no constructed action starts with a
    // missing or null receiptType.
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __result.putString("data", data);
    }
    if (arguments.containsKey("modifiersCount")) {
      String modifiersCount = (String) arguments.get("modifiersCount");
      __result.putString("modifiersCount", modifiersCount);
    } else {
      // Optional keys are written even when unset, so the Bundle holds modifiersCount as null and
      // editMode as false.
      __result.putString("modifiersCount", null);
    }
    if (arguments.containsKey("editMode")) {
      // This is an unboxing cast: a null stored under editMode would throw NullPointerException
      // here, while getEditMode reads it as false.
      boolean editMode = (boolean) arguments.get("editMode");
      __result.putBoolean("editMode", editMode);
    } else {
      __result.putBoolean("editMode", false);
    }
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      // The branch taken depends on whether NomenclatureData implements Parcelable. A null value
      // takes the Parcelable path either way, because Parcelable.class.cast(null) returns null,
      // and a type that is neither kind throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __result.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __result.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("nomenclatureData", null);
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // Unlike nomenclatureData, receiptType gets no default entry if its key has been removed
      // from the map.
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
  public final int getActionId() {
    return R.id.action_weightFragment_to_modifiersFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getData() {
    return (String) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getModifiersCount() {
    return (String) arguments.get("modifiersCount");
  }

  /**
   * Reads the stored value; false while editMode is unset, the default getArguments supplies to
   * the Bundle.
   */
  @SuppressWarnings("unchecked")
  public final boolean getEditMode() {
    return Boolean.TRUE.equals(arguments.get("editMode"));
  }

  @NonNull
  public final ActionToModifiersFragment setNomenclatureData(@Nullable NomenclatureData nomenclatureData) {
    // Putting null still adds the key, and the method returns this so the call can be chained
    // after the constructor.
    this.arguments.put("nomenclatureData", nomenclatureData);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final NomenclatureData getNomenclatureData() {
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionToModifiersFragment that = (ActionToModifiersFragment) object;
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    // Key presence counts: an action on which setNomenclatureData(null) was called differs from
    // one where it never was, even though both getters return null and both hash alike.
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
    // getEditMode reads an absent or null value as false before the two are compared.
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
  public final int hashCode() {
    int result = 1;
    // The hash multiplies by 31 over the getter values, with 0 for null; for example, null data
    // and null nomenclatureData take result from 1 to 31 and then to 961 before modifiersCount is
    // added.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    result = 31 * result + (getModifiersCount() != null ? getModifiersCount().hashCode() : 0);
    result = 31 * result + (getEditMode() ? 1 : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + R.id.action_weightFragment_to_modifiersFragment;
    return result;
  }

  @Override
  public final String toString() {
    return "ActionWeightFragmentToModifiersFragment(actionId=" + R.id.action_weightFragment_to_modifiersFragment + "){"
        + "data=" + getData()
        + ", nomenclatureData=" + getNomenclatureData()
        + ", modifiersCount=" + getModifiersCount()
        + ", editMode=" + getEditMode()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}

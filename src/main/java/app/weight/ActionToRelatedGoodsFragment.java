/*
 * Carries the arguments for the navigation action
 * R.id.action_weightFragment_to_relatedGoodsFragment. The constructor and setNomenclatureData
 * write into the public arguments map, typed getters read it, and getArguments turns it into a
 * fresh Bundle on each call. equals and hashCode are built from the same getters, and equals also
 * checks that each key is present on both sides or on neither.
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
 * Navigation action from the weight screen to the related-goods screen. data and receiptType are
 * set in the constructor, nomenclatureData through setNomenclatureData. relatedGoodsCount and
 * nomenclatureData are written to the Bundle as null when absent.
 */
public final class ActionToRelatedGoodsFragment implements NavDirections {
  /**
   * Holds String, NomenclatureData and ReceiptType values by argument name, and the getters cast
   * them back with no type check of their own.
   */
  public final HashMap arguments = new HashMap();

  public ActionToRelatedGoodsFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
    this.arguments.put("data", data);
    // Constructing with a null receiptType throws IllegalArgumentException, so every built action
    // holds a receiptType until the map is changed from outside.
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    // Each call builds a new Bundle, so later changes to the map do not reach a Bundle returned
    // earlier.
    Bundle __result = new Bundle();
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __result.putString("data", data);
    }
    if (arguments.containsKey("relatedGoodsCount")) {
      String relatedGoodsCount = (String) arguments.get("relatedGoodsCount");
      __result.putString("relatedGoodsCount", relatedGoodsCount);
    } else {
      __result.putString("relatedGoodsCount", null);
    }
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      // A null value goes through putParcelable whatever the declared type. A non-null one is
      // written as Parcelable or Serializable depending on what NomenclatureData implements, and
      // otherwise throws UnsupportedOperationException.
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
      // If receiptType has been removed from the map, the Bundle simply lacks the key, because no
      // default is written here as it is for the optional arguments.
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
    // Resource id of the action, which NavController uses together with getArguments when
    // navigating with this object.
    return R.id.action_weightFragment_to_relatedGoodsFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getData() {
    return (String) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getRelatedGoodsCount() {
    return (String) arguments.get("relatedGoodsCount");
  }

  @NonNull
  public final ActionToRelatedGoodsFragment setNomenclatureData(@Nullable NomenclatureData nomenclatureData) {
    // A null argument still creates the key, which equals then treats differently from never
    // calling this method.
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
    ActionToRelatedGoodsFragment that = (ActionToRelatedGoodsFragment) object;
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    // Each argument passes two checks in turn: the key is present on both sides or on neither, and
    // then the values are equal, with null matching null.
    if (arguments.containsKey("relatedGoodsCount") != that.arguments.containsKey("relatedGoodsCount")) {
      return false;
    }
    if (getRelatedGoodsCount() != null ? !getRelatedGoodsCount().equals(that.getRelatedGoodsCount()) : that.getRelatedGoodsCount() != null) {
      return false;
    }
    if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
      return false;
    }
    if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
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
    // Combines the getter values by multiplying by 31, with null counting 0, and nomenclatureData
    // comes before relatedGoodsCount. For example, null data and null nomenclatureData give 1,
    // then 31, then 961 before relatedGoodsCount is added.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    result = 31 * result + (getRelatedGoodsCount() != null ? getRelatedGoodsCount().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + R.id.action_weightFragment_to_relatedGoodsFragment;
    return result;
  }

  @Override
  public final String toString() {
    // Built from the getters, so keys never set print as null.
    return "ActionWeightFragmentToRelatedGoodsFragment(actionId=" + R.id.action_weightFragment_to_relatedGoodsFragment + "){"
        + "data=" + getData()
        + ", nomenclatureData=" + getNomenclatureData()
        + ", relatedGoodsCount=" + getRelatedGoodsCount()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}

/*
 * Navigation direction from the modifiers screen to the related-goods screen, holding its four
 * arguments in a map. The constructor stores data and receiptType. This class never puts
 * nomenclatureData or relatedGoodsCount itself, so unless an entry is written into the public map,
 * their getters return null. getArguments converts the map into the Bundle that NavController
 * passes on. equals, hashCode and toString all read through the same getters.
 */
package app.modifiers.nav;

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

public final class ActionModifiersFragmentToRelatedGoodsFragment implements NavDirections {
  /**
   * Raw map keyed by argument name and cast back in each getter; it is public and mutable, so any
   * holder of the instance can add or replace entries.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionModifiersFragmentToRelatedGoodsFragment(
      @NonNull String data,
      @NonNull ReceiptType receiptType) {
    this.arguments.put("data", data);
    // A null receiptType is rejected with IllegalArgumentException before it reaches the map.
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __outBundle.putString("data", data);
    }
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      // The choice depends on the declared class, not the value: Parcelable wins over
      // Serializable, and a null value always takes the putParcelable path. If the class is
      // neither, building the Bundle throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __outBundle.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __outBundle.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Even when absent, the key is written with null, so the destination finds nomenclatureData
      // present but empty.
      __outBundle.putSerializable("nomenclatureData", null);
    }
    if (arguments.containsKey("relatedGoodsCount")) {
      String relatedGoodsCount = (String) arguments.get("relatedGoodsCount");
      __outBundle.putString("relatedGoodsCount", relatedGoodsCount);
    } else {
      // Same default as nomenclatureData: the key is present in the Bundle with a null value.
      __outBundle.putString("relatedGoodsCount", null);
    }
    // There is no else branch here, because the constructor always stores receiptType; it can be
    // missing only if removed from the public map.
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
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

  @Override
  public int getActionId() {
    // Resource id of the navigation action; NavController resolves the destination from it.
    return R.id.action_modifiersFragment_to_relatedGoodsFragment;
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
  public String getRelatedGoodsCount() {
    return (String) arguments.get("relatedGoodsCount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionModifiersFragmentToRelatedGoodsFragment that = (ActionModifiersFragmentToRelatedGoodsFragment) object;
    // Key presence is compared as well as value, so a key mapped to null is not equal to a missing
    // key.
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
    if (arguments.containsKey("relatedGoodsCount") != that.arguments.containsKey("relatedGoodsCount")) {
      return false;
    }
    if (getRelatedGoodsCount() != null ? !getRelatedGoodsCount().equals(that.getRelatedGoodsCount()) : that.getRelatedGoodsCount() != null) {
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
    // Each argument is folded in as 31 * result plus its hash, with null as 0, and the action id
    // comes last. With every argument null, the result is 31^5 + actionId = 28629151 + actionId,
    // wrapping on int overflow.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    result = 31 * result + (getRelatedGoodsCount() != null ? getRelatedGoodsCount().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // String concatenation prints absent or null arguments as the text null.
    return "ActionModifiersFragmentToRelatedGoodsFragment(actionId=" + getActionId() + "){"
        + "data=" + getData()
        + ", nomenclatureData=" + getNomenclatureData()
        + ", relatedGoodsCount=" + getRelatedGoodsCount()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}

/*
 * Carries the arguments for the navigation action whose id getActionId returns, in one public map.
 * The constructor stores data and receiptType. nomenclatureData and relatedGoodsCount are present
 * only if outside code puts them. getArguments turns the map into a Bundle and writes null for
 * those two when they are absent. The getters, equals, hashCode and toString read the map itself.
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

public final class ListParamCallback implements NavDirections {
  /**
   * Raw map keyed by argument name, shared by every method here except getActionId.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ListParamCallback(@NonNull String data, @NonNull ReceiptType receiptType) {
    // data is stored as passed; only receiptType is checked for null, before its put.
    arguments.put("data", data);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    arguments.put("receiptType", receiptType);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getData() {
    return (String) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public NomenclatureData getNomenclatureData() {
    // Null until a caller puts "nomenclatureData" into the map; nothing in this class does.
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

  @Override
  public int getActionId() {
    return R.id.action_calretecFragment_to_relatedGoodsFragment;
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // There is no else branch: data is always present after construction, so the key is always
    // written, possibly with a null value.
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __result.putString("data", data);
    }
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      // Storage follows NomenclatureData's class; a null value goes through putParcelable, since
      // Class.cast(null) returns null.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Absent optional keys are written as null, so the bundle always holds both
      // "nomenclatureData" and "relatedGoodsCount".
      __result.putSerializable("nomenclatureData", null);
    }
    if (arguments.containsKey("relatedGoodsCount")) {
      String relatedGoodsCount = (String) arguments.get("relatedGoodsCount");
      __result.putString("relatedGoodsCount", relatedGoodsCount);
    } else {
      __result.putString("relatedGoodsCount", null);
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ListParamCallback that = (ListParamCallback) object;
    // Presence is compared before the value for each key, so a key put as null differs from a
    // missing one, although the getters return null for both.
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
    // Folds the four values in equals order, then the action id, multiplying by 31 at each step;
    // with only data and receiptType set, the two optional keys add 0.
    result = 31 * result + ((getData() != null ? getData().hashCode() : 0));
    result = 31 * result + ((getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0));
    result = 31 * result + ((getRelatedGoodsCount() != null ? getRelatedGoodsCount().hashCode() : 0));
    result = 31 * result + ((getReceiptType() != null ? getReceiptType().hashCode() : 0));
    result = 31 * result + (getActionId());
    return result;
  }

  /**
   * Overrides Object.toString without the annotation; absent keys and null values both print as
   * null.
   */
  public String toString() {
    return "ActionCalretecFragmentToRelatedGoodsFragment(actionId=" + getActionId() + "){"
        + "data=" + getData()
        + ", nomenclatureData=" + getNomenclatureData()
        + ", relatedGoodsCount=" + getRelatedGoodsCount()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}

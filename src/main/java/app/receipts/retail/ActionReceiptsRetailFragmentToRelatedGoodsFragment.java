/*
 * Builds the arguments for the navigation action to the related goods screen. The constructor
 * supplies a required data string and a ReceiptType, a chaining setter adds an optional
 * NomenclatureData, and a relatedGoodsCount string is read from argumentMap. getArguments writes
 * all four keys every time, putting null for any optional one never stored, so the receiver always
 * finds each key. equals and hashCode walk the same four entries in the same order.
 */
package app.receipts.retail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionReceiptsRetailFragmentToRelatedGoodsFragment implements NavDirections {
  /**
   * The two required keys come from the constructor and "nomenclatureData" comes from
   * setNomenclatureData. "relatedGoodsCount" appears only through a direct put into this public
   * map.
   */
  public final HashMap argumentMap =  new HashMap();

  @SuppressWarnings("unchecked")
  public ActionReceiptsRetailFragmentToRelatedGoodsFragment(String data,
      @NonNull ReceiptType receiptType) {
    // The data string is checked for null, like receiptType.
    if (data == null) {
      throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
    }
    argumentMap.put("data", data);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    argumentMap.put("receiptType", receiptType);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (argumentMap.containsKey("data")) {
      String data = (String) argumentMap.get("data");
      __outBundle.putString("data", data);
    }
    // The key is written even when it was never set, because the else branch stores null under it.
    // This keeps the set of Bundle keys the same in both cases.
    if (argumentMap.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) argumentMap.get("nomenclatureData");
      // A Parcelable class or a null value goes to putParcelable, and a Serializable class goes to
      // putSerializable. Otherwise getArguments throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __outBundle.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __outBundle.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __outBundle.putSerializable("nomenclatureData", null);
    }
    // The count travels as a String, not a number. When the key is absent, null is stored so the
    // key is still present.
    if (argumentMap.containsKey("relatedGoodsCount")) {
      String relatedGoodsCount = (String) argumentMap.get("relatedGoodsCount");
      __outBundle.putString("relatedGoodsCount", relatedGoodsCount);
    } else {
      __outBundle.putString("relatedGoodsCount", null);
    }
    if (argumentMap.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) argumentMap.get("receiptType");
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
    return com.melrinia.cashdesk.android.activity.R.id.action_receiptsRetailFragment_to_relatedGoodsFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getData() {
    return (String) argumentMap.get("data");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ActionReceiptsRetailFragmentToRelatedGoodsFragment setNomenclatureData(@Nullable NomenclatureData nomenclatureData) {
    this.argumentMap.put("nomenclatureData", nomenclatureData);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public NomenclatureData getNomenclatureData() {
    // This is null both when the setter was never called and when it was called with null. Only
    // containsKey on argumentMap tells the two apart.
    return (NomenclatureData) argumentMap.get("nomenclatureData");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getRelatedGoodsCount() {
    return (String) argumentMap.get("relatedGoodsCount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) argumentMap.get("receiptType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionReceiptsRetailFragmentToRelatedGoodsFragment that = (ActionReceiptsRetailFragmentToRelatedGoodsFragment) object;
    // Each entry is checked in two steps, key presence and then value. So two instances differ
    // when one holds an explicit null where the other has no key.
    if (argumentMap.containsKey("data") != that.argumentMap.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    if (argumentMap.containsKey("nomenclatureData") != that.argumentMap.containsKey("nomenclatureData")) {
      return false;
    }
    if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
      return false;
    }
    if (argumentMap.containsKey("relatedGoodsCount") != that.argumentMap.containsKey("relatedGoodsCount")) {
      return false;
    }
    if (getRelatedGoodsCount() != null ? !getRelatedGoodsCount().equals(that.getRelatedGoodsCount()) : that.getRelatedGoodsCount() != null) {
      return false;
    }
    if (argumentMap.containsKey("receiptType") != that.argumentMap.containsKey("receiptType")) {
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
    // hashCode uses only values, so the absent-versus-null difference that equals sees leaves the
    // hash unchanged, and equal objects still hash equally.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    result = 31 * result + (getRelatedGoodsCount() != null ? getRelatedGoodsCount().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    // With data, nomenclatureData and relatedGoodsCount all null, the first three steps give 31,
    // 961 and 29791 before the type's hash and then the action id are folded in.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionReceiptsRetailFragmentToRelatedGoodsFragment(actionId="  + getActionId() + "){"
        + "data=" + getData()
        + ", nomenclatureData=" + getNomenclatureData()
        + ", relatedGoodsCount=" + getRelatedGoodsCount()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}

/*
 * Carries the arguments for the navigation action whose id getActionId returns, all kept in one
 * public map. The constructor stores nomenclatureData and receiptType. The other keys (receiptId,
 * navReceipts, dataMatrix, modifiersData, relateGoodsData and the two openedFrom flags) are
 * present only if outside code puts them into the map. getArguments turns the map into a Bundle
 * and writes a null or false default for most absent keys. The getters, equals, hashCode and
 * toString read the map directly, so they see absent keys rather than those defaults.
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

/**
 * Directions class for navigation to actionCalretecFragmentToWeightFragment in fragment Calretec.
 */

public final class InsertAllTransaction implements NavDirections {
  /**
   * Raw map keyed by argument name; it is public, so callers may fill the optional keys directly.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public InsertAllTransaction(@NonNull NomenclatureData nomenclatureData,
                              @NonNull ReceiptType receiptType) {
    // Only receiptType is checked for null; nomenclatureData is stored as passed, so
    // getNomenclatureData returns null if null was given.
    arguments.put("nomenclatureData", nomenclatureData);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    arguments.put("receiptType", receiptType);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public NomenclatureData getNomenclatureData() {
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  /**
   * Builds a new Bundle on each call, so keys put into the map afterwards are not in a bundle
   * already returned.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Long implements Serializable but not Parcelable, so a non-null receiptId takes the
    // putSerializable branch. A null one goes through putParcelable, and an absent key is written
    // as null.
    if (arguments.containsKey("receiptId")) {
      Long receiptId = (Long) arguments.get("receiptId");
      if (Parcelable.class.isAssignableFrom(Long.class) || receiptId == null) {
        __result.putParcelable("receiptId", Parcelable.class.cast(receiptId));
      } else if (Serializable.class.isAssignableFrom(Long.class)) {
        __result.putSerializable("receiptId", Serializable.class.cast(receiptId));
      } else {
        throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("receiptId", null);
    }
    // Always present after construction, so this branch runs; storage follows NomenclatureData's
    // class, not the value.
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Each absent boolean is written as false. The getters below also return false when the key
    // was never put.
    if (arguments.containsKey("navReceipts")) {
      boolean navReceipts = (boolean) arguments.get("navReceipts");
      __result.putBoolean("navReceipts", navReceipts);
    } else {
      __result.putBoolean("navReceipts", false);
    }
    // Each of the three string keys writes null when absent, so the bundle holds every key whether
    // or not it was put.
    if (arguments.containsKey("dataMatrix")) {
      String dataMatrix = (String) arguments.get("dataMatrix");
      __result.putString("dataMatrix", dataMatrix);
    } else {
      __result.putString("dataMatrix", null);
    }
    if (arguments.containsKey("modifiersData")) {
      String modifiersData = (String) arguments.get("modifiersData");
      __result.putString("modifiersData", modifiersData);
    } else {
      __result.putString("modifiersData", null);
    }
    if (arguments.containsKey("relateGoodsData")) {
      String relateGoodsData = (String) arguments.get("relateGoodsData");
      __result.putString("relateGoodsData", relateGoodsData);
    } else {
      __result.putString("relateGoodsData", null);
    }
    // Also always present from the constructor, so there is no absent branch here.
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
    if (arguments.containsKey("openedFromElreLia")) {
      boolean openedFromElreLia = (boolean) arguments.get("openedFromElreLia");
      __result.putBoolean("openedFromElreLia", openedFromElreLia);
    } else {
      __result.putBoolean("openedFromElreLia", false);
    }
    if (arguments.containsKey("openedFromFeatures")) {
      boolean openedFromFeatures = (boolean) arguments.get("openedFromFeatures");
      __result.putBoolean("openedFromFeatures", openedFromFeatures);
    } else {
      __result.putBoolean("openedFromFeatures", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_calretecFragment_to_weightFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Long getReceiptId() {
    // Returns null both when the key is absent and when it was put with null; equals tells these
    // apart, but this getter does not.
    return (Long) arguments.get("receiptId");
  }

  /**
   * Unboxes the map entry, or returns false when "navReceipts" was never put, as do the other
   * boolean getters.
   */
  public boolean isNavReceipts() {
    return arguments.containsKey("navReceipts") && (boolean) arguments.get("navReceipts");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDataMatrix() {
    return (String) arguments.get("dataMatrix");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getModifiersData() {
    return (String) arguments.get("modifiersData");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getRelateGoodsData() {
    return (String) arguments.get("relateGoodsData");
  }

  public boolean isOpenedFromElreLia() {
    // The && skips the unboxing when the key is absent, where get would return null.
    return arguments.containsKey("openedFromElreLia") && (boolean) arguments.get("openedFromElreLia");
  }

  public boolean isOpenedFromFeatures() {
    return arguments.containsKey("openedFromFeatures") && (boolean) arguments.get("openedFromFeatures");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InsertAllTransaction that = (InsertAllTransaction) object;
    // For each key in turn, presence is compared first and the value second. A key put as null and
    // a missing key make the objects unequal, though their getters and bundles match.
    if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
      return false;
    }
    if (getReceiptId() != null ? !getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
      return false;
    }
    if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
      return false;
    }
    if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
      return false;
    }
    if (arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
      return false;
    }
    // isNavReceipts yields false for an absent key, so only the presence check above separates
    // "absent" from "put as false".
    if (isNavReceipts() != that.isNavReceipts()) {
      return false;
    }
    if (arguments.containsKey("dataMatrix") != that.arguments.containsKey("dataMatrix")) {
      return false;
    }
    if (getDataMatrix() != null ? !getDataMatrix().equals(that.getDataMatrix()) : that.getDataMatrix() != null) {
      return false;
    }
    if (arguments.containsKey("modifiersData") != that.arguments.containsKey("modifiersData")) {
      return false;
    }
    if (getModifiersData() != null ? !getModifiersData().equals(that.getModifiersData()) : that.getModifiersData() != null) {
      return false;
    }
    if (arguments.containsKey("relateGoodsData") != that.arguments.containsKey("relateGoodsData")) {
      return false;
    }
    if (getRelateGoodsData() != null ? !getRelateGoodsData().equals(that.getRelateGoodsData()) : that.getRelateGoodsData() != null) {
      return false;
    }
    if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
      return false;
    }
    // Null-safe: two null values count as equal, and a null against a non-null counts as unequal.
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    if (arguments.containsKey("openedFromElreLia") != that.arguments.containsKey("openedFromElreLia")) {
      return false;
    }
    if (isOpenedFromElreLia() != that.isOpenedFromElreLia()) {
      return false;
    }
    if (arguments.containsKey("openedFromFeatures") != that.arguments.containsKey("openedFromFeatures")) {
      return false;
    }
    if (isOpenedFromFeatures() != that.isOpenedFromFeatures()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds nine values in the same order as equals, then the action id, multiplying by 31 at each
    // step, so the order matters. Booleans add 1 or 0 and nulls add 0, so with every optional key
    // absent, only nomenclatureData, receiptType and the action id change the result.
    result = 31 * result + ((getReceiptId() != null ? getReceiptId().hashCode() : 0));
    result = 31 * result + ((getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0));
    result = 31 * result + (isNavReceipts() ? 1 : 0);
    result = 31 * result + ((getDataMatrix() != null ? getDataMatrix().hashCode() : 0));
    result = 31 * result + ((getModifiersData() != null ? getModifiersData().hashCode() : 0));
    result = 31 * result + ((getRelateGoodsData() != null ? getRelateGoodsData().hashCode() : 0));
    result = 31 * result + ((getReceiptType() != null ? getReceiptType().hashCode() : 0));
    result = 31 * result + (isOpenedFromElreLia() ? 1 : 0);
    result = 31 * result + (isOpenedFromFeatures() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prints getter values, so an absent key and a key put as null look the same here.
    return "ActionCalretecFragmentToWeightFragment(actionId=" + getActionId() + "){"
        + "receiptId=" + getReceiptId()
        + ", nomenclatureData=" + getNomenclatureData()
        + ", navReceipts=" + isNavReceipts()
        + ", dataMatrix=" + getDataMatrix()
        + ", modifiersData=" + getModifiersData()
        + ", relateGoodsData=" + getRelateGoodsData()
        + ", receiptType=" + getReceiptType()
        + ", openedFromElreLia=" + isOpenedFromElreLia()
        + ", openedFromFeatures=" + isOpenedFromFeatures()
        + "}";
  }
}

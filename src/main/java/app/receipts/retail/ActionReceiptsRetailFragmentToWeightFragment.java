/*
 * Collects the arguments for the navigation action to the weight screen. NomenclatureData and
 * ReceiptType are required and set by the constructor. receiptId, navReceipts, dataMatrix,
 * modifiersData and relateGoodsData are optional and added through setters that return this for
 * chaining. getArguments turns the map into a Bundle and writes a default of null or false for
 * every optional key never stored, including openedFromElreLia and openedFromFeatures, which only
 * a direct put into argumentMap can set. The getters, equals, hashCode and toString read the same
 * map.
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

public final class ActionReceiptsRetailFragmentToWeightFragment implements NavDirections {
  /**
   * The getters and getArguments read this map at call time, so a setter call or direct put made
   * after construction shows up in the next Bundle.
   */
  public final HashMap argumentMap =  new HashMap();

  @SuppressWarnings("unchecked")
  public ActionReceiptsRetailFragmentToWeightFragment(
      @NonNull NomenclatureData nomenclatureData, @NonNull ReceiptType receiptType) {
    // Checking before the put keeps a null NomenclatureData out of the map, and the receiptType
    // check below does the same.
    if (nomenclatureData == null) {
      throw new IllegalArgumentException("Argument \"nomenclatureData\" is marked as non-null but was passed a null value.");
    }
    argumentMap.put("nomenclatureData", nomenclatureData);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    argumentMap.put("receiptType", receiptType);
  }

  /**
   * A null id still creates the key. equals treats that as different from never calling this, even
   * though the Bundle gets null under "receiptId" in both cases.
   */
  public ActionReceiptsRetailFragmentToWeightFragment setReceiptId(@Nullable Long receiptId) {
    argumentMap.put("receiptId", receiptId);
    return this;
  }

  /**
   * The parameter is a primitive, so the stored Boolean is never null and the unboxing cast in
   * getArguments always finds true or false from this path.
   */
  public ActionReceiptsRetailFragmentToWeightFragment setNavReceipts(boolean navReceipts) {
    argumentMap.put("navReceipts", navReceipts);
    return this;
  }

  /**
   * Like the two setters that follow, this stores the string as given, null included, and
   * getArguments passes it on with putString.
   */
  public ActionReceiptsRetailFragmentToWeightFragment setDataMatrix(@Nullable String dataMatrix) {
    argumentMap.put("dataMatrix", dataMatrix);
    return this;
  }

  public ActionReceiptsRetailFragmentToWeightFragment setModifiersData(@Nullable String modifiersData) {
    argumentMap.put("modifiersData", modifiersData);
    return this;
  }

  public ActionReceiptsRetailFragmentToWeightFragment setRelateGoodsData(@Nullable String relateGoodsData) {
    argumentMap.put("relateGoodsData", relateGoodsData);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Long is Serializable but not Parcelable. So an id set to a number goes through
    // putSerializable, while an id set to null takes the putParcelable branch with null.
    if (argumentMap.containsKey("receiptId")) {
      Long receiptId = (Long) argumentMap.get("receiptId");
      if (Parcelable.class.isAssignableFrom(Long.class) || receiptId == null) {
        __outBundle.putParcelable("receiptId", (Parcelable) Parcelable.class.cast(receiptId));
      } else if (Serializable.class.isAssignableFrom(Long.class)) {
        __outBundle.putSerializable("receiptId", (Serializable) Serializable.class.cast(receiptId));
      } else {
        throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // When the id was never set, null is still stored under the key, so the receiver sees
      // "receiptId" in every case.
      __outBundle.putSerializable("receiptId", null);
    }
    if (argumentMap.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) argumentMap.get("nomenclatureData");
      // The test is on the class: Parcelable, or a null value, goes to putParcelable; Serializable
      // goes to putSerializable; any other class throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __outBundle.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __outBundle.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (argumentMap.containsKey("navReceipts")) {
      boolean navReceipts = (Boolean) argumentMap.get("navReceipts");
      __outBundle.putBoolean("navReceipts", navReceipts);
    } else {
      // An absent flag defaults to false, which matches what getNavReceipts returns for a missing
      // key.
      __outBundle.putBoolean("navReceipts", false);
    }
    if (argumentMap.containsKey("dataMatrix")) {
      String dataMatrix = (String) argumentMap.get("dataMatrix");
      __outBundle.putString("dataMatrix", dataMatrix);
    } else {
      __outBundle.putString("dataMatrix", null);
    }
    if (argumentMap.containsKey("modifiersData")) {
      String modifiersData = (String) argumentMap.get("modifiersData");
      __outBundle.putString("modifiersData", modifiersData);
    } else {
      __outBundle.putString("modifiersData", null);
    }
    if (argumentMap.containsKey("relateGoodsData")) {
      String relateGoodsData = (String) argumentMap.get("relateGoodsData");
      __outBundle.putString("relateGoodsData", relateGoodsData);
    } else {
      __outBundle.putString("relateGoodsData", null);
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
    // This branch runs only after a direct put into argumentMap; otherwise false is written below.
    if (argumentMap.containsKey("openedFromElreLia")) {
      boolean openedFromElreLia = (Boolean) argumentMap.get("openedFromElreLia");
      __outBundle.putBoolean("openedFromElreLia", openedFromElreLia);
    } else {
      __outBundle.putBoolean("openedFromElreLia", false);
    }
    if (argumentMap.containsKey("openedFromFeatures")) {
      boolean openedFromFeatures = (Boolean) argumentMap.get("openedFromFeatures");
      __outBundle.putBoolean("openedFromFeatures", openedFromFeatures);
    } else {
      __outBundle.putBoolean("openedFromFeatures", false);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return com.melrinia.cashdesk.android.activity.R.id.action_receiptsRetailFragment_to_weightFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Long getReceiptId() {
    // Returns null both when the id was never set and when it was set to null; no other default is
    // supplied here.
    return (Long) argumentMap.get("receiptId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public NomenclatureData getNomenclatureData() {
    // Marked non-null because the constructor rejects null; only an edit to argumentMap could put
    // null here.
    return (NomenclatureData) argumentMap.get("nomenclatureData");
  }

  @SuppressWarnings("unchecked")
  public boolean getNavReceipts() {
    // Boolean.TRUE.equals gives false for a missing key instead of unboxing null, so the getter
    // and the Bundle default agree.
    return Boolean.TRUE.equals(argumentMap.get("navReceipts"));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDataMatrix() {
    return (String) argumentMap.get("dataMatrix");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getModifiersData() {
    return (String) argumentMap.get("modifiersData");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getRelateGoodsData() {
    return (String) argumentMap.get("relateGoodsData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) argumentMap.get("receiptType");
  }

  @SuppressWarnings("unchecked")
  public boolean getOpenedFromElreLia() {
    // This uses the same null-tolerant read as getNavReceipts, so with no entry it returns false.
    return Boolean.TRUE.equals(argumentMap.get("openedFromElreLia"));
  }

  @SuppressWarnings("unchecked")
  public boolean getOpenedFromFeatures() {
    return Boolean.TRUE.equals(argumentMap.get("openedFromFeatures"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionReceiptsRetailFragmentToWeightFragment that = (ActionReceiptsRetailFragmentToWeightFragment) object;
    // All nine arguments are compared as key presence then value, in the same order getArguments
    // writes them. The action id is implied by the class check.
    if (argumentMap.containsKey("receiptId") != that.argumentMap.containsKey("receiptId")) {
      return false;
    }
    if (getReceiptId() != null ? !getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
      return false;
    }
    if (argumentMap.containsKey("nomenclatureData") != that.argumentMap.containsKey("nomenclatureData")) {
      return false;
    }
    if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
      return false;
    }
    // For example, an instance with setNavReceipts(false) and one that never set the flag both
    // return false from the getter. This presence check still makes them unequal.
    if (argumentMap.containsKey("navReceipts") != that.argumentMap.containsKey("navReceipts")) {
      return false;
    }
    if (getNavReceipts() != that.getNavReceipts()) {
      return false;
    }
    if (argumentMap.containsKey("dataMatrix") != that.argumentMap.containsKey("dataMatrix")) {
      return false;
    }
    if (getDataMatrix() != null ? !getDataMatrix().equals(that.getDataMatrix()) : that.getDataMatrix() != null) {
      return false;
    }
    if (argumentMap.containsKey("modifiersData") != that.argumentMap.containsKey("modifiersData")) {
      return false;
    }
    if (getModifiersData() != null ? !getModifiersData().equals(that.getModifiersData()) : that.getModifiersData() != null) {
      return false;
    }
    if (argumentMap.containsKey("relateGoodsData") != that.argumentMap.containsKey("relateGoodsData")) {
      return false;
    }
    if (getRelateGoodsData() != null ? !getRelateGoodsData().equals(that.getRelateGoodsData()) : that.getRelateGoodsData() != null) {
      return false;
    }
    if (argumentMap.containsKey("receiptType") != that.argumentMap.containsKey("receiptType")) {
      return false;
    }
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    if (argumentMap.containsKey("openedFromElreLia") != that.argumentMap.containsKey("openedFromElreLia")) {
      return false;
    }
    if (getOpenedFromElreLia() != that.getOpenedFromElreLia()) {
      return false;
    }
    if (argumentMap.containsKey("openedFromFeatures") != that.argumentMap.containsKey("openedFromFeatures")) {
      return false;
    }
    if (getOpenedFromFeatures() != that.getOpenedFromFeatures()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only values feed the hash, so instances that equals separates by key presence alone share a
    // hash, which the equals and hashCode contract allows.
    result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    // Each flag adds 1 when true and 0 when false. With navReceipts true, this step is 31*result +
    // 1.
    result = 31 * result + (getNavReceipts() ? 1 : 0);
    result = 31 * result + (getDataMatrix() != null ? getDataMatrix().hashCode() : 0);
    result = 31 * result + (getModifiersData() != null ? getModifiersData().hashCode() : 0);
    result = 31 * result + (getRelateGoodsData() != null ? getRelateGoodsData().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + (getOpenedFromElreLia() ? 1 : 0);
    result = 31 * result + (getOpenedFromFeatures() ? 1 : 0);
    // The action id is the last term and is the same for every instance of this class.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prints getter results, so an unset flag shows false and an unset string shows null, the same
    // as a key stored with null.
    return "ActionReceiptsRetailFragmentToWeightFragment(actionId="  + getActionId() + "){"
        + "receiptId=" + getReceiptId()
        + ", nomenclatureData=" + getNomenclatureData()
        + ", navReceipts=" + getNavReceipts()
        + ", dataMatrix=" + getDataMatrix()
        + ", modifiersData=" + getModifiersData()
        + ", relateGoodsData=" + getRelateGoodsData()
        + ", receiptType=" + getReceiptType()
        + ", openedFromElreLia=" + getOpenedFromElreLia()
        + ", openedFromFeatures=" + getOpenedFromFeatures()
        + "}";
  }
}

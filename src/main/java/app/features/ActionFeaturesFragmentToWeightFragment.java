/*
 * Describes one navigation action to a weight screen and the arguments it carries, kept in a
 * single map keyed by argument name. The constructor requires a nomenclature entry and a receipt
 * type, setOpenedFromFeatures is the only setter, and every other key is read back with a null or
 * false default. getArguments turns the map into a Bundle for the navigation library, choosing
 * Parcelable or Serializable storage for each object argument and writing defaults for keys that
 * were never put. The getters, equals, hashCode and toString all read the same map, so a value put
 * into it shows up in each of them.
 */
package app.features;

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

public final class ActionFeaturesFragmentToWeightFragment implements NavDirections {
  /**
   * Holds only the keys that were put: the two constructor keys from construction on, plus
   * "openedFromFeatures" once its setter runs; the getters report any other key as null or false.
   */
  public final HashMap arguments = new HashMap();

  public ActionFeaturesFragmentToWeightFragment(@NonNull NomenclatureData nomenclatureData,
      @NonNull ReceiptType receiptType) {
    // The @NonNull annotation is not checked at runtime, so the check happens here; each key is
    // put right after its own check, so the first null aborts construction.
    if (nomenclatureData == null) {
      throw new IllegalArgumentException("Argument \"nomenclatureData\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("nomenclatureData", nomenclatureData);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Nothing in this class puts "receiptId", so unless the public map is edited, the else branch
    // runs and stores a null Serializable, which a reader of the Bundle sees as null.
    if (arguments.containsKey("receiptId")) {
      Long receiptId = (Long) arguments.get("receiptId");
      // The class test picks the storage kind. Long is Serializable but not Parcelable, so a
      // present non-null value goes through putSerializable, while a null value takes the
      // Parcelable branch and is stored as null.
      if (Parcelable.class.isAssignableFrom(Long.class) || receiptId == null) {
        __result.putParcelable("receiptId", (Parcelable) Parcelable.class.cast(receiptId));
      } else if (Serializable.class.isAssignableFrom(Long.class)) {
        __result.putSerializable("receiptId", (Serializable) Serializable.class.cast(receiptId));
      } else {
        throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("receiptId", null);
    }
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      // The same choice is made for the nomenclature data, from whether its class implements
      // Parcelable or Serializable; the exception fires only for a non-null value whose class
      // implements neither.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __result.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __result.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("navReceipts")) {
      // An unboxing cast: a value put under this key that is not a Boolean throws
      // ClassCastException here. When the key is absent, the else branch writes false.
      boolean navReceipts = (boolean) arguments.get("navReceipts");
      __result.putBoolean("navReceipts", navReceipts);
    } else {
      __result.putBoolean("navReceipts", false);
    }
    // String arguments get a null entry rather than being left out, so the Bundle holds every one
    // of these keys.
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
    if (arguments.containsKey("receiptType")) {
      // The constructor rejects null here, so the branch depends only on the class: Parcelable if
      // ReceiptType implements it, otherwise Serializable (any enum type, for example, is
      // Serializable).
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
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
    // This is the one flag with a setter; if setOpenedFromFeatures was never called, the Bundle
    // gets false.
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
    // This is the resource id of the navigation action that a NavController follows when given
    // this object.
    return R.id.action_featuresFragment_to_weightFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Long getReceiptId() {
    // Returns null when the key is absent, which holds for every instance built only through this
    // class.
    return (Long) arguments.get("receiptId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public NomenclatureData getNomenclatureData() {
    // Unchecked cast; the constructor stored a non-null value under this key, so the result is
    // non-null unless the public map was edited.
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  /**
   * The key is never set by the constructor, so a fresh instance returns the default false, the
   * same default getArguments writes; equals, hashCode and toString all call it.
   */
  @SuppressWarnings("unchecked")
  public boolean isNavReceipts() {
    return Boolean.TRUE.equals(arguments.get("navReceipts"));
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

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  /**
   * Same as isNavReceipts: this returns false unless openedFromElreLia has been put into the map.
   */
  @SuppressWarnings("unchecked")
  public boolean isOpenedFromElreLia() {
    return Boolean.TRUE.equals(arguments.get("openedFromElreLia"));
  }

  @NonNull
  public ActionFeaturesFragmentToWeightFragment setOpenedFromFeatures(boolean openedFromFeatures) {
    // The setter boxes the flag into the map and returns this, so it can be chained, e.g. new
    // ActionFeaturesFragmentToWeightFragment(data, type).setOpenedFromFeatures(true).
    this.arguments.put("openedFromFeatures", openedFromFeatures);
    return this;
  }

  @SuppressWarnings("unchecked")
  public boolean isOpenedFromFeatures() {
    // Boolean.TRUE.equals gives false both for a missing key and for a stored false, so a fresh
    // instance and one after setOpenedFromFeatures(false) both return false.
    return Boolean.TRUE.equals(arguments.get("openedFromFeatures"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionFeaturesFragmentToWeightFragment that = (ActionFeaturesFragmentToWeightFragment) object;
    // Each argument is compared in two steps, first key presence and then a null-safe value
    // equality; the first difference returns false at once.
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
    // Reached only when both sides hold the key or both lack it; when both lack it, the boolean
    // getter returns false.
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
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    if (arguments.containsKey("openedFromElreLia") != that.arguments.containsKey("openedFromElreLia")) {
      return false;
    }
    if (isOpenedFromElreLia() != that.isOpenedFromElreLia()) {
      return false;
    }
    // Presence matters here: an instance after setOpenedFromFeatures(false) is not equal to a
    // fresh one, although both report false.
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
    result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    // Booleans add 1 or 0 at each step. Key presence is not hashed, so two instances that differ
    // only in holding a false-valued key share a hash while equals separates them; equal instances
    // still always hash alike.
    result = 31 * result + (isNavReceipts() ? 1 : 0);
    result = 31 * result + (getDataMatrix() != null ? getDataMatrix().hashCode() : 0);
    result = 31 * result + (getModifiersData() != null ? getModifiersData().hashCode() : 0);
    result = 31 * result + (getRelateGoodsData() != null ? getRelateGoodsData().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + (isOpenedFromElreLia() ? 1 : 0);
    result = 31 * result + (isOpenedFromFeatures() ? 1 : 0);
    // The action id is folded in last, after the nine argument terms in fixed order.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so absent keys print as null or false rather than being left out.
    return "ActionFeaturesFragmentToWeightFragment(actionId=" + getActionId() + "){"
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

/*
 * Carries the arguments for the navigation action from the scan screen to the weight screen. The
 * constructor stores the two required values, nomenclatureData and receiptType; every other key is
 * read from the same map only if present. getArguments turns the map into a Bundle, choosing
 * putParcelable or putSerializable by class type and writing null or false for each absent
 * optional key. The getters, equals, hashCode and toString all read that one map, so absent keys
 * show as null or false there too.
 */
package app.nomenclature.scan;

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
 *  Navigation from the calretec scan screen to the weight fragment
 */
public final class ActionCalretecScanToWeight implements NavDirections {
  /**
   * Raw map from argument name to value. Entries are put only by the constructor here, so the
   * getters cast on read and an absent key yields null from get().
   */
  public final HashMap arguments = new HashMap();

  // Constructor accepts a nomenclatureData object and receiptType, used to navigate to the weight fragment
  public ActionCalretecScanToWeight(@NonNull NomenclatureData nomenclatureData,
      @NonNull ReceiptType receiptType) {
    // Annotations are not enforced at run time; this explicit check rejects null with
    // IllegalArgumentException before anything is stored for the key.
    if (nomenclatureData == null) {
      throw new IllegalArgumentException("Argument \"nomenclatureData\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("nomenclatureData", nomenclatureData);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    // Built fresh on each call. The map is only read, so repeated calls on an unchanged map give
    // bundles with the same contents.
    Bundle __result = new Bundle();
    // Adds receiptId if provided
    if (arguments.containsKey("receiptId")) {
      Long receiptId = (Long) arguments.get("receiptId");
      // Long does not implement Parcelable, so the first test is false and only a null value takes
      // the putParcelable branch. Trace: receiptId 42 goes to putSerializable as a Long; a key
      // stored with null is put as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(Long.class) || receiptId == null) {
        __result.putParcelable("receiptId", (Parcelable) Parcelable.class.cast(receiptId));
      } else if (Serializable.class.isAssignableFrom(Long.class)) {
        __result.putSerializable("receiptId", (Serializable) Serializable.class.cast(receiptId));
      } else {
        throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no receiptId set, the key is still written with a null value, so the destination
      // reads a missing id as null.
      __result.putSerializable("receiptId", null);
    }
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      // Which branch runs depends on whether NomenclatureData implements Parcelable or
      // Serializable; the constructor has stored a non-null value under this key.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __result.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __result.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Adds navReceipts with default false
    if (arguments.containsKey("navReceipts")) {
      // The cast unboxes the stored Boolean, so a value under this key must be a non-null Boolean
      // or this line throws.
      boolean navReceipts = (boolean) arguments.get("navReceipts");
      __result.putBoolean("navReceipts", navReceipts);
    } else {
      __result.putBoolean("navReceipts", false);
    }
    // Adds dataMatrix if provided
    if (arguments.containsKey("dataMatrix")) {
      String dataMatrix = (String) arguments.get("dataMatrix");
      __result.putString("dataMatrix", dataMatrix);
    } else {
      // As with modifiersData and relateGoodsData below, an absent string is written as an
      // explicit null, so the key exists in the bundle either way.
      __result.putString("dataMatrix", null);
    }
    // Adds modifiersData if provided
    if (arguments.containsKey("modifiersData")) {
      String modifiersData = (String) arguments.get("modifiersData");
      __result.putString("modifiersData", modifiersData);
    } else {
      __result.putString("modifiersData", null);
    }
    // Adds relateGoodsData if provided
    if (arguments.containsKey("relateGoodsData")) {
      String relateGoodsData = (String) arguments.get("relateGoodsData");
      __result.putString("relateGoodsData", relateGoodsData);
    } else {
      __result.putString("relateGoodsData", null);
    }
    // Adds receiptType argument
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // Same choice as for nomenclatureData, decided by the type of ReceiptType; the constructor
      // has stored a non-null value here.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Adds openedFromElreLia, default false
    if (arguments.containsKey("openedFromElreLia")) {
      // Same unboxing rule as navReceipts: a stored value must be a non-null Boolean.
      boolean openedFromElreLia = (boolean) arguments.get("openedFromElreLia");
      __result.putBoolean("openedFromElreLia", openedFromElreLia);
    } else {
      __result.putBoolean("openedFromElreLia", false);
    }
    // Adds openedFromFeatures, default false
    if (arguments.containsKey("openedFromFeatures")) {
      boolean openedFromFeatures = (boolean) arguments.get("openedFromFeatures");
      __result.putBoolean("openedFromFeatures", openedFromFeatures);
    } else {
      __result.putBoolean("openedFromFeatures", false);
    }
    // Holds seven keys whatever was set, plus nomenclatureData and receiptType when they are
    // present in the map.
    return __result;
  }

  /**
   * Returns the action ID for navigation.
   */
  @Override
  public int getActionId() {
    return R.id.action_calretecScanFragment_to_weightFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Long getReceiptId() {
    // Null when the key is absent, matching the null that getArguments writes in that case.
    return (Long) arguments.get("receiptId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public NomenclatureData getNomenclatureData() {
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @SuppressWarnings("unchecked")
  public boolean isNavReceipts() {
    // No key is ever stored for this flag here, so it reads false, as getArguments() writes it.
    return Boolean.TRUE.equals(arguments.get("navReceipts"));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDataMatrix() {
    // Null both when absent and when stored as null; equals tells those two cases apart by also
    // checking key presence.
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
    // Set by the constructor, so non-null like getNomenclatureData.
    return (ReceiptType) arguments.get("receiptType");
  }

  @SuppressWarnings("unchecked")
  public boolean isOpenedFromElreLia() {
    // As isNavReceipts: the key is never stored, so it reads false.
    return Boolean.TRUE.equals(arguments.get("openedFromElreLia"));
  }

  @SuppressWarnings("unchecked")
  public boolean isOpenedFromFeatures() {
    // The same: the key is never stored, so it reads false.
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
    ActionCalretecScanToWeight that = (ActionCalretecScanToWeight) object;
    // Each argument is compared in two steps: key presence first, then value. So an absent key and
    // a key stored with null make two objects unequal, even though the getter returns null for
    // both.
    if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
      return false;
    }
    // Null-safe comparison: two nulls match, a null against a non-null does not, otherwise
    // Long.equals decides.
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
    // Calls the getter; with the key absent on both sides both read false.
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
    // Standard 31-multiplier hash over each value, with absent keys counting as 0 or false. Trace
    // with no receiptId: 31*1 + 0 = 31, then 31*31 + h(nomenclatureData) = 961 + h, and so on
    // through the action id. Key presence is not hashed, so objects that differ only in presence
    // may collide, which the equals contract allows.
    int result = 1;
    result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    // An absent key counts as false, as in isNavReceipts.
    result = 31 * result + (isNavReceipts() ? 1 : 0);
    result = 31 * result + (getDataMatrix() != null ? getDataMatrix().hashCode() : 0);
    result = 31 * result + (getModifiersData() != null ? getModifiersData().hashCode() : 0);
    result = 31 * result + (getRelateGoodsData() != null ? getRelateGoodsData().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + (isOpenedFromElreLia() ? 1 : 0);
    result = 31 * result + (isOpenedFromFeatures() ? 1 : 0);
    // The action id is the same for every instance, so this term shifts all hashes alike and does
    // not separate instances.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so absent strings print as null and absent flags as false; the
    // prefix names the scan and weight fragments, not this class.
    return "ActionCalretecScanFragmentToWeightFragment(actionId=" + getActionId() + "){"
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

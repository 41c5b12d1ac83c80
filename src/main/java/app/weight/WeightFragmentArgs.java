/*
 * Parses and holds the arguments the weight screen receives. fromBundle validates a Bundle and
 * fills the arguments map with every key, using defaults for optional ones and failing on missing
 * or null required values. The typed getters then read from that map. equals, hashCode and
 * toString go through the getters, and equals compares both key presence and values.
 */
package app.weight;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class WeightFragmentArgs implements NavArgs {
  /**
   * In the shown code this map is filled only by fromBundle, which puts all nine keys. An instance
   * from the no-arg constructor has an empty map, and its boolean getters then throw
   * NullPointerException when unboxing.
   */
  public final HashMap arguments = new HashMap();

  public WeightFragmentArgs() {
  }

  /**
   * Returns a new object on each call. It throws IllegalArgumentException for a missing or null
   * required argument and UnsupportedOperationException for an unsupported argument type.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static WeightFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WeightFragmentArgs __result = new WeightFragmentArgs();
    // Set before any read, so Parcelable or Serializable values are rebuilt with this class's
    // class loader.
    bundle.setClassLoader(WeightFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("receiptId")) {
      // Long implements Serializable, so this condition holds and the value is stored. A value of
      // another type under receiptId fails the cast with ClassCastException, and an absent key
      // stores null.
      if (Parcelable.class.isAssignableFrom(Long.class) || Serializable.class.isAssignableFrom(Long.class)) {
        __result.arguments.put("receiptId", (Long) bundle.get("receiptId"));
      } else {
        throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("receiptId", null);
    }
    // Required arguments: a missing key and a null value both throw IllegalArgumentException, so
    // every object returned here has non-null nomenclatureData and receiptType.
    if (!bundle.containsKey("nomenclatureData")) {
      throw new IllegalArgumentException("Required argument \"nomenclatureData\" is missing and does not have an android:defaultValue");
    }
    // The type check runs before the value is read and throws only if NomenclatureData implements
    // neither interface.
    if (!Parcelable.class.isAssignableFrom(NomenclatureData.class) && !Serializable.class.isAssignableFrom(NomenclatureData.class)) {
      throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    NomenclatureData nomenclatureData;
    nomenclatureData = (NomenclatureData) bundle.get("nomenclatureData");
    if (nomenclatureData == null) {
      throw new IllegalArgumentException("Argument \"nomenclatureData\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("nomenclatureData", nomenclatureData);
    if (bundle.containsKey("navReceipts")) {
      // Bundle.getBoolean returns false when the stored value is not a boolean, so a present but
      // mistyped key reads the same as an absent one.
      __result.arguments.put("navReceipts", bundle.getBoolean("navReceipts"));
    } else {
      __result.arguments.put("navReceipts", false);
    }
    if (bundle.containsKey("dataMatrix")) {
      // Optional strings default to null, so callers of the string getters must handle null both
      // for an absent key and for a key stored as null.
      __result.arguments.put("dataMatrix", bundle.getString("dataMatrix"));
    } else {
      __result.arguments.put("dataMatrix", null);
    }
    if (bundle.containsKey("modifiersData")) {
      __result.arguments.put("modifiersData", bundle.getString("modifiersData"));
    } else {
      __result.arguments.put("modifiersData", null);
    }
    if (bundle.containsKey("relateGoodsData")) {
      __result.arguments.put("relateGoodsData", bundle.getString("relateGoodsData"));
    } else {
      __result.arguments.put("relateGoodsData", null);
    }
    // Required keys are checked in the order they are read, so a Bundle missing both reports
    // nomenclatureData first.
    if (!bundle.containsKey("receiptType")) {
      throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
    }
    if (!Parcelable.class.isAssignableFrom(ReceiptType.class) && !Serializable.class.isAssignableFrom(ReceiptType.class)) {
      throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    ReceiptType receiptType;
    // A value of another type under this key fails the cast with ClassCastException before the
    // null check is reached.
    receiptType = (ReceiptType) bundle.get("receiptType");
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("receiptType", receiptType);
    if (bundle.containsKey("openedFromElreLia")) {
      __result.arguments.put("openedFromElreLia", bundle.getBoolean("openedFromElreLia"));
    } else {
      __result.arguments.put("openedFromElreLia", false);
    }
    if (bundle.containsKey("openedFromFeatures")) {
      __result.arguments.put("openedFromFeatures", bundle.getBoolean("openedFromFeatures"));
    } else {
      __result.arguments.put("openedFromFeatures", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final Long getReceiptId() {
    return (Long) arguments.get("receiptId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final NomenclatureData getNomenclatureData() {
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @SuppressWarnings("unchecked")
  public final boolean getNavReceipts() {
    // Unboxes the stored Boolean, which fromBundle always stores, defaulting to false.
    return (boolean) arguments.get("navReceipts");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getDataMatrix() {
    return (String) arguments.get("dataMatrix");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getModifiersData() {
    return (String) arguments.get("modifiersData");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getRelateGoodsData() {
    return (String) arguments.get("relateGoodsData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @SuppressWarnings("unchecked")
  public final boolean getOpenedFromElreLia() {
    // openedFromElreLia and openedFromFeatures are separate flags, each defaulting to false on its
    // own, so any combination of the two can arrive.
    return (boolean) arguments.get("openedFromElreLia");
  }

  @SuppressWarnings("unchecked")
  public final boolean getOpenedFromFeatures() {
    return (boolean) arguments.get("openedFromFeatures");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WeightFragmentArgs that = (WeightFragmentArgs) object;
    // Each argument is compared first on key presence and then on value; for objects from
    // fromBundle every key is present, so only the values decide.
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
    if (getNavReceipts() != that.getNavReceipts()) {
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
    if (getOpenedFromElreLia() != that.getOpenedFromElreLia()) {
      return false;
    }
    if (arguments.containsKey("openedFromFeatures") != that.arguments.containsKey("openedFromFeatures")) {
      return false;
    }
    if (getOpenedFromFeatures() != that.getOpenedFromFeatures()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Booleans add 1 or 0. For example, a null receiptId, a nomenclatureData with hash h and
    // navReceipts true give 31 * (31 * (31 + 0) + h) + 1 = 29792 + 31h after the first three
    // steps.
    result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    result = 31 * result + (getNavReceipts() ? 1 : 0);
    result = 31 * result + (getDataMatrix() != null ? getDataMatrix().hashCode() : 0);
    result = 31 * result + (getModifiersData() != null ? getModifiersData().hashCode() : 0);
    result = 31 * result + (getRelateGoodsData() != null ? getRelateGoodsData().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + (getOpenedFromElreLia() ? 1 : 0);
    result = 31 * result + (getOpenedFromFeatures() ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints values exactly as the getters return them, so defaults show as false and null.
    return "WeightFragmentArgs{"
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

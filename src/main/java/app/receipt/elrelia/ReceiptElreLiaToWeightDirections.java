/*
 * Carries the arguments for the navigation action named by getActionId and packs them into a
 * Bundle. Of the shown methods, only the constructor stores values, and it stores just
 * nomenclatureData and receiptType. The other keys appear only if they are written directly into
 * the public arguments map. getArguments writes defaults for unset keys: null for the strings and
 * receiptId, and false for the three flags. equals compares key presence and value for each
 * argument, while hashCode folds in values only.
 */
package app.receipt.elrelia;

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

public final class ReceiptElreLiaToWeightDirections implements NavDirections {
  /**
   * Keys missing from this map count as unset, and the getters return null or false for them.
   * equals treats an unset key and a key explicitly set to null as different.
   */
  public final HashMap arguments = new HashMap  ();

  /**
   * nomenclatureData is stored without any check, and a null receiptType throws only after
   * nomenclatureData has already been put.
   */
  public ReceiptElreLiaToWeightDirections(NomenclatureData nomenclatureData, ReceiptType receiptType) {
    arguments.put("nomenclatureData", nomenclatureData);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    arguments.put("receiptType", receiptType);
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public final String getDataMatrix() {
    // Returns null both when the key is unset and when it was set to null; the same holds for the
    // other string getters.
    return (String) arguments.get("dataMatrix");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public final String getModifiersData() {
    return (String) arguments.get("modifiersData");
  }

  /**
   * An unset key reads false, as getArguments writes it; the same holds for the other flag
   * getters.
   */
  @SuppressWarnings("unchecked")
  public final boolean getNavReceipts() {
    return Boolean.TRUE.equals(arguments.get("navReceipts"));
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public final NomenclatureData getNomenclatureData() {
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @SuppressWarnings("unchecked")
  public final boolean getOpenedFromFeatures() {
    return Boolean.TRUE.equals(arguments.get("openedFromFeatures"));
  }

  @SuppressWarnings("unchecked")
  public final boolean getOpenedFromElreLia() {
    return Boolean.TRUE.equals(arguments.get("openedFromElreLia"));
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public final Long getReceiptId() {
    // Returns null when the key is unset; a non-Long value under this key would throw
    // ClassCastException here.
    return (Long) arguments.get("receiptId");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public final ReceiptType getReceiptType() {
    // Always present and non-null, since the constructor rejects null.
    return (ReceiptType) arguments.get("receiptType");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public final String getRelateGoodsData() {
    return (String) arguments.get("relateGoodsData");
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiptId")) {
      Long receiptId = (Long) arguments.get("receiptId");
      // Long is Serializable but not Parcelable, so a receiptId set to 42 fails the first test and
      // is written with putSerializable, while a null passes through putParcelable.
      if (Parcelable.class.isAssignableFrom(Long.class) || receiptId == null) {
        __result.putParcelable("receiptId", (Parcelable) Parcelable.class.cast(receiptId));
      } else if (Serializable.class.isAssignableFrom(Long.class)) {
        __result.putSerializable("receiptId", (Serializable) Serializable.class.cast(receiptId));
      } else {
        throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An unset receiptId is still written, as null, so the key is always in the Bundle.
      __result.putSerializable("receiptId", null);
    }
    // There is no else branch because the constructor always stores nomenclatureData.
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        // A null value goes through putParcelable because casting null succeeds. A non-null value
        // is stored through whichever interface NomenclatureData implements, and if it implements
        // neither, this throws UnsupportedOperationException.
        __result.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __result.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("navReceipts")) {
      // The unboxing cast throws if the key holds null or a non-Boolean, whereas getNavReceipts
      // would read such a value as false; the other two flags behave the same way.
      boolean navReceipts = (boolean) arguments.get("navReceipts");
      __result.putBoolean("navReceipts", navReceipts);
    } else {
      // Unset flags are written as false, which matches what the getter reports.
      __result.putBoolean("navReceipts", false);
    }
    if (arguments.containsKey("dataMatrix")) {
      String dataMatrix = (String) arguments.get("dataMatrix");
      __result.putString("dataMatrix", dataMatrix);
    } else {
      // Unset strings are written as explicit nulls, here and for modifiersData and
      // relateGoodsData.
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
    // Always present after construction, so there is no default branch.
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        // Follows the same branch rule as nomenclatureData, except that null cannot occur here
        // because the constructor refuses it.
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
    if (arguments.containsKey("openedFromFeatures")) {
      boolean openedFromFeatures = (boolean) arguments.get("openedFromFeatures");
      __result.putBoolean("openedFromFeatures", openedFromFeatures);
    } else {
      __result.putBoolean("openedFromFeatures", false);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    // Returns the same constant for every instance, which makes the final check in equals always
    // pass.
    return R.id.action_receiptElreLiaBarcodeFragment_to_weightFragment;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptElreLiaToWeightDirections that = (ReceiptElreLiaToWeightDirections) object;
    // Each argument is compared first by whether its key exists and then by its value, so a
    // receiptId put as null differs from a receiptId never put.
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
    // Primitive comparison; with the key absent in both objects both read false, as with every
    // flag below.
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
    // openedFromElreLia and openedFromFeatures follow the same presence-then-value rule as
    // navReceipts.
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
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds in the values in field order as 31 * result + hash, starting from 1 and using 0 for
    // null. Key presence is left out, so instances that differ only in an unset versus null key
    // share a hash while not being equal.
    int result = 1;
    result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    // An unset flag counts as false here too.
    result = 31 * result + (getNavReceipts() ? 1 : 0);
    result = 31 * result + (getDataMatrix() != null ? getDataMatrix().hashCode() : 0);
    result = 31 * result + (getModifiersData() != null ? getModifiersData().hashCode() : 0);
    result = 31 * result + (getRelateGoodsData() != null ? getRelateGoodsData().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    // Each flag adds 1 or 0. For example, with only openedFromFeatures true, these two steps add 0
    // and then 1 before the action id is folded in.
    result = 31 * result + (getOpenedFromElreLia() ? 1 : 0);
    result = 31 * result + (getOpenedFromFeatures() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // Unset arguments print as null, or as false for the flags.
    return "ActionReceiptElreLiaBarcodeFragmentToWeightFragment(actionId=" + getActionId() + "){"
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

/*
 * Carries the arguments for the navigation action named by getActionId and packs them into a
 * Bundle. The constructor stores data and a required receiptType, while nomenclatureData and
 * relatedGoodsCount are optional and are set through chained setters. getArguments, equals,
 * hashCode and toString all read the same arguments map. In that map a missing key means never
 * set, and a key holding null means set to null.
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

public final class ReceiptElreLiaToRelatedGoodsDirections implements NavDirections {
  /**
   * Raw map from argument name to value; containsKey tells an unset argument from one explicitly
   * set to null, and both getArguments and equals rely on that.
   */
  public final HashMap arguments = new HashMap  ();

  public ReceiptElreLiaToRelatedGoodsDirections(String data, ReceiptType receiptType) {
    arguments.put("data", data);
    // The null check runs after data is stored, so data may be null while receiptType may not.
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    arguments.put("receiptType", receiptType);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public final String getData() {
    // The key is never absent, since the constructor always stores data, but its value may be
    // null.
    return (String) arguments.get("data");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public final ReceiptElreLiaToRelatedGoodsDirections setNomenclatureData(@Nullable NomenclatureData nomenclatureData) {
    this.arguments.put("nomenclatureData", nomenclatureData);
    return this;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public final NomenclatureData getNomenclatureData() {
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public final ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public final ReceiptElreLiaToRelatedGoodsDirections setRelatedGoodsCount(@Nullable String relatedGoodsCount) {
    this.arguments.put("relatedGoodsCount", relatedGoodsCount);
    return this;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public final String getRelatedGoodsCount() {
    return (String) arguments.get("relatedGoodsCount");
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor always puts data, so this branch always runs.
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __result.putString("data", data);
    }
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      // A null value takes the Parcelable branch whatever the class is, because casting null
      // always succeeds. A non-null value is stored according to the interfaces its class
      // implements, and a class with neither interface fails here with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __result.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __result.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An unset value is still written, as null, so the key always exists in the Bundle;
      // relatedGoodsCount below is handled the same way.
      __result.putSerializable("nomenclatureData", null);
    }
    if (arguments.containsKey("relatedGoodsCount")) {
      String relatedGoodsCount = (String) arguments.get("relatedGoodsCount");
      __result.putString("relatedGoodsCount", relatedGoodsCount);
    } else {
      __result.putString("relatedGoodsCount", null);
    }
    // There is no else branch because receiptType is always present after construction.
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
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
    return R.id.action_receiptElreLiaBarcodeFragment_to_relatedGoodsFragment;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptElreLiaToRelatedGoodsDirections that = (ReceiptElreLiaToRelatedGoodsDirections) object;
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
    // If relatedGoodsCount is set to null on one side and never set on the other, the values
    // match, but this presence check makes the two instances unequal.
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
    // getActionId returns one constant, so two instances never differ here.
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and folds in each value as 31 * result + hash, with null counting as 0. Key
    // presence is not hashed, which still gives equal instances equal hashes, since equal
    // instances have equal values.
    int result = 1;
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    result = 31 * result + (getRelatedGoodsCount() != null ? getRelatedGoodsCount().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // Unset arguments print as null.
    return "ActionReceiptElreLiaBarcodeFragmentToRelatedGoodsFragment(actionId=" + getActionId() + "){"
        + "data=" + getData()
        + ", nomenclatureData=" + getNomenclatureData()
        + ", relatedGoodsCount=" + getRelatedGoodsCount()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}

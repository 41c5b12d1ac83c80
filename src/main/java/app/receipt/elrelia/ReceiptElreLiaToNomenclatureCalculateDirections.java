/*
 * Carries the arguments for the navigation action to the nomenclature calculate screen: a long id,
 * a String name, two BigDecimal values named factor and minimumValue, and a ReceiptType. The
 * constructor null-checks every object argument and puts all five into the arguments map.
 * getArguments copies each value into a Bundle with the matching put method, and the getters feed
 * equals, hashCode and toString.
 */
package app.receipt.elrelia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public final class ReceiptElreLiaToNomenclatureCalculateDirections implements NavDirections {
  /**
   * The map is public and untyped, and the getters cast values back by key. A value of another
   * type put under a known key therefore fails at the cast.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ReceiptElreLiaToNomenclatureCalculateDirections(long nomenclatureId, @NonNull String name,
      @NonNull BigDecimal factor, @NonNull BigDecimal minimumValue,
      @NonNull ReceiptType receiptType) {
    // The long is autoboxed to a Long here and unboxed again by the casts in getArguments and
    // getNomenclatureId.
    this.arguments.put("nomenclatureId", nomenclatureId);
    // A null in any object argument throws IllegalArgumentException naming that argument, so no
    // instance is created.
    if (name == null) {
      throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("name", name);
    if (factor == null) {
      throw new IllegalArgumentException("Argument \"factor\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("factor", factor);
    if (minimumValue == null) {
      throw new IllegalArgumentException("Argument \"minimumValue\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("minimumValue", minimumValue);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each key is written only if it is present in the map. The constructor puts all five, so a
    // freshly built direction yields all five in the Bundle.
    if (arguments.containsKey("nomenclatureId")) {
      long nomenclatureId = (long) arguments.get("nomenclatureId");
      __result.putLong("nomenclatureId", nomenclatureId);
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    if (arguments.containsKey("factor")) {
      BigDecimal factor = (BigDecimal) arguments.get("factor");
      // java.math.BigDecimal implements Serializable but not Parcelable, so a non-null factor goes
      // through putSerializable. The same holds for minimumValue below.
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || factor == null) {
        __result.putParcelable("factor", Parcelable.class.cast(factor));
      } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
        __result.putSerializable("factor", Serializable.class.cast(factor));
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("minimumValue")) {
      BigDecimal minimumValue = (BigDecimal) arguments.get("minimumValue");
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || minimumValue == null) {
        __result.putParcelable("minimumValue", Parcelable.class.cast(minimumValue));
      } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
        __result.putSerializable("minimumValue", Serializable.class.cast(minimumValue));
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // For ReceiptType the branch depends on which interface that type implements. A non-null
      // value of a type that is neither Parcelable nor Serializable throws
      // UnsupportedOperationException.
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
  public int getActionId() {
    return R.id.action_receiptElreLiaBarcodeFragment_to_nomenclatureCalculateFragment;
  }

  @SuppressWarnings("unchecked")
  public long getNomenclatureId() {
    // Casting the stored Long to long unboxes it. The constructor stores a value under this key,
    // so the read finds it.
    return (long) arguments.get("nomenclatureId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getName() {
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BigDecimal getFactor() {
    return (BigDecimal) arguments.get("factor");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BigDecimal getMinimumValue() {
    return (BigDecimal) arguments.get("minimumValue");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
      ReceiptElreLiaToNomenclatureCalculateDirections that = (ReceiptElreLiaToNomenclatureCalculateDirections) object;
      if (arguments.containsKey("nomenclatureId") != that.arguments.containsKey("nomenclatureId")) {
        return false;
      }
      // The id is a primitive, so it is compared with != rather than with equals.
      if (getNomenclatureId() != that.getNomenclatureId()) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("factor") != that.arguments.containsKey("factor")) {
        return false;
      }
      // BigDecimal.equals also compares scale, so a factor of 1.0 differs from 1.00 and the two
      // directions are unequal. BigDecimal.compareTo, by contrast, treats those two values as
      // equal.
      if (getFactor() != null ? !getFactor().equals(that.getFactor()) : that.getFactor() != null) {
        return false;
      }
      if (arguments.containsKey("minimumValue") != that.arguments.containsKey("minimumValue")) {
        return false;
      }
      if (getMinimumValue() != null ? !getMinimumValue().equals(that.getMinimumValue()) : that.getMinimumValue() != null) {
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
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half, as Long.hashCode
    // does. Example: id 5 gives 5, while id 4294967296 (2^32) gives 4294967296 ^ 1 = 4294967297,
    // which truncates to 1.
    result = 31 * result + (int) (getNomenclatureId() ^ (getNomenclatureId() >>> 32));
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    // BigDecimal.hashCode depends on scale too, so 1.0 and 1.00 hash differently, in step with
    // equals.
    result = 31 * result + (getFactor() != null ? getFactor().hashCode() : 0);
    result = 31 * result + (getMinimumValue() != null ? getMinimumValue().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + R.id.action_receiptElreLiaBarcodeFragment_to_nomenclatureCalculateFragment;
    return result;
  }

  @Override
  public String toString() {
    // BigDecimal values print with their own toString, so the scale shows, for example
    // factor=1.00.
    return "ActionReceiptElreLiaBarcodeFragmentToNomenclatureCalculateFragment(actionId=" + R.id.action_receiptElreLiaBarcodeFragment_to_nomenclatureCalculateFragment + "){"
        + "nomenclatureId=" + getNomenclatureId()
        + ", name=" + getName()
        + ", factor=" + getFactor()
        + ", minimumValue=" + getMinimumValue()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}

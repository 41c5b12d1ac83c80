/*
 * Builds the navigation step to the calculate destination with five required arguments: a long
 * nomenclature id, a name, two BigDecimal values named factor and minimumValue, and a ReceiptType.
 * The constructor checks them and stores them in the public arguments map, and the typed getters
 * read them back by key. getArguments turns them into a Bundle, choosing per type between the
 * parcelable and serializable slots. equals and hashCode work from the same getters plus the fixed
 * action id, so two instances built from equal values compare and hash alike.
 */
package app.calretec.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public final class NomenclatureToCalculateAction implements NavDirections {
  /**
   * Maps each Bundle key to a boxed value; the id is kept as a Long, and the constructor always
   * stores it, so the unboxing in getNomenclatureId has a value to read.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public NomenclatureToCalculateAction(long nomenclatureId, @NonNull String name,
      @NonNull BigDecimal factor, @NonNull BigDecimal minimumValue,
      @NonNull ReceiptType receiptType) {
    // The id goes in before the null checks; if a later check throws, the constructor never
    // returns, so the partly filled map is never seen.
    arguments.put("nomenclatureId", nomenclatureId);
    // The reference arguments are checked in declaration order, so with several nulls the message
    // names the first one, for example name before factor.
    if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.") ;}
    arguments.put("name", name);
    if (factor == null) {
        throw new IllegalArgumentException("Argument \"factor\" is marked as non-null but was passed a null value.") ;}
    arguments.put("factor", factor);
    if (minimumValue == null) {
        throw new IllegalArgumentException("Argument \"minimumValue\" is marked as non-null but was passed a null value.") ;}
    arguments.put("minimumValue", minimumValue);
    if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.") ;}
    arguments.put("receiptType", receiptType);
  }

  public long getNomenclatureId() {
    // The cast unboxes the stored Long and relies on the constructor having put this key.
    return (long) arguments.get("nomenclatureId");
  }

  @NonNull
  public String getName() {
    return (String) arguments.get("name");
  }

  @NonNull
  public BigDecimal getFactor() {
    return (BigDecimal) arguments.get("factor");
  }

  @NonNull
  public BigDecimal getMinimumValue() {
    return (BigDecimal) arguments.get("minimumValue");
  }

  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }

    NomenclatureToCalculateAction that = (NomenclatureToCalculateAction) object;
    // Presence of each key is compared before its value; since the constructor fills all five
    // keys, this matters only when the public map has been changed.
    if (arguments.containsKey("nomenclatureId") != that.arguments.containsKey("nomenclatureId")) {
      return false;
    }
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

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode does;
    // for an id of 4294967296 that is 4294967297 cast to int, which is 1.
    result = 31 * result + (int)(getNomenclatureId() ^ (getNomenclatureId() >>> 32));
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getFactor() != null ? getFactor().hashCode() : 0);
    result = 31 * result + (getMinimumValue() != null ? getMinimumValue().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    // Every field enters through the same multiply-by-31 chain, so reordering these lines changes
    // every hash value.
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
      return "ActionCalretecFragmentToNomenclatureCalculateFragment(actionId=" + getActionId() +
              "){nomenclatureId=" + getNomenclatureId() +
              ", name=" + getName() +
              ", factor=" + getFactor() +
              ", minimumValue=" + getMinimumValue() +
              ", receiptType=" + getReceiptType() +
          "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_calretecFragment_to_nomenclatureCalculateFragment;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Only keys present in the map are written; after construction all five are present, so the
    // destination receives each of them.
    if (arguments.containsKey("nomenclatureId")) {
      long nomenclatureId = (long) arguments.get("nomenclatureId");
      __outBundle.putLong("nomenclatureId", nomenclatureId);
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __outBundle.putString("name", name);
    }
    if (arguments.containsKey("factor")) {
      BigDecimal factor = (BigDecimal) arguments.get("factor");
      // BigDecimal does not implement Parcelable, so a non-null factor falls to the Serializable
      // branch below; only a null factor takes this branch, stored as a null parcelable.
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || factor == null) {
        __outBundle.putParcelable("factor", (Parcelable) Parcelable.class.cast(factor));
      } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
        __outBundle.putSerializable("factor", (Serializable) Serializable.class.cast(factor));
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("minimumValue")) {
      BigDecimal minimumValue = (BigDecimal) arguments.get("minimumValue");
      // Same choice as for factor: a null minimumValue is put as a null parcelable, otherwise it
      // is stored as Serializable.
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || minimumValue == null) {
        __outBundle.putParcelable("minimumValue", (Parcelable) Parcelable.class.cast(minimumValue));
      } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
        __outBundle.putSerializable("minimumValue", (Serializable) Serializable.class.cast(minimumValue));
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // Which branch runs depends on whether ReceiptType implements Parcelable or Serializable; if
      // it implements neither, the exception below is thrown each time getArguments is called with
      // a non-null value.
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
}

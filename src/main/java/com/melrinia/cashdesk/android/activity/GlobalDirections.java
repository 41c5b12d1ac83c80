/*
 * Groups the app-wide navigation actions: three NavDirections classes that keep named arguments in
 * a public HashMap and turn them into a Bundle in getArguments, plus a factory for an
 * argument-free action to the enter activity. Each class pairs its arguments with a fixed action
 * id, and its equals, hashCode and toString are built from both. Only the payment dialog action
 * sets its argument in a constructor; the scan and map actions start empty and put defaults into
 * the Bundle when it is built.
 */
package com.melrinia.cashdesk.android.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class GlobalDirections {

  public static final class ActionGlobalScanBarcodeFragment implements NavDirections {
    /**
     * Starts empty; "receiptType" may be added before navigating, otherwise the Bundle gets the
     * default below.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // The check tests the class, not the value, so one Bundle method is chosen for every
        // instance; a null value takes the Parcelable path, which stores the key holding null.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __outArguments.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __outArguments.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Without an explicit value the destination still receives SALE, so the key is always
        // present in the Bundle.
        __outArguments.putSerializable("receiptType", com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.SALE);
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
      // Reads the raw map, so it returns only what was put there, not the SALE default that
      // getArguments supplies.
      return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public int getActionId() {
      return R.id.action_global_to_scanBarcodeFragment;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionGlobalScanBarcodeFragment that = (ActionGlobalScanBarcodeFragment) object;
      // A missing key and a key mapped to null are told apart here, since the value comparison
      // below treats both as null.
      if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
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
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + R.id.action_global_to_scanBarcodeFragment;
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalToScanBarcodeFragment(actionId=" + R.id.action_global_to_scanBarcodeFragment + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }
  }

  public static final class ActionGlobalOnlineOrdersGoogleMapFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // An unset selectedTab is written as tab 0.
      if (arguments.containsKey("selectedTab")) {
        // The map must hold an Integer under this key; any other type makes the cast throw
        // ClassCastException.
        int selectedTab = (Integer) arguments.get("selectedTab");
        __outArguments.putInt("selectedTab", selectedTab);
      } else {
        __outArguments.putInt("selectedTab", 0);
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedTab() {
      return (Integer) arguments.get("selectedTab");
    }

    @Override
    public int getActionId() {
      return R.id.action_global_onlineOrdersGoogleMapFragment;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionGlobalOnlineOrdersGoogleMapFragment that = (ActionGlobalOnlineOrdersGoogleMapFragment) object;
      if (arguments.containsKey("selectedTab") != that.arguments.containsKey("selectedTab")) {
        return false;
      }
      if (getSelectedTab() != that.getSelectedTab()) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getSelectedTab();
      result = 31 * result + R.id.action_global_onlineOrdersGoogleMapFragment;
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalOnlineOrdersGoogleMapFragment(actionId=" + R.id.action_global_onlineOrdersGoogleMapFragment + "){"
          + "selectedTab=" + getSelectedTab()
          + "}";
    }
  }

  public static final class ActionGlobalChooseOnlineOrderPaymentDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The id is required and boxed to a Long, which getArguments and getId unbox.
     */
    public ActionGlobalChooseOnlineOrderPaymentDialog(long id) {
      this.arguments.put("id", id);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("id")) {
        long id = (Long) arguments.get("id");
        __outArguments.putLong("id", id);
      }
      return __outArguments;
    }

    public long getId() {
      return (Long) arguments.get("id");
    }

    @Override
    public int getActionId() {
      return R.id.action_global_to_chooseOnlineOrderPaymentDialog;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionGlobalChooseOnlineOrderPaymentDialog that = (ActionGlobalChooseOnlineOrderPaymentDialog) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into 32 bits: for id 0x100000005 the shifted high half 1 XOR the whole
      // value gives 0x100000004, and the int cast keeps 4.
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      result = 31 * result + R.id.action_global_to_chooseOnlineOrderPaymentDialog;
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalToChooseOnlineOrderPaymentDialog(actionId=" + R.id.action_global_to_chooseOnlineOrderPaymentDialog + "){"
          + "id=" + getId()
          + "}";
    }
  }

  @NonNull
  public static ActionOnlyNavDirections toEnterActivity() {
    return new ActionOnlyNavDirections(R.id.action_global_to_enterActivity);
  }
}

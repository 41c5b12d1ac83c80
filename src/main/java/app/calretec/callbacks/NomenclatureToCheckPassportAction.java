/*
 * Navigation step to the check-passport destination with one optional OrderAction argument. No
 * constructor fills the arguments map, so a new instance carries no order action unless an entry
 * is put into the public map. In that case getOrderAction returns null, and getArguments still
 * writes the key with a null value. equals and hashCode use the key's presence, its value and the
 * action id.
 */
package app.calretec.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.beans.OrderAction;

import java.io.Serializable;
import java.util.HashMap;

public final class NomenclatureToCheckPassportAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  @Nullable
  public OrderAction getOrderAction() {
    return (OrderAction) arguments.get("orderAction");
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

    NomenclatureToCheckPassportAction that = (NomenclatureToCheckPassportAction) object;
    // An instance whose key maps to null does not equal one without the key, though both getters
    // return null.
    if (arguments.containsKey("orderAction") != that.arguments.containsKey("orderAction")) {
      return false;
    }
    if (getOrderAction() != null ? !getOrderAction().equals(that.getOrderAction()) : that.getOrderAction() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOrderAction() != null ? getOrderAction().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
      return "ActionCalretecFragmentToCheckPassportDialog(actionId=" + getActionId() +
              "){orderAction=" + getOrderAction() +
          "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_calretecFragment_to_checkPassportDialog;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("orderAction")) {
      OrderAction orderAction = (OrderAction) arguments.get("orderAction");
      // A null value takes the parcelable branch whatever OrderAction implements; a non-null one
      // needs OrderAction to implement Parcelable or Serializable, or the exception below is
      // thrown.
      if (Parcelable.class.isAssignableFrom(OrderAction.class) || orderAction == null) {
        __outBundle.putParcelable("orderAction", (Parcelable) Parcelable.class.cast(orderAction));
      } else if (Serializable.class.isAssignableFrom(OrderAction.class)) {
        __outBundle.putSerializable("orderAction", (Serializable) Serializable.class.cast(orderAction));
      } else {
        throw new UnsupportedOperationException(OrderAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Writing an explicit null keeps the key in the Bundle, so the destination sees it as set to
      // null rather than missing.
      __outBundle.putSerializable("orderAction", null);
    }
    return __outBundle;
  }
}

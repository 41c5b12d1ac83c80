/*
 * Describes the navigation action toward the dialog named by its action id. It takes an action
 * string from the constructor and an optional marksInfo, which only direct writes to the public
 * map can set. getArguments writes action only when it is present. It writes marksInfo either way,
 * as a null entry when it is missing.
 */
package app.orders.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionEditOnlineOrderToReasonDeleteItem implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionEditOnlineOrderToReasonDeleteItem(@NonNull String action) {
    // The value is put as given, with no null check, so a null action is stored and later written
    // to the bundle as a null string.
    this.arguments.put("action", action);
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("action")) {
      String action = (String) arguments.get("action");
      __result.putString("action", action);
    }
    if (arguments.containsKey("marksInfo")) {
      MarkInfoDataWrapper marksInfo = (MarkInfoDataWrapper) arguments.get("marksInfo");
      // The write method is chosen from the declared class MarkInfoDataWrapper. A null value goes
      // through putParcelable as a null entry.
      if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || marksInfo == null) {
        __result.putParcelable("marksInfo", (Parcelable) Parcelable.class.cast(marksInfo));
      } else if (Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
        __result.putSerializable("marksInfo", (Serializable) Serializable.class.cast(marksInfo));
      } else {
        throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing marksInfo is still written, as a null entry, so the key is present in every
      // bundle this method returns.
      __result.putSerializable("marksInfo", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_editOnlineOrderFragment_to_reasonDeleteItemDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAction() {
    return (String) arguments.get("action");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public MarkInfoDataWrapper getMarksInfo() {
    return (MarkInfoDataWrapper) arguments.get("marksInfo");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionEditOnlineOrderToReasonDeleteItem that = (ActionEditOnlineOrderToReasonDeleteItem) object;
    // Each name is compared by presence first and then by value, so a stored null and a missing
    // entry are unequal.
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    if (arguments.containsKey("marksInfo") != that.arguments.containsKey("marksInfo")) {
      return false;
    }
    if (getMarksInfo() != null ? !getMarksInfo().equals(that.getMarksInfo()) : that.getMarksInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null values hash as 0. With both values null, the result is 29791 plus the action id.
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionEditOnlineOrderFragmentToReasonDeleteItemDialog(actionId=" + getActionId() + "){"
        + "action=" + getAction()
        + ", marksInfo=" + getMarksInfo()
        + "}";
  }
}

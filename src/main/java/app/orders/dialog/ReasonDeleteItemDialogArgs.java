/*
 * Navigation arguments for the reason-delete-item dialog: a required non-null String "action" and
 * an optional MarkInfoDataWrapper "marksInfo". fromBundle validates and copies both into a raw
 * map. It throws when "action" is missing or null, and stores null when "marksInfo" is absent. The
 * getters, equals, hashCode and toString all read from that map.
 */
package app.orders.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

public final class ReasonDeleteItemDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ReasonDeleteItemDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReasonDeleteItemDialogArgs fromBundle(@NonNull Bundle bundle) {
    ReasonDeleteItemDialogArgs __result = new ReasonDeleteItemDialogArgs();
    // true when the bundle carries the argument
    bundle.setClassLoader(ReasonDeleteItemDialogArgs.class.getClassLoader());
    // "action" has no default, so both a missing key and a null value make fromBundle throw
    // IllegalArgumentException.
    if (bundle.containsKey("action")) {
      String action;
      action = bundle.getString("action");
      if (action == null) {
        throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("action", action);
    } else {
      throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("marksInfo")) {
      // Checks the declared class, not the stored value, so one wrapper type gives the same branch
      // on every call; a key holding null stores null.
      if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
        __result.arguments.put("marksInfo", (MarkInfoDataWrapper) bundle.get("marksInfo"));
      } else {
        throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Optional argument: absence is recorded as an explicit null, so getMarksInfo returns null
      // instead of failing.
      __result.arguments.put("marksInfo", null);
    }
    return __result;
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReasonDeleteItemDialogArgs that = (ReasonDeleteItemDialogArgs) object;
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    // Null-safe comparison; two null actions count as equal, and otherwise String.equals decides.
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
    // Combines both fields in order, with null contributing 0; for action "" and no marks info,
    // the result is (31*1+0)*31+0 = 961.
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReasonDeleteItemDialogArgs{"
        + "action=" + getAction()
        + ", marksInfo=" + getMarksInfo()
        + "}";
  }
}

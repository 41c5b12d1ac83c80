package app.zenvitro;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action to the delete-reason dialog, with a fixed action argument and an optional
 * marksInfo wrapper. getArguments turns both into Bundle entries, and the getters, equals and
 * hashCode read the same public arguments map.
 */
public final class ActionMarkCodesScanFragmentToReasonDeleteItemDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionMarkCodesScanFragmentToReasonDeleteItemDialog() {
    // Only action is set here. marksInfo appears in the map only if other code writes it into the
    // public arguments map.
    arguments.put("action", "delete");
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("action")) {
      String metaAction = (String) arguments.get("action");
      __result.putString("action", metaAction);
    }
    if (arguments.containsKey("marksInfo")) {
      MarkInfoDataWrapper metaMarksInfo = (MarkInfoDataWrapper) arguments.get("marksInfo");
      // A null value takes the Parcelable branch because casting null always succeeds. A non-null
      // value is stored as Parcelable if the class implements it, otherwise as Serializable,
      // otherwise the call throws.
      if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || metaMarksInfo == null) {
        __result.putParcelable("marksInfo", Parcelable.class.cast(metaMarksInfo));
      } else if (Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
        __result.putSerializable("marksInfo", Serializable.class.cast(metaMarksInfo));
      } else {
        throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // When marksInfo is absent, the key is still written with null, so the receiving side always
      // finds a marksInfo entry.
      __result.putSerializable("marksInfo", null);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_elteTecScanFragment_to_reasonDeleteItemDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getAction() {
    return (String) arguments.get("action");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final MarkInfoDataWrapper getMarksInfo() {
    // Returns null both when the key is absent and when it was stored as null.
    return (MarkInfoDataWrapper) arguments.get("marksInfo");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionMarkCodesScanFragmentToReasonDeleteItemDialog that = (ActionMarkCodesScanFragmentToReasonDeleteItemDialog) object;
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    // Key presence is compared before the values, so an absent marksInfo and an explicit null
    // marksInfo are not equal.
    if (arguments.containsKey("marksInfo") != that.arguments.containsKey("marksInfo")) {
      return false;
    }
    if (getMarksInfo() != null ? !getMarksInfo().equals(that.getMarksInfo()) : that.getMarksInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    // Absent and null marksInfo both add 0 here, so two unequal objects can share a hash. That is
    // allowed.
    result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
    result = 31 * result + R.id.action_elteTecScanFragment_to_reasonDeleteItemDialog;
    return result;
  }

  @Override
  public final String toString() {
    return "ActionElteTecScanFragmentToReasonDeleteItemDialog(actionId=" + R.id.action_elteTecScanFragment_to_reasonDeleteItemDialog + "){"
        + "action=" + getAction()
        + ", marksInfo=" + getMarksInfo()
        + "}";
  }
}

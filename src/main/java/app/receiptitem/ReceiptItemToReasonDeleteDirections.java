/*
 * Navigation action from the receipt item screen to the delete-reason dialog. The constructor
 * seeds action with "save". marksInfo is optional and reaches the map only through the public
 * arguments field. getArguments writes action only when its key is present, and it always writes
 * marksInfo, defaulting to null.
 */
package app.receiptitem;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("rawtypes")
public final class ReceiptItemToReasonDeleteDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ReceiptItemToReasonDeleteDirections() {
    // This default is what getAction returns, unchanged unless the public map is edited.
    this.arguments.put("action", "save");
  }

  @SuppressWarnings({"unchecked","CastCanBeRemovedNarrowingVariableType"})
  @Override
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // There is no default branch here: if the key is removed from the map, the Bundle carries no
    // action at all.
    if (arguments.containsKey("action")) {
      String action = (String) arguments.get("action");
      __result.putString("action", action);
    }
    if (arguments.containsKey("marksInfo")) {
      MarkInfoDataWrapper marksInfo = (MarkInfoDataWrapper) arguments.get("marksInfo");
      // A null wrapper also takes the Parcelable branch and is stored under the key as a null
      // Parcelable.
      if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || marksInfo == null) {
        __result.putParcelable("marksInfo", (Parcelable) Parcelable.class.cast(marksInfo));
      } else if (Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
        __result.putSerializable("marksInfo", (Serializable) Serializable.class.cast(marksInfo));
      } else {
        throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Absent marks info is written as an explicit null, so the receiver always finds the key.
      __result.putSerializable("marksInfo", null);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final int getActionId() {
    return R.id.action_receiptItemFragment_to_reasonDeleteItemDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getAction() {
    return (String) arguments.get("action");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final MarkInfoDataWrapper getMarksInfo() {
    return (MarkInfoDataWrapper) arguments.get("marksInfo");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ReceiptItemToReasonDeleteDirections that = (ReceiptItemToReasonDeleteDirections) object;
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    // As with action, presence of the key counts separately from its value, so a stored null
    // differs from having no entry.
    if (arguments.containsKey("marksInfo") != that.arguments.containsKey("marksInfo")) {
      return false;
    }
    if (getMarksInfo() != null ? !getMarksInfo().equals(that.getMarksInfo()) : that.getMarksInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final int hashCode() {
    int result = 1;
    // With action "save" and no marks info, the result ends as 961 * (31 + hash of "save") +
    // actionId.
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final String toString() {
    return "ActionReceiptItemFragmentToReasonDeleteItemDialog(actionId=" + getActionId() + "){"
        + "action=" + getAction()
        + ", marksInfo=" + getMarksInfo()
        + "}";
  }
}

/*
 * Carries a single ChooseBoxWrapper argument for the navigation action from the jaldaTor screen to
 * the choose-box dialog. The constructor stores it in a public map and getArguments copies it into
 * a Bundle. Equals, hashCode and toString compare, hash and print it through getChooseBoxWrapper.
 */
package app.jaldator;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxWrapper;

import java.io.Serializable;
import java.util.HashMap;

public final class ChooseBoxAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ChooseBoxAction(ChooseBoxWrapper chooseBoxWrapper) {
    // Stored even when null, so the key is present from construction on.
    this.arguments.put("chooseBoxWrapper", chooseBoxWrapper);
  }

  @NonNull
  public ChooseBoxWrapper getChooseBoxWrapper() {
    return (ChooseBoxWrapper) arguments.get("chooseBoxWrapper");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("chooseBoxWrapper")) {
      ChooseBoxWrapper chooseBoxWrapper = (ChooseBoxWrapper) arguments.get("chooseBoxWrapper");
      // The test uses the declared class: null goes to putParcelable, and a non-null value goes to
      // putParcelable or putSerializable according to what ChooseBoxWrapper implements. If it
      // implements neither, the call throws.
      if (Parcelable.class.isAssignableFrom(ChooseBoxWrapper.class) || chooseBoxWrapper == null) {
        __result.putParcelable("chooseBoxWrapper", (Parcelable) Parcelable.class.cast(chooseBoxWrapper));
      } else if (Serializable.class.isAssignableFrom(ChooseBoxWrapper.class)) {
        __result.putSerializable("chooseBoxWrapper", (Serializable) Serializable.class.cast(chooseBoxWrapper));
      } else {
        throw new UnsupportedOperationException(ChooseBoxWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // If the key was removed from the map, no default is written and the returned Bundle is empty.
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_jaldaTorFragment_to_ChooseBoxDialog;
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
    ChooseBoxAction that = (ChooseBoxAction) object;
    if (arguments.containsKey("chooseBoxWrapper") != that.arguments.containsKey("chooseBoxWrapper")) {
      return false;
    }
    if (getChooseBoxWrapper() != null ? !getChooseBoxWrapper().equals(that.getChooseBoxWrapper()) : that.getChooseBoxWrapper() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getChooseBoxWrapper() != null ? getChooseBoxWrapper().hashCode() : 0);
    // From 1 the wrapper step gives 31 plus its hash, then this step gives 31 times that plus the
    // action id; with a null wrapper that is 961 plus the id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Labels the output with the action's name, ActionJaldaTorFragmentToChooseBoxDialog, rather
    // than the class name.
    return "ActionJaldaTorFragmentToChooseBoxDialog(actionId=" + getActionId() + "){"
        + "chooseBoxWrapper=" + getChooseBoxWrapper()
        + "}";
  }
}

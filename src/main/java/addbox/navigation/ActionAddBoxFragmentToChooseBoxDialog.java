/*
 * Navigation directions from the add-box screen to the box-choosing dialog, with a single
 * ChooseBoxWrapper argument. The constructor puts it into the public arguments map and the getter
 * casts it back. equals, hashCode and toString are built on that getter plus the constant action
 * id, and getArguments copies the argument into a new Bundle.
 */
package addbox.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxWrapper;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionAddBoxFragmentToChooseBoxDialog implements NavDirections {
  public final HashMap arguments = new HashMap();
  @SuppressWarnings("unchecked")
  public ActionAddBoxFragmentToChooseBoxDialog(@NonNull ChooseBoxWrapper chooseBoxWrapper) {
    this.arguments.put("chooseBoxWrapper", chooseBoxWrapper);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ChooseBoxWrapper getChooseBoxWrapper() {
    return (ChooseBoxWrapper) arguments.get("chooseBoxWrapper");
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
    ActionAddBoxFragmentToChooseBoxDialog that = (ActionAddBoxFragmentToChooseBoxDialog) object;
    if (arguments.containsKey("chooseBoxWrapper") != that.arguments.containsKey("chooseBoxWrapper")) {
      return false;
    }
    if (getChooseBoxWrapper() != null ? !getChooseBoxWrapper().equals(that.getChooseBoxWrapper()) : that.getChooseBoxWrapper() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // With h as the wrapper hash (0 for null) and a as the action id, the result is 31 × (31 + h)
    // + a, that is 961 + 31h + a in int arithmetic.
    result = 31 * result + (getChooseBoxWrapper() != null ? getChooseBoxWrapper().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ActionAddBoxFragmentToChooseBoxDialog(actionId=" + getActionId() + "){"
        + "chooseBoxWrapper=" + getChooseBoxWrapper()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_addBoxFragment_to_ChooseBoxDialog;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // There is no else branch here: if the key is removed from the public map, the Bundle comes
    // back empty instead of holding a default.
    if (arguments.containsKey("chooseBoxWrapper")) {
      ChooseBoxWrapper chooseBoxWrapper = (ChooseBoxWrapper) arguments.get("chooseBoxWrapper");
      // The branch depends on ChooseBoxWrapper's class, so it is fixed. Only a class that is
      // neither Parcelable nor Serializable reaches the throw, and only with a non-null value.
      if (Parcelable.class.isAssignableFrom(ChooseBoxWrapper.class) || chooseBoxWrapper == null) {
        __outBundle.putParcelable("chooseBoxWrapper", (Parcelable) Parcelable.class.cast(chooseBoxWrapper));
      } else if (Serializable.class.isAssignableFrom(ChooseBoxWrapper.class)) {
        __outBundle.putSerializable("chooseBoxWrapper", (Serializable) Serializable.class.cast(chooseBoxWrapper));
      } else {
        throw new UnsupportedOperationException(ChooseBoxWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }
}

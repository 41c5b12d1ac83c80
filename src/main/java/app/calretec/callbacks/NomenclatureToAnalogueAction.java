/*
 * Describes one navigation step to the analogue destination, carrying a single string under the
 * key "data". The constructor fills the public arguments map, getData reads it back, and
 * getArguments copies it into the Bundle the navigation library passes to the destination. equals
 * and hashCode let two instances with equal data compare and hash alike.
 */
package app.calretec.callbacks;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class NomenclatureToAnalogueAction implements NavDirections {
  /**
   * Holds each argument by its Bundle key; getArguments, equals and hashCode all read from here,
   * so a key put here directly also reaches the destination.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public NomenclatureToAnalogueAction(@NonNull String data) {
    arguments.put("data", data);
  }

  @NonNull
  public String getData() {
    return (String) arguments.get("data");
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

    NomenclatureToAnalogueAction that = (NomenclatureToAnalogueAction) object;
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // With data null this gives 31*1+0 = 31, and the next line makes it 961 plus the action id.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
      return "ActionCalretecFragmentToAnalogueFragment(actionId=" + getActionId() +
              "){data=" + getData() +
          "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_calretecFragment_to_analogueFragment;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The constructor always puts "data", so it is copied unless the key was removed from the
    // public map.
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __outBundle.putString("data", data);
    }
    return __outBundle;
  }
}

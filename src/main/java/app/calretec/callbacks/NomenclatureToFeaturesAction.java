/*
 * Describes one navigation step to the features destination, carrying a single string under the
 * key "data". The constructor fills the public arguments map, getData reads it back, and
 * getArguments copies it into the Bundle handed to the destination. equals and hashCode let two
 * instances with equal data compare and hash alike.
 */
package app.calretec.callbacks;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class NomenclatureToFeaturesAction implements NavDirections {
  /**
   * Holds each argument by its Bundle key; getArguments, equals and hashCode all read from here,
   * so an entry put here directly also reaches the destination.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public NomenclatureToFeaturesAction(@NonNull String data) {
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

    NomenclatureToFeaturesAction that = (NomenclatureToFeaturesAction) object;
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
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    // With data "a" (hash 97) the previous line gives 31+97 = 128, and this one gives 3968 plus
    // the action id.
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
      return "ActionCalretecFragmentToFeaturesFragment(actionId=" + getActionId() +
              "){data=" + getData() +
          "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_calretecFragment_to_featuresFragment;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __outBundle.putString("data", data);
    }
    return __outBundle;
  }
}

/*
 * Describes one navigation step as NavDirections: a map of named arguments paired with a fixed
 * action id. Navigation reads getActionId and getArguments to reach the destination, while the
 * typed getters, equals, hashCode and toString all read the same map. The constructor stores only
 * "sent"; the two string keys are present only if something puts them into the public map.
 */
package app.displacement;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment implements NavDirections {
  /**
   * Shared by every method; values are Strings or a Boolean keyed by argument name, so each getter
   * casts on read.
   */
  public final HashMap arguments = new HashMap();

  /**
   * "sent" is required, so it is autoboxed into the map here and getSent can unbox it without a
   * null check.
   */
  public ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment(boolean sent) {
    this.arguments.put("sent", sent);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // A missing id is still written as an explicit null so the receiver finds the key in the
    // Bundle.
    if (arguments.containsKey("displacementDocumentId")) {
      String displacementDocumentId = (String) arguments.get("displacementDocumentId");
      __result.putString("displacementDocumentId", displacementDocumentId);
    } else {
      __result.putString("displacementDocumentId", null);
    }
    if (arguments.containsKey("displacementDocumentNumber")) {
      String displacementDocumentNumber = (String) arguments.get("displacementDocumentNumber");
      __result.putString("displacementDocumentNumber", displacementDocumentNumber);
    } else {
      __result.putString("displacementDocumentNumber", null);
    }
    // True for every instance built through the constructor, since it stores "sent".
    if (arguments.containsKey("sent")) {
      boolean sent = (boolean) arguments.get("sent");
      __result.putBoolean("sent", sent);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_displacementDocumentsFragment_to_displacementDocumentFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDisplacementDocumentId() {
    return (String) arguments.get("displacementDocumentId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDisplacementDocumentNumber() {
    return (String) arguments.get("displacementDocumentNumber");
  }

  @SuppressWarnings("unchecked")
  public boolean getSent() {
    return (boolean) arguments.get("sent");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment that = (ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment) object;
    // Key presence is compared before values, so a map holding the key with a null value is
    // unequal to one lacking it, although getArguments emits the same Bundle for both.
    if (arguments.containsKey("displacementDocumentId") != that.arguments.containsKey("displacementDocumentId")) {
      return false;
    }
    if (getDisplacementDocumentId() != null ? !getDisplacementDocumentId().equals(that.getDisplacementDocumentId()) : that.getDisplacementDocumentId() != null) {
      return false;
    }
    if (arguments.containsKey("displacementDocumentNumber") != that.arguments.containsKey("displacementDocumentNumber")) {
      return false;
    }
    if (getDisplacementDocumentNumber() != null ? !getDisplacementDocumentNumber().equals(that.getDisplacementDocumentNumber()) : that.getDisplacementDocumentNumber() != null) {
      return false;
    }
    if (arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
      return false;
    }
    return getSent() == that.getSent();
  }

  @Override
  public int hashCode() {
    // With a null id, a null number and sent true, the fold goes 31, 961, 29792, then 923552 plus
    // the action id.
    int result = 1;
    result = 31 * result + (getDisplacementDocumentId() != null ? getDisplacementDocumentId().hashCode() : 0);
    result = 31 * result + (getDisplacementDocumentNumber() != null ? getDisplacementDocumentNumber().hashCode() : 0);
    result = 31 * result + (getSent() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment(actionId=" + getActionId() + "){" +
        "displacementDocumentId=" + getDisplacementDocumentId() +
        ", displacementDocumentNumber=" + getDisplacementDocumentNumber() +
        ", sent=" + getSent() +
        "}";
  }
}

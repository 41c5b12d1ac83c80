/*
 * Builds the Bundle for one navigation action from a public arguments map and compares instances
 * by that map's contents. getArguments, getCalretecData, equals and hashCode all read the same
 * key, so whatever a caller puts there is what getArguments writes.
 */
package app.calretec.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions whose only argument is "calretecData". Nothing here puts that key, so
 * it is absent unless a caller writes into the public map.
 */
public final class HeaderParamCallback implements NavDirections {
  /**
   * Raw map keyed by argument name, read by every method below except getActionId.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("calretecData")) {
      CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
      // Storage is chosen by CalretecDataWrapper's class; a null value takes the putParcelable
      // route, since Class.cast(null) returns null.
      if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
        __result.putParcelable("calretecData", Parcelable.class.cast(calretecData));
      } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
        __result.putSerializable("calretecData", Serializable.class.cast(calretecData));
      } else {
        throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is still written, as null, so the bundle always holds "calretecData".
      __result.putSerializable("calretecData", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public CalretecDataWrapper getCalretecData() {
    return (CalretecDataWrapper) arguments.get("calretecData");
  }

  @Override
  public int getActionId() {
    return R.id.action_calretecFragment_to_calretecChangeGroupFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HeaderParamCallback that = (HeaderParamCallback) object;
    // A key put with null and a missing key differ here, though getCalretecData returns null for
    // both.
    if (arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
      return false;
    }
    if (getCalretecData() != null ? !getCalretecData().equals(that.getCalretecData()) : that.getCalretecData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value and the action id are hashed, so objects unequal only by key presence share a
    // hash code, which the equals contract allows.
    result = 31 * result + ((getCalretecData() != null ? getCalretecData().hashCode() : 0));
    result = 31 * result + (getActionId());
    return result;
  }

  /**
   * Overrides Object.toString even without the annotation; an absent key and a null value both
   * print as null.
   */
  public String toString() {
    return "ActionCalretecFragmentToCalretecChangeGroupFragment(actionId=" + getActionId() + "){"
        + "calretecData=" + getCalretecData()
        + "}";
  }
}

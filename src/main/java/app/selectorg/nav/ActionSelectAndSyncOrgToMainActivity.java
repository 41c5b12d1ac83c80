/*
 * Represents a navigation action that carries a UserContext object to its destination.
 * getArguments chooses how to place the object in the Bundle by checking whether the UserContext
 * type is Parcelable or Serializable. The action resource id is fixed. equals and hashCode
 * delegate to UserContext's own equals and hashCode.
 */
package app.selectorg.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.context.UserContext;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionSelectAndSyncOrgToMainActivity implements NavDirections {
  /**
   * A public raw map holding the single userContext entry. getArguments, the getter, equals and
   * hashCode all read it.
   */
  public final HashMap argMap = new HashMap();

  public ActionSelectAndSyncOrgToMainActivity(@NonNull UserContext userContext) {
    // Stores the value as given, without checking for null, so a null value reaches getArguments
    // and the getter.
    this.argMap.put("userContext", userContext);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (argMap.containsKey("userContext")) {
      UserContext userContext = (UserContext) argMap.get("userContext");
      // The test is made on the class, so for a non-null value the branch taken is the same on
      // every call. A null value always takes the Parcelable path, and Parcelable.class.cast(null)
      // stores null.
      if (Parcelable.class.isAssignableFrom(UserContext.class) || userContext == null) {
        __outBundle.putParcelable("userContext", Parcelable.class.cast(userContext));
      } else if (Serializable.class.isAssignableFrom(UserContext.class)) {
        __outBundle.putSerializable("userContext", Serializable.class.cast(userContext));
      } else {
        // Reached only when UserContext is neither Parcelable nor Serializable and the value is
        // non-null. In that case every call to getArguments throws.
        throw new UnsupportedOperationException(UserContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_select_and_sync_org_to_mainActivity;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserContext getUserContext() {
    return (UserContext) argMap.get("userContext");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSelectAndSyncOrgToMainActivity that = (ActionSelectAndSyncOrgToMainActivity) object;
    if (argMap.containsKey("userContext") != that.argMap.containsKey("userContext")) {
      return false;
    }
    // Uses UserContext.equals, so two separate context objects match only if that class defines
    // value equality.
    if (getUserContext() != null ? !getUserContext().equals(that.getUserContext()) : that.getUserContext() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null context contributes 0. Otherwise the result is 31*(31+h)+actionId, where h is the
    // context's hashCode.
    result = 31 * result + (getUserContext() != null ? getUserContext().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSelectAndSyncOrgToMainActivity(actionId=" + getActionId() + "){"
        + "userContext=" + getUserContext()
        + "}";
  }
}

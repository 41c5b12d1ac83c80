/*
 * Carries one required notification from the notifications list to the notification web view as a
 * navigation action. The constructor rejects null and stores the value in the arguments map.
 * getArguments copies it into a Bundle, using the Parcelable or Serializable put according to the
 * notification's class, and getActionId supplies the action. equals, hashCode and toString read
 * the same map through getNotification, so they agree with what the Bundle carries.
 */
package app.notifications;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionNotificationsListFragmentToNotificationWebViewFragment implements NavDirections {
  /**
   * Raw map keyed by argument name; the only key the shown code stores is notification, put by the
   * constructor.
   */
  public final HashMap arguments = new HashMap();

  public ActionNotificationsListFragmentToNotificationWebViewFragment(
      @NonNull Notification notification) {
    // The annotation alone doesn't stop a null at run time, so this check throws before a null can
    // reach the map or the Bundle.
    if (notification == null) {
      throw new IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("notification", notification);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public final Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("notification")) {
      Notification notification = (Notification) arguments.get("notification");
      // The test is on the declared class, not on the value. A null value also takes this branch,
      // because casting null to Parcelable succeeds and the Bundle then holds null under the key.
      if (Parcelable.class.isAssignableFrom(Notification.class) || notification == null) {
        __outBundle.putParcelable("notification", Parcelable.class.cast(notification));
      } else if (Serializable.class.isAssignableFrom(Notification.class)) {
        __outBundle.putSerializable("notification", Serializable.class.cast(notification));
      } else {
        // Reached only if the class implements neither interface; the error surfaces when the
        // Bundle is built, not at construction.
        throw new UnsupportedOperationException(Notification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_notificationsListFragment_to_notificationWebViewFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final Notification getNotification() {
    return (Notification) arguments.get("notification");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionNotificationsListFragmentToNotificationWebViewFragment that = (ActionNotificationsListFragmentToNotificationWebViewFragment) object;
    if (arguments.containsKey("notification") != that.arguments.containsKey("notification")) {
      return false;
    }
    if (getNotification() != null ? !getNotification().equals(that.getNotification()) : that.getNotification() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getNotification() != null ? getNotification().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionNotificationsListFragmentToNotificationWebViewFragment(actionId=" + getActionId() + "){"
        + "notification=" + getNotification()
        + "}";
  }
}

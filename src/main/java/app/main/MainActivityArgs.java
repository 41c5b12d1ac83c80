/*
 * Navigation arguments for the main activity, kept in a map. fromBundle reads a required
 * userContext and an optional navigateTo string, and the getters, equals, hashCode and toString
 * all read from that map.
 */
package app.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.context.UserContext;

import java.io.Serializable;
import java.util.HashMap;

public final class MainActivityArgs implements NavArgs {
	public final HashMap values = new HashMap();

	@NonNull
	@SuppressWarnings("unchecked")
	public static MainActivityArgs fromBundle(@NonNull Bundle bundle) {
		MainActivityArgs __result = new MainActivityArgs();
		// The class loader is set so that the bundle can rebuild a UserContext of the app's own
		// class when it is read.
		bundle.setClassLoader(MainActivityArgs.class.getClassLoader());
		if (bundle.containsKey("userContext")) {
			// The check depends only on the UserContext type, so for a given build it either
			// always passes or always throws.
			if (Parcelable.class.isAssignableFrom(UserContext.class)
				|| Serializable.class.isAssignableFrom(UserContext.class)) {
				var userContext = (UserContext) bundle.get("userContext");
				__result.values.put("userContext", userContext);
			} else {
				throw new UnsupportedOperationException(UserContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		} else {
			throw new IllegalArgumentException("Required argument \"userContext\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("navigateTo")) {
			__result.values.put("navigateTo", bundle.getString("navigateTo"));
		} else {
			// A missing navigateTo is stored as null, so after fromBundle the key is always
			// present.
			__result.values.put("navigateTo", null);
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public final String getNavigateTo() {
		return (String) values.get("navigateTo");
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public final UserContext getUserContext() {
		return (UserContext) values.get("userContext");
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
		MainActivityArgs that = (MainActivityArgs) object;
		// Key presence is compared before the values, so a missing key and a key mapped to null
		// count as different.
		if (values.containsKey("userContext") != that.values.containsKey("userContext")) {
			return false;
		}
		if (getUserContext() != null ? !getUserContext().equals(that.getUserContext()) : that.getUserContext() != null) {
			return false;
		}
		if (values.containsKey("navigateTo") != that.values.containsKey("navigateTo")) {
			return false;
		}
		if (getNavigateTo() != null ? !getNavigateTo().equals(that.getNavigateTo()) : that.getNavigateTo() != null) {
			return false;
		}
		return true;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final int hashCode() {
		// Example: with both values null, the result is 31 * (31 * 1 + 0) + 0 = 961.
		int result = 1;
		result = 31 * result + (getUserContext() != null ? getUserContext().hashCode() : 0);
		result = 31 * result + (getNavigateTo() != null ? getNavigateTo().hashCode() : 0);
		return result;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final String toString() {
		return "MainActivityArgs{"
			+ "userContext=" + getUserContext()
			+ ", navigateTo=" + getNavigateTo()
			+ "}";
	}
}

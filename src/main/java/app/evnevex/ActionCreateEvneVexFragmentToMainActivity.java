/*
 * Describes a navigation action to the main activity that carries a user context and an optional
 * navigateTo string. The arguments live in a public map. getArguments copies them into a Bundle,
 * choosing Parcelable or Serializable storage for the user context by its class, and getActionId
 * supplies the resource id. The constructor stores only userContext. Equality and hashing compare
 * both arguments, and the hash also mixes in the action id.
 */
package app.evnevex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.context.UserContext;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionCreateEvneVexFragmentToMainActivity implements NavDirections {
    /**
     * Keys are "userContext" and "navigateTo"; a key can be absent, which equals and getArguments
     * treat differently from a key mapped to null.
     */
    public final HashMap arguments = new HashMap();

    public ActionCreateEvneVexFragmentToMainActivity(UserContext userContext) {
        this.arguments.put("userContext", userContext);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("userContext")) {
            UserContext userContext = (UserContext) arguments.get("userContext");
            // A null user context also takes the Parcelable branch, so putParcelable stores null
            // instead of falling through to the exception.
            if (Parcelable.class.isAssignableFrom(UserContext.class) || userContext == null) {
                __outBundle.putParcelable("userContext", (Parcelable) Parcelable.class.cast(userContext));
            } else if (Serializable.class.isAssignableFrom(UserContext.class)) {
                __outBundle.putSerializable("userContext", (Serializable) Serializable.class.cast(userContext));
            } else {
                // The check looks at the class, not the value, so for a given UserContext class
                // the same branch is taken on every call.
                throw new UnsupportedOperationException(UserContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("navigateTo")) {
            String navigateTo = (String) arguments.get("navigateTo");
            __outBundle.putString("navigateTo", navigateTo);
        } else {
            // navigateTo is written even when absent, as null, so the key is always present in the
            // bundle.
            __outBundle.putString("navigateTo", null);
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_createEvneVexFragment_to_mainActivity;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public UserContext getUserContext() {
        return (UserContext) arguments.get("userContext");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getNavigateTo() {
        return (String) arguments.get("navigateTo");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionCreateEvneVexFragmentToMainActivity that = (ActionCreateEvneVexFragmentToMainActivity) object;
        // Key presence is compared before values, so a missing key and a key mapped to null do not
        // count as equal.
        if (arguments.containsKey("userContext") != that.arguments.containsKey("userContext")) {
            return false;
        }
        if (getUserContext() != null ? !getUserContext().equals(that.getUserContext()) : that.getUserContext() != null) {
            return false;
        }
        if (arguments.containsKey("navigateTo") != that.arguments.containsKey("navigateTo")) {
            return false;
        }
        if (getNavigateTo() != null ? !getNavigateTo().equals(that.getNavigateTo()) : that.getNavigateTo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getUserContext() != null ? getUserContext().hashCode() : 0);
        result = 31 * result + (getNavigateTo() != null ? getNavigateTo().hashCode() : 0);
        // equals does not compare the action id, but it is the same constant for every instance,
        // so equal objects still hash alike.
        result = 31 * result + R.id.action_createEvneVexFragment_to_mainActivity;
        return result;
    }

    @Override
    public String toString() {
        return "ActionCreateEvneVexFragmentToMainActivity(actionId=" + R.id.action_createEvneVexFragment_to_mainActivity + "){" +
                "userContext=" + getUserContext() +
                ", navigateTo=" + getNavigateTo() +
                "}";
    }
}

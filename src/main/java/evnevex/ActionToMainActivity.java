/*
 * Navigation directions that carry a UserContext, and optionally a navigateTo string, to the main
 * activity. Arguments live in a map keyed by name. getArguments copies them into a Bundle, and
 * equals and hashCode compare both the presence and the value of each key. No method here sets
 * navigateTo, so it stays absent unless a caller puts it into the public map directly.
 */
package evnevex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.context.UserContext;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionToMainActivity implements NavDirections{
    /**
     * Keyed by argument name; whether a key is present matters to equals and getArguments, not
     * just its value.
     */
    public final HashMap argValues = new HashMap();

    public ActionToMainActivity(@NonNull UserContext userContext) {
            this.argValues.put("userContext", userContext);
    }


    @Nullable
    public String getNavigateTo() {
        return (String) this.argValues.get("navigateTo");
    }

    @Nullable
    public UserContext getUserContext() {
        return (UserContext) this.argValues.get("userContext");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToMainActivity that = (ActionToMainActivity) object;
        // Presence is compared before value, so an absent key and a key mapped to null are told
        // apart even though both getters return null.
        if (this.argValues.containsKey("userContext") != that.argValues.containsKey("userContext")) {
            return false;
        }
        if (getUserContext() != null ? !getUserContext().equals(that.getUserContext()) : that.getUserContext() != null) {
            return false;
        }
        if (this.argValues.containsKey("navigateTo") != that.argValues.containsKey("navigateTo")) {
            return false;
        }
        if (getNavigateTo() != null ? !getNavigateTo().equals(that.getNavigateTo()) : that.getNavigateTo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_selectEvneVexFragment_to_mainActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.argValues.containsKey("userContext")) {
            UserContext userContext = (UserContext) this.argValues.get("userContext");
            // A null context takes the Parcelable branch whatever the class is, so putParcelable
            // receives null instead of the Serializable check being tried.
            if (Parcelable.class.isAssignableFrom(UserContext.class) || userContext == null) {
                __result.putParcelable("userContext", (Parcelable) Parcelable.class.cast(userContext));
            } else if (Serializable.class.isAssignableFrom(UserContext.class)) {
                __result.putSerializable("userContext", (Serializable) Serializable.class.cast(userContext));
            } else {
                // Reached only when the value is non-null and UserContext is neither Parcelable
                // nor Serializable; the test is on the class, so every non-null instance fails the
                // same way.
                throw new UnsupportedOperationException(UserContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.argValues.containsKey("navigateTo")) {
            String navigateTo = (String) this.argValues.get("navigateTo");
            __result.putString("navigateTo", navigateTo);
        } else {
            // An absent navigateTo is still written as an explicit null entry, so the receiving
            // side always finds the key.
            __result.putString("navigateTo", null);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines user context, navigateTo and action id with multiplier 31, and null counts as
        // 0. With both values null the result is 31*(31*(31*1+0)+0)+actionId = 29791 + actionId.
        result = 31 * result + (getUserContext() != null ? getUserContext().hashCode() : 0);
        result = 31 * result + (getNavigateTo() != null ? getNavigateTo().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionSelectEvneVexFragmentToMainActivity(actionId=" + getActionId() + "){"
                + "userContext=" + getUserContext()
                + ", navigateTo=" + getNavigateTo()
                + "}";
    }

}

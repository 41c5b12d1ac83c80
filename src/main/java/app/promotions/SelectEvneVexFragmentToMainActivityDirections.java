/*
 * Navigation action bound to action_selectEvneVexFragment_to_mainActivity, carrying a UserContext
 * and an optional navigateTo string. Arguments live in a map keyed by argument name; getArguments
 * turns them into a Bundle, and equals, hashCode and toString read the same map through the
 * getters.
 */
package app.promotions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.context.UserContext;

import java.io.Serializable;
import java.util.HashMap;

public final class SelectEvneVexFragmentToMainActivityDirections implements NavDirections {
    /**
     * Key presence matters: equals compares which keys exist, and getArguments writes navigateTo
     * as null when its key is missing.
     */
    public final HashMap arguments = new HashMap();

    public SelectEvneVexFragmentToMainActivityDirections(UserContext userContext) {
        this.arguments.put("userContext", userContext);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("userContext")) {
            UserContext userContext = (UserContext)this.arguments.get("userContext");
            // The branch depends on UserContext's declared class, not the value, except that a
            // null value always goes through putParcelable.
            if (Parcelable.class.isAssignableFrom(UserContext.class) || userContext == null) {
                __outBundle.putParcelable("userContext", (Parcelable)Parcelable.class.cast(userContext));
            } else {
                if (!Serializable.class.isAssignableFrom(UserContext.class)) {
                    // Reached only when UserContext is neither Parcelable nor Serializable, so
                    // every non-null value would fail the same way.
                    throw new UnsupportedOperationException(UserContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __outBundle.putSerializable("userContext", (Serializable)Serializable.class.cast(userContext));
            }
        }

        if (this.arguments.containsKey("navigateTo")) {
            String navigateTo = (String)this.arguments.get("navigateTo");
            __outBundle.putString("navigateTo", navigateTo);
        } else {
            // Keeps the navigateTo key present in the bundle even when no value was ever given.
            __outBundle.putString("navigateTo", (String)null);
        }

        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_selectEvneVexFragment_to_mainActivity;
    }

    @Nullable
    public String getNavigateTo() {
        return (String)this.arguments.get("navigateTo");
    }

    @Nullable
    public UserContext getUserContext() {
        return (UserContext)this.arguments.get("userContext");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            SelectEvneVexFragmentToMainActivityDirections that = (SelectEvneVexFragmentToMainActivityDirections)object;
            // Unequal when one side holds the key and the other lacks it, even though both getters
            // would return null.
            if (this.arguments.containsKey("userContext") != that.arguments.containsKey("userContext")) {
                return false;
            } else if (this.getUserContext() != null) {
                if (!this.getUserContext().equals(that.getUserContext())) {
                    return false;
                }
            } else if (that.getUserContext() != null) {
                return false;
            }

            if (this.arguments.containsKey("navigateTo") != that.arguments.containsKey("navigateTo")) {
                return false;
            } else {
                if (this.getNavigateTo() != null) {
                    if (!this.getNavigateTo().equals(that.getNavigateTo())) {
                        return false;
                    }
                } else if (that.getNavigateTo() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: with both arguments null the result is ((1*31+0)*31+0)*31+actionId, that is
        // 29791 plus the action id; key presence is ignored here, which stays consistent with
        // equals.
        int result = 1;
        result = 31 * result + (this.getUserContext() != null ? this.getUserContext().hashCode() : 0);
        result = result * 31 + (this.getNavigateTo() != null ? this.getNavigateTo().hashCode() : 0);
        result = result * 31 + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionSelectEvneVexFragmentToMainActivity(actionId=" + this.getActionId() + "){userContext=" + this.getUserContext() + ", navigateTo=" + this.getNavigateTo() + "}";
    }
}

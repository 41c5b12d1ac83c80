/*
 * Navigation action to the confirm-code destination carrying a required phone and an optional
 * session id. The constructor rejects a null phone before storing anything, and getArguments
 * copies both entries into a new Bundle. equals, hashCode and toString cover both values plus the
 * action id, so actions built from the same strings are interchangeable.
 */
package app.passwordreset;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionResetPasswordFragmentToConfirmCodeFragment implements NavDirections {
    /**
     * Name-to-value store read by the getters; after construction it holds both keys, with
     * sessionId possibly mapped to null.
     */
    public final HashMap arguments = new HashMap();

    public ActionResetPasswordFragmentToConfirmCodeFragment(String phone, String sessionId) {
        // Only phone is checked; a null sessionId is stored as-is and later written to the Bundle
        // as a null string.
        if (phone != null) {
            this.arguments.put("phone", phone);
            this.arguments.put("sessionId", sessionId);
        } else {
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each entry is copied only if its key is present, so the Bundle keys mirror the map.
        if (this.arguments.containsKey("phone")) {
            bundle.putString("phone", (String) this.arguments.get("phone"));
        }
        if (this.arguments.containsKey("sessionId")) {
            bundle.putString("sessionId", (String) this.arguments.get("sessionId"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_resetPasswordFragment_to_confirmCodeFragment;
    }

    @NonNull
    public String getPhone() {
        return (String) this.arguments.get("phone");
    }

    @Nullable
    public String getSessionId() {
        return (String) this.arguments.get("sessionId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            ActionResetPasswordFragmentToConfirmCodeFragment actionResetPasswordFragmentToConfirmCodeFragment = (ActionResetPasswordFragmentToConfirmCodeFragment) o;
            // Presence is compared before value, so a missing key never equals a key mapped to
            // null.
            if (this.arguments.containsKey("phone") != actionResetPasswordFragmentToConfirmCodeFragment.arguments.containsKey("phone")) {
                return false;
            } else if (getPhone() != null ? !getPhone().equals(actionResetPasswordFragmentToConfirmCodeFragment.getPhone()) : actionResetPasswordFragmentToConfirmCodeFragment.getPhone() != null) {
                return false;
            } else if (this.arguments.containsKey("sessionId") != actionResetPasswordFragmentToConfirmCodeFragment.arguments.containsKey("sessionId")) {
                return false;
            } else if (getSessionId() != null ? !getSessionId().equals(actionResetPasswordFragmentToConfirmCodeFragment.getSessionId()) : actionResetPasswordFragmentToConfirmCodeFragment.getSessionId() != null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: a phone hashing to h and no session id gives ((h+31)*31)*31 plus the action id,
        // that is 961*h + 29791 + action id, with int wraparound.
        return (((((getPhone() != null ? getPhone().hashCode() : 0) + 31) * 31) + (getSessionId() != null ? getSessionId().hashCode() : 0)) * 31) + R.id.action_resetPasswordFragment_to_confirmCodeFragment;
    }

    @Override
    public String toString() {
        return "ActionResetPasswordFragmentToConfirmCodeFragment(actionId=" + R.id.action_resetPasswordFragment_to_confirmCodeFragment + "){phone=" + getPhone() + ", sessionId=" + getSessionId() + "}";
    }
}

/*
 * Navigation action to the new-password destination carrying a required phone plus an optional
 * session id and confirmation code. The constructor refuses a null phone, then stores all three,
 * and getArguments copies each present entry into a fresh Bundle for the navigation library.
 * equals, hashCode and toString are defined over the three values and the action id, so equal
 * inputs yield equal actions.
 */
package app.passwordreset;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionResetPasswordFragmentToNewPasswordFragment implements NavDirections {
    /**
     * Untyped map from argument name to string; all three keys exist after construction, and the
     * getters cast their value back to String.
     */
    public final HashMap arguments = new HashMap();

    public ActionResetPasswordFragmentToNewPasswordFragment(String phone, String sessionId, String confirmationCode) {
        // The null check happens before any put, so a rejected call leaves the map empty;
        // sessionId and confirmationCode may be null and are stored anyway.
        if (phone != null) {
            this.arguments.put("phone", phone);
            this.arguments.put("sessionId", sessionId);
            this.arguments.put("confirmationCode", confirmationCode);
        } else {
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Keys mapped to null still pass containsKey, so the Bundle can contain null strings for
        // the two optional arguments.
        if (this.arguments.containsKey("phone")) {
            bundle.putString("phone", (String) this.arguments.get("phone"));
        }
        if (this.arguments.containsKey("sessionId")) {
            bundle.putString("sessionId", (String) this.arguments.get("sessionId"));
        }
        if (this.arguments.containsKey("confirmationCode")) {
            bundle.putString("confirmationCode", (String) this.arguments.get("confirmationCode"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_resetPasswordFragment_to_newPasswordFragment;
    }

    @Nullable
    public String getConfirmationCode() {
        return (String) this.arguments.get("confirmationCode");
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
            ActionResetPasswordFragmentToNewPasswordFragment actionResetPasswordFragmentToNewPasswordFragment = (ActionResetPasswordFragmentToNewPasswordFragment) o;
            // Each argument is compared first by key presence and then by null-aware value
            // equality, in phone, sessionId, confirmationCode order, returning at the first
            // difference.
            if (this.arguments.containsKey("phone") != actionResetPasswordFragmentToNewPasswordFragment.arguments.containsKey("phone")) {
                return false;
            } else if (getPhone() != null ? !getPhone().equals(actionResetPasswordFragmentToNewPasswordFragment.getPhone()) : actionResetPasswordFragmentToNewPasswordFragment.getPhone() != null) {
                return false;
            } else if (this.arguments.containsKey("sessionId") != actionResetPasswordFragmentToNewPasswordFragment.arguments.containsKey("sessionId")) {
                return false;
            } else if (getSessionId() != null ? !getSessionId().equals(actionResetPasswordFragmentToNewPasswordFragment.getSessionId()) : actionResetPasswordFragmentToNewPasswordFragment.getSessionId() != null) {
                return false;
            } else if (this.arguments.containsKey("confirmationCode") != actionResetPasswordFragmentToNewPasswordFragment.arguments.containsKey("confirmationCode")) {
                return false;
            } else if (getConfirmationCode() != null ? !getConfirmationCode().equals(actionResetPasswordFragmentToNewPasswordFragment.getConfirmationCode()) : actionResetPasswordFragmentToNewPasswordFragment.getConfirmationCode() != null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Nested 31-multiplier hash: with all three values null it gives 31^4 = 923521 plus the
        // action id; a phone hashing to h adds 29791*h, and int overflow wraps silently.
        return (((((((getPhone() != null ? getPhone().hashCode() : 0) + 31) * 31) + (getSessionId() != null ? getSessionId().hashCode() : 0)) * 31) + (getConfirmationCode() != null ? getConfirmationCode().hashCode() : 0)) * 31) + R.id.action_resetPasswordFragment_to_newPasswordFragment;
    }

    @Override
    public String toString() {
        return "ActionResetPasswordFragmentToNewPasswordFragment(actionId=" + R.id.action_resetPasswordFragment_to_newPasswordFragment + "){phone=" + getPhone() + ", sessionId=" + getSessionId() + ", confirmationCode=" + getConfirmationCode() + "}";
    }
}

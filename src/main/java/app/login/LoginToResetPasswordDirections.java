package app.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

/**
 * Directions from login to password reset; carries the entered login as the "phone" argument that
 * ResetPasswordFragmentArgs reads.
 */
public final class LoginToResetPasswordDirections implements NavDirections {
    private final String phone;

    public LoginToResetPasswordDirections(@NonNull String phone) {
        this.phone = phone;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_loginFragment_to_resetPasswordFragment;
    }
}

/*
 * Navigation directions from the splash screen to login, carrying a single back flag that the
 * constructor fixes at false. getArguments writes the flag into the Bundle, and equals and
 * hashCode compare it and mix it with the action id.
 */
package splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class SplashToLoginAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public SplashToLoginAction() {
        // There is no setter, so only a direct write to the public map can change this value.
        this.arguments.put("back", false);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // The constructor always puts back, so the bundle carries false unless the entry was
        // changed or removed through the public map.
        if(this.arguments.containsKey("back")) {
            boolean back = (boolean)this.arguments.get("back");
            __outBundle.putBoolean("back", back);
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_splashFragment_to_loginFragment;
    }

    public boolean isBack() {
        return (boolean)this.arguments.get("back");
    }

    @Override
    public boolean equals(Object object) {
        if(this == object)
            return true;
        if(object == null || this.getClass() != object.getClass())
            return false;
        SplashToLoginAction that = (SplashToLoginAction)object;
        if(this.arguments.containsKey("back") != that.arguments.containsKey("back"))
            return false;
        // Equal when both have the key and the same flag, which holds for any two instances left
        // as the constructor built them.
        return this.isBack() == that.isBack();
    }

    @Override
    public int hashCode() {
        int result = 1;

        // With back false: 31*1+0=31, then 31*31=961 plus the action id.
        result = 31 * result + (this.isBack()? 1 : 0);

        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionSplashFragmentToLoginFragment(actionId=" + this.getActionId() + "){back=" + this.isBack() + "}";
    }
}

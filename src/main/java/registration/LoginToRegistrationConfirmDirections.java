/*
 * Navigation action from login to registration confirmation, carrying registration info and a PIN
 * flag. The constructor fills an argument map. getArguments copies the map into a Bundle and
 * stores the info as Parcelable or Serializable depending on its class. equals, hashCode and
 * toString read through the typed getters.
 */
package registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo;

import java.io.Serializable;
import java.util.HashMap;

public final class LoginToRegistrationConfirmDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public LoginToRegistrationConfirmDirections(RegistrationInfo registrationInfo, boolean withPin) {
        arguments.put("registrationInfo", registrationInfo);
        // The boolean is boxed to a Boolean in the raw map and unboxed again by getWithPin and
        // getArguments.
        arguments.put("withPin", withPin);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("registrationInfo")) {
            RegistrationInfo registrationInfo = (RegistrationInfo) arguments.get("registrationInfo");
            // A null value takes the Parcelable branch whatever the class implements, so it is
            // stored as a null parcelable. A non-null value goes to the first of the two
            // interfaces RegistrationInfo implements, and a class implementing neither fails here
            // at navigation time rather than at construction.
            if (Parcelable.class.isAssignableFrom(RegistrationInfo.class) || registrationInfo == null) {
                __result.putParcelable("registrationInfo", Parcelable.class.cast(registrationInfo));
            } else if (Serializable.class.isAssignableFrom(RegistrationInfo.class)) {
                __result.putSerializable("registrationInfo", Serializable.class.cast(registrationInfo));
            } else {
                throw new UnsupportedOperationException(RegistrationInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("withPin")) {
            __result.putBoolean("withPin", (boolean) arguments.get("withPin"));
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_loginFragment_to_registrationConfirmFragment;
    }

    @NonNull
    public final RegistrationInfo getRegistrationInfo() {
        return (RegistrationInfo) arguments.get("registrationInfo");
    }

    public final boolean getWithPin() {
        // Unboxes the stored Boolean; the constructor always puts this key, so it is present for
        // instances built here.
        return (boolean) arguments.get("withPin");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoginToRegistrationConfirmDirections that = (LoginToRegistrationConfirmDirections) object;
        if (arguments.containsKey("registrationInfo") != that.arguments.containsKey("registrationInfo")) {
            return false;
        }
        if (getRegistrationInfo() != null ? !getRegistrationInfo().equals(that.getRegistrationInfo()) : that.getRegistrationInfo() != null) {
            return false;
        }
        if (arguments.containsKey("withPin") != that.arguments.containsKey("withPin")) {
            return false;
        }
        if (getWithPin() != that.getWithPin()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getRegistrationInfo() != null ? getRegistrationInfo().hashCode() : 0);
        // With null info and withPin true: 31*1+0=31, then 31*31+1=962, then 962*31 plus the
        // action id.
        result = 31 * result + (getWithPin() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionLoginFragmentToRegistrationConfirmFragment(actionId=" + getActionId() + "){"
                + "registrationInfo=" + getRegistrationInfo()
                + ", withPin=" + getWithPin()
                + "}";
    }
}

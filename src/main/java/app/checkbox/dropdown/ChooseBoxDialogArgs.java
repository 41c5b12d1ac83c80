/*
 * Turns a navigation Bundle into a typed holder for its one required argument, a ChooseBoxWrapper
 * under the key "chooseBoxWrapper", and gives that holder value-based equals, hashCode and
 * toString. fromBundle is the only shown path that fills the map, and it throws rather than return
 * a holder that lacks the wrapper.
 */
package app.checkbox.dropdown;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxWrapper;

import java.io.Serializable;
import java.util.HashMap;


public final class ChooseBoxDialogArgs implements NavArgs {
    /**
     * Untyped store; the shown code reads and writes only the "chooseBoxWrapper" key.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static ChooseBoxDialogArgs fromBundle(@NonNull Bundle bundle) {
        ChooseBoxDialogArgs __result = new ChooseBoxDialogArgs();
        // The Bundle needs this class's loader to unmarshal the app's own ChooseBoxWrapper class
        // when the value is read.
        bundle.setClassLoader(ChooseBoxDialogArgs.class.getClassLoader());
        if (bundle.containsKey("chooseBoxWrapper")) {
            // Depends only on ChooseBoxWrapper's declared interfaces, so it either passes on every
            // call or throws on every call.
            if (!Parcelable.class.isAssignableFrom(ChooseBoxWrapper.class) && !Serializable.class.isAssignableFrom(ChooseBoxWrapper.class)) {
                throw new UnsupportedOperationException(ChooseBoxWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ChooseBoxWrapper chooseBoxWrapper = (ChooseBoxWrapper) bundle.get("chooseBoxWrapper");
            // A present key with a null value is rejected here, just as an absent key is rejected
            // in the else branch.
            if (chooseBoxWrapper == null) {
                throw new IllegalArgumentException("Argument \"chooseBoxWrapper\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("chooseBoxWrapper", chooseBoxWrapper);
        } else {
            throw new IllegalArgumentException("Required argument \"chooseBoxWrapper\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChooseBoxWrapper getChooseBoxWrapper() {
        // Returns null on an instance made with the implicit constructor, whose map is empty.
        return (ChooseBoxWrapper) arguments.get("chooseBoxWrapper");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ChooseBoxDialogArgs that = (ChooseBoxDialogArgs) object;
        if (arguments.containsKey("chooseBoxWrapper") != that.arguments.containsKey("chooseBoxWrapper")) {
            return false;
        }
        if (getChooseBoxWrapper() != null ? !getChooseBoxWrapper().equals(that.getChooseBoxWrapper()) : that.getChooseBoxWrapper() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a wrapper hashing to 5 the result is 31 * 1 + 5 = 36; with no wrapper it is 31.
        result = 31 * result + (getChooseBoxWrapper() != null ? getChooseBoxWrapper().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChooseBoxDialogArgs{"
                + "chooseBoxWrapper=" + getChooseBoxWrapper()
                + "}";
    }
}

/*
 * Navigation action from the KKM list to the add-KKM screen, carrying kkmId and a firstLaunch flag
 * that starts false. getArguments copies both into a Bundle, and equals, hashCode and toString use
 * the same two values.
 */
package app.tallaro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class KkmsToAddKkmDirections implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    public KkmsToAddKkmDirections(long kkmId) {
        // The long is autoboxed to Long, which the getters and getArguments cast back.
        this.arguments.put("kkmId", kkmId);
        this.arguments.put("firstLaunch", Boolean.FALSE);
    }

    public final boolean isFirstLaunch() {
        return ((Boolean)this.arguments.get("firstLaunch")).booleanValue();
    }

    public final long getKkmId() {
        return ((Long)this.arguments.get("kkmId")).longValue();
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor sets both keys, so each containsKey check passes and both values reach
        // the Bundle.
        if (this.arguments.containsKey("kkmId")) {
            long kkmId = ((Long)this.arguments.get("kkmId")).longValue();
            bundle.putLong("kkmId", kkmId);
        }

        if (this.arguments.containsKey("firstLaunch")) {
            boolean firstLaunch = ((Boolean)this.arguments.get("firstLaunch")).booleanValue();
            bundle.putBoolean("firstLaunch", firstLaunch);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_kkmsFragment_to_addKkmFragment;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (this == object) {
            result = true;
        } else if (object != null && KkmsToAddKkmDirections.class == object.getClass()) {
            KkmsToAddKkmDirections that = (KkmsToAddKkmDirections) object;
            // Equal only when both key presence and values match; getKkmId and isFirstLaunch would
            // throw if a key were missing, which the constructor prevents.
            if (this.arguments.containsKey("kkmId") == that.arguments.containsKey("kkmId") && this.getKkmId() == that.getKkmId() && this.arguments.containsKey("firstLaunch") == that.arguments.containsKey("firstLaunch") && this.isFirstLaunch() == that.isFirstLaunch()) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        long kkmId = this.getKkmId();
        int result = 1;
        // Folds kkmId's high 32 bits into the low ones. For kkmId 5 and firstLaunch false, the
        // result is (1*31+5)*31+0 = 1116, and the next step gives 1116*31 plus the action id.
        result = (result * 31 + (int)(kkmId ^ kkmId >>> 32)) * 31 + (this.isFirstLaunch() ? 1 : 0);
        result = result * 31 + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionKkmsFragmentToAddKkmFragment(actionId=" + this.getActionId() + "){kkmId=" + this.getKkmId() + ", firstLaunch=" + this.isFirstLaunch() + "}";
    }
}

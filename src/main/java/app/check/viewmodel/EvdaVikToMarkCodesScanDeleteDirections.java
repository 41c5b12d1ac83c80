/*
 * Describes one navigation action, R.id.action_evdaVikFragment_to_elteTecScanDeleteFragment, that
 * carries a MarkInfoDataWrapper and a long order id. The constructor stores both values in the
 * argument map and getActionId names the action. getArguments turns the map into the Bundle that
 * the navigation library hands to the destination. The getters, equals, hashCode and toString all
 * read the same map.
 */
package app.check.viewmodel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class EvdaVikToMarkCodesScanDeleteDirections implements NavDirections {
    /**
     * Holds marksInfo and orderId, with orderId boxed as a Long. The constructor puts both keys,
     * so the getters find them unless the public map is changed from outside.
     */
    public final HashMap arguments = new HashMap();

    public EvdaVikToMarkCodesScanDeleteDirections(@NonNull MarkInfoDataWrapper marksInfo,
            long orderId) {
        // A null marksInfo is stored as is and later written to the bundle through the
        // putParcelable branch.
        this.arguments.put("marksInfo", marksInfo);
        this.arguments.put("orderId", orderId);
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public MarkInfoDataWrapper getMarksInfo() {
        return (MarkInfoDataWrapper) arguments.get("marksInfo");
    }

    public long getOrderId() {
        return (long) arguments.get("orderId");
    }

    @Override
    public int getActionId() {
        return R.id.action_evdaVikFragment_to_elteTecScanDeleteFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("marksInfo")) {
            MarkInfoDataWrapper marksInfo = (MarkInfoDataWrapper) arguments.get("marksInfo");
            // The type test is on the declared class, so the branch is fixed for
            // MarkInfoDataWrapper. A Parcelable type goes through putParcelable, otherwise a
            // Serializable type goes through putSerializable, and a type that is neither throws on
            // the first call. A null value always takes the putParcelable path.
            if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || marksInfo == null) {
                __result.putParcelable("marksInfo", (Parcelable) Parcelable.class.cast(marksInfo));
            } else if (Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
                __result.putSerializable("marksInfo", (Serializable) Serializable.class.cast(marksInfo));
            } else {
                throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("orderId")) {
            long orderId = (long) arguments.get("orderId");
            __result.putLong("orderId", orderId);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EvdaVikToMarkCodesScanDeleteDirections that = (EvdaVikToMarkCodesScanDeleteDirections) object;
        if (arguments.containsKey("marksInfo") != that.arguments.containsKey("marksInfo")) {
            return false;
        }
        if (getMarksInfo() != null ? !getMarksInfo().equals(that.getMarksInfo()) : that.getMarksInfo() != null) {
            return false;
        }
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != that.getOrderId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
        result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
        // The action id is mixed in last. equals needs no matching check because it already
        // requires the same class, and that class's action id is constant.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionEvdaVikFragmentToElteTecScanDeleteFragment(actionId=" + getActionId() + "){"
                + "marksInfo=" + getMarksInfo()
                + ", orderId=" + getOrderId()
                + "}";
    }
}

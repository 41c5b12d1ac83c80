/*
 * Carries the optional NomenclatureData argument for the navigation action from the goods search
 * screen to the good info screen. setNomenclatureData stores the value in the arguments map, and
 * getArguments copies it into a Bundle, choosing Parcelable or Serializable from the class's
 * interfaces at run time. equals, hashCode and toString read the same map, so two instances match
 * only when key presence and values agree.
 */
package app.goods.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGoodsSearchFragmentToGoodInfoFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. Whether the key is present matters to getArguments and
     * equals, not just the value it holds.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        NomenclatureData nomenclatureData;
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("nomenclatureData")) {
            nomenclatureData = (NomenclatureData) this.arguments.get("nomenclatureData");
            // A null value also takes this branch, because a null reference casts to any type.
            // Only a non-null value of a type that is neither Parcelable nor Serializable reaches
            // the exception.
            if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
                __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
            } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
                __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
            } else {
                throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // With no key set, the bundle still gets the name with a null value, so the receiver
            // finds the argument present but empty.
            __result.putSerializable("nomenclatureData", null);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_goodsSearchFragment_to_goodInfoFragment;
    }

    @NonNull
    public ActionGoodsSearchFragmentToGoodInfoFragment setNomenclatureData(@Nullable NomenclatureData nomenclatureData) {
        // Putting null still adds the key. That makes this instance unequal to one whose setter
        // was never called.
        this.arguments.put("nomenclatureData", nomenclatureData);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NomenclatureData getNomenclatureData() {
        return (NomenclatureData) this.arguments.get("nomenclatureData");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGoodsSearchFragmentToGoodInfoFragment that = (ActionGoodsSearchFragmentToGoodInfoFragment) object;
        // Compares key presence first. An instance holding the key mapped to null differs from one
        // without the key, even though both getters return null.
        if (this.arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
            return false;
        }
        return getNomenclatureData() == null ? that.getNomenclatureData() == null : getNomenclatureData().equals(that.getNomenclatureData());
    }

    @Override
    public int hashCode() {
        // Example: with no data the value part is 0, so the result is (31 + 0) * 31 + actionId,
        // which is 961 plus the action id.
        return (((1 * 31) + (getNomenclatureData() == null ? 0 : getNomenclatureData().hashCode())) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionGoodsSearchFragmentToGoodInfoFragment(actionId=" + getActionId() + "){nomenclatureData=" + getNomenclatureData() + "}";
    }
}

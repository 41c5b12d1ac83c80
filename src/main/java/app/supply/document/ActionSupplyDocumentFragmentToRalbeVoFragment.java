/*
 * Builds the Bundle for the navigation from the supply document screen to the RalbeVo screen. The
 * sent flag is required and the constructor stores it. The three string arguments are optional:
 * callers put them into the public arguments map, and getArguments writes null for any that are
 * absent. equals, hashCode and toString read the map through the typed getters.
 */
package app.supply.document;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionSupplyDocumentFragmentToRalbeVoFragment implements NavDirections {
    /**
     * Untyped map from bundle key to value. The keys box_name, document_id and document_item_id
     * must hold Strings for the getters' casts to succeed.
     */
    public final HashMap arguments = new HashMap();

    public ActionSupplyDocumentFragmentToRalbeVoFragment(boolean sent) {
        // Stored boxed in the untyped map, so every instance starts with the sent key present.
        this.arguments.put("sent", Boolean.valueOf(sent));
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("box_name")) {
            result.putString("box_name", (String) this.arguments.get("box_name"));
        } else {
            result.putString("box_name", null);
        }
        if (this.arguments.containsKey("document_id")) {
            result.putString("document_id", (String) this.arguments.get("document_id"));
        } else {
            result.putString("document_id", null);
        }
        if (this.arguments.containsKey("document_item_id")) {
            result.putString("document_item_id", (String) this.arguments.get("document_item_id"));
        } else {
            result.putString("document_item_id", null);
        }
        // No default is written for sent because the constructor already stored it. The bundle
        // leaves out sent only if the key has been removed from the public map.
        if (this.arguments.containsKey("sent")) {
            result.putBoolean("sent", ((Boolean) this.arguments.get("sent")).booleanValue());
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_supplyDocumentFragment_to_ralbeVoFragment;
    }

    @Nullable
    public final String getBoxName() {
        return (String) this.arguments.get("box_name");
    }

    @Nullable
    public final String getDocumentId() {
        return (String) this.arguments.get("document_id");
    }

    @Nullable
    public final String getDocumentItemId() {
        return (String) this.arguments.get("document_item_id");
    }

    public final boolean isSent() {
        // Unboxes the stored value. The key is present from the constructor unless a caller has
        // removed it.
        return ((Boolean) this.arguments.get("sent")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionSupplyDocumentFragmentToRalbeVoFragment that = (ActionSupplyDocumentFragmentToRalbeVoFragment) object;
        if (this.arguments.containsKey("box_name") != that.arguments.containsKey("box_name")) {
            return false;
        }
        if (getBoxName() != null) {
            if (!getBoxName().equals(that.getBoxName())) {
                return false;
            }
        } else if (that.getBoxName() != null) {
            return false;
        }
        if (this.arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
            return false;
        }
        if (getDocumentId() != null) {
            if (!getDocumentId().equals(that.getDocumentId())) {
                return false;
            }
        } else if (that.getDocumentId() != null) {
            return false;
        }
        if (this.arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
            return false;
        }
        if (getDocumentItemId() != null) {
            if (!getDocumentItemId().equals(that.getDocumentItemId())) {
                return false;
            }
        } else if (that.getDocumentItemId() != null) {
            return false;
        }
        // Presence is compared before value, as for the strings. An absent string key and a stored
        // null are therefore unequal.
        if (this.arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
            return false;
        }
        return isSent() == that.isSent();
    }

    @Override
    public final int hashCode() {
        // Worked example: with all three strings null and sent true, the total goes 1, 31, 961,
        // 29791, then 923522, and finally 28629182 plus the action id.
        int result = 1;
        result = 31 * result + (getBoxName() != null ? getBoxName().hashCode() : 0);
        result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
        result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
        result = 31 * result + (isSent() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // Includes isSent, which unboxes the value and so needs the sent key to be present.
        return "ActionSupplyDocumentFragmentToRalbeVoFragment(actionId=" + getActionId() + "){boxName=" + getBoxName() + ", documentId=" + getDocumentId() + ", documentItemId=" + getDocumentItemId() + ", sent=" + isSent() + "}";
    }
}

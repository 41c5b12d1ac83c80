/*
 * Builds the Bundle for the navigation from the supply document screen to the supply creation
 * dialog. It carries a required create flag and an optional documentId. The constructor stores the
 * flag; callers put documentId into the public map, and getArguments writes null for it when it is
 * absent.
 */
package app.supply.document;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionSupplyDocumentFragmentToSupplyCreationDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionSupplyDocumentFragmentToSupplyCreationDialog(boolean create) {
        // Stored boxed, so both isCreate and getArguments find the create key from the start.
        this.arguments.put("create", Boolean.valueOf(create));
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("documentId")) {
            result.putString("documentId", (String) this.arguments.get("documentId"));
        } else {
            result.putString("documentId", null);
        }
        if (this.arguments.containsKey("create")) {
            // Unlike documentId, create gets no default here, because the constructor has already
            // stored it.
            result.putBoolean("create", ((Boolean) this.arguments.get("create")).booleanValue());
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_supplyDocumentFragment_to_supplyCreationDialog;
    }

    @Nullable
    public final String getDocumentId() {
        return (String) this.arguments.get("documentId");
    }

    public final boolean isCreate() {
        return ((Boolean) this.arguments.get("create")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionSupplyDocumentFragmentToSupplyCreationDialog that = (ActionSupplyDocumentFragmentToSupplyCreationDialog) object;
        // Presence is checked first, so a stored null documentId and an absent one compare as
        // unequal.
        if (this.arguments.containsKey("documentId") != that.arguments.containsKey("documentId")) {
            return false;
        }
        if (getDocumentId() != null) {
            if (!getDocumentId().equals(that.getDocumentId())) {
                return false;
            }
        } else if (that.getDocumentId() != null) {
            return false;
        }
        if (this.arguments.containsKey("create") != that.arguments.containsKey("create")) {
            return false;
        }
        return isCreate() == that.isCreate();
    }

    @Override
    public final int hashCode() {
        // Worked example: with documentId null and create false, the total goes 1, 31, 961, and
        // ends as 29791 plus the action id.
        int result = 1;
        result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
        result = 31 * result + (isCreate() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionSupplyDocumentFragmentToSupplyCreationDialog(actionId=" + getActionId() + "){documentId=" + getDocumentId() + ", create=" + isCreate() + "}";
    }
}

/*
 * Navigation action to the displacement creation dialog. It carries a required create flag set by
 * the constructor and an optional documentId string set through a chainable setter. getArguments
 * always writes documentId, as null when it was never set, but writes create only when its key is
 * present, which the constructor ensures. equals checks key presence and then value for both,
 * while hashCode and toString read through the getters.
 */
package app.displacement2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionDisplacementDocumentFragmentToDisplacementCreationDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionDisplacementDocumentFragmentToDisplacementCreationDialog(boolean create) {
        this.arguments.put("create", Boolean.valueOf(create));
    }

    public final boolean getCreate() {
        return ((Boolean) this.arguments.get("create")).booleanValue();
    }

    /**
     * Putting null still counts as present. So setDocumentId(null) makes this object unequal to
     * one where the setter was never called, even though both write the same null into the Bundle.
     */
    @NonNull
    public final ActionDisplacementDocumentFragmentToDisplacementCreationDialog setDocumentId(@Nullable String documentId) {
        this.arguments.put("documentId", documentId);
        return this;
    }

    @Nullable
    public final String getDocumentId() {
        return (String) this.arguments.get("documentId");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("documentId")) {
            bundle.putString("documentId", (String) this.arguments.get("documentId"));
        } else {
            // Written as an explicit null, so the receiving side always finds the documentId key.
            bundle.putString("documentId", null);
        }
        if (this.arguments.containsKey("create")) {
            bundle.putBoolean("create", ((Boolean) this.arguments.get("create")).booleanValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_displacementDocumentFragment_to_displacementCreationDialog;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionDisplacementDocumentFragmentToDisplacementCreationDialog actionDisplacementDocumentFragmentToDisplacementCreationDialog = (ActionDisplacementDocumentFragmentToDisplacementCreationDialog) object;
        if (this.arguments.containsKey("documentId") != actionDisplacementDocumentFragmentToDisplacementCreationDialog.arguments.containsKey("documentId")) {
            return false;
        }
        if (getDocumentId() == null ? actionDisplacementDocumentFragmentToDisplacementCreationDialog.getDocumentId() != null : !getDocumentId().equals(actionDisplacementDocumentFragmentToDisplacementCreationDialog.getDocumentId())) {
            return false;
        }
        // getCreate is evaluated only when both sides agree on whether create is present.
        if (this.arguments.containsKey("create") != actionDisplacementDocumentFragmentToDisplacementCreationDialog.arguments.containsKey("create") || getCreate() != actionDisplacementDocumentFragmentToDisplacementCreationDialog.getCreate()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: documentId null and create true give (0 + 31) * 31 = 961, then + 1 = 962, then
        // * 31 = 29822, plus the action id.
        return (((((getDocumentId() != null ? getDocumentId().hashCode() : 0) + 31) * 31) + (getCreate() ? 1 : 0)) * 31) + R.id.action_displacementDocumentFragment_to_displacementCreationDialog;
    }

    @Override
    public final String toString() {
        return "ActionDisplacementDocumentFragmentToDisplacementCreationDialog(actionId=" + R.id.action_displacementDocumentFragment_to_displacementCreationDialog + "){documentId=" + getDocumentId() + ", create=" + getCreate() + "}";
    }
}

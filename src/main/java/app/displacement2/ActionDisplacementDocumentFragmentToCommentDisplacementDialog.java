/*
 * Navigation action to the comment dialog that carries one required long document id. The
 * constructor sets the id and getArguments writes it to the Bundle. As long as the map is left as
 * constructed, the key-presence checks in equals and getArguments always pass.
 */
package app.displacement2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionDisplacementDocumentFragmentToCommentDisplacementDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionDisplacementDocumentFragmentToCommentDisplacementDialog(long documentId) {
        // Stored boxed as a Long; getDocumentId and getArguments unbox it, so removing the key
        // from the public map makes them throw NullPointerException.
        arguments.put("document_id", Long.valueOf(documentId));
    }

    public final long getDocumentId() {
        return ((Long) arguments.get("document_id")).longValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ActionDisplacementDocumentFragmentToCommentDisplacementDialog.class == object.getClass()) {
            ActionDisplacementDocumentFragmentToCommentDisplacementDialog actionDisplacementDocumentFragmentToCommentDisplacementDialog = (ActionDisplacementDocumentFragmentToCommentDisplacementDialog) object;
            // A match needs both the same class and the same id. Key presence matches for any two
            // instances left as constructed.
            return arguments.containsKey("document_id") == actionDisplacementDocumentFragmentToCommentDisplacementDialog.arguments.containsKey("document_id") && getDocumentId() == actionDisplacementDocumentFragmentToCommentDisplacementDialog.getDocumentId();
        }
        return false;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_displacementDocumentFragment_to_commentDisplacementDialog;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = arguments;
        if (hashMap.containsKey("document_id")) {
            bundle.putLong("document_id", ((Long) hashMap.get("document_id")).longValue());
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as Long.hashCode
        // does. Example: id 5 folds to 5, so the result is (5 + 31) * 31 + action id = 1116 +
        // action id.
        return ((((int) ((getDocumentId() >>> 32) ^ getDocumentId())) + 31) * 31) + R.id.action_displacementDocumentFragment_to_commentDisplacementDialog;
    }

    @Override
    public final String toString() {
        return "ActionDisplacementDocumentFragmentToCommentDisplacementDialog(actionId=" + R.id.action_displacementDocumentFragment_to_commentDisplacementDialog + "){documentId=" + getDocumentId() + "}";
    }
}

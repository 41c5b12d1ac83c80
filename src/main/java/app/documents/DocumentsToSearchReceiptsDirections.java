/*
 * Navigation action from the documents screen to the receipt search dialog, carrying one optional
 * keyWord string in its argument bundle.
 */
package app.documents;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class DocumentsToSearchReceiptsDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public DocumentsToSearchReceiptsDirections() {
    // Seeding keyWord with null keeps the key present, so getArguments writes it on every call, as
    // null while it is unchanged.
    arguments.put("keyWord", null);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("keyWord")) {
      String keyWord = (String) arguments.get("keyWord");
      __result.putString("keyWord", keyWord);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_documentsFragment_to_searchReceiptsDialog;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getKeyWord() {
    return (String) arguments.get("keyWord");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DocumentsToSearchReceiptsDirections that = (DocumentsToSearchReceiptsDirections) object;
    // Two instances are equal when both hold the key and their keywords match by equals; two null
    // keywords count as a match.
    if (arguments.containsKey("keyWord") != that.arguments.containsKey("keyWord")) {
      return false;
    }
    if (getKeyWord() != null ? !getKeyWord().equals(that.getKeyWord()) : that.getKeyWord() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null keyword this gives 31, and the next line makes it 31 * 31 + actionId, that is,
    // 961 plus the action id.
    result = 31 * result + (getKeyWord() != null ? getKeyWord().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionDocumentsFragmentToSearchReceiptsDialog(actionId=" + getActionId() + "){"
        + "keyWord=" + getKeyWord()
        + "}";
  }
}

/*
 * Carries the navigation action from the receipts destination to the receipt search dialog, with
 * one optional keyword. The keyword lives in a map under a fixed key, and getArguments copies it
 * into a Bundle. equals compares that value, while hashCode mixes it with the action id.
 */
package app.receipts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class SearchReceiptsNavAction implements NavDirections {
  public final HashMap argumentsMap = new HashMap();

  @SuppressWarnings("unchecked")
  public SearchReceiptsNavAction(@Nullable String keyWord) {
    // The key is stored even for a null keyword, so getArguments always emits a keyWord entry,
    // null included.
    this.argumentsMap.put("keyWord", keyWord);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (argumentsMap.containsKey("keyWord")) {
      String keyWord = (String) argumentsMap.get("keyWord");
      __result.putString("keyWord", keyWord);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_nav_receipts_to_searchReceiptsDialog;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getKeyWord() {
    return (String) argumentsMap.get("keyWord");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SearchReceiptsNavAction that = (SearchReceiptsNavAction) object;
    if (argumentsMap.containsKey("keyWord") != that.argumentsMap.containsKey("keyWord")) {
      return false;
    }
    // Two actions match when both keywords are null or they are equal strings.
    if (getKeyWord() != null ? !getKeyWord().equals(that.getKeyWord()) : that.getKeyWord() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // A null keyword hashes as 0, so this step gives 31 and the result is 961 plus the action id.
    __result = 31 * __result + (getKeyWord() != null ? getKeyWord().hashCode() : 0);
    __result = 31 * __result + getActionId();
    return __result;
  }

  @Override
  public String toString() {
    return "ActionNavReceiptsToSearchReceiptsDialog(actionId=" + getActionId() + "){"
        + "keyWord=" + getKeyWord()
        + "}";
  }
}

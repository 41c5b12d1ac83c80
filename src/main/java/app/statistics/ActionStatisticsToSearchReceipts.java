/*
 * Describes the navigation step from the statistics screen to the receipt search dialog, with one
 * optional "keyWord" string argument that this class never fills. argMap holds the argument,
 * getArguments copies it into a new Bundle, and getActionId supplies the action, which together
 * let a navigation controller perform the step.
 */
package app.statistics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionStatisticsToSearchReceipts implements NavDirections {
  public final HashMap argMap = new HashMap();

  public ActionStatisticsToSearchReceipts() {
    // Putting the key with a null value still makes containsKey true, so getArguments writes a
    // null "keyWord" entry and the receiver finds the key present rather than absent.
    argMap.put("keyWord", null);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (argMap.containsKey("keyWord")) {
      String keyWord = (String) argMap.get("keyWord");
      __result.putString("keyWord", keyWord);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_statisticsFragment_to_searchReceiptsDialog;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getKeyWord() {
    return (String) argMap.get("keyWord");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionStatisticsToSearchReceipts that = (ActionStatisticsToSearchReceipts) object;
    // Two instances built by the constructor both hold the key, so for them the result rests on
    // the keyWord comparison below.
    if (argMap.containsKey("keyWord") != that.argMap.containsKey("keyWord")) {
      return false;
    }
    if (getKeyWord() != null ? !getKeyWord().equals(that.getKeyWord()) : that.getKeyWord() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getKeyWord() != null ? getKeyWord().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionStatisticsFragmentToSearchReceiptsDialog(actionId=" + getActionId() + "){"
        + "keyWord=" + getKeyWord() +
        "}";
  }
}

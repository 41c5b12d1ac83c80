/*
 * Describes the navigation action from the pririfen list screen to the pririfen screen, carrying
 * one string argument. The constructor stores the string in the arguments map. getArguments copies
 * it into a Bundle under the same key, and getActionId names the action. equals compares the
 * stored strings, while hashCode and toString combine the string with the action id.
 */
package app.pririfen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ListPririFenToPririFenDirections implements NavDirections {
  /**
   * Raw map keyed by argument name; the constructor always inserts the key, so getArguments writes
   * it unless the map is changed from outside.
   */
  public final HashMap arguments = new HashMap();

  public ListPririFenToPririFenDirections(@NonNull String egaisOpeningBeerInfo) {
    arguments.put("egaisOpeningBeerInfo", egaisOpeningBeerInfo);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("egaisOpeningBeerInfo")) {
      String egaisOpeningBeerInfo = (String) arguments.get("egaisOpeningBeerInfo");
      __result.putString("egaisOpeningBeerInfo", egaisOpeningBeerInfo);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_listPririFenFragment_to_pririFenFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEgaisOpeningBeerInfo() {
    return (String) arguments.get("egaisOpeningBeerInfo");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ListPririFenToPririFenDirections that = (ListPririFenToPririFenDirections) object;
    if (arguments.containsKey("egaisOpeningBeerInfo") != that.arguments.containsKey("egaisOpeningBeerInfo")) {
      return false;
    }
    // Null-safe comparison: two null strings count as equal, while a null and a non-null string do
    // not.
    if (getEgaisOpeningBeerInfo() != null ? !getEgaisOpeningBeerInfo().equals(that.getEgaisOpeningBeerInfo()) : that.getEgaisOpeningBeerInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the string's hash (0 for null), then the action id, each time
    // multiplying by 31.
    result = 31 * result + (getEgaisOpeningBeerInfo() != null ? getEgaisOpeningBeerInfo().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionListPririFenFragmentToPririFenFragment(actionId=" + getActionId() + "){" +
        "egaisOpeningBeerInfo=" + getEgaisOpeningBeerInfo() +
        "}";
  }
}

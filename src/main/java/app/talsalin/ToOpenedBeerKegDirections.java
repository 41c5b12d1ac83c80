/*
 * Describes the navigation action from the keg opening list to the opened keg screen, with a
 * required keg_opening and a nomenclature_name string. The constructor stores both values in the
 * public arguments map. getArguments copies the keys present into the Bundle used for navigation,
 * and equals, hashCode and toString read the same map through the getters.
 */
package app.talsalin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ToOpenedBeerKegDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ToOpenedBeerKegDirections(@NonNull String kegOpening, String nomenclatureName) {
    // A null kegOpening is rejected here with IllegalArgumentException. nomenclatureName is not
    // checked and may be stored as null.
    if (kegOpening == null) {
      throw new IllegalArgumentException("Argument \"keg_opening\" is marked as non-null but was passed a null value.");
    }
    arguments.put("keg_opening", kegOpening);
    arguments.put("nomenclature_name", nomenclatureName);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outArguments = new Bundle();
    // Only keys present in the map are written. After construction both are present, so both reach
    // the Bundle unless an entry is removed from the public map.
    if (arguments.containsKey("keg_opening")) {
      __outArguments.putString("keg_opening", (String) arguments.get("keg_opening"));
    }
    if (arguments.containsKey("nomenclature_name")) {
      __outArguments.putString("nomenclature_name", (String) arguments.get("nomenclature_name"));
    }
    return __outArguments;
  }

  @Override
  public int getActionId() {
    return R.id.action_listBeerKegOpeningFragment_to_openedBeerKegFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getKegOpening() {
    return (String) arguments.get("keg_opening");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNomenclatureName() {
    return (String) arguments.get("nomenclature_name");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    @SuppressWarnings("unchecked")
    ToOpenedBeerKegDirections that = (ToOpenedBeerKegDirections) object;
    // Each argument is compared first by whether its key is present, then by value, with two nulls
    // counting as equal.
    if (arguments.containsKey("keg_opening") != that.arguments.containsKey("keg_opening")) {
      return false;
    }
    if (getKegOpening() != null ? !getKegOpening().equals(that.getKegOpening()) : that.getKegOpening() != null) {
      return false;
    }
    if (arguments.containsKey("nomenclature_name") != that.arguments.containsKey("nomenclature_name")) {
      return false;
    }
    if (getNomenclatureName() != null ? !getNomenclatureName().equals(that.getNomenclatureName()) : that.getNomenclatureName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: keg_opening "A" (hash 65) and a null name give 31 plus 65 = 96, then 31 times 96 =
    // 2976, then 2976 times 31 plus the action id = 92256 plus the id.
    result = 31 * result + (getKegOpening() != null ? getKegOpening().hashCode() : 0);
    result = 31 * result + (getNomenclatureName() != null ? getNomenclatureName().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionListBeerKegOpeningFragmentToOpenedBeerKegFragment(actionId=" + getActionId() + "){"
        + "kegOpening=" + getKegOpening()
        + ", nomenclatureName=" + getNomenclatureName()
        + "}";
  }
}

/*
 * Describes the navigation action from the keg opening list to the keg opening screen, carrying
 * optional mark and keg_opening strings. There is no constructor, so callers fill the public
 * arguments map directly. getArguments turns that map into the Bundle the navigator reads, and
 * equals and hashCode compare instances by the same entries.
 */
package app.talsalin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ToBeerKegOpeningDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outArguments = new Bundle();
    // Both keys are always written. An absent key becomes an explicit null entry, so the
    // destination sees the key either way.
    if (arguments.containsKey("mark")) {
      __outArguments.putString("mark", (String) arguments.get("mark"));
    } else {
      __outArguments.putString("mark", null);
    }
    if (arguments.containsKey("keg_opening")) {
      __outArguments.putString("keg_opening", (String) arguments.get("keg_opening"));
    } else {
      __outArguments.putString("keg_opening", null);
    }
    return __outArguments;
  }

  @Override
  public int getActionId() {
    return R.id.action_listBeerKegOpeningFragment_to_beerKegOpeningFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMark() {
    return (String) arguments.get("mark");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getKegOpening() {
    return (String) arguments.get("keg_opening");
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
    ToBeerKegOpeningDirections that = (ToBeerKegOpeningDirections) object;
    // Key presence counts on its own. A map holding mark mapped to null is unequal to one without
    // mark, even though both getters return null.
    if (arguments.containsKey("mark") != that.arguments.containsKey("mark")) {
      return false;
    }
    if (getMark() != null ? !getMark().equals(that.getMark()) : that.getMark() != null) {
      return false;
    }
    if (arguments.containsKey("keg_opening") != that.arguments.containsKey("keg_opening")) {
      return false;
    }
    if (getKegOpening() != null ? !getKegOpening().equals(that.getKegOpening()) : that.getKegOpening() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash ignores key presence. With no arguments set, the result is 31 times 31 times 31
    // plus the action id, that is 29791 plus the id.
    result = 31 * result + (getMark() != null ? getMark().hashCode() : 0);
    result = 31 * result + (getKegOpening() != null ? getKegOpening().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionListBeerKegOpeningFragmentToBeerKegOpeningFragment(actionId=" + getActionId() + "){"
        + "mark=" + getMark()
        + ", kegOpening=" + getKegOpening()
        + "}";
  }
}

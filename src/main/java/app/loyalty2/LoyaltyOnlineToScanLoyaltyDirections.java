/*
 * Describes the navigation action returned by getActionId with four arguments: a required long id,
 * a required String array of cards, an optional manual_discount string and an optional
 * isOnlineOrder flag. The constructor fills the two required keys of the arguments map.
 * getArguments copies every key into a Bundle, writing null for a missing discount and true for a
 * missing flag. equals and hashCode compare the cards array by content through Arrays, and the
 * other values through the getters.
 */
package app.loyalty2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.Arrays;
import java.util.HashMap;

public final class LoyaltyOnlineToScanLoyaltyDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public LoyaltyOnlineToScanLoyaltyDirections(long id, @NonNull String[] cards) {
    // The long is autoboxed to Long in the map; getId unboxes it and would throw
    // NullPointerException if the key were removed.
    this.arguments.put("id", id);

    // Only cards is null-checked; id is a primitive and cannot be null.
    if (cards == null) {
      throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
    }
    // The array itself is stored, not a copy, so later changes made by the caller show up in
    // getCards, equals and the bundle.
    this.arguments.put("cards", cards);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      long id = (long) arguments.get("id");
      __result.putLong("id", id);
    }
    if (arguments.containsKey("cards")) {
      String[] cards = (String[]) arguments.get("cards");
      __result.putStringArray("cards", cards);
    }
    if (arguments.containsKey("manual_discount")) {
      String manualDiscount = (String) arguments.get("manual_discount");
      __result.putString("manual_discount", manualDiscount);
    } else {
      // A missing manual_discount is written as a null string.
      __result.putString("manual_discount", null);
    }
    if (arguments.containsKey("isOnlineOrder")) {
      boolean isOnlineOrder = (boolean) arguments.get("isOnlineOrder");
      __result.putBoolean("isOnlineOrder", isOnlineOrder);
    } else {
      // A missing isOnlineOrder is written as true, so a receiver reading the bundle sees true by
      // default.
      __result.putBoolean("isOnlineOrder", true);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_loyaltyOnlineOrderFragment_to_scanLoyaltyFragment;
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String[] getCards() {
    return (String[]) arguments.get("cards");
  }

  @SuppressWarnings("unchecked")
  public boolean isOnlineOrder() {
    // Boolean.TRUE.equals returns false for an absent key or a null value, rather than throwing on
    // unboxing.
    return Boolean.TRUE.equals(arguments.get("isOnlineOrder"));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getManualDiscount() {
    return (String) arguments.get("manual_discount");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoyaltyOnlineToScanLoyaltyDirections that = (LoyaltyOnlineToScanLoyaltyDirections) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("cards") != that.arguments.containsKey("cards")) {
      return false;
    }
    // Arrays.equals compares element by element, so two separate arrays holding the same card
    // strings in the same order count as equal.
    if (!Arrays.equals(getCards(), that.getCards())) {
      return false;
    }
    if (arguments.containsKey("manual_discount") != that.arguments.containsKey("manual_discount")) {
      return false;
    }
    if (getManualDiscount() != null ? !getManualDiscount().equals(that.getManualDiscount()) : that.getManualDiscount() != null) {
      return false;
    }
    if (arguments.containsKey("isOnlineOrder") != that.arguments.containsKey("isOnlineOrder")) {
      return false;
    }
    // The flag values are compared only after key presence has matched.
    return isOnlineOrder() == that.isOnlineOrder();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits as Long.hashCode does: id 5 gives 5, and id -1 gives
    // (int)(0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF) = 0.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + Arrays.hashCode(getCards());
    result = 31 * result + (getManualDiscount() != null ? getManualDiscount().hashCode() : 0);
    result = 31 * result + (isOnlineOrder() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionLoyaltyOnlineOrderFragmentToScanLoyaltyFragment(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + ", cards=" + getCards()
        + ", manualDiscount=" + getManualDiscount()
        + ", isOnlineOrder=" + isOnlineOrder()
        + "}";
  }
}

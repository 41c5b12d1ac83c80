/*
 * Typed navigation arguments for the loyalty scan screen, read from a Bundle by fromBundle into a
 * key-to-value map. id and a non-null cards array are required, and IllegalArgumentException is
 * thrown when either is absent. manual_discount defaults to null and isOnlineOrder to true. The
 * getters cast values out of the map, and equals, hashCode and toString are built from those
 * getters.
 */
package scan.loyalty;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public final class ScanLoyaltyArgs implements NavArgs {
  /**
   * fromBundle always puts all four keys. The getters that unbox, getId and isOnlineOrder, need
   * their keys present, which fromBundle ensures.
   */
  public final HashMap arguments = new HashMap();

  public ScanLoyaltyArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScanLoyaltyArgs fromBundle(@NonNull Bundle bundle) {
    ScanLoyaltyArgs __result = new ScanLoyaltyArgs();
    // Shared helper that tells whether the bundle holds the key.
    bundle.setClassLoader(ScanLoyaltyArgs.class.getClassLoader());
    // Checked before reading because getLong returns 0 for a missing key, which would otherwise
    // hide the absence.
    if (bundle.containsKey("id")) {
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    long id;
    id = bundle.getLong("id");
        __result.arguments.put("id", id);
    if (bundle.containsKey("cards")) {
      String[] cards;
      cards = bundle.getStringArray("cards");
      // The key can be present with a null value; that case is rejected separately from a missing
      // key.
      if (cards == null) {
        throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
      }
        __result.arguments.put("cards", cards);
    } else {
      throw new IllegalArgumentException("Required argument \"cards\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("manual_discount")) {
      String manualDiscount;
      manualDiscount = bundle.getString("manual_discount");
        __result.arguments.put("manual_discount", manualDiscount);
    } else {
        // A missing discount is stored as an explicit null, so the key still exists and equals
        // sees it as present on both sides.
        __result.arguments.put("manual_discount", null);
    }
    if (bundle.containsKey("isOnlineOrder")) {
        // Shared helper that copies the flag from the bundle into the arguments.
        __result.arguments.put("isOnlineOrder", bundle.getBoolean("isOnlineOrder"));
    } else {
        // A missing flag defaults to true. For example, a bundle with only id and cards yields
        // isOnlineOrder() == true and getManualDiscount() == null.
        __result.arguments.put("isOnlineOrder", true);
    }
    return __result;
  }

  public long getId() {
    return (long) arguments.get("id");
  }

  @NonNull
  public String[] getCards() {
    return (String[]) arguments.get("cards");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getManualDiscount() {
    return (String) arguments.get("manual_discount");
  }

  @SuppressWarnings("unchecked")
  public boolean isOnlineOrder() {
    return (boolean) arguments.get("isOnlineOrder");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ScanLoyaltyArgs that = (ScanLoyaltyArgs) object;
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
        if (getId() != that.getId()) {
      return false;
    }
        if (arguments.containsKey("cards") != that.arguments.containsKey("cards")) {
      return false;
    }
        // Compares the two arrays with Object.equals.
        if (getCards() != null ? !getCards().equals(that.getCards()) : that.getCards() != null) {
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
        if (isOnlineOrder() != that.isOnlineOrder()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
        result = 31 * result + (int)(getId() ^ (getId() >>> 32));
        // Arrays.hashCode hashes the card strings' contents, so two arrays with equal elements
        // give the same value.
        result = 31 * result + java.util.Arrays.hashCode(getCards());
        result = 31 * result + (getManualDiscount() != null ? getManualDiscount().hashCode() : 0);
        // The boolean contributes 1 or 0. For example, true adds 1 after multiplying the previous
        // result by 31.
        result = 31 * result + (isOnlineOrder() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScanLoyaltyFragmentArgs{"
        + "id=" + getId()
        + ", cards=" + getCards()
        + ", manualDiscount=" + getManualDiscount()
        + ", isOnlineOrder=" + isOnlineOrder()
        + "}";
  }
}

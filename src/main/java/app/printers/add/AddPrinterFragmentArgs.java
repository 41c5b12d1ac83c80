/*
 * Reads the required printerId argument for a destination from a Bundle and exposes it as a long,
 * with value-based equals, hashCode and toString.
 */
package app.printers.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class AddPrinterFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddPrinterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddPrinterFragmentArgs result = new AddPrinterFragmentArgs();
    bundle.setClassLoader(AddPrinterFragmentArgs.class.getClassLoader());
    // A missing key is an error rather than a default, since no default value is declared for it.
    if (bundle.containsKey("printerId")) {
      long printerId;
      printerId = bundle.getLong("printerId");
      result.arguments.put("printerId", printerId);
    } else {
      throw new IllegalArgumentException("Required argument \"printerId\" is missing and does not"
          + " have an android:defaultValue");
    }
    return result;
  }

  public long getPrinterId() {
    // Unboxes the stored Long, so the key must be present, as fromBundle guarantees.
    return (long) arguments.get("printerId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AddPrinterFragmentArgs that = (AddPrinterFragmentArgs) object;
    if (arguments.containsKey("printerId") != that.arguments.containsKey("printerId")) {
      return false;
    }
    if (getPrinterId() != that.getPrinterId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int: printerId 5 gives 5 and 1L << 32 gives 1, so the results
    // are 36 and 32.
    result = 31 * result + (int)(getPrinterId() ^ (getPrinterId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "AddPrinterFragmentArgs{"
        + "printerId=" + getPrinterId()
        + "}";
  }
}

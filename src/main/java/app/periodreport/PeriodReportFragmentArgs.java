/*
 * Typed navigation arguments for the period report screen, holding one required string,
 * reportType, in a map. fromBundle validates it and copies it out of a Bundle; equals, hashCode
 * and toString work on that single value.
 */
package app.periodreport;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class PeriodReportFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static PeriodReportFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PeriodReportFragmentArgs __result = new PeriodReportFragmentArgs();
    // The class loader is set before reading so the bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(PeriodReportFragmentArgs.class.getClassLoader());
    // A missing key and a present-but-null value both throw IllegalArgumentException, so a
    // returned instance always has a non-null reportType.
    if (bundle.containsKey("reportType")) {
      String reportType;
      reportType = bundle.getString("reportType");
      if (reportType == null) {
        throw new IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reportType", reportType);
    } else {
      throw new IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getReportType() {
    return (String) arguments.get("reportType");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PeriodReportFragmentArgs that = (PeriodReportFragmentArgs) object;
    // Key presence is compared first, so an instance built by fromBundle never equals one made
    // with the default constructor and an empty map.
    if (arguments.containsKey("reportType") != that.arguments.containsKey("reportType")) {
      return false;
    }
    if (getReportType() != null ? !getReportType().equals(that.getReportType()) : that.getReportType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: an empty map gives null, so the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus
    // the string's hash.
    result = 31 * result + (getReportType() != null ? getReportType().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "PeriodReportFragmentArgs{"
        + "reportType=" + getReportType()
        + "}";
  }
}

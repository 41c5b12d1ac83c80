/*
 * Describes the navigation action to a period report screen, carrying one required String
 * argument, reportType. The constructor rejects null and stores the value in the arguments map.
 * getReportType, equals, hashCode and toString read that map. getArguments copies the value into a
 * Bundle as a string.
 */
package app.reports.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ReportsToPeriodReportDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ReportsToPeriodReportDirections(@NonNull String reportType) {
    // @NonNull is only an annotation, so a null reportType is stopped here with
    // IllegalArgumentException.
    if (reportType == null) {
      throw new IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.");
    }
    arguments.put("reportType", reportType);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getReportType() {
    // Always non-null for a constructed instance, since the constructor rejects null.
    return (String) arguments.get("reportType");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReportsToPeriodReportDirections that = (ReportsToPeriodReportDirections) object;
    // Presence is compared before value, in the same way as in the other directions classes.
    if (arguments.containsKey("reportType") != that.arguments.containsKey("reportType")) {
      return false;
    }
    if (getReportType() != null ? !getReportType().equals(that.getReportType()) : that.getReportType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For reportType "A", whose hash is 65, result becomes 31*1+65 = 96, then 96*31 plus the
    // action id.
    result = 31 * result + (getReportType() != null ? getReportType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionReportsFragmentToPeriodReportFragment(actionId=" + getActionId() + "){"
        + "reportType=" + getReportType()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_reportsFragment_to_periodReportFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("reportType")) {
      // Since the constructor always puts the key, the Bundle always carries reportType.
      __result.putString("reportType", (String) arguments.get("reportType"));
    }
    return __result;
  }
}

/*
 * Describes the navigation action to a terminal-choosing dialog with three arguments: terminal,
 * isNspkLinks and reportType. The constructor stores terminal in the arguments map, and the
 * getters read it back. getArguments fills a Bundle with defaults for missing keys: false for
 * isNspkLinks and a null entry for reportType. equals compares key presence and values one
 * argument at a time, and hashCode and toString go through the getters.
 */
package app.reports.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.enums.ReportOperation;

import java.io.Serializable;
import java.util.HashMap;

public final class ReportsToChooseTerminalDirections implements NavDirections {
  /**
   * Raw map keyed by argument name; the constructor puts only "terminal".
   */
  public final HashMap arguments = new HashMap();

  public ReportsToChooseTerminalDirections(String terminal) {
    // The value is stored without a null check, so a null terminal is kept and later written to
    // the Bundle as a null string.
    arguments.put("terminal", terminal);
  }

  public boolean isNspkLinks() {
    // Reads false when isNspkLinks was never put, as getArguments falls back to false.
    return Boolean.TRUE.equals(arguments.get("isNspkLinks"));
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public ReportOperation getReportType() {
    // Returns null when reportType was never put, matching the @Nullable annotation.
    return (ReportOperation) arguments.get("reportType");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getTerminal() {
    return (String) arguments.get("terminal");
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
    ReportsToChooseTerminalDirections that = (ReportsToChooseTerminalDirections) object;
    // For each argument, presence is compared first and then the value, so a null value and a
    // missing key are told apart.
    if (arguments.containsKey("terminal") != that.arguments.containsKey("terminal")) {
      return false;
    }
    if (getTerminal() != null ? !getTerminal().equals(that.getTerminal()) : that.getTerminal() != null) {
      return false;
    }
    // The containsKey checks run before the getters, so a side lacking isNspkLinks returns false
    // here and never reaches the getters below.
    if (arguments.containsKey("isNspkLinks") != that.arguments.containsKey("isNspkLinks")) {
      return false;
    }
    if (isNspkLinks() != that.isNspkLinks()) {
      return false;
    }
    // reportType follows the same presence-then-value order as terminal.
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
    // A null terminal contributes 0; for example, with all values null or false the result is
    // 31*(31*(31*1+0)+0)+0 before the action id is added.
    result = 31 * result + (getTerminal() != null ? getTerminal().hashCode() : 0);
    // Calls isNspkLinks, so hashCode and toString count an absent key as false.
    result = 31 * result + (isNspkLinks() ? 1 : 0);
    result = 31 * result + (getReportType() != null ? getReportType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionReportsFragmentToChooseTerminalListDialog(actionId=" + getActionId() + "){"
        + "terminal=" + getTerminal()
        + ", isNspkLinks=" + isNspkLinks()
        + ", reportType=" + getReportType()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_reportsFragment_to_chooseTerminalListDialog;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("terminal")) {
      // The constructor always puts this key, so it is written even when its value is null.
      __result.putString("terminal", (String) arguments.get("terminal"));
    }
    if (arguments.containsKey("isNspkLinks")) {
      // The cast unboxes, so a stored null here would throw NullPointerException.
      __result.putBoolean("isNspkLinks", (boolean) arguments.get("isNspkLinks"));
    } else {
      __result.putBoolean("isNspkLinks", false);
    }
    if (arguments.containsKey("reportType")) {
      ReportOperation reportType = (ReportOperation) arguments.get("reportType");
      // The class, not the value, decides the Bundle method, and a null value is sent through
      // putParcelable.
      if (Parcelable.class.isAssignableFrom(ReportOperation.class) || reportType == null) {
        __result.putParcelable("reportType", Parcelable.class.cast(reportType));
      } else if (Serializable.class.isAssignableFrom(ReportOperation.class)) {
        __result.putSerializable("reportType", Serializable.class.cast(reportType));
      } else {
        throw new UnsupportedOperationException(ReportOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An explicit null entry makes the key present in the Bundle even when reportType was never
      // put.
      __result.putSerializable("reportType", null);
    }
    return __result;
  }
}

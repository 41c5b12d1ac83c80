/*
 * Describes the navigation action returned by getActionId with three arguments: a required
 * terminal string, an optional isNspkLinks flag and an optional ReportOperation. Values sit in the
 * arguments map under their bundle keys. getArguments turns them into a Bundle, filling defaults
 * for the missing optional keys, while the getters, equals and hashCode read the same map.
 */
package app.draveren;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.enums.ReportOperation;

import java.io.Serializable;
import java.util.HashMap;

public final class MixedRetailToChooseTerminalDirections implements NavDirections {
  /**
   * Raw map keyed by bundle key; whether a key is present matters, because equals compares
   * presence as well as value.
   */
  public final HashMap arguments = new HashMap();

  public MixedRetailToChooseTerminalDirections(@NonNull String terminal) {
    // The annotation alone does not stop a null caller, so null is rejected here with
    // IllegalArgumentException.
    if (terminal == null) {
      throw new IllegalArgumentException("Argument \"terminal\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("terminal", terminal);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("terminal")) {
      String terminal = (String) arguments.get("terminal");
      __result.putString("terminal", terminal);
    }
    // A missing isNspkLinks is written as false, so the bundle always holds this key.
    if (arguments.containsKey("isNspkLinks")) {
      boolean isNspkLinks = (boolean) arguments.get("isNspkLinks");
      __result.putBoolean("isNspkLinks", isNspkLinks);
    } else {
      __result.putBoolean("isNspkLinks", false);
    }
    if (arguments.containsKey("reportType")) {
      ReportOperation reportType = (ReportOperation) arguments.get("reportType");
      // The type test is on the class, not the value: a Parcelable ReportOperation, or a null
      // value, goes in through putParcelable; otherwise a Serializable type goes in through
      // putSerializable, and every Java enum is Serializable.
      if (Parcelable.class.isAssignableFrom(ReportOperation.class)
          || reportType == null) {
        __result.putParcelable("reportType", (Parcelable) Parcelable.class.cast(reportType));
      } else if (Serializable.class.isAssignableFrom(ReportOperation.class)) {
        __result.putSerializable("reportType", (Serializable) Serializable.class.cast(reportType));
      } else {
        // Reached only for a non-null value whose type is neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(ReportOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing reportType still writes the key, mapped to null.
      __result.putSerializable("reportType", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_draveRenFragment_to_ChooseTerminalListDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTerminal() {
    return (String) arguments.get("terminal");
  }

  @SuppressWarnings("unchecked")
  public boolean isNspkLinks() {
    // Gives false when the key is absent; a key present with a null value would throw
    // NullPointerException on unboxing.
    return arguments.containsKey("isNspkLinks") && (boolean) arguments.get("isNspkLinks");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ReportOperation getReportType() {
    // Null both when the key is absent and when it maps to null.
    return (ReportOperation) arguments.get("reportType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MixedRetailToChooseTerminalDirections that = (MixedRetailToChooseTerminalDirections) object;
    // Each argument is checked twice: first whether both maps hold the key, then the values
    // through the getters.
    if (arguments.containsKey("terminal") != that.arguments.containsKey("terminal")) {
      return false;
    }
    if (getTerminal() != null ? !getTerminal().equals(that.getTerminal()) : that.getTerminal() != null) {
      return false;
    }
    if (arguments.containsKey("isNspkLinks") != that.arguments.containsKey("isNspkLinks")) {
      return false;
    }
    if (isNspkLinks() != that.isNspkLinks()) {
      return false;
    }
    // Because presence is compared, an object with reportType stored as null is not equal to one
    // without the key, though both getters return null.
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
    // Folds with multiplier 31: with terminal hash t, flag false and no report type the result is
    // 923521 + 29791*t + actionId, wrapping on int overflow.
    result = 31 * result + (getTerminal() != null ? getTerminal().hashCode() : 0);
    result = 31 * result + (isNspkLinks() ? 1 : 0);
    result = 31 * result + (getReportType() != null ? getReportType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prints getter values, so absent optional keys show as false and null.
    return "ActionDraveRenFragmentToChooseTerminalListDialog(actionId=" + getActionId() + "){"
        + "terminal=" + getTerminal()
        + ", isNspkLinks=" + isNspkLinks()
        + ", reportType=" + getReportType()
        + "}";
  }
}

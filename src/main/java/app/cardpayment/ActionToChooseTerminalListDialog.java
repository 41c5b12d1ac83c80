/*
 * Carries the navigation arguments for the action from the card payment screen to the terminal
 * list dialog. The constructor puts the required terminal into a key-value map. When navigation
 * runs, getArguments turns the map into a Bundle and writes defaults for the optional keys the map
 * lacks. equals and hashCode both work from the same three getter values, and hashCode also mixes
 * in the action id.
 */
package app.cardpayment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.enums.ReportOperation;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionToChooseTerminalListDialog implements NavDirections {
    /**
     * Keys are the same strings used as Bundle keys. The getters cast entries by key, so an entry
     * of another type under one of these keys fails with ClassCastException when it is read.
     */
    public final HashMap values;

    @SuppressWarnings("unchecked")
    public ActionToChooseTerminalListDialog(@NonNull String terminal) {
        this.values = new HashMap();
        // The annotation is not enforced at run time, so null is rejected here explicitly and no
        // object is produced.
        if (terminal == null) {
            throw new IllegalArgumentException("Argument \"terminal\" is marked as non-null but was passed a null value.");
        }
        this.values.put("terminal", terminal);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (values.containsKey("terminal")) {
            String terminal = (String) values.get("terminal");
            result.putString("terminal", terminal);
        }
        // A missing isNspkLinks key is written as false, so getArguments puts a boolean under this
        // key on either branch.
        if (values.containsKey("isNspkLinks")) {
            boolean isNspkLinks = (boolean) values.get("isNspkLinks");
            result.putBoolean("isNspkLinks", isNspkLinks);
        } else {
            result.putBoolean("isNspkLinks", false);
        }
        if (values.containsKey("reportType")) {
            ReportOperation reportType = (ReportOperation) values.get("reportType");
            // A null value takes the putParcelable branch whatever ReportOperation implements. A
            // non-null value goes through Parcelable if ReportOperation implements it, otherwise
            // through Serializable.
            if (Parcelable.class.isAssignableFrom(ReportOperation.class) || reportType == null) {
                result.putParcelable("reportType", (Parcelable) Parcelable.class.cast(reportType));
            } else if (Serializable.class.isAssignableFrom(ReportOperation.class)) {
                result.putSerializable("reportType", (Serializable) Serializable.class.cast(reportType));
            } else {
                throw new UnsupportedOperationException(ReportOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Without the key, an explicit null is still written, so the Bundle contains
            // reportType on every path that returns.
            result.putSerializable("reportType", null);
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_cardPaymentFragment_to_chooseTerminalListDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getTerminal() {
        return (String) values.get("terminal");
    }

    @SuppressWarnings("unchecked")
    public final boolean getNspkLinks() {
        // Read as a boxed Boolean, so a missing key yields false instead of a NullPointerException
        // on unboxing.
        Boolean isNspkLinks = (Boolean) values.get("isNspkLinks");
        return isNspkLinks != null && isNspkLinks;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final ReportOperation getReportType() {
        return (ReportOperation) values.get("reportType");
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
        ActionToChooseTerminalListDialog that = (ActionToChooseTerminalListDialog) object;
        // For each argument, key presence is compared first and then the value, null-safely, in
        // the same order getArguments writes them.
        if (values.containsKey("terminal") != that.values.containsKey("terminal")) {
            return false;
        }
        if (getTerminal() != null ? !getTerminal().equals(that.getTerminal()) : that.getTerminal() != null) {
            return false;
        }
        if (values.containsKey("isNspkLinks") != that.values.containsKey("isNspkLinks")) {
            return false;
        }
        if (getNspkLinks() != that.getNspkLinks()) {
            return false;
        }
        if (values.containsKey("reportType") != that.values.containsKey("reportType")) {
            return false;
        }
        if (getReportType() != null ? !getReportType().equals(that.getReportType()) : that.getReportType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: terminal "A" (hash 65), isNspkLinks false and reportType null give 31+65=96,
        // then 96*31=2976, then 2976*31=92256, and finally 92256*31=2859936 plus the action id.
        int result = 1;
        result = 31 * result + (getTerminal() != null ? getTerminal().hashCode() : 0);
        result = 31 * result + (getNspkLinks() ? 1 : 0);
        result = 31 * result + (getReportType() != null ? getReportType().hashCode() : 0);
        result = 31 * result + R.id.action_cardPaymentFragment_to_chooseTerminalListDialog;
        return result;
    }

    @Override
    public final String toString() {
        return "ActionCardPaymentFragmentToChooseTerminalListDialog(actionId=" + R.id.action_cardPaymentFragment_to_chooseTerminalListDialog + "){"
                + "terminal=" + getTerminal()
                + ", isNspkLinks=" + getNspkLinks()
                + ", reportType=" + getReportType()
                + "}";
    }
}

/*
 * Describes the navigation action that opens a terminal-choice dialog. It carries a required
 * terminal string, an isNspkLinks flag set through a chained setter, and a reportType that has no
 * setter here. getArguments writes defaults for absent optional keys, so the Bundle always holds
 * all three keys. equals compares key presence as well as values, while hashCode looks only at the
 * values.
 */
package app.evritor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.enums.ReportOperation;

import java.io.Serializable;
import java.util.HashMap;

public class ToChooseTerminalListDirections implements NavDirections {
    /**
     * Holds only the keys written so far. After construction that is just terminal; isNspkLinks
     * appears once setIsNspkLinks is called.
     */
    public final HashMap arguments = new HashMap();

    public ToChooseTerminalListDirections(@NonNull String terminal) {
        // The null check guards callers that ignore the @NonNull annotation, so getTerminal can be
        // trusted to return a value.
        if (terminal == null) {
            throw new IllegalArgumentException("Argument \"terminal\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("terminal", terminal);
        }
    }

    public int getActionId() {
        return R.id.action_evriTorV2Fragment_to_chooseTerminalListDialog;
    }

    @NonNull
    public String getTerminal() {
        return (String) this.arguments.get("terminal");
    }

    @NonNull
    public ToChooseTerminalListDirections setIsNspkLinks(boolean isNspkLinks) {
        this.arguments.put("isNspkLinks", isNspkLinks);
        return this;
    }

    public boolean isNspkLinks() {
        // Unset (no setIsNspkLinks call), the key is absent and this returns false, the same
        // default that getArguments writes; hashCode and toString call it directly.
        return Boolean.TRUE.equals(this.arguments.get("isNspkLinks"));
    }

    @Nullable
    public ReportOperation getReportType() {
        // With the key absent, get returns null and the cast passes it through, so this returns
        // null for every instance built only through this class.
        return (ReportOperation) this.arguments.get("reportType");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("terminal")) {
            String terminal = (String) this.arguments.get("terminal");
            __result.putString("terminal", terminal);
        }

        // An unset flag is written as false, so the receiving side always finds the key.
        if (this.arguments.containsKey("isNspkLinks")) {
            boolean isNspkLinks = (boolean) this.arguments.get("isNspkLinks");
            __result.putBoolean("isNspkLinks", isNspkLinks);
        } else {
            __result.putBoolean("isNspkLinks", false);
        }

        if (this.arguments.containsKey("reportType")) {
            ReportOperation reportType = (ReportOperation) this.arguments.get("reportType");
            // The class-based choice is the same as for any argument: Parcelable if
            // ReportOperation implements it or the value is null, else Serializable, else an
            // exception.
            if (Parcelable.class.isAssignableFrom(ReportOperation.class) || reportType == null) {
                __result.putParcelable("reportType", (Parcelable) Parcelable.class.cast(reportType));
            } else {
                if (!Serializable.class.isAssignableFrom(ReportOperation.class)) {
                    throw new UnsupportedOperationException(ReportOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("reportType", (Serializable) Serializable.class.cast(reportType));
            }
        } else {
            // The key is still written when absent, holding a null Serializable, so readers see
            // the key with no value.
            __result.putSerializable("reportType", (Serializable) null);
        }

        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ToChooseTerminalListDirections that = (ToChooseTerminalListDirections) object;
            if (this.arguments.containsKey("terminal") != that.arguments.containsKey("terminal")) {
                return false;
            } else if (this.getTerminal() != null ? !this.getTerminal().equals(that.getTerminal()) : that.getTerminal() != null) {
                return false;
            } else if (this.arguments.containsKey("isNspkLinks") != that.arguments.containsKey("isNspkLinks")) {
                return false;
            } else if (this.isNspkLinks() != that.isNspkLinks()) {
                return false;
            } else if (this.arguments.containsKey("reportType") != that.arguments.containsKey("reportType")) {
                return false;
            } else if (this.getReportType() != null ? !this.getReportType().equals(that.getReportType()) : that.getReportType() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getTerminal() != null ? this.getTerminal().hashCode() : 0);
        // Calls isNspkLinks with no containsKey check; an absent key counts as false.
        result = 31 * result + (this.isNspkLinks() ? 1 : 0);
        result = 31 * result + (this.getReportType() != null ? this.getReportType().hashCode() : 0);
        return 31 * result + this.getActionId();
    }

    public String toString() {
        return "ActionEvriTorV2FragmentToChooseTerminalListDialog(actionId=" + this.getActionId() + "){terminal=" + this.getTerminal() + ", isNspkLinks=" + this.isNspkLinks() + ", reportType=" + this.getReportType() + "}";
    }
}

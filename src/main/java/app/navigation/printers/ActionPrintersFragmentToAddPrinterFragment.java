/*
 * Describes one navigation action to the add-printer screen and carries a single long printerId.
 * getArguments copies that id into a Bundle for the destination, and equals, hashCode and toString
 * all read it back through getPrinterId.
 */
package app.navigation.printers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionPrintersFragmentToAddPrinterFragment implements NavDirections {
	/**
	 * Raw map keyed by argument name. The constructor always stores printerId here as a boxed
	 * Long, which the casts below rely on.
	 */
	public final HashMap arguments = new HashMap();

	public ActionPrintersFragmentToAddPrinterFragment(long printerId) {
		this.arguments.put("printerId", printerId);
	}

	@SuppressWarnings("unchecked")
	@NonNull
	@Override
	public Bundle getArguments() {
		Bundle __result = new Bundle();
		if (arguments.containsKey("printerId")) {
			long printerId = (Long) arguments.get("printerId");
			__result.putLong("printerId", printerId);
		}
		return __result;
	}

	@Override
	public int getActionId() {
		return R.id.action_printersFragment_to_addPrinterFragment;
	}

	@SuppressWarnings("unchecked")
	public long getPrinterId() {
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
		ActionPrintersFragmentToAddPrinterFragment that = (ActionPrintersFragmentToAddPrinterFragment) object;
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
		// Folds the 64-bit id into an int. For printerId 5 the high half is 0, so this adds 5 and
		// result becomes 36 before the action id is mixed in.
		result = 31 * result + (int) (getPrinterId() ^ (getPrinterId() >>> 32));
		result = 31 * result + getActionId();
		return result;
	}

	@Override
	public String toString() {
		return "ActionPrintersFragmentToAddPrinterFragment(actionId=" + getActionId() + "){"
				+ "printerId=" + getPrinterId() + "}";
	}
}

/*
 * Observable form state whose two flags start false and whose comment starts empty; field writes
 * raise no change events.
 */
package app.ui.takeorder;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class TakeOnlineOrderState extends BaseObservable {
	public boolean isOnline;

	public boolean isConfirmed;

	@NotNull
	public String comment = "";
}

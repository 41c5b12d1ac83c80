/*
 * Two public filter flags on a BaseObservable; assigning them notifies no observers.
 */
package app.onlineorders.filter;

import androidx.databinding.BaseObservable;

public final class OnlineOrdersFilterState
	extends BaseObservable
{
	public boolean visible;

	public boolean active;
}

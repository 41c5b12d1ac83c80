/*
 * Declares a view model class that adds nothing to BaseViewModel.
 */
package app.dialog3;

import app.base.BaseViewModel;

public final class DialogFragmentHost extends BaseViewModel {
}

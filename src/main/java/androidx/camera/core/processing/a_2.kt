/*
 * Bundles several unrelated callbacks into one class that holds three captured values, d, b and c,
 * and a selector a. Each interface method casts those values to the types its case needs and
 * passes them on. attachCompleter hands them, with the completer, to a surface processor helper.
 * onCancel and onFailure forward them to static helpers. onClose shows a fragment's menu items
 * again when its search view closes, and onPreferenceChange handles a switch in the KKM settings.
 * Only attachCompleter and onClose read a. The other methods cast the same fields whatever a
 * holds, so an instance must be built with values that fit the method that will be called.
 */
package androidx.camera.core.processing

import android.view.Menu
import android.view.MenuItem
import android.view.Surface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.camera.core.DynamicRange
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.core.view.iterator
import androidx.lifecycle.MutableLiveData
import androidx.navigation.dynamicfeatures.DynamicInstallManager
import androidx.navigation.dynamicfeatures.DynamicInstallMonitor
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.transition.FragmentTransitionSupport
import androidx.transition.Transition
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.KkmSettingsFragment
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import app.scan.SearchScanFragment
import app.settings2.KkmSwitchDialogListener
import app.util.hideKeyboard

/**
 * The fields are untyped, so a value of the wrong type for the case in use fails only as a
 * ClassCastException when the callback runs.
 */
class a_2(
    @JvmField val d: Any?,
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, OnFailureListener, CancellationSignal.OnCancelListener,
    SearchView.OnCloseListener, Preference.OnPreferenceChangeListener {
    
    /**
     * CallbackToFutureAdapter uses the returned object only as a label for the future; completing
     * it is left to the processor helper, which receives the completer.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Only 0 selects DefaultSurfaceProcessor; every other value, not just 1, goes to
        // DualSurfaceProcessor with the same argument types.
        return when (a) {
            0 -> {
                DefaultSurfaceProcessor.f(
                    d as DefaultSurfaceProcessor,
                    b as DynamicRange, 
                    c as Map<SurfaceOutput, Surface>, 
                    completer
                )
            }
            else -> {
                DualSurfaceProcessor.e(
                    d as DualSurfaceProcessor,
                    b as DynamicRange,
                    c as Map<SurfaceOutput, Surface>,
                    completer
                )
            }
        }
    }
    
    /**
     * Ignores a: d and c must both be Runnables and b a Transition, or the casts throw.
     */
    override fun onCancel() {
        FragmentTransitionSupport.a(
            d as Runnable,
            b as Transition,
            c as Runnable
        )
    }
    
    override fun onClose(): Boolean {
        // Selectors 4 to 10 each name a fragment type; any other value, including 0 to 3, is
        // treated as a SearchScanFragment.
        when (a) {
            4 -> {
                val fragment = d as DisplacementDocumentsFragment
                val menu = b as Menu
                val searchItem = c as MenuItem
                // The fragment constant only serves as the receiver of also, and its result is
                // discarded. The loop compares items by reference, so only that exact search
                // MenuItem keeps its current visibility, and every other item is shown.
                DisplacementDocumentsFragment.FRAGMENT_REQUEST_CODE.also {
                    for (menuItem in menu) {
                        if (menuItem !== searchItem) menuItem.isVisible = true
                    }
                }
                // Returning false lets SearchView carry out its default close behaviour instead of
                // overriding it.
                return false
            }
            5 -> {
                val fragment = d as PurchaseInvoicesFragment
                val menu = b as Menu
                val searchItem = c as MenuItem
                PurchaseInvoicesFragment.DEFAULT_VALUE.also {
                    for (menuItem in menu) {
                        if (menuItem !== searchItem) menuItem.isVisible = true
                    }
                }
                return false
            }
            6 -> {
                val fragment = d as PurchaseInvoiceFragment
                val menu = b as Menu
                val searchItem = c as MenuItem
                PurchaseInvoiceFragment.zero.also {
                    // Unlike the other cases, this one passes the menu, the search item and true
                    // to the fragment's setMenuItemsVisible instead of looping here.
                    fragment.setMenuItemsVisible(menu, searchItem, true)
                }
                return false
            }
            7 -> {
                val fragment = d as SupplyDocumentsFragment
                val menu = b as Menu
                val searchItem = c as MenuItem
                SupplyDocumentsFragment.DEFAULT_VALUE.also {
                    for (menuItem in menu) {
                        if (menuItem !== searchItem) menuItem.isVisible = true
                    }
                }
                return false
            }
            8 -> {
                val fragment = d as SupplyDocumentFragment
                val menu = b as Menu
                val searchItem = c as MenuItem
                SupplyDocumentFragment.sendFlag.also {
                    for (menuItem in menu) {
                        if (menuItem !== searchItem) menuItem.isVisible = true
                    }
                }
                return false
            }
            9 -> {
                val fragment = d as RalbeVoFragment
                val menu = b as Menu
                val searchItem = c as MenuItem
                RalbeVoFragment.DEFAULT_VALUE.also {
                    for (menuItem in menu) {
                        if (menuItem !== searchItem) menuItem.isVisible = true
                    }
                }
                return false
            }
            10 -> {
                val fragment = d as ListBeerKegOpeningFragment
                val menu = b as Menu
                val searchItem = c as MenuItem
                ListBeerKegOpeningFragment.DEFAULT_VALUE.also {
                    // Only this case also hides the keyboard. A detached fragment has a null
                    // activity, which skips only that step; the menu items are still shown.
                    val activity = fragment.activity
                    if (activity != null)
                        hideKeyboard(activity)
                    for (menuItem in menu) {
                        if (menuItem !== searchItem) menuItem.isVisible = true
                    }
                }
                return false
            }
            else -> {
                // The fragment cast is kept even though only the menu and the search item are used
                // below.
                val fragment = d as SearchScanFragment
                val menu = b as Menu
                val searchItem = c as MenuItem
                SearchScanFragment.defaultFlag.also {
                    for (menuItem in menu) {
                        if (menuItem !== searchItem) menuItem.isVisible = true
                    }
                }
                return false
            }
        }
    }
    
    /**
     * Ignores a. The casts are to nullable types, so null values in d, b or c reach
     * DynamicInstallManager.b unchanged along with the exception.
     */
    override fun onFailure(exception: Exception) {
        DynamicInstallManager.b(
            d as String?,
            b as DynamicInstallMonitor?,
            c as MutableLiveData<SplitInstallSessionState>?,
            exception
        )
    }
    
    /**
     * Ignores a and the preference argument: the switches and the fragment always come from d, b
     * and c.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val useRandomKkmPreference = d as SwitchPreferenceCompat
        val fragment = b as KkmSettingsFragment
        val keepKktConnectionTypePreference = c as SwitchPreferenceCompat
        return KkmSettingsFragment.DEFAULT_VALUE.let {
            // newValue must be a Boolean, or the cast throws. Turning the switch on unchecks and
            // disables the random KKM switch and returns true, so the new value is stored.
            if (newValue as Boolean) {
                useRandomKkmPreference.isChecked = false
                useRandomKkmPreference.isEnabled = false
                true
            } else {
                // Turning it off asks for confirmation first. The yes and no buttons get listeners
                // with modes 0 and 1, each holding both switches.
                AlertDialog.Builder(fragment.requireActivity())
                    .setMessage(R.string.oft_turn_off_warning)
                    .setPositiveButton(
                        R.string.yes, 
                        KkmSwitchDialogListener(
                            useRandomKkmPreference, 
                            keepKktConnectionTypePreference,
                            0
                        )
                    )
                    .setNegativeButton(
                        R.string.no,
                        KkmSwitchDialogListener(
                            useRandomKkmPreference,
                            keepKktConnectionTypePreference,
                            1
                        )
                    )
                    .create()
                    .show()
                // Returning false rejects the change for now, so the preference keeps its old
                // value until a dialog listener acts.
                false
            }
        }
    }
}

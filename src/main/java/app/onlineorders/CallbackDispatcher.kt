/*
 * Routes callbacks from several Android, Play Services, Material, Preference and Rhino listener
 * interfaces to one target object, cast to the screen or helper type that each callback expects.
 * The constructor's kind picks a branch only in onActivityResult, onPreferenceChange and
 * onRefresh. Each of the other callbacks assumes a single fixed target type. Each method casts
 * target without checking, so a dispatcher must be registered only under an interface whose branch
 * matches its target; a non-null target of another type throws ClassCastException. No state is
 * kept besides the two constructor values.
 */
package app.onlineorders

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.IntentSender
import android.location.Location
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AppSettings
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import app.params.BaseParamItem
import app.params.BaseParamItem as ParamModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.LocationSettingsHelper
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.reloadClearingCache
import com.melrinia.cashdesk.android.activity.main.ui.receipts.RefreshStopper
import com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template.SafeContextFactory
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsFragment
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.SolvaNexFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.NumberPickerPreference
import com.melrinia.cashdesk.android.activity.main.ui.settings.ai.AiAssistantFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalFragment
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.mozilla.javascript.ClassShutter
import ru.obvonex.drivers10.fptr.settings.BluetoothSettingsActivity

/**
 * target is the object every callback acts on; kind is read only by the three multi-branch
 * callbacks, so for the others any value works.
 */
class CallbackDispatcher(val target: Any?, val kind: Int) : OnFailureListener, OnCompleteListener<Any?>, SwipeRefreshLayout.OnRefreshListener, SearchView.OnCloseListener, ClassShutter, Toolbar.OnMenuItemClickListener, TabLayoutMediator.TabConfigurationStrategy, Preference.OnPreferenceChangeListener, ActivityResultCallback<Any?> {

	/**
	 * Kind 12 reads an ActivityResult for AiAssistantFragment, kinds 13 and 14 read a permission
	 * map for printer or terminal setup, and any other kind forwards the result to
	 * BluetoothSettingsActivity.onEnableBluetoothResult.
	 */
	override fun onActivityResult(o: Any?) {
		when (kind) {
			12 -> {
				val originalThis = target as AiAssistantFragment
				val result = o as ActivityResult

				val code = result.resultCode
				val intentData = result.data

				// Only an OK result that carries an Intent is parsed; an OK result without data
				// falls through to the last branch and is reported as unexpected with code -1.
				if (code == Activity.RESULT_OK && intentData != null) {
					// Получаем ответное сообщение от сервиса
					val serviceResult = intentData.getStringExtra("result") ?: "success"
					// A missing result extra counts as success, so an OK reply with no extras
					// shows the success status filled with the ai_assistant_enable text, which
					// also replaces a blank message.
					val errorMessage = intentData.getStringExtra("message") ?: ""

					when {
						// The check ignores case, so SUCCESS also counts; any other value, such as
						// failed, goes to the error branch and is shown in place of a blank
						// message.
						serviceResult.equals("success", ignoreCase = true) -> {
							// Успех
							val statusMessage = originalThis.getString(
								R.string.ai_assistant_status_success,
								errorMessage.ifBlank { originalThis.getString(R.string.ai_assistant_enable) }
							)
							// binding!! requires the fragment's view to still exist when the
							// result arrives.
							originalThis.binding!!.messageText.text = statusMessage
							Toast.makeText(originalThis.requireContext(), statusMessage, Toast.LENGTH_SHORT).show()
						}
						else -> {
							// Ошибка
							val errorMsg = originalThis.getString(
								R.string.ai_assistant_status_error,
								errorMessage.ifBlank { serviceResult }
							)
							originalThis.showStatusError(errorMsg)
						}
					}
				} else if (code == Activity.RESULT_CANCELED) {
					originalThis.showStatusError("Операция отменена пользователем")
				} else {
					originalThis.showStatusError("Неожиданный результат выполнения: $code")
				}
			}
			13 -> {
				val originalThis = target as AddPrinterFragment
				// The result maps each requested permission name to its granted flag; when
				// AppSettings.isBluetoothPermissionGranted rejects it, nothing happens.
				val map = o as Map<String?, Boolean?>

				if (AppSettings.isBluetoothPermissionGranted(map)) {
					val viewModel = originalThis.viewModel

					// A null adapter means the device has no Bluetooth, and the branch does
					// nothing.
					val adapter = BluetoothAdapter.getDefaultAdapter()
					adapter?.also {
						// When Bluetooth is off it is only switched on; the device list is filled
						// only on a later call that finds the adapter enabled.
						if (!it.isEnabled) {
							it.enable()
						} else {
							// Each bonded device becomes one entry made of its name, a spaced
							// hyphen, and its hardware address.
							val devicesListNewValue = adapter.bondedDevices.map { dev ->
								"${dev.name} - ${dev.address}"
							}

							// Only params whose chooseType is BLUETOOTH get the list, and all of
							// them get the same list; a null params value skips the update, and
							// every item must be a BaseParamItem or the cast throws.
							viewModel.params.value
								?.filter { item -> (item as ParamModel).param.chooseType == ParamChooseType.BLUETOOTH }
								?.forEach { item ->
									(item as ParamModel).param.entries = devicesListNewValue
								}
						}
					}
				}
			}
			14 -> {
				// Same flow as kind 13, but for AddTerminalFragment, whose list lives in
				// paramModels.
				val originalThis = target as AddTerminalFragment
				val map = o as Map<String?, Boolean?>

				if (AppSettings.isBluetoothPermissionGranted(map)) {
					val viewModel = originalThis.viewModel

					val adapter = BluetoothAdapter.getDefaultAdapter()
					adapter?.also {
						if (!it.isEnabled) {
							it.enable()
						} else {
							val devicesListNewValue = adapter.bondedDevices.map { dev ->
								"${dev.name} - ${dev.address}"
							}

							viewModel.paramModels.value
								?.filter { item -> (item as ParamModel).param.chooseType == ParamChooseType.BLUETOOTH }
								?.forEach { item ->
									(item as ParamModel).param.entries = devicesListNewValue
								}
						}
					}
				}
			}
            else -> BluetoothSettingsActivity.onEnableBluetoothResult(
                target as BluetoothSettingsActivity?,
                o as ActivityResult?
            )
        }
    }

    /**
     * Closing the search leaves the search screen by popping the back stack; returning false lets
     * SearchView still run its default close handling.
     */
    override fun onClose(): Boolean {
        val originalThis = target as SearchOrdersFragment
        originalThis.findNavController().popBackStack()

        return false
    }

    /**
     * Handles the location task for the map fragment: success with a null location does nothing,
     * and failure centres the map on defaultLocation at zoom 5.
     */
    override fun onComplete(task: Task<Any?>) {
        val originalThis = target as OnlineOrdersGoogleMapFragment?

        if (task.isSuccessful) {
            val location = task.result as Location?
            location?.let {
                val userLocation = LatLng(it.latitude, it.longitude)

                val googleMap = originalThis!!.googleMap!!
                originalThis.locationMarker = googleMap.addMarker(
                    MarkerOptions()
                    .position(userLocation)
                    .icon(originalThis.createIcon(R.drawable.ic_map_user_locations))
            )

                // The first fix moves the camera instantly to zoom 9 and clears isFirstRun; every
                // later fix animates to the same zoom instead.
                if (!originalThis.isFirstRun) {
                    val cameraPosition = CameraPosition.Builder()
                        .target(userLocation)
                        .zoom(9f)
                        .build()
                    originalThis.googleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                } else {
                    originalThis.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 9f))
                    originalThis.isFirstRun = false
                }
            }
        } else {
            val cameraPosition = CameraPosition.Builder()
                .target(originalThis!!.defaultLocation)
                .zoom(5f)
                .build()

            originalThis.googleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            // On failure the my-location button is hidden, so it is not offered when no location
            // was obtained.
            originalThis.googleMap!!.uiSettings.isMyLocationButtonEnabled = false
        }
    }

    /**
     * Position 0 gets the documents title; every other position, such as 1, gets the sales title.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val originalThis = target as StatisticsFragment

        tab.text = when (position) {
            0 -> originalThis.getString(R.string.documents)
            else -> originalThis.getString(R.string.sales)
        }
    }

    /**
     * Handles a failed location-settings check; the exception must be an ApiException or the cast
     * throws, and codes other than the two below are ignored.
     */
    override fun onFailure(e: Exception) {
        val originalThis = target as LocationSettingsHelper
        val statusCode = (e as ApiException).statusCode
        val ctx = originalThis.context

        when (statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    val resolvableApiException =
                        e as ResolvableApiException
                    // Shows the system dialog for turning on location; its outcome reaches the
                    // activity's onActivityResult with request code 100, so the context must be an
                    // Activity.
                    resolvableApiException.startResolutionForResult(ctx as Activity, 100)
                } catch (sendIntentException: IntentSender.SendIntentException) {
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> (ctx as Activity).showErrorSnackbar(ctx.getString(
                R.string.impossible_change_gps)
            )
        }
    }

    /**
     * Only menu_item_clear is handled and reported as consumed with true; other items return false
     * so other handlers may act on them.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val originalThis = target as ReceiptDiscountFragment

        when (item.itemId) {
            R.id.menu_item_clear -> {
                originalThis.viewModel.onClearDiscounts(originalThis.requireView())

                return true
            }
        }

        return false
    }

    /**
     * The target is updated, not the preference argument. Kind 9 needs a Boolean, which sets the
     * visibility of the target NumberPickerPreference; other kinds write the value as the target's
     * summary. Returning true lets the preference store the new value.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val originalThis = target

        when (kind) {
            9 -> { (originalThis as NumberPickerPreference).isVisible = newValue as Boolean; return true }
            else -> { (originalThis as Preference?)?.summary = newValue as String?; return true }
        }
    }

    override fun onRefresh() {
        when (kind) {
            2 -> {
                val originalThis = target as OnlineOrderFragment

                // The empty OrdersListRefreshResult is sent before the reload starts, so its
                // listener is told of the refresh whatever the reload's outcome.
                originalThis.setFragmentResult("OrdersListRefreshResult", bundleOf())

                // Launched in the fragment's lifecycle scope, so the reload is cancelled if the
                // fragment is destroyed.
                originalThis.lifecycleScope.launch {
                    originalThis.reloadClearingCache()
                }
            }
            5 -> {
                val originalThis = target as ReceiptsFragment

                originalThis.viewModel.syncWithServer(RefreshStopper(originalThis))
            }
            else -> {
                val originalThis = target as SolvaNexFragment

                // Clearing the query without submitting it and collapsing the view leaves no stale
                // search text over the freshly loaded list.
                originalThis.searchView.setQuery("", false)
                originalThis.searchView.clearFocus()
                originalThis.searchView.isIconified = true

                // The load runs in the view model's own scope, so it is tied to the view model
                // rather than to the fragment.
                originalThis.viewModel.viewModelScope.launch { originalThis.viewModel.loadSolvaNex() }
            }
        }
    }

    /**
     * Rhino asks this for each Java class a script tries to reach; the answer comes entirely from
     * SafeContextFactory.isClassAllowed.
     */
    override fun visibleToScripts(fullClassName: String?): Boolean {
        val originalThis = target as SafeContextFactory

        return originalThis.isClassAllowed(fullClassName!!)
    }

}

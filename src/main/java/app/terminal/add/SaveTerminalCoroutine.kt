/*
 * Saves the terminal being configured in AddTerminalViewModel from the settings already collected
 * in settingValues. It derives the slip print type and, for external providers, stores the
 * selected provider list as JSON under banks. It then hands everything to
 * devicesRepository.saveTerminal. Success is reported through groupScanLiveData and failure
 * through errorMessage, and the form is hidden in both cases. The selected driver, vendor info and
 * card terminal provider must already be set, because they are dereferenced with !!.
 */
package app.terminal.add

import app.base.Event
import app.database.migrations.ProviderHelper
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.toJson

/**
 * Корутина из [AddTerminalViewModel.save].
 */
class SaveTerminalCoroutine( private val viewModel: AddTerminalViewModel ) {

    suspend operator fun invoke() {

        // A missing slipType key gives null, and an empty value also gives null, so no slip type
        // is passed to the save.
        val slipType = viewModel.settingValues[ "slipType" ]?.let {
            if ( it.isEmpty() ) {
                null
            } else {
                PrintSlipType.fromDescription( it )
            }
        }

        if ( TerminalUtils.isExternalProvider( viewModel.selectedDriver!!.driverInfo().artifactId ) ) {
            // Для внешних терминалов сохранить выбранный список провайдеров.
            if ( viewModel.selectedTypes.isEmpty() ) {
                // Чтобы не было совсем пустого списка.
                viewModel.selectedTypes.add( CardTerminalProvider.UNKNOWN.name )
            }
            // Because an empty list first gets UNKNOWN added, the JSON stored under banks always
            // holds at least one provider name.
            val cards = viewModel.selectedTypes.toJson()!!
            viewModel.settingValues[ "banks" ] = cards
        }

        // Сохраняем настройки терминала.
        val savedSuccessfully = viewModel.devicesRepository.saveTerminal(
            viewModel.terminalId,
            viewModel.userContext.requiredOrgId(),
            viewModel.settingValues,
            viewModel.selectedDriver!!.driverInfo().artifactId,
            viewModel.vendorInfo.value!!.content,
            viewModel.cardTerminalProvider!!,
            slipType
        ) { ProviderHelper.postMessage( it, viewModel.errorMessage )
        }

        if ( savedSuccessfully ) {
            if ( viewModel.firstLaunch ) {
                AppSettings
            }

            // Терминал сохранён.
            viewModel.groupScanLiveData.postValue( Event( true ) )
        } else {
            // Терминал не сохранился.
            viewModel.errorMessage.postValue( Event( viewModel.context.getString( R.string.not_save_terminal ) ) )
        }

        // Выключить visibility.
        viewModel.formState.visible = false
    }
}

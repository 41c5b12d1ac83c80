/*
 * Handles a choice made in a list parameter. The chosen value is stored in settingValues under its
 * key, and for NSPK SBP drivers some keys start follow-up work in viewModelScope. Choosing a trade
 * object clears the dependent QR settings, choosing a link extracts its qrcId, and choosing a QR
 * type may load remote links. These branches rebuild the parameter list by calling
 * onTerminalSelected with the driver name, except when the link load returns nothing. Nothing is
 * stored when no driver is selected.
 */
package app.terminal.add

import androidx.lifecycle.viewModelScope
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.toJson
import kotlinx.coroutines.launch

/**
 * Адаптер функции из [AddTerminalViewModel.onSelectListParam].
 */
class SelectListParamAdapter( private val receiver: AddTerminalViewModel ) : (String, Any) -> Unit {
    override fun invoke( key: String, value: Any ) {
        // Сохранить информацию о значении для ключа.
        receiver.selectedDriver?.run {
            // The value is stored in its toString() form, whatever type the list item has.
            receiver.settingValues[ key ] = value.toString()

            if ( TerminalUtils.isNspkSbp( driverInfo().artifactId ) ) {
                receiver.viewModelScope.launch {
                    when ( key ) {
                        "TRADE_OBJECT" -> {
                            // Removing QR_TYPE, AVAILABLE_LINK and QR_LINK_ID drops choices tied
                            // to the previous trade object before the list is rebuilt.
                            receiver.settingValues -= "QR_TYPE"
                            receiver.settingValues -= "AVAILABLE_LINK"
                            receiver.settingValues -= "QR_LINK_ID"

                            // Выбран торговый объект, перерисовать список параметров.
                            receiver.onTerminalSelected( receiver.selectedDriver!!.driverInfo().name )
                        }

                        "AVAILABLE_LINK" -> {
                            // Выбрана ссылка. Сохранить идентификатор qrcId.
                            val list = value.toString().split( "/" )
                            // QRCID is set only when the value contains exactly one slash: for
                            // example, "Shop/AB12" stores AB12, while a value with no slash leaves
                            // QRCID as it was.
                            if ( list.size == 2 ) {
                                receiver.settingValues[ "QRCID" ] = list[ 1 ]
                            }
                            receiver.onTerminalSelected( receiver.selectedDriver!!.driverInfo().name )
                        }

                        "QR_TYPE" -> {
                            // Поменялся тип QR ссылок.
                            if ( value != "\u041a\u0430\u0441\u0441\u043e\u0432\u0430\u044f \u0441\u0441\u044b\u043b\u043a\u0430" ) {
                                // Не кассовая ссылка, перерисовать список параметров.
                                receiver.onTerminalSelected( receiver.selectedDriver!!.driverInfo().name )
                                return@launch
                            }

                            // Это кассовая ссылка. Подгрузить возможные ссылки для TradeObject.
                            val evneVexId = receiver.evneVexIds[ receiver.settingValues[ "TRADE_OBJECT" ].toString() ] as String
                            val list = receiver.pluginsRepository.loadPlugins(
                                evneVexId
                            ) { e -> ProviderHelper.postMessage( e, receiver.errorMessage ) }

                            // A null or empty result stores no links and skips the rebuild, so the
                            // list stays as it was.
                            if ( !list.isNullOrEmpty() ) {
                                // Есть какие-то ссылки.
                                // Сохранить список для выбора.
                                val remoteLinks = list.map {
                                    // Each link is encoded as its name, or as name/qrcId when an
                                    // id exists. For example, name Shop with qrcId AB12 gives
                                    // Shop/AB12, which is the same form the AVAILABLE_LINK branch
                                    // splits.
                                    val qrcId = it.qrcId?.let { "/" + it } ?: ""
                                    it.name + qrcId
                                }
                                receiver.settingValues[ "QR_LINKS_NAME" ] = remoteLinks.toJson()!!

                                receiver.onTerminalSelected( receiver.selectedDriver!!.driverInfo().name )
                            }
                        }
                    }
                }
            }

        }
    }
}

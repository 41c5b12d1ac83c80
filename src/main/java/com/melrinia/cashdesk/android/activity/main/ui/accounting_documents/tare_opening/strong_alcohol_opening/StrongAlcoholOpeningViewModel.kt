/*
 * Holds the state of the strong alcohol opening screen: a new OpeningState, the injected
 * TareOpeningRepository and the Android context.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening

import app.base.BaseViewModel
import android.content.Context
import app.repository.TareOpeningRepository
import opening.OpeningRequest
import opening.OpeningState

class StrongAlcoholOpeningViewModel(
    val context: Context,
    val tareOpeningRepository: TareOpeningRepository
) : BaseViewModel() {
    val openingState = OpeningState()
    /**
     * Starts as null and is never set in this class.
     */
    var loadingState: OpeningRequest? = null
}

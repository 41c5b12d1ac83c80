/*
 * Validates the text held in form, then looks it up through solvaNexApi.findRouteSheet on the IO
 * dispatcher inside viewModelScope, keyed by userContext.compositeId. search() writes back into
 * form: an error message on empty input or a failed result, cleared on success, and the loading
 * flag around the request. A successful lookup posts Event(true) to searchResult, which
 * publicResult exposes as the same LiveData object, so observers of publicResult receive that
 * one-shot signal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.find

import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.api.SolvaNexApi
import app.repository.SolvaNexRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import q6.CertificateArrayFactory

internal class FindLorreRenViewModel(
    context: Context,
    userContext: UserContext,
    dataSource: SolvaNexRepository,
    solvaNexApi: SolvaNexApi
) : ViewModel() {

    private val context: Context
    private val userContext: UserContext
    private val dataSource: SolvaNexRepository
    private val solvaNexApi: SolvaNexApi

    val form: CertificateArrayFactory

    private val searchResult: MutableLiveData<Event<Boolean>>
    val publicResult: MutableLiveData<Event<Boolean>>

    init {
        this.context = context
        this.userContext = userContext
        this.dataSource = dataSource
        this.solvaNexApi = solvaNexApi
        form = CertificateArrayFactory()

        searchResult = MutableLiveData()
        publicResult = searchResult
    }

    fun search() {
        // Empty text returns before the loading flag is set, so no request starts and the loading
        // state is left untouched.
        if (form.text.isEmpty()) {
            form.errorMessage = context.getString(R.string.field_empty_error)
            form.notifyPropertyChanged(50)
            return
        }

        form.setLoading(true)

        viewModelScope.launch {
            val routeSheetSearch = RouteSheetSearch()
            routeSheetSearch.extId = form.text

            val response = asyncResult {
                withContext(Dispatchers.IO) {
                    solvaNexApi.findRouteSheet(userContext.compositeId, routeSheetSearch)
                }
            }.await()

            // Any result other than AppResult.Success shows the not-found message, whatever its
            // cause; loading is reset on both branches.
            if (response is AppResult.Success) {
                form.errorMessage = null
                form.notifyPropertyChanged(50)
                form.setLoading(false)
                searchResult.postValue(Event(true))
            } else {
                form.errorMessage = context.getString(R.string.route_sheet_not_found)
                form.notifyPropertyChanged(50)
                form.setLoading(false)
            }
        }
    }
}

/*
 * A Boolean callback that ignores its argument and posts this nomenclature's grouped flag, in an
 * Event, to the view model's loadingState.
 */
package app.nomenclature.create

import app.base.Event
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature

internal class GroupedLiveDataLambda(
    private val viewModel: NomenclatureCreateViewModel,
    private val nomenclature: Nomenclature
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        viewModel.loadingState.postValue(Event(nomenclature.grouped))
    }
}

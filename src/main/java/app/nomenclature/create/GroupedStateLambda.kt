/*
 * A Boolean callback that ignores its argument and posts this nomenclature's grouped flag, in an
 * Event, to the view model's saveResult.
 */
package app.nomenclature.create

import app.base.Event
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature

internal class GroupedStateLambda(
    private val viewModel: NomenclatureCreateViewModel,
    private val nomenclature: Nomenclature
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        viewModel.saveResult.postValue(Event(nomenclature.grouped))
    }
}

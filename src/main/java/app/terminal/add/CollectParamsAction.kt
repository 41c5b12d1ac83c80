package app.terminal.add

import app.base.Event
import app.params.BaseParamItem

/**
 * Сохраняет введённые значения параметров и сообщает о готовности.
 */
class CollectParamsAction( private val viewModel: AddTerminalViewModel )
    : () -> Unit
{
    // Does nothing without a selected driver or while any parameter is invalid. In that case no
    // event is posted.
    override fun invoke() {
        viewModel.selectedDriver?.let {
            if ( viewModel.hasAllParamsValid() ) {
                // Если все данные введены и корректны.
                viewModel.paramModels.value?.forEach {
                    it as BaseParamItem
                    val value = it.state.value
                    // An empty field keeps any earlier value for that key rather than overwriting
                    // it with a blank.
                    if ( value.isNotEmpty() ) {
                        // Если введено значение для ключа. Иначе оставляем без параметра.
                        viewModel.settingValues[ it.param.key ] = value
                    }
                }

                viewModel.objectLiveData.postValue( Event( Any() ) )
            }
        }
    }
}

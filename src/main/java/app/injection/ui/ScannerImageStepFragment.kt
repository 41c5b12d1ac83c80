package app.injection.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentScannerImageStepBinding

/**
 * Фрагмент, который отображает информацию
 * об одном шаге настройки сканера штрихкода,
 * если он требует инструкцию, которая содержит изображения.
 *
 * @see InjectableBindingFragment
 */
class ScannerImageStepFragment : InjectableBindingFragment<FragmentScannerImageStepBinding>(BindingInflater) {

    /** ViewModel фрагмента. */
    override val viewModel: BluetoothScannerImageStepViewModel by viewModels()

    /**
     * Класс, отвечающий за связывание [FragmentScannerImageStepBinding]
     * и разметки [R.layout.fragment_scanner_image_step].
     *
     * Также связывает разметки с элементами View.
     */
    object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentScannerImageStepBinding> {
        /**
         * Delegates to the generated binding; the third argument says whether the view is attached
         * to the parent at once.
         */
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
        ) = FragmentScannerImageStepBinding.inflate(
            p1, p2, p3
        )
    }
}

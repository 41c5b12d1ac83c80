package app.injection.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.scanner.bluetooth2.BluetoothScannerStepFragment
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage

/**
 * Адаптер, который предоставляет
 * фрагменты шагов настройки сканера с изображениями в [ViewPager2].
 *
 * @param fragment Фрагмент, который
 * использует в себе [ViewPager2].
 * @param images Список изображений шагов настройки.
 */
class ScannerImagePagerAdapter(
    fragment: BluetoothScannerStepFragment,
    private val images: List<ScannerSettingImage>
) : FragmentStateAdapter(fragment) {

    /**
     * One page per setting image.
     */
    override fun getItemCount() = images.size

    override fun createFragment(position: Int): Fragment {
        val fragment = ScannerImageStepFragment()
        val bundle = Bundle().apply {
            putParcelable(
                "stepImage",
                images.find { it.order == position + 1 }!!
            )
            // The total count lets each page show its position out of the whole.
            putInt("size", images.size)
        }
        fragment.arguments = bundle
        return fragment
    }
}

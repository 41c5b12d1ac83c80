/*
 * Pages through scanner setup steps, with one BluetoothScannerStepFragment for each step in the
 * list. Each page gets two arguments: the total number of steps and the id of the step whose order
 * matches its position. Steps are matched by their order value, not by their place in the list.
 */
package app.scanner.viewpager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.scanner.bluetooth2.BluetoothScannerStepFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerFragment
import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity

class ScannerStepsPagerAdapter(
        fragment: BluetoothScannerViewPagerFragment,
        private val scannerSteps: List<ScannerSettingStepEntity>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = scannerSteps.size

    override fun createFragment(position: Int): Fragment {
        val fragment = BluetoothScannerStepFragment()
        fragment.arguments = Bundle().apply {
            // Each page receives the total so it knows how many steps there are in all.
            putInt("size", scannerSteps.size)
            // Order values are expected to start at 1 with no gaps: position 0 maps to order 1 and
            // position 2 to order 3. If no step has that order, the !! throws.
            putLong("stepId", scannerSteps.find { it.order == position + 1 }!!.id)
        }
        return fragment
    }
}

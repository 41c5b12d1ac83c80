/*
 * Shows the scanner setup steps from the view model as pages in a ViewPager2, rebuilding the
 * adapter each time the step list is emitted. Back events from deleteResult leave the screen on
 * the first page and otherwise go one page back. Save events from saveResult go one page forward.
 * A page callback shows the next image on the last page and the dots image on every other page.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentBluetoothScannerViewPagerBindingImpl
import com.melrinia.cashdesk.android.activity.R
import app.scanner.bluetooth2.TouchConsumer
import kotlin.math.max
import kotlin.math.min
import app.base.BaseBindingFragment
import app.scanner.viewpager.BluetoothScannerViewPagerViewModel
import app.scanner.viewpager.ScannerStepsPagerAdapter

class BluetoothScannerViewPagerFragment :
    BaseBindingFragment<FragmentBluetoothScannerViewPagerBindingImpl>(
        { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth_scanner_view_pager, container, attach) }, false
    ) {

    companion object {
        /**
         * Index of the first step; a back event on this page leaves the screen instead of paging.
         */
        const val INITIAL_PAGE = 0
    }

    override val viewModel by viewModels<BluetoothScannerViewPagerViewModel>()


    override fun onViewReady() {

        viewModel.steps.observe(viewLifecycleOwner) {
            // Each emission replaces the whole adapter with one built from the new list.
            binding!!.pager.adapter = ScannerStepsPagerAdapter(this@BluetoothScannerViewPagerFragment, it)
        }

        //Свой обработчик касаний для внутреннего RecyclerView pager2
        binding!!.pager.getChildAt(0).setOnTouchListener(TouchConsumer(1))

        //Переход назад
        viewModel.deleteResult.observe(viewLifecycleOwner, EventObserver {
            //На первой странице уходим с экрана, иначе смещаемся к предыдущей
            if (binding!!.pager.currentItem == INITIAL_PAGE) {
                // Pops this screen off the navigation back stack.
                findNavController().navigateUp()
            } else {
                // Page 0 is handled above, so this moves back by one, e.g. from 3 to 2.
                binding!!.pager.setCurrentItem(max(INITIAL_PAGE, binding!!.pager.currentItem - 1))
            }
        })

        //Переход вперёд
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver {
            // With 4 pages and page 1 showing, min(2, 4) selects page 2.
            binding!!.pager.setCurrentItem(
                min(binding!!.pager.currentItem + 1, binding!!.pager.adapter?.itemCount ?: 0)
            )
        })

        //Проверяем переключение страниц для смены буллетов
        binding!!.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This is the last index, e.g. 2 for three steps; with no adapter it is -1, so no
                // page matches and the dots stay visible.
                val imageSize = (binding!!.pager.adapter?.itemCount ?: 0) - 1
                if (position == imageSize) {
                    binding!!.dotsImage.visibility = View.GONE
                    binding!!.nextImage.visibility = View.VISIBLE
                } else {
                    binding!!.dotsImage.visibility = View.VISIBLE
                    binding!!.nextImage.visibility = View.GONE
                }
            }
        })
    }
}

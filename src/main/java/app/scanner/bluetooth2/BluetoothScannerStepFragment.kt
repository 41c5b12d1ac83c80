/*
 * Shows a pager of scanner images and navigates to a result screen when a scan arrives on the last
 * page. The fragment's own view model supplies the images, which become a new pager adapter. It
 * also sends previous and next events that move the current page within bounds. Scans come from
 * the activity-scoped main view model. A page-change callback tints the left and right icons. An
 * end with no page beyond it gets Pantone_Cool_Grey_1_CU, and a side with a page beyond it gets
 * Gray_Light.
 */
package app.scanner.bluetooth2

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseBindingFragment
import app.base.BaseViewModel
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentBluetoothScannerStepBinding
import app.main.MainViewModel
import scan_result.ScanResultDirections
import app.injection.ui.ScannerImagePagerAdapter

class BluetoothScannerStepFragment : BaseBindingFragment<FragmentBluetoothScannerStepBinding>(
        FragmentBluetoothScannerStepBinding::inflate, false
) {

    companion object {
        /**
         * Used as the item count when there is no adapter. The last-page index then becomes -1,
         * which currentItem never equals, so scans are ignored.
         */
        private const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Scoped to this fragment; the base class observes it through viewModel.
     */
    private val scannerViewModel: ActionsViewModel by viewModels()
    /**
     * Shared with the activity, which is where scanner results arrive.
     */
    private val parentViewModel: MainViewModel by activityViewModels()

    override val viewModel: BaseViewModel get() = scannerViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        scannerViewModel.images.observe(this.viewLifecycleOwner) {
            binding.pager.adapter = ScannerImagePagerAdapter(this@BluetoothScannerStepFragment, it)
        }
        // Child 0 of a ViewPager2 is its internal RecyclerView, so the listener is attached to the
        // scrolling list rather than to a single page.
        binding.pager.getChildAt(0).setOnTouchListener(TouchConsumer(0))
        scannerViewModel.previousPage.observe(
                this.viewLifecycleOwner,
                EventObserver {
                    // On page 0 the target of -1 is clamped back to 0, so the pager stays put.
                    binding.pager.currentItem =
                        (binding.pager.currentItem - 1).coerceAtLeast(0)
                }
        )
        scannerViewModel.nextPage.observe(
                this.viewLifecycleOwner,
                EventObserver {
                    // With no adapter this is 0, so the next target is clamped to page 0.
                    val lastIndex = binding.pager.adapter?.itemCount ?: 0
                    binding.pager.currentItem =
                        (binding.pager.currentItem + 1).coerceAtMost(lastIndex)
                }
        )
        parentViewModel.scannerResult.observe(this.viewLifecycleOwner) { result ->
            // only on the last page the scanned value is checked against the expected one
            if (binding.pager.currentItem == (binding.pager.adapter?.itemCount ?: DEFAULT_INDEX) - 1) {
                val data = scannerViewModel.scanner?.replaceValue
                findNavController().navigate(
                        ScanResultDirections(
                                data?.let { code ->
                                    result.contains(code, ignoreCase = false)
                        } == true
                        )
                )
            }
        }

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.run {
                    // 0 when the adapter is missing.
                    val pagesNumber = pager.adapter?.itemCount ?: 0
                    when {
                        // Checked first because on a single page, position 0 is also the last
                        // page; both sides get the end colour.
                        pagesNumber == 1 -> {
                            leftIcon.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.Pantone_Cool_Grey_1_CU
                                )
                            )
                            rightIcon.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.Pantone_Cool_Grey_1_CU
                                )
                            )
                        }
                        // First page: only the right side has a page beyond it.
                        position == 0 -> {
                            leftIcon.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.Pantone_Cool_Grey_1_CU
                                )
                            )
                            rightIcon.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.Gray_Light
                                )
                            )
                        }
                        // Last page: the mirror of the first-page case.
                        position == pagesNumber - 1 -> {
                            leftIcon.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.Gray_Light
                                )
                            )
                            rightIcon.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.Pantone_Cool_Grey_1_CU
                                )
                            )
                        }
                        else -> {
                            // Inner pages, e.g. position 1 of 3, have pages on both sides.
                            leftIcon.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.Gray_Light
                                )
                            )
                            rightIcon.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.Gray_Light
                                )
                            )
                        }
                    }
                }
            }
        })
    }
}

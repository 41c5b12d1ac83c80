/*
 * Binds the scanner pager screen to a BluetoothScannerViewPagerViewModel by giving its three image
 * views click listeners. setVariable or invalidateAll sets a dirty bit. executeBindings then
 * points the three cached listeners at the current view model and attaches them: prevImage posts a
 * delete event, nextImage navigates up and dotsImage posts a save event. No observables are
 * registered, so the listeners change only when the view model is replaced or all bindings are
 * invalidated.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.base.Event
import app.scanner.viewpager.BluetoothScannerViewPagerViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Slot 0 is the root layout and slots 1 to 3 are the images; slot 4, the pager, is found by id
 * through mViewsWithIds.
 */
class FragmentBluetoothScannerViewPagerBindingImpl private constructor(
    view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>
) : FragmentBluetoothScannerViewPagerBinding(
    bindingComponent, view,
    bindings[1] as ImageView,
    bindings[3] as ImageView,
    bindings[2] as ImageView,
    bindings[4] as ViewPager2
) {
    /**
     * Cached listeners for prevImage, nextImage and dotsImage, in that order; each is reused
     * across bindings.
     */
    var viewDeleteFirstActionListener: FirstActionClickListener? = null
    var viewNavigateUpJavaOrgJetbrainsAnnotationsNotNullViewOnClickListener: NavigateUpClickListener? = null
    var viewJVmOverloadsViewModelJavaLangObject: SecondActionClickListener? = null
    /**
     * 0x1 means view model set and 0x2 means full refresh; init replaces the initial -1 with 0x2.
     */
    var mDirtyFlags = -1L

    init {
        // Tags are cleared on the views mapBindings located by tag; the pager, found by id, is not
        // touched.
        prevImage.tag = null
        nextImage.tag = null
        dotsImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 5, null, mViewsWithIds)
    )

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only id 617 is accepted: it stores pagerState, marks bit 0x1 and requests a rebind.
        return if (617 == variableId) {
            pagerState = variable as BluetoothScannerViewPagerViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
            true
        } else false
    }

    public override fun onFieldChange(localFieldId: Int, form: Any?, fieldId: Int): Boolean {
        // Always false, since this binding registers no observables.
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and reset under the lock so changes during binding remain pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val viewModel: BluetoothScannerViewPagerViewModel? = pagerState
        var viewModelViewDeleteFirstActionListener: FirstActionClickListener? = null
        var viewModelNavigateUpJavaOrgJetbrainsAnnotationsNotNullViewOnClickListener: NavigateUpClickListener? =
            null
        var jVmOverloadsViewModelJavaLangObject: SecondActionClickListener? = null
        if (dirtyFlags and 0x3L != 0L) {
            // With no view model, all three locals stay null and the views lose their click
            // handlers below.
            if (viewModel != null) {
                viewModelViewDeleteFirstActionListener = viewDeleteFirstActionListener
                if (viewModelViewDeleteFirstActionListener == null) {
                    viewModelViewDeleteFirstActionListener = FirstActionClickListener()
                    viewDeleteFirstActionListener = viewModelViewDeleteFirstActionListener
                }
                viewModelViewDeleteFirstActionListener.viewModel = viewModel
                viewModelNavigateUpJavaOrgJetbrainsAnnotationsNotNullViewOnClickListener =
                    viewNavigateUpJavaOrgJetbrainsAnnotationsNotNullViewOnClickListener
                if (viewModelNavigateUpJavaOrgJetbrainsAnnotationsNotNullViewOnClickListener == null) {
                    viewModelNavigateUpJavaOrgJetbrainsAnnotationsNotNullViewOnClickListener =
                        NavigateUpClickListener()
                    viewNavigateUpJavaOrgJetbrainsAnnotationsNotNullViewOnClickListener =
                        viewModelNavigateUpJavaOrgJetbrainsAnnotationsNotNullViewOnClickListener
                }
                viewModelNavigateUpJavaOrgJetbrainsAnnotationsNotNullViewOnClickListener.viewModel =
                    viewModel
                jVmOverloadsViewModelJavaLangObject = viewJVmOverloadsViewModelJavaLangObject
                if (jVmOverloadsViewModelJavaLangObject == null) {
                    jVmOverloadsViewModelJavaLangObject = SecondActionClickListener()
                    viewJVmOverloadsViewModelJavaLangObject = jVmOverloadsViewModelJavaLangObject
                }
                jVmOverloadsViewModelJavaLangObject.viewModel = viewModel
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            // Runs on either bit, with the same 0x3 mask as the block above.
            this.prevImage.setOnClickListener(viewModelViewDeleteFirstActionListener)
            this.nextImage.setOnClickListener(viewModelNavigateUpJavaOrgJetbrainsAnnotationsNotNullViewOnClickListener)
            this.dotsImage.setOnClickListener(jVmOverloadsViewModelJavaLangObject)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Sets only 0x2, which together with 0x1 makes up the 0x3 mask tested in
            // executeBindings.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    class FirstActionClickListener : View.OnClickListener {
        @JvmField
        var viewModel: BluetoothScannerViewPagerViewModel? = null

        override fun onClick(view: View) {
            // Posts a new Event to deleteResult on each click; viewModel must be set or the !!
            // throws.
            viewModel!!.deleteResult.postValue(Event(Any()))
        }
    }

    class NavigateUpClickListener : View.OnClickListener {
        @JvmField
        var viewModel: BluetoothScannerViewPagerViewModel? = null

        override fun onClick(view: View) {
            // Fails when no view model is bound.
            viewModel!!
            // Navigates up on the NavController found from the clicked view.
            view.findNavController().navigateUp()
        }
    }

    class SecondActionClickListener : View.OnClickListener {
        @JvmField
        var viewModel: BluetoothScannerViewPagerViewModel? = null

        override fun onClick(view: View) {
            // Posts a new Event to saveResult on each click; viewModel must be set or the !!
            // throws.
            viewModel!!.saveResult.postValue(Event(Any()))
        }
    }

    companion object {
        /**
         * Slot 4 of the 5-slot mapBindings array; it becomes the pager passed to the superclass.
         */
        @JvmField
        val mViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.viewPager, 4)
        }
    }
}

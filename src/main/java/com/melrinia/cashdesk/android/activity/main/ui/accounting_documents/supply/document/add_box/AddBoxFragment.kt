/*
 * Runs the add-boxes screen of a supply document: a numeric code field passes a box count to the
 * view model, a floating action menu dims the content behind it, and the add action opens the
 * Calretec screen. Results from other screens (Calretec data, multi-scan completion, box choice
 * and barcode scans) are fed into the view model or close the screen. Each exit path navigates up
 * and posts an empty "RefreshResult" so the previous screen can reload. A MediaPlayer for the
 * not_found sound is created with the views and released in onDestroy.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box

import android.media.MediaPlayer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import addbox.navigation.ActionAddBoxFragmentToCalretecFragment
import addbox.navigation.AddBoxViewModel
import addbox.navigation.processCodeCoroutine
import kotlin.jvm.internal.Ref
import addbox.navigation.BindingHiltFragment
import app.base.EventObserver
import app.database.migrations.ProviderHelper
import app.repository.NomenclatureRepository2
import app.util.hideKeyboard
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentAddBoxBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.math.BigDecimal
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddBoxFragment : BindingHiltFragment<FragmentAddBoxBinding>(FragmentAddBoxBinding::inflate, false) {

    override val viewModel: AddBoxViewModel by viewModels()

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var nomenclatureRepository: NomenclatureRepository2

    override fun setupListeners() {
        // The expanded menu dims the content behind it by fading emptyView to half opacity, and
        // fades it back to transparent on collapse.
        binding.actionMenu.setOnFloatingActionsMenuUpdateListener(object :
            FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun onMenuExpanded() {
                binding.emptyView.visibility = View.VISIBLE
                val alphaAnimation = AlphaAnimation(0f, 0.5f)
                alphaAnimation.duration = 250
                // fillAfter keeps the final alpha once the fade ends; without it the overlay would
                // snap back to full opacity.
                alphaAnimation.fillAfter = true
                // Stops any fade still running before the new one starts, so the two fades don't
                // overlap on the same view.
                binding.emptyView.clearAnimation()
                binding.emptyView.startAnimation(alphaAnimation)
            }

            override fun onMenuCollapsed() {
                val alphaAnimation = AlphaAnimation(0.5f, 0f)
                alphaAnimation.duration = 250
                alphaAnimation.fillAfter = true
                binding.emptyView.clearAnimation()
                binding.emptyView.startAnimation(alphaAnimation)

                alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    // The view is hidden only after the fade-out finishes, so the fade stays
                    // visible to the user.
                    override fun onAnimationEnd(animation: Animation) {
                        binding.emptyView.clearAnimation()
                        binding.emptyView.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        })

        // Cancel, system back, a save result and a finished multi-scan all navigate up and then
        // post an empty "RefreshResult".
        binding.cancelButton.setOnClickListener {
            findNavController().navigateUp()
            setFragmentResult("RefreshResult", bundleOf())
        }

        binding.addButton.setOnClickListener {
            // Collapsing first starts the overlay fade-out before the screen changes.
            binding.actionMenu.collapse()
            val navController = findNavController()
            val action = ActionAddBoxFragmentToCalretecFragment()
            // The current organization id and the requiredToId value are passed as navigation
            // arguments.
            action.setOrganizationId(userContext.requiredOrgId())
            action.setEvneVexId(userContext.requiredToId())
            navController.navigate(action)
        }

        // Item chips are laid out left to right, wrapping onto new lines and packed at the start
        // of each line.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.itemList.layoutManager = layoutManager

        // Bound to viewLifecycleOwner, so the callback is removed with the view; since it is
        // created enabled, it replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                    setFragmentResult("RefreshResult", bundleOf())
                }
            })

        binding.codeField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Empty, non-numeric or overflowing text parses to 0. Example: "12" gives 12, so
                // scanned and editable become true; "" gives 0, so both become false and
                // addBoxes(0) still runs.
                val quantity = p0.toString().toLongOrNull() ?: 0L
                viewModel.boxFormState.apply {
                    scanned = quantity > 0
                    notifyPropertyChanged(66)
                }
                viewModel.boxFormState.apply {
                    editable = quantity > 0
                    notifyPropertyChanged(79)
                }
                viewModel.addBoxes(quantity)
            }

        })
    }

    override fun setupViews() {
        // Index 19 of the hint gets the accent colour; the hint string must have at least 20
        // characters, or setSpan throws.
        val spannable = SpannableString(getString(R.string.box_quantity_hint))
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorAccent)),
            19,
            20,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.codeLayout.hint = spannable
        // Releases any player from an earlier view before creating a new one, because setupViews
        // can run again while the fragment instance survives.
        if (::notFoundPlayer.isInitialized) notFoundPlayer.release()
        notFoundPlayer = MediaPlayer.create(requireContext(), R.raw.not_found)
    }

    lateinit var notFoundPlayer: MediaPlayer

    override fun onViewReady() {
        with(viewModel) {
            // The observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed.
            errorMessage.observe(viewLifecycleOwner, EventObserver {
                activity?.showErrorSnackbar(it)
            })
            lastError.observe(viewLifecycleOwner, EventObserver {
                // A lastError event closes the screen only when its value is true.
                if (it) {
                    findNavController().navigateUp()
                }
            })
            saveResult.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigateUp()
                setFragmentResult("RefreshResult", bundleOf())
            })
        }
        // The bundle must hold a CalretecDataWrapper under "CALRETEC_BUNDLE"; the non-null cast
        // throws if it is missing or of another type.
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            viewModel.createOrUpdate(
                bundle.get("CALRETEC_BUNDLE") as CalretecDataWrapper
            )
        }

        setFragmentResultListener("MULTI_SCAN_DONE") { _, bundle ->
            val elreLiaFinished = bundle.getBoolean("MULTI_SCAN_DONE")
            // When the scan is not finished, an open document is cleared; with no document,
            // nothing happens.
            if (elreLiaFinished) {
                findNavController().navigateUp()
                setFragmentResult("RefreshResult", bundleOf())
            } else if (viewModel.currentDocument != null) {
                viewModel.clearDocument()
            }
        }

        setFragmentResultListener("BOXES_WRAPPER") { _, bundle ->
            val wrapper = bundle.get("BOXES_WRAPPER") as ChooseBoxWrapper
            val newBoxes = wrapper.boxes
            // Keep only the document items whose names were chosen
            val boxItems = viewModel.boxRowsView.value!!.map { it.documentItem }
            viewModel.addedItems = boxItems.filter { item -> newBoxes.any { item.name == it } }.toMutableList()
            // A scan action runs ChooseBoxResultCoroutine; otherwise the Calretec screen opens
            // with the same arguments as the add button.
            if (wrapper.scanAction) {
                // Launched in viewModelScope, so the work is tied to the view model's lifetime
                // rather than the view's.
                viewModel.viewModelScope.launch {
                    ChooseBoxResultCoroutine(this@AddBoxFragment, wrapper).run()
                }
            } else {
                val navController = findNavController()
                val action = ActionAddBoxFragmentToCalretecFragment()
                action.setOrganizationId(userContext.requiredOrgId())
                action.setEvneVexId(userContext.requiredToId())
                navController.navigate(action)
            }
        }

        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            val code = bundle.getString("barcode")
            if (!code.isNullOrEmpty()) {
                // Strip line breaks from the scanned code
                val pattern: Pattern = Pattern.compile("[\\n\\r]")
                val matcher = pattern.matcher(code)
                val barcode = matcher.replaceAll("")

                // A blank barcode only hides the keyboard; the code is still passed on for
                // processing below.
                if (ProviderHelper.trimmedLength(barcode) == 0) {
                    activity?.hideKeyboard()
                }
                viewModel.viewModelScope.launch {
                    // The barcode is handed to processCodeCoroutine inside a Ref.ObjectRef holder.
                    processCodeCoroutine(Ref.ObjectRef<String>().also { ref -> ref.element = barcode })
                }
            }
        }
    }

    /**
     * Wraps one entity as a single-entry map keyed by its id, with BigDecimal.ONE as the last
     * NomenclatureData value. Example: entity id 7 gives {7: data}.
     */
    fun toCalretecWrapper(nomenclatureEntity: NomenclatureEntity): CalretecDataWrapper {
        val map = mutableMapOf<Long, NomenclatureData>()
        map[nomenclatureEntity.id] = NomenclatureData(
            nomenclatureEntity.id,
            nomenclatureEntity.name,
            nomenclatureEntity.picture,
            nomenclatureEntity.sellingPrice,
            nomenclatureEntity.purchasePrice,
            BigDecimal.ONE
        )
        return CalretecDataWrapper(map)
    }

    override fun onDestroy() {
        // The guard is needed because setupViews may never have created the player.
        if (::notFoundPlayer.isInitialized) notFoundPlayer.release()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Posting here as well means a refresh is requested even when the fragment is detached by
        // a path that did not post one.
        setFragmentResult("RefreshResult", bundleOf())
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Shows one promotion's picture screen. newInstance stores the two promotion objects as JSON in
 * the arguments; they are read back lazily and handed to the data-binding layout together with the
 * view model. Once the view exists, the fragment shows the view model's message events as
 * snackbars. It also paints the action button with colors taken from the promotion.
 */
package app.promotion.picture

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.FragmentPromotionPictureBinding
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion
import com.melrinia.cashdesk.android.utils.gson

/** Made by [newInstance]: the promotion travels in the arguments, so the fragment is made again after a rotation. */
class PromotionPictureFragment : HiltFragment() {

    /**
     * Parsed on first access in onCreateView, and requireArguments throws if the fragment was
     * built without arguments.
     */
    private val organizationPromotion by lazy { gson.fromJson(requireArguments().getString("organizationPromotion"), OrganizationPromotion::class.java) }
    private val promotion by lazy { gson.fromJson(requireArguments().getString("promotion"), Promotion::class.java) }

    private val viewModel: PromotionPictureViewModel by viewModels()
    private lateinit var binding: FragmentPromotionPictureBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field because onViewCreated styles actionButton
        // through it, so onCreateView must run first.
        binding = FragmentPromotionPictureBinding.inflate(inflater, container, false).apply {
            productGroup = viewModel
            // With viewLifecycleOwner, LiveData bound in the layout follows the view's lifecycle
            // instead of the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        binding.organizationPromotion = organizationPromotion
        binding.promotion = promotion
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                // While the fragment is detached, activity is null and the message is dropped.
                activity?.showErrorSnackbar(it)
            }
        )

        viewModel.infoMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                activity?.showErrorSnackbar(it)
            }
        )

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on a value it
        // cannot parse.
        binding.actionButton.setTextColor(Color.parseColor(promotion.mobileButtonTextColor))

        // A new GradientDrawable replaces the layout's background for the button, and cornerRadius
        // is in pixels, not dp.
        val shape = GradientDrawable()
        shape.setColor(Color.parseColor(promotion.mobileButtonColor))
        shape.cornerRadius = 10f
        binding.actionButton.background = shape
    }

    companion object {
        fun newInstance(organizationPromotion: OrganizationPromotion, promotion: Promotion) = PromotionPictureFragment().apply {
            // These keys must match the ones the lazy fields read.
            arguments = bundleOf("organizationPromotion" to gson.toJson(organizationPromotion), "promotion" to gson.toJson(promotion))
        }
    }
}

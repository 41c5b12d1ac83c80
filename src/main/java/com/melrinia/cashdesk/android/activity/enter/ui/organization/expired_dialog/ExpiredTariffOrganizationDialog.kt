/*
 * Shows a dialog listing tariffs that are running out, built from a JSON string passed as a
 * navigation argument. The JSON is parsed into a response object, and each tariff becomes one
 * inflated row with its name and remaining stock. Stock is shown as a piece count or as days with
 * a Russian plural ending. A label shows the support phone, and tapping the icon dismisses the
 * dialog.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.expired_dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.bean.organization.ExpirationOrganizationTariffStockType
import com.melrinia.cashdesk.android.rest.bean.organization.GetExpirationOrganizationTariffInfoResponse
import com.melrinia.cashdesk.android.utils.gson
import app.binding2.DialogExpiredTariffOrganizationBinding
import app.binding2.ItemTariffRowBinding
import w.ExpiredTariffOrganizationDialogArgs

class ExpiredTariffOrganizationDialog : DialogFragment() {
    private lateinit var binding: DialogExpiredTariffOrganizationBinding
    /**
     * expireContent holds the JSON that onCreateView parses into the tariff response.
     */
    private val args: ExpiredTariffOrganizationDialogArgs by navArgs()

    /**
     * The suppression covers row texts built by concatenating numbers with fixed unit words.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, so reading it before onCreateView throws.
        binding = DialogExpiredTariffOrganizationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // dismiss dialog
        binding.iconView.setOnClickListener { dismiss() }

        // content
        val expirationTariffInfo = gson.fromJson(args.expireContent, GetExpirationOrganizationTariffInfoResponse::class.java)
        // When infos is null, no rows are added and the container is left untouched; an empty list
        // clears it and adds none.
        expirationTariffInfo.infos?.let { info ->
            binding.rowLayout.apply {
                // Clearing first leaves the container holding only the rows added below.
                removeAllViews()
                info.forEach {
                    // Each row is inflated without attaching so the parent supplies its layout
                    // params, then it is added explicitly.
                    addView(ItemTariffRowBinding.inflate(LayoutInflater.from(context), this, false).apply {
                        firstText.text = it.tariffName
                        // Any stock type other than PIECE, including null, is shown in days.
                        secondText.text = when (it.stockType) {
                            ExpirationOrganizationTariffStockType.PIECE -> "${it.stock} шт."
                            else -> {
                                val stock = it.stock
                                // The day word depends on the last digits. A last digit of 1 gives
                                // "день", 2 to 4 give "дня", and everything else, including 0, 5 and
                                // 11 to 14, gives "дней". For example, 3 becomes "3 дня.".
                                val last = when {
                                    // Worked cases: 112 has 112 % 100 = 12, giving "дней"; 21
                                    // gives "день"; 104 has 104 % 100 = 4 and 104 % 10 = 4, giving
                                    // "дня". A negative stock such as -1 has -1 % 10 = -1, so it
                                    // also gets "дней".
                                    stock == null || stock % 100 in 11L..14L -> "дней"
                                    stock % 10 == 1L -> "день"
                                    stock % 10 in 2L..4L -> "дня"
                                    else -> "дней"
                                }
                                "$stock $last."
                            }
                        }
                    }.root)
                }
            }
        }

        // support
        binding.labelText.text = getString(R.string.retail_company_support, expirationTariffInfo.supportPhone)

        return binding.root
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}

package com.melrinia.cashdesk.android.activity;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding2.SearchResultsBinding;
import app.binding2.EmptyStateBinding2;
import app.binding2.LoginFormBinding;
import app.binding2.ScanBinding;
import app.binding2.FragmentOrganizationsSw720dpBinding;
import app.binding2.SearchBindingImpl;
import app.binding2.OrganizationDataBinding;
import app.binding2.SendReceiptBinding;
import app.binding2.FragmentMyOrdersBinding;
import app.binding2.WebViewBinding4;
import app.binding2.PaymentFragmentBinding;
import app.binding2.PromotionItemBindingImpl;
import app.binding2.OffersListBindingImpl;
import app.binding2.InvoiceFormBinding;
import app.binding2.NotificationItemBinding;
import app.binding2.AccountFormBinding;
import app.binding2.ReceiptTypeItemBinding;
import app.binding2.PurchaseInvoiceItemsBinding;
import app.binding2.FilterCheckboxesBinding;
import app.binding2.SecondaryFormBinding;
import app.binding2.OismLayoutBinding;
import app.binding2.PurchaseInvoicesBinding;
import app.binding2.ReceiptPagerBinding2;
import app.binding2.ProductListBinding;
import app.binding2.FragmentOnlineOrderBinding;
import app.binding2.CashInputBinding2;
import app.binding2.PurchaseOrderItemBinding;
import app.binding2.DocumentListBinding2;
import app.binding2.TabPagerBinding2;
import app.binding2.TabPagerBinding3;
import app.binding2.FragmentPaymentRetailMixedBinding;
import app.binding2.FragmentPurchaseOrdersBinding;
import app.binding2.InsurancePercentBinding;
import app.binding2.FragmentOnlineOrdersRetailBinding;
import app.binding2.PaymentMethodBinding;
import app.binding2.ReceiptDetailsBinding;
import app.binding2.NomenclatureEditBindingImpl;
import app.binding2.FilterToggleBinding;
import app.binding2.ReceiptsFilterBinding2;
import app.binding2.ReceiptDiscountBinding;
import app.binding2.PictureItemBinding;
import app.binding2.ReceiptDiscountBinding2;
import app.binding2.FragmentOpenedBeerKegBinding;
import app.binding2.FragmentPinBinding;
import app.binding2.FragmentNomenclatureWeightBinding;
import app.binding2.PinEntryBinding2;
import app.binding2.ReceiptItemBindingImpl;
import app.binding2.FragmentOrdersMapBinding;
import app.binding2.PinEntryBinding3;
import app.binding2.NomenclatureListBinding3;
import app.binding2.FragmentEvriLioBinding;
import app.binding2.FragmentReceiptItemEditRetailBinding;
import app.binding2.NomenclatureListBinding4;
import app.binding2.SwipeListBinding;
import app.binding2.ReceiptItemEditBinding2;
import app.binding2.NomenclatureListBindingImpl;
import app.binding2.PagerBinding2;
import app.binding2.DeviceParamsBinding;
import app.binding2.ScanPreviewBinding5;
import app.binding2.MessageDialogBinding;
import app.binding2.CashInputBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for one layout, chosen by the layout index i and the tag string obj found
     * on the root view. Only indices 151 to 200 are handled here; any other i returns null instead
     * of throwing, so a null result means the index is outside this range, not that the tag was
     * bad.
     */
    public static ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int i, Object obj) {
        // Each case compares the tag with exact string literals. Calling equals on the literal
        // means a null obj never throws a NullPointerException here; it matches nothing and falls
        // to that case's IllegalArgumentException. Every case that is reached either returns a
        // binding or throws, so no case falls through into the next.
        switch (i) {
            case 151:
                // The trailing "_0" is part of the expected tag string. A tag that differs only in
                // that suffix is rejected like any other mismatch.
                if ("layout/fragment_my_orders_0".equals(obj)) {
                    // The view and component are passed straight to the binding constructor. This
                    // method does not check that view is non-null.
                    return new FragmentMyOrdersBinding(view, component);
                }
                // The message names the layout and includes whatever obj was received, so a
                // failure shows the unexpected tag. The same pattern repeats in every case below.
                throw new IllegalArgumentException("The tag for fragment_my_orders is invalid. Received: " + obj);
            case 152:
                if ("layout-sw720dp/fragment_new_password_0".equals(obj)) {
                    return new AccountFormBinding(view, component);
                }
                // The sw720dp-land tag is a separate string from the sw720dp tag. A landscape tag
                // therefore never matches the branch above, and the order of these checks does not
                // change the result.
                if ("layout-sw720dp-land/fragment_new_password_0".equals(obj)) {
                    return new SecondaryFormBinding(view, component);
                }
                if ("layout/fragment_new_password_0".equals(obj)) {
                    return new InvoiceFormBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + obj);
            case 153:
                if ("layout/fragment_new_upd_0".equals(obj)) {
                    return new ProductListBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_new_upd is invalid. Received: " + obj);
            case 154:
                if ("layout/fragment_new_upds_0".equals(obj)) {
                    return new DocumentListBinding2(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_new_upds is invalid. Received: " + obj);
            case 155:
                if ("layout/fragment_nomenclature_calculate_0".equals(obj)) {
                    return new InsurancePercentBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_nomenclature_calculate is invalid. Received: " + obj);
            case 156:
                if ("layout/fragment_nomenclature_create_0".equals(obj)) {
                    return new NomenclatureEditBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_nomenclature_create is invalid. Received: " + obj);
            case 157:
                if ("layout/fragment_nomenclature_picture_0".equals(obj)) {
                    return new PictureItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_nomenclature_picture is invalid. Received: " + obj);
            case 158:
                if ("layout/fragment_nomenclature_weight_0".equals(obj)) {
                    return new FragmentNomenclatureWeightBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_nomenclature_weight is invalid. Received: " + obj);
            case 159:
                if ("layout/fragment_calretec_0".equals(obj)) {
                    return new NomenclatureListBinding3(view, component);
                }
                if ("layout-sw600dp/fragment_calretec_0".equals(obj)) {
                    return new NomenclatureListBinding4(view, component);
                }
                if ("layout-sw720dp/fragment_calretec_0".equals(obj)) {
                    return new NomenclatureListBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_calretec is invalid. Received: " + obj);
            case 160:
                if ("layout/fragment_calretec_change_group_0".equals(obj)) {
                    return new MessageDialogBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_calretec_change_group is invalid. Received: " + obj);
            case 161:
                if ("layout/fragment_calretec_scan_0".equals(obj)) {
                    return new ScanBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_calretec_scan is invalid. Received: " + obj);
            case 162:
                if ("layout/fragment_notification_web_view_0".equals(obj)) {
                    return new WebViewBinding4(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_web_view is invalid. Received: " + obj);
            case 163:
                if ("layout/fragment_notifications_list_0".equals(obj)) {
                    return new NotificationItemBinding(view, component);
                }
                // This layout has three resource-qualifier variants, and each tag maps to its own
                // binding class because the variants can differ in their views. If a new qualified
                // folder for this layout is added without a matching branch, inflating it throws
                // instead of falling back to the plain layout.
                throw new IllegalArgumentException("The tag for fragment_notifications_list is invalid. Received: " + obj);
            case 164:
                if ("layout/fragment_oism_check_0".equals(obj)) {
                    return new OismLayoutBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_oism_check is invalid. Received: " + obj);
            case 165:
                // There are three variants here: the default, sw600dp and sw720dp. Each returns a
                // different binding class, so code that uses the binding must not assume one
                // concrete type for this layout.
                if ("layout/fragment_online_order_0".equals(obj)) {
                    return new FragmentOnlineOrderBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_online_order is invalid. Received: " + obj);
            case 166:
                if ("layout-sw720dp-land/fragment_online_orders_0".equals(obj)) {
                    return new TabPagerBinding3(view, component);
                }
                if ("layout/fragment_online_orders_0".equals(obj)) {
                    return new TabPagerBinding2(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_online_orders is invalid. Received: " + obj);
            case 167:
                if ("layout/fragment_online_orders_retail_0".equals(obj)) {
                    // The sw720dp, sw720dp-port and default variants each map to a distinct
                    // binding. A tag from any other qualifier, such as plain land, reaches the
                    // throw.
                    return new FragmentOnlineOrdersRetailBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_online_orders_retail is invalid. Received: " + obj);
            case 168:
                if ("layout/fragment_online_orders_retail_filter_0".equals(obj)) {
                    return new FilterToggleBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_online_orders_retail_filter is invalid. Received: " + obj);
            // The sw350dp, sw720dp and default variants of the pin layout each get their own
            // binding class. A device that picks a qualifier not listed here would fail at
            // inflation.
            case 169:
                if ("layout/fragment_opened_beer_keg_0".equals(obj)) {
                    return new FragmentOpenedBeerKegBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_opened_beer_keg is invalid. Received: " + obj);
            case 170:
                if ("layout/fragment_orders_map_0".equals(obj)) {
                    return new FragmentOrdersMapBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_orders_map is invalid. Received: " + obj);
            case 171:
                // Only the default and sw500dp variants exist for the discount layout. Any other
                // tag for index 192 is rejected.
                if ("layout/fragment_organization_management_0".equals(obj)) {
                    return new SwipeListBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_organization_management is invalid. Received: " + obj);
            case 172:
                if ("layout/fragment_organization_promotions_0".equals(obj)) {
                    return new PagerBinding2(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_organization_promotions is invalid. Received: " + obj);
            case 173:
                if ("layout-sw720dp/fragment_organizations_0".equals(obj)) {
                    return new FragmentOrganizationsSw720dpBinding(view, component);
                }
                if ("layout-sw720dp-port/fragment_organizations_0".equals(obj)) {
                    return new SearchBindingImpl(view, component);
                }
                if ("layout/fragment_organizations_0".equals(obj)) {
                    return new SearchResultsBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_organizations is invalid. Received: " + obj);
            case 174:
                if ("layout/fragment_payment_amounts_0".equals(obj)) {
                    return new PaymentFragmentBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_amounts is invalid. Received: " + obj);
            case 175:
                if ("layout/fragment_payment_card_horeca_retail_0".equals(obj)) {
                    return new ReceiptTypeItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_card_horeca_retail is invalid. Received: " + obj);
            case 176:
                if ("layout/fragment_payment_retail_0".equals(obj)) {
                    return new CashInputBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_retail is invalid. Received: " + obj);
            case 177:
                if ("layout/fragment_payment_retail_cash_0".equals(obj)) {
                    return new CashInputBinding2(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_retail_cash is invalid. Received: " + obj);
            case 178:
                if ("layout/fragment_payment_retail_mixed_0".equals(obj)) {
                    return new FragmentPaymentRetailMixedBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_retail_mixed is invalid. Received: " + obj);
            case 179:
                if ("layout/fragment_payment_retail_v2_0".equals(obj)) {
                    return new PaymentMethodBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_retail_v2 is invalid. Received: " + obj);
            case 180:
                if ("layout/fragment_period_report_0".equals(obj)) {
                    return new ReceiptsFilterBinding2(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_period_report is invalid. Received: " + obj);
            case 181:
                if ("layout-sw350dp/fragment_pin_0".equals(obj)) {
                    return new PinEntryBinding2(view, component);
                }
                if ("layout-sw720dp/fragment_pin_0".equals(obj)) {
                    return new PinEntryBinding3(view, component);
                }
                if ("layout/fragment_pin_0".equals(obj)) {
                    return new FragmentPinBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + obj);
            case 182:
                if ("layout/fragment_valvotra_scan_0".equals(obj)) {
                    return new FragmentEvriLioBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_valvotra_scan is invalid. Received: " + obj);
            case 183:
                if ("layout/fragment_printers_0".equals(obj)) {
                    return new EmptyStateBinding2(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_printers is invalid. Received: " + obj);
            case 184:
                if ("layout/fragment_printers_add_0".equals(obj)) {
                    return new DeviceParamsBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_printers_add is invalid. Received: " + obj);
            case 185:
                if ("layout/fragment_profile_user_0".equals(obj)) {
                    return new OrganizationDataBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_user is invalid. Received: " + obj);
            case 186:
                if ("layout/fragment_promotion_picture_0".equals(obj)) {
                    return new PromotionItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_promotion_picture is invalid. Received: " + obj);
            case 187:
                if ("layout/fragment_purchase_invoice_0".equals(obj)) {
                    return new PurchaseInvoiceItemsBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_invoice is invalid. Received: " + obj);
            case 188:
                if ("layout/fragment_purchase_invoices_0".equals(obj)) {
                    return new PurchaseInvoicesBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_invoices is invalid. Received: " + obj);
            case 189:
                if ("layout/fragment_purchase_order_0".equals(obj)) {
                    return new PurchaseOrderItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_order is invalid. Received: " + obj);
            case 190:
                if ("layout/fragment_purchase_orders_0".equals(obj)) {
                    return new FragmentPurchaseOrdersBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_orders is invalid. Received: " + obj);
            case 191:
                if ("layout/fragment_receipt_0".equals(obj)) {
                    return new ReceiptDetailsBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt is invalid. Received: " + obj);
            case 192:
                if ("layout-sw500dp/fragment_receipt_discount_0".equals(obj)) {
                    return new ReceiptDiscountBinding2(view, component);
                }
                if ("layout/fragment_receipt_discount_0".equals(obj)) {
                    return new ReceiptDiscountBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt_discount is invalid. Received: " + obj);
            case 193:
                if ("layout/fragment_receipt_item_0".equals(obj)) {
                    return new ReceiptItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt_item is invalid. Received: " + obj);
            case 194:
                if ("layout/fragment_receipt_item_edit_retail_0".equals(obj)) {
                    return new FragmentReceiptItemEditRetailBinding(view, component);
                }
                if ("layout-sw500dp-land/fragment_receipt_item_edit_retail_0".equals(obj)) {
                    return new ReceiptItemEditBinding2(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt_item_edit_retail is invalid. Received: " + obj);
            case 195:
                if ("layout/fragment_receipt_multi_scan_barcode_0".equals(obj)) {
                    return new ScanPreviewBinding5(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt_multi_scan_barcode is invalid. Received: " + obj);
            case 196:
                if ("layout/fragment_receipt_send_0".equals(obj)) {
                    return new LoginFormBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt_send is invalid. Received: " + obj);
            case 197:
                if ("layout/fragment_receipt_send_report_0".equals(obj)) {
                    return new SendReceiptBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt_send_report is invalid. Received: " + obj);
            case 198:
                if ("layout/fragment_receipts_0".equals(obj)) {
                    return new OffersListBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipts is invalid. Received: " + obj);
            case 199:
                if ("layout/fragment_receipts_filter_0".equals(obj)) {
                    return new FilterCheckboxesBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipts_filter is invalid. Received: " + obj);
            case 200:
                if ("layout/fragment_receipts_retail_0".equals(obj)) {
                    return new ReceiptPagerBinding2(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipts_retail is invalid. Received: " + obj);
            // Indices below 151 or above 200 land here and return null. Callers have to treat null
            // as "not handled by this method" rather than as a failed tag.
            default:
                return null;
        }
    }
}

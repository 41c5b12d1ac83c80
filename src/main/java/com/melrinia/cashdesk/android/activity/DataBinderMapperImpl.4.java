package com.melrinia.cashdesk.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import app.binding2.AgreementFormBinding;
import app.binding2.AgreementFormBinding2;
import app.binding2.CardPaymentFragmentBinding;
import app.binding2.ClientDetailsBinding;
import app.binding2.ClientListBinding;
import app.binding2.ConfirmationBinding;
import app.binding2.ConfirmationCodeBinding;
import app.binding2.ConfirmationFormBinding;
import app.binding2.CorrectionFormBinding2;
import app.binding2.DataMatrixScanBinding2;
import app.binding2.DisplacementDocumentFragmentBinding;
import app.binding2.DisplayFragmentBinding;
import app.binding2.DocumentFormBindingImpl;
import app.binding2.DocumentListBinding;
import app.binding2.EditFormBinding5;
import app.binding2.EditOnlineOrderFragmentBinding;
import app.binding2.EdoDashboardBinding2;
import app.binding2.EdoPurchaseOrdersBindingImpl;
import app.binding2.EdoRemaindersFragmentBinding;
import app.binding2.EmployeeActionsBinding;
import app.binding2.EmployeeListBinding;
import app.binding2.EmptyListBinding2;
import app.binding2.EmptyStateListBinding;
import app.binding2.FeaturesFragmentBinding;
import app.binding2.FinishedOrdersFragmentBinding;
import app.binding2.GoodsListBinding;
import app.binding2.InventoryDocumentsBinding;
import app.binding2.InventoryItemsBinding;
import app.binding2.KkmsAddFragmentBinding;
import app.binding2.KkmsFragmentBinding;
import app.binding2.KktItemBinding;
import app.binding2.ListBeerKegOpeningFragmentBinding;
import app.binding2.LoyaltyClientsBinding;
import app.binding2.LoyaltyOnlineOrderBinding;
import app.binding2.ElteTecScanBinding;
import app.binding2.NomenclatureItemBinding2;
import app.binding2.OnlineOrderScanBinding;
import app.binding2.OnlineOrdersFabBinding;
import app.binding2.PaymentBinding;
import app.binding2.PaymentFormBinding;
import app.binding2.ProfileFormBinding;
import app.binding2.ProgressVisibilityBinding;
import app.binding2.PurchaseOrderFormBindingImpl;
import app.binding2.ReceiptActionsBinding2;
import app.binding2.ReceiptPagerBinding;
import app.binding2.RecyclerProgressBinding;
import app.binding2.ReportFilterBinding;
import app.binding2.SalesFragmentBinding;
import app.binding2.ScanPreviewBinding;
import app.binding2.ScanPreviewBinding2;
import app.binding2.ScanPreviewBinding4;
import app.binding2.ScannerBinding3;
import app.binding2.ScannerBinding4;
import app.binding2.TabPagerBinding5;
import app.binding2.TaxSettingsFormBinding;
import app.binding2.TaxSystemBinding2;
import app.binding2.TaxSystemBindingImpl;
import app.binding2.UsbDeviceBinding;
import app.binding2.WebViewBinding2;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layouts 101..150, picking the layout variant by the view's tag.
  public static ViewDataBinding createFragmentBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Case labels must stay in step with the layout ids assigned to these resources. If a number
    // is shifted, that layout gets the wrong binding class, or an exception is thrown because the
    // tag does not match.
    switch (layoutId) {
      case 101: {
        if ("layout/fragment_bluetooth_scanner_0".equals(tag)) {
          return new ScannerBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_scanner is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_bluetooth_scanner_step_0".equals(tag)) {
          return new EmployeeActionsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_scanner_step is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_bluetooth_scanner_view_pager_0".equals(tag)) {
          return new ReceiptPagerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_scanner_view_pager is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_boxes_0".equals(tag)) {
          return new OnlineOrdersFabBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_boxes is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_boxes_scan_0".equals(tag)) {
          // fragment_confirm_registration has a default variant and a sw720dp variant. Each is its
          // own binding class because their view sets can differ.
          return new ScanPreviewBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_boxes_scan is invalid. Received: " + tag);
      }
      // As with case 111, the default, sw720dp and sw720dp-land variants each map to their own
      // class.
      case 106: {
        if ("layout/fragment_card_payment_0".equals(tag)) {
          return new CardPaymentFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_card_payment is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_com_scanner_0".equals(tag)) {
          return new UsbDeviceBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_com_scanner is invalid. Received: " + tag);
      }
      case 108: {
        // This layout is built inline rather than through a one-line constructor. The check is
        // negated so the invalid-tag exception comes first, and everything after it may assume the
        // tag is "layout/fragment_edo_sales_0".
        if ("layout/fragment_confirm_registration_0".equals(tag)) {
          return new ConfirmationCodeBinding(view, component);
        }
        if ("layout-sw720dp/fragment_confirm_registration_0".equals(tag)) {
          return new ConfirmationFormBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_registration is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_confirm_sms_code_0".equals(tag)) {
          return new ConfirmationBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_sms_code is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_correction_0".equals(tag)) {
          return new CorrectionFormBinding2(view, component);
        }
        // There are two variants, default and sw720dp. Any other qualifier for
        // fragment_loyalty_clients is rejected.
        throw new IllegalArgumentException("The tag for fragment_correction is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout-sw720dp/fragment_create_organization_0".equals(tag)) {
          return new DocumentFormBindingImpl(view, component);
        }
        if ("layout-sw720dp-land/fragment_create_organization_0".equals(tag)) {
          return new EditFormBinding5(view, component);
        }
        if ("layout/fragment_create_organization_0".equals(tag)) {
          return new ProfileFormBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_create_organization is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_create_trade_object_0".equals(tag)) {
          return new TaxSystemBindingImpl(view, component);
        }
        if ("layout-sw720dp/fragment_create_trade_object_0".equals(tag)) {
          return new TaxSettingsFormBinding(view, component);
        }
        if ("layout-sw720dp-land/fragment_create_trade_object_0".equals(tag)) {
          return new TaxSystemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_create_trade_object is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_datamatrix_0".equals(tag)) {
          return new DataMatrixScanBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_datamatrix is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_displacement_document_0".equals(tag)) {
          return new DisplacementDocumentFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_displacement_document is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_displacement_documents_0".equals(tag)) {
          return new DocumentListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_displacement_documents is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_display_0".equals(tag)) {
          return new DisplayFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_display is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_documents_0".equals(tag)) {
          return new ProgressVisibilityBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_documents is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_edit_loyalty_client_0".equals(tag)) {
          return new ClientDetailsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_loyalty_client is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_edit_mark_codes_scan_0".equals(tag)) {
          return new ElteTecScanBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_mark_codes_scan is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_edit_online_order_0".equals(tag)) {
          return new EditOnlineOrderFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_online_order is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_edo_0".equals(tag)) {
          return new TabPagerBinding5(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_edo is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_edo_dashboard_0".equals(tag)) {
          return new EdoDashboardBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_edo_dashboard is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_edo_purchase_orders_0".equals(tag)) {
          return new EdoPurchaseOrdersBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_edo_purchase_orders is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_edo_remainders_0".equals(tag)) {
          return new EdoRemaindersFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_edo_remainders is invalid. Received: " + tag);
      }
      case 125: {
        if (!"layout/fragment_edo_sales_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_edo_sales is invalid. Received: " + tag);
        }
        Object viewsWithIds = SalesFragmentBinding.viewsWithIds;
        // The count of 27 must match the number of tagged or id-bearing views in
        // fragment_edo_sales, because the indices read below (0..26) come from this array. A
        // smaller count would make those reads go out of bounds.
        Object[] boundViews = ViewDataBinding.mapBindings(component, view, 27, null, SalesFragmentBinding.viewsWithIds);
        // Each index is fixed by the layout's tag and id order. A cast here fails with
        // ClassCastException if the layout changes a view's type without this mapping being
        // updated to match.
        TextView firstTotalText = (TextView) boundViews[22];
        ImageView firstSectionIcon = (ImageView) boundViews[2];
        ConstraintLayout firstSectionLayout = (ConstraintLayout) boundViews[1];
        TextView fourthTotalText = (TextView) boundViews[25];
        ImageView fourthSectionIcon = (ImageView) boundViews[8];
        ConstraintLayout fourthSectionLayout = (ConstraintLayout) boundViews[7];
        TextView messageText = (TextView) boundViews[14];
        TextView thirdTotalText = (TextView) boundViews[24];
        ImageView thirdSectionIcon = (ImageView) boundViews[6];
        ConstraintLayout thirdSectionLayout = (ConstraintLayout) boundViews[5];
        ProgressBar progressBar = (ProgressBar) boundViews[15];
        RecyclerView recyclerView = (RecyclerView) boundViews[10];
        TextView secondTotalText = (TextView) boundViews[23];
        ImageView secondSectionIcon = (ImageView) boundViews[4];
        ConstraintLayout secondSectionLayout = (ConstraintLayout) boundViews[3];
        // Index 0 is the root of the layout. It is passed to the constructor as the layout's top
        // ConstraintLayout, separately from the inflated view argument.
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        View divider = (View) boundViews[9];
        TabLayout tabLayout = (TabLayout) boundViews[16];
        TabItem fourthTab = (TabItem) boundViews[20];
        TabItem firstTab = (TabItem) boundViews[17];
        TabItem thirdTab = (TabItem) boundViews[19];
        TabItem secondTab = (TabItem) boundViews[18];
        ConstraintLayout totalsLayout = (ConstraintLayout) boundViews[21];
        TextView summaryText = (TextView) boundViews[26];
        ConstraintLayout bottomLayout = (ConstraintLayout) boundViews[11];
        TextView bottomTitleText = (TextView) boundViews[13];
        TextView bottomValueText = (TextView) boundViews[12];
        // The constructor receives only the views the binding keeps fields for. Views read above
        // but not passed in are resolved here and not kept by the binding.
        SalesFragmentBinding binding = new SalesFragmentBinding(component, view, firstSectionIcon, firstSectionLayout,
                fourthSectionIcon, fourthSectionLayout, messageText, thirdSectionIcon, thirdSectionLayout, progressBar,
                recyclerView, secondSectionIcon, secondSectionLayout, rootLayout, divider, tabLayout, bottomLayout,
                bottomTitleText, bottomValueText);
        // -1L sets every bit of the 64-bit dirty mask, so the first executeBindings pass treats
        // all bound expressions as changed. This holds only while the binding uses 64 or fewer
        // flags.
        binding.dirtyFlags = -1L;
        // Data binding marks bound views with "binding_N" tags in the layout. Clearing each tag
        // after mapping stops a later mapBindings or tag lookup from treating these views as still
        // unbound. Any bound view added to the layout needs the same reset here.
        binding.firstSectionIcon.setTag(null);
        binding.firstSectionLayout.setTag(null);
        binding.fourthSectionIcon.setTag(null);
        binding.fourthSectionLayout.setTag(null);
        binding.messageText.setTag(null);
        binding.thirdSectionIcon.setTag(null);
        binding.thirdSectionLayout.setTag(null);
        binding.progressBar.setTag(null);
        binding.recyclerView.setTag(null);
        binding.secondSectionIcon.setTag(null);
        binding.secondSectionLayout.setTag(null);
        binding.rootLayout.setTag(null);
        binding.divider.setTag(null);
        binding.bottomLayout.setTag(null);
        binding.bottomTitleText.setTag(null);
        binding.bottomValueText.setTag(null);
        // The root tag links the view back to this binding so it can be found from the view later.
        // It is set before invalidateAll so the binding is fully attached before the first pending
        // rebind is scheduled.
        binding.setRootTag(view);
        // This schedules the initial evaluation of all expressions. Because the dirty mask was
        // already filled above, the first pass runs every binding.
        binding.invalidateAll();
        return binding;
      }
      case 126: {
        if ("layout/fragment_edo_web_view_0".equals(tag)) {
          return new WebViewBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_edo_web_view is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_employees_0".equals(tag)) {
          return new EmployeeListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_employees is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_features_0".equals(tag)) {
          return new FeaturesFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_features is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_finished_orders_0".equals(tag)) {
          return new FinishedOrdersFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_finished_orders is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_obvimex_0".equals(tag)) {
          return new ReceiptActionsBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_obvimex is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_good_info_0".equals(tag)) {
          return new NomenclatureItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_good_info is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_goods_search_0".equals(tag)) {
          return new EmptyListBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_search is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_intoduction_payment_0".equals(tag)) {
          return new PaymentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_intoduction_payment is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_inventories_0".equals(tag)) {
          return new InventoryDocumentsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_inventories is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_inventory_0".equals(tag)) {
          return new InventoryItemsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_inventory is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_kkms_0".equals(tag)) {
          return new KkmsFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_kkms is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_kkms_add_0".equals(tag)) {
          return new KkmsAddFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_kkms_add is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_kkt_operations_0".equals(tag)) {
          return new RecyclerProgressBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_kkt_operations is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_kkt_operations_filter_0".equals(tag)) {
          return new ReportFilterBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_kkt_operations_filter is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_list_beer_keg_opening_0".equals(tag)) {
          return new ListBeerKegOpeningFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_list_beer_keg_opening is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_list_beer_opening_0".equals(tag)) {
          return new EmptyStateListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_list_beer_opening is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new AgreementFormBinding(view, component);
        }
        if ("layout-sw350dp/fragment_login_0".equals(tag)) {
          return new AgreementFormBinding2(view, component);
        }
        if ("layout-sw720dp/fragment_login_0".equals(tag)) {
          return new PurchaseOrderFormBindingImpl(view, component);
        }
        if ("layout-sw720dp-land/fragment_login_0".equals(tag)) {
          return new PaymentFormBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_loyalty_clients_0".equals(tag)) {
          return new ClientListBinding(view, component);
        }
        if ("layout-sw720dp/fragment_loyalty_clients_0".equals(tag)) {
          return new LoyaltyClientsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_clients is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_loyalty_online_order_0".equals(tag)) {
          return new LoyaltyOnlineOrderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_online_order is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_loyalty_scan_0".equals(tag)) {
          return new ScannerBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_scan is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_management_0".equals(tag)) {
          return new KktItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_management is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_mark_codes_scan_0".equals(tag)) {
          return new OnlineOrderScanBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_mark_codes_scan is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_mark_codes_scan_delete_0".equals(tag)) {
          return new ScanPreviewBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_mark_codes_scan_delete is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_modifiers_0".equals(tag)) {
          return new GoodsListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_modifiers is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/fragment_multi_scan_barcode_0".equals(tag)) {
          return new ScanPreviewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_scan_barcode is invalid. Received: " + tag);
      }
      // Returning null rather than throwing lets ids outside this block be handled elsewhere. A
      // caller that treats null as "not mine" depends on this.
      default:
        return null;
    }
  }
}

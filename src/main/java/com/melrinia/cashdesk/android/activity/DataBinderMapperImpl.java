/*
 * Builds the generated data-binding object for a view inflated from one of this module's 343
 * layouts. getDataBinder turns the R.layout id into an internal id from 1 to 343 through layoutIds
 * and requires the view to carry a tag. It then sends the id to one of six static helpers in
 * blocks of 50, and handles 301 to 343 in its own nested switch. Every case compares the tag with
 * the variant strings allowed for that layout, then either constructs that variant's binding class
 * or throws. getLayoutId maps a tag back to an R.layout id through InnerLayoutIdLookup.
 * convertBrIdToString names a property id through BindingPropertyNames.
 */
package com.melrinia.cashdesk.android.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperAccess;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.DialogCloseShiftBindingImpl;
import app.binding2.FragmentNewPasswordBindingSw720dpImpl;
import app.binding2.DialogDeletePurchaseOrderBindingImpl;
import app.binding2.DialogDeleteNomenclatureBindingImpl;
import app.binding2.DialogFiscalizeReceiptBindingImpl;
import app.binding2.DialogConfirmNomChangeGroupBindingImpl;
import app.binding2.DialogDeleteUserBindingImpl;
import app.binding2.DialogOnlineOrderConfirmBindingImpl;
import app.binding2.OrganizationManagementItemBindingImpl;
import app.binding2.ItemLayoutPaymentMethodBindingImpl;
import app.binding2.AddSupplyItemsMethodDialogBinding;
import app.binding2.AdditionalSettingItemBinding;
import app.binding2.FragmentUsersBindingSw720dpLandImpl;
import app.binding2.FragmentLoginBindingSw350dpImpl;
import app.binding2.FragmentLoginBindingImpl;
import app.binding2.FragmentTareOpeningBindingImpl;
import app.binding2.ItemLayoutCompositeGoodBindingImpl;
import app.binding2.FragmentAnalogueBindingImpl;
import app.binding2.ItemLayoutBoxBindingImpl;
import app.binding2.BoxOrderItemBinding;
import app.binding2.DialogLoyaltySaveBindingImpl;
import app.binding2.ItemLayoutOrgBindingImpl;
import app.binding2.CardPaymentFragmentBinding;
import app.binding2.ItemLayoutBoxOrderBindingImpl;
import app.binding2.ItemLayoutRelatedGoodBindingImpl;
import app.binding2.ItemLayoutReceiptModifierEditBindingImpl;
import app.binding2.FragmentWithoutChangePaymentRetalCashBindingImpl;
import app.binding2.FragmentPaymentRetailCashBindingImpl;
import app.binding2.FragmentPaymentRetailBindingImpl;
import app.binding2.ItemLayoutBankBindingImpl;
import app.binding2.ItemLayoutWorkplaceTradeObjectBindingImpl;
import app.binding2.ChooseTerminalDialogBinding;
import app.binding2.FragmentEditLoyaltyClientBindingImpl;
import app.binding2.FragmentLoyaltyClientsBindingImpl;
import app.binding2.ItemLayoutLoyaltyClientBindingImpl;
import app.binding2.DialogPurchaseOrderCommentBindingImpl;
import app.binding2.CommentDialogBinding;
import app.binding2.DialogInventoryCommentBindingImpl;
import app.binding2.DialogPurchaseInvoiceCommentBindingImpl;
import app.binding2.DialogRemoveEmployeeBindingImpl;
import app.binding2.DialogMarkActionBindingImpl;
import app.binding2.DialogOfflineRefuseBindingImpl;
import app.binding2.DialogOfflineRefusedOrderErrorBindingImpl;
import app.binding2.DialogCancelableLateDeliveryBindingImpl;
import app.binding2.DialogOfflineCancellationBindingImpl;
import app.binding2.DialogRouteSheetDeleteBindingImpl;
import app.binding2.DialogConfirmRefundBindingImpl;
import app.binding2.ConfirmationBinding;
import app.binding2.FragmentConfirmRegistrationBindingImpl;
import app.binding2.FragmentConfirmRegistrationBindingSw720dpImpl;
import app.binding2.ItemLayoutRemainderContractorItemBindingImpl;
import app.binding2.FragmentCorrectionBindingImpl;
import app.binding2.ItemLayoutMarkCodeScanItemBindingImpl;
import app.binding2.FragmentAddLoyaltyClientBindingImpl;
import app.binding2.FragmentAddLegalCustomerInfoBindingImpl;
import app.binding2.FragmentDatamatrixBindingImpl;
import app.binding2.DialogCheckPassportBindingImpl;
import app.binding2.DialogConfirmAcceptBoxesBindingImpl;
import app.binding2.LocalModuleAdditionalBlockLayoutBindingImpl;
import app.binding2.DialogOnlineOrderCancelDeliveryBindingImpl;
import app.binding2.FragmentPrintersAddBindingImpl;
import app.binding2.ItemLayoutKkmBindingImpl;
import app.binding2.DialogLateDeliveryBindingImpl;
import app.binding2.DialogConfirmCalretecDeleteBindingImpl;
import app.binding2.DialogAgingWarningBindingImpl;
import app.binding2.DialogOfflineCancelledOrderErrorBindingImpl;
import app.binding2.DialogRemoveAllMarkCodesBindingImpl;
import app.binding2.DisplacementCommentDialogBinding;
import app.binding2.DialogSupplyDocumentCreationBindingImpl;
import app.binding2.ItemLayoutDisplacementBindingImpl;
import app.binding2.DisplacementDocumentFragmentBinding;
import app.binding2.DisplacementItemBinding;
import app.binding2.DisplayFragmentBinding;
import app.binding2.FragmentSupplyBoxBindingImpl;
import app.binding2.DialogInventoryCreationBindingImpl;
import app.binding2.DialogDisplacementDocumentCreationBindingImpl;
import app.binding2.DialogPurchaseInvoiceCreationBindingImpl;
import app.binding2.FragmentCreateOrganizationBindingSw720dpImpl;
import app.binding2.ItemLayoutSupplyBindingImpl;
import app.binding2.ItemLayoutSupplyBoxesItemBindingImpl.DescriptionChangeListener;
import app.binding2.ItemLayoutSupplyBoxesItemBindingImpl.NameChangeListener;
import app.binding2.ItemLayoutSupplyBoxesItemBindingImpl;
import app.binding2.FragmentNewUpdsBindingImpl;
import app.binding2.DialogChooseOrderSubstatusBindingImpl;
import app.binding2.FragmentDisplacementDocumentsBindingImpl;
import app.binding2.FragmentSupplyDocumentsBindingImpl;
import app.binding2.ItemLayoutNewUpdBindingImpl;
import app.binding2.FragmentCreateOrganizationBindingSw720dpLandImpl;
import app.binding2.FragmentAddBoxBindingImpl;
import app.binding2.FragmentAddPalletBindingImpl;
import app.binding2.EditOnlineOrderFragmentBinding;
import app.binding2.ItemLayoutParamButtonBindingImpl;
import app.binding2.FragmentEdoDashboardBindingImpl;
import app.binding2.EdoPurchaseOrdersBindingImpl;
import app.binding2.EdoRemaindersFragmentBinding;
import app.binding2.FragmentBeerOpeningBindingImpl;
import app.binding2.FragmentEditMarkCodesScanBindingImpl;
import app.binding2.DialogEmailEditBindingImpl;
import app.binding2.DialogRestoreRefusedOrderBindingImpl;
import app.binding2.FragmentBluetoothScannerStepBindingImpl;
import app.binding2.ItemEmployeeBindingImpl;
import app.binding2.FragmentAddEmployeeBindingImpl;
import app.binding2.FragmentEmployeesBindingImpl;
import app.binding2.FragmentGoodsSearchBindingImpl;
import app.binding2.FragmentSalesGroupFilterFragmentBindingImpl;
import app.binding2.FragmentPrintersBindingImpl;
import app.binding2.FragmentListBeerOpeningBindingImpl;
import app.binding2.FragmentTradeObjectsBindingSw720dpPortImpl;
import app.binding2.FragmentTradeObjectsBindingImpl;
import app.binding2.FragmentTradeObjectsBindingSw720dpImpl;
import app.binding2.FragmentRemoveMarkCodesBindingImpl;
import app.binding2.ExitDialogBinding;
import app.binding2.ItemLayoutSupplyItemBindingImpl;
import app.binding2.FeaturesFragmentBinding;
import app.binding2.FragmentReceiptsFilterBindingImpl;
import app.binding2.FragmentOnlineOrdersRetailFilterBindingImpl;
import app.binding2.FinishedOrdersFragmentBinding;
import app.binding2.FragmentAboutV2BindingImpl;
import app.binding2.FragmentMyOrdersBindingImpl;
import app.binding2.FragmentNomenclatureWeightBinding;
import app.binding2.FragmentOnlineOrderBinding;
import app.binding2.FragmentOnlineOrdersRetailBindingImpl;
import app.binding2.FragmentOpenedBeerKegBindingImpl;
import app.binding2.FragmentOrdersMapBinding;
import app.binding2.FragmentPaymentRetailMixedBindingImpl;
import app.binding2.FragmentPinBindingImpl;
import app.binding2.FragmentPurchaseOrdersBindingImpl;
import app.binding2.FragmentReceiptItemEditRetailBinding;
import app.binding2.FragmentRemoveInvalidItemsBindingImpl;
import app.binding2.FragmentScanRouteSheetBindingImpl;
import app.binding2.FragmentSearchOrdersBindingImpl;
import app.binding2.FragmentTerminalsBinding;
import app.binding2.FragmentUnassignedOrdersBindingImpl;
import app.binding2.ItemLayoutModifierBindingImpl;
import app.binding2.GoodsItemBinding;
import app.binding2.FragmentModifiersBindingImpl;
import app.binding2.DialogRemainderWarningBindingImpl;
import app.binding2.IncludeSecondPinInputBindingImpl;
import app.binding2.DialogIndicatorInfoBindingImpl;
import app.binding2.ItemLayoutToBindingImpl;
import app.binding2.ItemLayoutNewUpdItemUnselectedBindingImpl;
import app.binding2.DialogFindRouteSheetBindingImpl;
import app.binding2.FragmentNomenclatureCalculateBindingImpl;
import app.binding2.ItemLayoutInventoryBindingImpl;
import app.binding2.FragmentInventoriesBindingImpl;
import app.binding2.FragmentInventoryBindingImpl;
import app.binding2.FragmentNewPasswordBindingImpl;
import app.binding2.DialogRouteSheetAssignBindingImpl;
import app.binding2.DialogDeliveryReturnBindingImpl;
import app.binding2.FragmentScannerImageStepBindingImpl;
import app.binding2.FragmentSupplyDocumentBindingImpl;
import app.binding2.ItemLayoutAnalogueBindingImpl;
import app.binding2.ItemLayoutTradeObjectBindingImpl;
import app.binding2.ItemLayoutRouteSheetBindingImpl;
import app.binding2.ItemLayoutWeightMarkCodeItemBindingImpl;
import app.binding2.ItemLayoutKktOperationBindingImpl;
import app.binding2.FragmentScannerConnectionBindingImpl;
import app.binding2.FragmentSettingsBindingImpl;
import app.binding2.ItemLayoutClientLoyaltyCardBindingImpl;
import app.binding2.KegOpeningItemBindingImpl;
import app.binding2.FragmentBeerKegOpeningBindingImpl;
import app.binding2.KkmsAddFragmentBinding;
import app.binding2.KkmsFragmentBinding;
import app.binding2.FragmentManagementBindingImpl;
import app.binding2.ListBeerKegOpeningFragmentBinding;
import app.binding2.FragmentUsersBindingImpl;
import app.binding2.FragmentAdditionalSettingsBindingImpl;
import app.binding2.FragmentSettingsBindingSw720dpImpl;
import app.binding2.FragmentSettingsBindingSw720dpPortImpl;
import app.binding2.FragmentTradeObjectsManagementBindingImpl;
import app.binding2.DialogSaveAdditionalSettingsBindingImpl;
import app.binding2.DialogOnlineOrderCancelBindingImpl;
import app.binding2.DialogPrintByFdBindingImpl;
import app.binding2.FragmentReceiptSendBindingImpl;
import app.binding2.FragmentRouteSheetsBindingImpl;
import app.binding2.ItemLayoutRouteSheetOrderBindingImpl;
import app.binding2.FragmentRouteSheetBindingImpl;
import app.binding2.LoyaltyClientsBinding;
import app.binding2.LoyaltyItemBinding;
import app.binding2.LoyaltyOnlineOrderBinding;
import app.binding2.MarkCodeBinding;
import app.binding2.ItemRetailCzCheckBindingImpl;
import app.binding2.ItemSimplifiedDisplayOfTestResultsBindingImpl;
import app.binding2.ItemRetailSimplifiedDisplayOfTestResultsBindingImpl;
import app.binding2.FragmentStrongAlcoholOpeningFragmentBindingImpl;
import app.binding2.FragmentCalretecChangeGroupBindingImpl;
import app.binding2.ItemLayoutItemForRemoveBindingImpl;
import app.binding2.NavHeaderMainBindingImpl;
import app.binding2.FragmentNomenclatureCreateBindingImpl;
import app.binding2.ItemLayoutNomenclatureExitItemBindingImpl;
import app.binding2.FragmentGoodInfoBindingImpl;
import app.binding2.ItemLayoutNomenclatureDialogItemBindingImpl;
import app.binding2.ItemLayoutNomenclatureGroupItemBindingImpl;
import app.binding2.ItemLayoutNomenclatureItemBindingImpl;
import app.binding2.ItemLayoutFeatureBindingImpl;
import app.binding2.NomenclatureItemBinding;
import app.binding2.FragmentRelatedGoodsBindingImpl;
import app.binding2.FragmentCalretecBindingImpl;
import app.binding2.FragmentCalretecBindingSw600dpImpl;
import app.binding2.FragmentCalretecBindingSw720dpImpl;
import app.binding2.FragmentAlcoholMarkBindingImpl;
import app.binding2.ItemLayoutNotificationBindingImpl;
import app.binding2.FragmentNotificationsListBindingImpl;
import app.binding2.FragmentReceiptsBindingImpl;
import app.binding2.FragmentOismCheckBindingImpl;
import app.binding2.OnlineOrderGiveDialogBinding;
import app.binding2.ItemLayoutOnlineOrderWithBarcodeItemBindingImpl;
import app.binding2.ItemLayoutOnlineOrderBindingImpl;
import app.binding2.ItemLayoutOnlineOrderItemBindingImpl;
import app.binding2.OnlineOrderItemBinding;
import app.binding2.OnlineOrderPaymentBinding;
import app.binding2.DialogReasonDeleteBindingImpl;
import app.binding2.FragmentMarkCodesScanBindingImpl;
import app.binding2.FragmentBoxesBindingImpl;
import app.binding2.ItemLayoutOrderPaymentReturnItemBindingImpl;
import app.binding2.DialogOnlineOrderTakeToWorkBindingImpl;
import app.binding2.OrderItemBinding;
import app.binding2.OrganizationBinding;
import app.binding2.FragmentProfileUserBindingImpl;
import app.binding2.FragmentOrganizationPromotionsBindingImpl;
import app.binding2.FragmentStatisticsBindingImpl;
import app.binding2.ItemLayoutParamBooleanBindingImpl;
import app.binding2.ItemLayoutParamMenuBindingImpl;
import app.binding2.ItemLayoutParamPasswordBindingImpl;
import app.binding2.ItemLayoutParamPasswordScanBindingImpl;
import app.binding2.ItemLayoutParamStringBindingImpl;
import app.binding2.ItemLayoutParamHeaderBindingImpl;
import app.binding2.FragmentTerminalsAddBindingImpl;
import app.binding2.PaymentBinding;
import app.binding2.FragmentLoginBindingSw720dpLandImpl;
import app.binding2.PaymentFragmentBinding;
import app.binding2.DialogChooseOrderPaymentBindingImpl;
import app.binding2.FragmentPaymentRetailV2BindingImpl;
import app.binding2.ItemLayoutReceiptPaymentItemBindingImpl;
import app.binding2.DialogSearchOnServerBindingImpl;
import app.binding2.DialogPhoneEditBindingImpl;
import app.binding2.FragmentNomenclaturePictureBindingImpl;
import app.binding2.FragmentPinBindingSw350dpImpl;
import app.binding2.FragmentPinBindingSw720dpImpl;
import app.binding2.FragmentRegistrationBindingSw720dpImpl;
import app.binding2.FragmentRegistrationBindingSw720dpLandImpl;
import app.binding2.FragmentRegistrationBindingImpl;
import app.binding2.ItemLayoutRemainderCategoryItemBindingImpl;
import app.binding2.ItemSelesGoodBindingImpl;
import app.binding2.PrinterItemBinding;
import app.binding2.ItemLayoutPurchaseInvoiceItemSelectedBindingImpl;
import app.binding2.FragmentNewUpdBindingImpl;
import app.binding2.ProfileBinding;
import app.binding2.FragmentCreateOrganizationBindingImpl;
import app.binding2.DialogOnlineOrderDropLoyaltyBindingImpl;
import app.binding2.DialogOnlineOrderTakeBindingImpl;
import app.binding2.DialogOpenedBeerKegBindingImpl;
import app.binding2.ItemLayoutProgressOnlineOrderBindingImpl;
import app.binding2.DialogPrintPriceBindingImpl;
import app.binding2.DialogSyncBindingImpl;
import app.binding2.DialogSyncRefsBindingImpl;
import app.binding2.DialogOnlineOrderRestoreBindingImpl;
import app.binding2.DialogPrintCopyBindingImpl;
import app.binding2.DialogLoyaltyUpdateBindingImpl;
import app.binding2.DialogPrintLinkBindingImpl;
import app.binding2.DialogPrintSlipCopyBindingImpl;
import app.binding2.DialogMigrateBindingImpl;
import app.binding2.FragmentDocumentsBindingImpl;
import app.binding2.FragmentPromotionPictureBindingImpl;
import app.binding2.PurchaseFilterBinding;
import app.binding2.PurchaseInvoiceItemBinding;
import app.binding2.FragmentPurchaseInvoiceBindingImpl;
import app.binding2.PurchaseInvoicesBinding;
import app.binding2.ItemLayoutPurchaseOrderBindingImpl;
import app.binding2.ItemLayoutEdoPurchaseOrderItemBindingImpl;
import app.binding2.FragmentLoginBindingSw720dpImpl;
import app.binding2.FragmentPurchaseOrderBindingImpl;
import app.binding2.ItemLayoutInventoryItemBindingImpl.TextChangeListener;
import app.binding2.ItemLayoutPurchaseInvoiceItemBindingImpl;
import app.binding2.ItemLayoutInventoryItemBindingImpl;
import app.binding2.ItemLayoutPurchaseOrderItemBindingImpl;
import app.binding2.ItemLayoutSupplyBoxItemBindingImpl;
import app.binding2.ItemLayoutSubstatusDialogItemBindingImpl;
import app.binding2.FragmentObvimexBindingImpl;
import app.binding2.DialogValvotraOrderInfoBindingImpl;
import app.binding2.DialogOnlineOrderUntakeBindingImpl;
import app.binding2.FragmentResetPasswordBindingSw720dpImpl;
import app.binding2.ReceiptCommentBinding;
import app.binding2.ItemLayoutReceiptItemBindingImpl;
import app.binding2.DialogValvotraOrderRefundBindingImpl;
import app.binding2.DialogRefundBindingImpl;
import app.binding2.FragmentReceiptBindingImpl;
import app.binding2.FragmentReceiptDiscountBindingSw500dpImpl;
import app.binding2.ReceiptDiscountBinding;
import app.binding2.ReceiptHistoryItemBinding;
import app.binding2.ItemRetailOismCzCheckBindingImpl;
import app.binding2.ItemCzCheckBindingImpl;
import app.binding2.ItemOismCheckBindingImpl;
import app.binding2.FragmentValvotraScanBindingImpl;
import app.binding2.ItemLayoutReceiptItemItemBindingImpl;
import app.binding2.ItemReceiptItemBindingImpl;
import app.binding2.ItemRetailOismCheckBindingImpl;
import app.binding2.ReceiptItemBindingImpl;
import app.binding2.ItemLayoutReceiptModifierBindingImpl;
import app.binding2.DialogOnlineOrderCancelSubstatusBindingImpl;
import app.binding2.ItemOismCzCheckBindingImpl;
import app.binding2.FragmentReceiptsRetailBindingImpl;
import app.binding2.FragmentBluetoothScannerViewPagerBindingImpl;
import app.binding2.DialogPrintReceiptBindingImpl;
import app.binding2.FragmentRetailOismCheckBindingImpl;
import app.binding2.FragmentPaymentCardHorecaRetailBindingImpl;
import app.binding2.FragmentPeriodReportBindingImpl;
import app.binding2.DialogCalretecListBindingImpl;
import app.binding2.FragmentRecipeEnterBindingImpl;
import app.binding2.FragmentAdditionalSettingsBindingSw720dpImpl;
import app.binding2.FragmentAdditionalSettingsBindingSw720dpLandImpl;
import app.binding2.FragmentSettingsBindingSw720dpLandImpl;
import app.binding2.FragmentKktOperationsBindingImpl;
import app.binding2.FragmentKktOperationsFilterBindingImpl;
import app.binding2.FragmentReportsBindingSw720dpImpl;
import app.binding2.ReportsFragmentBinding;
import app.binding2.ReportsFragmentBindingImpl;
import app.binding2.FragmentAddPrivateCustomerInfoBindingImpl;
import app.binding2.SalesFragmentBinding;
import app.binding2.ItemLayoutSalesItemBindingImpl;
import app.binding2.ScalesFragmentBindingImpl;
import app.binding2.ScanBinding;
import app.binding2.FragmentBoxesScanBindingImpl;
import app.binding2.FragmentScanAddDeviceBindingImpl;
import app.binding2.FragmentMarkCodesScanDeleteBindingImpl;
import app.binding2.FragmentReceiptMultiScanBarcodeBindingImpl;
import app.binding2.FragmentMultiScanBarcodeBindingImpl;
import app.binding2.FragmentResetPasswordBindingImpl;
import app.binding2.FragmentScanBarcodeBindingImpl;
import app.binding2.FragmentLoyaltyScanBindingImpl;
import app.binding2.FragmentBluetoothScannerBindingImpl;
import app.binding2.ScannerItemBinding;
import app.binding2.FragmentOrganizationsBindingSw720dpImpl;
import app.binding2.FragmentUsersBindingSw720dpImpl;
import app.binding2.FragmentOrganizationsBindingImpl;
import app.binding2.FragmentNewPasswordBindingSw720dpLandImpl;
import app.binding2.ItemLayoutKktOperationHistoryBindingImpl;
import app.binding2.ItemLayoutNewUpdItemSelectedBindingImpl;
import app.binding2.SendReceiptBinding;
import app.binding2.SettingItemBinding;
import app.binding2.ItemLayoutAddBoxItemBindingImpl;
import app.binding2.DialogInterdictionOfAlcComBindingImpl;
import app.binding2.ItemLayoutBoxItemBindingImpl;
import app.binding2.FragmentSalesBindingImpl;
import app.binding2.DialogBlockedOrganizationBindingImpl;
import app.binding2.IncludeFirstPinInputBindingImpl;
import app.binding2.DialogBluetoothScannerConfirmBindingImpl;
import app.binding2.FragmentAiAssistantBindingImpl;
import app.binding2.FragmentAboutBindingImpl;
import app.binding2.FragmentOrganizationManagementBindingImpl;
import app.binding2.FragmentOnlineOrdersBindingImpl;
import app.binding2.FragmentOnlineOrdersBindingSw720dpLandImpl;
import app.binding2.FragmentEdoBindingImpl;
import app.binding2.FragmentAddCustomerInfoBindingImpl;
import app.binding2.FragmentAddCustomerInfoBindingSw500dpImpl;
import app.binding2.TariffRowBinding;
import app.binding2.DialogExpiredTariffOrganizationBindingImpl;
import app.binding2.FragmentCreateTradeObjectBindingSw720dpImpl;
import app.binding2.FragmentCreateTradeObjectBindingSw720dpLandImpl;
import app.binding2.DialogChooseBoxBindingImpl;
import app.binding2.FragmentCreateTradeObjectBindingImpl;
import app.binding2.ItemLayoutTerminalDialogItemBindingImpl;
import app.binding2.ItemLayoutTerminalBindingImpl;
import app.binding2.DialogPaymentVerificationNotificationBindingImpl;
import app.binding2.DialogOpenShiftBindingImpl;
import app.binding2.ItemLayoutParamIntegerBindingImpl;
import app.binding2.ItemLayoutNewUpdItemChangedBindingImpl;
import app.binding2.FragmentResetPasswordBindingSw720dpLandImpl;
import app.binding2.ItemLayoutMarkCodeItemBindingImpl;
import app.binding2.DialogReturnPaymentBindingImpl;
import app.binding2.DialogConfirmDeleteBoxesBindingImpl;
import app.binding2.DialogConfirmBackBoxesBindingImpl;
import app.binding2.DialogValvotraReportBindingImpl;
import app.binding2.ItemLayoutBeerOpeningBindingImpl;
import app.binding2.FragmentComScannerBindingImpl;
import app.binding2.UserItemBinding;
import app.binding2.FragmentUtmBindingImpl;
import app.binding2.FragmentEdoWebViewBindingImpl;
import app.binding2.FragmentNotificationWebViewBindingImpl;
import app.binding2.FragmentWorklaceBindingImpl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five DataBinderMapper methods: both getDataBinder forms, getLayoutId,
 * convertBrIdToString and collectDependencies. The six helpers are public and static, so other
 * code can call them directly. A direct caller skips getDataBinder's unknown-layout and
 * missing-tag checks. It must pass the internal id that layoutIds yields, not the R.layout id
 * itself, or the wrong case or no case is chosen.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to binding ids.
  public static final SparseIntArray layoutIds = new SparseIntArray(343);

  static {
    // Internal ids are dense and grouped by kind: 1 to 85 are dialog layouts, 86 to 235 fragments,
    // 236 and 237 includes, and 238 up items and the rest. The value alone decides which helper
    // builds the binding, through (id - 1) / 50 in getDataBinder. Renumbering an entry means
    // moving its case too. For example, id 51 has to live in getLayoutBinding because (51 - 1) /
    // 50 = 1.
    layoutIds.put(R.layout.dialog_add_supply_items_method, 1);
    layoutIds.put(R.layout.dialog_aging_warning, 2);
    layoutIds.put(R.layout.dialog_blocked_organization, 3);
    layoutIds.put(R.layout.dialog_bluetooth_scanner_confirm, 4);
    layoutIds.put(R.layout.dialog_cancelable_late_delivery, 5);
    layoutIds.put(R.layout.dialog_check_passport, 6);
    layoutIds.put(R.layout.dialog_choose_box, 7);
    layoutIds.put(R.layout.dialog_choose_order_payment, 8);
    layoutIds.put(R.layout.dialog_choose_order_substatus, 9);
    layoutIds.put(R.layout.dialog_choose_terminal, 10);
    layoutIds.put(R.layout.dialog_close_shift, 11);
    layoutIds.put(R.layout.dialog_confirm_accept_boxes, 12);
    layoutIds.put(R.layout.dialog_confirm_back_boxes, 13);
    layoutIds.put(R.layout.dialog_confirm_delete_boxes, 14);
    layoutIds.put(R.layout.dialog_confirm_nom_change_group, 15);
    layoutIds.put(R.layout.dialog_confirm_calretec_delete, 16);
    layoutIds.put(R.layout.dialog_confirm_refund, 17);
    layoutIds.put(R.layout.dialog_delete_nomenclature, 18);
    layoutIds.put(R.layout.dialog_delete_purchase_order, 19);
    layoutIds.put(R.layout.dialog_delete_user, 20);
    layoutIds.put(R.layout.dialog_delivery_return, 21);
    layoutIds.put(R.layout.dialog_displacement_comment, 22);
    layoutIds.put(R.layout.dialog_displacement_document_creation, 23);
    layoutIds.put(R.layout.dialog_email_edit, 24);
    layoutIds.put(R.layout.dialog_exit, 25);
    layoutIds.put(R.layout.dialog_expired_tariff_organization, 26);
    layoutIds.put(R.layout.dialog_find_route_sheet, 27);
    layoutIds.put(R.layout.dialog_fiscalize_receipt, 28);
    layoutIds.put(R.layout.dialog_indicator_info, 29);
    layoutIds.put(R.layout.dialog_interdiction_of_alc_com, 30);
    layoutIds.put(R.layout.dialog_inventory_comment, 31);
    layoutIds.put(R.layout.dialog_inventory_creation, 32);
    layoutIds.put(R.layout.dialog_late_delivery, 33);
    layoutIds.put(R.layout.dialog_loyalty_save, 34);
    layoutIds.put(R.layout.dialog_loyalty_update, 35);
    layoutIds.put(R.layout.dialog_mark_action, 36);
    layoutIds.put(R.layout.dialog_migrate, 37);
    layoutIds.put(R.layout.dialog_calretec_list, 38);
    layoutIds.put(R.layout.dialog_offline_cancellation, 39);
    layoutIds.put(R.layout.dialog_offline_cancelled_order_error, 40);
    layoutIds.put(R.layout.dialog_offline_refuse, 41);
    layoutIds.put(R.layout.dialog_offline_refused_order_error, 42);
    layoutIds.put(R.layout.dialog_online_order_cancel, 43);
    layoutIds.put(R.layout.dialog_online_order_cancel_delivery, 44);
    layoutIds.put(R.layout.dialog_online_order_cancel_substatus, 45);
    layoutIds.put(R.layout.dialog_online_order_confirm, 46);
    layoutIds.put(R.layout.dialog_online_order_drop_loyalty, 47);
    layoutIds.put(R.layout.dialog_online_order_give, 48);
    layoutIds.put(R.layout.dialog_online_order_restore, 49);
    layoutIds.put(R.layout.dialog_online_order_take, 50);
    layoutIds.put(R.layout.dialog_online_order_take_to_work, 51);
    layoutIds.put(R.layout.dialog_online_order_untake, 52);
    layoutIds.put(R.layout.dialog_open_shift, 53);
    layoutIds.put(R.layout.dialog_opened_beer_keg, 54);
    layoutIds.put(R.layout.dialog_payment_verification_notification, 55);
    layoutIds.put(R.layout.dialog_phone_edit, 56);
    layoutIds.put(R.layout.dialog_valvotra_order_info, 57);
    layoutIds.put(R.layout.dialog_valvotra_order_refund, 58);
    layoutIds.put(R.layout.dialog_valvotra_report, 59);
    layoutIds.put(R.layout.dialog_print_by_fd, 60);
    layoutIds.put(R.layout.dialog_print_copy, 61);
    layoutIds.put(R.layout.dialog_print_link, 62);
    layoutIds.put(R.layout.dialog_print_price, 63);
    layoutIds.put(R.layout.dialog_print_receipt, 64);
    layoutIds.put(R.layout.dialog_print_slip_copy, 65);
    layoutIds.put(R.layout.dialog_purchase_invoice_comment, 66);
    layoutIds.put(R.layout.dialog_purchase_invoice_creation, 67);
    layoutIds.put(R.layout.dialog_purchase_invoices_filter, 68);
    layoutIds.put(R.layout.dialog_purchase_order_comment, 69);
    layoutIds.put(R.layout.dialog_reason_delete, 70);
    layoutIds.put(R.layout.dialog_receipt_comment, 71);
    layoutIds.put(R.layout.dialog_refund, 72);
    layoutIds.put(R.layout.dialog_remainder_warning, 73);
    layoutIds.put(R.layout.dialog_remove_all_mark_codes, 74);
    layoutIds.put(R.layout.dialog_remove_employee, 75);
    layoutIds.put(R.layout.dialog_restore_refused_order, 76);
    layoutIds.put(R.layout.dialog_return_payment, 77);
    layoutIds.put(R.layout.dialog_route_sheet_assign, 78);
    layoutIds.put(R.layout.dialog_route_sheet_delete, 79);
    layoutIds.put(R.layout.dialog_save_additional_settings, 80);
    layoutIds.put(R.layout.dialog_search_on_server, 81);
    layoutIds.put(R.layout.dialog_supply_document_comment, 82);
    layoutIds.put(R.layout.dialog_supply_document_creation, 83);
    layoutIds.put(R.layout.dialog_sync, 84);
    layoutIds.put(R.layout.dialog_sync_refs, 85);
    // fragment_about starts the fragment run at 86. So getLayoutBinding, which covers 51 to 100,
    // holds dialogs and the first fragments together. The blocks of 50 cut across layout kinds
    // rather than falling between them, so look up a layout's id before deciding which helper to
    // edit.
    layoutIds.put(R.layout.fragment_about, 86);
    layoutIds.put(R.layout.fragment_about_v2, 87);
    layoutIds.put(R.layout.fragment_add_box, 88);
    layoutIds.put(R.layout.fragment_add_customer_info, 89);
    layoutIds.put(R.layout.fragment_add_employee, 90);
    layoutIds.put(R.layout.fragment_add_legal_customer_info, 91);
    layoutIds.put(R.layout.fragment_add_loyalty_client, 92);
    layoutIds.put(R.layout.fragment_add_pallet, 93);
    layoutIds.put(R.layout.fragment_add_private_customer_info, 94);
    layoutIds.put(R.layout.fragment_additional_settings, 95);
    layoutIds.put(R.layout.fragment_ai_assistant, 96);
    layoutIds.put(R.layout.fragment_alcohol_mark, 97);
    layoutIds.put(R.layout.fragment_analogue, 98);
    layoutIds.put(R.layout.fragment_beer_keg_opening, 99);
    layoutIds.put(R.layout.fragment_beer_opening, 100);
    layoutIds.put(R.layout.fragment_bluetooth_scanner, 101);
    layoutIds.put(R.layout.fragment_bluetooth_scanner_step, 102);
    layoutIds.put(R.layout.fragment_bluetooth_scanner_view_pager, 103);
    layoutIds.put(R.layout.fragment_boxes, 104);
    layoutIds.put(R.layout.fragment_boxes_scan, 105);
    layoutIds.put(R.layout.fragment_card_payment, 106);
    layoutIds.put(R.layout.fragment_com_scanner, 107);
    layoutIds.put(R.layout.fragment_confirm_registration, 108);
    layoutIds.put(R.layout.fragment_confirm_sms_code, 109);
    layoutIds.put(R.layout.fragment_correction, 110);
    layoutIds.put(R.layout.fragment_create_organization, 111);
    layoutIds.put(R.layout.fragment_create_trade_object, 112);
    layoutIds.put(R.layout.fragment_datamatrix, 113);
    layoutIds.put(R.layout.fragment_displacement_document, 114);
    layoutIds.put(R.layout.fragment_displacement_documents, 115);
    layoutIds.put(R.layout.fragment_display, 116);
    layoutIds.put(R.layout.fragment_documents, 117);
    layoutIds.put(R.layout.fragment_edit_loyalty_client, 118);
    layoutIds.put(R.layout.fragment_edit_mark_codes_scan, 119);
    layoutIds.put(R.layout.fragment_edit_online_order, 120);
    layoutIds.put(R.layout.fragment_edo, 121);
    layoutIds.put(R.layout.fragment_edo_dashboard, 122);
    layoutIds.put(R.layout.fragment_edo_purchase_orders, 123);
    layoutIds.put(R.layout.fragment_edo_remainders, 124);
    layoutIds.put(R.layout.fragment_edo_sales, 125);
    layoutIds.put(R.layout.fragment_edo_web_view, 126);
    layoutIds.put(R.layout.fragment_employees, 127);
    layoutIds.put(R.layout.fragment_features, 128);
    layoutIds.put(R.layout.fragment_finished_orders, 129);
    layoutIds.put(R.layout.fragment_obvimex, 130);
    layoutIds.put(R.layout.fragment_good_info, 131);
    layoutIds.put(R.layout.fragment_goods_search, 132);
    layoutIds.put(R.layout.fragment_intoduction_payment, 133);
    layoutIds.put(R.layout.fragment_inventories, 134);
    layoutIds.put(R.layout.fragment_inventory, 135);
    layoutIds.put(R.layout.fragment_kkms, 136);
    layoutIds.put(R.layout.fragment_kkms_add, 137);
    layoutIds.put(R.layout.fragment_kkt_operations, 138);
    layoutIds.put(R.layout.fragment_kkt_operations_filter, 139);
    layoutIds.put(R.layout.fragment_list_beer_keg_opening, 140);
    layoutIds.put(R.layout.fragment_list_beer_opening, 141);
    layoutIds.put(R.layout.fragment_login, 142);
    layoutIds.put(R.layout.fragment_loyalty_clients, 143);
    layoutIds.put(R.layout.fragment_loyalty_online_order, 144);
    layoutIds.put(R.layout.fragment_loyalty_scan, 145);
    layoutIds.put(R.layout.fragment_management, 146);
    layoutIds.put(R.layout.fragment_mark_codes_scan, 147);
    layoutIds.put(R.layout.fragment_mark_codes_scan_delete, 148);
    layoutIds.put(R.layout.fragment_modifiers, 149);
    layoutIds.put(R.layout.fragment_multi_scan_barcode, 150);
    layoutIds.put(R.layout.fragment_my_orders, 151);
    layoutIds.put(R.layout.fragment_new_password, 152);
    layoutIds.put(R.layout.fragment_new_upd, 153);
    layoutIds.put(R.layout.fragment_new_upds, 154);
    layoutIds.put(R.layout.fragment_nomenclature_calculate, 155);
    layoutIds.put(R.layout.fragment_nomenclature_create, 156);
    layoutIds.put(R.layout.fragment_nomenclature_picture, 157);
    layoutIds.put(R.layout.fragment_nomenclature_weight, 158);
    // fragment_calretec gets 159 and sits between fragment_nomenclature_weight and
    // fragment_notification_web_view, not in alphabetical place. Ids follow the order of entries
    // in this block, and every switch case and error message must use the number assigned here.
    layoutIds.put(R.layout.fragment_calretec, 159);
    layoutIds.put(R.layout.fragment_calretec_change_group, 160);
    layoutIds.put(R.layout.fragment_calretec_scan, 161);
    layoutIds.put(R.layout.fragment_notification_web_view, 162);
    layoutIds.put(R.layout.fragment_notifications_list, 163);
    layoutIds.put(R.layout.fragment_oism_check, 164);
    layoutIds.put(R.layout.fragment_online_order, 165);
    layoutIds.put(R.layout.fragment_online_orders, 166);
    layoutIds.put(R.layout.fragment_online_orders_retail, 167);
    layoutIds.put(R.layout.fragment_online_orders_retail_filter, 168);
    layoutIds.put(R.layout.fragment_opened_beer_keg, 169);
    layoutIds.put(R.layout.fragment_orders_map, 170);
    layoutIds.put(R.layout.fragment_organization_management, 171);
    layoutIds.put(R.layout.fragment_organization_promotions, 172);
    layoutIds.put(R.layout.fragment_organizations, 173);
    layoutIds.put(R.layout.fragment_payment_amounts, 174);
    layoutIds.put(R.layout.fragment_payment_card_horeca_retail, 175);
    layoutIds.put(R.layout.fragment_payment_retail, 176);
    layoutIds.put(R.layout.fragment_payment_retail_cash, 177);
    layoutIds.put(R.layout.fragment_payment_retail_mixed, 178);
    layoutIds.put(R.layout.fragment_payment_retail_v2, 179);
    layoutIds.put(R.layout.fragment_period_report, 180);
    layoutIds.put(R.layout.fragment_pin, 181);
    layoutIds.put(R.layout.fragment_valvotra_scan, 182);
    layoutIds.put(R.layout.fragment_printers, 183);
    layoutIds.put(R.layout.fragment_printers_add, 184);
    layoutIds.put(R.layout.fragment_profile_user, 185);
    layoutIds.put(R.layout.fragment_promotion_picture, 186);
    layoutIds.put(R.layout.fragment_purchase_invoice, 187);
    layoutIds.put(R.layout.fragment_purchase_invoices, 188);
    layoutIds.put(R.layout.fragment_purchase_order, 189);
    layoutIds.put(R.layout.fragment_purchase_orders, 190);
    layoutIds.put(R.layout.fragment_receipt, 191);
    layoutIds.put(R.layout.fragment_receipt_discount, 192);
    layoutIds.put(R.layout.fragment_receipt_item, 193);
    layoutIds.put(R.layout.fragment_receipt_item_edit_retail, 194);
    layoutIds.put(R.layout.fragment_receipt_multi_scan_barcode, 195);
    layoutIds.put(R.layout.fragment_receipt_send, 196);
    layoutIds.put(R.layout.fragment_receipt_send_report, 197);
    layoutIds.put(R.layout.fragment_receipts, 198);
    layoutIds.put(R.layout.fragment_receipts_filter, 199);
    layoutIds.put(R.layout.fragment_receipts_retail, 200);
    layoutIds.put(R.layout.fragment_recipe_enter, 201);
    layoutIds.put(R.layout.fragment_registration, 202);
    layoutIds.put(R.layout.fragment_related_goods, 203);
    layoutIds.put(R.layout.fragment_remove_invalid_items, 204);
    layoutIds.put(R.layout.fragment_remove_mark_codes, 205);
    layoutIds.put(R.layout.fragment_reports, 206);
    layoutIds.put(R.layout.fragment_reset_password, 207);
    layoutIds.put(R.layout.fragment_retail_oism_check, 208);
    layoutIds.put(R.layout.fragment_route_sheet, 209);
    layoutIds.put(R.layout.fragment_route_sheets, 210);
    layoutIds.put(R.layout.fragment_sales, 211);
    layoutIds.put(R.layout.fragment_sales_group_filter_fragment, 212);
    layoutIds.put(R.layout.fragment_scan_add_device, 213);
    layoutIds.put(R.layout.fragment_scan_barcode, 214);
    layoutIds.put(R.layout.fragment_scan_route_sheet, 215);
    layoutIds.put(R.layout.fragment_scanner_connection, 216);
    layoutIds.put(R.layout.fragment_scanner_image_step, 217);
    layoutIds.put(R.layout.fragment_search_orders, 218);
    layoutIds.put(R.layout.fragment_settings, 219);
    layoutIds.put(R.layout.fragment_statistics, 220);
    layoutIds.put(R.layout.fragment_strong_alcohol_opening_fragment, 221);
    layoutIds.put(R.layout.fragment_supply_box, 222);
    layoutIds.put(R.layout.fragment_supply_document, 223);
    layoutIds.put(R.layout.fragment_supply_documents, 224);
    layoutIds.put(R.layout.fragment_tare_opening, 225);
    layoutIds.put(R.layout.fragment_terminals, 226);
    layoutIds.put(R.layout.fragment_terminals_add, 227);
    layoutIds.put(R.layout.fragment_trade_objects, 228);
    layoutIds.put(R.layout.fragment_trade_objects_management, 229);
    layoutIds.put(R.layout.fragment_unassigned_orders, 230);
    layoutIds.put(R.layout.fragment_user_profile, 231);
    layoutIds.put(R.layout.fragment_users, 232);
    layoutIds.put(R.layout.fragment_utm, 233);
    layoutIds.put(R.layout.fragment_without_change_payment_retal_cash, 234);
    layoutIds.put(R.layout.fragment_worklace, 235);
    // The two include layouts at 236 and 237 both fall into createLayoutBinding's group, since 235
    // / 50 and 236 / 50 are both 4. Their bindings are built by hand there from a five-slot view
    // array rather than by a single constructor call.
    layoutIds.put(R.layout.include_first_pin_input, 236);
    layoutIds.put(R.layout.include_second_pin_input, 237);
    // Item layouts run from 238 to 339 and span three places: createLayoutBinding,
    // getViewDataBinding and the inline block in getDataBinder. Inserting a new layout in the
    // middle of this block shifts every later id, and with it the case labels in all three places.
    layoutIds.put(R.layout.item_cz_check, 238);
    layoutIds.put(R.layout.item_employee, 239);
    layoutIds.put(R.layout.item_layout_add_box_item, 240);
    layoutIds.put(R.layout.item_layout_additional_setting, 241);
    layoutIds.put(R.layout.item_layout_analogue, 242);
    layoutIds.put(R.layout.item_layout_bank, 243);
    layoutIds.put(R.layout.item_layout_beer_opening, 244);
    layoutIds.put(R.layout.item_layout_box, 245);
    layoutIds.put(R.layout.item_layout_box_item, 246);
    layoutIds.put(R.layout.item_layout_box_order, 247);
    layoutIds.put(R.layout.item_layout_client_loyalty_card, 248);
    layoutIds.put(R.layout.item_layout_composite_good, 249);
    layoutIds.put(R.layout.item_layout_displacement, 250);
    layoutIds.put(R.layout.item_layout_displacement_item, 251);
    layoutIds.put(R.layout.item_layout_edit_online_order_item, 252);
    layoutIds.put(R.layout.item_layout_edo_purchase_order_item, 253);
    layoutIds.put(R.layout.item_layout_feature, 254);
    layoutIds.put(R.layout.item_layout_good_item, 255);
    layoutIds.put(R.layout.item_layout_inventory, 256);
    layoutIds.put(R.layout.item_layout_inventory_item, 257);
    layoutIds.put(R.layout.item_layout_item_for_remove, 258);
    layoutIds.put(R.layout.item_layout_keg_opening, 259);
    layoutIds.put(R.layout.item_layout_kkm, 260);
    layoutIds.put(R.layout.item_layout_kkt_operation, 261);
    layoutIds.put(R.layout.item_layout_kkt_operation_history, 262);
    layoutIds.put(R.layout.item_layout_loyalty_client, 263);
    layoutIds.put(R.layout.item_layout_loyalty_item, 264);
    layoutIds.put(R.layout.item_layout_mark_code_item, 265);
    layoutIds.put(R.layout.item_layout_mark_code_scan_item, 266);
    layoutIds.put(R.layout.item_layout_modifier, 267);
    layoutIds.put(R.layout.item_layout_new_upd, 268);
    layoutIds.put(R.layout.item_layout_new_upd_item_changed, 269);
    layoutIds.put(R.layout.item_layout_new_upd_item_selected, 270);
    layoutIds.put(R.layout.item_layout_new_upd_item_unselected, 271);
    layoutIds.put(R.layout.item_layout_nomenclature_action_group_item, 272);
    layoutIds.put(R.layout.item_layout_nomenclature_dialog_item, 273);
    layoutIds.put(R.layout.item_layout_nomenclature_exit_item, 274);
    layoutIds.put(R.layout.item_layout_nomenclature_group_item, 275);
    layoutIds.put(R.layout.item_layout_nomenclature_item, 276);
    layoutIds.put(R.layout.item_layout_notification, 277);
    layoutIds.put(R.layout.item_layout_online_order, 278);
    layoutIds.put(R.layout.item_layout_online_order_item, 279);
    layoutIds.put(R.layout.item_layout_online_order_payment_item, 280);
    layoutIds.put(R.layout.item_layout_online_order_retail, 281);
    layoutIds.put(R.layout.item_layout_online_order_with_barcode_item, 282);
    layoutIds.put(R.layout.item_layout_order_box, 283);
    layoutIds.put(R.layout.item_layout_order_payment_return_item, 284);
    layoutIds.put(R.layout.item_layout_org, 285);
    layoutIds.put(R.layout.item_layout_organization, 286);
    layoutIds.put(R.layout.item_layout_param_boolean, 287);
    layoutIds.put(R.layout.item_layout_param_button, 288);
    layoutIds.put(R.layout.item_layout_param_header, 289);
    layoutIds.put(R.layout.item_layout_param_integer, 290);
    layoutIds.put(R.layout.item_layout_param_menu, 291);
    layoutIds.put(R.layout.item_layout_param_password, 292);
    layoutIds.put(R.layout.item_layout_param_password_scan, 293);
    layoutIds.put(R.layout.item_layout_param_string, 294);
    layoutIds.put(R.layout.item_layout_payment_method, 295);
    layoutIds.put(R.layout.item_layout_printer, 296);
    layoutIds.put(R.layout.item_layout_progress_online_order, 297);
    layoutIds.put(R.layout.item_layout_purchase_invoice, 298);
    layoutIds.put(R.layout.item_layout_purchase_invoice_item, 299);
    layoutIds.put(R.layout.item_layout_purchase_invoice_item_selected, 300);
    layoutIds.put(R.layout.item_layout_purchase_order, 301);
    layoutIds.put(R.layout.item_layout_purchase_order_item, 302);
    layoutIds.put(R.layout.item_layout_receipt_history_item, 303);
    layoutIds.put(R.layout.item_layout_receipt_item, 304);
    layoutIds.put(R.layout.item_layout_receipt_item_item, 305);
    layoutIds.put(R.layout.item_layout_receipt_modifier, 306);
    layoutIds.put(R.layout.item_layout_receipt_modifier_edit, 307);
    layoutIds.put(R.layout.item_layout_receipt_payment_item, 308);
    layoutIds.put(R.layout.item_layout_related_good, 309);
    layoutIds.put(R.layout.item_layout_remainder_category_item, 310);
    layoutIds.put(R.layout.item_layout_remainder_contractor_item, 311);
    layoutIds.put(R.layout.item_layout_remove_mark_code, 312);
    layoutIds.put(R.layout.item_layout_route_sheet, 313);
    layoutIds.put(R.layout.item_layout_route_sheet_order, 314);
    layoutIds.put(R.layout.item_layout_sales_item, 315);
    layoutIds.put(R.layout.item_layout_scanner_connection, 316);
    layoutIds.put(R.layout.item_layout_setting, 317);
    layoutIds.put(R.layout.item_layout_substatus_dialog_item, 318);
    layoutIds.put(R.layout.item_layout_supply, 319);
    layoutIds.put(R.layout.item_layout_supply_box_item, 320);
    layoutIds.put(R.layout.item_layout_supply_boxes_item, 321);
    layoutIds.put(R.layout.item_layout_supply_item, 322);
    layoutIds.put(R.layout.item_layout_terminal, 323);
    layoutIds.put(R.layout.item_layout_terminal_dialog_item, 324);
    layoutIds.put(R.layout.item_layout_to, 325);
    layoutIds.put(R.layout.item_layout_trade_object, 326);
    layoutIds.put(R.layout.item_layout_user, 327);
    layoutIds.put(R.layout.item_layout_weight_mark_code_item, 328);
    layoutIds.put(R.layout.item_layout_workplace_trade_object, 329);
    layoutIds.put(R.layout.item_oism_check, 330);
    layoutIds.put(R.layout.item_oism_cz_check, 331);
    layoutIds.put(R.layout.item_receipt_item, 332);
    layoutIds.put(R.layout.item_retail_cz_check, 333);
    layoutIds.put(R.layout.item_retail_oism_check, 334);
    layoutIds.put(R.layout.item_retail_oism_cz_check, 335);
    layoutIds.put(R.layout.item_retail_simplified_display_of_test_results, 336);
    layoutIds.put(R.layout.item_seles_good, 337);
    layoutIds.put(R.layout.item_simplified_display_of_test_results, 338);
    layoutIds.put(R.layout.item_tariff_row, 339);
    // The last four ids, 340 to 343, have names without the dialog_, fragment_ or item_ prefixes.
    // Each one still needs a matching 'layout/<name>_0' key in InnerLayoutIdLookup and its own
    // case in getDataBinder's group-6 switch.
    layoutIds.put(R.layout.local_module_additional_block_layout, 340);
    layoutIds.put(R.layout.nav_header_main, 341);
    layoutIds.put(R.layout.organization_management_item, 342);
    // 343 is both the highest id and the initial capacity given to layoutIds, so the array is
    // sized for exactly these entries. Ids 344 to 350 would land in group 6 and find no case
    // there. Ids from 351 up give a group index of 7 and reach the outer default; both paths
    // return null.
    layoutIds.put(R.layout.scales_fragment, 343);
  }


  // Maps a layout id and its tag to the matching binding class.
  public static ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
    // getDataBinder reaches this method only for ids 1 to 50, where (id - 1) / 50 is 0. Unlike the
    // other helpers this switch has no default branch. An id with no case leaves the switch and
    // hits the return null after it, which gives a direct caller the same outcome as a default
    // branch would.
    switch (layoutId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag is never dereferenced. A null tag
        // simply fails the match and reaches the throw, whose message then ends in 'Received:
        // null'. getDataBinder rejects null tags earlier, so only a direct call can take that
        // path.
        if ("layout/dialog_add_supply_items_method_0".equals(tag)) {
          // Every case in this helper accepts exactly one tag: the default 'layout/' folder with
          // the '_0' suffix. A layout that also has resource-folder variants needs one if-block
          // per variant tag, as case 89 in getLayoutBinding shows. Each constructor here takes the
          // view first and the component second.
          return new AddSupplyItemsMethodDialogBinding(view, component);
        }
        // Any tag other than the one literal ends here, including a folder-variant tag such as
        // 'layout-sw720dp/...'. The message names the layout without folder or suffix, so the
        // received tag printed after it is what shows which file the view actually came from.
        throw new IllegalArgumentException("The tag for dialog_add_supply_items_method is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/dialog_aging_warning_0".equals(tag)) {
          // The binding class name does not have to match the layout name. Here the aging warning
          // dialog is bound with DialogAgingWarningBindingImpl. Only the pairing in this switch decides
          // which class is used, so do not go by the names.
          return new DialogAgingWarningBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_aging_warning is invalid. Received: " + tag);
      }
      case 3: {
        // The id picks the case and the tag must still agree with it; the two are checked
        // independently. A view inflated from dialog_aging_warning but passed with id 3 carries
        // the tag 'layout/dialog_aging_warning_0' and is rejected here instead of being bound with
        // the blocked-organization class.
        if ("layout/dialog_blocked_organization_0".equals(tag)) {
          return new DialogBlockedOrganizationBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_blocked_organization is invalid. Received: " + tag);
      }
      case 4: {
        // Cases 1 to 50 share one shape: test the tag, then construct or throw. Nothing runs
        // between the test and the return, so a binding is created only after the tag has matched,
        // and a rejected view is left untouched.
        if ("layout/dialog_bluetooth_scanner_confirm_0".equals(tag)) {
          return new DialogBluetoothScannerConfirmBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_scanner_confirm is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/dialog_cancelable_late_delivery_0".equals(tag)) {
          return new DialogCancelableLateDeliveryBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_cancelable_late_delivery is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/dialog_check_passport_0".equals(tag)) {
          return new DialogCheckPassportBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_check_passport is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/dialog_choose_box_0".equals(tag)) {
          // The tag literal, the layoutIds entry and the InnerLayoutIdLookup key for
          // dialog_choose_box are three separate strings or constants of one name. A spelling
          // difference in any one of them breaks only one direction of the lookup, so change all
          // three together.
          return new DialogChooseBoxBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_box is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/dialog_choose_order_payment_0".equals(tag)) {
          return new DialogChooseOrderPaymentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_order_payment is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/dialog_choose_order_substatus_0".equals(tag)) {
          return new DialogChooseOrderSubstatusBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_order_substatus is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/dialog_choose_terminal_0".equals(tag)) {
          // ChooseTerminalDialogBinding is built for id 10 although the layout is named
          // dialog_choose_terminal. getLayoutId maps 'layout/dialog_choose_terminal_0' to
          // R.layout.dialog_choose_terminal, and layoutIds maps that back to 10, so a rename has
          // to keep both tables and this case in step.
          return new ChooseTerminalDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_terminal is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/dialog_close_shift_0".equals(tag)) {
          // The close shift dialog layout maps to DialogCloseShiftBindingImpl. If the layout is edited,
          // this class must still match the view's structure.
          return new DialogCloseShiftBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_close_shift is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/dialog_confirm_accept_boxes_0".equals(tag)) {
          return new DialogConfirmAcceptBoxesBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_accept_boxes is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/dialog_confirm_back_boxes_0".equals(tag)) {
          return new DialogConfirmBackBoxesBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_back_boxes is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/dialog_confirm_delete_boxes_0".equals(tag)) {
          return new DialogConfirmDeleteBoxesBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_delete_boxes is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/dialog_confirm_nom_change_group_0".equals(tag)) {
          return new DialogConfirmNomChangeGroupBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_nom_change_group is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/dialog_confirm_calretec_delete_0".equals(tag)) {
          return new DialogConfirmCalretecDeleteBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_calretec_delete is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/dialog_confirm_refund_0".equals(tag)) {
          return new DialogConfirmRefundBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_refund is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/dialog_delete_nomenclature_0".equals(tag)) {
          return new DialogDeleteNomenclatureBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_nomenclature is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/dialog_delete_purchase_order_0".equals(tag)) {
          return new DialogDeletePurchaseOrderBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_purchase_order is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/dialog_delete_user_0".equals(tag)) {
          return new DialogDeleteUserBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_user is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/dialog_delivery_return_0".equals(tag)) {
          return new DialogDeliveryReturnBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_delivery_return is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/dialog_displacement_comment_0".equals(tag)) {
          // dialog_displacement_comment at id 22 is paired with DisplacementCommentDialogBinding.
          // The class name puts its words in a different order from the layout name, so the
          // pairing cannot be derived from either name. This line, the tag literal and the error
          // message are the only things that tie them together.
          return new DisplacementCommentDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_displacement_comment is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/dialog_displacement_document_creation_0".equals(tag)) {
          return new DialogDisplacementDocumentCreationBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_displacement_document_creation is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dialog_email_edit_0".equals(tag)) {
          return new DialogEmailEditBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_email_edit is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dialog_exit_0".equals(tag)) {
          // Id 25, the exit dialog, is bound with ExitDialogBinding. Like the other classes
          // without the Impl suffix in this helper, it takes (view, component), so the argument
          // order gives no clue to the kind of class.
          return new ExitDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/dialog_expired_tariff_organization_0".equals(tag)) {
          return new DialogExpiredTariffOrganizationBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_expired_tariff_organization is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_find_route_sheet_0".equals(tag)) {
          return new DialogFindRouteSheetBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_find_route_sheet is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/dialog_fiscalize_receipt_0".equals(tag)) {
          return new DialogFiscalizeReceiptBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_fiscalize_receipt is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/dialog_indicator_info_0".equals(tag)) {
          return new DialogIndicatorInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_indicator_info is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/dialog_interdiction_of_alc_com_0".equals(tag)) {
          // The tag literal keeps the layout name exactly as it stands, including alc_com. equals
          // compares the whole string, so a single changed character makes every view from that
          // layout fail here with IllegalArgumentException.
          return new DialogInterdictionOfAlcComBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_interdiction_of_alc_com is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/dialog_inventory_comment_0".equals(tag)) {
          return new DialogInventoryCommentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_inventory_comment is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/dialog_inventory_creation_0".equals(tag)) {
          return new DialogInventoryCreationBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_inventory_creation is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/dialog_late_delivery_0".equals(tag)) {
          return new DialogLateDeliveryBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_late_delivery is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/dialog_loyalty_save_0".equals(tag)) {
          return new DialogLoyaltySaveBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_loyalty_save is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/dialog_loyalty_update_0".equals(tag)) {
          return new DialogLoyaltyUpdateBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_loyalty_update is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/dialog_mark_action_0".equals(tag)) {
          return new DialogMarkActionBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_mark_action is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/dialog_migrate_0".equals(tag)) {
          return new DialogMigrateBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_migrate is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/dialog_calretec_list_0".equals(tag)) {
          // Id 38 is dialog_calretec_list, listed in layoutIds between dialog_migrate and
          // dialog_offline_cancellation. The case number must match that entry, not the
          // alphabetical position the name would otherwise suggest.
          return new DialogCalretecListBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_calretec_list is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/dialog_offline_cancellation_0".equals(tag)) {
          return new DialogOfflineCancellationBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_cancellation is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/dialog_offline_cancelled_order_error_0".equals(tag)) {
          // Some cases build an Impl class directly, such as DialogOfflineCancelledOrderErrorBindingImpl here. Others
          // use a class without that suffix. Keep each case pointing at the exact class that is
          // listed.
          return new DialogOfflineCancelledOrderErrorBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_cancelled_order_error is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/dialog_offline_refuse_0".equals(tag)) {
          return new DialogOfflineRefuseBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_refuse is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/dialog_offline_refused_order_error_0".equals(tag)) {
          return new DialogOfflineRefusedOrderErrorBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_refused_order_error is invalid. Received: " + tag);
      }
      case 43: {
        // The online-order dialogs run from 43 to 52 and straddle the boundary between the first
        // two helpers. Ids 43 to 50 are handled here; 51 and 52 live in getLayoutBinding, because
        // (51 - 1) / 50 = 1.
        if ("layout/dialog_online_order_cancel_0".equals(tag)) {
          return new DialogOnlineOrderCancelBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_cancel is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/dialog_online_order_cancel_delivery_0".equals(tag)) {
          return new DialogOnlineOrderCancelDeliveryBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_cancel_delivery is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/dialog_online_order_cancel_substatus_0".equals(tag)) {
          return new DialogOnlineOrderCancelSubstatusBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_cancel_substatus is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/dialog_online_order_confirm_0".equals(tag)) {
          return new DialogOnlineOrderConfirmBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_confirm is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/dialog_online_order_drop_loyalty_0".equals(tag)) {
          // Cases 47 and 50 use two different classes, DialogOnlineOrderDropLoyaltyBindingImpl and DialogOnlineOrderTakeBindingImpl. If
          // they are swapped, each layout is bound with a class built for the other layout.
          return new DialogOnlineOrderDropLoyaltyBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_drop_loyalty is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/dialog_online_order_give_0".equals(tag)) {
          // OnlineOrderGiveDialogBinding for id 48 takes (view, component), just as the Impl
          // classes around it do. Replacing it with another class is safe only if that class
          // offers the same constructor, because the view here is already checked against this
          // single tag.
          return new OnlineOrderGiveDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_give is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/dialog_online_order_restore_0".equals(tag)) {
          return new DialogOnlineOrderRestoreBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_restore is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/dialog_online_order_take_0".equals(tag)) {
          // Case 50 is the last id this method handles. The next layout,
          // dialog_online_order_take_to_work, belongs to the same family by name, but its case has
          // to go in getLayoutBinding.
          return new DialogOnlineOrderTakeBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_take is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched, since every case ends in a return or a throw.
    // getDataBinder never gets here for an existing id from 1 to 50, so in practice this serves
    // direct calls with ids that have no case.
    return null;
  }


  // Creates the binding for internal layout ids 51..100, choosing the variant by the view's tag;
  // returns null for ids outside this range.
  public static ViewDataBinding getLayoutBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Handles ids 51 to 100, where (id - 1) / 50 = 1. The parameter is called localizedLayoutId
    // but holds the same internal id the other helpers receive, not an R.layout id. The default
    // branch returns null for anything outside the cases, without checking the tag.
    switch(localizedLayoutId) {
      case 51: {
        // The component parameter is called bindingComponent here and goes second to every
        // constructor, in the same position component takes in the first helper. Every case in
        // this method uses that order.
        if ("layout/dialog_online_order_take_to_work_0".equals(tag)) {
          return new DialogOnlineOrderTakeToWorkBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_take_to_work is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dialog_online_order_untake_0".equals(tag)) {
          return new DialogOnlineOrderUntakeBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_untake is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dialog_open_shift_0".equals(tag)) {
          // Open shift at 53 sits in this helper, while close shift at 11 sits in the first.
          // Related layouts are not kept together, so find each id in layoutIds before deciding
          // which switch to edit.
          return new DialogOpenShiftBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_open_shift is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/dialog_opened_beer_keg_0".equals(tag)) {
          return new DialogOpenedBeerKegBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_opened_beer_keg is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/dialog_payment_verification_notification_0".equals(tag)) {
          return new DialogPaymentVerificationNotificationBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_verification_notification is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/dialog_phone_edit_0".equals(tag)) {
          return new DialogPhoneEditBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_edit is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/dialog_valvotra_order_info_0".equals(tag)) {
          // The binding class is fixed per tag. DialogValvotraOrderInfoBindingImpl here and
          // DialogOnlineOrderUntakeBindingImpl for id 52 are distinct classes bound to distinct layouts.
          return new DialogValvotraOrderInfoBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_valvotra_order_info is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/dialog_valvotra_order_refund_0".equals(tag)) {
          // The three valvotra dialogs at 57, 58 and 59 sit between dialog_phone_edit and
          // dialog_print_by_fd. Their ids come from that position in layoutIds, and these cases
          // must carry the same numbers.
          return new DialogValvotraOrderRefundBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_valvotra_order_refund is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/dialog_valvotra_report_0".equals(tag)) {
          return new DialogValvotraReportBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_valvotra_report is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dialog_print_by_fd_0".equals(tag)) {
          return new DialogPrintByFdBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_print_by_fd is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dialog_print_copy_0".equals(tag)) {
          return new DialogPrintCopyBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_print_copy is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_print_link_0".equals(tag)) {
          return new DialogPrintLinkBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_print_link is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_print_price_0".equals(tag)) {
          return new DialogPrintPriceBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_print_price is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_print_receipt_0".equals(tag)) {
          return new DialogPrintReceiptBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_print_receipt is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_print_slip_copy_0".equals(tag)) {
          return new DialogPrintSlipCopyBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_print_slip_copy is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_purchase_invoice_comment_0".equals(tag)) {
          return new DialogPurchaseInvoiceCommentBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_invoice_comment is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_purchase_invoice_creation_0".equals(tag)) {
          return new DialogPurchaseInvoiceCreationBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_invoice_creation is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_purchase_invoices_filter_0".equals(tag)) {
          // dialog_purchase_invoices_filter at 68 is bound with PurchaseFilterBinding, which takes
          // (view, bindingComponent) like its neighbours. The class name drops the word invoices,
          // so only this case ties the layout to the class.
          return new PurchaseFilterBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_invoices_filter is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_purchase_order_comment_0".equals(tag)) {
          return new DialogPurchaseOrderCommentBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_order_comment is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_reason_delete_0".equals(tag)) {
          return new DialogReasonDeleteBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_reason_delete is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_receipt_comment_0".equals(tag)) {
          // ReceiptCommentBinding for 71 and CommentDialogBinding for 82 are different classes for
          // different comment dialogs. Each case accepts only its own layout's tag, so a view from
          // one of these dialogs can never be bound with the other's class.
          return new ReceiptCommentBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_receipt_comment is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_refund_0".equals(tag)) {
          return new DialogRefundBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_refund is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dialog_remainder_warning_0".equals(tag)) {
          return new DialogRemainderWarningBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_remainder_warning is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/dialog_remove_all_mark_codes_0".equals(tag)) {
          return new DialogRemoveAllMarkCodesBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_all_mark_codes is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/dialog_remove_employee_0".equals(tag)) {
          return new DialogRemoveEmployeeBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_employee is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/dialog_restore_refused_order_0".equals(tag)) {
          return new DialogRestoreRefusedOrderBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_restore_refused_order is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/dialog_return_payment_0".equals(tag)) {
          return new DialogReturnPaymentBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_return_payment is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dialog_route_sheet_assign_0".equals(tag)) {
          return new DialogRouteSheetAssignBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_route_sheet_assign is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/dialog_route_sheet_delete_0".equals(tag)) {
          return new DialogRouteSheetDeleteBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_route_sheet_delete is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/dialog_save_additional_settings_0".equals(tag)) {
          return new DialogSaveAdditionalSettingsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_save_additional_settings is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/dialog_search_on_server_0".equals(tag)) {
          return new DialogSearchOnServerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_search_on_server is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/dialog_supply_document_comment_0".equals(tag)) {
          // Id 82 accepts only the supply-document comment tag. A view from dialog_receipt_comment
          // carries 'layout/dialog_receipt_comment_0' and is rejected here even if 82 were passed
          // for it by mistake.
          return new CommentDialogBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_supply_document_comment is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dialog_supply_document_creation_0".equals(tag)) {
          return new DialogSupplyDocumentCreationBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_supply_document_creation is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dialog_sync_0".equals(tag)) {
          return new DialogSyncBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_sync is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dialog_sync_refs_0".equals(tag)) {
          return new DialogSyncRefsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_sync_refs is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_about_0".equals(tag)) {
          // fragment_about at 86 is the first fragment id. From here on, cases keep the same
          // test-construct-throw shape, but some accept more than one folder tag.
          return new FragmentAboutBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_about_v2_0".equals(tag)) {
          return new FragmentAboutV2BindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_about_v2 is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_add_box_0".equals(tag)) {
          return new FragmentAddBoxBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_box is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_add_customer_info_0".equals(tag)) {
          // Case 89 accepts two tags: the plain 'layout/' tag, tested first, and the sw500dp tag,
          // tested second. The strings are distinct, so any tag satisfies at most one test and the
          // order of the tests does not change the result.
          return new FragmentAddCustomerInfoBindingImpl(view, bindingComponent);
        }
        // This branch matches only the sw500dp variant and returns FragmentAddCustomerInfoBindingSw500dpImpl rather than
        // FragmentAddCustomerInfoBindingImpl.
        if ("layout-sw500dp/fragment_add_customer_info_0".equals(tag)) {
          return new FragmentAddCustomerInfoBindingSw500dpImpl(view, bindingComponent);
        }
        // Reached with any tag other than the two above. A new resource folder for this layout
        // would need its own if-block and class here, plus its key in InnerLayoutIdLookup;
        // otherwise its views end up at this throw.
        throw new IllegalArgumentException("The tag for fragment_add_customer_info is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_add_employee_0".equals(tag)) {
          return new FragmentAddEmployeeBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_employee is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_add_legal_customer_info_0".equals(tag)) {
          return new FragmentAddLegalCustomerInfoBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_legal_customer_info is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_add_loyalty_client_0".equals(tag)) {
          return new FragmentAddLoyaltyClientBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_loyalty_client is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_add_pallet_0".equals(tag)) {
          // Ids 88 and 93 use FragmentAddBoxBindingImpl and FragmentAddPalletBindingImpl respectively. Swapping them
          // would pair each class with the other layout's view.
          return new FragmentAddPalletBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_pallet is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_add_private_customer_info_0".equals(tag)) {
          return new FragmentAddPrivateCustomerInfoBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_private_customer_info is invalid. Received: " + tag);
      }
      case 95: {
        // This tag belongs to the sw720dp folder and yields FragmentAdditionalSettingsBindingSw720dpImpl. The sw720dp-land
        // tag below is a separate exact string and is not matched here. Comparison is exact
        // equality, not a prefix match.
        if ("layout-sw720dp/fragment_additional_settings_0".equals(tag)) {
          return new FragmentAdditionalSettingsBindingSw720dpImpl(view, bindingComponent);
        }
        // This tag belongs to the landscape sw720dp folder and yields FragmentAdditionalSettingsBindingSw720dpLandImpl.
        if ("layout-sw720dp-land/fragment_additional_settings_0".equals(tag)) {
          return new FragmentAdditionalSettingsBindingSw720dpLandImpl(view, bindingComponent);
        }
        // In case 95 the plain folder is tested last, while in case 89 it is tested first. Since
        // each test is an exact match on a different string, the order of the if-blocks has no
        // effect on the class returned.
        if ("layout/fragment_additional_settings_0".equals(tag)) {
          return new FragmentAdditionalSettingsBindingImpl(view, bindingComponent);
        }
        // With three accepted tags, one throw still covers every other value, including null on a
        // direct call. InnerLayoutIdLookup holds all three strings for this layout, each mapped to
        // the same R.layout.fragment_additional_settings.
        throw new IllegalArgumentException("The tag for fragment_additional_settings is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_ai_assistant_0".equals(tag)) {
          return new FragmentAiAssistantBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_assistant is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_alcohol_mark_0".equals(tag)) {
          return new FragmentAlcoholMarkBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_alcohol_mark is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_analogue_0".equals(tag)) {
          return new FragmentAnalogueBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_analogue is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_beer_keg_opening_0".equals(tag)) {
          // fragment_beer_keg_opening at 99 and fragment_beer_opening at 100 use different
          // classes, FragmentBeerKegOpeningBindingImpl and FragmentBeerOpeningBindingImpl. Their
          // ids are adjacent, so a shift of one in layoutIds would pair each view with the other
          // layout's class.
          return new FragmentBeerKegOpeningBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_beer_keg_opening is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/fragment_beer_opening_0".equals(tag)) {
          // Case 100 ends this group. fragment_bluetooth_scanner at 101 continues in
          // createBinding, because (101 - 1) / 50 = 2.
          return new FragmentBeerOpeningBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_beer_opening is invalid. Received: " + tag);
      }
      default:
        // Ids outside 51 to 100 get null without any tag check. getDataBinder never routes such
        // ids here, so only a direct caller can reach this branch.
        return null;
    }
  }



  // Creates the binding for layouts 101..150, picking the layout variant by the view's tag.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Handles ids 101 to 150, which getDataBinder routes here when (id - 1) / 50 = 2. Most cases
    // pass (view, component). Ids 124 and 136 pass (component, view) instead. Id 125 builds its
    // binding from a mapped view array rather than with a single constructor call.
    switch (layoutId) {
      case 101: {
        if ("layout/fragment_bluetooth_scanner_0".equals(tag)) {
          return new FragmentBluetoothScannerBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_scanner is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_bluetooth_scanner_step_0".equals(tag)) {
          return new FragmentBluetoothScannerStepBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_scanner_step is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_bluetooth_scanner_view_pager_0".equals(tag)) {
          return new FragmentBluetoothScannerViewPagerBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_scanner_view_pager is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_boxes_0".equals(tag)) {
          return new FragmentBoxesBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_boxes is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_boxes_scan_0".equals(tag)) {
          return new FragmentBoxesScanBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_boxes_scan is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_card_payment_0".equals(tag)) {
          // Id 106 pairs the layout fragment_card_payment with CardPaymentFragmentBinding. The
          // binding name is not the layout name in camel case, so find the class through this
          // case, not by naming convention.
          return new CardPaymentFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_card_payment is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_com_scanner_0".equals(tag)) {
          return new FragmentComScannerBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_com_scanner is invalid. Received: " + tag);
      }
      case 108: {
        // Case 108 accepts only the plain and sw720dp tags. There is no sw720dp-land key for this
        // layout in InnerLayoutIdLookup and no branch here, so a view carrying such a tag reaches
        // the throw.
        if ("layout/fragment_confirm_registration_0".equals(tag)) {
          return new FragmentConfirmRegistrationBindingImpl(view, component);
        }
        if ("layout-sw720dp/fragment_confirm_registration_0".equals(tag)) {
          return new FragmentConfirmRegistrationBindingSw720dpImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_registration is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_confirm_sms_code_0".equals(tag)) {
          // fragment_confirm_sms_code is bound with ConfirmationBinding, which takes (view,
          // component) like the other classes without the Impl suffix in this method.
          return new ConfirmationBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_sms_code is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_correction_0".equals(tag)) {
          return new FragmentCorrectionBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_correction is invalid. Received: " + tag);
      }
      case 111: {
        // Case 111 tests sw720dp first, then sw720dp-land, then plain. Worked example: the tag
        // 'layout-sw720dp-land/fragment_create_organization_0' fails the first equals and matches
        // the second. The method returns FragmentCreateOrganizationBindingSw720dpLandImpl and
        // never reaches the plain test.
        if ("layout-sw720dp/fragment_create_organization_0".equals(tag)) {
          return new FragmentCreateOrganizationBindingSw720dpImpl(view, component);
        }
        if ("layout-sw720dp-land/fragment_create_organization_0".equals(tag)) {
          return new FragmentCreateOrganizationBindingSw720dpLandImpl(view, component);
        }
        if ("layout/fragment_create_organization_0".equals(tag)) {
          return new FragmentCreateOrganizationBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_create_organization is invalid. Received: " + tag);
      }
      case 112: {
        // Case 112 has the same three folders as case 111 but tests the plain tag first. Only the
        // tag-to-class pairs matter, because each test is an exact match on a different string.
        if ("layout/fragment_create_trade_object_0".equals(tag)) {
          return new FragmentCreateTradeObjectBindingImpl(view, component);
        }
        if ("layout-sw720dp/fragment_create_trade_object_0".equals(tag)) {
          return new FragmentCreateTradeObjectBindingSw720dpImpl(view, component);
        }
        if ("layout-sw720dp-land/fragment_create_trade_object_0".equals(tag)) {
          return new FragmentCreateTradeObjectBindingSw720dpLandImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_create_trade_object is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_datamatrix_0".equals(tag)) {
          return new FragmentDatamatrixBindingImpl(view, component);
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
          return new FragmentDisplacementDocumentsBindingImpl(view, component);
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
          return new FragmentDocumentsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_documents is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_edit_loyalty_client_0".equals(tag)) {
          return new FragmentEditLoyaltyClientBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_loyalty_client is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_edit_mark_codes_scan_0".equals(tag)) {
          return new FragmentEditMarkCodesScanBindingImpl(view, component);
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
          return new FragmentEdoBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_edo is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_edo_dashboard_0".equals(tag)) {
          return new FragmentEdoDashboardBindingImpl(view, component);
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
          // EdoRemaindersFragmentBinding takes the component before the view, the reverse of the
          // cases around it. The two parameter types differ, so swapping the arguments compiles
          // only if the class also declares the other order. Keep the order this class declares.
          return new EdoRemaindersFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edo_remainders is invalid. Received: " + tag);
      }
      case 125: {
        // Case 125 tests the tag negatively: any tag other than this literal throws at once. The
        // mapping, the casts and the tag clearing below therefore run only for a view from
        // fragment_edo_sales.
        if (!"layout/fragment_edo_sales_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_edo_sales is invalid. Received: " + tag);
        }
        Object viewsWithIds = SalesFragmentBinding.sViewsWithIds;
        // Requests 27 slots and passes SalesFragmentBinding.sViewsWithIds. The casts that follow
        // read every index from 0 to 26 exactly once. If the layout gains a view that has to be
        // read here, the count must grow with it.
        Object[] boundViews = MapperAccess.mapBindings(component, view, 27, null, SalesFragmentBinding.sViewsWithIds);
        // Each slot is cast to a fixed view type. If the layout changes the type of the view in a
        // slot, the cast throws ClassCastException right here. Slots are read out of numeric
        // order, for example 22, then 2, then 1.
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
        // Slot 0 is the ConstraintLayout root. In every case in this file that maps more than one
        // slot, slot 0 is cast to ConstraintLayout, so a layout whose root changes type breaks at
        // this cast.
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        View divider = (View) boundViews[9];
        // The TabLayout sits at slot 16 and its four TabItem children at 17 to 20. The items are
        // read in the order 20, 17, 19, 18 and stored in locals named fourth, first, third and
        // second to match.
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
        // The constructor takes component and view first, then views in its own parameter order,
        // which is not slot order. Slot 2 comes before slot 1, and the root from slot 0 is the
        // twelfth view argument. A new parameter must be matched by position, not by where its
        // slot falls.
        SalesFragmentBinding binding = new SalesFragmentBinding(component, view, firstSectionIcon, firstSectionLayout,
                fourthSectionIcon, fourthSectionLayout, messageText, thirdSectionIcon, thirdSectionLayout, progressBar,
                recyclerView, secondSectionIcon, secondSectionLayout, rootLayout, divider, tabLayout, bottomLayout,
                bottomTitleText, bottomValueText);
        // Sixteen tags are cleared through the binding's own fields after construction. The field
        // names differ from the local names above, so they connect to the mapped views only
        // through the constructor's parameters.
        binding.firstIcon.setTag(null);
        binding.firstContainer.setTag(null);
        binding.secondIcon.setTag(null);
        binding.secondContainer.setTag(null);
        binding.title.setTag(null);
        binding.thirdIcon.setTag(null);
        binding.thirdContainer.setTag(null);
        binding.loadingBar.setTag(null);
        binding.pagesList.setTag(null);
        binding.fourthIcon.setTag(null);
        binding.fourthContainer.setTag(null);
        binding.fifthContainer.setTag(null);
        binding.divider.setTag(null);
        binding.sixthContainer.setTag(null);
        binding.subtitle.setTag(null);
        binding.caption.setTag(null);
        // The root tag is handled and invalidateAll called only after every child tag has been
        // cleared. invalidateAll marks every binding expression dirty, so the first rebind
        // evaluates them all.
        MapperAccess.setRootTag(binding, view);
        binding.invalidateAll();
        // Unlike the one-line cases, this one returns a binding assembled step by step. Every step
        // above has to finish without an exception before the caller receives it.
        return binding;
      }
      case 126: {
        if ("layout/fragment_edo_web_view_0".equals(tag)) {
          return new FragmentEdoWebViewBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_edo_web_view is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_employees_0".equals(tag)) {
          return new FragmentEmployeesBindingImpl(view, component);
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
          // FinishedOrdersFragmentBinding at 129 is followed by fragment_obvimex at 130, which is
          // listed before fragment_good_info. Here too, ids follow the order of layoutIds rather
          // than the alphabet.
          return new FinishedOrdersFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_finished_orders is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_obvimex_0".equals(tag)) {
          return new FragmentObvimexBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_obvimex is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_good_info_0".equals(tag)) {
          return new FragmentGoodInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_good_info is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_goods_search_0".equals(tag)) {
          return new FragmentGoodsSearchBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_search is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_intoduction_payment_0".equals(tag)) {
          // fragment_intoduction_payment is bound with PaymentBinding. The tag keeps the layout
          // name exactly as it stands, so the literal must keep this spelling to match the view.
          return new PaymentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_intoduction_payment is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_inventories_0".equals(tag)) {
          return new FragmentInventoriesBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_inventories is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_inventory_0".equals(tag)) {
          return new FragmentInventoryBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_inventory is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_kkms_0".equals(tag)) {
          // KkmsFragmentBinding is the second class in this method that takes the component before
          // the view. KkmsAddFragmentBinding in the next case goes back to the usual (view,
          // component).
          return new KkmsFragmentBinding(component, view);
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
          return new FragmentKktOperationsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_kkt_operations is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_kkt_operations_filter_0".equals(tag)) {
          return new FragmentKktOperationsFilterBindingImpl(view, component);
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
          return new FragmentListBeerOpeningBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_list_beer_opening is invalid. Received: " + tag);
      }
      case 142: {
        // Case 142 accepts four tags, the most of any layout in this method. Worked example: the
        // tag 'layout-sw350dp/fragment_login_0' fails the plain test and matches the second one,
        // returning FragmentLoginBindingSw350dpImpl. A tag from any folder not listed falls
        // through all four tests to the throw.
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(view, component);
        }
        if ("layout-sw350dp/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingSw350dpImpl(view, component);
        }
        if ("layout-sw720dp/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingSw720dpImpl(view, component);
        }
        if ("layout-sw720dp-land/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingSw720dpLandImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_loyalty_clients_0".equals(tag)) {
          return new FragmentLoyaltyClientsBindingImpl(view, component);
        }
        if ("layout-sw720dp/fragment_loyalty_clients_0".equals(tag)) {
          // The sw720dp variant of fragment_loyalty_clients is built with LoyaltyClientsBinding,
          // while the plain one uses FragmentLoyaltyClientsBindingImpl. Each folder's layout gets
          // the class listed for its tag, so the two are not interchangeable.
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
          return new FragmentLoyaltyScanBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_scan is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_management_0".equals(tag)) {
          return new FragmentManagementBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_management is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_mark_codes_scan_0".equals(tag)) {
          return new FragmentMarkCodesScanBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_mark_codes_scan is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_mark_codes_scan_delete_0".equals(tag)) {
          return new FragmentMarkCodesScanDeleteBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_mark_codes_scan_delete is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_modifiers_0".equals(tag)) {
          return new FragmentModifiersBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_modifiers is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/fragment_multi_scan_barcode_0".equals(tag)) {
          // fragment_multi_scan_barcode at 150 is the last id in this method.
          // fragment_receipt_multi_scan_barcode, at 195, is a separate layout in createViewBinding
          // with its own class.
          return new FragmentMultiScanBarcodeBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_scan_barcode is invalid. Received: " + tag);
      }
      default:
        // Ids outside 101 to 150 fall here and get null with no tag check.
        return null;
    }
  }


    public static ViewDataBinding createViewBinding(DataBindingComponent component, View view, int i, Object obj) {
        // Handles ids 151 to 200, group index 3. The parameters are called i and obj but carry the
        // internal id and the view's tag. The cases have no braces, yet each still ends in a
        // return or a throw, so control never falls through into the next case.
        switch (i) {
            case 151:
                if ("layout/fragment_my_orders_0".equals(obj)) {
                    return new FragmentMyOrdersBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_my_orders is invalid. Received: " + obj);
            case 152:
                // Case 152 has three variants. Worked example: the tag
                // 'layout/fragment_new_password_0' fails both sw720dp tests and returns
                // FragmentNewPasswordBindingImpl from the third. The throw runs only after all
                // three tests miss.
                if ("layout-sw720dp/fragment_new_password_0".equals(obj)) {
                    return new FragmentNewPasswordBindingSw720dpImpl(view, component);
                }
                if ("layout-sw720dp-land/fragment_new_password_0".equals(obj)) {
                    return new FragmentNewPasswordBindingSw720dpLandImpl(view, component);
                }
                if ("layout/fragment_new_password_0".equals(obj)) {
                    return new FragmentNewPasswordBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + obj);
            case 153:
                if ("layout/fragment_new_upd_0".equals(obj)) {
                    return new FragmentNewUpdBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_new_upd is invalid. Received: " + obj);
            case 154:
                if ("layout/fragment_new_upds_0".equals(obj)) {
                    return new FragmentNewUpdsBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_new_upds is invalid. Received: " + obj);
            case 155:
                if ("layout/fragment_nomenclature_calculate_0".equals(obj)) {
                    return new FragmentNomenclatureCalculateBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_nomenclature_calculate is invalid. Received: " + obj);
            case 156:
                if ("layout/fragment_nomenclature_create_0".equals(obj)) {
                    return new FragmentNomenclatureCreateBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_nomenclature_create is invalid. Received: " + obj);
            case 157:
                if ("layout/fragment_nomenclature_picture_0".equals(obj)) {
                    return new FragmentNomenclaturePictureBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_nomenclature_picture is invalid. Received: " + obj);
            case 158:
                if ("layout/fragment_nomenclature_weight_0".equals(obj)) {
                    // FragmentNomenclatureWeightBinding at 158 lacks the Impl suffix of its
                    // neighbours at 155 to 157, but it is constructed the same way, with (view,
                    // component).
                    return new FragmentNomenclatureWeightBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_nomenclature_weight is invalid. Received: " + obj);
            case 159:
                if ("layout/fragment_calretec_0".equals(obj)) {
                    // Case 159 tests plain, then sw600dp, then sw720dp. The strings are distinct,
                    // so a sw720dp view's tag skips the first two matches and returns
                    // FragmentCalretecBindingSw720dpImpl.
                    return new FragmentCalretecBindingImpl(view, component);
                }
                if ("layout-sw600dp/fragment_calretec_0".equals(obj)) {
                    return new FragmentCalretecBindingSw600dpImpl(view, component);
                }
                if ("layout-sw720dp/fragment_calretec_0".equals(obj)) {
                    return new FragmentCalretecBindingSw720dpImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_calretec is invalid. Received: " + obj);
            case 160:
                if ("layout/fragment_calretec_change_group_0".equals(obj)) {
                    return new FragmentCalretecChangeGroupBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_calretec_change_group is invalid. Received: " + obj);
            case 161:
                if ("layout/fragment_calretec_scan_0".equals(obj)) {
                    // fragment_calretec_scan is bound with ScanBinding. The class name does not
                    // carry the layout name, so this case is the only place that ties them
                    // together.
                    return new ScanBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_calretec_scan is invalid. Received: " + obj);
            case 162:
                if ("layout/fragment_notification_web_view_0".equals(obj)) {
                    return new FragmentNotificationWebViewBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_web_view is invalid. Received: " + obj);
            case 163:
                if ("layout/fragment_notifications_list_0".equals(obj)) {
                    return new FragmentNotificationsListBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_notifications_list is invalid. Received: " + obj);
            case 164:
                if ("layout/fragment_oism_check_0".equals(obj)) {
                    return new FragmentOismCheckBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_oism_check is invalid. Received: " + obj);
            case 165:
                if ("layout/fragment_online_order_0".equals(obj)) {
                    return new FragmentOnlineOrderBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_online_order is invalid. Received: " + obj);
            case 166:
                // Case 166 accepts two tags, sw720dp-land and plain. InnerLayoutIdLookup has no
                // plain sw720dp key for fragment_online_orders, and there is no branch for it
                // here.
                if ("layout-sw720dp-land/fragment_online_orders_0".equals(obj)) {
                    return new FragmentOnlineOrdersBindingSw720dpLandImpl(view, component);
                }
                if ("layout/fragment_online_orders_0".equals(obj)) {
                    return new FragmentOnlineOrdersBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_online_orders is invalid. Received: " + obj);
            case 167:
                if ("layout/fragment_online_orders_retail_0".equals(obj)) {
                    return new FragmentOnlineOrdersRetailBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_online_orders_retail is invalid. Received: " + obj);
            case 168:
                if ("layout/fragment_online_orders_retail_filter_0".equals(obj)) {
                    return new FragmentOnlineOrdersRetailFilterBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_online_orders_retail_filter is invalid. Received: " + obj);
            case 169:
                if ("layout/fragment_opened_beer_keg_0".equals(obj)) {
                    return new FragmentOpenedBeerKegBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_opened_beer_keg is invalid. Received: " + obj);
            case 170:
                if ("layout/fragment_orders_map_0".equals(obj)) {
                    return new FragmentOrdersMapBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_orders_map is invalid. Received: " + obj);
            case 171:
                if ("layout/fragment_organization_management_0".equals(obj)) {
                    return new FragmentOrganizationManagementBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_organization_management is invalid. Received: " + obj);
            case 172:
                if ("layout/fragment_organization_promotions_0".equals(obj)) {
                    return new FragmentOrganizationPromotionsBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_organization_promotions is invalid. Received: " + obj);
            case 173:
                // Case 173 lists three tag strings for fragment_organizations, matching the three
                // keys InnerLayoutIdLookup holds for that layout. The lists must grow together if
                // a folder is added.
                if ("layout-sw720dp/fragment_organizations_0".equals(obj)) {
                    return new FragmentOrganizationsBindingSw720dpImpl(view, component);
                }
                if ("layout-sw720dp-port/fragment_organizations_0".equals(obj)) {
                    return new FragmentOrganizationsBindingSw720dpImpl(view, component);
                }
                if ("layout/fragment_organizations_0".equals(obj)) {
                    return new FragmentOrganizationsBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_organizations is invalid. Received: " + obj);
            case 174:
                if ("layout/fragment_payment_amounts_0".equals(obj)) {
                    return new PaymentFragmentBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_amounts is invalid. Received: " + obj);
            case 175:
                if ("layout/fragment_payment_card_horeca_retail_0".equals(obj)) {
                    return new FragmentPaymentCardHorecaRetailBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_card_horeca_retail is invalid. Received: " + obj);
            case 176:
                if ("layout/fragment_payment_retail_0".equals(obj)) {
                    return new FragmentPaymentRetailBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_retail is invalid. Received: " + obj);
            case 177:
                if ("layout/fragment_payment_retail_cash_0".equals(obj)) {
                    return new FragmentPaymentRetailCashBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_retail_cash is invalid. Received: " + obj);
            case 178:
                if ("layout/fragment_payment_retail_mixed_0".equals(obj)) {
                    return new FragmentPaymentRetailMixedBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_retail_mixed is invalid. Received: " + obj);
            case 179:
                if ("layout/fragment_payment_retail_v2_0".equals(obj)) {
                    return new FragmentPaymentRetailV2BindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_retail_v2 is invalid. Received: " + obj);
            case 180:
                if ("layout/fragment_period_report_0".equals(obj)) {
                    return new FragmentPeriodReportBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_period_report is invalid. Received: " + obj);
            case 181:
                // Case 181 accepts sw350dp, sw720dp and plain tags. Worked example: the tag
                // 'layout/fragment_pin_0' fails the two folder tests and returns
                // FragmentPinBindingImpl.
                if ("layout-sw350dp/fragment_pin_0".equals(obj)) {
                    return new FragmentPinBindingSw350dpImpl(view, component);
                }
                if ("layout-sw720dp/fragment_pin_0".equals(obj)) {
                    return new FragmentPinBindingSw720dpImpl(view, component);
                }
                if ("layout/fragment_pin_0".equals(obj)) {
                    return new FragmentPinBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + obj);
            case 182:
                if ("layout/fragment_valvotra_scan_0".equals(obj)) {
                    // Id 182 is fragment_valvotra_scan, placed between fragment_pin and
                    // fragment_printers in layoutIds. The id comes from that position, not from
                    // the name.
                    return new FragmentValvotraScanBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_valvotra_scan is invalid. Received: " + obj);
            case 183:
                if ("layout/fragment_printers_0".equals(obj)) {
                    return new FragmentPrintersBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_printers is invalid. Received: " + obj);
            case 184:
                if ("layout/fragment_printers_add_0".equals(obj)) {
                    return new FragmentPrintersAddBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_printers_add is invalid. Received: " + obj);
            case 185:
                if ("layout/fragment_profile_user_0".equals(obj)) {
                    return new FragmentProfileUserBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_user is invalid. Received: " + obj);
            case 186:
                if ("layout/fragment_promotion_picture_0".equals(obj)) {
                    return new FragmentPromotionPictureBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_promotion_picture is invalid. Received: " + obj);
            case 187:
                if ("layout/fragment_purchase_invoice_0".equals(obj)) {
                    return new FragmentPurchaseInvoiceBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_invoice is invalid. Received: " + obj);
            case 188:
                if ("layout/fragment_purchase_invoices_0".equals(obj)) {
                    return new PurchaseInvoicesBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_invoices is invalid. Received: " + obj);
            case 189:
                if ("layout/fragment_purchase_order_0".equals(obj)) {
                    return new FragmentPurchaseOrderBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_order is invalid. Received: " + obj);
            case 190:
                if ("layout/fragment_purchase_orders_0".equals(obj)) {
                    return new FragmentPurchaseOrdersBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_orders is invalid. Received: " + obj);
            case 191:
                if ("layout/fragment_receipt_0".equals(obj)) {
                    return new FragmentReceiptBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt is invalid. Received: " + obj);
            case 192:
                // For fragment_receipt_discount, the sw500dp tag returns
                // FragmentReceiptDiscountBindingSw500dpImpl and the plain tag returns
                // ReceiptDiscountBinding. One class has the Impl suffix and the other does not,
                // yet both take (view, component).
                if ("layout-sw500dp/fragment_receipt_discount_0".equals(obj)) {
                    return new FragmentReceiptDiscountBindingSw500dpImpl(view, component);
                }
                if ("layout/fragment_receipt_discount_0".equals(obj)) {
                    return new ReceiptDiscountBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt_discount is invalid. Received: " + obj);
            case 193:
                if ("layout/fragment_receipt_item_0".equals(obj)) {
                    // Id 193, fragment_receipt_item, is built with ReceiptItemBindingImpl, not a
                    // Fragment-prefixed class. Keep this pairing when renaming either the layout
                    // or the class.
                    return new ReceiptItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt_item is invalid. Received: " + obj);
            case 194:
                if ("layout/fragment_receipt_item_edit_retail_0".equals(obj)) {
                    return new FragmentReceiptItemEditRetailBinding(view, component);
                }
                if ("layout-sw500dp-land/fragment_receipt_item_edit_retail_0".equals(obj)) {
                    return new FragmentReceiptItemEditRetailBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt_item_edit_retail is invalid. Received: " + obj);
            case 195:
                if ("layout/fragment_receipt_multi_scan_barcode_0".equals(obj)) {
                    return new FragmentReceiptMultiScanBarcodeBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt_multi_scan_barcode is invalid. Received: " + obj);
            case 196:
                if ("layout/fragment_receipt_send_0".equals(obj)) {
                    return new FragmentReceiptSendBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt_send is invalid. Received: " + obj);
            case 197:
                if ("layout/fragment_receipt_send_report_0".equals(obj)) {
                    // fragment_receipt_send at 196 and fragment_receipt_send_report at 197 use
                    // different classes, FragmentReceiptSendBindingImpl and SendReceiptBinding.
                    // The ids differ by one, so an off-by-one in layoutIds would bind each view
                    // with the other layout's class.
                    return new SendReceiptBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt_send_report is invalid. Received: " + obj);
            case 198:
                if ("layout/fragment_receipts_0".equals(obj)) {
                    return new FragmentReceiptsBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipts is invalid. Received: " + obj);
            case 199:
                if ("layout/fragment_receipts_filter_0".equals(obj)) {
                    return new FragmentReceiptsFilterBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipts_filter is invalid. Received: " + obj);
            case 200:
                if ("layout/fragment_receipts_retail_0".equals(obj)) {
                    return new FragmentReceiptsRetailBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_receipts_retail is invalid. Received: " + obj);
            default:
                // Ids outside 151 to 200 return null here without any tag check.
                return null;
        }
    }


    // Creates the binding for layout indexes 201-250, picking the layout variant by the view's tag.
    public static ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutIndex, Object tag) {
        // Handles ids 201 to 250, group index 4. Each case tests the tag negatively and throws on
        // a mismatch, so the constructor after the test runs only for a matching tag. Cases with
        // several variants return early for all but their last accepted tag.
        switch (layoutIndex) {
            case 201:
                if (!"layout/fragment_recipe_enter_0".equals(tag)) {
                    // The message is built into a local before the throw. Its wording matches the
                    // other helpers, so a rejected tag reads the same whichever helper rejects it.
                    String message = "The tag for fragment_recipe_enter is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentRecipeEnterBindingImpl(view, component);
            case 202:
                // Case 202 returns early for the sw720dp and plain tags; only a third string,
                // sw720dp-land, reaches the final constructor. Worked example:
                // 'layout-sw720dp-land/fragment_registration_0' matches neither early test, passes
                // the negated test without throwing, and yields
                // FragmentRegistrationBindingSw720dpLandImpl.
                if ("layout-sw720dp/fragment_registration_0".equals(tag)) {
                    return new FragmentRegistrationBindingSw720dpImpl(view, component);
                }
                if ("layout/fragment_registration_0".equals(tag)) {
                    return new FragmentRegistrationBindingImpl(view, component);
                }
                // The last variant is accepted simply by not throwing. The negated test is the
                // only check for sw720dp-land, so if it were removed, any leftover tag would reach
                // the land class.
                if (!"layout-sw720dp-land/fragment_registration_0".equals(tag)) {
                    String message = "The tag for fragment_registration is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentRegistrationBindingSw720dpLandImpl(view, component);
            case 203:
                if (!"layout/fragment_related_goods_0".equals(tag)) {
                    String message = "The tag for fragment_related_goods is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentRelatedGoodsBindingImpl(view, component);
            case 204:
                if (!"layout/fragment_remove_invalid_items_0".equals(tag)) {
                    String message = "The tag for fragment_remove_invalid_items is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentRemoveInvalidItemsBindingImpl(view, component);
            case 205:
                if (!"layout/fragment_remove_mark_codes_0".equals(tag)) {
                    String message = "The tag for fragment_remove_mark_codes is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentRemoveMarkCodesBindingImpl(view, component);
            case 206:
                // For fragment_reports the three folders map to three classes: sw720dp to
                // FragmentReportsBindingSw720dpImpl, plain to ReportsFragmentBinding and
                // sw720dp-land to ReportsFragmentBindingImpl.
                if ("layout-sw720dp/fragment_reports_0".equals(tag)) {
                    return new FragmentReportsBindingSw720dpImpl(view, component);
                }
                if ("layout/fragment_reports_0".equals(tag)) {
                    return new ReportsFragmentBinding(view, component);
                }
                if (!"layout-sw720dp-land/fragment_reports_0".equals(tag)) {
                    String message = "The tag for fragment_reports is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ReportsFragmentBindingImpl(view, component);
            case 207:
                // Case 207 follows the same pattern as 202: two early returns, then a negated test
                // guarding the sw720dp-land class.
                if ("layout-sw720dp/fragment_reset_password_0".equals(tag)) {
                    return new FragmentResetPasswordBindingSw720dpImpl(view, component);
                }
                if ("layout/fragment_reset_password_0".equals(tag)) {
                    return new FragmentResetPasswordBindingImpl(view, component);
                }
                if (!"layout-sw720dp-land/fragment_reset_password_0".equals(tag)) {
                    String message = "The tag for fragment_reset_password is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentResetPasswordBindingSw720dpLandImpl(view, component);
            case 208:
                if (!"layout/fragment_retail_oism_check_0".equals(tag)) {
                    String message = "The tag for fragment_retail_oism_check is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentRetailOismCheckBindingImpl(view, component);
            case 209:
                if (!"layout/fragment_route_sheet_0".equals(tag)) {
                    String message = "The tag for fragment_route_sheet is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentRouteSheetBindingImpl(view, component);
            case 210:
                if (!"layout/fragment_route_sheets_0".equals(tag)) {
                    String message = "The tag for fragment_route_sheets is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentRouteSheetsBindingImpl(view, component);
            case 211:
                if (!"layout/fragment_sales_0".equals(tag)) {
                    String message = "The tag for fragment_sales is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentSalesBindingImpl(view, component);
            case 212:
                if (!"layout/fragment_sales_group_filter_fragment_0".equals(tag)) {
                    String message = "The tag for fragment_sales_group_filter_fragment is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentSalesGroupFilterFragmentBindingImpl(view, component);
            case 213:
                if (!"layout/fragment_scan_add_device_0".equals(tag)) {
                    String message = "The tag for fragment_scan_add_device is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentScanAddDeviceBindingImpl(view, component);
            case 214:
                if (!"layout/fragment_scan_barcode_0".equals(tag)) {
                    String message = "The tag for fragment_scan_barcode is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentScanBarcodeBindingImpl(view, component);
            case 215:
                if (!"layout/fragment_scan_route_sheet_0".equals(tag)) {
                    String message = "The tag for fragment_scan_route_sheet is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentScanRouteSheetBindingImpl(view, component);
            case 216:
                if (!"layout/fragment_scanner_connection_0".equals(tag)) {
                    String message = "The tag for fragment_scanner_connection is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentScannerConnectionBindingImpl(view, component);
            case 217:
                if (!"layout/fragment_scanner_image_step_0".equals(tag)) {
                    String message = "The tag for fragment_scanner_image_step is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentScannerImageStepBindingImpl(view, component);
            case 218:
                if (!"layout/fragment_search_orders_0".equals(tag)) {
                    String message = "The tag for fragment_search_orders is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentSearchOrdersBindingImpl(view, component);
            case 219:
                // Case 219 accepts four tags. sw720dp, sw720dp-port and plain return early, and
                // sw720dp-land is the fall-through after the negated test. A tag from any other
                // folder is rejected with the fragment_settings message.
                if ("layout-sw720dp/fragment_settings_0".equals(tag)) {
                    return new FragmentSettingsBindingSw720dpImpl(view, component);
                }
                if ("layout-sw720dp-port/fragment_settings_0".equals(tag)) {
                    return new FragmentSettingsBindingSw720dpPortImpl(view, component);
                }
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new FragmentSettingsBindingImpl(view, component);
                }
                if (!"layout-sw720dp-land/fragment_settings_0".equals(tag)) {
                    String message = "The tag for fragment_settings is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentSettingsBindingSw720dpLandImpl(view, component);
            case 220:
                if (!"layout/fragment_statistics_0".equals(tag)) {
                    String message = "The tag for fragment_statistics is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentStatisticsBindingImpl(view, component);
            case 221:
                if (!"layout/fragment_strong_alcohol_opening_fragment_0".equals(tag)) {
                    String message = "The tag for fragment_strong_alcohol_opening_fragment is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentStrongAlcoholOpeningFragmentBindingImpl(view, component);
            case 222:
                if (!"layout/fragment_supply_box_0".equals(tag)) {
                    String message = "The tag for fragment_supply_box is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentSupplyBoxBindingImpl(view, component);
            case 223:
                if (!"layout/fragment_supply_document_0".equals(tag)) {
                    String message = "The tag for fragment_supply_document is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentSupplyDocumentBindingImpl(view, component);
            case 224:
                if (!"layout/fragment_supply_documents_0".equals(tag)) {
                    String message = "The tag for fragment_supply_documents is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentSupplyDocumentsBindingImpl(view, component);
            case 225:
                if (!"layout/fragment_tare_opening_0".equals(tag)) {
                    String message = "The tag for fragment_tare_opening is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentTareOpeningBindingImpl(view, component);
            case 226:
                if (!"layout/fragment_terminals_0".equals(tag)) {
                    String message = "The tag for fragment_terminals is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                // FragmentTerminalsBinding for 226 and FragmentTerminalsAddBindingImpl for 227
                // differ in suffix, but both take (view, component).
                return new FragmentTerminalsBinding(view, component);
            case 227:
                if (!"layout/fragment_terminals_add_0".equals(tag)) {
                    String message = "The tag for fragment_terminals_add is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentTerminalsAddBindingImpl(view, component);
            case 228:
                // Case 228: sw720dp and plain return early, and sw720dp-port is the final accepted
                // tag, guarded by the negated test.
                if ("layout-sw720dp/fragment_trade_objects_0".equals(tag)) {
                    return new FragmentTradeObjectsBindingSw720dpImpl(view, component);
                }
                if ("layout/fragment_trade_objects_0".equals(tag)) {
                    return new FragmentTradeObjectsBindingImpl(view, component);
                }
                if (!"layout-sw720dp-port/fragment_trade_objects_0".equals(tag)) {
                    String message = "The tag for fragment_trade_objects is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentTradeObjectsBindingSw720dpPortImpl(view, component);
            case 229:
                if (!"layout/fragment_trade_objects_management_0".equals(tag)) {
                    String message = "The tag for fragment_trade_objects_management is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentTradeObjectsManagementBindingImpl(view, component);
            case 230:
                if (!"layout/fragment_unassigned_orders_0".equals(tag)) {
                    String message = "The tag for fragment_unassigned_orders is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentUnassignedOrdersBindingImpl(view, component);
            case 231:
                if (!"layout/fragment_user_profile_0".equals(tag)) {
                    String message = "The tag for fragment_user_profile is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                // Id 231, fragment_user_profile, is built with ProfileBinding, while id 185,
                // fragment_profile_user, uses FragmentProfileUserBindingImpl. The two layout names
                // use the same words in reverse order, so check which id a change is meant for.
                return new ProfileBinding(view, component);
            case 232:
                if ("layout/fragment_users_0".equals(tag)) {
                    return new FragmentUsersBindingImpl(view, component);
                }
                // Case 232 tests plain first, then sw720dp-land, and treats sw720dp as the final
                // tag, guarded by the negated test.
                if ("layout-sw720dp-land/fragment_users_0".equals(tag)) {
                    return new FragmentUsersBindingSw720dpLandImpl(view, component);
                }
                if (!"layout-sw720dp/fragment_users_0".equals(tag)) {
                    String message = "The tag for fragment_users is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentUsersBindingSw720dpImpl(view, component);
            case 233:
                if (!"layout/fragment_utm_0".equals(tag)) {
                    String message = "The tag for fragment_utm is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentUtmBindingImpl(view, component);
            case 234:
                if (!"layout/fragment_without_change_payment_retal_cash_0".equals(tag)) {
                    String message = "The tag for fragment_without_change_payment_retal_cash is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentWithoutChangePaymentRetalCashBindingImpl(view, component);
            case 235:
                if (!"layout/fragment_worklace_0".equals(tag)) {
                    String message = "The tag for fragment_worklace is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                // fragment_worklace at 235 is the last fragment id. The tag keeps the layout name
                // exactly as it stands.
                return new FragmentWorklaceBindingImpl(view, component);
            case 236:
                {
                    // Cases 236 and 237 build their bindings by hand. The tag is tested first, so
                    // a mismatched view is rejected before any view is mapped or any tag cleared.
                    if (!"layout/include_first_pin_input_0".equals(tag)) {
                        String message = "The tag for include_first_pin_input is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }
                    // Requests five slots and passes null as the id table, unlike the cases that
                    // pass a class's static table. The casts read slots 0 to 4.
                    Object[] bindings = MapperAccess.mapBindings(component, view, 5, null, null);
                    ConstraintLayout container = (ConstraintLayout) bindings[0];
                    // Slots 1 to 4 are the four ImageViews, read in slot order. Here local order
                    // and slot order agree, unlike several mapped cases further on.
                    ImageView firstImage = (ImageView) bindings[1];
                    ImageView secondImage = (ImageView) bindings[2];
                    ImageView thirdImage = (ImageView) bindings[3];
                    ImageView fourthImage = (ImageView) bindings[4];
                    // The constructor takes component, view, the container and then the four
                    // images, all in slot order.
                    IncludeFirstPinInputBindingImpl binding = new IncludeFirstPinInputBindingImpl(component, view, container, firstImage, secondImage, thirdImage, fourthImage);
                    // Five tags are cleared through the binding's fields, one for each mapped
                    // slot, before the root tag is set and the binding invalidated.
                    binding.rootLayout.setTag(null);
                    binding.firstImage.setTag(null);
                    binding.secondImage.setTag(null);
                    binding.thirdImage.setTag(null);
                    binding.fourthImage.setTag(null);
                    MapperAccess.setRootTag(binding, view);
                    // invalidateAll comes last, after every tag has been handled, and the method
                    // then returns the prepared binding.
                    binding.invalidateAll();
                    return binding;
                }
            case 237:
                {
                    if (!"layout/include_second_pin_input_0".equals(tag)) {
                        String message = "The tag for include_second_pin_input is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }
                    // Case 237 repeats case 236 step for step with
                    // IncludeSecondPinInputBindingImpl. Its fields are named imageOne to imageFour
                    // rather than firstImage to fourthImage, so the two blocks cannot be copied
                    // into each other unchanged.
                    Object[] bindings = MapperAccess.mapBindings(component, view, 5, null, null);
                    ConstraintLayout container = (ConstraintLayout) bindings[0];
                    ImageView firstImage = (ImageView) bindings[1];
                    ImageView secondImage = (ImageView) bindings[2];
                    ImageView thirdImage = (ImageView) bindings[3];
                    ImageView fourthImage = (ImageView) bindings[4];
                    IncludeSecondPinInputBindingImpl binding = new IncludeSecondPinInputBindingImpl(component, view, container, firstImage, secondImage, thirdImage, fourthImage);
                    binding.rootLayout.setTag(null);
                    binding.imageOne.setTag(null);
                    binding.imageTwo.setTag(null);
                    binding.imageThree.setTag(null);
                    binding.imageFour.setTag(null);
                    MapperAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
            case 238:
                if (!"layout/item_cz_check_0".equals(tag)) {
                    String message = "The tag for item_cz_check is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemCzCheckBindingImpl(view, component);
            case 239:
                if (!"layout/item_employee_0".equals(tag)) {
                    String message = "The tag for item_employee is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemEmployeeBindingImpl(view, component);
            case 240:
                if (!"layout/item_layout_add_box_item_0".equals(tag)) {
                    String message = "The tag for item_layout_add_box_item is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemLayoutAddBoxItemBindingImpl(view, component);
            case 241:
                if (!"layout/item_layout_additional_setting_0".equals(tag)) {
                    String message = "The tag for item_layout_additional_setting is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new AdditionalSettingItemBinding(view, component);
            case 242:
                if (!"layout/item_layout_analogue_0".equals(tag)) {
                    String message = "The tag for item_layout_analogue is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemLayoutAnalogueBindingImpl(view, component);
            case 243:
                if (!"layout/item_layout_bank_0".equals(tag)) {
                    String message = "The tag for item_layout_bank is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemLayoutBankBindingImpl(view, component);
            case 244:
                {
                    if (!"layout/item_layout_beer_opening_0".equals(tag)) {
                        String message = "The tag for item_layout_beer_opening is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }
                    Object viewsWithIds = ItemLayoutBeerOpeningBindingImpl.viewIdMap;
                    // Five slots with ItemLayoutBeerOpeningBindingImpl.viewIdMap as the id table.
                    // Slot 3 holds a SimpleDraweeView from com.facebook.drawee, and slot 4 a plain
                    // View.
                    Object[] bindings = MapperAccess.mapBindings(component, view, 5, null, ItemLayoutBeerOpeningBindingImpl.viewIdMap);
                    SimpleDraweeView image = (SimpleDraweeView) bindings[3];
                    ConstraintLayout container = (ConstraintLayout) bindings[0];
                    TextView firstText = (TextView) bindings[1];
                    TextView secondText = (TextView) bindings[2];
                    View extraView = (View) bindings[4];
                    // The constructor takes the image from slot 3 first, then the container from
                    // slot 0 and the texts from slots 1 and 2.
                    ItemLayoutBeerOpeningBindingImpl binding = new ItemLayoutBeerOpeningBindingImpl(component, view, image, container, firstText, secondText);
                    // Four tags are cleared, one per view the constructor received. The root tag
                    // and invalidateAll then follow, as in the other hand-built cases.
                    binding.photoView.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.titleView.setTag(null);
                    binding.subtitleView.setTag(null);
                    MapperAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
            case 245:
                if (!"layout/item_layout_box_0".equals(tag)) {
                    String message = "The tag for item_layout_box is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemLayoutBoxBindingImpl(view, component);
            case 246:
                if (!"layout/item_layout_box_item_0".equals(tag)) {
                    String message = "The tag for item_layout_box_item is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemLayoutBoxItemBindingImpl(view, component);
            case 247:
                if (!"layout/item_layout_box_order_0".equals(tag)) {
                    String message = "The tag for item_layout_box_order is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemLayoutBoxOrderBindingImpl(view, component);
            case 248:
                {
                    // The tag test comes before the mapping, so a view from another layout never
                    // has its tags cleared by this case.
                    if (!"layout/item_layout_client_loyalty_card_0".equals(tag)) {
                        String message = "The tag for item_layout_client_loyalty_card is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }
                    // The array has three slots: container at 0 and two texts at 1-2.
                    // ItemLayoutClientLoyaltyCardBindingImpl takes its arguments in a different order from the slots:
                    // view, texts, then container. The caller has to keep that order.
                    Object[] bindings = MapperAccess.mapBindings(component, view, 3, null, null);
                    ConstraintLayout container = (ConstraintLayout) bindings[0];
                    TextView firstText = (TextView) bindings[1];
                    TextView secondText = (TextView) bindings[2];
                    ItemLayoutClientLoyaltyCardBindingImpl binding = new ItemLayoutClientLoyaltyCardBindingImpl(view, firstText, secondText, container, component);
                    // Tags are cleared in the order titleText, subtitleText, root. Each
                    // setTag(null) affects only its own view, so the order among them does not
                    // change the result.
                    binding.titleText.setTag(null);
                    binding.subtitleText.setTag(null);
                    binding.root.setTag(null);
                    MapperAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
            case 249:
                if (!"layout/item_layout_composite_good_0".equals(tag)) {
                    String message = "The tag for item_layout_composite_good is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemLayoutCompositeGoodBindingImpl(view, component);
            case 250:
                {
                    if (!"layout/item_layout_displacement_0".equals(tag)) {
                        String message = "The tag for item_layout_displacement is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }
                    Object viewsWithIds = ItemLayoutDisplacementBindingImpl.viewIndexes;
                    // Six slots with ItemLayoutDisplacementBindingImpl.viewIndexes as the id
                    // table. The casts read 0 to 5, with the ImageView at slot 5.
                    Object[] bindings = MapperAccess.mapBindings(component, view, 6, null, ItemLayoutDisplacementBindingImpl.viewIndexes);
                    ImageView image = (ImageView) bindings[5];
                    ConstraintLayout container = (ConstraintLayout) bindings[0];
                    // The texts are read from slots 2, 4, 1 and 3 into firstText to fourthText,
                    // and the constructor receives them in that local order. Its third text
                    // argument is therefore slot 1, not slot 3.
                    TextView firstText = (TextView) bindings[2];
                    TextView secondText = (TextView) bindings[4];
                    TextView thirdText = (TextView) bindings[1];
                    TextView fourthText = (TextView) bindings[3];
                    ItemLayoutDisplacementBindingImpl binding = new ItemLayoutDisplacementBindingImpl(component, view, container, firstText, secondText, thirdText, fourthText);
                    binding.rootLayout.setTag(null);
                    binding.titleText.setTag(null);
                    binding.subtitleText.setTag(null);
                    binding.valueText.setTag(null);
                    binding.footerText.setTag(null);
                    MapperAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
            default:
                // Ids outside 201 to 250 get null.
                return null;
        }
    }


  // Creates the binding for the item layouts with internal ids 251 to 300 after checking the view's tag.
  public static ViewDataBinding getViewDataBinding(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Handles ids 251 to 300, group index 5. It mixes one-line constructors with hand-built cases
    // that map a view array, clear tags and invalidate before returning.
    switch (layoutIndex) {
      case 251:
        {
          if (!"layout/item_layout_displacement_item_0".equals(tag)) {
            String message = "The tag for item_layout_displacement_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DisplacementItemBinding.sViewsWithIds;
          // Eight slots with DisplacementItemBinding.sViewsWithIds: Buttons at 3 and 6, an
          // EditText at 5, a TextInputLayout at 4 and a RelativeLayout at 7.
          Object[] bindings = MapperAccess.mapBindings(component, view, 8, null, DisplacementItemBinding.sViewsWithIds);
          Button endButton = (Button) bindings[6];
          Button startButton = (Button) bindings[3];
          EditText inputEditText = (EditText) bindings[5];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          RelativeLayout buttonsLayout = (RelativeLayout) bindings[7];
          TextView titleText = (TextView) bindings[1];
          TextInputLayout inputLayout = (TextInputLayout) bindings[4];
          TextView subtitleText = (TextView) bindings[2];
          // The constructor receives the end button from slot 6 first and the start button from
          // slot 3 second. The edit text, root, title, input layout and subtitle follow.
          DisplacementItemBinding binding = new DisplacementItemBinding(component, view, endButton, startButton, inputEditText, rootLayout,
              titleText, inputLayout, subtitleText);
          // Seven tags are cleared through the binding's fields. Names such as plusButton,
          // minusButton and quantityEdit are the binding's own; they connect to slots only through
          // the constructor's order.
          binding.plusButton.setTag(null);
          binding.minusButton.setTag(null);
          binding.quantityEdit.setTag(null);
          binding.rootLayout.setTag(null);
          binding.quantityLabel.setTag(null);
          binding.quantityLayout.setTag(null);
          binding.titleText.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 252:
        if (!"layout/item_layout_edit_online_order_item_0".equals(tag)) {
          String message = "The tag for item_layout_edit_online_order_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // item_layout_edit_online_order_item is built with OrderItemBinding. A one-line
        // constructor is enough here, unlike case 251 just above.
        return new OrderItemBinding(view, component);
      case 253:
        if (!"layout/item_layout_edo_purchase_order_item_0".equals(tag)) {
          String message = "The tag for item_layout_edo_purchase_order_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutEdoPurchaseOrderItemBindingImpl(view, component);
      case 254:
        if (!"layout/item_layout_feature_0".equals(tag)) {
          String message = "The tag for item_layout_feature is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutFeatureBindingImpl(view, component);
      case 255:
        if (!"layout/item_layout_good_item_0".equals(tag)) {
          String message = "The tag for item_layout_good_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // item_layout_good_item at 255 pairs with GoodsItemBinding. The word order differs from
        // the layout name, as with several other non-Impl classes.
        return new GoodsItemBinding(view, component);
      case 256:
        {
          if (!"layout/item_layout_inventory_0".equals(tag)) {
            String message = "The tag for item_layout_inventory is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemLayoutInventoryBindingImpl.sViewsWithIds;
          // Six slots with ItemLayoutInventoryBindingImpl.sViewsWithIds: the icon at slot 5 and
          // the four texts at 1 to 4.
          Object[] bindings = MapperAccess.mapBindings(component, view, 6, null, ItemLayoutInventoryBindingImpl.sViewsWithIds);
          ImageView iconImage = (ImageView) bindings[5];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView subtitleText = (TextView) bindings[2];
          TextView summaryText = (TextView) bindings[4];
          TextView titleText = (TextView) bindings[1];
          TextView infoText = (TextView) bindings[3];
          // After the root from slot 0, the texts are passed as slots 2, 4, 1 and 3.
          ItemLayoutInventoryBindingImpl binding = new ItemLayoutInventoryBindingImpl(component, view, rootLayout, subtitleText, summaryText, titleText,
              infoText);
          binding.rootLayout.setTag(null);
          binding.dateText.setTag(null);
          binding.responsibleText.setTag(null);
          binding.numberText.setTag(null);
          binding.statusText.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 257:
        {
          if (!"layout/item_layout_inventory_item_0".equals(tag)) {
            String message = "The tag for item_layout_inventory_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemLayoutInventoryItemBindingImpl.sViewIdToValue;
          // Thirteen slots, the largest array after case 125's 27. The casts read every index from
          // 0 to 12.
          Object[] bindings = MapperAccess.mapBindings(component, view, 13, null, ItemLayoutInventoryItemBindingImpl.sViewIdToValue);
          ConstraintLayout footerLayout = (ConstraintLayout) bindings[10];
          TextView footerText = (TextView) bindings[11];
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
          TextView hintText = (TextView) bindings[9];
          Button endButton = (Button) bindings[8];
          Button startButton = (Button) bindings[5];
          EditText inputEditText = (EditText) bindings[7];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          RelativeLayout buttonsLayout = (RelativeLayout) bindings[12];
          TextView infoText = (TextView) bindings[4];
          TextView subtitleText = (TextView) bindings[3];
          TextView titleText = (TextView) bindings[1];
          TextInputLayout inputLayout = (TextInputLayout) bindings[6];
          // The constructor receives nine views: content layout (2), end button (8), start button
          // (5), edit text (7), root (0), info (4), subtitle (3), title (1) and input layout (6).
          ItemLayoutInventoryItemBindingImpl binding = new ItemLayoutInventoryItemBindingImpl(component, view, contentLayout, endButton, startButton, inputEditText, rootLayout,
              infoText, subtitleText, titleText, inputLayout);
          // A TextChangeListener built around this binding is attached before the tags are cleared
          // and before invalidateAll, so it is already set when invalidateAll marks the binding
          // dirty.
          binding.setTextListener(new TextChangeListener(binding));
          // Nine tags are cleared, one for each view passed to the constructor.
          binding.barcodeLayout.setTag(null);
          binding.incrementButton.setTag(null);
          binding.decrementButton.setTag(null);
          binding.quantityEdit.setTag(null);
          binding.amountLayout.setTag(null);
          binding.amountTitle.setTag(null);
          binding.barcodeTitle.setTag(null);
          binding.nameView.setTag(null);
          binding.quantityLayout.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 258:
        if (!"layout/item_layout_item_for_remove_0".equals(tag)) {
          String message = "The tag for item_layout_item_for_remove is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutItemForRemoveBindingImpl(view, component);
      case 259:
        {
          if (!"layout/item_layout_keg_opening_0".equals(tag)) {
            String message = "The tag for item_layout_keg_opening is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = KegOpeningItemBindingImpl.sViewsWithIds;
          // Seven slots with KegOpeningItemBindingImpl.sViewsWithIds: texts at 1 to 5, the root at
          // 0 and a plain View at 6.
          Object[] bindings = MapperAccess.mapBindings(component, view, 7, null, KegOpeningItemBindingImpl.sViewsWithIds);
          TextView infoText = (TextView) bindings[4];
          TextView extraText = (TextView) bindings[5];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView detailText = (TextView) bindings[3];
          TextView titleText = (TextView) bindings[1];
          View divider = (View) bindings[6];
          TextView subtitleText = (TextView) bindings[2];
          // The constructor takes the text from slot 4 first, then the root, then slots 3, 1 and
          // 2.
          KegOpeningItemBindingImpl binding = new KegOpeningItemBindingImpl(component, view, infoText, rootLayout, detailText, titleText,
              subtitleText);
          binding.labelText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.valueText.setTag(null);
          binding.amountText.setTag(null);
          binding.dateText.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 260:
        if (!"layout/item_layout_kkm_0".equals(tag)) {
          String message = "The tag for item_layout_kkm is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutKkmBindingImpl(view, component);
      case 261:
        if (!"layout/item_layout_kkt_operation_0".equals(tag)) {
          String message = "The tag for item_layout_kkt_operation is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutKktOperationBindingImpl(view, component);
      case 262:
        if (!"layout/item_layout_kkt_operation_history_0".equals(tag)) {
          String message = "The tag for item_layout_kkt_operation_history is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutKktOperationHistoryBindingImpl(view, component);
      case 263:
        {
          if (!"layout/item_layout_loyalty_client_0".equals(tag)) {
            String message = "The tag for item_layout_loyalty_client is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // Three slots and no id table, the same shape as case 248.
          Object[] bindings = MapperAccess.mapBindings(component, view, 3, null, null);
          TextView titleText = (TextView) bindings[1];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView subtitleText = (TextView) bindings[2];
          // The arguments come as view, title, subtitle, root, component: view first and component
          // last, unlike the component-first hand-built cases.
          ItemLayoutLoyaltyClientBindingImpl binding = new ItemLayoutLoyaltyClientBindingImpl(view, titleText, subtitleText, rootLayout, component);
          binding.labelText.setTag(null);
          binding.valueText.setTag(null);
          binding.containerLayout.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 264:
        if (!"layout/item_layout_loyalty_item_0".equals(tag)) {
          String message = "The tag for item_layout_loyalty_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new LoyaltyItemBinding(view, component);
      case 265:
        if (!"layout/item_layout_mark_code_item_0".equals(tag)) {
          String message = "The tag for item_layout_mark_code_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutMarkCodeItemBindingImpl(view, component);
      case 266:
        if (!"layout/item_layout_mark_code_scan_item_0".equals(tag)) {
          String message = "The tag for item_layout_mark_code_scan_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutMarkCodeScanItemBindingImpl(view, component);
      case 267:
        if (!"layout/item_layout_modifier_0".equals(tag)) {
          String message = "The tag for item_layout_modifier is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutModifierBindingImpl(view, component);
      case 268:
        {
          if (!"layout/item_layout_new_upd_0".equals(tag)) {
            String message = "The tag for item_layout_new_upd is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemLayoutNewUpdBindingImpl.viewIds;
          // Four slots with ItemLayoutNewUpdBindingImpl.viewIds: the root, two texts and a plain
          // View at 3.
          Object[] bindings = MapperAccess.mapBindings(component, view, 4, null, ItemLayoutNewUpdBindingImpl.viewIds);
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView titleText = (TextView) bindings[1];
          TextView subtitleText = (TextView) bindings[2];
          View divider = (View) bindings[3];
          ItemLayoutNewUpdBindingImpl binding = new ItemLayoutNewUpdBindingImpl(component, view, rootLayout, titleText, subtitleText);
          binding.root.setTag(null);
          binding.totalText.setTag(null);
          binding.labelText.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 269:
        {
          if (!"layout/item_layout_new_upd_item_changed_0".equals(tag)) {
            String message = "The tag for item_layout_new_upd_item_changed is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemLayoutNewUpdItemChangedBindingImpl.viewIdMap;
          // Cases 269, 270 and 271 share one shape: six slots, a TextInputEditText at 3 and a
          // TextInputLayout at 2, each with its own class's id table. Only the class and its field
          // names differ.
          Object[] bindings = MapperAccess.mapBindings(component, view, 6, null, ItemLayoutNewUpdItemChangedBindingImpl.viewIdMap);
          ImageView iconImage = (ImageView) bindings[4];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextInputEditText inputEditText = (TextInputEditText) bindings[3];
          TextInputLayout inputLayout = (TextInputLayout) bindings[2];
          TextView titleText = (TextView) bindings[1];
          View divider = (View) bindings[5];
          // The constructor receives the root, the edit text (3), the input layout (2) and the
          // title (1), in that order.
          ItemLayoutNewUpdItemChangedBindingImpl binding = new ItemLayoutNewUpdItemChangedBindingImpl(component, view, rootLayout, inputEditText, inputLayout, titleText);
          binding.container.setTag(null);
          binding.inputEdit.setTag(null);
          binding.inputLayout.setTag(null);
          binding.errorText.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 270:
        {
          if (!"layout/item_layout_new_upd_item_selected_0".equals(tag)) {
            String message = "The tag for item_layout_new_upd_item_selected is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemLayoutNewUpdItemSelectedBindingImpl.VIEW_IDS;
          // This id table is named VIEW_IDS, the same name case 271 uses. Each case still passes
          // its own class's static field, so the two tables are separate.
          Object[] bindings = MapperAccess.mapBindings(component, view, 6, null, ItemLayoutNewUpdItemSelectedBindingImpl.VIEW_IDS);
          ImageView iconImage = (ImageView) bindings[4];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextInputEditText inputEditText = (TextInputEditText) bindings[3];
          TextInputLayout inputLayout = (TextInputLayout) bindings[2];
          TextView titleText = (TextView) bindings[1];
          View divider = (View) bindings[5];
          ItemLayoutNewUpdItemSelectedBindingImpl binding = new ItemLayoutNewUpdItemSelectedBindingImpl(component, view, rootLayout, inputEditText, inputLayout, titleText);
          binding.rootLayout.setTag(null);
          binding.textInput.setTag(null);
          binding.inputLayout.setTag(null);
          binding.hintView.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 271:
        {
          if (!"layout/item_layout_new_upd_item_unselected_0".equals(tag)) {
            String message = "The tag for item_layout_new_upd_item_unselected is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemLayoutNewUpdItemUnselectedBindingImpl.VIEW_IDS;
          Object[] bindings = MapperAccess.mapBindings(component, view, 6, null, ItemLayoutNewUpdItemUnselectedBindingImpl.VIEW_IDS);
          ImageView iconImage = (ImageView) bindings[4];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextInputEditText inputEditText = (TextInputEditText) bindings[3];
          TextInputLayout inputLayout = (TextInputLayout) bindings[2];
          TextView titleText = (TextView) bindings[1];
          View divider = (View) bindings[5];
          // The fields cleared here are container, inputField, inputLayout and hintView. They
          // differ from case 270's names even though the slot layout is the same.
          ItemLayoutNewUpdItemUnselectedBindingImpl binding = new ItemLayoutNewUpdItemUnselectedBindingImpl(component, view, rootLayout, inputEditText, inputLayout, titleText);
          binding.container.setTag(null);
          binding.inputField.setTag(null);
          binding.inputLayout.setTag(null);
          binding.hintView.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 272:
        if (!"layout/item_layout_nomenclature_action_group_item_0".equals(tag)) {
          String message = "The tag for item_layout_nomenclature_action_group_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // item_layout_nomenclature_action_group_item is bound with NomenclatureItemBinding. Its
        // neighbours use Impl classes named after their layouts.
        return new NomenclatureItemBinding(view, component);
      case 273:
        if (!"layout/item_layout_nomenclature_dialog_item_0".equals(tag)) {
          String message = "The tag for item_layout_nomenclature_dialog_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutNomenclatureDialogItemBindingImpl(view, component);
      case 274:
        if (!"layout/item_layout_nomenclature_exit_item_0".equals(tag)) {
          String message = "The tag for item_layout_nomenclature_exit_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutNomenclatureExitItemBindingImpl(view, component);
      case 275:
        if (!"layout/item_layout_nomenclature_group_item_0".equals(tag)) {
          String message = "The tag for item_layout_nomenclature_group_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutNomenclatureGroupItemBindingImpl(view, component);
      case 276:
        if (!"layout/item_layout_nomenclature_item_0".equals(tag)) {
          String message = "The tag for item_layout_nomenclature_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutNomenclatureItemBindingImpl(view, component);
      case 277:
        if (!"layout/item_layout_notification_0".equals(tag)) {
          String message = "The tag for item_layout_notification is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutNotificationBindingImpl(view, component);
      case 278:
        if (!"layout/item_layout_online_order_0".equals(tag)) {
          String message = "The tag for item_layout_online_order is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutOnlineOrderBindingImpl(view, component);
      case 279:
        if (!"layout/item_layout_online_order_item_0".equals(tag)) {
          String message = "The tag for item_layout_online_order_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutOnlineOrderItemBindingImpl(view, component);
      case 280:
        if (!"layout/item_layout_online_order_payment_item_0".equals(tag)) {
          String message = "The tag for item_layout_online_order_payment_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // item_layout_online_order_payment_item is bound with OnlineOrderPaymentBinding, and the
        // next case binds item_layout_online_order_retail with OnlineOrderItemBinding. The class
        // names do not follow the layout names.
        return new OnlineOrderPaymentBinding(view, component);
      case 281:
        if (!"layout/item_layout_online_order_retail_0".equals(tag)) {
          String message = "The tag for item_layout_online_order_retail is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new OnlineOrderItemBinding(view, component);
      case 282:
        if (!"layout/item_layout_online_order_with_barcode_item_0".equals(tag)) {
          String message = "The tag for item_layout_online_order_with_barcode_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutOnlineOrderWithBarcodeItemBindingImpl(view, component);
      case 283:
        if (!"layout/item_layout_order_box_0".equals(tag)) {
          String message = "The tag for item_layout_order_box is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // item_layout_order_box pairs with BoxOrderItemBinding, while item_layout_box_order at 247
        // uses ItemLayoutBoxOrderBindingImpl. The two layout names use the same words in swapped
        // order.
        return new BoxOrderItemBinding(view, component);
      case 284:
        if (!"layout/item_layout_order_payment_return_item_0".equals(tag)) {
          String message = "The tag for item_layout_order_payment_return_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutOrderPaymentReturnItemBindingImpl(view, component);
      case 285:
        if (!"layout/item_layout_org_0".equals(tag)) {
          String message = "The tag for item_layout_org is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutOrgBindingImpl(view, component);
      case 286:
        if (!"layout/item_layout_organization_0".equals(tag)) {
          String message = "The tag for item_layout_organization is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // item_layout_org at 285 and item_layout_organization at 286 use different classes,
        // ItemLayoutOrgBindingImpl and OrganizationBinding.
        return new OrganizationBinding(view, component);
      case 287:
        if (!"layout/item_layout_param_boolean_0".equals(tag)) {
          String message = "The tag for item_layout_param_boolean is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutParamBooleanBindingImpl(view, component);
      case 288:
        {
          if (!"layout/item_layout_param_button_0".equals(tag)) {
            String message = "The tag for item_layout_param_button is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // A single slot is mapped and indexed at once. Slot 0 here is the Button itself rather
          // than a ConstraintLayout, because only one view is mapped.
          Button button = (Button) MapperAccess.mapBindings(component, view, 1, null, null)[0];
          ItemLayoutParamButtonBindingImpl binding = new ItemLayoutParamButtonBindingImpl(component, view, button);
          binding.actionButton.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 289:
        {
          if (!"layout/item_layout_param_header_0".equals(tag)) {
            String message = "The tag for item_layout_param_header is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // As in case 288, one slot is read straight from the returned array; this time it is a
          // TextView.
          TextView headerText = (TextView) MapperAccess.mapBindings(component, view, 1, null, null)[0];
          ItemLayoutParamHeaderBindingImpl binding = new ItemLayoutParamHeaderBindingImpl(component, view, headerText);
          binding.titleText.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 290:
        if (!"layout/item_layout_param_integer_0".equals(tag)) {
          String message = "The tag for item_layout_param_integer is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutParamIntegerBindingImpl(view, component);
      case 291:
        if (!"layout/item_layout_param_menu_0".equals(tag)) {
          String message = "The tag for item_layout_param_menu is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutParamMenuBindingImpl(view, component);
      case 292:
        if (!"layout/item_layout_param_password_0".equals(tag)) {
          String message = "The tag for item_layout_param_password is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutParamPasswordBindingImpl(view, component);
      case 293:
        if (!"layout/item_layout_param_password_scan_0".equals(tag)) {
          String message = "The tag for item_layout_param_password_scan is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutParamPasswordScanBindingImpl(view, component);
      case 294:
        if (!"layout/item_layout_param_string_0".equals(tag)) {
          String message = "The tag for item_layout_param_string is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutParamStringBindingImpl(view, component);
      case 295:
        {
          if (!"layout/item_layout_payment_method_0".equals(tag)) {
            String message = "The tag for item_layout_payment_method is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // The same one-slot shape as case 289. The binding's field for the view is named text.
          TextView titleText = (TextView) MapperAccess.mapBindings(component, view, 1, null, null)[0];
          ItemLayoutPaymentMethodBindingImpl binding = new ItemLayoutPaymentMethodBindingImpl(component, view, titleText);
          binding.text.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 296:
        if (!"layout/item_layout_printer_0".equals(tag)) {
          String message = "The tag for item_layout_printer is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new PrinterItemBinding(view, component);
      case 297:
        if (!"layout/item_layout_progress_online_order_0".equals(tag)) {
          String message = "The tag for item_layout_progress_online_order is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemLayoutProgressOnlineOrderBindingImpl(view, component);
      case 298:
        {
          if (!"layout/item_layout_purchase_invoice_0".equals(tag)) {
            String message = "The tag for item_layout_purchase_invoice is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = PurchaseInvoiceItemBinding.sViewsWithIds;
          // Seven slots with PurchaseInvoiceItemBinding.sViewsWithIds: the ImageView at 5 and a
          // plain View at 6.
          Object[] bindings = MapperAccess.mapBindings(component, view, 7, null, PurchaseInvoiceItemBinding.sViewsWithIds);
          ImageView iconImage = (ImageView) bindings[5];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView subtitleText = (TextView) bindings[2];
          TextView summaryText = (TextView) bindings[4];
          TextView titleText = (TextView) bindings[1];
          TextView infoText = (TextView) bindings[3];
          View divider = (View) bindings[6];
          // The constructor receives the root, then the texts from slots 2, 4, 1 and 3.
          PurchaseInvoiceItemBinding binding = new PurchaseInvoiceItemBinding(component, view, rootLayout, subtitleText, summaryText,
              titleText, infoText);
          binding.rootLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.valueText.setTag(null);
          binding.statusText.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 299:
        {
          if (!"layout/item_layout_purchase_invoice_item_0".equals(tag)) {
            String message = "The tag for item_layout_purchase_invoice_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemLayoutPurchaseInvoiceItemBindingImpl.viewIds;
          // Eight slots with ItemLayoutPurchaseInvoiceItemBindingImpl.viewIds: Buttons at 2 and 5,
          // the EditText at 4 and the TextInputLayout at 3.
          Object[] bindings = MapperAccess.mapBindings(component, view, 8, null, ItemLayoutPurchaseInvoiceItemBindingImpl.viewIds);
          Button endButton = (Button) bindings[5];
          Button startButton = (Button) bindings[2];
          EditText inputEditText = (EditText) bindings[4];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          RelativeLayout buttonsLayout = (RelativeLayout) bindings[6];
          TextView titleText = (TextView) bindings[1];
          TextInputLayout inputLayout = (TextInputLayout) bindings[3];
          View divider = (View) bindings[7];
          // Arguments: end button (5), start button (2), edit text (4), root (0), title (1), input
          // layout (3).
          ItemLayoutPurchaseInvoiceItemBindingImpl binding = new ItemLayoutPurchaseInvoiceItemBindingImpl(component, view, endButton, startButton, inputEditText, rootLayout, titleText,
              inputLayout);
          binding.confirmButton.setTag(null);
          binding.cancelButton.setTag(null);
          binding.inputView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.hintView.setTag(null);
          binding.inputLayout.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 300:
        {
          if (!"layout/item_layout_purchase_invoice_item_selected_0".equals(tag)) {
            String message = "The tag for item_layout_purchase_invoice_item_selected is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemLayoutPurchaseInvoiceItemSelectedBindingImpl.sViewsWithIds;
          // Five slots with this class's sViewsWithIds: the icon at 3 and a plain View at 4.
          Object[] bindings = MapperAccess.mapBindings(component, view, 5, null, ItemLayoutPurchaseInvoiceItemSelectedBindingImpl.sViewsWithIds);
          ImageView iconImage = (ImageView) bindings[3];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView titleText = (TextView) bindings[1];
          TextView subtitleText = (TextView) bindings[2];
          View divider = (View) bindings[4];
          ItemLayoutPurchaseInvoiceItemSelectedBindingImpl binding = new ItemLayoutPurchaseInvoiceItemSelectedBindingImpl(component, view, rootLayout, titleText, subtitleText);
          binding.container.setTag(null);
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          MapperAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      default:
        // Ids outside 251 to 300 get null.
        return null;
    }
  }


  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. Fresh instances are created on every
    // call; nothing is cached here.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.taltavia.mpi.client.lib.android.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // SparseArray.get returns null for a missing key, so an id below 0 or above 629 yields null
    // rather than throwing. Worked example: id 578 returns 'title' from the static block, and id
    // 305 returns 'name' from populate().
    return BindingPropertyNames.propertyNames.get(id);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an R.layout id from another
    // module yields 0, fails the test below, and reaches the final return null without the view
    // being read. Internal ids start at 1, so 0 never stands for a real layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down to whichever helper handles the id, and that helper
      // compares it with its accepted strings.
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout this mapper owns but whose root carries no tag is an error, not a null result.
        // Only an unknown layout returns null quietly.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50; the seventh group (301-350) is handled here.
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          // Worked example: internal id 57 gives (57 - 1) / 50 = 1, so getLayoutBinding handles
          // it. Id 50 gives 49 / 50 = 0 and stays in createBindingForLayout. Integer division puts
          // each boundary just after a multiple of 50.
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        case 1:
          return getLayoutBinding(component, view, localizedLayoutId, tag);
        case 2:
          return createBinding(component, view, localizedLayoutId, tag);
        case 3:
          return createViewBinding(component, view, localizedLayoutId, tag);
        case 4:
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        case 5:
          return getViewDataBinding(component, view, localizedLayoutId, tag);
        case 6:
          // Group 6 covers ids 301 to 350, but only 301 to 343 exist. An id from 344 to 350 would
          // hit the inner default and return null.
          switch(localizedLayoutId) {
            case 301: {
              if("layout/item_layout_purchase_order_0".equals(tag)) {
                // Case 301 passes ItemLayoutPurchaseOrderBindingImpl.viewIds straight to
                // mapBindings and requests six slots. It checks the tag positively and throws
                // after the block, like the first helpers.
                Object[] bindings = MapperAccess.mapBindings(component, view, 6, null, ItemLayoutPurchaseOrderBindingImpl.viewIds);
                ImageView iconImage = (ImageView) bindings[5];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                // The title and subtitle are read from slots 2 and 1 and passed in that order, so
                // the constructor's first text comes from slot 2.
                TextView titleText = (TextView) bindings[2];
                TextView subtitleText = (TextView) bindings[1];
                TextView amountText = (TextView) bindings[4];
                TextView dateText = (TextView) bindings[3];
                ItemLayoutPurchaseOrderBindingImpl purchaseOrder = new ItemLayoutPurchaseOrderBindingImpl(component, view, container, titleText, subtitleText, amountText, dateText);
                // The binding's fields are named rootLayout, titleText, subtitleText, valueText
                // and footerText; five tags are cleared, one for each view passed in.
                purchaseOrder.rootLayout.setTag(null);
                purchaseOrder.titleText.setTag(null);
                purchaseOrder.subtitleText.setTag(null);
                purchaseOrder.valueText.setTag(null);
                purchaseOrder.footerText.setTag(null);
                MapperAccess.setRootTag(purchaseOrder, view);
                purchaseOrder.invalidateAll();
                return purchaseOrder;
              }
              throw new IllegalArgumentException("The tag for item_layout_purchase_order is invalid. Received: " + tag);
            }
            case 302: {
              if("layout/item_layout_purchase_order_item_0".equals(tag)) {
                // Eight slots with ItemLayoutPurchaseOrderItemBindingImpl.sViewsWithIds, with the
                // same slot types as case 320: Buttons at 3 and 6, the EditText at 5 and the
                // TextInputLayout at 4.
                Object[] bindings = MapperAccess.mapBindings(component, view, 8, null, ItemLayoutPurchaseOrderItemBindingImpl.sViewsWithIds);
                Button plusButton = (Button) bindings[6];
                Button minusButton = (Button) bindings[3];
                EditText quantityInput = (EditText) bindings[5];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                RelativeLayout quantityPanel = (RelativeLayout) bindings[7];
                TextView nameText = (TextView) bindings[1];
                TextInputLayout quantityLayout = (TextInputLayout) bindings[4];
                TextView priceText = (TextView) bindings[2];
                // Arguments: plus button (6), minus button (3), input (5), container (0), name
                // (1), input layout (4), price (2).
                ItemLayoutPurchaseOrderItemBindingImpl orderItem = new ItemLayoutPurchaseOrderItemBindingImpl(component, view, plusButton, minusButton, quantityInput, container, nameText, quantityLayout, priceText);
                // Seven tags are cleared through fields named cancelButton, saveButton and so on.
                // These names belong to the binding and connect to the locals above only through
                // the constructor's parameters.
                orderItem.cancelButton.setTag(null);
                orderItem.saveButton.setTag(null);
                orderItem.inputField.setTag(null);
                orderItem.rootLayout.setTag(null);
                orderItem.hintText.setTag(null);
                orderItem.inputLayout.setTag(null);
                orderItem.errorText.setTag(null);
                MapperAccess.setRootTag(orderItem, view);
                orderItem.invalidateAll();
                return orderItem;
              }
              throw new IllegalArgumentException("The tag for item_layout_purchase_order_item is invalid. Received: " + tag);
            }
            case 303: {
              if("layout/item_layout_receipt_history_item_0".equals(tag)) {
                // Ids 303 to 309 are one-line constructions; only the tag test stands between the
                // id and the class.
                return new ReceiptHistoryItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_receipt_history_item is invalid. Received: " + tag);
            }
            case 304: {
              if("layout/item_layout_receipt_item_0".equals(tag)) {
                return new ItemLayoutReceiptItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_receipt_item is invalid. Received: " + tag);
            }
            case 305: {
              if("layout/item_layout_receipt_item_item_0".equals(tag)) {
                return new ItemLayoutReceiptItemItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_receipt_item_item is invalid. Received: " + tag);
            }
            case 306: {
              if("layout/item_layout_receipt_modifier_0".equals(tag)) {
                return new ItemLayoutReceiptModifierBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_receipt_modifier is invalid. Received: " + tag);
            }
            case 307: {
              if("layout/item_layout_receipt_modifier_edit_0".equals(tag)) {
                return new ItemLayoutReceiptModifierEditBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_receipt_modifier_edit is invalid. Received: " + tag);
            }
            case 308: {
              if("layout/item_layout_receipt_payment_item_0".equals(tag)) {
                return new ItemLayoutReceiptPaymentItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_receipt_payment_item is invalid. Received: " + tag);
            }
            case 309: {
              if("layout/item_layout_related_good_0".equals(tag)) {
                return new ItemLayoutRelatedGoodBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_related_good is invalid. Received: " + tag);
            }
            case 310: {
              if("layout/item_layout_remainder_category_item_0".equals(tag)) {
                // Four slots and no id table: the amount at 3, the name at 1, the container at 0
                // and the quantity at 2.
                Object[] bindings = MapperAccess.mapBindings(component, view, 4, null, null);
                TextView amountText = (TextView) bindings[3];
                TextView nameText = (TextView) bindings[1];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                TextView quantityText = (TextView) bindings[2];
                // Arguments: amount (3), name (1), container (0), quantity (2). This is neither
                // slot order nor alphabetical order, so add parameters by position.
                ItemLayoutRemainderCategoryItemBindingImpl categoryItem = new ItemLayoutRemainderCategoryItemBindingImpl(component, view, amountText, nameText, container, quantityText);
                categoryItem.titleText.setTag(null);
                categoryItem.subtitleText.setTag(null);
                categoryItem.contentLayout.setTag(null);
                categoryItem.footerText.setTag(null);
                MapperAccess.setRootTag(categoryItem, view);
                categoryItem.invalidateAll();
                return categoryItem;
              }
              throw new IllegalArgumentException("The tag for item_layout_remainder_category_item is invalid. Received: " + tag);
            }
            case 311: {
              if("layout/item_layout_remainder_contractor_item_0".equals(tag)) {
                // Case 311 mirrors case 310 slot for slot with
                // ItemLayoutRemainderContractorItemBindingImpl. Its cleared fields are named
                // firstText, secondText, container and footerText.
                Object[] bindings = MapperAccess.mapBindings(component, view, 4, null, null);
                TextView amountText = (TextView) bindings[3];
                TextView nameText = (TextView) bindings[1];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                TextView quantityText = (TextView) bindings[2];
                ItemLayoutRemainderContractorItemBindingImpl contractorItem = new ItemLayoutRemainderContractorItemBindingImpl(component, view, amountText, nameText, container, quantityText);
                contractorItem.firstText.setTag(null);
                contractorItem.secondText.setTag(null);
                contractorItem.container.setTag(null);
                contractorItem.footerText.setTag(null);
                MapperAccess.setRootTag(contractorItem, view);
                contractorItem.invalidateAll();
                return contractorItem;
              }
              throw new IllegalArgumentException("The tag for item_layout_remainder_contractor_item is invalid. Received: " + tag);
            }
            case 312: {
              if("layout/item_layout_remove_mark_code_0".equals(tag)) {
                return new MarkCodeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_remove_mark_code is invalid. Received: " + tag);
            }
            case 313: {
              if("layout/item_layout_route_sheet_0".equals(tag)) {
                return new ItemLayoutRouteSheetBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_route_sheet is invalid. Received: " + tag);
            }
            case 314: {
              if("layout/item_layout_route_sheet_order_0".equals(tag)) {
                return new ItemLayoutRouteSheetOrderBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_route_sheet_order is invalid. Received: " + tag);
            }
            case 315: {
              if("layout/item_layout_sales_item_0".equals(tag)) {
                // Five slots and no id table: name 1, quantity 2, price 3, sum 4.
                Object[] bindings = MapperAccess.mapBindings(component, view, 5, null, null);
                TextView nameText = (TextView) bindings[1];
                TextView sumText = (TextView) bindings[4];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                TextView priceText = (TextView) bindings[3];
                TextView quantityText = (TextView) bindings[2];
                // Arguments: name (1), sum (4), container (0), price (3), quantity (2).
                ItemLayoutSalesItemBindingImpl salesItem = new ItemLayoutSalesItemBindingImpl(component, view, nameText, sumText, container, priceText, quantityText);
                salesItem.nameText.setTag(null);
                salesItem.codeText.setTag(null);
                salesItem.rootLayout.setTag(null);
                salesItem.priceText.setTag(null);
                salesItem.totalText.setTag(null);
                MapperAccess.setRootTag(salesItem, view);
                salesItem.invalidateAll();
                return salesItem;
              }
              throw new IllegalArgumentException("The tag for item_layout_sales_item is invalid. Received: " + tag);
            }
            case 316: {
              if("layout/item_layout_scanner_connection_0".equals(tag)) {
                return new ScannerItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_scanner_connection is invalid. Received: " + tag);
            }
            case 317: {
              if("layout/item_layout_setting_0".equals(tag)) {
                return new SettingItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_setting is invalid. Received: " + tag);
            }
            case 318: {
              if("layout/item_layout_substatus_dialog_item_0".equals(tag)) {
                return new ItemLayoutSubstatusDialogItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_substatus_dialog_item is invalid. Received: " + tag);
            }
            case 319: {
              if("layout/item_layout_supply_0".equals(tag)) {
                // Six slots with ItemLayoutSupplyBindingImpl.viewIdIndexes; the icon is at slot 5.
                Object[] bindings = MapperAccess.mapBindings(component, view, 6, null, ItemLayoutSupplyBindingImpl.viewIdIndexes);
                ImageView iconImage = (ImageView) bindings[5];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                TextView dateText = (TextView) bindings[2];
                TextView statusText = (TextView) bindings[4];
                TextView numberText = (TextView) bindings[1];
                TextView sumText = (TextView) bindings[3];
                // Arguments: container (0), date (2), status (4), number (1), sum (3).
                ItemLayoutSupplyBindingImpl supply = new ItemLayoutSupplyBindingImpl(component, view, container, dateText, statusText, numberText, sumText);
                supply.coordinatorLayout.setTag(null);
                supply.dateView.setTag(null);
                supply.responsiblePersonView.setTag(null);
                supply.documentNumberView.setTag(null);
                supply.statusView.setTag(null);
                MapperAccess.setRootTag(supply, view);
                supply.invalidateAll();
                return supply;
              }
              throw new IllegalArgumentException("The tag for item_layout_supply is invalid. Received: " + tag);
            }
            case 320: {
              if("layout/item_layout_supply_box_item_0".equals(tag)) {
                // Eight slots with ItemLayoutSupplyBoxItemBindingImpl.sViewIds, the same slot
                // types as case 302.
                Object[] bindings = MapperAccess.mapBindings(component, view, 8, null, ItemLayoutSupplyBoxItemBindingImpl.sViewIds);
                Button plusButton = (Button) bindings[6];
                Button minusButton = (Button) bindings[3];
                EditText quantityInput = (EditText) bindings[5];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                RelativeLayout quantityPanel = (RelativeLayout) bindings[7];
                TextView nameText = (TextView) bindings[1];
                TextInputLayout quantityLayout = (TextInputLayout) bindings[4];
                TextView priceText = (TextView) bindings[2];
                ItemLayoutSupplyBoxItemBindingImpl boxItem = new ItemLayoutSupplyBoxItemBindingImpl(component, view, plusButton, minusButton, quantityInput, container, nameText, quantityLayout, priceText);
                boxItem.cancelButton.setTag(null);
                boxItem.confirmButton.setTag(null);
                boxItem.inputField.setTag(null);
                boxItem.container.setTag(null);
                boxItem.titleView.setTag(null);
                boxItem.inputLayout.setTag(null);
                boxItem.errorView.setTag(null);
                MapperAccess.setRootTag(boxItem, view);
                boxItem.invalidateAll();
                return boxItem;
              }
              throw new IllegalArgumentException("The tag for item_layout_supply_box_item is invalid. Received: " + tag);
            }
            case 321: {
              if("layout/item_layout_supply_boxes_item_0".equals(tag)) {
                // Nine slots, 0 to 8, with ItemLayoutSupplyBoxesItemBindingImpl.sViewsWithIds.
                Object[] bindings = MapperAccess.mapBindings(component, view, 9, null, ItemLayoutSupplyBoxesItemBindingImpl.sViewsWithIds);
                ConstraintLayout headerLayout = (ConstraintLayout) bindings[7];
                View divider = (View) bindings[6];
                ConstraintLayout detailsLayout = (ConstraintLayout) bindings[5];
                ImageView expandIcon = (ImageView) bindings[1];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                TextView captionText = (TextView) bindings[8];
                ImageView actionIcon = (ImageView) bindings[4];
                TextView nameText = (TextView) bindings[2];
                TextView descriptionText = (TextView) bindings[3];
                // The constructor receives six views: details layout (5), expand icon (1),
                // container (0), action icon (4), name (2) and description (3).
                ItemLayoutSupplyBoxesItemBindingImpl boxesItem = new ItemLayoutSupplyBoxesItemBindingImpl(component, view, detailsLayout, expandIcon, container, actionIcon, nameText, descriptionText);
                // Two listeners, each built around this binding, are attached before the tags are
                // cleared and before invalidateAll. The name listener is set first, then the
                // description listener.
                boxesItem.setNameListener(new NameChangeListener(boxesItem));
                boxesItem.setDescriptionListener(new DescriptionChangeListener(boxesItem));
                // Six tags are cleared through fields named root, firstImage, secondContainer,
                // secondImage, firstText and secondText.
                boxesItem.root.setTag(null);
                boxesItem.firstImage.setTag(null);
                boxesItem.secondContainer.setTag(null);
                boxesItem.secondImage.setTag(null);
                boxesItem.firstText.setTag(null);
                boxesItem.secondText.setTag(null);
                MapperAccess.setRootTag(boxesItem, view);
                boxesItem.invalidateAll();
                return boxesItem;
              }
              throw new IllegalArgumentException("The tag for item_layout_supply_boxes_item is invalid. Received: " + tag);
            }
            case 322: {
              if("layout/item_layout_supply_item_0".equals(tag)) {
                return new ItemLayoutSupplyItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_supply_item is invalid. Received: " + tag);
            }
            case 323: {
              if("layout/item_layout_terminal_0".equals(tag)) {
                return new ItemLayoutTerminalBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_terminal is invalid. Received: " + tag);
            }
            case 324: {
              if("layout/item_layout_terminal_dialog_item_0".equals(tag)) {
                return new ItemLayoutTerminalDialogItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_terminal_dialog_item is invalid. Received: " + tag);
            }
            case 325: {
              if("layout/item_layout_to_0".equals(tag)) {
                return new ItemLayoutToBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_to is invalid. Received: " + tag);
            }
            case 326: {
              if("layout/item_layout_trade_object_0".equals(tag)) {
                return new ItemLayoutTradeObjectBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_trade_object is invalid. Received: " + tag);
            }
            case 327: {
              if("layout/item_layout_user_0".equals(tag)) {
                return new UserItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_user is invalid. Received: " + tag);
            }
            case 328: {
              if("layout/item_layout_weight_mark_code_item_0".equals(tag)) {
                return new ItemLayoutWeightMarkCodeItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_weight_mark_code_item is invalid. Received: " + tag);
            }
            case 329: {
              if("layout/item_layout_workplace_trade_object_0".equals(tag)) {
                return new ItemLayoutWorkplaceTradeObjectBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_workplace_trade_object is invalid. Received: " + tag);
            }
            case 330: {
              if("layout/item_oism_check_0".equals(tag)) {
                return new ItemOismCheckBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_oism_check is invalid. Received: " + tag);
            }
            case 331: {
              if("layout/item_oism_cz_check_0".equals(tag)) {
                return new ItemOismCzCheckBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_oism_cz_check is invalid. Received: " + tag);
            }
            case 332: {
              if("layout/item_receipt_item_0".equals(tag)) {
                return new ItemReceiptItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_receipt_item is invalid. Received: " + tag);
            }
            case 333: {
              if("layout/item_retail_cz_check_0".equals(tag)) {
                return new ItemRetailCzCheckBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_retail_cz_check is invalid. Received: " + tag);
            }
            case 334: {
              if("layout/item_retail_oism_check_0".equals(tag)) {
                return new ItemRetailOismCheckBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_retail_oism_check is invalid. Received: " + tag);
            }
            case 335: {
              if("layout/item_retail_oism_cz_check_0".equals(tag)) {
                return new ItemRetailOismCzCheckBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_retail_oism_cz_check is invalid. Received: " + tag);
            }
            case 336: {
              if("layout/item_retail_simplified_display_of_test_results_0".equals(tag)) {
                return new ItemRetailSimplifiedDisplayOfTestResultsBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_retail_simplified_display_of_test_results is invalid. Received: " + tag);
            }
            case 337: {
              if("layout/item_seles_good_0".equals(tag)) {
                return new ItemSelesGoodBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_seles_good is invalid. Received: " + tag);
            }
            case 338: {
              if("layout/item_simplified_display_of_test_results_0".equals(tag)) {
                return new ItemSimplifiedDisplayOfTestResultsBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_simplified_display_of_test_results is invalid. Received: " + tag);
            }
            case 339: {
              if("layout/item_tariff_row_0".equals(tag)) {
                return new TariffRowBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_tariff_row is invalid. Received: " + tag);
            }
            case 340: {
              if("layout/local_module_additional_block_layout_0".equals(tag)) {
                return new LocalModuleAdditionalBlockLayoutBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for local_module_additional_block_layout is invalid. Received: " + tag);
            }
            case 341: {
              if("layout/nav_header_main_0".equals(tag)) {
                // Four slots and no id table. Slot 1 is a SimpleDraweeView, and slots 2 and 3 are
                // TextViews.
                Object[] bindings = MapperAccess.mapBindings(component, view, 4, null, null);
                ConstraintLayout headerLayout = (ConstraintLayout) bindings[0];
                SimpleDraweeView avatarImage = (SimpleDraweeView) bindings[1];
                TextView emailText = (TextView) bindings[3];
                TextView nameText = (TextView) bindings[2];
                // Arguments: header (0), avatar (1), email text (3), name text (2).
                NavHeaderMainBindingImpl navHeader = new NavHeaderMainBindingImpl(component, view, headerLayout, avatarImage, emailText, nameText);
                // Four tags are cleared through the fields root, avatar, nameView and roleView,
                // then the root tag is set and the binding invalidated.
                navHeader.root.setTag(null);
                navHeader.avatar.setTag(null);
                navHeader.nameView.setTag(null);
                navHeader.roleView.setTag(null);
                MapperAccess.setRootTag(navHeader, view);
                navHeader.invalidateAll();
                return navHeader;
              }
              throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
            }
            case 342: {
              if("layout/organization_management_item_0".equals(tag)) {
                return new OrganizationManagementItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for organization_management_item is invalid. Received: " + tag);
            }
            case 343: {
              if("layout/scales_fragment_0".equals(tag)) {
                // Id 343 is the highest internal id, and its case closes the inline block.
                return new ScalesFragmentBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for scales_fragment is invalid. Received: " + tag);
            }
            default:
              break;
          }
          // Both breaks lead to the shared return null below: the inner one for an id from 301 to
          // 350 with no case, the outer default for a group index of 7 or more, that is, ids from
          // 351 up.
          break;
        default:
          break;
      }
    }
    // Reached for layouts layoutIds does not hold, and for owned ids beyond 343. No exception is
    // thrown on this path.
    return null;
  }



  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without a lookup. A lookup of null would miss anyway, because no null
    // key is stored, so both paths agree.
    if (tag == null) {
      return 0;
    }
    // Several tags map to one id: 'layout/fragment_login_0' and its three folder variants all
    // return R.layout.fragment_login. An unknown tag gets null from the map, which the ternary
    // turns into 0 before any unboxing, so no NullPointerException arises.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag read.
    if(views == null || views.length == 0)
        return null;
    // The check goes through layoutIds, as the single-view form does. A layout this mapper does
    // not own returns null without views[0] being read.
    if(layoutIds.get(layoutId) > 0) {
      // If the first view of an owned layout has no tag, the same RuntimeException as in the
      // single-view form is thrown; otherwise the method returns null.
      if(views[0].getTag() == null)
          throw new RuntimeException("view must have a tag");
      else
          return null;
    }
      return null;
  }

  /**
   * Holds every tag string the switches accept, each mapped to its R.layout id. The keys here and
   * the literals in the switches must list the same strings, or getLayoutId and getDataBinder will
   * disagree about the same view.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The capacity 379 equals the number of keys: 343 layouts plus 36 extra folder variants.
     * HashMap rounds its table up to 512 buckets, which its 0.75 load factor lets hold 384
     * entries, so filling the map causes no resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(379);

    static {
      // Every key is a 'layout' folder name, a slash, the layout name and '_0'. getLayoutId
      // compares the whole string, so a key with any other form is simply never found.
      sKeys.put("layout/dialog_add_supply_items_method_0", R.layout.dialog_add_supply_items_method);
      sKeys.put("layout/dialog_aging_warning_0", R.layout.dialog_aging_warning);
      sKeys.put("layout/dialog_blocked_organization_0", R.layout.dialog_blocked_organization);
      sKeys.put("layout/dialog_bluetooth_scanner_confirm_0", R.layout.dialog_bluetooth_scanner_confirm);
      sKeys.put("layout/dialog_cancelable_late_delivery_0", R.layout.dialog_cancelable_late_delivery);
      sKeys.put("layout/dialog_check_passport_0", R.layout.dialog_check_passport);
      sKeys.put("layout/dialog_choose_box_0", R.layout.dialog_choose_box);
      sKeys.put("layout/dialog_choose_order_payment_0", R.layout.dialog_choose_order_payment);
      sKeys.put("layout/dialog_choose_order_substatus_0", R.layout.dialog_choose_order_substatus);
      sKeys.put("layout/dialog_choose_terminal_0", R.layout.dialog_choose_terminal);
      sKeys.put("layout/dialog_close_shift_0", R.layout.dialog_close_shift);
      sKeys.put("layout/dialog_confirm_accept_boxes_0", R.layout.dialog_confirm_accept_boxes);
      sKeys.put("layout/dialog_confirm_back_boxes_0", R.layout.dialog_confirm_back_boxes);
      sKeys.put("layout/dialog_confirm_delete_boxes_0", R.layout.dialog_confirm_delete_boxes);
      sKeys.put("layout/dialog_confirm_nom_change_group_0", R.layout.dialog_confirm_nom_change_group);
      sKeys.put("layout/dialog_confirm_calretec_delete_0", R.layout.dialog_confirm_calretec_delete);
      sKeys.put("layout/dialog_confirm_refund_0", R.layout.dialog_confirm_refund);
      sKeys.put("layout/dialog_delete_nomenclature_0", R.layout.dialog_delete_nomenclature);
      sKeys.put("layout/dialog_delete_purchase_order_0", R.layout.dialog_delete_purchase_order);
      sKeys.put("layout/dialog_delete_user_0", R.layout.dialog_delete_user);
      sKeys.put("layout/dialog_delivery_return_0", R.layout.dialog_delivery_return);
      sKeys.put("layout/dialog_displacement_comment_0", R.layout.dialog_displacement_comment);
      sKeys.put("layout/dialog_displacement_document_creation_0", R.layout.dialog_displacement_document_creation);
      sKeys.put("layout/dialog_email_edit_0", R.layout.dialog_email_edit);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_expired_tariff_organization_0", R.layout.dialog_expired_tariff_organization);
      sKeys.put("layout/dialog_find_route_sheet_0", R.layout.dialog_find_route_sheet);
      sKeys.put("layout/dialog_fiscalize_receipt_0", R.layout.dialog_fiscalize_receipt);
      sKeys.put("layout/dialog_indicator_info_0", R.layout.dialog_indicator_info);
      sKeys.put("layout/dialog_interdiction_of_alc_com_0", R.layout.dialog_interdiction_of_alc_com);
      sKeys.put("layout/dialog_inventory_comment_0", R.layout.dialog_inventory_comment);
      sKeys.put("layout/dialog_inventory_creation_0", R.layout.dialog_inventory_creation);
      sKeys.put("layout/dialog_late_delivery_0", R.layout.dialog_late_delivery);
      sKeys.put("layout/dialog_loyalty_save_0", R.layout.dialog_loyalty_save);
      sKeys.put("layout/dialog_loyalty_update_0", R.layout.dialog_loyalty_update);
      sKeys.put("layout/dialog_mark_action_0", R.layout.dialog_mark_action);
      sKeys.put("layout/dialog_migrate_0", R.layout.dialog_migrate);
      sKeys.put("layout/dialog_calretec_list_0", R.layout.dialog_calretec_list);
      sKeys.put("layout/dialog_offline_cancellation_0", R.layout.dialog_offline_cancellation);
      sKeys.put("layout/dialog_offline_cancelled_order_error_0", R.layout.dialog_offline_cancelled_order_error);
      sKeys.put("layout/dialog_offline_refuse_0", R.layout.dialog_offline_refuse);
      sKeys.put("layout/dialog_offline_refused_order_error_0", R.layout.dialog_offline_refused_order_error);
      sKeys.put("layout/dialog_online_order_cancel_0", R.layout.dialog_online_order_cancel);
      sKeys.put("layout/dialog_online_order_cancel_delivery_0", R.layout.dialog_online_order_cancel_delivery);
      sKeys.put("layout/dialog_online_order_cancel_substatus_0", R.layout.dialog_online_order_cancel_substatus);
      sKeys.put("layout/dialog_online_order_confirm_0", R.layout.dialog_online_order_confirm);
      sKeys.put("layout/dialog_online_order_drop_loyalty_0", R.layout.dialog_online_order_drop_loyalty);
      sKeys.put("layout/dialog_online_order_give_0", R.layout.dialog_online_order_give);
      sKeys.put("layout/dialog_online_order_restore_0", R.layout.dialog_online_order_restore);
      sKeys.put("layout/dialog_online_order_take_0", R.layout.dialog_online_order_take);
      sKeys.put("layout/dialog_online_order_take_to_work_0", R.layout.dialog_online_order_take_to_work);
      sKeys.put("layout/dialog_online_order_untake_0", R.layout.dialog_online_order_untake);
      sKeys.put("layout/dialog_open_shift_0", R.layout.dialog_open_shift);
      sKeys.put("layout/dialog_opened_beer_keg_0", R.layout.dialog_opened_beer_keg);
      sKeys.put("layout/dialog_payment_verification_notification_0", R.layout.dialog_payment_verification_notification);
      sKeys.put("layout/dialog_phone_edit_0", R.layout.dialog_phone_edit);
      sKeys.put("layout/dialog_valvotra_order_info_0", R.layout.dialog_valvotra_order_info);
      sKeys.put("layout/dialog_valvotra_order_refund_0", R.layout.dialog_valvotra_order_refund);
      sKeys.put("layout/dialog_valvotra_report_0", R.layout.dialog_valvotra_report);
      sKeys.put("layout/dialog_print_by_fd_0", R.layout.dialog_print_by_fd);
      sKeys.put("layout/dialog_print_copy_0", R.layout.dialog_print_copy);
      sKeys.put("layout/dialog_print_link_0", R.layout.dialog_print_link);
      sKeys.put("layout/dialog_print_price_0", R.layout.dialog_print_price);
      sKeys.put("layout/dialog_print_receipt_0", R.layout.dialog_print_receipt);
      sKeys.put("layout/dialog_print_slip_copy_0", R.layout.dialog_print_slip_copy);
      sKeys.put("layout/dialog_purchase_invoice_comment_0", R.layout.dialog_purchase_invoice_comment);
      sKeys.put("layout/dialog_purchase_invoice_creation_0", R.layout.dialog_purchase_invoice_creation);
      sKeys.put("layout/dialog_purchase_invoices_filter_0", R.layout.dialog_purchase_invoices_filter);
      sKeys.put("layout/dialog_purchase_order_comment_0", R.layout.dialog_purchase_order_comment);
      sKeys.put("layout/dialog_reason_delete_0", R.layout.dialog_reason_delete);
      sKeys.put("layout/dialog_receipt_comment_0", R.layout.dialog_receipt_comment);
      sKeys.put("layout/dialog_refund_0", R.layout.dialog_refund);
      sKeys.put("layout/dialog_remainder_warning_0", R.layout.dialog_remainder_warning);
      sKeys.put("layout/dialog_remove_all_mark_codes_0", R.layout.dialog_remove_all_mark_codes);
      sKeys.put("layout/dialog_remove_employee_0", R.layout.dialog_remove_employee);
      sKeys.put("layout/dialog_restore_refused_order_0", R.layout.dialog_restore_refused_order);
      sKeys.put("layout/dialog_return_payment_0", R.layout.dialog_return_payment);
      sKeys.put("layout/dialog_route_sheet_assign_0", R.layout.dialog_route_sheet_assign);
      sKeys.put("layout/dialog_route_sheet_delete_0", R.layout.dialog_route_sheet_delete);
      sKeys.put("layout/dialog_save_additional_settings_0", R.layout.dialog_save_additional_settings);
      sKeys.put("layout/dialog_search_on_server_0", R.layout.dialog_search_on_server);
      sKeys.put("layout/dialog_supply_document_comment_0", R.layout.dialog_supply_document_comment);
      sKeys.put("layout/dialog_supply_document_creation_0", R.layout.dialog_supply_document_creation);
      sKeys.put("layout/dialog_sync_0", R.layout.dialog_sync);
      sKeys.put("layout/dialog_sync_refs_0", R.layout.dialog_sync_refs);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_about_v2_0", R.layout.fragment_about_v2);
      sKeys.put("layout/fragment_add_box_0", R.layout.fragment_add_box);
      sKeys.put("layout/fragment_add_customer_info_0", R.layout.fragment_add_customer_info);
      // The sw500dp key maps to the same R.layout.fragment_add_customer_info as the plain key.
      // getLayoutId cannot tell the variants apart; only getDataBinder's tag test picks the class.
      sKeys.put("layout-sw500dp/fragment_add_customer_info_0", R.layout.fragment_add_customer_info);
      sKeys.put("layout/fragment_add_employee_0", R.layout.fragment_add_employee);
      sKeys.put("layout/fragment_add_legal_customer_info_0", R.layout.fragment_add_legal_customer_info);
      sKeys.put("layout/fragment_add_loyalty_client_0", R.layout.fragment_add_loyalty_client);
      sKeys.put("layout/fragment_add_pallet_0", R.layout.fragment_add_pallet);
      sKeys.put("layout/fragment_add_private_customer_info_0", R.layout.fragment_add_private_customer_info);
      // Three keys for fragment_additional_settings point at one id. Case 95 in getLayoutBinding
      // accepts exactly these three strings.
      sKeys.put("layout-sw720dp/fragment_additional_settings_0", R.layout.fragment_additional_settings);
      sKeys.put("layout-sw720dp-land/fragment_additional_settings_0", R.layout.fragment_additional_settings);
      sKeys.put("layout/fragment_additional_settings_0", R.layout.fragment_additional_settings);
      sKeys.put("layout/fragment_ai_assistant_0", R.layout.fragment_ai_assistant);
      sKeys.put("layout/fragment_alcohol_mark_0", R.layout.fragment_alcohol_mark);
      sKeys.put("layout/fragment_analogue_0", R.layout.fragment_analogue);
      sKeys.put("layout/fragment_beer_keg_opening_0", R.layout.fragment_beer_keg_opening);
      sKeys.put("layout/fragment_beer_opening_0", R.layout.fragment_beer_opening);
      sKeys.put("layout/fragment_bluetooth_scanner_0", R.layout.fragment_bluetooth_scanner);
      sKeys.put("layout/fragment_bluetooth_scanner_step_0", R.layout.fragment_bluetooth_scanner_step);
      sKeys.put("layout/fragment_bluetooth_scanner_view_pager_0", R.layout.fragment_bluetooth_scanner_view_pager);
      sKeys.put("layout/fragment_boxes_0", R.layout.fragment_boxes);
      sKeys.put("layout/fragment_boxes_scan_0", R.layout.fragment_boxes_scan);
      sKeys.put("layout/fragment_card_payment_0", R.layout.fragment_card_payment);
      sKeys.put("layout/fragment_com_scanner_0", R.layout.fragment_com_scanner);
      sKeys.put("layout/fragment_confirm_registration_0", R.layout.fragment_confirm_registration);
      sKeys.put("layout-sw720dp/fragment_confirm_registration_0", R.layout.fragment_confirm_registration);
      sKeys.put("layout/fragment_confirm_sms_code_0", R.layout.fragment_confirm_sms_code);
      sKeys.put("layout/fragment_correction_0", R.layout.fragment_correction);
      sKeys.put("layout-sw720dp/fragment_create_organization_0", R.layout.fragment_create_organization);
      sKeys.put("layout-sw720dp-land/fragment_create_organization_0", R.layout.fragment_create_organization);
      sKeys.put("layout/fragment_create_organization_0", R.layout.fragment_create_organization);
      sKeys.put("layout/fragment_create_trade_object_0", R.layout.fragment_create_trade_object);
      sKeys.put("layout-sw720dp/fragment_create_trade_object_0", R.layout.fragment_create_trade_object);
      sKeys.put("layout-sw720dp-land/fragment_create_trade_object_0", R.layout.fragment_create_trade_object);
      sKeys.put("layout/fragment_datamatrix_0", R.layout.fragment_datamatrix);
      sKeys.put("layout/fragment_displacement_document_0", R.layout.fragment_displacement_document);
      sKeys.put("layout/fragment_displacement_documents_0", R.layout.fragment_displacement_documents);
      sKeys.put("layout/fragment_display_0", R.layout.fragment_display);
      sKeys.put("layout/fragment_documents_0", R.layout.fragment_documents);
      sKeys.put("layout/fragment_edit_loyalty_client_0", R.layout.fragment_edit_loyalty_client);
      sKeys.put("layout/fragment_edit_mark_codes_scan_0", R.layout.fragment_edit_mark_codes_scan);
      sKeys.put("layout/fragment_edit_online_order_0", R.layout.fragment_edit_online_order);
      sKeys.put("layout/fragment_edo_0", R.layout.fragment_edo);
      sKeys.put("layout/fragment_edo_dashboard_0", R.layout.fragment_edo_dashboard);
      sKeys.put("layout/fragment_edo_purchase_orders_0", R.layout.fragment_edo_purchase_orders);
      sKeys.put("layout/fragment_edo_remainders_0", R.layout.fragment_edo_remainders);
      sKeys.put("layout/fragment_edo_sales_0", R.layout.fragment_edo_sales);
      sKeys.put("layout/fragment_edo_web_view_0", R.layout.fragment_edo_web_view);
      sKeys.put("layout/fragment_employees_0", R.layout.fragment_employees);
      sKeys.put("layout/fragment_features_0", R.layout.fragment_features);
      sKeys.put("layout/fragment_finished_orders_0", R.layout.fragment_finished_orders);
      sKeys.put("layout/fragment_obvimex_0", R.layout.fragment_obvimex);
      sKeys.put("layout/fragment_good_info_0", R.layout.fragment_good_info);
      sKeys.put("layout/fragment_goods_search_0", R.layout.fragment_goods_search);
      sKeys.put("layout/fragment_intoduction_payment_0", R.layout.fragment_intoduction_payment);
      sKeys.put("layout/fragment_inventories_0", R.layout.fragment_inventories);
      sKeys.put("layout/fragment_inventory_0", R.layout.fragment_inventory);
      sKeys.put("layout/fragment_kkms_0", R.layout.fragment_kkms);
      sKeys.put("layout/fragment_kkms_add_0", R.layout.fragment_kkms_add);
      sKeys.put("layout/fragment_kkt_operations_0", R.layout.fragment_kkt_operations);
      sKeys.put("layout/fragment_kkt_operations_filter_0", R.layout.fragment_kkt_operations_filter);
      sKeys.put("layout/fragment_list_beer_keg_opening_0", R.layout.fragment_list_beer_keg_opening);
      sKeys.put("layout/fragment_list_beer_opening_0", R.layout.fragment_list_beer_opening);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      // The four fragment_login keys match the four tags case 142 accepts. A folder added to one
      // list must be added to the other.
      sKeys.put("layout-sw350dp/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout-sw720dp/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout-sw720dp-land/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_loyalty_clients_0", R.layout.fragment_loyalty_clients);
      sKeys.put("layout-sw720dp/fragment_loyalty_clients_0", R.layout.fragment_loyalty_clients);
      sKeys.put("layout/fragment_loyalty_online_order_0", R.layout.fragment_loyalty_online_order);
      sKeys.put("layout/fragment_loyalty_scan_0", R.layout.fragment_loyalty_scan);
      sKeys.put("layout/fragment_management_0", R.layout.fragment_management);
      sKeys.put("layout/fragment_mark_codes_scan_0", R.layout.fragment_mark_codes_scan);
      sKeys.put("layout/fragment_mark_codes_scan_delete_0", R.layout.fragment_mark_codes_scan_delete);
      sKeys.put("layout/fragment_modifiers_0", R.layout.fragment_modifiers);
      sKeys.put("layout/fragment_multi_scan_barcode_0", R.layout.fragment_multi_scan_barcode);
      sKeys.put("layout/fragment_my_orders_0", R.layout.fragment_my_orders);
      sKeys.put("layout-sw720dp/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout-sw720dp-land/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_new_upd_0", R.layout.fragment_new_upd);
      sKeys.put("layout/fragment_new_upds_0", R.layout.fragment_new_upds);
      sKeys.put("layout/fragment_nomenclature_calculate_0", R.layout.fragment_nomenclature_calculate);
      sKeys.put("layout/fragment_nomenclature_create_0", R.layout.fragment_nomenclature_create);
      sKeys.put("layout/fragment_nomenclature_picture_0", R.layout.fragment_nomenclature_picture);
      sKeys.put("layout/fragment_nomenclature_weight_0", R.layout.fragment_nomenclature_weight);
      sKeys.put("layout/fragment_calretec_0", R.layout.fragment_calretec);
      sKeys.put("layout-sw600dp/fragment_calretec_0", R.layout.fragment_calretec);
      sKeys.put("layout-sw720dp/fragment_calretec_0", R.layout.fragment_calretec);
      sKeys.put("layout/fragment_calretec_change_group_0", R.layout.fragment_calretec_change_group);
      sKeys.put("layout/fragment_calretec_scan_0", R.layout.fragment_calretec_scan);
      sKeys.put("layout/fragment_notification_web_view_0", R.layout.fragment_notification_web_view);
      sKeys.put("layout/fragment_notifications_list_0", R.layout.fragment_notifications_list);
      sKeys.put("layout/fragment_oism_check_0", R.layout.fragment_oism_check);
      sKeys.put("layout/fragment_online_order_0", R.layout.fragment_online_order);
      // The sw720dp-land key for fragment_online_orders comes before the plain one. Insertion
      // order does not matter in a HashMap; only the set of keys does.
      sKeys.put("layout-sw720dp-land/fragment_online_orders_0", R.layout.fragment_online_orders);
      sKeys.put("layout/fragment_online_orders_0", R.layout.fragment_online_orders);
      sKeys.put("layout/fragment_online_orders_retail_0", R.layout.fragment_online_orders_retail);
      sKeys.put("layout/fragment_online_orders_retail_filter_0", R.layout.fragment_online_orders_retail_filter);
      sKeys.put("layout/fragment_opened_beer_keg_0", R.layout.fragment_opened_beer_keg);
      sKeys.put("layout/fragment_orders_map_0", R.layout.fragment_orders_map);
      sKeys.put("layout/fragment_organization_management_0", R.layout.fragment_organization_management);
      sKeys.put("layout/fragment_organization_promotions_0", R.layout.fragment_organization_promotions);
      sKeys.put("layout-sw720dp/fragment_organizations_0", R.layout.fragment_organizations);
      // The sw720dp-port key maps to R.layout.fragment_organizations like the other two keys for
      // that layout, so getLayoutId returns the same id for all three.
      sKeys.put("layout-sw720dp-port/fragment_organizations_0", R.layout.fragment_organizations);
      sKeys.put("layout/fragment_organizations_0", R.layout.fragment_organizations);
      sKeys.put("layout/fragment_payment_amounts_0", R.layout.fragment_payment_amounts);
      sKeys.put("layout/fragment_payment_card_horeca_retail_0", R.layout.fragment_payment_card_horeca_retail);
      sKeys.put("layout/fragment_payment_retail_0", R.layout.fragment_payment_retail);
      sKeys.put("layout/fragment_payment_retail_cash_0", R.layout.fragment_payment_retail_cash);
      sKeys.put("layout/fragment_payment_retail_mixed_0", R.layout.fragment_payment_retail_mixed);
      sKeys.put("layout/fragment_payment_retail_v2_0", R.layout.fragment_payment_retail_v2);
      sKeys.put("layout/fragment_period_report_0", R.layout.fragment_period_report);
      sKeys.put("layout-sw350dp/fragment_pin_0", R.layout.fragment_pin);
      sKeys.put("layout-sw720dp/fragment_pin_0", R.layout.fragment_pin);
      sKeys.put("layout/fragment_pin_0", R.layout.fragment_pin);
      sKeys.put("layout/fragment_valvotra_scan_0", R.layout.fragment_valvotra_scan);
      sKeys.put("layout/fragment_printers_0", R.layout.fragment_printers);
      sKeys.put("layout/fragment_printers_add_0", R.layout.fragment_printers_add);
      sKeys.put("layout/fragment_profile_user_0", R.layout.fragment_profile_user);
      sKeys.put("layout/fragment_promotion_picture_0", R.layout.fragment_promotion_picture);
      sKeys.put("layout/fragment_purchase_invoice_0", R.layout.fragment_purchase_invoice);
      sKeys.put("layout/fragment_purchase_invoices_0", R.layout.fragment_purchase_invoices);
      sKeys.put("layout/fragment_purchase_order_0", R.layout.fragment_purchase_order);
      sKeys.put("layout/fragment_purchase_orders_0", R.layout.fragment_purchase_orders);
      sKeys.put("layout/fragment_receipt_0", R.layout.fragment_receipt);
      sKeys.put("layout-sw500dp/fragment_receipt_discount_0", R.layout.fragment_receipt_discount);
      sKeys.put("layout/fragment_receipt_discount_0", R.layout.fragment_receipt_discount);
      sKeys.put("layout/fragment_receipt_item_0", R.layout.fragment_receipt_item);
      sKeys.put("layout/fragment_receipt_item_edit_retail_0", R.layout.fragment_receipt_item_edit_retail);
      // The sw500dp-land key for fragment_receipt_item_edit_retail is the only sw500dp-land string
      // here, and case 194 in createViewBinding is the branch that accepts it.
      sKeys.put("layout-sw500dp-land/fragment_receipt_item_edit_retail_0", R.layout.fragment_receipt_item_edit_retail);
      sKeys.put("layout/fragment_receipt_multi_scan_barcode_0", R.layout.fragment_receipt_multi_scan_barcode);
      sKeys.put("layout/fragment_receipt_send_0", R.layout.fragment_receipt_send);
      sKeys.put("layout/fragment_receipt_send_report_0", R.layout.fragment_receipt_send_report);
      sKeys.put("layout/fragment_receipts_0", R.layout.fragment_receipts);
      sKeys.put("layout/fragment_receipts_filter_0", R.layout.fragment_receipts_filter);
      sKeys.put("layout/fragment_receipts_retail_0", R.layout.fragment_receipts_retail);
      sKeys.put("layout/fragment_recipe_enter_0", R.layout.fragment_recipe_enter);
      sKeys.put("layout-sw720dp/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout-sw720dp-land/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/fragment_related_goods_0", R.layout.fragment_related_goods);
      sKeys.put("layout/fragment_remove_invalid_items_0", R.layout.fragment_remove_invalid_items);
      sKeys.put("layout/fragment_remove_mark_codes_0", R.layout.fragment_remove_mark_codes);
      sKeys.put("layout-sw720dp/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout-sw720dp-land/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout-sw720dp/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout-sw720dp-land/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_retail_oism_check_0", R.layout.fragment_retail_oism_check);
      sKeys.put("layout/fragment_route_sheet_0", R.layout.fragment_route_sheet);
      sKeys.put("layout/fragment_route_sheets_0", R.layout.fragment_route_sheets);
      sKeys.put("layout/fragment_sales_0", R.layout.fragment_sales);
      sKeys.put("layout/fragment_sales_group_filter_fragment_0", R.layout.fragment_sales_group_filter_fragment);
      sKeys.put("layout/fragment_scan_add_device_0", R.layout.fragment_scan_add_device);
      sKeys.put("layout/fragment_scan_barcode_0", R.layout.fragment_scan_barcode);
      sKeys.put("layout/fragment_scan_route_sheet_0", R.layout.fragment_scan_route_sheet);
      sKeys.put("layout/fragment_scanner_connection_0", R.layout.fragment_scanner_connection);
      sKeys.put("layout/fragment_scanner_image_step_0", R.layout.fragment_scanner_image_step);
      sKeys.put("layout/fragment_search_orders_0", R.layout.fragment_search_orders);
      sKeys.put("layout-sw720dp/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout-sw720dp-port/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      // Four keys point at R.layout.fragment_settings, matching the four tags case 219 accepts.
      sKeys.put("layout-sw720dp-land/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
      sKeys.put("layout/fragment_strong_alcohol_opening_fragment_0", R.layout.fragment_strong_alcohol_opening_fragment);
      sKeys.put("layout/fragment_supply_box_0", R.layout.fragment_supply_box);
      sKeys.put("layout/fragment_supply_document_0", R.layout.fragment_supply_document);
      sKeys.put("layout/fragment_supply_documents_0", R.layout.fragment_supply_documents);
      sKeys.put("layout/fragment_tare_opening_0", R.layout.fragment_tare_opening);
      sKeys.put("layout/fragment_terminals_0", R.layout.fragment_terminals);
      sKeys.put("layout/fragment_terminals_add_0", R.layout.fragment_terminals_add);
      sKeys.put("layout-sw720dp/fragment_trade_objects_0", R.layout.fragment_trade_objects);
      sKeys.put("layout/fragment_trade_objects_0", R.layout.fragment_trade_objects);
      sKeys.put("layout-sw720dp-port/fragment_trade_objects_0", R.layout.fragment_trade_objects);
      sKeys.put("layout/fragment_trade_objects_management_0", R.layout.fragment_trade_objects_management);
      sKeys.put("layout/fragment_unassigned_orders_0", R.layout.fragment_unassigned_orders);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_users_0", R.layout.fragment_users);
      sKeys.put("layout-sw720dp-land/fragment_users_0", R.layout.fragment_users);
      sKeys.put("layout-sw720dp/fragment_users_0", R.layout.fragment_users);
      sKeys.put("layout/fragment_utm_0", R.layout.fragment_utm);
      sKeys.put("layout/fragment_without_change_payment_retal_cash_0", R.layout.fragment_without_change_payment_retal_cash);
      sKeys.put("layout/fragment_worklace_0", R.layout.fragment_worklace);
      sKeys.put("layout/include_first_pin_input_0", R.layout.include_first_pin_input);
      sKeys.put("layout/include_second_pin_input_0", R.layout.include_second_pin_input);
      sKeys.put("layout/item_cz_check_0", R.layout.item_cz_check);
      sKeys.put("layout/item_employee_0", R.layout.item_employee);
      sKeys.put("layout/item_layout_add_box_item_0", R.layout.item_layout_add_box_item);
      sKeys.put("layout/item_layout_additional_setting_0", R.layout.item_layout_additional_setting);
      sKeys.put("layout/item_layout_analogue_0", R.layout.item_layout_analogue);
      sKeys.put("layout/item_layout_bank_0", R.layout.item_layout_bank);
      sKeys.put("layout/item_layout_beer_opening_0", R.layout.item_layout_beer_opening);
      sKeys.put("layout/item_layout_box_0", R.layout.item_layout_box);
      sKeys.put("layout/item_layout_box_item_0", R.layout.item_layout_box_item);
      sKeys.put("layout/item_layout_box_order_0", R.layout.item_layout_box_order);
      sKeys.put("layout/item_layout_client_loyalty_card_0", R.layout.item_layout_client_loyalty_card);
      sKeys.put("layout/item_layout_composite_good_0", R.layout.item_layout_composite_good);
      sKeys.put("layout/item_layout_displacement_0", R.layout.item_layout_displacement);
      sKeys.put("layout/item_layout_displacement_item_0", R.layout.item_layout_displacement_item);
      sKeys.put("layout/item_layout_edit_online_order_item_0", R.layout.item_layout_edit_online_order_item);
      sKeys.put("layout/item_layout_edo_purchase_order_item_0", R.layout.item_layout_edo_purchase_order_item);
      sKeys.put("layout/item_layout_feature_0", R.layout.item_layout_feature);
      sKeys.put("layout/item_layout_good_item_0", R.layout.item_layout_good_item);
      sKeys.put("layout/item_layout_inventory_0", R.layout.item_layout_inventory);
      sKeys.put("layout/item_layout_inventory_item_0", R.layout.item_layout_inventory_item);
      sKeys.put("layout/item_layout_item_for_remove_0", R.layout.item_layout_item_for_remove);
      sKeys.put("layout/item_layout_keg_opening_0", R.layout.item_layout_keg_opening);
      sKeys.put("layout/item_layout_kkm_0", R.layout.item_layout_kkm);
      sKeys.put("layout/item_layout_kkt_operation_0", R.layout.item_layout_kkt_operation);
      sKeys.put("layout/item_layout_kkt_operation_history_0", R.layout.item_layout_kkt_operation_history);
      sKeys.put("layout/item_layout_loyalty_client_0", R.layout.item_layout_loyalty_client);
      sKeys.put("layout/item_layout_loyalty_item_0", R.layout.item_layout_loyalty_item);
      sKeys.put("layout/item_layout_mark_code_item_0", R.layout.item_layout_mark_code_item);
      sKeys.put("layout/item_layout_mark_code_scan_item_0", R.layout.item_layout_mark_code_scan_item);
      sKeys.put("layout/item_layout_modifier_0", R.layout.item_layout_modifier);
      sKeys.put("layout/item_layout_new_upd_0", R.layout.item_layout_new_upd);
      sKeys.put("layout/item_layout_new_upd_item_changed_0", R.layout.item_layout_new_upd_item_changed);
      sKeys.put("layout/item_layout_new_upd_item_selected_0", R.layout.item_layout_new_upd_item_selected);
      sKeys.put("layout/item_layout_new_upd_item_unselected_0", R.layout.item_layout_new_upd_item_unselected);
      sKeys.put("layout/item_layout_nomenclature_action_group_item_0", R.layout.item_layout_nomenclature_action_group_item);
      sKeys.put("layout/item_layout_nomenclature_dialog_item_0", R.layout.item_layout_nomenclature_dialog_item);
      sKeys.put("layout/item_layout_nomenclature_exit_item_0", R.layout.item_layout_nomenclature_exit_item);
      sKeys.put("layout/item_layout_nomenclature_group_item_0", R.layout.item_layout_nomenclature_group_item);
      sKeys.put("layout/item_layout_nomenclature_item_0", R.layout.item_layout_nomenclature_item);
      sKeys.put("layout/item_layout_notification_0", R.layout.item_layout_notification);
      sKeys.put("layout/item_layout_online_order_0", R.layout.item_layout_online_order);
      sKeys.put("layout/item_layout_online_order_item_0", R.layout.item_layout_online_order_item);
      sKeys.put("layout/item_layout_online_order_payment_item_0", R.layout.item_layout_online_order_payment_item);
      sKeys.put("layout/item_layout_online_order_retail_0", R.layout.item_layout_online_order_retail);
      sKeys.put("layout/item_layout_online_order_with_barcode_item_0", R.layout.item_layout_online_order_with_barcode_item);
      sKeys.put("layout/item_layout_order_box_0", R.layout.item_layout_order_box);
      sKeys.put("layout/item_layout_order_payment_return_item_0", R.layout.item_layout_order_payment_return_item);
      sKeys.put("layout/item_layout_org_0", R.layout.item_layout_org);
      sKeys.put("layout/item_layout_organization_0", R.layout.item_layout_organization);
      sKeys.put("layout/item_layout_param_boolean_0", R.layout.item_layout_param_boolean);
      sKeys.put("layout/item_layout_param_button_0", R.layout.item_layout_param_button);
      sKeys.put("layout/item_layout_param_header_0", R.layout.item_layout_param_header);
      sKeys.put("layout/item_layout_param_integer_0", R.layout.item_layout_param_integer);
      sKeys.put("layout/item_layout_param_menu_0", R.layout.item_layout_param_menu);
      sKeys.put("layout/item_layout_param_password_0", R.layout.item_layout_param_password);
      sKeys.put("layout/item_layout_param_password_scan_0", R.layout.item_layout_param_password_scan);
      sKeys.put("layout/item_layout_param_string_0", R.layout.item_layout_param_string);
      sKeys.put("layout/item_layout_payment_method_0", R.layout.item_layout_payment_method);
      sKeys.put("layout/item_layout_printer_0", R.layout.item_layout_printer);
      sKeys.put("layout/item_layout_progress_online_order_0", R.layout.item_layout_progress_online_order);
      sKeys.put("layout/item_layout_purchase_invoice_0", R.layout.item_layout_purchase_invoice);
      sKeys.put("layout/item_layout_purchase_invoice_item_0", R.layout.item_layout_purchase_invoice_item);
      sKeys.put("layout/item_layout_purchase_invoice_item_selected_0", R.layout.item_layout_purchase_invoice_item_selected);
      sKeys.put("layout/item_layout_purchase_order_0", R.layout.item_layout_purchase_order);
      sKeys.put("layout/item_layout_purchase_order_item_0", R.layout.item_layout_purchase_order_item);
      sKeys.put("layout/item_layout_receipt_history_item_0", R.layout.item_layout_receipt_history_item);
      sKeys.put("layout/item_layout_receipt_item_0", R.layout.item_layout_receipt_item);
      sKeys.put("layout/item_layout_receipt_item_item_0", R.layout.item_layout_receipt_item_item);
      sKeys.put("layout/item_layout_receipt_modifier_0", R.layout.item_layout_receipt_modifier);
      sKeys.put("layout/item_layout_receipt_modifier_edit_0", R.layout.item_layout_receipt_modifier_edit);
      sKeys.put("layout/item_layout_receipt_payment_item_0", R.layout.item_layout_receipt_payment_item);
      sKeys.put("layout/item_layout_related_good_0", R.layout.item_layout_related_good);
      sKeys.put("layout/item_layout_remainder_category_item_0", R.layout.item_layout_remainder_category_item);
      sKeys.put("layout/item_layout_remainder_contractor_item_0", R.layout.item_layout_remainder_contractor_item);
      sKeys.put("layout/item_layout_remove_mark_code_0", R.layout.item_layout_remove_mark_code);
      sKeys.put("layout/item_layout_route_sheet_0", R.layout.item_layout_route_sheet);
      sKeys.put("layout/item_layout_route_sheet_order_0", R.layout.item_layout_route_sheet_order);
      sKeys.put("layout/item_layout_sales_item_0", R.layout.item_layout_sales_item);
      sKeys.put("layout/item_layout_scanner_connection_0", R.layout.item_layout_scanner_connection);
      sKeys.put("layout/item_layout_setting_0", R.layout.item_layout_setting);
      sKeys.put("layout/item_layout_substatus_dialog_item_0", R.layout.item_layout_substatus_dialog_item);
      sKeys.put("layout/item_layout_supply_0", R.layout.item_layout_supply);
      sKeys.put("layout/item_layout_supply_box_item_0", R.layout.item_layout_supply_box_item);
      sKeys.put("layout/item_layout_supply_boxes_item_0", R.layout.item_layout_supply_boxes_item);
      sKeys.put("layout/item_layout_supply_item_0", R.layout.item_layout_supply_item);
      sKeys.put("layout/item_layout_terminal_0", R.layout.item_layout_terminal);
      sKeys.put("layout/item_layout_terminal_dialog_item_0", R.layout.item_layout_terminal_dialog_item);
      sKeys.put("layout/item_layout_to_0", R.layout.item_layout_to);
      sKeys.put("layout/item_layout_trade_object_0", R.layout.item_layout_trade_object);
      sKeys.put("layout/item_layout_user_0", R.layout.item_layout_user);
      sKeys.put("layout/item_layout_weight_mark_code_item_0", R.layout.item_layout_weight_mark_code_item);
      sKeys.put("layout/item_layout_workplace_trade_object_0", R.layout.item_layout_workplace_trade_object);
      sKeys.put("layout/item_oism_check_0", R.layout.item_oism_check);
      sKeys.put("layout/item_oism_cz_check_0", R.layout.item_oism_cz_check);
      sKeys.put("layout/item_receipt_item_0", R.layout.item_receipt_item);
      sKeys.put("layout/item_retail_cz_check_0", R.layout.item_retail_cz_check);
      sKeys.put("layout/item_retail_oism_check_0", R.layout.item_retail_oism_check);
      sKeys.put("layout/item_retail_oism_cz_check_0", R.layout.item_retail_oism_cz_check);
      sKeys.put("layout/item_retail_simplified_display_of_test_results_0", R.layout.item_retail_simplified_display_of_test_results);
      sKeys.put("layout/item_seles_good_0", R.layout.item_seles_good);
      sKeys.put("layout/item_simplified_display_of_test_results_0", R.layout.item_simplified_display_of_test_results);
      sKeys.put("layout/item_tariff_row_0", R.layout.item_tariff_row);
      sKeys.put("layout/local_module_additional_block_layout_0", R.layout.local_module_additional_block_layout);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/organization_management_item_0", R.layout.organization_management_item);
      // The last key matches id 343. Its map value is the R.layout id, which layoutIds then turns
      // back into 343.
      sKeys.put("layout/scales_fragment_0", R.layout.scales_fragment);
    }
  }


  /**
   * Holds property names by numeric id for convertBrIdToString. The field is filled in two steps
   * during class initialisation: populate() first, then the puts in the static block.
   */
  public static final class BindingPropertyNames {
    /**
     * Filled when the class loads: populate() puts ids 0 to 499, the static block the rest. The
     * 630 is a starting capacity, not a bound. This populate() puts keys 0 through 499, 500 entries, so there is spare room and no
     * resize during this fill. Because the field is public, static and final, the reference can
     * never be swapped, but any code can still put or remove entries in the shared table.
     */
    public static final SparseArray<String> propertyNames = new SparseArray<String>(630);

    static {
      // Entries below 500 are registered by populate()
      populate();
      // Ids continue from 500, right after populate's last key, 499. No key is written twice, so
      // the table ends with 630 entries, 0 through 629, exactly matching the starting capacity.
      propertyNames.put(500, "selectedTaxSystem");
      propertyNames.put(501, "selectedTaxationSystem");
      propertyNames.put(502, "selectedType");
      propertyNames.put(503, "selectedVatType");
      propertyNames.put(504, "selectedVendor");
      propertyNames.put(505, "sellCardAmountCount");
      propertyNames.put(506, "sellCardAmountSum");
      propertyNames.put(507, "sellCashAmountCount");
      propertyNames.put(508, "sellCashAmountSum");
      propertyNames.put(509, "sellCount");
      propertyNames.put(510, "sellOtherAmountCount");
      propertyNames.put(511, "sellOtherAmountSum");
      propertyNames.put(512, "sellPostpaymentAmountCount");
      propertyNames.put(513, "sellPostpaymentAmountSum");
      propertyNames.put(514, "sellPrepaymentAmountCount");
      propertyNames.put(515, "sellPrepaymentAmountSum");
      propertyNames.put(516, "sellRefundCardAmountCount");
      propertyNames.put(517, "sellRefundCardAmountSum");
      propertyNames.put(518, "sellRefundCashAmountCount");
      propertyNames.put(519, "sellRefundCashAmountSum");
      propertyNames.put(520, "sellRefundCount");
      propertyNames.put(521, "sellRefundOtherAmountCount");
      propertyNames.put(522, "sellRefundOtherAmountSum");
      propertyNames.put(523, "sellRefundPostpaymentAmountCount");
      propertyNames.put(524, "sellRefundPostpaymentAmountSum");
      propertyNames.put(525, "sellRefundPrepaymentAmountCount");
      propertyNames.put(526, "sellRefundPrepaymentAmountSum");
      propertyNames.put(527, "sellRefundSum");
      propertyNames.put(528, "sellSum");
      propertyNames.put(529, "sellingPrice");
      propertyNames.put(530, "sellingPriceError");
      propertyNames.put(531, "sendDocumentVisibility");
      propertyNames.put(532, "sendOrderVisibility");
      propertyNames.put(533, "sent");
      propertyNames.put(534, "serial");
      propertyNames.put(535, "serialError");
      propertyNames.put(536, "serialVisibility");
      propertyNames.put(537, "serverDocCount");
      propertyNames.put(538, "serviceUrl");
      propertyNames.put(539, "sessionId");
      // convertBrIdToString(540) returns 'shortName'. Each id here has exactly one name, and a
      // name appears once.
      propertyNames.put(540, "shortName");
      propertyNames.put(541, "shortReport");
      propertyNames.put(542, "showSms");
      propertyNames.put(543, "shtrihModels");
      propertyNames.put(544, "shtrihSelected");
      propertyNames.put(545, "slipError");
      propertyNames.put(546, "sms");
      propertyNames.put(547, "smsError");
      propertyNames.put(548, "spoiler");
      propertyNames.put(549, "startBoxNumber");
      propertyNames.put(550, "startDate");
      propertyNames.put(551, "status");
      propertyNames.put(552, "statusDescriptionText");
      propertyNames.put(553, "statusIcon");
      propertyNames.put(554, "statusInfo");
      propertyNames.put(555, "statusText");
      propertyNames.put(556, "statusTextColor");
      propertyNames.put(557, "subtitle");
      propertyNames.put(558, "success");
      propertyNames.put(559, "supplierFilter");
      propertyNames.put(560, "supplierFilterVisibility");
      propertyNames.put(561, "surname");
      propertyNames.put(562, "sync");
      propertyNames.put(563, "syncMessage");
      propertyNames.put(564, "tapName");
      propertyNames.put(565, "taxSystem");
      propertyNames.put(566, "taxSystems");
      propertyNames.put(567, "taxationSystems");
      propertyNames.put(568, "taxationSystemsEnabled");
      propertyNames.put(569, "terminalActive");
      propertyNames.put(570, "terminalInfo");
      propertyNames.put(571, "textQuestion");
      propertyNames.put(572, "textViewInfo");
      propertyNames.put(573, "textViewTotal");
      propertyNames.put(574, "thirdPin");
      propertyNames.put(575, "timeLag");
      propertyNames.put(576, "timeout");
      propertyNames.put(577, "timeoutVisibility");
      // Id 578 is 'title' and 579 'titleText', two separate entries. Look names up by their exact
      // id.
      propertyNames.put(578, "title");
      propertyNames.put(579, "titleText");
      propertyNames.put(580, "titleTextVisible");
      propertyNames.put(581, "toAllNames");
      propertyNames.put(582, "toSelectedName");
      propertyNames.put(583, "total");
      propertyNames.put(584, "totalAmount");
      propertyNames.put(585, "totalDiscount");
      propertyNames.put(586, "totalError");
      propertyNames.put(587, "totalFilter");
      propertyNames.put(588, "totalFilterVisibility");
      propertyNames.put(589, "totalFocusable");
      propertyNames.put(590, "totalFocusableInTouchMode");
      propertyNames.put(591, "totalLabel");
      propertyNames.put(592, "totalPercentValue");
      propertyNames.put(593, "totalPrice");
      propertyNames.put(594, "totalQuantity");
      // Id 595, 'evneVexRelation', sits between 'totalQuantity' and 'typeReceipt', outside
      // alphabetical order. So an id cannot be inferred from a name's position in the alphabet.
      propertyNames.put(595, "evneVexRelation");
      propertyNames.put(596, "typeReceipt");
      propertyNames.put(597, "types");
      propertyNames.put(598, "uc");
      propertyNames.put(599, "unitType");
      propertyNames.put(600, "unitTypeError");
      propertyNames.put(601, "unitTypes");
      propertyNames.put(602, "unlinkProgress");
      propertyNames.put(603, "userName");
      propertyNames.put(604, "userProfileVisibility");
      propertyNames.put(605, "util");
      propertyNames.put(606, "value");
      propertyNames.put(607, "valueBoolean");
      propertyNames.put(608, "vat");
      propertyNames.put(609, "vatTypeError");
      propertyNames.put(610, "vatTypes");
      propertyNames.put(611, "vatValue");
      propertyNames.put(612, "vats");
      propertyNames.put(613, "vendorCode");
      propertyNames.put(614, "vendorCodeError");
      propertyNames.put(615, "vendorList");
      propertyNames.put(616, "version");
      propertyNames.put(617, "vm");
      propertyNames.put(618, "volume");
      propertyNames.put(619, "warning");
      propertyNames.put(620, "weightType");
      propertyNames.put(621, "weighted");
      propertyNames.put(622, "withBoxes");
      propertyNames.put(623, "withPin");
      propertyNames.put(624, "workdayTime");
      propertyNames.put(625, "workdayTimeVisibility");
      propertyNames.put(626, "workplaceId");
      propertyNames.put(627, "workplaceName");
      propertyNames.put(628, "workplaceTemplateName");
      // 629 is the highest key. convertBrIdToString(630) or any higher id returns null.
      propertyNames.put(629, "zPadReport");
    }

    /**
     * Public and static, so it can be called again after class initialisation. SparseArray.put
     * replaces the value for a key it already holds, so a second call rewrites the same 500
     * entries instead of adding new ones.
     */
    public static void populate() {
      // A local alias of the shared field; puts through it change propertyNames itself.
      SparseArray<String> names = propertyNames;
      // Key 1 is put before key 0. SparseArray keeps its keys sorted on insert, so the order of
      // puts has no effect on lookups.
      names.put(0x1, "PlainUtils");
      // Id 0 is '_all'; the lower-case names run from id 2 in mostly alphabetical order.
      names.put(0x0, "_all");
      names.put(2, "acceptDocumentVisibility");
      names.put(3, "acceptNewPassword");
      names.put(4, "acceptNewPasswordError");
      names.put(5, "accepted");
      names.put(6, "actionButton");
      names.put(7, "actionButtonText");
      names.put(8, "actionButtonVisible");
      names.put(9, "actionButtonWeight");
      names.put(10, "actionsFactValue");
      names.put(11, "actionsPercentValue");
      names.put(12, "actionsPlanValue");
      names.put(13, "addButtonVisibility");
      names.put(14, "additionalContentLayoutVisible");
      names.put(15, "additionalField");
      names.put(16, "additionalFieldVisibility");
      names.put(17, "additionalLayoutVisibility");
      names.put(18, "additionalRequisite");
      names.put(19, "additionalRequisiteVisibility");
      names.put(20, "additionalText");
      names.put(21, "additionalTextVisible");
      names.put(22, "address");
      names.put(23, "addressError");
      names.put(24, "admin");
      names.put(25, "adult");
      names.put(26, "agentName");
      names.put(27, "agentSignError");
      names.put(28, "agentSignType");
      names.put(29, "agentSignTypes");
      names.put(30, "agentType");
      names.put(31, "agentTypeEnabled");
      names.put(32, "agentTypeError");
      names.put(33, "agentTypeVisibility");
      names.put(34, "agentTypes");
      names.put(35, "agingGoodsPercentValue");
      names.put(36, "agingGoodsTextColor");
      names.put(37, "agingGoodsValue");
      names.put(38, "agingGoodsValueTextColor");
      names.put(39, "agingGoodsWarningImageVisibility");
      names.put(40, "alcCode");
      names.put(41, "alcoMarkCode");
      names.put(42, "alcoMarkCodeError");
      names.put(43, "am");
      names.put(44, "amError");
      names.put(45, "amVisibility");
      names.put(46, "amount");
      names.put(47, "amountError");
      names.put(48, "ancestorId");
      names.put(49, "arrivalTime");
      names.put(50, "arrivalTimeTextColor");
      names.put(51, "article");
      names.put(52, "asyncConnect");
      names.put(53, "asyncVisibility");
      names.put(54, "available");
      names.put(55, "averageReceiptTextColor");
      names.put(56, "averageReceiptValue");
      names.put(57, "bankSelected");
      names.put(58, "banksVisibility");
      names.put(59, "barcode");
      names.put(60, "barcodeError");
      names.put(61, "birthday");
      names.put(62, "boxNumber");
      names.put(63, "boxes");
      names.put(64, "boxesQuantity");
      names.put(65, "boxesQuantityVisibility");
      names.put(66, "boxesVisibility");
      names.put(67, "buttonArrivalCheckVisibility");
      names.put(68, "buttonContinueEnabled");
      names.put(69, "buttonCreateName");
      names.put(70, "buttonDescription");
      names.put(71, "buttonEnabled");
      names.put(72, "buttonLeavingCheckVisibility");
      names.put(73, "buttonName");
      names.put(74, "buttonSaveEnabled");
      names.put(75, "buttonText");
      names.put(76, "buttonVisibility");
      names.put(77, "buttonWithoutChangeEnabled");
      names.put(78, "buttonWithoutChangeVisibility");
      names.put(79, "buttonsEnabled");
      names.put(80, "calculationMethodTypeError");
      names.put(81, "calculationMethodTypes");
      names.put(82, "cancelButtonText");
      names.put(83, "cancelButtonVisibility");
      names.put(84, "cancelButtonVisible");
      names.put(85, "cancelButtonWeight");
      names.put(86, "capacity");
      names.put(87, "capacityError");
      names.put(88, "cardAmount");
      names.put(89, "cardAmountLabel");
      names.put(90, "cardAmountVisibility");
      names.put(91, "cardEnabled");
      names.put(92, "cardFocusable");
      names.put(93, "cardNumber");
      names.put(94, "cash");
      names.put(95, "cashAmount");
      names.put(96, "cashAmountBackground");
      names.put(97, "cashAmountErrorVisibility");
      names.put(98, "cashAmountVisibility");
      names.put(99, "cashEnabled");
      names.put(100, "cashFocusable");
      names.put(101, "cashInputVisibility");
      names.put(102, "cashPaymentsVisibility");
      names.put(103, "cashbackAmount");
      names.put(104, "cashbackAmountColor");
      names.put(105, "cashier");
      names.put(106, "cashierName");
      names.put(107, "cashlessAmount");
      names.put(108, "cashlessPaymentsVisibility");
      names.put(109, "categoryColumnFilter");
      names.put(110, "categoryColumnFilterVisibility");
      names.put(111, "checkBoxVisibility");
      names.put(112, "checkPaymentStatus");
      names.put(113, "checkPaymentStatusInProgress");
      names.put(114, "checked");
      names.put(115, "citizenship");
      names.put(116, "closed");
      names.put(117, "cloud");
      names.put(118, "code");
      names.put(119, "codeError");
      names.put(120, "comment");
      names.put(121, "commentFieldVisible");
      names.put(122, "confirmationCode");
      names.put(123, "confirmationCodeError");
      names.put(124, "connected");
      names.put(125, "continueVisibility");
      names.put(126, "contractor");
      names.put(127, "contractorError");
      names.put(128, "contractorType");
      names.put(129, "contractorTypeEnabled");
      names.put(130, "contractorTypes");
      names.put(131, "correctionReasonType");
      names.put(132, "correctionReasonTypeError");
      names.put(133, "correctionReasonTypes");
      names.put(134, "count");
      names.put(135, "counterDeliveryPaymentAmount");
      names.put(136, "counterDeliveryPaymentVisibility");
      names.put(137, "courierSbpCountRefund");
      names.put(138, "courierSbpCountSale");
      names.put(139, "courierSbpSumRefund");
      names.put(140, "courierSbpSumSale");
      names.put(141, "createButtonVisibility");
      names.put(142, "currentInterval");
      names.put(143, "currentPallet");
      names.put(144, "currentReason");
      names.put(145, "currentType");
      names.put(146, "dataAndTime");
      names.put(147, "dataMatrix");
      names.put(148, "dataMatrixError");
      names.put(149, "dateBegin");
      names.put(150, "dateEnd");
      names.put(151, "dateFrom");
      names.put(152, "dateIntervalType");
      names.put(153, "dateIntervalTypes");
      names.put(154, "dateIntervals");
      names.put(155, "dateTo");
      names.put(156, "daysFilter");
      names.put(157, "daysFilterVisibility");
      names.put(158, "daysTotal");
      names.put(159, "delete");
      names.put(160, "deletePayments");
      names.put(161, "deleteVisibility");
      names.put(162, "deletedBoxes");
      names.put(163, "demoButtonVisibility");
      names.put(164, "description");
      names.put(165, "descriptionText");
      names.put(166, "descriptionTextVisible");
      names.put(167, "discount");
      names.put(168, "discountAndStatusVisibility");
      names.put(169, "discountCount");
      names.put(170, "discountItemsValue");
      names.put(171, "discountOrIncreaseTypeError");
      names.put(172, "discountOrIncreaseTypes");
      names.put(173, "discountOrIncreaseValue");
      names.put(174, "discountOrIncreaseValueError");
      names.put(175, "discountPercentage");
      names.put(176, "discountSum");
      names.put(177, "displacementRecipient");
      names.put(178, "displacementRecipientList");
      names.put(179, "displacementSender");
      names.put(180, "distributed");
      names.put(181, "document");
      names.put(182, "documentCode");
      names.put(183, "documentDate");
      names.put(184, "documentDateError");
      names.put(185, "documentNumber");
      names.put(186, "documentNumberError");
      names.put(187, "documentRecipient");
      names.put(188, "dynamicFilter");
      names.put(189, "dynamicFilterVisibility");
      names.put(190, "dynamicTotal");
      names.put(191, "ean");
      names.put(192, "eanEnabled");
      names.put(193, "eanError");
      names.put(194, "eanHint");
      names.put(195, "eanVisibility");
      names.put(196, "egaisUnitType");
      names.put(197, "email");
      names.put(198, "emailError");
      names.put(199, "emptyTitle");
      names.put(200, "emptyVisibility");
      names.put(201, "enabled");
      names.put(202, "endDate");
      names.put(203, "enterProgress");
      names.put(204, "entry");
      names.put(205, "error");
      names.put(206, "errorFirstName");
      names.put(207, "errorPhoneNumber");
      names.put(208, "errorRaiffeisen");
      names.put(209, "errorSelectedRole");
      names.put(210, "errorSurname");
      names.put(211, "errorText");
      names.put(212, "expirationDate");
      names.put(213, "externalTerminalForHoReCa");
      names.put(214, "featuresContentLayoutVisibility");
      names.put(215, "featuresLayoutVisibility");
      names.put(216, "fio");
      names.put(217, "firstName");
      names.put(218, "firstNameError");
      names.put(219, "firstPin");
      names.put(220, "fiscalLaterVisibility");
      names.put(221, "fiscalizedForHoreca");
      names.put(222, "focused");
      names.put(223, "footingType");
      names.put(224, "footingTypes");
      names.put(225, "fourthPin");
      names.put(226, "fsrarError");
      names.put(227, "fsrarId");
      names.put(228, "fullyUsage");
      names.put(229, "generalAmount");
      names.put(230, "groupAValue");
      names.put(231, "groupPurchaseQuantity");
      names.put(232, "groupPurchaseRefundQuantity");
      names.put(233, "groupPurchaseRefundSum");
      names.put(234, "groupPurchaseSum");
      names.put(235, "groupScan");
      names.put(236, "groupSellQuantity");
      names.put(237, "groupSellRefundQuantity");
      names.put(238, "groupSellRefundSum");
      names.put(239, "groupSellSum");
      names.put(240, "groupType");
      names.put(241, "groupTypes");
      names.put(242, "grouped");
      names.put(243, "groups");
      names.put(244, "gtin");
      names.put(245, "gtinError");
      names.put(246, "gtinHint");
      names.put(247, "hasUnfinishedPayments");
      names.put(248, "hoReCa");
      names.put(249, "home");
      names.put(250, "hostAddress");
      names.put(251, "hostAddressError");
      names.put(252, "ignoreVisibility");
      names.put(253, "image");
      names.put(254, "imageBitmap");
      names.put(255, "imageIndicator");
      names.put(256, "imageLayoutVisible");
      names.put(257, "imageSwitcherVisibility");
      names.put(258, "imageVisible");
      // Id 259, 'melviTor', sits between 'imageVisible' and 'inn', another break in the
      // alphabetical run; the table, not the alphabet, decides ids.
      names.put(259, "melviTor");
      names.put(260, "inn");
      names.put(261, "innEnabled");
      names.put(262, "innError");
      names.put(263, "inputPoints");
      names.put(264, "internalSession");
      names.put(265, "internalSessionVisibility");
      names.put(266, "itemViewModel");
      names.put(267, "itemsCountText");
      names.put(268, "itemsQuantity");
      names.put(269, "itemsSum");
      names.put(270, "kkmId");
      names.put(271, "kkmInfo");
      names.put(272, "kpp");
      names.put(273, "kppError");
      names.put(274, "lastName");
      names.put(275, "lastNameError");
      names.put(276, "lastSync");
      names.put(277, "layoutIndicator");
      names.put(278, "leavingTime");
      names.put(279, "leavingTimeTextColor");
      names.put(280, "listDevices");
      names.put(281, "loadProgress");
      names.put(282, "localDocCount");
      names.put(283, "login");
      names.put(284, "loginError");
      names.put(285, "logo");
      names.put(286, "longReport");
      names.put(287, "loyalties");
      names.put(288, "loyaltiesVisiblity");
      names.put(289, "loyaltyType");
      names.put(290, "loyaltyTypeError");
      names.put(291, "mainColumnFilter");
      names.put(292, "mainColumnFilterVisibility");
      names.put(293, "mainColumnValue");
      names.put(294, "marginFilter");
      names.put(295, "marginFilterVisibility");
      names.put(296, "marginPercentValue");
      names.put(297, "marginTotal");
      names.put(298, "marginValue");
      names.put(299, "mark");
      names.put(300, "markType");
      names.put(301, "markTypeEnabled");
      names.put(302, "markTypes");
      names.put(303, "max");
      names.put(304, "modifiers");
      // convertBrIdToString(305) returns 'name', and 306 returns 'nameError'.
      names.put(305, "name");
      names.put(306, "nameError");
      names.put(307, "negativeValue");
      names.put(308, "newPassword");
      names.put(309, "newPasswordError");
      names.put(310, "nomenclatureBarcode");
      names.put(311, "nomenclatureInfoVisibility");
      names.put(312, "nomenclatureName");
      names.put(313, "nomenclatureNameValue");
      names.put(314, "nomenclaturePriceText");
      names.put(315, "okButtonVisible");
      names.put(316, "onRegistration");
      names.put(317, "openShift");
      names.put(318, "operationMode");
      names.put(319, "order");
      names.put(320, "orderDateColumnFilter");
      names.put(321, "orderDateColumnFilterVisibility");
      names.put(322, "orderId");
      names.put(323, "orderIdError");
      names.put(324, "orderIdFieldVisible");
      names.put(325, "orderStatus");
      names.put(326, "orgAllNames");
      names.put(327, "orgSelectedName");
      names.put(328, "organizationPromotion");
      names.put(329, "otherPayment");
      names.put(330, "otherPaymentVisibility");
      names.put(331, "otherPaymentsVisibility");
      names.put(332, "palletNumber");
      names.put(333, "partnerKey");
      names.put(334, "partnerKeyError");
      names.put(335, "passport");
      names.put(336, "password");
      names.put(337, "passwordError");
      names.put(338, "patronic");
      names.put(339, "patronymic");
      names.put(340, "patronymicError");
      names.put(341, "pay");
      names.put(342, "payButtonEnabled");
      names.put(343, "paymentAddress");
      names.put(344, "paymentAddressError");
      names.put(345, "paymentProgress");
      names.put(346, "paymentSubject");
      names.put(347, "paymentSubjectType");
      names.put(348, "paymentSubjectTypes");
      names.put(349, "paymentSubjects");
      names.put(350, "percent");
      names.put(351, "periodInterval");
      names.put(352, "periodVisible");
      names.put(353, "phone");
      names.put(354, "phoneError");
      names.put(355, "phoneNumber");
      names.put(356, "pictureId");
      names.put(357, "pictureImageViewVisibility");
      names.put(358, "pin");
      names.put(359, "pinError");
      names.put(360, "pinHeader");
      names.put(361, "placeCalc");
      names.put(362, "placeList");
      names.put(363, "pluCode");
      names.put(364, "pluCodeError");
      names.put(365, "pluCodeVisible");
      // Id 366, 'valvotraReportsVisibility', sits between 'pluCodeVisible' and 'position', outside
      // the alphabet.
      names.put(366, "valvotraReportsVisibility");
      names.put(367, "position");
      names.put(368, "positiveValue");
      names.put(369, "postPaymentAmount");
      names.put(370, "postPaymentVisibility");
      names.put(371, "postpayOnlineOrderVisibility");
      names.put(372, "prePaymentAmount");
      names.put(373, "prePaymentVisibility");
      names.put(374, "prepayOnlineOrderVisibility");
      names.put(375, "prepaymentAmount");
      names.put(376, "prepaymentEnabled");
      names.put(377, "prepaymentVisibility");
      names.put(378, "prescriptionCheckBoxVisibility");
      names.put(379, "prescriptionDrug");
      names.put(380, "price");
      names.put(381, "priceError");
      names.put(382, "priceForOne");
      names.put(383, "priceForOneError");
      names.put(384, "priceFullStrikeText");
      names.put(385, "priceFullVisibility");
      names.put(386, "priceTitle");
      names.put(387, "priceTotal");
      names.put(388, "printButtonVisible");
      names.put(389, "printOfdStatus");
      names.put(390, "printReportX");
      names.put(391, "privilegePercent");
      names.put(392, "privilegePercentError");
      names.put(393, "privilegePercentVisibility");
      names.put(394, "privileged");
      names.put(395, "problemAValue");
      names.put(396, "processText");
      names.put(397, "productInfoVisibility");
      names.put(398, "progress");
      names.put(399, "progressForHoReCa");
      names.put(400, "progressIndicator");
      names.put(401, "progressPercent");
      names.put(402, "progressText");
      names.put(403, "promotion");
      names.put(404, "purchase");
      names.put(405, "purchaseCardAmountCount");
      names.put(406, "purchaseCardAmountSum");
      names.put(407, "purchaseCashAmountCount");
      names.put(408, "purchaseCashAmountSum");
      names.put(409, "purchaseCount");
      names.put(410, "purchaseOtherAmountCount");
      names.put(411, "purchaseOtherAmountSum");
      names.put(412, "purchasePostpaymentAmountCount");
      names.put(413, "purchasePostpaymentAmountSum");
      names.put(414, "purchasePrepaymentAmountCount");
      names.put(415, "purchasePrepaymentAmountSum");
      names.put(416, "purchasePrice");
      names.put(417, "purchasePriceError");
      names.put(418, "purchasePriceFilter");
      names.put(419, "purchasePriceFilterVisibility");
      names.put(420, "purchaseRefundCardAmountCount");
      names.put(421, "purchaseRefundCardAmountSum");
      names.put(422, "purchaseRefundCashAmountCount");
      names.put(423, "purchaseRefundCashAmountSum");
      names.put(424, "purchaseRefundCount");
      names.put(425, "purchaseRefundOtherAmountCount");
      names.put(426, "purchaseRefundOtherAmountSum");
      names.put(427, "purchaseRefundPostpaymentAmountCount");
      names.put(428, "purchaseRefundPostpaymentAmountSum");
      names.put(429, "purchaseRefundPrepaymentAmountCount");
      names.put(430, "purchaseRefundPrepaymentAmountSum");
      names.put(431, "purchaseRefundSum");
      names.put(432, "purchaseReturn");
      names.put(433, "purchaseSum");
      names.put(434, "qr");
      names.put(435, "qrImage");
      names.put(436, "qrPayment");
      names.put(437, "quantity");
      names.put(438, "quantityError");
      names.put(439, "quantityItems");
      names.put(440, "quantityText");
      names.put(441, "query");
      names.put(442, "queue");
      names.put(443, "ready");
      names.put(444, "receiptPrintedVisibility");
      names.put(445, "receiptsTextColor");
      names.put(446, "receiptsValue");
      names.put(447, "recipeName");
      names.put(448, "recipeNumber");
      names.put(449, "recipeRegistrationDate");
      names.put(450, "recipeSeries");
      names.put(451, "refund");
      names.put(452, "refundMessage");
      names.put(453, "registrationButtonVisibility");
      names.put(454, "rejected");
      names.put(455, "remainQuantity");
      names.put(456, "remainderDaysValue");
      names.put(457, "remainderDaysValueTextColor");
      names.put(458, "remainderValue");
      names.put(459, "remainderWarningImageVisibility");
      names.put(460, "reminderTextColor");
      names.put(461, "repeatFirstPin");
      names.put(462, "repeatFourthPin");
      names.put(463, "repeatPin");
      names.put(464, "repeatSecondPin");
      names.put(465, "repeatThirdPin");
      names.put(466, "reportText");
      names.put(467, "requirement");
      names.put(468, "requiresDownload");
      names.put(469, "retryTextAlpha");
      names.put(470, "retryTextEnabled");
      names.put(471, "returnButtonText");
      names.put(472, "returnSubTitle");
      names.put(473, "returnTitle");
      names.put(474, "revenueTextColor");
      names.put(475, "revenueValue");
      names.put(476, "roles");
      names.put(477, "sale");
      names.put(478, "saleReturn");
      names.put(479, "salesFilter");
      names.put(480, "salesFilterVisibility");
      names.put(481, "salesTotal");
      names.put(482, "saveButtonEnabled");
      names.put(483, "saveProgress");
      names.put(484, "sbpCount");
      names.put(485, "sbpSum");
      names.put(486, "scalesReady");
      names.put(487, "scanned");
      names.put(488, "scannedBoxes");
      names.put(489, "searchItemsEmpty");
      names.put(490, "secondPin");
      names.put(491, "selected");
      names.put(492, "selectedCalculationMethodType");
      names.put(493, "selectedDevice");
      names.put(494, "selectedDiscountOrIncreaseType");
      names.put(495, "selectedImageIconVisibility");
      names.put(496, "selectedInterval");
      names.put(497, "selectedPlace");
      names.put(498, "selectedRole");
      // 499 is the last key populate() writes; the static block carries on from 500.
      names.put(499, "selectedShtrihModel");
    }
  }

}

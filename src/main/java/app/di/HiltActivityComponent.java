package app.di;

import com.melrinia.cashdesk.android.activity.enter.EnterActivity;
import com.melrinia.cashdesk.android.activity.main.MainActivity;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

/**
 * Activity-level injector: fills fields on the two activities and hands out the view-model and
 * fragment factories, all from the two components passed in.
 */
public final class HiltActivityComponent extends BaseComponent {

  /**
   * Self-reference handed to every fragment component this activity creates, so they share one
   * activity scope.
   */
  public final HiltActivityComponent activityImpl = this;

  public final AppComponent2 appComponent;

  /**
   * Despite the name, this is an AppComponent that supplies the repository and OkHttp providers
   * used below.
   */
  public final AppComponent activityComponent;

  public HiltActivityComponent(AppComponent2 appComponent,
      AppComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final void inject(MainActivity mainActivity) {
    // Each field gets whatever its provider returns at injection time; whether that is a shared or
    // a fresh instance depends on the provider's scoping.
    mainActivity.userContext = appComponent.userContext.get();
    mainActivity.contextStore = appComponent.contextStore.get();
    mainActivity.prefs = appComponent.preferencesProvider.get();
    // The field name and provider name differ; the assignment goes by the provider, so keep the
    // field type in step with notificationRepositoryProvider.
    mainActivity.settingsHelper = activityComponent.notificationRepositoryProvider.get();
    // Same mismatch as above: deviceHelper is filled from organizationRepositoryProvider.
    mainActivity.deviceHelper = activityComponent.organizationRepositoryProvider.get();
    mainActivity.okHttpClient = activityComponent.okHttpClientProvider.get();
  }

  @Override
  public final void injectEnterActivity(EnterActivity enterActivity) {
    // Enter activity needs only the context store and HTTP client, a subset of what the main
    // activity gets.
    enterActivity.contextStore = appComponent.contextStore.get();
    enterActivity.okHttpClient = activityComponent.okHttpClientProvider.get();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Class names of the view models this component can create.
    ImmutableMap<String, Boolean> map = ImmutableMap.<String, Boolean>builderWithExpectedSize(136)
        .put("addbox.navigation.AddBoxViewModel", true)
        .put("app.about.AboutViewModel", true)
        .put("app.about.logs.LogsViewModel", true)
        .put("app.accounting.newupds.NewUpdsViewModel", true)
        .put("app.additionalsettings.AdditionalSettingsViewModel", true)
        .put("app.bradaRia.BradaRiaViewModel", true)
        .put("app.check.viewmodel.EvdaVikViewModel", true)
        .put("app.checkbox.dropdown.SelectionViewModel", true)
        .put("app.close.shift.CloseShiftViewModel", true)
        .put("app.confirm.online.ConfirmOnlineOrderViewModel", true)
        .put("app.confirmback.PrinterActionsViewModel", true)
        .put("app.customerinfo.AddCustomerInfoViewModel", true)
        .put("app.datebinding.CreateDocumentViewModel", true)
        .put("app.dialog.alrodor.ItemModel", true)
        .put("app.dialog.cancelsubstatus.CancelOrderSubStatusViewModel", true)
        .put("app.dialog.loyaltysave.LoyaltySaveViewModel", true)
        .put("app.dialog.payment.ReceiptViewModel", true)
        .put("app.dialog2.DeletePurchaseOrderViewModel", true)
        .put("app.dialogs.DisplacementCreationViewModel", true)
        .put("app.displacement.DisplacementDocumentsViewModel", true)
        .put("app.document.DocumentViewModel", true)
        .put("app.draveren.DraveRenViewModel", true)
        .put("app.edo.navigation.UserViewModel", true)
        .put("app.evnevex.CreateEvneVexViewModel", true)
        .put("app.evrilio.EvriLioViewModel", true)
        .put("app.formfields.BeerKegOpeningViewModel", true)
        .put("app.goodinfo.GoodInfoViewModel", true)
        .put("app.goods.search.GoodsSearchViewModel", true)
        .put("app.groups.SalesGroupFilterViewModel", true)
        .put("app.hilt.base.FinishedOrdersViewModel", true)
        .put("app.hilt.fragment2.LegalCustomerInfoViewModel", true)
        .put("app.hilt.fragment3.UnassignedOrdersViewModel", true)
        .put("app.hilt.newpassword.NewPasswordViewModel", true)
        .put("app.injection.dialog.ScannerSettingsViewModel", true)
        .put("app.injection.ui.BluetoothScannerImageStepViewModel", true)
        .put("app.inventories.InventoriesViewModel", true)
        .put("app.jaldator.JaldaTorViewModel", true)
        .put("app.jalreRa.JalreRaOnlineOrderViewModel", true)
        .put("app.kkm.add.AddKkmViewModel", true)
        .put("app.kkt.operations.KktOperationsViewModel", true)
        .put("app.lannorix.LannoRixViewModel", true)
        .put("app.login.LoginViewModel", true)
        .put("app.lorreren.find.FindLorreRenViewModel", true)
        .put("app.loyalty.LoyaltyUpdateViewModel", true)
        .put("app.loyalty2.LoyaltyOnlineOrderViewModel", true)
        .put("app.markorder.MarkOrderItemViewModel", true)
        .put("app.modifiers.nav.ModifiersViewModel", true)
        .put("app.nav.PurchaseOrdersViewModel", true)
        .put("app.nav.organization.CreateOrganizationViewModel", true)
        .put("app.nav.receipt.ReceiptViewModel", true)
        .put("app.nomenclature.NomenclatureSelectViewModel", true)
        .put("app.nomenclature.related.RelatedGoodsViewModel", true)
        .put("app.nomenclature.scan.CalretecScanViewModel", true)
        .put("app.nomenclature2.NomenclatureFactorViewModel", true)
        .put("app.notifications.NotificationsListViewModel", true)
        .put("app.order.viewmodel.OrderActionViewModel", true)
        .put("app.order.viewmodel2.OrderViewModel", true)
        .put("app.orders.edit.EditOnlineOrderViewModel", true)
        .put("app.passwordreset.ResetPasswordViewModel", true)
        .put("app.payment.amounts.PaymentAmountsViewModel", true)
        .put("app.payment.ui.BaseEvriTorViewModel", true)
        .put("app.printers.add.AddPrinterViewModel", true)
        .put("app.printers.state.ActionResultViewModel", true)
        .put("app.printprice.PrintPriceViewModel", true)
        .put("app.profile.ProfileUserViewModel", true)
        .put("app.promotion.picture.PromotionPictureViewModel", true)
        .put("app.receipt.comment.ReceiptCommentViewModel", true)
        .put("app.receipt.discount.ReceiptDiscountViewModel", true)
        .put("app.receipt.elrelia.ReceiptElreLiaBarcodeViewModel", true)
        .put("app.receiptitem.ReceiptItemViewModel", true)
        .put("app.receipts.ReceiptsViewModel", true)
        .put("app.receipts.customerinfo.PrivateCustomerInfoViewModel", true)
        .put("app.receipts.remove.RemoveInvalidItemsViewModel", true)
        .put("app.receipts2.SupplyDocumentCreationViewModel", true)
        .put("app.recipe.RecipeEnterViewModel", true)
        .put("app.scanner.viewpager.BluetoothScannerViewPagerViewModel", true)
        .put("app.selriria.ExposedStatusViewModel", true)
        .put("app.settings.SettingsViewModel", true)
        .put("app.solvanex.LorreRenListViewModel", true)
        .put("app.solvanex.boxes.BoxesViewModel", true)
        .put("app.statistics.StatisticsViewModel2", true)
        .put("app.supply.SupplyDocumentsViewModel", true)
        .put("app.supply.document.SupplyDocumentViewModel", true)
        .put("app.sydatix.UserProfileViewModel", true)
        .put("app.ui.alcoholopening.StrongAlcoholOpeningViewModel", true)
        .put("app.ui.base2.UserViewModel", true)
        .put("app.ui.confirm.ConfirmDialogViewModel", true)
        .put("app.ui.dialog.ItemDetails", true)
        .put("app.ui.lorreren.LorreRenViewModel", true)
        .put("app.ui.offlinerefused.OfflineRefusedViewModel", true)
        .put("app.ui.openshift.OpenShiftViewModel", true)
        .put("app.ui.period.FormState", true)
        .put("app.ui.receiptsend.ReceiptSendViewModel", true)
        .put("app.ui.takeorder.TakeOnlineOrderViewModel", true)
        .put("app.ui.tareopening.TareOpeningViewModel", true)
        .put("app.ui.untake.UnTakeOnlineOrderViewModel", true)
        .put("app.valvotra.info.ValvotraStatusViewModel", true)
        .put("app.valvotra.refund.RefundViewModel2", true)
        .put("app.weight.WeightViewModel", true)
        .put("app.zalbera.payment.CashWithoutChangeEvriTorViewModel", true)
        .put("app.zalbera.payment.ZalbeRaPaymentViewModel", true)
        .put("balance.BooleanStatesViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.MainViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_norlevio.NorleVioViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.EdoDashboardViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.EvveVexViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersMapViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.process.kkm.dialog.ErrorObvimexViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptExportViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.ElreLiaViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.ScannerViewModel", true)
        .put("displays.DisplayViewModel", true)
        .put("drop.loyalty.DropLoyaltyViewModel", true)
        .put("l7.ItemViewModel", true)
        .put("melvitor.MelviTorViewModel", true)
        .put("orders.bradaria.CancelableBradaRiaViewModel", true)
        .put("scan.loyalty.ScanLoyaltyViewModel", true)
        .put("splash.SplashViewModel", true)
        .put("users.UsersViewModel", true)
        .put("valvotra.report.ValvotraReportViewModel", true)
        .build();
    // The key map says which view-model class names this factory can build; ViewModelCBuilder does
    // the building from the same two components. A class left out of the map is not created
    // through this factory, so adding a view model means adding its class name here as well.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(map), new ViewModelCBuilder(appComponent, activityComponent));
  }

  @Override
  public final FragmentComponentImpl fragmentComponentBuilder() {
    // Passing activityImpl lets fragment-level bindings reach this activity component.
    return new FragmentComponentImpl(appComponent, activityComponent, activityImpl);
  }

  /**
   * Holds a single constant, 0, with no other members.
   */
  public static final class Defaults {
    public static final int initialValue = 0;
  }
}

/*
 * Fills the injectable fields of fragments and dialogs with values drawn from the components held
 * in this class's three final fields, which are set once in the constructor. Most values come from
 * appComponent: the user context, preferences, the FileLogger behind contextStore, and DAOs read
 * through static ApplicationComponent accessors. API clients and repositories come from
 * activityComponent. Screens that need a NomenclatureRepository get a newly built one from
 * createDependencies, which gathers its inputs from both components. The methods only read the
 * fields and never change them, so they do not depend on one another or on call order.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;

import com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationFragment;
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationFragment;
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsFragment;
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinFragment;
import com.melrinia.cashdesk.android.activity.enter.ui.splash.SplashFragment;
import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexFragment;
import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.create.CreateEvneVexFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.JaldaTorFragment;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoFragment;
import com.melrinia.cashdesk.android.activity.main.ui.exit.ExitDialog;
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientFragment;
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientFragment;
import com.melrinia.cashdesk.android.activity.main.ui.management.ManagementFragment;
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesFragment;
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeFragment;
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementFragment;
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditOrganizationFragment;
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditEvneVexFragment;
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.belroRex.BelroRexManagementFragment;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateFragment;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureFragment;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceDialog;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixFragment;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeFragment;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanFragment;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoFragment;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditElteTecScanFragment;
import com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderDialog;
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyFragment;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderFragment;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsFragment;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.EvriTorFragment;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.ZalbeRaPaymentFragment;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.DraveRenFragment;
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexFragment;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.EvdaVikFragment;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.ElteTecScanDeleteFragment;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikFragment;
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.EvriLioFragment;
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentFragment;
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.PaymentCardHorecaRetailFragment;
import com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserFragment;
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsFragment;
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportFragment;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionFragment;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountFragment;
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsFragment;
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentFragment;
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsFragment;
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsFragment;
import com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileFragment;
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.scan.BoxScanFragment;
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.scan.ScanLorreRenFragment;
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeFragment;
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.ElteTecScanFragment;
import com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.ElreLiaBarcodeFragment;
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_elrelia.ReceiptElreLiaBarcodeFragment;
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.SystemSettingsFragment;
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmFragment;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceFragment;
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalFragment;
import com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmFragment;
import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceFragment;
import com.melrinia.cashdesk.android.context.UserContext;
import com.melrinia.cashdesk.android.dialog.alroDor.AlroDorDialog;
import com.melrinia.cashdesk.android.dialog.alroDorSlip.AlroDorSlipDialog;
import com.melrinia.cashdesk.android.dialog.printLink.PrintLinkDialog;
import com.melrinia.cashdesk.android.rest.api.OrganizationApi;
import com.melrinia.cashdesk.android.rest.api.ReferencesApi;

import app.common.log.FileLogger;
import app.prefs.TradePrefsDialog;
import app.repository.ContractorActivityFilter;
import app.repository.GoodsRepository;
import app.repository.NomenclatureRepository;
import app.repository.ReceiptsRepository;
import app.repository.EvneVexRepository;
import app.settings2.SettingsPreferencesFragment;
import app.util.ActionsCache;

import app.db.dao.FeatureDao;
import app.db.dao.KegOpeningDao;
import app.db.dao.NomenclatureFeaturesDao;
import app.db.dao.CalretecDao;
import app.db.dao.OrganizationDao;
import app.db.dao.OrganizationPropertyDao;
import app.db.dao.OrganizationsMemberDao;
import app.db.dao.TradeObjectDao;
import app.db.dao.TradeObjectMemberDao;
import app.db.dao.TradeObjectNomenclatureDao;
import app.db.dao.UnitDao;
import app.db.dao.UtmDao;

import dagger.hilt.internal.Preconditions;

import app.prefs.MultiCheckBoxRegimeDialog;

import com.melrinia.cashdesk.android.prefs.AppPreferences;

import app.reports.sales.ProductsFragment;

/**
 * Injects the members of fragments and dialogs. The overrides without parameters belong to
 * screens that have nothing to inject.
 */
public final class FragmentInjector extends BaseHostB {
  /**
   * Supplies the user context, the preferences, the FileLogger from contextStore, the action cache
   * and the Android context through fields. The DAOs come from static ApplicationComponent
   * accessors that take this instance as their argument.
   */
  public final ApplicationComponent appComponent;
  /**
   * Supplies the references and organization API clients, the contractor activity filter and the
   * receipts, goods, trade object and crpt repositories through provider fields.
   */
  public final AppComponent activityComponent;
  /**
   * Read only by getHiltInternalFactoryFactory; no inject method takes anything from it.
   */
  public final HiltActivityComponent parentComponent;

  /**
   * Only stores the three components. Nothing is fetched here, so each provider is called only
   * when an inject method or createDependencies runs.
   */
  public FragmentInjector(
      ApplicationComponent appComponent,
      AppComponent activityComponent,
      HiltActivityComponent parentComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.parentComponent = parentComponent;
  }

  @Override
  public void injectMelviTor() {
  }

  @Override
  public void openKegOpening() {
  }

  @Override
  public void inject() {
  }

  @Override
  public void injectFragment(CalretecGroupChangeFragment fragment) {
    appComponent.userContext.get();
  }

  @Override
  public void injectMembers() {
  }

  @Override
  public void injectRegistration() {
  }

  @Override
  public void navigateToPin() {
  }

  @Override
  public void onWorkplaceAttached(WorkplaceFragment fragment) {
    appComponent.userContext.get();
  }

  @Override
  public void injectAboutFragment() {
  }

  @Override
  public void injectDisplacementFragment() {
  }

  @Override
  public void injectInventoriesFragment() {
  }

  @Override
  public void injectNewUpds() {
  }

  @Override
  public void initNewUpd() {
  }

  /**
   * The user context is assigned first and then fetched again inside createDependencies. The
   * fragment field and the repository's constructor argument therefore come from two separate get
   * calls on the same provider.
   */
  @Override
  public void inject(PurchaseOrderFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
    // createDependencies builds the repository with new on every call. This fragment's repository
    // is a different object from the one given to SupplyDocumentFragment, InventoryFragment or any
    // other screen injected here.
    fragment.nomenclatureRepository = createDependencies();
  }

  @Override
  public void injectSelectOrganizationFragment(SelectOrganizationFragment fragment) {
    // Only the user context is assigned; this screen takes no preferences, logger or repository.
    fragment.userContext = appComponent.userContext.get();
  }

  @Override
  public void initialize() {
  }

  @Override
  public void injectDeleteDialog() {
  }

  @Override
  public void injectSupplyFragment() {
  }

  @Override
  public void onMethodSelected() {
  }

  @Override
  public void injectFragment(AddLoyaltyClientFragment fragment) {
    appComponent.userContext.get();
  }

  @Override
  public void injectChooseBoxDialog() {
  }

  @Override
  public void injectWelmeVex() {
  }

  @Override
  public void injectTareOpening() {
  }

  @Override
  public void openBeerKeg() {
  }

  @Override
  public void onOpened() {
  }

  @Override
  public void injectListPririFenFragment() {
  }

  /**
   * EvriLioFragment receives preferences only. No user context is fetched for it.
   */
  @Override
  public void inject(EvriLioFragment fragment) {
    fragment.prefs = appComponent.preferencesProvider.get();
  }

  @Override
  public void injectFragment() {
  }

  @Override
  public void onInjected() {
  }

  /**
   * Gets the same three values as CardPaymentFragment and ObvimexFragment: logger from
   * contextStore, user context and preferences. The order of the assignments differs between those
   * methods, but each field gets its own provider call.
   */
  @Override
  public void injectIntroductionPaymentFragment(IntroductionPaymentFragment fragment) {
    fragment.logger = appComponent.contextStore.get();
    fragment.userContext = appComponent.userContext.get();
    fragment.prefs = appComponent.preferencesProvider.get();
  }

  @Override
  public void injectFragment(DisplacementDocumentFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
    // The field named helper is typed to take the NomenclatureRepository that createDependencies
    // returns, the same kind of object that PurchaseOrderFragment stores as
    // nomenclatureRepository.
    fragment.helper = createDependencies();
  }

  @Override
  public void injectSelriRiaDialog() {
  }

  @Override
  public void injectRemainderWarning() {
  }

  @Override
  public void onSalesLoaded() {
  }

  @Override
  public void injectRemoveEmployee() {
  }

  @Override
  public void openAnalogue() {
  }

  @Override
  public void onNomenclatureDeleted() {
  }

  /**
   * Of the two provider calls, only the contextStore result is assigned, to logger.
   */
  @Override
  public void injectReportsFragment(ReportsFragment fragment) {
    appComponent.userContext.get();
    fragment.logger = appComponent.contextStore.get();
  }

  @Override
  public void inject(ElreLiaBarcodeFragment fragment) {
    // ElreLiaBarcodeFragment gets the user context alone, as ReceiptElreLiaBarcodeFragment does
    // further down.
    fragment.userContext = appComponent.userContext.get();
  }

  @Override
  public void onReady() {
  }

  /**
   * Builds a new NomenclatureRepository from every input its constructor takes, fetching each one
   * fresh on each call. The inputs come from appComponent (context, user context, preferences,
   * logger, action cache and DAOs) and from activityComponent (API clients, filter and
   * repositories). Callers here call it after setting the user context, and store the result under
   * fields named nomenclatureRepository, helper, settings or dataHolder.
   */
  public NomenclatureRepository createDependencies(){
    // The context is read straight from the contextModule field rather than through a provider, so
    // it is the one object held by that module.
    Context context=appComponent.contextModule.context;
    // Hilt's Preconditions.checkNotNull throws NullPointerException when the context is null.
    // Because this check runs before any provider or DAO accessor is called, a missing context
    // stops the build before any other input is fetched.
    Preconditions.checkNotNull(context);
    UserContext userContext=appComponent.userContext.get();
    // DAOs are obtained through static methods on ApplicationComponent that receive appComponent,
    // unlike the provider fields used for the API clients and repositories.
    CalretecDao calretecDao=ApplicationComponent.calretecDao(appComponent);
    TradeObjectNomenclatureDao tradeObjectNomenclatureDao=ApplicationComponent.tradeObjectNomenclatureDao(appComponent);
    // The references API, organization API, contractor filter and the receipts, goods and trade
    // object repositories all come from activityComponent providers.
    ReferencesApi referencesApi=activityComponent.referencesApiProvider.get();
    TradeObjectMemberDao tradeObjectMemberDao=ApplicationComponent.tradeObjectMemberDao(appComponent);
    TradeObjectDao tradeObjectDao=ApplicationComponent.tradeObjectDao(appComponent);
    OrganizationsMemberDao organizationsMemberDao=ApplicationComponent.organizationsMemberDao(appComponent);
    OrganizationDao organizationDao=ApplicationComponent.organizationDao(appComponent);
    OrganizationApi organizationApi=activityComponent.organizationApiProvider.get();
    NomenclatureFeaturesDao nomenclatureFeaturesDao=ApplicationComponent.nomenclatureFeaturesDao(appComponent);
    ContractorActivityFilter contractorActivityFilter=activityComponent.contractorActivityFilterProvider.get();
    ReceiptsRepository receiptsRepository=activityComponent.receiptsRepositoryProvider.get();
    GoodsRepository goodsRepository=activityComponent.goodsRepositoryProvider.get();
    UnitDao unitDao=ApplicationComponent.unitDao(appComponent);
    KegOpeningDao kegOpeningDao=ApplicationComponent.kegOpeningDao(appComponent);
    FeatureDao featureDao=ApplicationComponent.featureDao(appComponent);
    OrganizationPropertyDao organizationPropertyDao=ApplicationComponent.organizationPropertyDao(appComponent);
    // The same preferences provider fills the prefs field of many screens in this class.
    AppPreferences appPreferences=appComponent.preferencesProvider.get();
    UtmDao utmDao=ApplicationComponent.utmDao(appComponent);
    // logger2 comes from the contextStore provider, the same source used for every fragment field
    // named logger.
    FileLogger logger2=appComponent.contextStore.get();
    // The EvneVexRepository is held in a local named tradeObjectRepository because it comes from
    // the tradeObjectRepositoryProvider.
    EvneVexRepository tradeObjectRepository=activityComponent.tradeObjectRepositoryProvider.get();
    ActionsCache actionsCache=appComponent.actionsCacheProvider.get();
    // The constructor takes these values positionally, in the same order they were fetched above.
    // When adding or moving a dependency, both the fetch and its place in this argument list must
    // match the constructor's parameter order.
    return new  NomenclatureRepository(context,userContext,calretecDao,tradeObjectNomenclatureDao,referencesApi,tradeObjectMemberDao,tradeObjectDao,organizationsMemberDao,organizationDao,organizationApi,nomenclatureFeaturesDao,contractorActivityFilter,receiptsRepository,goodsRepository,unitDao,kegOpeningDao,featureDao,organizationPropertyDao,appPreferences,utmDao,logger2,tradeObjectRepository,actionsCache);
  }

  @Override
  public void inject(EditLoyaltyClientFragment fragment) {
    appComponent.userContext.get();
  }

  @Override
  public void injectAlcoholMark() {
  }

  @Override
  public void cancel() {
  }

  /**
   * Same pair as PurchaseOrderFragment: the user context, then a new repository from
   * createDependencies.
   */
  @Override
  public void bind(AddBoxFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
    fragment.nomenclatureRepository = createDependencies();
  }

  @Override
  public void onCalretecDeleteConfirmed() {
  }

  @Override
  public void openCalretec() {
  }

  /**
   * The FileLogger, user context and preferences are fetched in that order, and each goes to its
   * own field.
   */
  @Override
  public void inject(CardPaymentFragment fragment) {
    fragment.logger = appComponent.contextStore.get();
    fragment.userContext = appComponent.userContext.get();
    fragment.prefs = appComponent.preferencesProvider.get();
  }

  @Override
  public void inject(CorrectionFragment fragment) {
    appComponent.userContext.get();
  }

  @Override
  public void injectUtmFragment(UtmFragment fragment) {
    appComponent.userContext.get();
  }

  @Override
  public void onDialogReady() {
  }

  @Override
  public void injectGoodsSearch() {
  }

  /**
   * The logger and user context are assigned. The preferences provider is called between them, but
   * none of the dialog's fields receives its result.
   */
  @Override
  public void injectExitDialog(ExitDialog dialog) {
    dialog.logger = appComponent.contextStore.get();
    appComponent.preferencesProvider.get();
    dialog.userContext = appComponent.userContext.get();
  }

  @Override
  public void injectRemoveMarkCodes() {
  }

  /**
   * ProductsFragment receives only the FileLogger; no user context or preferences are fetched for
   * it.
   */
  @Override
  public void injectFragment(ProductsFragment fragment) {
    fragment.logger = appComponent.contextStore.get();
  }

  @Override
  public void confirmRemoveAll() {
  }

  @Override
  public void injectLoyaltyOnlineOrderFragment() {
  }

  @Override
  public void onBradaRiaConfirmed() {
  }

  @Override
  public void openBradaRia() {
  }

  /**
   * Same injection as AddBoxFragment, so a supply document screen and its add-box screen each hold
   * their own NomenclatureRepository instance.
   */
  @Override
  public void onSupplyDocumentReady(SupplyDocumentFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
    fragment.nomenclatureRepository = createDependencies();
  }

  @Override
  public void injectDialog() {
  }

  @Override
  public void injectOfflineRefusedDialog() {
  }

  @Override
  public void restoreOrder() {
  }

  /**
   * AddEmployeeFragment needs only the user context.
   */
  @Override
  public void inject(AddEmployeeFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
  }

  @Override
  public void injectStatisticsFragment(StatisticsFragment fragment) {
    // Only the user context is stored; the contextStore call that follows assigns nothing.
    fragment.userContext = appComponent.userContext.get();
    appComponent.contextStore.get();
  }

  @Override
  public void injectTakeOnlineOrder() {
  }

  /**
   * The field named paymentHelper is set to the organization property DAO from the static
   * accessor. createDependencies passes the repository a DAO from the same accessor.
   */
  @Override
  public void injectEvriTorFragment(EvriTorFragment fragment) {
    appComponent.contextStore.get();
    fragment.prefs = appComponent.preferencesProvider.get();
    fragment.userContext = appComponent.userContext.get();
    fragment.paymentHelper = ApplicationComponent.organizationPropertyDao(appComponent);
  }

  @Override
  public void jalreRa() {
  }

  @Override
  public void injectWithoutChange() {
  }

  @Override
  public void injectFragment(BelroRexManagementFragment fragment) {
    appComponent.userContext.get();
  }

  @Override
  public void onResult() {
  }

  @Override
  public void onRefundAttached() {
  }

  @Override
  public void injectReceiptsSearchDialog() {
  }

  @Override
  public void initFilter() {
  }

  @Override
  public void onAction() {
  }

  @Override
  public void inject(ManagementFragment fragment) {
    appComponent.userContext.get();
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void injectRecipeEnterFragment() {
  }

  @Override
  public void injectPeriodReportFragment() {
  }

  @Override
  public void injectFragment(PinFragment fragment) {
    appComponent.userContext.get();
  }

  /**
   * AddTerminalFragment receives only the FileLogger, as AddKkmFragment does.
   */
  @Override
  public void injectAddTerminalFragment(AddTerminalFragment fragment) {
    fragment.logger = appComponent.contextStore.get();
  }

  @Override
  public void injectAssignRouteSheetDialog() {
  }

  /**
   * Logger and preferences only, the same pair given to SettingsPreferencesFragment.
   */
  @Override
  public void inject(SystemSettingsFragment fragment) {
    fragment.logger = appComponent.contextStore.get();
    fragment.prefs = appComponent.preferencesProvider.get();
  }

  /**
   * Gets four fields, including crptRepository from activityComponent; its body matches the
   * EvdaVikFragment method. A change to one of the two screens' dependencies usually needs the
   * same change in the other.
   */
  @Override
  public void injectEvdaVikFragment(RetailEvdaVikFragment fragment) {
    fragment.logger = appComponent.contextStore.get();
    fragment.userContext = appComponent.userContext.get();
    fragment.prefs = appComponent.preferencesProvider.get();
    fragment.crptRepository = activityComponent.crptRepositoryProvider.get();
  }

  @Override
  public void inject(OrganizationPromotionsFragment fragment) {
    // OrganizationPromotionsFragment receives the user context alone.
    fragment.userContext = appComponent.userContext.get();
  }

  @Override
  public void deleteRouteSheet() {
  }

  @Override
  public void confirmBack() {
  }

  /**
   * Same three values as CardPaymentFragment, assigned in the order logger, prefs, user context.
   */
  @Override
  public void inject(ObvimexFragment fragment) {
    fragment.logger = appComponent.contextStore.get();
    fragment.prefs = appComponent.preferencesProvider.get();
    fragment.userContext = appComponent.userContext.get();
  }

  @Override
  public void injectProfileFragment(ProfileUserFragment fragment) {
    appComponent.userContext.get();
    appComponent.contextStore.get();
  }

  @Override
  public void injectConfirmAccept() {
  }

  /**
   * The field named settings receives a new NomenclatureRepository, not a preferences object.
   */
  @Override
  public void injectFragment(RalbeVoFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
    fragment.settings = createDependencies();
  }

  @Override
  public void injectSettingsFragment() {
  }

  @Override
  public void injectAlroDorDialog(AlroDorDialog dialog) {
    appComponent.contextStore.get();
  }

  @Override
  public void injectAdditionalSettingsFragment() {
  }

  @Override
  public void injectPrintersFragment() {
  }

  @Override
  public void injectAddPrinter() {
  }

  /**
   * Only the user context is assigned to ScanAddDeviceFragment.
   */
  @Override
  public void inject(ScanAddDeviceFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
  }

  @Override
  public void injectConfirmDialog() {
  }

  @Override
  public void injectEditOrganization(EditOrganizationFragment fragment) {
    appComponent.userContext.get();
  }

  @Override
  public void injectScannerConnectionFragment() {
  }

  @Override
  public void injectCheckPassportDialog() {
  }

  @Override
  public void injectInterdictionDialog() {
  }

  @Override
  public void injectChooseSubStatus() {
  }

  @Override
  public void onEmailEdited() {
  }

  /**
   * DocumentsFragment receives only the FileLogger.
   */
  @Override
  public void inject(DocumentsFragment fragment) {
    fragment.logger = appComponent.contextStore.get();
  }

  @Override
  public void injectFiscalizeDialog() {
  }

  @Override
  public void inject(DataMatrixFragment fragment) {
    appComponent.userContext.get();
  }

  @Override
  public void onReturnConfirmed() {
  }

  public void injectNoMembers71() {
  }

  public void injectNoMembers72() {
  }

  /**
   * EditElteTecScanFragment receives only the user context, like the other scan screens here.
   */
  @Override
  public void injectFragment(EditElteTecScanFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
  }

  public void injectNoMembers73() {
  }

  @Override
  public void injectPictureFragment(NomenclaturePictureFragment fragment) {
    appComponent.userContext.get();
  }

  /**
   * Delegating to parentComponent means view-model factories for these screens come from that
   * component, not from appComponent or activityComponent.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return parentComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public void injectFragment(AddKkmFragment fragment) {
    // AddKkmFragment receives only the FileLogger.
    fragment.logger = appComponent.contextStore.get();
  }

  public void injectNoMembers74() {
  }

  public void injectNoMembers75() {
  }

  public void injectNoMembers76() {
  }

  /**
   * The field named dataHolder receives a new NomenclatureRepository after the user context has
   * been set.
   */
  @Override
  public void inject(JaldaTorFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
    fragment.dataHolder = createDependencies();
  }

  public void injectNoMembers77() {
  }

  @Override
  public void injectFragment(ReceiptDiscountFragment fragment) {
    appComponent.contextStore.get();
    appComponent.userContext.get();
  }

  public void injectNoMembers78() {
  }

  /**
   * Same pattern as RalbeVoFragment: user context, then a repository stored in settings.
   */
  @Override
  public void injectPurchaseInvoiceFragment(PurchaseInvoiceFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
    fragment.settings = createDependencies();
  }

  public void injectNoMembers79() {
  }

  /**
   * Only the user context reaches the fragment; the contextStore call before it assigns nothing.
   */
  @Override
  public void inject(OnlineOrderFragment fragment) {
    appComponent.contextStore.get();
    fragment.userContext = appComponent.userContext.get();
  }

  public void injectNoMembers80() {
  }

  public void injectNoMembers81() {
  }

  /**
   * SplashFragment receives only preferences, with no user context fetched.
   */
  @Override
  public void inject(SplashFragment fragment) {
    fragment.prefs = appComponent.preferencesProvider.get();
  }

  public void injectNoMembers82() {
  }

  public void injectNoMembers83() {
  }

  public void injectNoMembers84() {
  }

  public void injectNoMembers85() {
  }

  public void injectNoMembers86() {
  }

  public void injectNoMembers87() {
  }

  /**
   * Preferences go to prefs; the user context is fetched afterwards and assigned to no field.
   */
  @Override
  public void inject(TradePrefsDialog dialog) {
    dialog.prefs = appComponent.preferencesProvider.get();
    appComponent.userContext.get();
  }

  public void injectNoMembers88() {
  }

  @Override
  public void onReceiptsReady(ReceiptsFragment fragment) {
    // ReceiptsFragment receives the user context only, unlike ReceiptsRetailFragment, which also
    // receives prefs, logger and a DAO.
    fragment.userContext = appComponent.userContext.get();
  }

  @Override
  public void injectFragment(NomenclatureCreateFragment fragment) {
    appComponent.userContext.get();
  }

  @Override
  public void inject(ReceiptSendReportFragment fragment) {
    appComponent.contextStore.get();
  }

  public void injectNoMembers89() {
  }

  public void injectNoMembers90() {
  }

  public void injectNoMembers91() {
  }

  public void injectNoMembers92() {
  }

  /**
   * ElteTecScanFragment and ElteTecScanDeleteFragment receive the same single field.
   */
  @Override
  public void injectMarkCodesScanFragment(ElteTecScanFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
  }

  public void injectNoMembers93() {
  }

  public void injectNoMembers94() {
  }

  public void injectNoMembers95() {
  }

  @Override
  public void injectCreateOrganizationFragment(CreateOrganizationFragment fragment) {
    appComponent.userContext.get();
  }

  @Override
  public void inject(BoxScanFragment fragment) {
    // BoxScanFragment receives only the user context.
    fragment.userContext = appComponent.userContext.get();
  }

  public void injectNoMembers96() {
  }

  public void injectNoMembers97() {
  }

  public void injectNoMembers98() {
  }

  public void injectNoMembers99() {
  }

  public void injectNoMembers100() {
  }

  public void injectNoMembers101() {
  }

  public void injectNoMembers102() {
  }

  public void injectPrintLinkDialog(PrintLinkDialog dialog) {
    appComponent.contextStore.get();
  }

  public void injectNoMembers103() {
  }

  public void injectNoMembers104() {
  }

  public void injectNoMembers105() {
  }

  @Override
  public void injectScanRouteSheet(ScanLorreRenFragment fragment) {
    // ScanLorreRenFragment receives only the user context.
    fragment.userContext = appComponent.userContext.get();
  }

  public void injectNoMembers106() {
  }

  public void injectNoMembers107() {
  }

  public void injectNoMembers108() {
  }

  public void injectNoMembers109() {
  }

  public void injectNoMembers110() {
  }

  public void injectNoMembers111() {
  }

  @Override
  public void injectMarkCodesScanDeleteFragment(ElteTecScanDeleteFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
  }

  public void injectNoMembers112() {
  }

  public void injectNoMembers113() {
  }

  @Override
  public void inject(ScanLoyaltyFragment fragment) {
    // ScanLoyaltyFragment needs only the user context.
    fragment.userContext = appComponent.userContext.get();
  }

  public void injectNoMembers114() {
  }

  @Override
  public void injectFragment(CreateEvneVexFragment fragment) {
    // CreateEvneVexFragment receives the user context alone.
    fragment.userContext = appComponent.userContext.get();
  }

  public void injectNoMembers115() {
  }

  public void injectNoMembers116() {
  }

  public void injectNoMembers117() {
  }

  public void injectNoMembers118() {
  }

  /**
   * The field named contractData gets the UtmDao from the static accessor, the same DAO
   * createDependencies passes to the repository. The other three fields come from appComponent
   * providers.
   */
  @Override
  public void inject(ReceiptsRetailFragment fragment) {
    fragment.contractData = ApplicationComponent.utmDao(appComponent);
    fragment.prefs = appComponent.preferencesProvider.get();
    fragment.logger = appComponent.contextStore.get();
    fragment.userContext = appComponent.userContext.get();
  }

  @Override
  public void inject(GoodInfoFragment fragment) {
    appComponent.contextStore.get();
    appComponent.userContext.get();
  }

  public void injectNoMembers119() {
  }

  public void injectNoMembers120() {
  }

  public void injectNoMembers121() {
  }

  public void injectMultiCheckBoxRegimeDialog(MultiCheckBoxRegimeDialog dialog) {
    appComponent.preferencesProvider.get();
    dialog.userContext = appComponent.userContext.get();
  }

  public void injectNoMembers122() {
  }

  public void injectNoMembers123() {
  }

  @Override
  public void bindFragment(ReceiptElreLiaBarcodeFragment fragment) {
    // Mirrors the ElreLiaBarcodeFragment method: only the user context is set.
    fragment.userContext = appComponent.userContext.get();
  }

  public void injectNoMembers124() {
  }

  public void injectNoMembers125() {
  }

  public void injectNoMembers126() {
  }

  @Override
  public void bind(CalretecFragment fragment) {
    appComponent.userContext.get();
  }

  public void injectNoMembers127() {
  }

  @Override
  public void inject(PaymentCardHorecaRetailFragment fragment) {
    // PaymentCardHorecaRetailFragment receives preferences only, unlike CardPaymentFragment, which
    // also gets logger and user context.
    fragment.prefs = appComponent.preferencesProvider.get();
  }

  public void injectNoMembers128() {
  }

  @Override
  public void inject(PaymentAmountsFragment fragment) {
    // The field named errorDialogHelper receives the FileLogger that the contextStore provider
    // returns.
    fragment.errorDialogHelper = appComponent.contextStore.get();
  }

  public void injectNoMembers129() {
  }

  public void injectNoMembers130() {
  }

  public void injectNoMembers131() {
  }

  @Override
  public void inject(GiveOnlineOrderDialog dialog) {
    appComponent.contextStore.get();
  }

  public void injectNoMembers132() {
  }

  @Override
  public void injectDialog(PrintPriceDialog dialog) {
    appComponent.contextStore.get();
  }

  /**
   * Same pair as PurchaseOrderFragment: user context first, then a new repository built by
   * createDependencies.
   */
  @Override
  public void onInventoryFragmentReady(InventoryFragment fragment) {
    fragment.userContext = appComponent.userContext.get();
    fragment.nomenclatureRepository = createDependencies();
  }

  @Override
  public void injectCalretecScanFragment(CalretecScanFragment fragment) {
    // CalretecScanFragment receives the user context only.
    fragment.userContext = appComponent.userContext.get();
  }

  @Override
  public void inject(SettingsPreferencesFragment fragment) {
    // Gets the same logger and prefs pair as SystemSettingsFragment.
    fragment.logger = appComponent.contextStore.get();
    fragment.prefs = appComponent.preferencesProvider.get();
  }

  @Override
  public void injectFragment(ScanBarcodeFragment fragment) {
    // ScanBarcodeFragment receives only the user context.
    fragment.userContext = appComponent.userContext.get();
  }

  @Override
  public void inject(EmployeesFragment fragment) {
    appComponent.userContext.get();
  }

  /**
   * Identical to the RetailEvdaVikFragment method, including the crptRepository from
   * activityComponent.
   */
  @Override
  public void inject(EvdaVikFragment fragment) {
    fragment.logger = appComponent.contextStore.get();
    fragment.userContext = appComponent.userContext.get();
    fragment.prefs = appComponent.preferencesProvider.get();
    fragment.crptRepository = activityComponent.crptRepositoryProvider.get();
  }

  public void injectNoMembers133() {
  }

  @Override
  public void injectAlroDorSlipDialog(AlroDorSlipDialog dialog) {
    // AlroDorSlipDialog stores the FileLogger, while the AlroDorDialog method assigns no field.
    dialog.logger = appComponent.contextStore.get();
  }

  public void injectNoMembers134() {
  }

  public void injectNoMembers135() {
  }

  public void injectNoMembers136() {
  }

  public void injectNoMembers137() {
  }

  public void injectNoMembers138() {
  }

  @Override
  public void injectFragment(OrganizationsManagementFragment fragment) {
    appComponent.userContext.get();
  }

  public void injectNoMembers139() {
  }

  public void injectNoMembers140() {
  }

  public void injectNoMembers141() {
  }

  public void injectNoMembers142() {
  }

  public void injectNoMembers143() {
  }

  public void injectNoMembers144() {
  }

  public void injectNoMembers145() {
  }

  public void injectNoMembers146() {
  }

  public void injectNoMembers147() {
  }

  public void injectNoMembers148() {
  }

  public void injectNoMembers149() {
  }

  public void injectNoMembers150() {
  }

  public void injectNoMembers151() {
  }

  public void injectNoMembers152() {
  }

  @Override
  public void injectInto(ZalbeRaPaymentFragment fragment) {
    // ZalbeRaPaymentFragment receives preferences only, as DraveRenFragment does.
    fragment.prefs = appComponent.preferencesProvider.get();
  }

  public void injectNoMembers153() {
  }

  @Override
  public void inject(SelectEvneVexFragment fragment) {
    // User context and preferences are both assigned, in that order.
    fragment.userContext = appComponent.userContext.get();
    fragment.prefs = appComponent.preferencesProvider.get();
  }

  public void injectNoMembers154() {
  }

  @Override
  public void inject(UserProfileFragment fragment) {
    appComponent.contextStore.get();
    appComponent.userContext.get();
  }

  public void injectNoMembers155() {
  }

  public void injectNoMembers156() {
  }

  @Override
  public void injectDraveRenFragment(DraveRenFragment fragment) {
    // Preferences only, the same injection as ZalbeRaPaymentFragment.
    fragment.prefs = appComponent.preferencesProvider.get();
  }

  public void injectNoMembers157() {
  }

  public void injectNoMembers158() {
  }

  public void injectNoMembers159() {
  }

  public void injectNoMembers160() {
  }

  public void injectNoMembers161() {
  }

  @Override
  public void injectEditTradeObject(EditEvneVexFragment fragment) {
    // The user context is fetched, but no field of EditEvneVexFragment is assigned here.
    appComponent.userContext.get();
  }

  public void injectNoMembers162() {
  }
}

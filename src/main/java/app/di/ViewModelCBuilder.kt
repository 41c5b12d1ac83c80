/*
 * Supplies Hilt with view-model factories. ViewModelCBuilder collects a SavedStateHandle and a
 * ViewModelLifecycle, and build() refuses to proceed unless both were given; it then hands the two
 * components and the handle to a new ViewModelC. ViewModelC pairs each class name in the
 * companion's NAMES list with a provider whose get() calls create with that name's position, so
 * the list order and the when branches in create must stay aligned. create resolves every
 * constructor argument at call time, from the application component or from the activity-retained
 * component. NAMES is shared by all instances, while each ViewModelC keeps its own handle.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Builds the view-model component over the app and activity-retained components. The component's
 * map holds, under each view model's class name, a provider that creates that view model from the
 * two components; HiltActivityComponent's key set names the same classes.
 */
class ViewModelCBuilder(
    val appComponent: ApplicationComponent,
    val activityComponent: AppComponent
) : ViewModelComponentBuilder {

    /**
     * Stays null until savedStateHandle() is called. build() throws while it is still null, so a
     * ViewModelC that comes from build() always receives a non-null handle.
     */
    var savedStateHandle: SavedStateHandle? = null

    /**
     * build() requires this to be set and throws while it is null, but it is not one of
     * ViewModelC's constructor arguments.
     */
    var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * checkNotNull rejects a null handle from a Java caller at this call, rather than later inside
     * create(). Returning this lets the setter calls chain before build(), and calling it again
     * replaces the earlier handle, so the last value wins.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
        savedStateHandle = Preconditions.checkNotNull(handle)
        return this
    }

    /**
     * Same contract as savedStateHandle(): a null is rejected at once, and a repeated call
     * overwrites the stored lifecycle.
     */
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
        return this
    }

    override fun build(): ViewModelC {
        // Both checks must pass before ViewModelC is constructed. Either missing value throws
        // IllegalStateException naming the missing type, and the handle is checked first, so with
        // neither set the error names SavedStateHandle.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
        // The two components are shared references, while the handle belongs to this ViewModelC,
        // so every view model created through this component's map receives that same handle.
        return ViewModelC(appComponent, activityComponent, savedStateHandle)
    }

    /** One view-model component per view model; each get() of its providers creates a new one. */
    class ViewModelC(
        val appComponent: ApplicationComponent,
        val activityComponent: AppComponent,
        val savedStateHandle: SavedStateHandle?
    ) : BaseHostE() {

        /**
         * Builds a new map on each call. The providers are lazy, so no view model and none of its
         * dependencies is created until a provider's get() runs.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
            // Presized to NAMES.size, which is 230 entries. ImmutableMap's build() throws
            // IllegalArgumentException when two entries share a key, so every name in NAMES must
            // be distinct.
            val map = ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(NAMES.size)
            // forEachIndexed passes each name's position as id, and the lambda captures it. The
            // entry for "app.about.AboutViewModel", second in NAMES, gets a provider that calls
            // create(1), and branch 1 answers with AboutViewModel. Inserting a name anywhere but
            // the end shifts every later id: a new name at position 5 would make the
            // BradaRiaViewModel key call create(6) and receive EvdaVikViewModel. A new branch
            // therefore has to take the same position as its name, and the later branches have to
            // be renumbered.
            NAMES.forEachIndexed { id, name -> map.put(name, Provider { create(id) }) }
            // LazyClassKeyMap presents the string-keyed map as one keyed by Class, matching a
            // requested class by its name, so each string must match its class name exactly,
            // including the package.
            return LazyClassKeyMap.of(map.build())
        }

        /**
         * Empty, so none of these view models is built through an assisted factory; every one
         * comes from the provider map above.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

        /** Creates the view model NAMES[id] names; the order of the branches is that of NAMES. */
        fun create(id: Int): ViewModel {
            // Evaluated before the when for every id, including branches that never use it, such
            // as 9 or 15. A null context in contextModule therefore fails every creation with a
            // NullPointerException.
            val context: Context = appComponent.contextModule.context!!
            // Each branch passes arguments in its own constructor's parameter order, which varies
            // between classes: context comes first in branch 1 but sixth in branch 21. The handle
            // is read with !! only in branches that need it. build() has already guaranteed a
            // non-null handle, so those reads can only throw for a ViewModelC constructed directly
            // with null.
            return when (id) {
                // Index 0 mixes sources: the user context comes from the application component and
                // the accounting-documents repository from the activity-retained component. Each
                // get() is resolved now, when the view model is created, not when the component
                // was built.
                0 -> addbox.navigation.AddBoxViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 1 uses four DAOs from ApplicationComponent's static accessors alongside
                // three activity-level repository providers. Kotlin evaluates the arguments left
                // to right, so the get() calls run in the order written.
                1 -> app.about.AboutViewModel(
                    context,
                    activityComponent.organizationApiProvider.get(),
                    ApplicationComponent.organizationPropertyDao(appComponent),
                    activityComponent.crptRepositoryProvider.get(),
                    appComponent.contextStore.get(),
                    appComponent.crptLogProvider.get(),
                    activityComponent.devicesRepositoryProvider.get(),
                    ApplicationComponent.terminalSettingDao(appComponent),
                    ApplicationComponent.kkmSettingDao(appComponent),
                    appComponent.userContext.get()
                )
                // Index 2, LogsViewModel, takes AboutViewModel's arguments in the same order
                // without the organization-property DAO.
                2 -> app.about.logs.LogsViewModel(
                    context,
                    activityComponent.organizationApiProvider.get(),
                    activityComponent.crptRepositoryProvider.get(),
                    appComponent.contextStore.get(),
                    appComponent.crptLogProvider.get(),
                    activityComponent.devicesRepositoryProvider.get(),
                    ApplicationComponent.terminalSettingDao(appComponent),
                    ApplicationComponent.kkmSettingDao(appComponent),
                    appComponent.userContext.get()
                )
                // Index 3 needs neither context nor the handle, only one repository, yet it still
                // fails if the context read above is null.
                3 -> app.accounting.newupds.NewUpdsViewModel(
                    activityComponent.accountingDocumentsRepositoryProvider.get()
                )
                // Index 4 passes both the workplace repository and the workplace DAO, one from
                // each component, and likewise the template repository and the template DAO.
                4 -> app.additionalsettings.AdditionalSettingsViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.workplaceApiProvider.get(),
                    activityComponent.workplaceTemplateRepositoryProvider.get(),
                    ApplicationComponent.workplaceTemplateDao(appComponent),
                    activityComponent.workplaceRepositoryProvider.get(),
                    ApplicationComponent.workplaceDao(appComponent),
                    appComponent.preferencesProvider.get()
                )
                // Index 5 takes just the online-orders repository and the handle. Branches 131 and
                // 203 pass the same two arguments in the same order.
                5 -> app.bradaRia.BradaRiaViewModel(
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 6, EvdaVikViewModel, resolves nine providers plus the handle. Branch 141,
                // RetailEvdaVikViewModel, drops the online-orders repository and the context store
                // and adds a sold-mark-codes repository built inline.
                6 -> app.check.viewmodel.EvdaVikViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.receiptSessionsRepositoryProvider.get(),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.crptRepositoryProvider.get(),
                    activityComponent.repositoryDependenciesProvider.get(),
                    appComponent.contextStore.get(),
                    savedStateHandle!!
                )
                // Index 7 gets the purchase-order document DAO through the static
                // ApplicationComponent accessor, the same call that branches 17, 106 and 142 make.
                7 -> app.checkbox.dropdown.SelectionViewModel(
                    context,
                    appComponent.userContext.get(),
                    ApplicationComponent.purchaseOrderDocumentDao(appComponent),
                    savedStateHandle!!
                )
                // Index 8 puts the handle second, right after context, whereas index 7 puts it
                // last. Branch 205 passes exactly this argument list.
                8 -> app.close.shift.CloseShiftViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    ApplicationComponent.onlineOrderSubStatusDao(appComponent),
                    activityComponent.onlineOrdersRepositoryProvider.get()
                )
                // Index 9 has a no-argument constructor and never touches the handle, so only a
                // null context can make it fail.
                9 -> app.confirm.online.ConfirmOnlineOrderViewModel()
                // Index 10 needs only the handle. For a ViewModelC made with a null handle, this
                // !! throws NullPointerException, while index 9 just above would still succeed.
                10 -> app.confirmback.PrinterActionsViewModel(savedStateHandle!!)
                // Index 11 takes the receipts repository from the activity-retained component and
                // the user context from the application component, with the handle last.
                11 -> app.customerinfo.AddCustomerInfoViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 12 uses only the handle, as do 10, 16, 20 and 33.
                12 -> app.datebinding.CreateDocumentViewModel(savedStateHandle!!)
                // Index 13's class name lacks the ViewModel suffix. Because the map keys by full
                // name, only exact spelling matters. Its arguments match index 223,
                // AlroDorViewModel, one for one.
                13 -> app.dialog.alrodor.ItemModel(
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.devicesRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 14 resolves the online-orders repository before the receipts repository,
                // following argument order.
                14 -> app.dialog.cancelsubstatus.CancelOrderSubStatusViewModel(
                    context,
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    appComponent.userContext.get(),
                    savedStateHandle!!
                )
                // Indices 15 and 16 sit side by side but differ: 15 takes nothing, while 16
                // depends on the handle being set.
                15 -> app.dialog.loyaltysave.LoyaltySaveViewModel()
                16 -> app.dialog.payment.ReceiptViewModel(savedStateHandle!!)
                // Index 17 puts the handle first and the DAO second, the reverse of index 7's
                // placement.
                17 -> app.dialog2.DeletePurchaseOrderViewModel(
                    savedStateHandle!!,
                    ApplicationComponent.purchaseOrderDocumentDao(appComponent)
                )
                // Index 18 takes user context, organization, trade-object and accounting-documents
                // repositories, then the handle, exactly as index 73 does.
                18 -> app.dialogs.DisplacementCreationViewModel(
                    appComponent.userContext.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 19 takes no handle. Its list (context, user context, accounting-documents
                // repository) matches indices 35, 81 and 180.
                19 -> app.displacement.DisplacementDocumentsViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get()
                )
                // Index 20 is built from the handle alone.
                20 -> app.document.DocumentViewModel(savedStateHandle!!)
                // Index 21 places context sixth and the handle last, after four repositories and
                // preferences.
                21 -> app.draveren.DraveRenViewModel(
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.devicesRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    appComponent.userContext.get(),
                    context,
                    savedStateHandle!!
                )
                // Indices 22 and 85 share the simple name UserViewModel but live in different
                // packages. The map tells them apart by full name, and only 22 takes the handle.
                22 -> app.edo.navigation.UserViewModel(savedStateHandle!!, appComponent.userContext.get())
                // Index 23 takes the context store from the application component; its
                // trade-object and organization repositories come from the activity-retained one.
                23 -> app.evnevex.CreateEvneVexViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    appComponent.contextStore.get()
                )
                // Index 24 draws on the valvotra repository provider, which branches 60, 96, 97,
                // 124 and 135 also use.
                24 -> app.evrilio.EvriLioViewModel(
                    context,
                    activityComponent.valvotraRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    appComponent.userContext.get(),
                    appComponent.preferencesProvider.get(),
                    savedStateHandle!!
                )
                // Index 25 gets its device repository from AppComponent.createDeviceRepository, a
                // static call that takes the activity component, rather than from a provider
                // field. Branches such as 26, 27 and 43 do the same.
                25 -> app.formfields.BeerKegOpeningViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.tareOpeningRepositoryProvider.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.workplaceRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 26's argument list recurs unchanged in index 108, FeaturesViewModel.
                26 -> app.goodinfo.GoodInfoViewModel(
                    context,
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.goodsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 27 is index 26's list with the unit DAO inserted before the handle. Index
                // 136 extends it further with the contractor-activity filter.
                27 -> app.goods.search.GoodsSearchViewModel(
                    context,
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.goodsRepositoryProvider.get(),
                    ApplicationComponent.unitDao(appComponent),
                    savedStateHandle!!
                )
                // Index 28 needs only context and the handle.
                28 -> app.groups.SalesGroupFilterViewModel(context, savedStateHandle!!)
                // Index 29 takes no context or handle, only user context and the online-orders
                // repository. Index 215 passes exactly the same two.
                29 -> app.hilt.base.FinishedOrdersViewModel(
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get()
                )
                // Index 30 reads the handle second, then alternates between activity-level
                // repositories and application-level values.
                30 -> app.hilt.fragment2.LegalCustomerInfoViewModel(
                    context,
                    savedStateHandle!!,
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    appComponent.userContext.get()
                )
                // Index 31 is index 29's list with preferences appended.
                31 -> app.hilt.fragment3.UnassignedOrdersViewModel(
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    appComponent.preferencesProvider.get()
                )
                // Index 32 uses the profile API provider, which branches 48, 58, 169 and 170 also
                // use.
                32 -> app.hilt.newpassword.NewPasswordViewModel(
                    context,
                    savedStateHandle!!,
                    activityComponent.profileApiProvider.get()
                )
                // Index 33 is built from the handle alone and fails only when the handle is null.
                33 -> app.injection.dialog.ScannerSettingsViewModel(savedStateHandle!!)
                // Index 34 pulls the scanners repository, as do 75, 109, 123, 160 and 190.
                34 -> app.injection.ui.BluetoothScannerImageStepViewModel(
                    activityComponent.scannersRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 35 has no handle, so it can still be created from a ViewModelC whose
                // handle is null.
                35 -> app.inventories.InventoriesViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get()
                )
                // Index 36 is index 35's argument list plus the handle at the end, the same list
                // used by 82, 104, 105, 107, 182 and 183.
                36 -> app.jaldator.JaldaTorViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 37 puts the handle second, then the user context before the online-orders
                // repository.
                37 -> app.jalreRa.JalreRaOnlineOrderViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get()
                )
                // Indices 38 and 61 pass identical arguments: context, devices repository, user
                // context and handle.
                38 -> app.kkm.add.AddKkmViewModel(
                    context,
                    activityComponent.devicesRepositoryProvider.get(),
                    appComponent.userContext.get(),
                    savedStateHandle!!
                )
                // Index 39 puts context last and takes no handle.
                39 -> app.kkt.operations.KktOperationsViewModel(
                    activityComponent.repositoryDependenciesProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.devicesRepositoryProvider.get(),
                    appComponent.userContext.get(),
                    context
                )
                // Index 40 takes no arguments.
                40 -> app.lannorix.LannoRixViewModel()
                // Indices 41 and 167, RegistrationViewModel, pass identical arguments in identical
                // order, ending with context.
                41 -> app.login.LoginViewModel(
                    appComponent.userContext.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.profileRepositoryProvider.get(),
                    ApplicationComponent.userDao(appComponent),
                    context
                )
                // Index 42 uses both the solvaNex DAO and the solvaNex API. Index 229 pairs the
                // same two with the mspos repository.
                42 -> app.lorreren.find.FindLorreRenViewModel(
                    context,
                    appComponent.userContext.get(),
                    ApplicationComponent.solvaNexDao(appComponent),
                    activityComponent.solvaNexApiProvider.get()
                )
                // Index 43 combines loyalty, online-orders and receipts repositories with a
                // created device repository. Index 132 takes the same plus mspos, but puts loyalty
                // first.
                43 -> app.loyalty.LoyaltyUpdateViewModel(
                    appComponent.userContext.get(),
                    activityComponent.loyaltyRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    savedStateHandle!!
                )
                // Index 44 reaches three activity-level repositories, with loyalty after receipts.
                44 -> app.loyalty2.LoyaltyOnlineOrderViewModel(
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.loyaltyRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 45 needs only context, user context and the handle.
                45 -> app.markorder.MarkOrderItemViewModel(
                    context,
                    appComponent.userContext.get(),
                    savedStateHandle!!
                )
                // Indices 46 and 51 pass identical arguments, including the contractor-activity
                // filter provider between the device and goods repositories.
                46 -> app.modifiers.nav.ModifiersViewModel(
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.contractorActivityFilterProvider.get(),
                    activityComponent.goodsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 47 needs only the user context and the accounting-documents repository.
                47 -> app.nav.PurchaseOrdersViewModel(
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get()
                )
                // Index 48 draws on both components, including the user DAO through the static
                // accessor and the profile API provider, and ends with the handle.
                48 -> app.nav.organization.CreateOrganizationViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.workplaceRepositoryProvider.get(),
                    ApplicationComponent.userDao(appComponent),
                    activityComponent.profileApiProvider.get(),
                    appComponent.preferencesProvider.get(),
                    appComponent.contextStore.get(),
                    savedStateHandle!!
                )
                // Index 49, app.nav.receipt.ReceiptViewModel, is a different class from index 16,
                // app.dialog.payment.ReceiptViewModel; they share only the simple name.
                49 -> app.nav.receipt.ReceiptViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.devicesRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    savedStateHandle!!
                )
                // Index 50 needs only context and the handle.
                50 -> app.nomenclature.NomenclatureSelectViewModel(context, savedStateHandle!!)
                51 -> app.nomenclature.related.RelatedGoodsViewModel(
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.contractorActivityFilterProvider.get(),
                    activityComponent.goodsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 52 places the handle second and the user context last.
                52 -> app.nomenclature.scan.CalretecScanViewModel(
                    context,
                    savedStateHandle!!,
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.msposRepositoryProvider.get(),
                    appComponent.userContext.get()
                )
                // Index 53 is built from the handle alone.
                53 -> app.nomenclature2.NomenclatureFactorViewModel(savedStateHandle!!)
                // Index 54 takes both the read-notifications and the notifications repositories
                // and no handle.
                54 -> app.notifications.NotificationsListViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.readNotificationsRepositoryProvider.get(),
                    activityComponent.notificationRepositoryProvider.get()
                )
                // Index 55 needs only the handle, while index 56 just after it takes context, the
                // handle and five more dependencies.
                55 -> app.order.viewmodel.OrderActionViewModel(savedStateHandle!!)
                56 -> app.order.viewmodel2.OrderViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get()
                )
                // Index 57 combines the online-orders and receipts repositories with a created
                // device repository and mspos.
                57 -> app.orders.edit.EditOnlineOrderViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.msposRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 58 matches index 32's arguments exactly (context, handle, profile API), as
                // does index 169.
                58 -> app.passwordreset.ResetPasswordViewModel(
                    context,
                    savedStateHandle!!,
                    activityComponent.profileApiProvider.get()
                )
                // Index 59 takes the trade-object DAO and the organization-property DAO from
                // application-level accessors, mixed in with activity-level repositories.
                59 -> app.payment.amounts.PaymentAmountsViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    ApplicationComponent.tradeObjectDao(appComponent),
                    activityComponent.loyaltyRepositoryProvider.get(),
                    activityComponent.workplaceRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    ApplicationComponent.organizationPropertyDao(appComponent),
                    appComponent.contextStore.get(),
                    savedStateHandle!!
                )
                // Index 60, app.evritor.EvriTorViewModel, differs from index 146,
                // u5.EvriTorViewModel, by package. Its constructor also differs: 60 takes context
                // near the end, while 146 takes it first.
                60 -> app.evritor.EvriTorViewModel(
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.valvotraRepositoryProvider.get(),
                    activityComponent.devicesRepositoryProvider.get(),
                    activityComponent.workplaceRepositoryProvider.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.loyaltyRepositoryProvider.get(),
                    activityComponent.utmRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    appComponent.userContext.get(),
                    context,
                    savedStateHandle!!
                )
                // Index 61 shares index 38's argument list.
                61 -> app.printers.add.AddPrinterViewModel(
                    context,
                    activityComponent.devicesRepositoryProvider.get(),
                    appComponent.userContext.get(),
                    savedStateHandle!!
                )
                // Index 62 is built from the handle alone.
                62 -> app.printers.state.ActionResultViewModel(savedStateHandle!!)
                // Index 63 takes no context, just user context, a created device repository, the
                // trade-object DAO and the handle.
                63 -> app.printprice.PrintPriceViewModel(
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    ApplicationComponent.tradeObjectDao(appComponent),
                    savedStateHandle!!
                )
                // Index 64 takes no handle.
                64 -> app.profile.ProfileUserViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    ApplicationComponent.userDao(appComponent)
                )
                // Index 65 uses the organization-promotions repository, which index 102 also
                // requires.
                65 -> app.promotion.picture.PromotionPictureViewModel(
                    context,
                    activityComponent.organizationPromotionsRepositoryProvider.get()
                )
                // Index 66 gets the receipt DAO through a static application-level accessor and
                // the receipts repository from an activity-level provider.
                66 -> app.receipt.comment.ReceiptCommentViewModel(
                    ApplicationComponent.receiptDao(appComponent),
                    activityComponent.receiptsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 67 uses appComponent.actionsCacheProvider, as do 123, 137 and 198.
                67 -> app.receipt.discount.ReceiptDiscountViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.loyaltyRepositoryProvider.get(),
                    appComponent.actionsCacheProvider.get(),
                    savedStateHandle!!
                )
                // Index 68 needs the organization, crpt, receipts and mspos repositories together
                // with a created device repository.
                68 -> app.receipt.elrelia.ReceiptElreLiaBarcodeViewModel(
                    context,
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.crptRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.msposRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 69 places the handle second and the unit DAO last.
                69 -> app.receiptitem.ReceiptItemViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    ApplicationComponent.unitDao(appComponent)
                )
                // Index 70 uses neither context nor the handle, and takes the receipt DAO
                // alongside the receipts repository.
                70 -> app.receipts.ReceiptsViewModel(
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.receiptSessionsRepositoryProvider.get(),
                    activityComponent.tareOpeningRepositoryProvider.get(),
                    ApplicationComponent.receiptDao(appComponent),
                    appComponent.contextStore.get()
                )
                // Index 71's argument list is repeated exactly by index 222.
                71 -> app.receipts.customerinfo.PrivateCustomerInfoViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    appComponent.preferencesProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get()
                )
                // Index 72 needs only context, the receipts repository and the handle.
                72 -> app.receipts.remove.RemoveInvalidItemsViewModel(
                    context,
                    activityComponent.receiptsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 73 repeats index 18's argument list.
                73 -> app.receipts2.SupplyDocumentCreationViewModel(
                    appComponent.userContext.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 74 takes context, the receipts repository and the handle.
                74 -> app.recipe.RecipeEnterViewModel(
                    context,
                    activityComponent.receiptsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 75 matches index 34's arguments, the scanners repository and the handle,
                // as does index 190.
                75 -> app.scanner.viewpager.BluetoothScannerViewPagerViewModel(
                    activityComponent.scannersRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 76 takes no arguments.
                76 -> app.selriria.ExposedStatusViewModel()
                // Index 77 takes no handle, only context, user context, the workplace repository
                // and preferences.
                77 -> app.settings.SettingsViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.workplaceRepositoryProvider.get(),
                    appComponent.preferencesProvider.get()
                )
                // Index 78 uses three solvaNex sources (repository, DAO and API) together with
                // organization and online-orders repositories.
                78 -> app.solvanex.LorreRenListViewModel(
                    appComponent.userContext.get(),
                    activityComponent.solvaNexRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    ApplicationComponent.solvaNexDao(appComponent),
                    activityComponent.solvaNexApiProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get()
                )
                // Index 79 puts the handle first.
                79 -> app.solvanex.boxes.BoxesViewModel(
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    activityComponent.solvaNexRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get()
                )
                // Index 80 takes only the user context and a created device repository.
                80 -> app.statistics.StatisticsGroupsViewModel(
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent)
                )
                // Index 81 shares index 35's argument list.
                81 -> app.supply.SupplyDocumentsViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get()
                )
                // Index 82 shares index 36's argument list.
                82 -> app.supply.document.SupplyDocumentViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 83 is the only branch that uses the visit API provider.
                83 -> app.sydatix.UserProfileViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.repositoryDependenciesProvider.get(),
                    activityComponent.visitApiProvider.get()
                )
                // Index 84 needs only context and the tare-opening repository.
                84 -> app.ui.alcoholopening.StrongAlcoholOpeningViewModel(
                    context,
                    activityComponent.tareOpeningRepositoryProvider.get()
                )
                // Index 85 takes only the user context.
                85 -> app.ui.base2.UserViewModel(appComponent.userContext.get())
                // Index 86 needs only context and the handle.
                86 -> app.ui.confirm.ConfirmDialogViewModel(context, savedStateHandle!!)
                // Index 87 takes no handle and pulls the organization, profile and tare-opening
                // repositories.
                87 -> app.ui.dialog.ItemDetails(
                    appComponent.userContext.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.profileRepositoryProvider.get(),
                    activityComponent.tareOpeningRepositoryProvider.get()
                )
                // Index 88 puts the handle first, then the user context and the solvaNex
                // repository.
                88 -> app.ui.lorreren.LorreRenViewModel(
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    activityComponent.solvaNexRepositoryProvider.get()
                )
                // Indices 89 and 90 take no arguments.
                89 -> app.ui.offlinerefused.OfflineRefusedViewModel()
                90 -> app.ui.openshift.OpenShiftViewModel()
                // Index 91, FormState, gets the receipt-session DAO through the static accessor.
                91 -> app.ui.period.FormState(
                    ApplicationComponent.receiptSessionDao(appComponent),
                    appComponent.userContext.get(),
                    savedStateHandle!!
                )
                // Index 92 takes the receipts repository, the context store and the handle.
                92 -> app.ui.receiptsend.ReceiptSendViewModel(
                    activityComponent.receiptsRepositoryProvider.get(),
                    appComponent.contextStore.get(),
                    savedStateHandle!!
                )
                // Index 93 takes context, the handle and the online-orders repository, in that
                // order.
                93 -> app.ui.takeorder.TakeOnlineOrderViewModel(
                    context,
                    savedStateHandle!!,
                    activityComponent.onlineOrdersRepositoryProvider.get()
                )
                // Index 94 takes only context.
                94 -> app.ui.tareopening.TareOpeningViewModel(context)
                // Index 95 adds the user context to index 93's list, before the online-orders
                // repository.
                95 -> app.ui.untake.UnTakeOnlineOrderViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get()
                )
                // Indices 96 and 97 pass identical arguments: context, valvotra repository,
                // receipts repository and handle.
                96 -> app.valvotra.info.ValvotraStatusViewModel(
                    context,
                    activityComponent.valvotraRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                97 -> app.valvotra.refund.ValvotraOrderRefundViewModel(
                    context,
                    activityComponent.valvotraRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 98 pulls nine dependencies after the handle, from the device repository
                // through to the user context.
                98 -> app.weight.WeightViewModel(
                    context,
                    savedStateHandle!!,
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.receiptsRepositoryProvider.get(),
                    ApplicationComponent.unitDao(appComponent),
                    activityComponent.goodsRepositoryProvider.get(),
                    activityComponent.tareOpeningRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    appComponent.userContext.get()
                )
                // Index 99 needs the receipts repository, the user context and the handle.
                99 -> app.zalbera.payment.CashWithoutChangeEvriTorViewModel(
                    activityComponent.receiptsRepositoryProvider.get(),
                    appComponent.userContext.get(),
                    savedStateHandle!!
                )
                // Index 100 places context fifth and the handle last.
                100 -> app.zalbera.payment.ZalbeRaPaymentViewModel(
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    appComponent.userContext.get(),
                    appComponent.preferencesProvider.get(),
                    context,
                    savedStateHandle!!
                )
                // Index 101 takes no arguments.
                101 -> balance.BooleanStatesViewModel()
                // Index 102 is the only branch that calls createCacheRepository(), an instance
                // method on the activity component, and the only one that uses the
                // session-authenticator provider.
                102 -> com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.organizationPromotionsRepositoryProvider.get(),
                    activityComponent.sessionAuthenticatorProvider.get(),
                    activityComponent.screenContentRepositoryProvider.get(),
                    activityComponent.createCacheRepository(),
                    ApplicationComponent.userDao(appComponent),
                    appComponent.preferencesProvider.get()
                )
                // Index 103 takes no handle, so it can be created even from a ViewModelC whose
                // handle is null; all its other arguments are resolved fresh from both components.
                103 -> app.main.MainViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.devicesRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.receiptSessionsRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.workplaceRepositoryProvider.get(),
                    activityComponent.crptRepositoryProvider.get(),
                    activityComponent.notificationRepositoryProvider.get(),
                    activityComponent.utmRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    appComponent.contextStore.get(),
                    activityComponent.serverControllerProvider.get(),
                    activityComponent.screenContentRepositoryProvider.get(),
                    activityComponent.repositoryDependenciesProvider.get()
                )
                // Index 104 uses the shared accounting-documents list of context, user context,
                // repository and handle.
                104 -> com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 105 uses the same argument list as index 104.
                105 -> com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 106 takes the purchase-order document DAO in place of the
                // accounting-documents repository that its neighbours use.
                106 -> com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel(
                    context,
                    appComponent.userContext.get(),
                    ApplicationComponent.purchaseOrderDocumentDao(appComponent),
                    savedStateHandle!!
                )
                // Index 107 again follows index 104's argument list.
                107 -> com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 108 repeats index 26's argument list.
                108 -> com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel(
                    context,
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.goodsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 109 puts the handle last.
                109 -> com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel(
                    context,
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.crptRepositoryProvider.get(),
                    activityComponent.scannersRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    savedStateHandle!!
                )
                // Index 110 puts the handle second, whereas index 109 puts it last.
                110 -> com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_norlevio.NorleVioViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.crptRepositoryProvider.get(),
                    appComponent.preferencesProvider.get()
                )
                // Indices 111, 112, 113 and 206 pass the same four arguments: context, handle,
                // user context and edo repository.
                111 -> com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.EdoDashboardViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    activityComponent.edoRepositoryProvider.get()
                )
                112 -> com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    activityComponent.edoRepositoryProvider.get()
                )
                113 -> com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    activityComponent.edoRepositoryProvider.get()
                )
                // Indices 114, 115, 118, 120 and 121 take only the handle.
                114 -> com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel(
                    savedStateHandle!!
                )
                115 -> com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.EvveVexViewModel(
                    savedStateHandle!!
                )
                // Index 116 needs only context, the user context and the online-orders repository.
                116 -> com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersMapViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get()
                )
                // Index 117 takes the online-order sub-status DAO, like indices 8 and 205, but
                // puts the handle last.
                117 -> com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel(
                    context,
                    appComponent.userContext.get(),
                    ApplicationComponent.onlineOrderSubStatusDao(appComponent),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    appComponent.contextStore.get(),
                    savedStateHandle!!
                )
                118 -> com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel(
                    savedStateHandle!!
                )
                // Index 119 takes context and the handle.
                119 -> com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel(
                    context,
                    savedStateHandle!!
                )
                120 -> com.melrinia.cashdesk.android.activity.main.ui.process.kkm.dialog.ErrorObvimexViewModel(
                    savedStateHandle!!
                )
                121 -> com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel(
                    savedStateHandle!!
                )
                // Index 122 uses the references repository, which index 173 also uses.
                122 -> com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptExportViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.referencesRepositoryProvider.get(),
                    appComponent.contextStore.get()
                )
                // Index 123's class sits in the receipts package without a longer prefix, and
                // NAMES carries that same short name.
                123 -> receipts.ReceiptsRetailViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.crptRepositoryProvider.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.scannersRepositoryProvider.get(),
                    appComponent.actionsCacheProvider.get(),
                    appComponent.preferencesProvider.get(),
                    savedStateHandle!!
                )
                // Index 124 uses the plugins and terminal-shift repositories, as does index 185.
                // Index 144 also takes plugins.
                124 -> com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.devicesRepositoryProvider.get(),
                    activityComponent.pluginsRepositoryProvider.get(),
                    activityComponent.receiptSessionsRepositoryProvider.get(),
                    ApplicationComponent.receiptDao(appComponent),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.tareOpeningRepositoryProvider.get(),
                    activityComponent.terminalShiftRepositoryProvider.get(),
                    activityComponent.valvotraRepositoryProvider.get(),
                    activityComponent.repositoryDependenciesProvider.get(),
                    appComponent.preferencesProvider.get(),
                    appComponent.contextStore.get()
                )
                // Index 125 combines a created device repository with the accounting-documents and
                // mspos repositories.
                125 -> com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.ElreLiaViewModel(
                    context,
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    activityComponent.msposRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 126 takes no handle and reads the context store.
                126 -> com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.ScannerViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.devicesRepositoryProvider.get(),
                    appComponent.contextStore.get()
                )
                // Index 127 needs only context, the user context and the devices repository.
                127 -> displays.DisplayViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.devicesRepositoryProvider.get()
                )
                // Index 128 uses the online-order DAO, as do 139, 208 and 213.
                128 -> drop.loyalty.DropLoyaltyViewModel(
                    savedStateHandle!!,
                    ApplicationComponent.onlineOrderDao(appComponent),
                    appComponent.contextStore.get()
                )
                // Index 129 puts the handle second and uses both the solvaNex DAO and the solvaNex
                // repository.
                129 -> l7.ItemViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    ApplicationComponent.solvaNexDao(appComponent),
                    activityComponent.solvaNexRepositoryProvider.get()
                )
                // Index 130 takes no arguments.
                130 -> melvitor.MelviTorViewModel()
                // Index 131 shares index 5's argument list.
                131 -> orders.bradaria.CancelableBradaRiaViewModel(
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 132 lists loyalty first and ends with mspos and the handle.
                132 -> scan.loyalty.ScanLoyaltyViewModel(
                    activityComponent.loyaltyRepositoryProvider.get(),
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.msposRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 133 takes only the profile repository.
                133 -> splash.SplashViewModel(activityComponent.profileRepositoryProvider.get())
                // Index 134 takes the user context and the profile repository.
                134 -> users.UsersViewModel(
                    appComponent.userContext.get(),
                    activityComponent.profileRepositoryProvider.get()
                )
                // Index 135 puts context last.
                135 -> valvotra.report.ValvotraReportViewModel(
                    activityComponent.valvotraRepositoryProvider.get(),
                    context
                )
                // Index 136 is index 27's list with the contractor-activity filter inserted before
                // the goods repository.
                136 -> com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel(
                    context,
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.contractorActivityFilterProvider.get(),
                    activityComponent.goodsRepositoryProvider.get(),
                    ApplicationComponent.unitDao(appComponent),
                    savedStateHandle!!
                )
                // Index 137 uses the actions cache and the contractor-activity filter and ends
                // with the handle.
                137 -> com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel(
                    context,
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.goodsRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.contractorActivityFilterProvider.get(),
                    appComponent.actionsCacheProvider.get(),
                    savedStateHandle!!
                )
                // Index 138 is the only branch that uses the transaction and receipt-template
                // repositories; it also reads the workplace DAO.
                138 -> com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.utmRepositoryProvider.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.transactionRepositoryProvider.get(),
                    ApplicationComponent.workplaceDao(appComponent),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.receiptSessionsRepositoryProvider.get(),
                    activityComponent.receiptTemplateRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    activityComponent.repositoryDependenciesProvider.get(),
                    appComponent.contextStore.get(),
                    savedStateHandle!!
                )
                // Index 139 takes two DAOs and the context store but nothing from the
                // activity-retained component.
                139 -> app.nav.restoreorder.RestoreOnlineOrderViewModel(
                    savedStateHandle!!,
                    ApplicationComponent.onlineOrderDao(appComponent),
                    ApplicationComponent.receiptDao(appComponent),
                    appComponent.contextStore.get()
                )
                // Index 140 needs context, the receipts and organization repositories, and the
                // handle.
                140 -> com.melrinia.cashdesk.android.dialog.printLink.PrintLinkViewModel(
                    context,
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 141 builds a SoldMarkCodesRepository inline from the user context and the
                // database's sold-mark-code DAO. userContext.get() runs twice in this branch, once
                // for the view model and once for that repository, and a null DAO throws at the
                // !!.
                141 -> com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.receiptSessionsRepositoryProvider.get(),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.crptRepositoryProvider.get(),
                    activityComponent.repositoryDependenciesProvider.get(),
                    app.repository.SoldMarkCodesRepository(appComponent.userContext.get(), appComponent.databaseProvider.get().soldMarkCodeDao()!!),
                    savedStateHandle!!
                )
                // Index 142 is the only block-bodied branch and takes no handle. It passes the
                // database itself plus five DAOs taken straight from it with !!, and each of those
                // throws NullPointerException if it is null. The remaining DAOs come through
                // ApplicationComponent's static accessors.
                142 -> {
                    // Reading databaseProvider once gives the db argument and the DAOs taken from
                    // it the same database object within this branch.
                    val db = appComponent.databaseProvider.get()
                    com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel(
                        context,
                        appComponent.userContext.get(),
                        db,
                        appComponent.preferencesProvider.get(),
                        ApplicationComponent.terminalSettingDao(appComponent),
                        db.documentRegistrationResultDao()!!,
                        ApplicationComponent.inventoryDocumentDao(appComponent),
                        db.inventoryItemDao()!!,
                        ApplicationComponent.purchaseInvoiceDao(appComponent),
                        db.purchaseItemDao()!!,
                        ApplicationComponent.purchaseOrderDocumentDao(appComponent),
                        db.purchaseOrderItemDao()!!,
                        ApplicationComponent.receiptDao(appComponent),
                        ApplicationComponent.userDao(appComponent),
                        ApplicationComponent.organizationDao(appComponent),
                        ApplicationComponent.tradeObjectDao(appComponent),
                        ApplicationComponent.organizationsMemberDao(appComponent),
                        ApplicationComponent.workplaceDao(appComponent),
                        db.workplaceTradeObjectDao()!!,
                        ApplicationComponent.workplaceTemplateDao(appComponent),
                        ApplicationComponent.readNotificationDao(appComponent)
                    )
                }
                // Index 143 takes no handle and uses a created device repository alongside four
                // activity-level providers.
                143 -> app.documents.DocumentsViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.workplaceRepositoryProvider.get(),
                    activityComponent.receiptSessionsRepositoryProvider.get()
                )
                // Index 144 ends with the plugins repository and the handle.
                144 -> app.terminal.add.AddTerminalViewModel(
                    context,
                    activityComponent.devicesRepositoryProvider.get(),
                    appComponent.userContext.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.pluginsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 145 takes neither context nor the handle.
                145 -> exitdialog.ExitViewModel(
                    appComponent.userContext.get(),
                    activityComponent.receiptSessionsRepositoryProvider.get(),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.repositoryDependenciesProvider.get(),
                    appComponent.preferencesProvider.get(),
                    appComponent.contextStore.get()
                )
                // Index 146 takes context first and mixes three application-level DAOs with
                // activity-level repositories.
                146 -> u5.EvriTorViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    ApplicationComponent.tradeObjectDao(appComponent),
                    ApplicationComponent.organizationDao(appComponent),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    ApplicationComponent.organizationPropertyDao(appComponent),
                    activityComponent.loyaltyRepositoryProvider.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.workplaceRepositoryProvider.get(),
                    activityComponent.utmRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    savedStateHandle!!
                )
                // Index 147 puts the handle first, then the solvaNex repository.
                147 -> com.melrinia.cashdesk.android.activity.main.ui.solvanex.delete.DeleteLorreRenViewModel(
                    savedStateHandle!!,
                    activityComponent.solvaNexRepositoryProvider.get()
                )
                // Index 148 takes only context and the user context.
                148 -> app.management.UserContextBaseViewModel(context, appComponent.userContext.get())
                // Indices 149, 150 and 151 all draw on the employees repository provider.
                149 -> app.employees.EmployeesViewModel(context, activityComponent.employeesRepositoryProvider.get(), appComponent.userContext.get())
                // Index 150 adds the trade-object repository and the handle to index 149's
                // dependencies.
                150 -> app.employee.add.AddEmployeeViewModel(context, activityComponent.employeesRepositoryProvider.get(), activityComponent.tradeObjectRepositoryProvider.get(), appComponent.userContext.get(), savedStateHandle!!)
                // Index 151 needs only the employees repository and the handle.
                151 -> employeedialog.RemoveEmployeeViewModel(activityComponent.employeesRepositoryProvider.get(), savedStateHandle!!)
                // Index 152 takes no handle.
                152 -> app.management.organizations.OrganizationsManagementViewModel(context, activityComponent.organizationRepositoryProvider.get(), appComponent.userContext.get())
                // Index 153 is index 152's list plus the handle.
                153 -> belrorex.BelroRexViewModel(context, activityComponent.organizationRepositoryProvider.get(), appComponent.userContext.get(), savedStateHandle!!)
                // Index 154 uses the kkms API provider and the kkm-setting DAO.
                154 -> app.tallaro.KkmsViewModel(context, appComponent.userContext.get(), activityComponent.kkmsApiProvider.get(), ApplicationComponent.kkmSettingDao(appComponent))
                // Index 155 needs the terminal-setting DAO.
                155 -> app.terminals.TerminalsViewModel(context, appComponent.userContext.get(), ApplicationComponent.terminalSettingDao(appComponent))
                // Index 156 reads printerSettingDao straight from the database with !!, whereas
                // its neighbours get their DAOs through static accessors.
                156 -> app.navigation.printers.PrintersViewModel(context, appComponent.userContext.get(), appComponent.databaseProvider.get().printerSettingDao()!!)
                157 -> app.hilt.viewbinding.ScalesViewModel(context, appComponent.userContext.get(), activityComponent.devicesRepositoryProvider.get())
                // Index 158 needs only the mspos repository.
                158 -> app.lanrelin.MsposViewModel(activityComponent.msposRepositoryProvider.get())
                // Index 159 takes no arguments.
                159 -> app.scanner.ui.ScannerConnectionViewModel()
                160 -> app.scanner.bluetooth.BluetoothScannerViewModel(context, activityComponent.scannersRepositoryProvider.get())
                // Index 161 takes context and the handle.
                161 -> bluetoothscanner.BluetoothReplaceViewModel(context, savedStateHandle!!)
                // Index 162 uses the utm DAO together with the utm repository.
                162 -> app.settings.utm.UtmViewModel(context, appComponent.userContext.get(), activityComponent.organizationRepositoryProvider.get(), activityComponent.utmRepositoryProvider.get(), ApplicationComponent.utmDao(appComponent))
                // Index 163 takes no user context and ends with the handle.
                163 -> app.payments.intro.IntroductionPaymentViewModel(
                    context,
                    activityComponent.receiptSessionsRepositoryProvider.get(),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.repositoryDependenciesProvider.get(),
                    savedStateHandle!!
                )
                // Index 164 needs context, the user context and the receipts repository.
                164 -> com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get()
                )
                // Index 165 takes only context.
                165 -> app.printdialog.PrintByFdViewModel(context)
                // Index 166 puts the handle first and context last.
                166 -> app.pin.PinViewModel(
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    activityComponent.profileRepositoryProvider.get(),
                    context
                )
                167 -> registration.RegistrationViewModel(
                    appComponent.userContext.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.profileRepositoryProvider.get(),
                    ApplicationComponent.userDao(appComponent),
                    context
                )
                168 -> app.registration.confirm.RegistrationConfirmViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.profileRepositoryProvider.get(),
                    ApplicationComponent.userDao(appComponent),
                    savedStateHandle!!
                )
                // Index 169 matches index 32's argument list.
                169 -> confirmcode.ConfirmCodeViewModel(context, savedStateHandle!!, activityComponent.profileApiProvider.get())
                // Index 170 takes no handle and draws eight dependencies from both components.
                170 -> app.selectorg.nav.SelectOrganizationViewModel(
                    context,
                    appComponent.userContext.get(),
                    ApplicationComponent.userDao(appComponent),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.workplaceRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    activityComponent.profileApiProvider.get(),
                    appComponent.contextStore.get()
                )
                // Index 171 is built from the handle alone.
                171 -> app.promotions.PromotionsViewModel(savedStateHandle!!)
                // Index 172 puts the handle first, then the user DAO.
                172 -> app.dialog.delete.DeleteUserViewModel(savedStateHandle!!, ApplicationComponent.userDao(appComponent))
                // Index 173 ends with preferences and the handle.
                173 -> com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel(
                    appComponent.userContext.get(),
                    activityComponent.profileRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.referencesRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    savedStateHandle!!
                )
                // Index 174 takes context and the handle.
                174 -> com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel(context, savedStateHandle!!)
                // Index 175 takes the online-orders and mspos repositories, then the handle.
                175 -> app.mark.scandelete.ElteTecScanDeleteViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.msposRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 176 needs context, the receipts repository and the handle.
                176 -> com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel(
                    context,
                    activityComponent.receiptsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 177, app.receipt.type.ReceiptTypeViewModel, and index 199,
                // melvotix.ReceiptTypeViewModel, share a simple name; only the full names in NAMES
                // keep them apart.
                177 -> app.receipt.type.ReceiptTypeViewModel(activityComponent.msposRepositoryProvider.get(), savedStateHandle!!)
                // Index 178 takes no handle.
                178 -> workplace.WorkplaceViewModel(context, appComponent.userContext.get(), activityComponent.workplaceRepositoryProvider.get(), activityComponent.tradeObjectRepositoryProvider.get(), activityComponent.workplaceTemplateRepositoryProvider.get())
                // Index 179 takes no handle and reads the context store.
                179 -> app.scanner.ComScannerViewModel(context, appComponent.userContext.get(), activityComponent.devicesRepositoryProvider.get(), appComponent.contextStore.get())
                // Index 180 shares index 35's argument list.
                180 -> purchaseinvoice.PurchaseInvoicesViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get()
                )
                // Index 181 takes no context or handle.
                181 -> app.talsalin.ListBeerKegOpeningViewModel(
                    activityComponent.tareOpeningRepositoryProvider.get(),
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent)
                )
                // Index 182 uses index 104's argument list.
                182 -> com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 183 uses index 104's argument list as well.
                183 -> com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 184 takes mspos first, context second and the handle last.
                184 -> app.box.scan.BoxScanViewModel(
                    activityComponent.msposRepositoryProvider.get(),
                    context,
                    savedStateHandle!!
                )
                // Index 185 pulls the plugins and terminal-shift repositories along with eight
                // other providers before the handle.
                185 -> app.cardpayment.CardPaymentViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.devicesRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.pluginsRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.tradeObjectRepositoryProvider.get(),
                    activityComponent.repositoryDependenciesProvider.get(),
                    activityComponent.terminalShiftRepositoryProvider.get(),
                    appComponent.preferencesProvider.get(),
                    appComponent.contextStore.get(),
                    savedStateHandle!!
                )
                // Index 186 is the only branch that uses the trade-object-nomenclature DAO; it
                // also takes the contractor DAO, as index 224 does.
                186 -> app.nomenclature.create.NomenclatureCreateViewModel(
                    context,
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    ApplicationComponent.unitDao(appComponent),
                    ApplicationComponent.contractorDao(appComponent),
                    ApplicationComponent.tradeObjectNomenclatureDao(appComponent),
                    activityComponent.contractorActivityFilterProvider.get(),
                    savedStateHandle!!
                )
                // Index 187 is the only branch that uses the calretec DAO.
                187 -> app.nomenclature.picture.NomenclaturePictureViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    ApplicationComponent.calretecDao(appComponent),
                    AppComponent.createDeviceRepository(activityComponent),
                    savedStateHandle!!
                )
                // Index 188 needs context, the user context, a created device repository and the
                // handle.
                188 -> app.orders.calretec.CalretecGroupChangeViewModel(
                    context,
                    appComponent.userContext.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    savedStateHandle!!
                )
                // Index 189 takes no context or handle.
                189 -> app.nav.searchorders.SearchOrdersViewModel(
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.msposRepositoryProvider.get()
                )
                // Index 190 shares index 34's argument list.
                190 -> app.scanner.bluetooth2.ActionsViewModel(
                    activityComponent.scannersRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 191 takes no context or handle and uses the unit DAO.
                191 -> app.reports.sales.ProductSalesViewModel(
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    ApplicationComponent.unitDao(appComponent)
                )
                // Indices 192 and 193 pass identical arguments: context, user context, loyalty
                // repository and handle.
                192 -> app.loyalty.addclient.AddLoyaltyClientViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.loyaltyRepositoryProvider.get(),
                    savedStateHandle!!
                )
                193 -> app.loyalty.editclient.EditLoyaltyClientViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.loyaltyRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 194 takes mspos first and context third.
                194 -> app.eltetec.EditElteTecScanViewModel(
                    activityComponent.msposRepositoryProvider.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    context,
                    savedStateHandle!!
                )
                // Index 195 takes no context or handle.
                195 -> app.pririfen.ListPririFenViewModel(
                    activityComponent.tareOpeningRepositoryProvider.get(),
                    appComponent.userContext.get()
                )
                // Indices 196, 197 and 217 pass identical arguments: context, tare-opening
                // repository and handle.
                196 -> app.beer.EgaisProductViewModel(
                    context,
                    activityComponent.tareOpeningRepositoryProvider.get(),
                    savedStateHandle!!
                )
                197 -> app.talvozo.OpenedTalvoZoViewModel(
                    context,
                    activityComponent.tareOpeningRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 198 takes the contractor-activity filter before the device repository,
                // then the goods repository and the actions cache.
                198 -> com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.contractorActivityFilterProvider.get(),
                    AppComponent.createDeviceRepository(activityComponent),
                    activityComponent.goodsRepositoryProvider.get(),
                    appComponent.actionsCacheProvider.get(),
                    appComponent.preferencesProvider.get(),
                    savedStateHandle!!
                )
                // Index 199 is built from the handle alone.
                199 -> melvotix.ReceiptTypeViewModel(
                    savedStateHandle!!
                )
                // Index 200 is built from the handle alone.
                200 -> com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptViewModel(
                    savedStateHandle!!
                )
                // Index 201, app.order.viewmodel.ResultViewModel, takes no arguments, unlike index
                // 212's app.hilt.deletedialog.ResultViewModel, which needs the handle.
                201 -> app.order.viewmodel.ResultViewModel(
                )
                // Index 202's class name lacks the ViewModel suffix; it takes context, the handle
                // and the online-orders repository.
                202 -> seldevo.ItemState(
                    context,
                    savedStateHandle!!,
                    activityComponent.onlineOrdersRepositoryProvider.get()
                )
                // Index 203 shares index 5's argument list.
                203 -> payment.ItemList(
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 204 is built from the handle alone.
                204 -> app.elnonex.ElnoNexViewModel(
                    savedStateHandle!!
                )
                // Index 205 repeats index 8's argument list exactly.
                205 -> app.ui.radio.ChooseOrderSubStatusViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    ApplicationComponent.onlineOrderSubStatusDao(appComponent),
                    activityComponent.onlineOrdersRepositoryProvider.get()
                )
                // Index 206 matches the edo list of indices 111 to 113.
                206 -> com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    activityComponent.edoRepositoryProvider.get()
                )
                // Index 207 needs only the crpt repository.
                207 -> app.settingsstate.LocalModuleSettingsViewModel(
                    activityComponent.crptRepositoryProvider.get()
                )
                // Indices 208 and 213 pass identical arguments, including the online-order DAO.
                208 -> app.cancel.delivery.CancelDeliveryViewModel(
                    context,
                    savedStateHandle!!,
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    ApplicationComponent.onlineOrderDao(appComponent),
                    activityComponent.receiptsRepositoryProvider.get()
                )
                // Indices 209, 210 and 211 take no arguments.
                209 -> app.orders.dialog.ReasonDeleteViewModel(

                )
                210 -> app.ui.cancelledorder.OfflineCancelledOrderErrorViewModel(

                )
                211 -> app.orders.refuse.OfflineRefuseViewModel(

                )
                // Index 212 needs only the handle.
                212 -> app.hilt.deletedialog.ResultViewModel(
                    savedStateHandle!!
                )
                213 -> cancelorder.CancelOnlineOrderViewModel(
                    context,
                    savedStateHandle!!,
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    ApplicationComponent.onlineOrderDao(appComponent),
                    activityComponent.receiptsRepositoryProvider.get()
                )
                // Index 214 takes the user context and the crpt repository.
                214 -> app.ui.orders.OnlineOrdersViewModel(
                    appComponent.userContext.get(),
                    activityComponent.crptRepositoryProvider.get()
                )
                // Index 215 repeats index 29's argument list.
                215 -> app.onlineorders2.OnlineOrdersRetailViewModel(
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get()
                )
                // Index 216 adds the receipts repository to index 215's list.
                216 -> app.orders.my.MyOrderViewModel(
                    appComponent.userContext.get(),
                    activityComponent.onlineOrdersRepositoryProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get()
                )
                217 -> app.ui.kegopening.OpenedBeerKegViewModel(
                    context,
                    activityComponent.tareOpeningRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 218 takes no handle.
                218 -> app.loyalty.clients.LoyaltyClientsViewModel(
                    context,
                    appComponent.userContext.get(),
                    activityComponent.loyaltyRepositoryProvider.get()
                )
                // Index 219 takes context, the handle and the online-orders repository.
                219 -> app.orders.restore.RestoreRefusedOrderViewModel(
                    context,
                    savedStateHandle!!,
                    activityComponent.onlineOrdersRepositoryProvider.get()
                )
                // Index 220 is built from the handle alone.
                220 -> com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewModel(
                    savedStateHandle!!
                )
                // Index 221, app.accounting.newupd.NewUpdViewModel, differs by name from index 3,
                // app.accounting.newupds.NewUpdsViewModel, and, unlike index 3, also takes the
                // handle.
                221 -> app.accounting.newupd.NewUpdViewModel(
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 222 repeats index 71's argument list.
                222 -> app.cardpayment.PaymentCardHorecaRetailViewModel(
                    context,
                    savedStateHandle!!,
                    appComponent.userContext.get(),
                    appComponent.preferencesProvider.get(),
                    activityComponent.receiptsRepositoryProvider.get()
                )
                // Index 223 repeats index 13's argument list.
                223 -> app.alrodor.AlroDorViewModel(
                    appComponent.userContext.get(),
                    activityComponent.receiptsRepositoryProvider.get(),
                    activityComponent.organizationRepositoryProvider.get(),
                    activityComponent.devicesRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 224 takes the contractor DAO and the purchase-invoice DAO.
                224 -> app.invoice.PurchaseInvoiceCreationViewModel(
                    context,
                    appComponent.userContext.get(),
                    ApplicationComponent.contractorDao(appComponent),
                    ApplicationComponent.purchaseInvoiceDao(appComponent),
                    savedStateHandle!!
                )
                // Index 225 uses the inventory-document DAO.
                225 -> com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel(
                    context,
                    appComponent.userContext.get(),
                    ApplicationComponent.inventoryDocumentDao(appComponent),
                    savedStateHandle!!
                )
                // Index 226 reads displacementDocumentDao straight from the database with !!, so a
                // null DAO throws NullPointerException here.
                226 -> com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentViewModel(
                    context,
                    appComponent.userContext.get(),
                    ApplicationComponent.inventoryDocumentDao(appComponent),
                    appComponent.databaseProvider.get().displacementDocumentDao()!!,
                    savedStateHandle!!
                )
                // Index 227 takes the inventory-document DAO together with the
                // accounting-documents repository.
                227 -> com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewModel(
                    context,
                    appComponent.userContext.get(),
                    ApplicationComponent.inventoryDocumentDao(appComponent),
                    activityComponent.accountingDocumentsRepositoryProvider.get(),
                    savedStateHandle!!
                )
                // Index 228 uses the purchase-invoice DAO.
                228 -> com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel(
                    context,
                    appComponent.userContext.get(),
                    ApplicationComponent.purchaseInvoiceDao(appComponent),
                    savedStateHandle!!
                )
                // Index 229 is the last name in NAMES. Any id outside 0 to 229 reaches the else
                // below and throws AssertionError carrying that id; the map's providers never pass
                // such an id, since their ids come from NAMES positions.
                229 -> app.lorreren.scan.ScanLorreRenViewModel(
                    appComponent.userContext.get(),
                    ApplicationComponent.solvaNexDao(appComponent),
                    activityComponent.solvaNexApiProvider.get(),
                    activityComponent.msposRepositoryProvider.get()
                )
                else -> throw AssertionError(id)
            }
        }
    }

    companion object {
        /** Class names of the view models the screens ask the factory for. */
        @JvmField
        val NAMES: List<String> = listOf(
            "addbox.navigation.AddBoxViewModel",
            "app.about.AboutViewModel",
            "app.about.logs.LogsViewModel",
            "app.accounting.newupds.NewUpdsViewModel",
            "app.additionalsettings.AdditionalSettingsViewModel",
            "app.bradaRia.BradaRiaViewModel",
            "app.check.viewmodel.EvdaVikViewModel",
            "app.checkbox.dropdown.SelectionViewModel",
            "app.close.shift.CloseShiftViewModel",
            "app.confirm.online.ConfirmOnlineOrderViewModel",
            "app.confirmback.PrinterActionsViewModel",
            "app.customerinfo.AddCustomerInfoViewModel",
            "app.datebinding.CreateDocumentViewModel",
            "app.dialog.alrodor.ItemModel",
            "app.dialog.cancelsubstatus.CancelOrderSubStatusViewModel",
            "app.dialog.loyaltysave.LoyaltySaveViewModel",
            "app.dialog.payment.ReceiptViewModel",
            "app.dialog2.DeletePurchaseOrderViewModel",
            "app.dialogs.DisplacementCreationViewModel",
            "app.displacement.DisplacementDocumentsViewModel",
            "app.document.DocumentViewModel",
            "app.draveren.DraveRenViewModel",
            "app.edo.navigation.UserViewModel",
            "app.evnevex.CreateEvneVexViewModel",
            "app.evrilio.EvriLioViewModel",
            "app.formfields.BeerKegOpeningViewModel",
            "app.goodinfo.GoodInfoViewModel",
            "app.goods.search.GoodsSearchViewModel",
            "app.groups.SalesGroupFilterViewModel",
            "app.hilt.base.FinishedOrdersViewModel",
            "app.hilt.fragment2.LegalCustomerInfoViewModel",
            "app.hilt.fragment3.UnassignedOrdersViewModel",
            "app.hilt.newpassword.NewPasswordViewModel",
            "app.injection.dialog.ScannerSettingsViewModel",
            "app.injection.ui.BluetoothScannerImageStepViewModel",
            "app.inventories.InventoriesViewModel",
            "app.jaldator.JaldaTorViewModel",
            "app.jalreRa.JalreRaOnlineOrderViewModel",
            "app.kkm.add.AddKkmViewModel",
            "app.kkt.operations.KktOperationsViewModel",
            "app.lannorix.LannoRixViewModel",
            "app.login.LoginViewModel",
            "app.lorreren.find.FindLorreRenViewModel",
            "app.loyalty.LoyaltyUpdateViewModel",
            "app.loyalty2.LoyaltyOnlineOrderViewModel",
            "app.markorder.MarkOrderItemViewModel",
            "app.modifiers.nav.ModifiersViewModel",
            "app.nav.PurchaseOrdersViewModel",
            "app.nav.organization.CreateOrganizationViewModel",
            "app.nav.receipt.ReceiptViewModel",
            "app.nomenclature.NomenclatureSelectViewModel",
            "app.nomenclature.related.RelatedGoodsViewModel",
            "app.nomenclature.scan.CalretecScanViewModel",
            "app.nomenclature2.NomenclatureFactorViewModel",
            "app.notifications.NotificationsListViewModel",
            "app.order.viewmodel.OrderActionViewModel",
            "app.order.viewmodel2.OrderViewModel",
            "app.orders.edit.EditOnlineOrderViewModel",
            "app.passwordreset.ResetPasswordViewModel",
            "app.payment.amounts.PaymentAmountsViewModel",
            "app.evritor.EvriTorViewModel",
            "app.printers.add.AddPrinterViewModel",
            "app.printers.state.ActionResultViewModel",
            "app.printprice.PrintPriceViewModel",
            "app.profile.ProfileUserViewModel",
            "app.promotion.picture.PromotionPictureViewModel",
            "app.receipt.comment.ReceiptCommentViewModel",
            "app.receipt.discount.ReceiptDiscountViewModel",
            "app.receipt.elrelia.ReceiptElreLiaBarcodeViewModel",
            "app.receiptitem.ReceiptItemViewModel",
            "app.receipts.ReceiptsViewModel",
            "app.receipts.customerinfo.PrivateCustomerInfoViewModel",
            "app.receipts.remove.RemoveInvalidItemsViewModel",
            "app.receipts2.SupplyDocumentCreationViewModel",
            "app.recipe.RecipeEnterViewModel",
            "app.scanner.viewpager.BluetoothScannerViewPagerViewModel",
            "app.selriria.ExposedStatusViewModel",
            "app.settings.SettingsViewModel",
            "app.solvanex.LorreRenListViewModel",
            "app.solvanex.boxes.BoxesViewModel",
            "app.statistics.StatisticsGroupsViewModel",
            "app.supply.SupplyDocumentsViewModel",
            "app.supply.document.SupplyDocumentViewModel",
            "app.sydatix.UserProfileViewModel",
            "app.ui.alcoholopening.StrongAlcoholOpeningViewModel",
            "app.ui.base2.UserViewModel",
            "app.ui.confirm.ConfirmDialogViewModel",
            "app.ui.dialog.ItemDetails",
            "app.ui.lorreren.LorreRenViewModel",
            "app.ui.offlinerefused.OfflineRefusedViewModel",
            "app.ui.openshift.OpenShiftViewModel",
            "app.ui.period.FormState",
            "app.ui.receiptsend.ReceiptSendViewModel",
            "app.ui.takeorder.TakeOnlineOrderViewModel",
            "app.ui.tareopening.TareOpeningViewModel",
            "app.ui.untake.UnTakeOnlineOrderViewModel",
            "app.valvotra.info.ValvotraStatusViewModel",
            "app.valvotra.refund.ValvotraOrderRefundViewModel",
            "app.weight.WeightViewModel",
            "app.zalbera.payment.CashWithoutChangeEvriTorViewModel",
            "app.zalbera.payment.ZalbeRaPaymentViewModel",
            "balance.BooleanStatesViewModel",
            "com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexViewModel",
            "app.main.MainViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_norlevio.NorleVioViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.EdoDashboardViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.EvveVexViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersMapViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.process.kkm.dialog.ErrorObvimexViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptExportViewModel",
            "receipts.ReceiptsRetailViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.ElreLiaViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.ScannerViewModel",
            "displays.DisplayViewModel",
            "drop.loyalty.DropLoyaltyViewModel",
            "l7.ItemViewModel",
            "melvitor.MelviTorViewModel",
            "orders.bradaria.CancelableBradaRiaViewModel",
            "scan.loyalty.ScanLoyaltyViewModel",
            "splash.SplashViewModel",
            "users.UsersViewModel",
            "valvotra.report.ValvotraReportViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexViewModel",
            "app.nav.restoreorder.RestoreOnlineOrderViewModel",
            "com.melrinia.cashdesk.android.dialog.printLink.PrintLinkViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikViewModel",
            "com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel",
            "app.documents.DocumentsViewModel",
            "app.terminal.add.AddTerminalViewModel",
            "exitdialog.ExitViewModel",
            "u5.EvriTorViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.solvanex.delete.DeleteLorreRenViewModel",
            "app.management.UserContextBaseViewModel",
            "app.employees.EmployeesViewModel",
            "app.employee.add.AddEmployeeViewModel",
            "employeedialog.RemoveEmployeeViewModel",
            "app.management.organizations.OrganizationsManagementViewModel",
            "belrorex.BelroRexViewModel",
            "app.tallaro.KkmsViewModel",
            "app.terminals.TerminalsViewModel",
            "app.navigation.printers.PrintersViewModel",
            "app.hilt.viewbinding.ScalesViewModel",
            "app.lanrelin.MsposViewModel",
            "app.scanner.ui.ScannerConnectionViewModel",
            "app.scanner.bluetooth.BluetoothScannerViewModel",
            "bluetoothscanner.BluetoothReplaceViewModel",
            "app.settings.utm.UtmViewModel",
            "app.payments.intro.IntroductionPaymentViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel",
            "app.printdialog.PrintByFdViewModel",
            "app.pin.PinViewModel",
            "registration.RegistrationViewModel",
            "app.registration.confirm.RegistrationConfirmViewModel",
            "confirmcode.ConfirmCodeViewModel",
            "app.selectorg.nav.SelectOrganizationViewModel",
            "app.promotions.PromotionsViewModel",
            "app.dialog.delete.DeleteUserViewModel",
            "com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel",
            "com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel",
            "app.mark.scandelete.ElteTecScanDeleteViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel",
            "app.receipt.type.ReceiptTypeViewModel",
            "workplace.WorkplaceViewModel",
            "app.scanner.ComScannerViewModel",
            "purchaseinvoice.PurchaseInvoicesViewModel",
            "app.talsalin.ListBeerKegOpeningViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel",
            "app.box.scan.BoxScanViewModel",
            "app.cardpayment.CardPaymentViewModel",
            "app.nomenclature.create.NomenclatureCreateViewModel",
            "app.nomenclature.picture.NomenclaturePictureViewModel",
            "app.orders.calretec.CalretecGroupChangeViewModel",
            "app.nav.searchorders.SearchOrdersViewModel",
            "app.scanner.bluetooth2.ActionsViewModel",
            "app.reports.sales.ProductSalesViewModel",
            "app.loyalty.addclient.AddLoyaltyClientViewModel",
            "app.loyalty.editclient.EditLoyaltyClientViewModel",
            "app.eltetec.EditElteTecScanViewModel",
            "app.pririfen.ListPririFenViewModel",
            "app.beer.EgaisProductViewModel",
            "app.talvozo.OpenedTalvoZoViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel",
            "melvotix.ReceiptTypeViewModel",
            "com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptViewModel",
            "app.order.viewmodel.ResultViewModel",
            "seldevo.ItemState",
            "payment.ItemList",
            "app.elnonex.ElnoNexViewModel",
            "app.ui.radio.ChooseOrderSubStatusViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel",
            "app.settingsstate.LocalModuleSettingsViewModel",
            "app.cancel.delivery.CancelDeliveryViewModel",
            "app.orders.dialog.ReasonDeleteViewModel",
            "app.ui.cancelledorder.OfflineCancelledOrderErrorViewModel",
            "app.orders.refuse.OfflineRefuseViewModel",
            "app.hilt.deletedialog.ResultViewModel",
            "cancelorder.CancelOnlineOrderViewModel",
            "app.ui.orders.OnlineOrdersViewModel",
            "app.onlineorders2.OnlineOrdersRetailViewModel",
            "app.orders.my.MyOrderViewModel",
            "app.ui.kegopening.OpenedBeerKegViewModel",
            "app.loyalty.clients.LoyaltyClientsViewModel",
            "app.orders.restore.RestoreRefusedOrderViewModel",
            "com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewModel",
            "app.accounting.newupd.NewUpdViewModel",
            "app.cardpayment.PaymentCardHorecaRetailViewModel",
            "app.alrodor.AlroDorViewModel",
            "app.invoice.PurchaseInvoiceCreationViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewModel",
            "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel",
            "app.lorreren.scan.ScanLorreRenViewModel"
        )
    }
}

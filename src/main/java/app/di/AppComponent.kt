/*
 * Wires the app's REST APIs, Retrofit clients and repositories into a child dependency container
 * that draws DAOs, preferences, user context, context store and database from
 * ApplicationComponent. Each binding is a field holding a DoubleCheck-wrapped SwitchingProvider
 * whose integer index picks one branch of a single when expression. The first get() on a field
 * builds the object under double-checked locking and caches it, and later calls return that same
 * instance. Branches read sibling fields, so one get() can build a chain: a repository needs its
 * API, which needs the shared Retrofit at index 4. No get() may run before the constructor has
 * assigned every field, because a branch may read a field declared further down.
 */
package app.di

import app.di2.AppModule
import app.repository.AccountingDocumentsRepository
import app.repository.ActionEntityMapper
import app.repository.ActionNomenclatureSync
import app.repository.ActionEvneVexRepository
import app.repository.ContractorActivityFilter
import app.repository.CrptRepository
import app.repository.DevicesRepository
import app.repository.EdoRepository
import app.repository.EmployeesRepository
import app.repository.GoodsRepository
import app.repository.JointGroupRepository
import app.repository.LoyaltyRepository
import app.repository.NomenclatureRepository
import app.repository.NotificationRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationPromotionsRepository
import app.repository.OrganizationRepository
import app.repository.PluginsRepository
import app.repository.ValvotraRepository
import app.repository.ProfileRepository
import app.repository.ReadNotificationsRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptTemplatePictureSource
import app.repository.ReceiptsRepository
import app.repository.ReferencesRepository
import app.repository.RepositoryDependencies
import app.repository.SolvaNexRepository
import app.repository.ScannersRepository
import app.repository.SessionAuthenticator
import app.repository.SettingsRepository
import app.repository.TareOpeningRepository
import app.repository.TerminalShiftRepository
import app.repository.EvneVexRepository
import app.repository.TransactionRepository
import app.repository.UserRepositoryHolder
import app.repository.UtmRepository
import app.repository.WorkplaceRepository
import app.repository.WorkplaceTemplatesRepository
import app.server.AppModeManager
import app.server.EventBus
import app.server.ServerController
import app.server.StateHolder
import buyer.screen.ScreenContentRepository
import com.melrinia.cashdesk.android.repository.MsposRepository
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.EdoApi
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.LocationApi
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoLocalApi
import com.melrinia.cashdesk.android.rest.api.NotificationApi
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.OrganizationPromotionsApi
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import com.melrinia.cashdesk.android.rest.api.ValvotraApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.ReceiptSessionApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.api.SolvaNexApi
import com.melrinia.cashdesk.android.rest.api.ScannerSettingsApi
import com.melrinia.cashdesk.android.rest.api.SessionApi
import com.melrinia.cashdesk.android.rest.api.TareOpeningApi
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.api.VisitApi
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import dagger.internal.Provider
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DoubleCheck
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import dagger.hilt.android.ActivityRetainedLifecycle

/**
 * Child of ApplicationComponent. DAOs, preferences, the user context, the database and the context store
 * all come from parentComponent. This class only owns the API, Retrofit and repository bindings
 * listed below.
 */
class AppComponent(
    val parentComponent : ApplicationComponent,
) : BaseHostA() {

    /**
     * Passed to ActivityCBuilder (the activity component builder) so the child builder gets this exact instance.
     */
    val selfComponent = this

    // Every binding gets a single provider, created once here; the index selects the branch in SwitchingProvider.
    @JvmField val sessionProvider: Provider<ActivityRetainedLifecycle> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 0))

    /**
     * Index 1 gives AppModule.provideOkHttpClient the parent's context, forced non-null with !!,
     * and the current user context; the client is built once and every later get() returns it.
     */
    @JvmField val okHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 1))

    /**
     * Index 4 is the main Retrofit, built by provideApiRetrofit from context, user context,
     * preferences, the placeholder DAO, the sync store and the context store. Most API bindings
     * below are created on it, so they all share this one client for the component's lifetime.
     */
    @JvmField val retrofitProvider: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 4))

    /**
     * Index 3 calls retrofitProvider.get(), so asking for this API also builds the index 4
     * Retrofit if it does not exist yet.
     */
    @JvmField val notificationApiProvider: Provider<NotificationApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 3))

    /**
     * Worked trace: the first get() here runs index 2, which calls notificationApiProvider.get()
     * (index 3), which calls retrofitProvider.get() (index 4). Three objects are built and cached,
     * and a second get() builds none.
     */
    @JvmField val notificationRepositoryProvider: Provider<NotificationRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 2))

    /**
     * Index 6, shared by the organization repository (index 5) and by createDeviceRepository; both
     * receive this one cached instance.
     */
    @JvmField val organizationApiProvider: Provider<OrganizationApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 6))

    /**
     * Index 8, built on the index 4 Retrofit; index 7 and the accessor profileApiProviderOf hand
     * out this same instance.
     */
    @JvmField val profileApiProvider: Provider<ProfileApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 8))

    /**
     * Index 7 builds the profile repository from context, user DAO, context store, the index 8 API
     * and preferences; the organization repository (5) and ServerController (59) both receive this
     * instance.
     */
    @JvmField val profileRepositoryProvider: Provider<ProfileRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 7))

    /**
     * Index 10, the API consumed by the employees repository at index 9.
     */
    @JvmField val employeesApiProvider: Provider<EmployeesApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 10))

    /**
     * Index 9 combines the employee DAO, the index 10 API and the context store; index 5 pulls it
     * in, so building the organization repository also builds this one.
     */
    @JvmField val employeesRepositoryProvider: Provider<EmployeesRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 9))

    /**
     * Index 12 is a second Retrofit from provideRetrofitNoRedirect, built from context, user
     * context, preferences and context store but without the sync store or placeholder DAO that
     * index 4 uses; only index 11 reads it.
     */
    @JvmField val backendRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 12))

    /**
     * Index 11 is created on the no-redirect Retrofit rather than index 4; the organization (5),
     * devices (29), ServerController (59) and screen content (62) bindings share this instance.
     */
    @JvmField val backendApiProvider: Provider<BackendApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 11))

    /**
     * Index 5 is one of the wider early bindings: its first get() also resolves the profile (7),
     * employees (9) and backend API (11) chains, plus six DAOs and the context store from the
     * parent.
     */
    @JvmField val organizationRepositoryProvider: Provider<OrganizationRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 5))

    /**
     * Index 13, read by index 60 and by every NomenclatureRepository that createDeviceRepository
     * builds.
     */
    @JvmField val referencesApiProvider: Provider<ReferencesApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 13))

    /**
     * Index 14 builds the filter from context, user context and the contractor DAO;
     * createDeviceRepository and ServerController (59) both take this instance.
     */
    @JvmField val contractorActivityFilterProvider: Provider<ContractorActivityFilter> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 14))

    /**
     * Index 16, used by the receipts (15) and online orders (45) repositories.
     */
    @JvmField val onlineOrdersApiProvider: Provider<OnlineOrdersApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 16))

    /**
     * Index 17, read only by the receipts repository at index 15.
     */
    @JvmField val locationApiProvider: Provider<LocationApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 17))

    /**
     * Index 18, used by the receipts repository (15) and the references repository (60).
     */
    @JvmField val receiptsApiProvider: Provider<ReceiptsApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 18))

    /**
     * Index 20, consumed by the workplace repository (19) and also handed out directly through
     * workplaceApiProviderOf.
     */
    @JvmField val workplaceApiProvider: Provider<WorkplaceApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 20))

    /**
     * Index 21 needs only the workplace template DAO and the context store, so resolving it never
     * triggers a Retrofit build.
     */
    @JvmField val workplaceTemplateRepositoryProvider: Provider<WorkplaceTemplatesRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 21))

    /**
     * Index 24 is a third Retrofit from provideFastRetrofit, read only by the product info API at
     * index 23.
     */
    @JvmField val markCodeRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 24))

    /**
     * Index 23 is built on the index 24 Retrofit rather than the shared index 4 one.
     */
    @JvmField val markCodeProductInfoApiProvider: Provider<MarkCodeProductInfoApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 23))

    /**
     * Index 26 comes from provideLocalModuleRetrofit, which takes preferences, the context store
     * and context but no user context; only index 25 reads it.
     */
    @JvmField val markCodeLocalRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 26))

    /**
     * Index 25; index 22 receives both this API and the index 23 API, each on its own separately
     * configured Retrofit.
     */
    @JvmField val markCodeProductInfoLocalApiProvider: Provider<MarkCodeProductInfoLocalApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 25))

    /**
     * Index 28, on the shared index 4 Retrofit.
     */
    @JvmField val pluginsApiProvider: Provider<PluginsApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 28))

    /**
     * Index 27 is needed by both the CrptRepository (22) and the devices repository (29); both
     * receive the same cached instance.
     */
    @JvmField val pluginsRepositoryProvider: Provider<PluginsRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 27))

    /**
     * Index 22 is built from context, the two product info APIs, the plugins repository, three
     * DAOs, preferences and context store; workplace (19), references (60) and ServerController
     * (59) share it.
     */
    @JvmField val crptRepositoryProvider: Provider<CrptRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 22))

    /**
     * Index 30, used by the devices repository (29) and the references repository (60).
     */
    @JvmField val kkmsApiProvider: Provider<KkmsApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 30))

    /**
     * Index 29 receives the whole database object as well as several DAOs, and pulls in plugins
     * (27), the backend API (11) and the KKMs API (30).
     */
    @JvmField val devicesRepositoryProvider: Provider<DevicesRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 29))

    /**
     * Index 19 has the deepest early chain. When nothing is cached yet, its first get() can build
     * up to fifteen bindings: 4, 11, 12 and 19 through 30.
     */
    @JvmField val workplaceRepositoryProvider: Provider<WorkplaceRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 19))

    /**
     * Index 15 depends on workplace (19), so the first receipts lookup also triggers the whole
     * workplace chain; online orders (45), createDeviceRepository and ServerController take this
     * shared instance.
     */
    @JvmField val receiptsRepositoryProvider: Provider<ReceiptsRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 15))

    /**
     * Index 31 needs only parent objects (context, user context and two goods DAOs) and no API.
     */
    @JvmField val goodsRepositoryProvider: Provider<GoodsRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 31))

    /**
     * Index 33 skips AppModule and calls Retrofit.create directly on the index 4 client, which
     * returns an implementation of the TradeObjectApi interface.
     */
    @JvmField val tradeObjectApiProvider: Provider<TradeObjectApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 33))

    /**
     * Index 32, held under the name tradeObjectRepositoryProvider with type EvneVexRepository;
     * createDeviceRepository passes it to every NomenclatureRepository it builds.
     */
    @JvmField val tradeObjectRepositoryProvider: Provider<EvneVexRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 32))

    /**
     * Index 35, created the same direct way as index 33.
     */
    @JvmField val accountingDocumentsApiProvider: Provider<AccountingDocumentsApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 35))

    /**
     * Index 34 takes fourteen arguments, most of them document and item DAOs: six are read
     * straight from the database with !! and five come through ApplicationComponent helpers.
     */
    @JvmField val accountingDocumentsRepositoryProvider: Provider<AccountingDocumentsRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 34))

    /**
     * Index 37, shared between the loyalty repository (36) and the references repository (60).
     */
    @JvmField val loyaltyApiProvider: Provider<LoyaltyApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 37))

    /**
     * Index 36 is constructed directly instead of through AppModule, with the loyalty DAO read
     * from the database.
     */
    @JvmField val loyaltyRepositoryProvider: Provider<LoyaltyRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 36))

    /**
     * Index 39, created directly on the index 4 Retrofit.
     */
    @JvmField val solvaNexApiProvider: Provider<SolvaNexApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 39))

    /**
     * Index 38 pairs that API with the DAO from ApplicationComponent.solvaNexDao and the context
     * store.
     */
    @JvmField val solvaNexRepositoryProvider: Provider<SolvaNexRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 38))

    /**
     * Index 41, read only by index 40.
     */
    @JvmField val tareOpeningApiProvider: Provider<TareOpeningApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 41))

    /**
     * Index 40. Because DoubleCheck caches it, the NomenclatureRepository it gets from
     * createDeviceRepository is built once per component, not once per get().
     */
    @JvmField val tareOpeningRepositoryProvider: Provider<TareOpeningRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 40))

    /**
     * Index 43, read only by the scanners repository at index 42.
     */
    @JvmField val scannerSettingsApiProvider: Provider<ScannerSettingsApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 43))

    /**
     * Index 42 reads four scanner-related DAOs from the database, each with !!, and takes no
     * context store; references (60) and ServerController (59) share it.
     */
    @JvmField val scannersRepositoryProvider: Provider<ScannersRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 42))

    /**
     * Index 44 needs only the context and the context store.
     */
    @JvmField val msposRepositoryProvider: Provider<MsposRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 44))

    /**
     * Index 45 depends on receipts (15), so its first get() can pull in the full receipts and
     * workplace chains.
     */
    @JvmField val onlineOrdersRepositoryProvider: Provider<OnlineOrdersRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 45))

    /**
     * Index 46 pairs the user context with the kktOperation DAO and reads no other binding of this
     * component.
     */
    @JvmField val repositoryDependenciesProvider: Provider<RepositoryDependencies> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 46))

    /**
     * Index 47, built from the terminal shift DAO and the context store; also handed out through
     * terminalShiftRepositoryProviderOf.
     */
    @JvmField val terminalShiftRepositoryProvider: Provider<TerminalShiftRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 47))

    /**
     * Index 49, created directly on the index 4 Retrofit.
     */
    @JvmField val edoApiProvider: Provider<EdoApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 49))

    /**
     * Index 48 takes the API, the context store and the user context, in that order.
     */
    @JvmField val edoRepositoryProvider: Provider<EdoRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 48))

    /**
     * Index 51, used by receipt sessions (50) and references (60).
     */
    @JvmField val receiptSessionApiProvider: Provider<ReceiptSessionApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 51))

    /**
     * Index 52, read only by index 50.
     */
    @JvmField val visitApiProvider: Provider<VisitApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 52))

    /**
     * Index 50 combines two APIs (51 and 52) with the receipt session DAO, preferences and context
     * store.
     */
    @JvmField val receiptSessionsRepositoryProvider: Provider<ReceiptSessionsRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 50))

    /**
     * Index 53. As with index 40, its cached instance holds the one NomenclatureRepository built
     * when it is first resolved.
     */
    @JvmField val utmRepositoryProvider: Provider<UtmRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 53))

    /**
     * Index 54 needs only the transaction DAO and the context store.
     */
    @JvmField val transactionRepositoryProvider: Provider<TransactionRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 54))

    /**
     * Index 55 is declared internal, so only code in the same module sees the field; it is read by
     * references (60).
     */
    @JvmField internal val receiptTemplateRepositoryProvider: Provider<ReceiptTemplatePictureSource> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 55))

    /**
     * Index 57, created directly on the index 4 Retrofit.
     */
    @JvmField val valvotraApiProvider: Provider<ValvotraApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 57))

    /**
     * Index 56 receives the valvotra order DAO from databaseProvider, the same call that index 15
     * makes.
     */
    @JvmField val valvotraRepositoryProvider: Provider<ValvotraRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 56))

    /**
     * Index 58 pairs the user context with the user DAO read directly from the database, whereas
     * indexes 5 and 7 get theirs through ApplicationComponent.userDao.
     */
    @JvmField val userRepositoryHolderProvider: Provider<UserRepositoryHolder> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 58))

    /**
     * Index 61, held as actionTradeObjectRepositoryProvider with type ActionEvneVexRepository; it
     * wraps the action trade object DAO and is read by index 60.
     */
    @JvmField val actionTradeObjectRepositoryProvider: Provider<ActionEvneVexRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 61))

    /**
     * Index 60 resolves organization (5), CrptRepository (22), receipt sessions (50), receipt
     * templates (55), scanners (42), index 61 and five APIs. It also builds
     * ActionNomenclatureSync, ActionEntityMapper and JointGroupRepository inline, and those are
     * created once because this binding is cached.
     */
    @JvmField val referencesRepositoryProvider: Provider<ReferencesRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 60))

    /**
     * Index 62 depends on the devices repository (29) and the backend API (11), besides
     * preferences and the context store.
     */
    @JvmField val screenContentRepositoryProvider: Provider<ScreenContentRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 62))

    /**
     * ServerController (59) depends on ReferencesRepository (60). Index 60 in turn needs
     * ActionEvneVexRepository (61), ReceiptSessionsRepository (50), ScannersRepository (42)
     * and more, so the first get() here builds a large graph.
     */
    @JvmField val serverControllerProvider: Provider<ServerController> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 59))

    /**
     * Index 63 holds only the read-notification DAO, taken from the same helper that index 2
     * calls.
     */
    @JvmField val readNotificationsRepositoryProvider: Provider<ReadNotificationsRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 63))

    /**
     * Index 65, created directly on the index 4 Retrofit and read only by index 64.
     */
    @JvmField val organizationPromotionsApiProvider: Provider<OrganizationPromotionsApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 65))

    /**
     * Index 64, internal like index 55; combines the API with the user context and the context
     * store.
     */
    @JvmField internal val organizationPromotionsRepositoryProvider: Provider<OrganizationPromotionsRepository> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 64))

    /**
     * Index 67 creates the session API on the shared index 4 Retrofit.
     */
    @JvmField val sessionApiProvider: Provider<SessionApi> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 67))

    /**
     * Index 66 uses named arguments; the logger is the parent's context store, which is also what
     * the logger and loggingManager parameters elsewhere in this class receive.
     */
    @JvmField val sessionAuthenticatorProvider: Provider<SessionAuthenticator> = DoubleCheck.provider(SwitchingProvider(parentComponent, this, 66))

    /**
     * Static accessors hand outside callers the exact provider objects stored in the fields, so a
     * get() through them shares the cached instance with every SwitchingProvider branch.
     * createDeviceRepository is the one function here that builds an uncached object instead.
     */
    companion object {

        // Returns the field itself, not a new provider, so get() on the result and on
        // component.terminalShiftRepositoryProvider yield the same object.
        @JvmStatic
        fun terminalShiftRepositoryProviderOf(component: AppComponent): Provider<TerminalShiftRepository> {
            return component.terminalShiftRepositoryProvider
        }

        // Same pattern for index 32; the EvneVexRepository obtained here is the instance that
        // createDeviceRepository also injects.
        @JvmStatic
        fun tradeObjectRepositoryProviderOf(component: AppComponent): Provider<EvneVexRepository> {
            return component.tradeObjectRepositoryProvider
        }

        // Hands out index 20 without resolving it; nothing is built until the caller calls get().
        @JvmStatic
        fun workplaceApiProviderOf(component: AppComponent): Provider<WorkplaceApi> {
            return component.workplaceApiProvider
        }

        // Hands out index 21; whichever of this accessor or index 19 resolves it first, both end
        // up with one instance.
        @JvmStatic
        fun workplaceTemplateRepositoryProviderOf(component: AppComponent): Provider<WorkplaceTemplatesRepository> {
            return component.workplaceTemplateRepositoryProvider
        }

        // Hands out index 19; resolving it from here builds the whole workplace chain on first
        // use.
        @JvmStatic
        fun workplaceRepositoryProviderOf(component: AppComponent): Provider<WorkplaceRepository> {
            return component.workplaceRepositoryProvider
        }

        // This is not backed by a provider. Each call builds a new NomenclatureRepository, so
        // indices 40, 53 and 59 each get their own instance. Any state inside it is not shared
        // between those users. It throws NullPointerException if contextModule.context is null.
        @JvmStatic
        fun createDeviceRepository(component: AppComponent): NomenclatureRepository {
            // Reads parentComponent once into a local. The NomenclatureRepository below gets
            // twenty-three positional arguments: six from this component's cached providers and
            // the rest from the parent.
            val parentComponent = component.parentComponent
            // The six component bindings passed here are the shared cached instances, but the
            // NomenclatureRepository itself is new on every call. The call also builds the
            // receipts chain (15, then 19) if that chain does not exist yet.
            return NomenclatureRepository(
                parentComponent.contextModule.context!!,
                parentComponent.userContext.get(),
                ApplicationComponent.calretecDao(parentComponent),
                ApplicationComponent.tradeObjectNomenclatureDao(parentComponent),
                component.referencesApiProvider.get(),
                ApplicationComponent.tradeObjectMemberDao(parentComponent),
                ApplicationComponent.tradeObjectDao(parentComponent),
                ApplicationComponent.organizationsMemberDao(parentComponent),
                ApplicationComponent.organizationDao(parentComponent),
                component.organizationApiProvider.get(),
                ApplicationComponent.nomenclatureFeaturesDao(parentComponent),
                component.contractorActivityFilterProvider.get(),
                component.receiptsRepositoryProvider.get(),
                component.goodsRepositoryProvider.get(),
                ApplicationComponent.unitDao(parentComponent),
                ApplicationComponent.kegOpeningDao(parentComponent),
                ApplicationComponent.featureDao(parentComponent),
                ApplicationComponent.organizationPropertyDao(parentComponent),
                parentComponent.preferencesProvider.get(),
                ApplicationComponent.utmDao(parentComponent),
                parentComponent.contextStore.get(),
                component.tradeObjectRepositoryProvider.get(),
                parentComponent.actionsCacheProvider.get()
            )
        }

        // Hands out index 34, whose first get() also builds the index 35 API.
        @JvmStatic
        fun accountingDocumentsRepositoryProviderOf(component: AppComponent): Provider<AccountingDocumentsRepository> {
            return component.accountingDocumentsRepositoryProvider
        }

        // Hands out index 31, which has no API dependency.
        @JvmStatic
        fun goodsRepositoryProviderOf(component: AppComponent): Provider<GoodsRepository> {
            return component.goodsRepositoryProvider
        }

        // Hands out index 14, the same filter instance that ServerController and
        // createDeviceRepository receive.
        @JvmStatic
        fun contractorActivityFilterProviderOf(component: AppComponent): Provider<ContractorActivityFilter> {
            return component.contractorActivityFilterProvider
        }

        // Hands out index 22; a first get() through it builds the product info and plugins chain
        // (23 to 28).
        @JvmStatic
        fun crptRepositoryProviderOf(component: AppComponent): Provider<CrptRepository> {
            return component.crptRepositoryProvider
        }

        // Hands out index 29, shared with workplace (19), ServerController and screen content
        // (62).
        @JvmStatic
        fun devicesRepositoryProviderOf(component: AppComponent): Provider<DevicesRepository> {
            return component.devicesRepositoryProvider
        }

        // Hands out index 48, which builds the index 49 API on first use.
        @JvmStatic
        fun edoRepositoryProviderOf(component: AppComponent): Provider<EdoRepository> {
            return component.edoRepositoryProvider
        }

        // Hands out index 9, the instance also held by the organization repository.
        @JvmStatic
        fun employeesRepositoryProviderOf(component: AppComponent): Provider<EmployeesRepository> {
            return component.employeesRepositoryProvider
        }

        // Hands out index 46.
        @JvmStatic
        fun repositoryDependenciesProviderOf(component: AppComponent): Provider<RepositoryDependencies> {
            return component.repositoryDependenciesProvider
        }

        // Hands out index 36, which builds the index 37 API on first use.
        @JvmStatic
        fun loyaltyRepositoryProviderOf(component: AppComponent): Provider<LoyaltyRepository> {
            return component.loyaltyRepositoryProvider
        }

        // Hands out index 44.
        @JvmStatic
        fun msposRepositoryProviderOf(component: AppComponent): Provider<MsposRepository> {
            return component.msposRepositoryProvider
        }

        // Hands out index 2, the head of the 2, 3, 4 chain traced at its field.
        @JvmStatic
        fun notificationRepositoryProviderOf(component: AppComponent): Provider<NotificationRepository> {
            return component.notificationRepositoryProvider
        }

        // Hands out index 45, whose first get() may build the receipts and workplace chains.
        @JvmStatic
        fun onlineOrdersRepositoryProviderOf(component: AppComponent): Provider<OnlineOrdersRepository> {
            return component.onlineOrdersRepositoryProvider
        }

        // Hands out index 5.
        @JvmStatic
        fun organizationRepositoryProviderOf(component: AppComponent): Provider<OrganizationRepository> {
            return component.organizationRepositoryProvider
        }

        // Hands out index 6, the API instance also passed into every NomenclatureRepository.
        @JvmStatic
        fun organizationApiProviderOf(component: AppComponent): Provider<OrganizationApi> {
            return component.organizationApiProvider
        }

        // Hands out index 27, shared by indexes 22 and 29.
        @JvmStatic
        fun pluginsRepositoryProviderOf(component: AppComponent): Provider<PluginsRepository> {
            return component.pluginsRepositoryProvider
        }

        // Hands out index 56, which builds the index 57 API on first use.
        @JvmStatic
        fun valvotraRepositoryProviderOf(component: AppComponent): Provider<ValvotraRepository> {
            return component.valvotraRepositoryProvider
        }

        // Hands out index 8.
        @JvmStatic
        fun profileApiProviderOf(component: AppComponent): Provider<ProfileApi> {
            return component.profileApiProvider
        }

        // Hands out index 7.
        @JvmStatic
        fun profileRepositoryProviderOf(component: AppComponent): Provider<ProfileRepository> {
            return component.profileRepositoryProvider
        }

        // Hands out index 63.
        @JvmStatic
        fun readNotificationsRepositoryProviderOf(component: AppComponent): Provider<ReadNotificationsRepository> {
            return component.readNotificationsRepositoryProvider
        }

        // Hands out index 50, shared with references (60).
        @JvmStatic
        fun receiptSessionsRepositoryProviderOf(component: AppComponent): Provider<ReceiptSessionsRepository> {
            return component.receiptSessionsRepositoryProvider
        }

        // Hands out index 15, the receipts repository that many other bindings share.
        @JvmStatic
        fun receiptsRepositoryProviderOf(component: AppComponent): Provider<ReceiptsRepository> {
            return component.receiptsRepositoryProvider
        }

        // Hands out index 38.
        @JvmStatic
        fun solvaNexRepositoryProviderOf(component: AppComponent): Provider<SolvaNexRepository> {
            return component.solvaNexRepositoryProvider
        }

        // Hands out index 42.
        @JvmStatic
        fun scannersRepositoryProviderOf(component: AppComponent): Provider<ScannersRepository> {
            return component.scannersRepositoryProvider
        }

        // Hands out index 40, whose NomenclatureRepository is fixed when the binding is first
        // resolved.
        @JvmStatic
        fun tareOpeningRepositoryProviderOf(component: AppComponent): Provider<TareOpeningRepository> {
            return component.tareOpeningRepositoryProvider
        }
    }

    /**
     * Each call builds a new SettingsRepository from the parent's preferences, placeholder DAO and
     * context store. Index 59 calls it twice, so ServerController and its AppModeManager hold two
     * separate SettingsRepository objects.
     */
    fun createCacheRepository(): SettingsRepository {
        return SettingsRepository(
            parentComponent.preferencesProvider.get(),
            parentComponent.databaseProvider.get().placeholderDao()!!,
            parentComponent.contextStore.get()
        )
    }

    /**
     * Returns a new ActivityCBuilder on each call; every builder receives the same parent and this
     * same component.
     */
    override fun activityComponentBuilder(): ActivityCBuilder {
        return ActivityCBuilder(parentComponent, selfComponent)
    }

    /**
     * Resolves index 0, where SwitchingProvider returns a RetainedLifecycleImpl cast to ActivityRetainedLifecycle.
     * The cast is unchecked, so a type mismatch surfaces only where the result is used as a
     * ActivityRetainedLifecycle.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
        // Because sessionProvider is DoubleCheck-wrapped, every call returns the one
        // RetainedLifecycleImpl created on the first call.
        return sessionProvider.get()
    }

    // Builds the binding that belongs to providerIndex.
    class SwitchingProvider<T>(
        val parentComponent: ApplicationComponent,
        val component: AppComponent,
        val providerIndex: Int
    ) : Provider<T> {

        /**
         * The suppression covers every branch: each result is cast to T, and because T is erased
         * the cast performs no runtime check here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Branch numbers do not follow field order; for example notificationApiProvider is 3
            // and notificationRepositoryProvider is 2. A field's index must match the branch that
            // builds its type, and an index with no branch throws AssertionError carrying that
            // index.
            return when (providerIndex) {
                // A new RetainedLifecycleImpl, cached through sessionProvider, so each component
                // has one.
                0 -> RetainedLifecycleImpl() as T

                // The !! on contextModule.context throws NullPointerException if the parent has no
                // context; the same holds for every branch below that reads it.
                1 -> AppModule.provideOkHttpClient(parentComponent.contextModule.context!!, parentComponent.userContext.get()) as T

                // Combines the index 3 API with the user context, the read-notification DAO helper
                // and the context store.
                2 -> AppModule.provideNotificationRepository(
                    component.notificationApiProvider.get(),
                    parentComponent.userContext.get(),
                    ApplicationComponent.readNotificationDao(parentComponent),
                    parentComponent.contextStore.get()
                ) as T

                // Goes through AppModule rather than calling Retrofit.create directly, unlike
                // indexes 33, 35, 37 and several further down.
                3 -> AppModule.provideNotificationApi(component.retrofitProvider.get()) as T

                // The only branch that reads syncStoreProvider; the placeholder DAO is forced
                // non-null with !!, as in createCacheRepository.
                4 -> AppModule.provideApiRetrofit(
                    parentComponent.contextModule.context!!,
                    parentComponent.userContext.get(),
                    parentComponent.preferencesProvider.get(),
                    parentComponent.databaseProvider.get().placeholderDao()!!,
                    parentComponent.syncStoreProvider.get(),
                    parentComponent.contextStore.get()
                ) as T

                // Kotlin evaluates arguments left to right, so profile (7), employees (9) and
                // backend API (11) are resolved in the listed order, and each builds its own chain
                // on first use.
                5 -> AppModule.provideOrganizationRepository(
                    component.organizationApiProvider.get(),
                    ApplicationComponent.organizationsMemberDao(parentComponent),
                    ApplicationComponent.tradeObjectMemberDao(parentComponent),
                    ApplicationComponent.tradeObjectDao(parentComponent),
                    ApplicationComponent.organizationDao(parentComponent),
                    component.profileRepositoryProvider.get(),
                    ApplicationComponent.userDao(parentComponent),
                    ApplicationComponent.organizationPropertyDao(parentComponent),
                    component.employeesRepositoryProvider.get(),
                    component.backendApiProvider.get(),
                    parentComponent.contextStore.get()
                ) as T

                // Index 6, on the shared Retrofit.
                6 -> AppModule.provideOrganizationApi(component.retrofitProvider.get()) as T

                7 -> AppModule.provideProfileRepository(
                    parentComponent.contextModule.context!!,
                    ApplicationComponent.userDao(parentComponent),
                    parentComponent.contextStore.get(),
                    component.profileApiProvider.get(),
                    parentComponent.preferencesProvider.get()
                ) as T

                8 -> AppModule.provideProfileApi(component.retrofitProvider.get()) as T

                9 -> AppModule.provideEmployeesRepository(
                    ApplicationComponent.employeeDao(parentComponent),
                    component.employeesApiProvider.get(),
                    parentComponent.contextStore.get()
                ) as T

                10 -> AppModule.provideEmployeesApi(component.retrofitProvider.get()) as T

                // The only branch that reads backendRetrofitProvider (12).
                11 -> AppModule.provideBackendApi(component.backendRetrofitProvider.get()) as T

                // Uses the same parent inputs as index 4, minus the placeholder DAO and the sync
                // store.
                12 -> AppModule.provideRetrofitNoRedirect(
                    parentComponent.contextModule.context!!,
                    parentComponent.userContext.get(),
                    parentComponent.preferencesProvider.get(),
                    parentComponent.contextStore.get()
                ) as T

                13 -> AppModule.provideReferencesApi(component.retrofitProvider.get()) as T

                // Reads no binding of this component, so it never triggers another branch.
                14 -> AppModule.provideContractorActivityFilter(
                    parentComponent.contextModule.context!!,
                    parentComponent.userContext.get(),
                    ApplicationComponent.contractorDao(parentComponent)
                ) as T

                // Database DAOs fetched with !! throw NullPointerException when null. The
                // ApplicationComponent.* helpers carry no such check here.
                15 -> AppModule.provideReceiptsRepository(
                    parentComponent.contextModule.context!!,
                    parentComponent.userContext.get(),
                    parentComponent.databaseProvider.get().documentRegistrationResultDao()!!,
                    ApplicationComponent.onlineOrderDao(parentComponent),
                    ApplicationComponent.organizationDao(parentComponent),
                    parentComponent.databaseProvider.get().valvotraOrderDao()!!,
                    ApplicationComponent.receiptDao(parentComponent),
                    ApplicationComponent.tradeObjectDao(parentComponent),
                    ApplicationComponent.workplaceDao(parentComponent),
                    parentComponent.contextStore.get(),
                    component.workplaceRepositoryProvider.get(),
                    component.locationApiProvider.get(),
                    component.onlineOrdersApiProvider.get(),
                    component.receiptsApiProvider.get(),
                    parentComponent.actionsCacheProvider.get()
                ) as T

                16 -> AppModule.provideOnlineOrdersApi(component.retrofitProvider.get()) as T

                17 -> AppModule.provideLocationApi(component.retrofitProvider.get()) as T

                18 -> AppModule.provideReceiptsApi(component.retrofitProvider.get()) as T

                // Arguments evaluate left to right, so the workplace API (20) and templates (21)
                // are built before CrptRepository (22) and devices (29).
                19 -> AppModule.provideWorkplaceRepository(
                    component.workplaceApiProvider.get() ,
                    ApplicationComponent.workplaceDao(parentComponent),
                    parentComponent.databaseProvider.get().workplaceTradeObjectDao()!!,
                    component.workplaceTemplateRepositoryProvider.get(),
                    ApplicationComponent.workplaceTemplateDao(parentComponent),
                    parentComponent.contextStore.get(),
                    parentComponent.crptLogProvider.get(),
                    component.crptRepositoryProvider.get(),
                    parentComponent.preferencesProvider.get(),
                    component.devicesRepositoryProvider.get(),
                    ApplicationComponent.terminalSettingDao(parentComponent),
                    ApplicationComponent.kkmSettingDao(parentComponent),
                    parentComponent.userContext.get()) as T

                20 -> AppModule.provideWorkplaceApi(component.retrofitProvider.get()) as T

                21 -> AppModule.provideWorkplaceTemplatesRepository(ApplicationComponent.workplaceTemplateDao(parentComponent), parentComponent.contextStore.get()) as T

                // On a cold start this branch builds 24, then 23, then 26 and 25, then 28 and 27
                // (with 4 under 28 if it is missing); each inner client finishes before the API
                // that wraps it.
                22 -> AppModule.provideMarkCodeRepository(
                    parentComponent.contextModule.context!!,
                    component.markCodeProductInfoApiProvider.get(),
                    component.markCodeProductInfoLocalApiProvider.get(),
                    ApplicationComponent.crptLogDao(parentComponent),
                    ApplicationComponent.organizationPropertyDao(parentComponent),
                    component.pluginsRepositoryProvider.get(),
                    ApplicationComponent.markCodeCzDao(parentComponent),
                    parentComponent.preferencesProvider.get(),
                    parentComponent.contextStore.get()
                ) as T

                23 -> AppModule.provideMarkCodeProductInfoApi(component.markCodeRetrofitProvider.get()) as T

                // Takes the same four parent inputs as index 12, but through provideFastRetrofit.
                24 -> AppModule.provideFastRetrofit(
                    parentComponent.contextModule.context!!,
                    parentComponent.userContext.get(),
                    parentComponent.preferencesProvider.get(),
                    parentComponent.contextStore.get()
                ) as T

                25 -> AppModule.provideMarkCodeProductInfoLocalApi(component.markCodeLocalRetrofitProvider.get()) as T

                // The argument order differs from the other Retrofit branches: preferences and the
                // context store come first and the context comes last.
                26 -> AppModule.provideLocalModuleRetrofit(parentComponent.preferencesProvider.get(), parentComponent.contextStore.get(),parentComponent.contextModule.context!!) as T

                27 -> AppModule.providePluginsRepository(component.pluginsApiProvider.get(), parentComponent.contextStore.get()) as T

                28 -> AppModule.providePluginsApi(component.retrofitProvider.get()) as T

                // Passes databaseProvider.get() itself along with DAOs read from it or through
                // helpers; the plugins repository (27), backend API (11) and KKMs API (30) are
                // resolved last.
                29 -> AppModule.provideDevicesRepository(
                    parentComponent.contextModule.context!!,
                    parentComponent.userContext.get(),
                    parentComponent.databaseProvider.get(),
                    ApplicationComponent.displaySettingDao(parentComponent),
                    ApplicationComponent.kkmSettingDao(parentComponent),
                    ApplicationComponent.organizationPropertyDao(parentComponent),
                    parentComponent.databaseProvider.get().printerSettingDao()!!,
                    ApplicationComponent.receiptDao(parentComponent),
                    ApplicationComponent.scaleSettingDao(parentComponent),
                    ApplicationComponent.scannerSettingDao(parentComponent),
                    ApplicationComponent.terminalSettingDao(parentComponent),
                    parentComponent.contextStore.get(),
                    parentComponent.preferencesProvider.get(),
                    component.pluginsRepositoryProvider.get(),
                    component.backendApiProvider.get(),
                    component.kkmsApiProvider.get()
                ) as T

                30 -> AppModule.provideKkmsApi(component.retrofitProvider.get()) as T

                31 -> AppModule.provideGoodsRepository(
                    parentComponent.contextModule.context!!,
                    parentComponent.userContext.get(),
                    ApplicationComponent.compositeGoodDao(parentComponent),
                    ApplicationComponent.goodDao(parentComponent)
                ) as T

                // The index 33 API is the leading argument, so it is created before any DAO is
                // read.
                32 -> AppModule.provideTradeObjectRepository(
                    component.tradeObjectApiProvider.get(),
                    ApplicationComponent.organizationsMemberDao(parentComponent),
                    ApplicationComponent.tradeObjectMemberDao(parentComponent),
                    ApplicationComponent.tradeObjectDao(parentComponent),
                    parentComponent.userContext.get(),
                    parentComponent.contextStore.get()
                ) as T

                // Retrofit.create builds the interface implementation from its annotations;
                // because this binding is cached, create runs once per component.
                33 -> component.retrofitProvider.get().create(TradeObjectApi::class.java) as T

                34 -> AppModule.provideAccountingDocumentsRepository(
                    parentComponent.userContext.get(),
                    parentComponent.databaseProvider.get().displacementDocumentDao()!!,
                    parentComponent.databaseProvider.get().displacementItemDao()!!,
                    parentComponent.databaseProvider.get().documentDao()!!,
                    ApplicationComponent.inventoryDocumentDao(parentComponent),
                    parentComponent.databaseProvider.get().inventoryItemDao()!!,
                    ApplicationComponent.nomenclatureFeaturesDao(parentComponent),
                    ApplicationComponent.calretecDao(parentComponent),
                    parentComponent.databaseProvider.get().purchaseItemDao()!!,
                    ApplicationComponent.purchaseInvoiceDao(parentComponent),
                    ApplicationComponent.purchaseOrderDocumentDao(parentComponent),
                    parentComponent.databaseProvider.get().purchaseOrderItemDao()!!,
                    parentComponent.contextStore.get(),
                    component.accountingDocumentsApiProvider.get()
                ) as T

                35 -> component.retrofitProvider.get()
                    .create(AccountingDocumentsApi::class.java) as T

                36 -> LoyaltyRepository(
                    component.loyaltyApiProvider.get(),
                    parentComponent.databaseProvider.get().loyaltyDao()!!,
                    parentComponent.contextStore.get()
                ) as T

                37 -> component.retrofitProvider.get().create(LoyaltyApi::class.java) as T

                38 -> SolvaNexRepository(
                    component.solvaNexApiProvider.get(),
                    ApplicationComponent.solvaNexDao(parentComponent),
                    parentComponent.contextStore.get()) as T

                39 -> component.retrofitProvider.get().create(SolvaNexApi::class.java) as T

                // kegOpeningDao is given tareDao, not kegOpeningDao. nomenclatureRepository is a
                // fresh NomenclatureRepository from createDeviceRepository, not a shared one.
                40 -> TareOpeningRepository(
                    component.tareOpeningApiProvider.get(),
                    ApplicationComponent.kegOpeningDao(parentComponent),
                    parentComponent.contextStore.get(),
                    parentComponent.userContext.get(),
                    AppComponent.createDeviceRepository(component)
                ) as T

                41 -> component.retrofitProvider.get().create(TareOpeningApi::class.java) as T

                // Reads four DAOs, each through its own databaseProvider.get() call, and passes no
                // context store, unlike most repositories here.
                42 -> ScannersRepository(
                    component.scannerSettingsApiProvider.get(),
                    parentComponent.databaseProvider.get().scannerDao()!!,
                    parentComponent.databaseProvider.get().scannerSettingStepDao()!!,
                    parentComponent.databaseProvider.get().replaceSymbolsDao()!!,
                    parentComponent.databaseProvider.get().scannerImageDao()!!
                ) as T

                43 -> component.retrofitProvider.get().create(ScannerSettingsApi::class.java) as T

                44 -> MsposRepository(
                    parentComponent.contextModule.context!!,
                    parentComponent.contextStore.get()
                ) as T
                // Named arguments let this call list its parameters by name; the context store
                // goes in as loggingManager.
                45 -> OnlineOrdersRepository(
                    onlineOrdersApi = component.onlineOrdersApiProvider.get(),
                    onlineOrderDao = ApplicationComponent.onlineOrderDao(parentComponent),
                    onlineOrderSubStatusDao = parentComponent.databaseProvider.get().onlineOrderSubStatusDao()!!,
                    receiptsRepository = component.receiptsRepositoryProvider.get(),
                    loggingManager = parentComponent.contextStore.get(),
                    transactionDao = parentComponent.databaseProvider.get().onlineOrderPaymentTransactionDao()!!
                ) as T
                46 -> RepositoryDependencies(
                    parentComponent.userContext.get(),
                    parentComponent.databaseProvider.get().kktOperationDao()!!
                ) as T
                47 -> TerminalShiftRepository(
                    parentComponent.databaseProvider.get().terminalShiftDao()!!,
                    parentComponent.contextStore.get()
                ) as T

                48 -> EdoRepository(
                    component.edoApiProvider.get(),
                    parentComponent.contextStore.get(),
                    parentComponent.userContext.get()
                ) as T

                49 -> component.retrofitProvider.get().create(EdoApi::class.java) as T

                // The two APIs are resolved last, and both are created on the index 4 Retrofit.
                50 -> ReceiptSessionsRepository(
                    parentComponent.userContext.get(),
                    ApplicationComponent.receiptSessionDao(parentComponent),
                    parentComponent.contextStore.get(),
                    parentComponent.preferencesProvider.get(),
                    component.receiptSessionApiProvider.get(),
                    component.visitApiProvider.get()
                ) as T

                51 -> component.retrofitProvider.get().create(ReceiptSessionApi::class.java) as T

                52 -> component.retrofitProvider.get().create(VisitApi::class.java) as T

                // Like index 40, this builds its own NomenclatureRepository.
                53 -> UtmRepository(
                    ApplicationComponent.utmDao(parentComponent),
                    AppComponent.createDeviceRepository(component),
                    parentComponent.contextStore.get()
                ) as T

                54 -> TransactionRepository(
                    parentComponent.databaseProvider.get().transactionDao()!!,
                    parentComponent.contextStore.get()
                ) as T

                // Takes two DAOs and the user context but no context store; index 60 receives this
                // instance through receiptTemplateRepositoryProvider.
                55 -> ReceiptTemplatePictureSource(
                    parentComponent.databaseProvider.get().receiptTemplateDao()!!,
                    parentComponent.databaseProvider.get().receiptTemplatePictureDao()!!,
                    parentComponent.userContext.get()
                ) as T

                56 -> ValvotraRepository(
                    parentComponent.contextModule.context!!,
                    parentComponent.userContext.get(),
                    component.valvotraApiProvider.get(),
                    ApplicationComponent.organizationPropertyDao(parentComponent),
                    parentComponent.databaseProvider.get().valvotraOrderDao()!!,
                    ApplicationComponent.receiptDao(parentComponent),
                    parentComponent.preferencesProvider.get()
                ) as T

                57 -> component.retrofitProvider.get().create(ValvotraApi::class.java) as T

                58 -> UserRepositoryHolder(
                    parentComponent.userContext.get(),
                    parentComponent.databaseProvider.get().userDao()!!
                ) as T

                // Runs once per component because the field is cached. EventBus and StateHolder
                // are new objects made here, and createCacheRepository is called twice: once for
                // settingsRepository and once inside AppModeManager.
                59 -> ServerController(
                    context = parentComponent.contextModule.context!!,
                    errorFlow = EventBus(),
                    userContext = parentComponent.userContext.get(),
                    settingsRepository = component.createCacheRepository(),
                    devicesRepository = component.devicesRepositoryProvider.get(),
                    profileRepository =  component.profileRepositoryProvider.get(),
                    backendApi = component.backendApiProvider.get(),
                    appModeManager = AppModeManager(StateHolder(), component.createCacheRepository()),
                    organizationRepository = component.organizationRepositoryProvider.get(),
                    workplaceRepository = component.workplaceRepositoryProvider.get(),
                    receiptsRepository = component.receiptsRepositoryProvider.get(),
                    crptRepository = component.crptRepositoryProvider.get(),
                    referencesRepository = component.referencesRepositoryProvider.get(),
                    prefs = parentComponent.preferencesProvider.get(),
                    screenContentRepository = component.screenContentRepositoryProvider.get(),
                    nomenclatureRepository = AppComponent.createDeviceRepository(component),
                    scannersRepository = component.scannersRepositoryProvider.get(),
                    contractorRepository = component.contractorActivityFilterProvider.get(),
                    logger = parentComponent.contextStore.get()
                ) as T

                // The positional list mixes the database object, DAOs from helpers and from
                // databaseProvider, component bindings and APIs. Adding a ReferencesRepository
                // parameter therefore means inserting its argument at exactly the matching
                // position.
                60 -> ReferencesRepository(
                    parentComponent.contextModule.context!!,
                    parentComponent.databaseProvider.get(),
                    ApplicationComponent.compositeGoodDao(parentComponent),
                    ApplicationComponent.contractorDao(parentComponent),
                    ApplicationComponent.featureDao(parentComponent),
                    parentComponent.databaseProvider.get().refsVersionDao(),
                    ApplicationComponent.kegOpeningDao(parentComponent),
                    parentComponent.databaseProvider.get().loyaltyDao()!!,
                    parentComponent.databaseProvider.get().nomenclatureBarcodeDao()!!,
                    ApplicationComponent.nomenclatureFeaturesDao(parentComponent),
                    ApplicationComponent.calretecDao(parentComponent),
                    parentComponent.databaseProvider.get().onlineOrderPaymentTransactionDao()!!,
                    ApplicationComponent.receiptSessionDao(parentComponent),
                    parentComponent.databaseProvider.get().purchaseOrderDocumentDao()!!,
                    ApplicationComponent.tradeObjectNomenclatureDao(parentComponent),
                    ApplicationComponent.tradeObjectDao(parentComponent),
                    ApplicationComponent.unitDao(parentComponent),
                    parentComponent.databaseProvider.get().vatDao()!!,
                    parentComponent.contextStore.get(),
                    parentComponent.preferencesProvider.get(),
                    ActionNomenclatureSync(parentComponent.databaseProvider.get().actionNomenclatureDao()!!),
                    component.actionTradeObjectRepositoryProvider.get(),
                    ActionEntityMapper(parentComponent.databaseProvider.get().actionDao()!!),
                    component.crptRepositoryProvider.get(),
                    JointGroupRepository(parentComponent.databaseProvider.get().jointGroupDao()!!),
                    component.organizationRepositoryProvider.get(),
                    component.receiptSessionsRepositoryProvider.get(),
                    component.receiptTemplateRepositoryProvider.get(),
                    component.scannersRepositoryProvider.get(),
                    component.kkmsApiProvider.get(),
                    component.loyaltyApiProvider.get(),
                    component.receiptSessionApiProvider.get(),
                    component.receiptsApiProvider.get(),
                    component.referencesApiProvider.get(),
                    parentComponent.actionsCacheProvider.get()
                ) as T

                61 -> ActionEvneVexRepository(
                    parentComponent.databaseProvider.get().actionTradeObjectDao()!!
                ) as T

                62 -> ScreenContentRepository(
                    parentComponent.preferencesProvider.get(),
                    component.backendApiProvider.get(),
                    component.devicesRepositoryProvider.get(),
                    parentComponent.contextStore.get()
                ) as T

                63 -> ReadNotificationsRepository(
                    ApplicationComponent.readNotificationDao(parentComponent)
                ) as T

                64 -> OrganizationPromotionsRepository(
                    component.organizationPromotionsApiProvider.get(),
                    parentComponent.userContext.get(),
                    parentComponent.contextStore.get()
                ) as T

                65 -> component.retrofitProvider.get().create(OrganizationPromotionsApi::class.java) as T

                // Named arguments; the index 67 API is resolved before the logger.
                66 -> SessionAuthenticator(
                    api = component.sessionApiProvider.get(),
                    logger = parentComponent.contextStore.get()
                ) as T

                67 -> component.retrofitProvider.get().create(SessionApi::class.java) as T

                else -> throw AssertionError(providerIndex)
            }
        }
    }
}

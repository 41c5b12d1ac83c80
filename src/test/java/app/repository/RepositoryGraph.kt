/*
 * Builds a shared test fixture: one in-memory AppDatabase and one started StubBackend, a Retrofit
 * client bound to userContext, and on top of them the repositories the tests need, wired through
 * each other's constructors. Property initialisers run top to bottom, so each repository can take
 * only those declared above it. init runs after all of them: it signs in, seeds the user,
 * organisation, membership and trade object rows, and sets the userContext fields. references is
 * lazy and is built on first read, and callers must call close when done.
 */
package app.repository

import androidx.lifecycle.LiveData
import android.content.Context
import androidx.room.Room
import app.common.log.FileLogger
import app.common.log.PrimaryTextCache
import app.util.ActionsCache
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.tariff.TariffType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import com.melrinia.cashdesk.android.rest.api.ScannerSettingsApi
import com.melrinia.cashdesk.android.rest.api.LocationApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoLocalApi
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.ReceiptSessionApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.backendRetrofit
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.baseUrl
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.sha256Base64
import com.melrinia.cashdesk.android.rest.api.VisitApi
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import stub.backend.StubBackend

/**
 * ReceiptsRepository, OnlineOrdersRepository, NomenclatureRepository and DevicesRepository built as the DI
 * graph builds them, over an in-memory AppDatabase (organisation org-1, trade object to-1, user 7) and the
 * stand-in backend, signed in. The set-up of CentralRepositoriesTest, shared by the area job tests.
 */
class RepositoryGraph {
    /**
     * RuntimeEnvironment.getApplication needs a running Robolectric environment, so a graph can
     * only be built inside a Robolectric test.
     */
    val context: Context = RuntimeEnvironment.getApplication()
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The backend starts as soon as the graph is constructed and is only stopped through close.
     */
    val backend: StubBackend = StubBackend.start(0)
    val userContext = UserContext()
    /**
     * The client is built before sign-in, and init's signIn later fills the token in the
     * userContext it was given.
     */
    val retrofit: Retrofit = backendRetrofit(baseUrl(backend.port()), userContext)
    val logger = FileLogger(context)
    /**
     * Every repository here that takes prefs shares this one preferences file.
     */
    val prefs = AppPreferences(context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE))
    /**
     * One PluginsRepository instance is passed to both crpt and devices.
     */
    val plugins = PluginsRepository(retrofit.create(PluginsApi::class.java), logger)
    val crpt = CrptRepository(
        context, retrofit.create(MarkCodeProductInfoApi::class.java), retrofit.create(MarkCodeProductInfoLocalApi::class.java),
        db.crptLogDao(), db.organizationPropertyDao(), plugins, db.markCodeCzDao(), prefs, logger
    )
    /**
     * DevicesRepository gets the whole database as well as the single DAOs.
     */
    val devices = DevicesRepository(
        context, userContext, db, db.displaySettingDao(), db.kkmSettingDao(), db.organizationPropertyDao(),
        db.printerSettingDao(), db.receiptDao(), db.scaleSettingDao(), db.scannerSettingDao(), db.terminalSettingDao(),
        logger, prefs, plugins, retrofit.create(BackendApi::class.java), retrofit.create(KkmsApi::class.java)
    )
    /**
     * WorkplaceRepository takes crpt and devices, so it has to be declared after both of them.
     */
    val workplaces = WorkplaceRepository(
        retrofit.create(WorkplaceApi::class.java), db.workplaceDao(), db.workplaceTradeObjectDao(),
        WorkplaceTemplatesRepository(db.workplaceTemplateDao(), logger), db.workplaceTemplateDao(), logger,
        PrimaryTextCache(context), crpt, prefs, devices, db.terminalSettingDao(), db.kkmSettingDao(), userContext
    )
    /**
     * This one ActionsCache instance goes to receipts, goods and references, so all three work on
     * the same cache.
     */
    private val actionsCache = ActionsCache(
        ActionEntityMapper(db.actionDao()), ActionNomenclatureSync(db.actionNomenclatureDao()),
        CalretecSimpleRepository().apply { dao = db.calretecDao() }, JointGroupRepository(db.jointGroupDao()), userContext
    )
    /**
     * receipts takes workplaces and actionsCache, and is itself passed to orders and goods below.
     */
    val receipts = ReceiptsRepository(
        context, userContext, db.documentRegistrationResultDao(), db.onlineOrderDao(), db.organizationDao(),
        db.valvotraOrderDao(), db.receiptDao(), db.tradeObjectDao(), db.workplaceDao(), logger, workplaces,
        retrofit.create(LocationApi::class.java), retrofit.create(OnlineOrdersApi::class.java), retrofit.create(ReceiptsApi::class.java), actionsCache
    )
    val orders = OnlineOrdersRepository(
        retrofit.create(OnlineOrdersApi::class.java), db.onlineOrderDao(), db.onlineOrderSubStatusDao(), receipts, logger, db.onlineOrderPaymentTransactionDao()
    )
    /**
     * tradeObjectes is passed to goods, so it is declared before goods.
     */
    val tradeObjectes = EvneVexRepository(retrofit.create(TradeObjectApi::class.java), db.organizationsMemberDao(), db.tradeObjectMemberDao(), db.tradeObjectDao(), userContext, logger)
    /**
     * The ContractorActivityFilter and GoodsRepository built inline here are not exposed by the
     * graph.
     */
    val goods = NomenclatureRepository(
        context, userContext, db.calretecDao(), db.tradeObjectNomenclatureDao(), retrofit.create(ReferencesApi::class.java),
        db.tradeObjectMemberDao(), db.tradeObjectDao(), db.organizationsMemberDao(), db.organizationDao(),
        retrofit.create(OrganizationApi::class.java), db.nomenclatureFeaturesDao(),
        ContractorActivityFilter(context, userContext, db.contractorDao()), receipts,
        GoodsRepository(context, userContext, db.compositeGoodDao(), db.goodDao()), db.unitDao(), db.kegOpeningDao(),
        db.featureDao(), db.organizationPropertyDao(), prefs, db.utmDao(), logger, tradeObjectes, actionsCache
    )

    val receiptSessions = ReceiptSessionsRepository(
        userContext, db.receiptSessionDao(), logger, prefs, retrofit.create(ReceiptSessionApi::class.java), retrofit.create(VisitApi::class.java)
    )
    val kktOperations = RepositoryDependencies(userContext, db.kktOperationDao())
    val employees = EmployeesRepository(db.employeeDao(), retrofit.create(EmployeesApi::class.java), logger)
    /**
     * organizations builds its own ProfileRepository over the shared prefs; references reads it
     * together with receiptSessions.
     */
    val organizations = OrganizationRepository(
        retrofit.create(OrganizationApi::class.java), db.organizationsMemberDao(), db.tradeObjectMemberDao(), db.tradeObjectDao(), db.organizationDao(),
        ProfileRepository(context, db.userDao(), logger, retrofit.create(ProfileApi::class.java), prefs),
        db.userDao(), db.organizationPropertyDao(), employees, retrofit.create(BackendApi::class.java), logger
    )

    /** ReferencesRepository as OrganisationJobsTest builds it. */
    val references by lazy {
        val receiptSessionApi = retrofit.create(ReceiptSessionApi::class.java)
        // Unlike the ReferencesRepository built in OrganisationJobsTest, this one reuses the
        // graph's organizations, receiptSessions and shared actionsCache instead of building new
        // ones.
        ReferencesRepository(
            context, db, db.compositeGoodDao(), db.contractorDao(), db.featureDao(), db.refsVersionDao(), db.kegOpeningDao(),
            db.loyaltyDao(), db.nomenclatureBarcodeDao(), db.nomenclatureFeaturesDao(), db.calretecDao(),
            db.onlineOrderPaymentTransactionDao(), db.receiptSessionDao(), db.purchaseOrderDocumentDao(), db.tradeObjectNomenclatureDao(),
            db.tradeObjectDao(), db.unitDao(), db.vatDao(), logger, prefs, ActionNomenclatureSync(db.actionNomenclatureDao()),
            ActionEvneVexRepository(db.actionTradeObjectDao()), ActionEntityMapper(db.actionDao()), crpt, JointGroupRepository(db.jointGroupDao()),
            organizations, receiptSessions,
            ReceiptTemplatePictureSource(db.receiptTemplateDao(), db.receiptTemplatePictureDao(), userContext),
            ScannersRepository(
                retrofit.create(ScannerSettingsApi::class.java), db.scannerDao(), db.scannerSettingStepDao(), db.replaceSymbolsDao(), db.scannerImageDao()
            ),
            retrofit.create(KkmsApi::class.java), retrofit.create(LoyaltyApi::class.java), receiptSessionApi,
            retrofit.create(ReceiptsApi::class.java), retrofit.create(ReferencesApi::class.java), actionsCache
        )
    }

    init {
        // Kotlin runs property initialisers and init blocks in declaration order, so the backend,
        // client and DAOs all exist by the time sign-in and seeding start here.
        runBlocking {
            // Signing in first puts the token into userContext before any repository call reaches
            // the backend.
            signIn(backend, retrofit.create(ProfileApi::class.java), userContext)
            db.userDao().insert(UserEntity(id = 7, login = "owner", firstName = "Ivan", lastName = "Petrov", refreshToken = "r", deviceToken = "d", lastSync = 0))
            db.organizationDao().insert(OrganizationEntity(
                "org-1", "Shop", null, "Main st. 1", "7700000000", false, null, null, null,
                setOf(Permission.TO_EDIT), setOf(TariffType.SHARED_KKMS_SENDER)
            ))
            db.organizationsMemberDao().insertMember(OrganizationsMemberEntity(userId = 7, organizationId = "org-1", firstName = "Ivan", lastName = "Petrov"))
            // Trade object to-1 is linked to org-1, the organisation inserted above.
            db.tradeObjectDao().insertTradeObject(EvneVexEntity("to-1", "Shop 1", null, null, null, "Main st. 1", null, "org-1"))
        }
        // These ids match the seeded rows, user 7, org-1 and to-1, and are set once runBlocking
        // has returned, so they are in place when the constructor ends.
        userContext.userId = 7
        userContext.currentOrganization = "org-1"
        userContext.currentTradeOject = "to-1"
        userContext.deviceIdentifier = "device-1"
    }

    /**
     * Closes the database and then stops the backend; call it once per graph, as
     * DeviceSettingsTest does after each test.
     */
    fun close() {
        db.close()
        backend.stop()
    }

    /** Room's suspend queries resume the view models' coroutines on the main looper. */
    fun idleUntil(done: () -> Boolean) {
        // Up to 1000 rounds 10 ms apart, about 10 s in all; a timeout returns without error and
        // leaves the failure to the caller's next assertion.
        repeat(1000) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(10) }
    }
}

/** Registration and password sign-in as ProfileRepository does them; leaves the token in userContext. */
suspend fun signIn(backend: StubBackend, profileApi: ProfileApi, userContext: UserContext) {
    val phone = "79001234567"
    // The password is hashed once and the same value is sent at registration and at login.
    val password = sha256Base64("s3cret-pass")
    // getOrThrow makes any failure reported through safeApiCall throw here, so a failed SMS
    // request stops the set-up.
    val sessionId = ApiCallWrapper.safeApiCall { profileApi.sendRegistrationSmsCode(phone, "").await() }.getOrThrow()
    profileApi.confirmRegistration(RegistrationInfo().apply {
        this.sessionId = sessionId
        // The code is read back from the backend's last SMS for this phone, so the SMS request
        // above must run first.
        confirmationCode = backend.lastSmsCode(phone)
        userInfo = User(login = phone, firstName = "Ivan", lastName = "Petrov", password = password)
    }).await()
    // Login uses the password grant with the same phone and hashed password that registration
    // stored.
    val auth = ApiCallWrapper.safeApiCall {
        profileApi.login(phone, password, "YOUR_CLIENT_ID", "YOUR_CLIENT_ID", "password", null, "").await()
    }.getOrThrow()
    // The token is stored with the Bearer scheme prefix, in the form an Authorization header value
    // takes.
    userContext.accessToken = "Bearer ${auth.accessToken}"
}

/** Idles the main looper until [liveData] holds a value that is [ready] (Room posts its results there); null after 20 s. */
fun <T> awaitValue(liveData: LiveData<T>, ready: (T) -> Boolean = { true }): T? {
    // 2000 rounds of 10 ms give the 20 s limit; only a non-null value passing ready ends the wait
    // early, while null or a value failing ready keeps it polling.
    repeat(2000) {
        ShadowLooper.idleMainLooper()
        liveData.value?.let { if (ready(it)) return it }
        Thread.sleep(10)
    }
    // A timeout returns null instead of throwing, so callers that use !! fail there.
    return null
}

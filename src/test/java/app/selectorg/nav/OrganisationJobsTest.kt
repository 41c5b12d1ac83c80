/*
 * Drives the organisation, trade object, promotion, profile and reference sync screens through
 * their view models against a stub backend and an in-memory database. setUp registers and signs in
 * through ProfileRepository, builds the shared repositories, creates one organisation on the
 * backend and records the user as its member. Each test then sets the current organisation in
 * userContext as it needs, seeds backend collections from JSON, builds a fresh view model and
 * waits on its LiveData with awaitValue. The helper factories build new view models and
 * repositories on every call, over the same database, client, prefs and logger.
 */
package app.selectorg.nav

import android.content.Context
import android.view.View
import app.binding2.FragmentProfileUserBindingImpl
import app.profile.ProfileOrgItem
import app.profile.ProfileToItem
import app.profile.ProfileUserViewModel
import app.repository.awaitValue
import com.melrinia.cashdesk.android.db.entity.CrptLogEntity
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.common.log.FileLogger
import app.common.log.PrimaryTextCache
import app.repository.ActionEntityMapper
import app.repository.ActionEvneVexRepository
import app.repository.ActionNomenclatureSync
import app.repository.CalretecSimpleRepository
import app.repository.CrptRepository
import app.repository.DevicesRepository
import app.repository.EmployeesRepository
import app.repository.EvneVexRepository
import app.repository.JointGroupRepository
import app.repository.OrganizationPromotionsRepository
import app.repository.OrganizationRepository
import app.repository.PluginsRepository
import app.repository.ProfileRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptTemplatePictureSource
import app.repository.ReferencesRepository
import app.repository.ScannersRepository
import app.repository.SessionAuthenticator
import app.repository.SettingsRepository
import app.repository.WorkplaceRepository
import app.repository.WorkplaceTemplatesRepository
import app.util.ActionsCache
import app.util.ApiCallWrapper
import buyer.screen.ScreenContentRepository
import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.ReferenceRequest
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoLocalApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.OrganizationPromotionsApi
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.ReceiptSessionApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.api.ScannerSettingsApi
import com.melrinia.cashdesk.android.rest.api.SessionApi
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.backendRetrofit
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.baseUrl
import com.melrinia.cashdesk.android.rest.api.VisitApi
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import stub.backend.StubBackend
import java.io.StringReader
import java.math.BigDecimal

/**
 * Organisation, trade object and reference jobs (7, 9, 11, 12) through their screens' view models, after
 * registration and sign-in, over an in-memory AppDatabase and the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class OrganisationJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val userContext = UserContext()
    private lateinit var db: AppDatabase
    private lateinit var backend: StubBackend
    private lateinit var retrofit: Retrofit
    private lateinit var prefs: AppPreferences
    private lateinit var logger: FileLogger
    private lateinit var profiles: ProfileRepository
    private lateinit var organizations: OrganizationRepository
    private lateinit var tradeObjects: EvneVexRepository
    private lateinit var devices: DevicesRepository
    private lateinit var crpt: CrptRepository
    /**
     * Id of the organisation created in setUp; every test builds on it.
     */
    private lateinit var orgId: String

    @Before
    fun setUp(): Unit = runBlocking {
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        backend = StubBackend.start(0)
        retrofit = backendRetrofit(baseUrl(backend.port()), userContext)
        prefs = AppPreferences(context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE))
        logger = FileLogger(context)
        profiles = ProfileRepository(context, db.userDao(), logger, retrofit.create(ProfileApi::class.java), prefs)
        // Unlike the signIn helper, registration here goes through ProfileRepository, which
        // receives the password as given.
        val info = RegistrationInfo().apply { userInfo = User(login = PHONE, firstName = "Ivan", lastName = "Petrov", password = "s3cret-pass") }
        // Each error callback calls fail, so set-up stops with the reported message.
        profiles.sendSmsForRegistration(info) { fail(it) }
        // The code the backend recorded for the SMS is copied into info, so sendSmsForRegistration
        // must come before the confirmation.
        info.confirmationCode = backend.lastSmsCode(PHONE)
        profiles.confirmRegistration(info) { fail(it) }
        // login must return true; userContext.userId, read below, is not set anywhere else in this
        // file, so it comes from this login.
        assertTrue(profiles.login(PHONE, "s3cret-pass", userContext = userContext, onSuccess = {}, onError = { fail(it) }))
        // build needs profiles, which only exists from this point, and createOrganization on the
        // next line needs the organizations it builds.
        build()
        orgId = organizations.createOrganization(Organization(name = "Shop", inn = "7700000000"), userContext) { fail(it) }!!.id!!
        // The member row links the signed-in user to the new organisation, which the selection and
        // profile screens list.
        db.organizationsMemberDao().insertMember(OrganizationsMemberEntity(userId = userContext.userId!!, organizationId = orgId, firstName = "Ivan", lastName = "Petrov"))
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    /** The chosen organisation becomes current, the tariff notice is raised and this device gets its workplace. */
    @Test
    fun chosenOrganisationBecomesCurrentAndGetsThisDevicesWorkplace() = runBlocking {
        // Seeds a tariff record with stock 0 for this organisation; the expiration event later
        // carries it as JSON.
        backend.seed(StringReader("""{"collections":{"tariffs/organization":[{"organizationId":"$orgId","stock":0,"supportPhone":"88001234567"}]}}"""))
        val select = selectOrganization()
        // Waits for a non-empty list and expects exactly one item, since setUp created only orgId.
        val item = awaitValue(select.organizations) { it.isNotEmpty() }!!.single() as OrganizationItemModel
        select.enter(item)
        // Entering ends by posting orgId on errorEvent; getContentIfNotHandled takes that content
        // once.
        assertEquals(orgId, awaitValue(select.errorEvent)?.getContentIfNotHandled())
        assertEquals(orgId, userContext.currentOrganization)
        // The event content is also the assertion message, so a failure prints what was actually
        // received.
        assertTrue(select.expirationEvent.value!!.content, select.expirationEvent.value!!.content.contains("\"supportPhone\":\"88001234567\""))
        // Entering copies the stored user's device token into userContext.
        assertEquals(db.userDao().getById(userContext.userId!!)!!.deviceToken, userContext.deviceToken)
        // Exactly one workplace stored for orgId shows the device got its workplace once.
        assertEquals(1, db.workplaceDao().findByOrganizationId(orgId).size)
    }

    /** A restore task whose workplace cannot be stored (the backend's copy has no name) leaves this device's workplace in place. */
    @Test
    fun restoreThatCannotBeStoredKeepsTheWorkplace() = runBlocking {
        // The current organisation is set before createWorkplace, which is given userContext.
        userContext.currentOrganization = orgId
        assertTrue(workplaces().createWorkplace(userContext, context))
        // single() makes sure createWorkplace stored exactly one workplace before the backend is
        // seeded.
        val workplace = db.workplaceDao().findByOrganizationId(orgId).single()
        // The backend's copy of the workplace has only an id and organisationId, plus one RESTORE
        // task that points at it.
        backend.seed(StringReader("""{"collections":{"workplace":[{"id":${workplace.id},"organizationId":"$orgId"}],
            "workplace_task":[{"id":900,"workplaceId":${workplace.id},"type":"RESTORE"}]}}"""))
        // false is expected: the restore task cannot be stored.
        assertEquals(false, workplaces().executeTasksAndSyncWorkplace(workplace, context))
        // Afterwards the same single workplace id is still stored for orgId.
        assertEquals(listOf(workplace.id), db.workplaceDao().findByOrganizationId(orgId).map { it.id })
    }

    @Test
    fun blockedOrganisationIsRefusedWithItsCause() {
        // No runBlocking is needed: the test only enters an entity that is built in memory and
        // never stored.
        val select = selectOrganization()
        // The entity sets its flag to true and its cause field to Debt; these are the values the
        // refusal reports.
        val blocked = OrganizationEntity("org-b", "Closed", null, null, "7700000001", true, "Debt", null, null, null, null)
        select.enter(OrganizationItemModel(blocked, null))
        // The cause comes back on blockedEvent.
        assertEquals("Debt", awaitValue(select.blockedEvent)?.getContentIfNotHandled())
        // The refusal leaves the current organisation unset.
        assertNull(userContext.currentOrganization)
    }

    /** The organisation's only trade object is chosen by itself and opens the cloud session. */
    @Test
    fun onlyTradeObjectIsChosenAndOpensTheCloudSession() = runBlocking {
        // Creates exactly one trade object for orgId on the backend.
        val shop = tradeObjects.createEvneVex(TradeObject(organizationId = orgId, name = "Shop 1", address = "Main st. 1")) { fail(it) }!!
        userContext.currentOrganization = orgId
        // The device token is copied from the user row that login stored, unlike the next test's
        // token, which the backend refuses.
        userContext.deviceToken = db.userDao().getById(userContext.userId!!)!!.deviceToken
        // Building the view model starts the load by itself; no call is made before the waits
        // below.
        val select = selectTradeObject()
        // orgId posted on errorMessageLiveData marks the end of opening the session.
        assertEquals(orgId, awaitValue(select.errorMessageLiveData)?.getContentIfNotHandled())
        // With a single trade object it becomes current without being picked.
        assertEquals(shop.id, userContext.currentTradeOject)
        // belroRexLiveData holds one entry once the session has opened.
        assertEquals(1, select.belroRexLiveData.value!!.size)
    }

    @Test
    fun sessionOfAnUnregisteredDeviceIsRefused() = runBlocking {
        tradeObjects.createEvneVex(TradeObject(organizationId = orgId, name = "Shop 1", address = "Main st. 1")) { fail(it) }
        userContext.currentOrganization = orgId
        // A token the backend never issued.
        userContext.deviceToken = "not-registered"
        val select = selectTradeObject()
        // The refusal text arrives on errorMessage, not on errorMessageLiveData.
        assertEquals("Device not registered", awaitValue(select.errorMessage)?.getContentIfNotHandled())
        // errorMessageLiveData, which carried orgId on success in the previous test, stays empty
        // here.
        assertNull(select.errorMessageLiveData.value)
    }

    /** The organisation's promotions are offered before the main screen, and one is accepted. */
    @Test
    fun organisationPromotionsAreOfferedAndOneIsAccepted() = runBlocking {
        // Links promotion 61 to orgId through record 501 and gives the promotion its name and
        // button text and colours.
        backend.seed(StringReader("""{"collections":{
            "organization_promotions":[{"id":501,"promotionId":61,"organizationId":"$orgId"}],
            "promotions":[{"id":61,"name":"Kiosk","mobileButtonText":"Join","mobileButtonTextColor":"#ffffff","mobileButtonColor":"#000000"}]}}"""))
        userContext.currentOrganization = orgId
        val select = selectTradeObject()
        // The promotion check is started explicitly after building the view model.
        select.checkOrganizationPromotions()
        val offered = awaitValue(select.promotionsEventLiveData)!!.getContentIfNotHandled()!!
        // Offered promotions are matched by promotionId 61, not by the link record id 501.
        assertEquals(listOf(61L), offered.organizationPromotions.map { it.promotionId })
        assertEquals("Kiosk", offered.promotions.single().name)

        val results = mutableListOf<Boolean>()
        // Record 501 exists and 999 does not, so the callbacks give true and then false; the list
        // shows that both ran, in call order.
        promotions().updateOrganizationPromotion(501, { results += true }, { results += false })
        promotions().updateOrganizationPromotion(999, { results += true }, { results += false })
        assertEquals(listOf(true, false), results)
    }

    /** The reference sync dialog loads the organisation's goods, actions, contractors, loyalty groups and features from the backend. */
    @Test
    fun referenceSyncLoadsTheOrganisationsGoods() = runBlocking {
        // Seeds one contractor, one feature with id 3, one joint group and one action with id 7,
        // all for orgId.
        backend.seed(StringReader("""{"collections":{"contractors":[{"id":5,"shortName":"Milk Co","organizationId":"$orgId","inn":"7700000001",
            "phone":"","organizationPhone":"","email":"","address":"","groupTypes":[],"activityTypes":[]}],
            "feature":[{"id":3,"name":"Size","organizationId":"$orgId","featureType":"TAG","options":["S"],"visible":true}],
            "loyalties_v2/joint_groups":[{"name":"Group A","organizationId":"$orgId"}], "actions":[{"action":{"id":7,"organizationId":"$orgId",
            "name":"Sale","type":"DISCOUNT","status":"ACTIVE","timeConditions":[],"created":1,"changed":1},"evneVexIds":[],"actionCalretec":[]}]}}"""))
        val referencesApi = retrofit.create(ReferencesApi::class.java)
        // The nomenclature is added through the API rather than seeded, and getOrThrow fails the
        // test if that call fails.
        ApiCallWrapper.safeApiCall {
            referencesApi.addNomenclature(ReferenceRequest(orgId, Nomenclature(name = "Tea", sellingPrice = BigDecimal("90")))).await()
        }.getOrThrow()
        userContext.currentOrganization = orgId
        // The view model starts the sync when it is built; a result of true means it succeeded.
        val sync = SyncRefsViewModel(userContext, profiles, organizations, references(referencesApi), prefs, SavedStateHandle())
        assertEquals(true, awaitValue(sync.results)?.getContentIfNotHandled())
        // After the sync Tea is the only nomenclature stored locally.
        assertEquals(listOf("Tea"), db.calretecDao().getByIds(ArrayList(db.calretecDao().getAllIds())).map { it.name })
        // The action is read with a raw query on the actions table; moveToFirst puts the cursor on
        // its first row before the read.
        val action = db.query("SELECT name FROM actions", null).use { it.moveToFirst(); it.getString(0) }
        // One list compares the contractor name, the feature name, the number of joint groups and
        // the action name at once.
        assertEquals(listOf("Milk Co", "Size", 1, "Sale"), listOf(db.contractorDao().getByOrganizationId(orgId).single().info.shortName,
            db.featureDao().getById(3)!!.name, db.jointGroupDao().getByOrganizationId(orgId).size, action))
    }

    /** The reference sync also drops the organisation's marking-code check logs older than 100 days. */
    @Test
    fun referenceSyncDropsOutdatedMarkingCheckLogs() = runBlocking {
        // Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24L * 60 * 60 * 1000
        // One log is 101 days old and one is 1 day old, so only the newer one lies inside the
        // 100-day window.
        db.crptLogDao().insert(CrptLogEntity(organizationId = orgId, errorMessage = "old", created = System.currentTimeMillis() - 101 * day))
        db.crptLogDao().insert(CrptLogEntity(organizationId = orgId, errorMessage = "new", created = System.currentTimeMillis() - day))
        userContext.currentOrganization = orgId
        // No references are seeded for this test, and the sync still has to finish with true.
        val sync = SyncRefsViewModel(userContext, profiles, organizations, references(retrofit.create(ReferencesApi::class.java)), prefs, SavedStateHandle())
        assertEquals(true, awaitValue(sync.results)?.getContentIfNotHandled())
        // Only the log marked new is left for the organisation.
        assertEquals(listOf("new"), db.crptLogDao().getLogsByOrganization(orgId).map { it.errorMessage })
    }

    /** Picking another organisation on the profile screen marks it and its first trade object in the lists. */
    @Test
    fun profileMarksTheOrganisationPickedThere() = runBlocking {
        tradeObjects.createEvneVex(TradeObject(organizationId = orgId, name = "Shop 1", address = "Main st. 1")) { fail(it) }
        // A second organisation, Market, with its own member row and trade object Stall, gives the
        // profile two organisations to list.
        val marketId = organizations.createOrganization(Organization(name = "Market", inn = "7700000002"), userContext) { fail(it) }!!.id!!
        db.organizationsMemberDao().insertMember(OrganizationsMemberEntity(userId = userContext.userId!!, organizationId = marketId, firstName = "Ivan", lastName = "Petrov"))
        tradeObjects.createEvneVex(TradeObject(organizationId = marketId, name = "Stall", address = "Main st. 2")) { fail(it) }
        // orgId starts as current, so picking Market is a change.
        userContext.currentOrganization = orgId
        val profile = ProfileUserViewModel(context, userContext, organizations, db.userDao())
        // Waits until both organisations are listed before the click.
        awaitValue(profile.organizationItemsView) { it.size == 2 }
        // The click goes through the binding's ItemPressHandler with an item that carries the name
        // Market and false.
        FragmentProfileUserBindingImpl.ItemPressHandler().apply { viewModel = profile }.onItemClick(View(context), ProfileOrgItem("Market", false))
        // tradeObjectStatusView receiving a value is the sign that the pick has finished.
        assertNotNull(awaitValue(profile.tradeObjectStatusView))
        // Only Market is enabled among the organisations, and only Stall, Market's trade object,
        // among the trade objects.
        assertEquals(listOf("Market"), profile.organizationItemsView.value!!.map { it as ProfileOrgItem }.filter { it.enabled }.map { it.name })
        assertEquals(listOf("Stall"), profile.tradeObjectItemsView.value!!.map { it as ProfileToItem }.filter { it.enabled }.map { it.name })
    }

    /** Picking another trade object on the profile screen marks it in the list. */
    @Test
    fun profileMarksTheTradeObjectPickedThere() = runBlocking {
        val shop = tradeObjects.createEvneVex(TradeObject(organizationId = orgId, name = "Shop 1", address = "Main st. 1")) { fail(it) }!!
        tradeObjects.createEvneVex(TradeObject(organizationId = orgId, name = "Shop 2", address = "Main st. 2")) { fail(it) }
        userContext.currentOrganization = orgId
        // Shop 1 starts as the current trade object, so picking Shop 2 is a change.
        userContext.currentTradeOject = shop.id
        val profile = ProfileUserViewModel(context, userContext, organizations, db.userDao())
        // Waits until both trade objects are listed before the click.
        awaitValue(profile.tradeObjectItemsView) { it.size == 2 }
        // The click goes through TradeObjectSelector and picks Shop 2 by name.
        FragmentProfileUserBindingImpl.TradeObjectSelector().apply { viewModel = profile }.onItemClick(View(context), ProfileToItem("Shop 2", false))
        // saveStatusView receiving a value ends the wait.
        assertNotNull(awaitValue(profile.saveStatusView))
        assertEquals(listOf("Shop 2"), profile.tradeObjectItemsView.value!!.map { it as ProfileToItem }.filter { it.enabled }.map { it.name })
    }

    /**
     * Each call builds a new view model with a new WorkplaceRepository over the same database and
     * client.
     */
    private fun selectOrganization() = SelectOrganizationViewModel(
        context, userContext, db.userDao(), organizations, workplaces(), prefs, retrofit.create(ProfileApi::class.java), logger
    )

    /**
     * SessionAuthenticator, ScreenContentRepository and SettingsRepository are also built anew on
     * each call, while devices is the one from build.
     */
    private fun selectTradeObject() = SelectEvneVexViewModel(
        context, userContext, organizations, promotions(), SessionAuthenticator(retrofit.create(SessionApi::class.java), logger),
        ScreenContentRepository(prefs, retrofit.create(BackendApi::class.java), devices, logger),
        SettingsRepository(prefs, db.placeholderDao(), logger), db.userDao(), prefs
    )

    /**
     * Each call builds a new repository, and all of them talk to the same backend.
     */
    private fun promotions() = OrganizationPromotionsRepository(retrofit.create(OrganizationPromotionsApi::class.java), userContext, logger)

    /** The repositories with the arguments AppComponent passes (as CentralRepositoriesTest builds them). */
    private fun build() {
        // organizations reuses the profiles instance from setUp rather than building a second
        // ProfileRepository.
        organizations = OrganizationRepository(
            retrofit.create(OrganizationApi::class.java), db.organizationsMemberDao(), db.tradeObjectMemberDao(), db.tradeObjectDao(),
            db.organizationDao(), profiles, db.userDao(), db.organizationPropertyDao(),
            EmployeesRepository(db.employeeDao(), retrofit.create(EmployeesApi::class.java), logger),
            retrofit.create(BackendApi::class.java), logger
        )
        tradeObjects = EvneVexRepository(
            retrofit.create(TradeObjectApi::class.java), db.organizationsMemberDao(), db.tradeObjectMemberDao(), db.tradeObjectDao(), userContext, logger
        )
        // One PluginsRepository instance is passed to both crpt and devices.
        val plugins = PluginsRepository(retrofit.create(PluginsApi::class.java), logger)
        crpt = CrptRepository(
            context, retrofit.create(MarkCodeProductInfoApi::class.java), retrofit.create(MarkCodeProductInfoLocalApi::class.java),
            db.crptLogDao(), db.organizationPropertyDao(), plugins, db.markCodeCzDao(), prefs, logger
        )
        // devices takes the same arguments as RepositoryGraph's, here over this test's database
        // and client.
        devices = DevicesRepository(
            context, userContext, db, db.displaySettingDao(), db.kkmSettingDao(), db.organizationPropertyDao(),
            db.printerSettingDao(), db.receiptDao(), db.scaleSettingDao(), db.scannerSettingDao(), db.terminalSettingDao(),
            logger, prefs, plugins, retrofit.create(BackendApi::class.java), retrofit.create(KkmsApi::class.java)
        )
    }

    /**
     * Needs the crpt and devices that build assigns, so it can only be called after build has run.
     */
    private fun workplaces() = WorkplaceRepository(
        retrofit.create(WorkplaceApi::class.java), db.workplaceDao(), db.workplaceTradeObjectDao(),
        WorkplaceTemplatesRepository(db.workplaceTemplateDao(), logger), db.workplaceTemplateDao(), logger,
        PrimaryTextCache(context), crpt, prefs, devices, db.terminalSettingDao(), db.kkmSettingDao(), userContext
    )

    /**
     * Each call builds a ReferencesRepository with its own ActionsCache and
     * ReceiptSessionsRepository; the given referencesApi is passed as the last-but-one argument,
     * so a test can hand in the instance it used to add data.
     */
    private fun references(referencesApi: ReferencesApi): ReferencesRepository {
        // The dao is set on calretecSimple before the ActionsCache on the next line receives it.
        val calretecSimple = CalretecSimpleRepository().apply { dao = db.calretecDao() }
        val actionsCache = ActionsCache(
            ActionEntityMapper(db.actionDao()), ActionNomenclatureSync(db.actionNomenclatureDao()), calretecSimple,
            JointGroupRepository(db.jointGroupDao()), userContext
        )
        val receiptSessionApi = retrofit.create(ReceiptSessionApi::class.java)
        return ReferencesRepository(
            context, db, db.compositeGoodDao(), db.contractorDao(), db.featureDao(), db.refsVersionDao(), db.kegOpeningDao(),
            db.loyaltyDao(), db.nomenclatureBarcodeDao(), db.nomenclatureFeaturesDao(), db.calretecDao(),
            db.onlineOrderPaymentTransactionDao(), db.receiptSessionDao(), db.purchaseOrderDocumentDao(), db.tradeObjectNomenclatureDao(),
            db.tradeObjectDao(), db.unitDao(), db.vatDao(), logger, prefs, ActionNomenclatureSync(db.actionNomenclatureDao()),
            ActionEvneVexRepository(db.actionTradeObjectDao()), ActionEntityMapper(db.actionDao()), crpt, JointGroupRepository(db.jointGroupDao()),
            organizations,
            ReceiptSessionsRepository(userContext, db.receiptSessionDao(), logger, prefs, receiptSessionApi, retrofit.create(VisitApi::class.java)),
            ReceiptTemplatePictureSource(db.receiptTemplateDao(), db.receiptTemplatePictureDao(), userContext),
            ScannersRepository(
                retrofit.create(ScannerSettingsApi::class.java), db.scannerDao(), db.scannerSettingStepDao(), db.replaceSymbolsDao(), db.scannerImageDao()
            ),
            retrofit.create(KkmsApi::class.java), retrofit.create(LoyaltyApi::class.java), receiptSessionApi,
            retrofit.create(ReceiptsApi::class.java), referencesApi, actionsCache
        )
    }

    private companion object {
        /**
         * One phone is used for the registration, the SMS code lookup and the login in setUp.
         */
        const val PHONE = "79001234567"
    }
}

package app.pin

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.Button
import app.repository.awaitValue
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.binding2.ActionPanelBinding
import app.common.log.Logger2
import app.dialog.delete.DeleteUserViewModel
import app.hilt.newpassword.NewPasswordViewModel
import app.passwordreset.ResetPasswordViewModel
import app.registration.confirm.RegistrationConfirmViewModel
import app.repository.EmployeesRepository
import app.repository.OrganizationRepository
import app.repository.ProfileRepository
import confirmcode.ConfirmCodeViewModel
import users.UserItemModel
import users.UsersViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.backendRetrofit
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.baseUrl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import splash.SplashViewModel
import stub.backend.StubBackend

/** The first enter screens' view models: the splash routing and the PIN rules, over Room in memory. */
@RunWith(RobolectricTestRunner::class)
class EnterViewModelsTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var backend: StubBackend
    private lateinit var profileRepository: ProfileRepository
    private lateinit var profileApi: ProfileApi
    private lateinit var retrofit: retrofit2.Retrofit
    private val userContext = UserContext()

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        backend = StubBackend.start(0)
        retrofit = backendRetrofit(baseUrl(backend.port()), userContext)
        profileApi = retrofit.create(ProfileApi::class.java)
        profileRepository = ProfileRepository(
            context, db.userDao(), Logger2(context), profileApi,
            AppPreferences(context.getSharedPreferences("test", 0))
        )
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    @Test
    fun splashRoutesToLoginOnlyWhileNoUserIsStored() {
        assertEquals(true, awaitValue(SplashViewModel(profileRepository).userListEvents)?.getContentIfNotHandled())
        runBlocking {
            db.userDao().insert(UserEntity(id = 7, login = "79001234567", firstName = "Ivan", lastName = "Petrov", refreshToken = "r", deviceToken = "d", lastSync = 0))
        }
        assertEquals(false, awaitValue(SplashViewModel(profileRepository).userListEvents)?.getContentIfNotHandled())
    }

    @Test
    fun newPinMustBeRepeatedAndAWrongPinIsRefused() {
        userContext.userId = 7
        val choose = PinViewModel(SavedStateHandle(), userContext, profileRepository, context)
        type(choose, "1234")
        type(choose, "1235")
        assertEquals(context.getString(R.string.pin_does_not_match), choose.pinState.message)
        assertNull(choose.pinResult.value)
        type(choose, "1234")
        type(choose, "1234")
        assertEquals("1234", choose.pinResult.value?.getContentIfNotHandled())

        val check = PinViewModel(SavedStateHandle(mapOf("pin" to "1234")), userContext, profileRepository, context)
        type(check, "4321")
        assertEquals(context.getString(R.string.incorrect_pin), check.pinState.message)
        assertNull(check.pinResult.value)
    }


    /** Job 3: the SMS code typed on the confirm screen registers the account, which then signs in. */
    @Test
    fun registrationConfirmedWithTheSmsCodeSignsTheNewUserIn() {
        val info = RegistrationInfo().apply { userInfo = User(login = "79001234567", firstName = "Ivan", lastName = "Petrov", password = "s3cret-pass") }
        runBlocking { profileRepository.sendSmsForRegistration(info) { fail(it) } }
        val confirm = RegistrationConfirmViewModel(
            context, userContext, organizationRepository(), profileRepository, db.userDao(),
            SavedStateHandle(mapOf("registrationInfo" to info, "withPin" to false))
        )
        confirm.formState.code = backend.lastSmsCode("79001234567")
        confirm.registration(View(context))
        assertEquals(true, awaitValue(confirm.loginSuccessEvents)?.getContentIfNotHandled())
        assertNull(confirm.errorEvents.value)
        assertEquals("Ivan", runBlocking { db.userDao().getById(userContext.userId!!) }?.firstName)
    }

    /** Job 4: phone → SMS code → new password; the new password signs in. */
    @Test
    fun forgottenPasswordIsReplacedThroughTheSmsCode() {
        register("79001234567", "s3cret-pass")
        val reset = ResetPasswordViewModel(context, SavedStateHandle(mapOf("phone" to "+7 (900) 123-45-67")), profileApi)
        reset.process(null)
        val sessionId = awaitValue(reset.successEvent)!!.getContentIfNotHandled()!!
        val code = backend.lastSmsCode("79001234567")

        val confirm = ConfirmCodeViewModel(context, SavedStateHandle(mapOf("phone" to "+79001234567", "sessionId" to sessionId)), profileApi)
        confirm.formState.smsCode = code
        confirm.onContinueClick()
        assertEquals(sessionId, awaitValue(confirm.message)?.getContentIfNotHandled())

        val newPassword = NewPasswordViewModel(
            context, SavedStateHandle(mapOf("phone" to "+79001234567", "sessionId" to sessionId, "confirmationCode" to code)), profileApi
        )
        newPassword.formState.password = "n3wpass99"
        newPassword.formState.confirmPassword = "n3wpass99"
        newPassword.process(null)
        assertTrue(awaitValue(newPassword.closeEvent) != null)
        assertTrue(runBlocking { profileRepository.login("79001234567", "n3wpass99", userContext = userContext, onSuccess = {}, onError = { fail(it) }) })
    }

    /** Job 6: the stored users are listed; the delete dialog's button removes one. */
    @Test
    fun savedUserIsListedAndDeletedFromTheDeleteDialog() {
        runBlocking {
            db.userDao().insert(UserEntity(id = 7, login = "79001234567", firstName = "Ivan", lastName = "Petrov", refreshToken = "r", deviceToken = "d", lastSync = 0))
            db.userDao().insert(UserEntity(id = 8, login = "79005550011", firstName = "Olga", lastName = "Smirnova", refreshToken = "r", deviceToken = "d", lastSync = 0))
        }
        fun listed() = awaitValue(UsersViewModel(userContext, profileRepository).items, List<Any>::isNotEmpty)!!.map { (it as UserItemModel).user.id }
        assertEquals(setOf(7L, 8L), listed().toSet())

        val delete = DeleteUserViewModel(SavedStateHandle(mapOf("userId" to 8L)), db.userDao())
        ActionPanelBinding.LaunchClickListener().apply { viewModel = delete }.onClick(View(context))
        assertEquals(true, awaitValue(delete.deleteResult)?.getContentIfNotHandled())
        assertEquals(listOf(7L), listed())
    }

    /** Job 1 (migration dialog): a legacy database's users and organizations are copied into Room, then success is posted. */
    @Test
    fun legacyDatabaseIsMigratedIntoRoomAndSuccessIsPosted() {
        val prefs = AppPreferences(context.getSharedPreferences("test", 0)).apply { put(StringPref.CURRENT_PIN, "1234") }
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("cashdesk.db").apply { parentFile?.mkdirs() }, null).use {
            listOf(
                "user(_id, login, password, first_name, last_name, patronymic, picture, device_token, encrypted)",
                "organizations(_id, shortName, address, inn, _email, _kpp, partner_key, blocked, blocked_cause)",
                "trade_objects(_id, name, address, organization_id, tax_system_mask, url, mdlp)",
                "user_organization_link(_id, user_id, organization_id, inn, first_name, last_name, patronymic, position, role_name, role_perms)",
                "workplace(_id, organization_id, name, sequence_id, device_token, application_type, application_version, access_time, template_id, template_info, parent_id, grouped, visible)",
                "workplace_trade_object(workplace_id, trade_object_id)",
                "workplace_template(_id, organization_id, name, visible, changed)",
                "READ_NOTIFICATIONS_TABLE(NOTIFICATION_ID, USER_ID)"
            ).forEach { table -> it.execSQL("CREATE TABLE $table") }
            it.execSQL("INSERT INTO user VALUES (7, '79001234567', 'old-pass', 'Ivan', 'Petrov', NULL, NULL, 'd', 1)")
            it.execSQL("INSERT INTO organizations VALUES ('org-1', 'Romashka', 'Moscow', '7701000000', NULL, NULL, NULL, 0, NULL)")
        }
        val migration = MigrationViewModel(
            context, userContext, db, prefs, db.terminalSettingDao(), db.documentRegistrationResultDao()!!,
            db.inventoryDocumentDao(), db.inventoryItemDao()!!, db.purchaseInvoiceDao(), db.purchaseItemDao()!!,
            db.purchaseOrderDocumentDao(), db.purchaseOrderItemDao()!!, db.receiptDao(), db.userDao(), db.organizationDao(),
            db.evneVexDao(), db.organizationsMemberDao(), db.workplaceDao(), db.workplaceEvneVexDao()!!,
            db.workplaceTemplateDao(), db.readNotificationDao()
        )
        assertEquals(true, awaitValue(migration.migrationResultLiveData)?.getContentIfNotHandled())
        val user = runBlocking { db.userDao().getById(7) }!!
        assertEquals("1234", user.pin)
        assertEquals("MIGRATEold-pass", user.refreshToken)
        assertEquals("Romashka", runBlocking { db.organizationDao().findById("org-1") }?.name)
    }

    private fun register(phone: String, password: String) = runBlocking {
        val info = RegistrationInfo().apply { userInfo = User(login = phone, firstName = "Ivan", lastName = "Petrov", password = password) }
        profileRepository.sendSmsForRegistration(info) { fail(it) }
        info.confirmationCode = backend.lastSmsCode(phone)
        profileRepository.confirmRegistration(info) { fail(it) }
    }

    /** OrganizationRepository as OrganizationRepositoryTest builds it. */
    private fun organizationRepository(): OrganizationRepository {
        val logger = Logger2(context)
        return OrganizationRepository(
            retrofit.create(OrganizationApi::class.java), db.organizationsMemberDao(), db.evneVexMemberDao(), db.evneVexDao(),
            db.organizationDao(), profileRepository, db.userDao(), db.organizationPropertyDao(),
            EmployeesRepository(db.employeeDao(), retrofit.create(EmployeesApi::class.java), logger),
            retrofit.create(BackendApi::class.java), logger
        )
    }

    private fun type(viewModel: PinViewModel, digits: String) {
        digits.forEach { digit -> viewModel.onDigitClicked(Button(context).apply { text = digit.toString() }) }
        ShadowLooper.idleMainLooper()
    }
}

package com.melrinia.cashdesk.android.start

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.annotation.GraphicsMode
import java.io.File
import app.binding2.DialogDeleteUserBindingImpl
import app.binding2.FragmentLoginBindingImpl
import app.binding2.FragmentNewPasswordBinding
import app.binding2.FragmentTradeObjectsBinding
import app.binding2.FragmentTradeObjectsBindingImpl
import app.binding2.FragmentTradeObjectsBindingSw720dpImpl
import app.binding2.FragmentConfirmRegistrationBinding
import app.binding2.DialogExpiredTariffOrganizationBinding
import app.binding2.FragmentRegistrationBindingImpl
import app.binding2.FragmentOrganizationsBinding
import app.binding2.FragmentUsersBinding
import app.binding2.UserItemBinding
import app.format.ItemAdapter
import app.di.AppComponent
import app.di.ApplicationComponent
import app.di.HiltAppBase
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.create.CreateEvneVexFragment
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginFragment
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationFragment
import com.melrinia.cashdesk.android.activity.enter.ui.organization.expired_dialog.ExpiredTariffOrganizationDialog
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsFragment
import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeFragment
import com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordFragment
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.dialog.delete.DeleteUserDialog
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import evnevex.TradeObjectItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stub.backend.StubBackend
import users.UserItemModel
import java.io.StringReader
import java.net.URI
import java.util.concurrent.CountDownLatch

/**
 * The start path as a new user goes it, on the screens, against the stand-in backend: launcher activity →
 * splash → login (typed login and password) → PIN chosen twice on the keypad → organisations (none yet: add) →
 * new organisation (typed) → new trade object (typed) → references sync → MainActivity; and the other enter
 * screens from the launcher: registration, password reset, saved users, an existing organisation and trade object.
 */
@RunWith(StartAppRunner::class)
class StartPathTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: StubBackend
    private var launcher: ActivityController<Activity>? = null
    private val runnersHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun startBackend() {
        backend = StubBackend.start(URI(app.getString(R.string.base_url)).port)
        backend.seed(StringReader("""{"accounts":[{"login":"79001234567","password":"s3cret-pass","firstName":"Ivan","lastName":"Petrov"}]}"""))
    }

    @After
    fun stopBackend() {
        // EnterActivity installs the app's crash handler, which ends the process: the runner's goes back.
        launcher?.let { runCatching { it.pause().stop().destroy() } }
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        Thread.setDefaultUncaughtExceptionHandler(runnersHandler)
        backend.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newUserSignsInSetsAPinAndCreatesTheOrganisationAndTradeObjectUntilMainActivity() {
        assertEquals(
            "com.melrinia.cashdesk.android.activity.enter.EnterActivity",
            StartPath.launcherClassName()
        )
        val (activity, nav) = signIn()
        val navHost = navHost(activity)
        val graph = (app as HiltAppBase).generatedComponent() as ApplicationComponent
        val user = graph.userContext.get()
        assertEquals("1234", runBlocking { graph.databaseProvider.get().userDao().getById(user.userId!!)!!.pin })

        // No organisation yet: the add button opens the new organisation's form.
        val organisations = DataBindingUtil.getBinding<FragmentOrganizationsBinding>(navHost.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        organisations.fabButton.performClick()
        StartPath.waitForDestination(nav, R.id.createOrganizationFragment)
        with((navHost.childFragmentManager.primaryNavigationFragment as CreateOrganizationFragment).binding) {
            priceInput.setText("7700000000")
            val notFound = app.getString(R.string.new_organization_not_found)
            StartPath.waitFor("the unknown INN's message") { StartPath.visibleTexts(activity.window.decorView).takeIf { notFound in it } }
            noteInput.setText("Kiosk Ltd")
            codeInput.setText("kiosk@example.com")
            nameInput.setText("Moscow, Tverskaya street 1, building 2, office 5")
            // Create, scrolled to as a user would, lies inside the window under the message and the wrapped address, and takes a finger.
            StartPath.waitFor("the form laid out") { submitButton.takeIf { it.isLaidOut && it.height > 0 } }
            submitButton.requestRectangleOnScreen(Rect(0, 0, submitButton.width, submitButton.height), true)
            StartPath.waitFor("Create inside the window") { submitButton.takeIf { StartPath.box(it).bottom <= activity.window.decorView.height } }
            StartPath.screenshot(activity, File("target/job8-organisation-form.png"))
            StartPath.tap(activity, submitButton)
        }
        StartPath.waitForDestination(nav, R.id.createEvneVexFragment)
        with((navHost.childFragmentManager.primaryNavigationFragment as CreateEvneVexFragment).binding) {
            StartPath.waitFor("the organisation's name on the trade-object form") { passwordInput.text.toString().takeIf { it == "Kiosk Ltd" } }
            loginInput.setText("Moscow, Tverskaya 1, hall 2")
            submitButton.performClick()
        }

        val main = StartPath.waitFor("MainActivity started") { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The stand-in holds what was typed: the organisation and its trade object.
        val api = AppComponent(graph).organizationApiProvider.get()
        runBlocking(Dispatchers.IO) {
            val org = ApiCallWrapper.safeApiCall { api.getOrganizations().await() }.getOrThrow().single()
            assertEquals("7700000000 Kiosk Ltd kiosk@example.com", "${org.inn} ${org.name} ${org.email}")
            val tradeObject = ApiCallWrapper.safeApiCall { api.getBelroRex(org.id!!).await() }.getOrThrow().single()
            assertEquals(tradeObject.id, user.currentTradeOject)
            assertEquals("Moscow, Tverskaya 1, hall 2", tradeObject.address)
        }

        StartPath.handServices()
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        StartPath.waitForView(controller.get(), R.id.receiptViewPager)
        StartPath.endMainActivity(controller, runnersHandler)
    }

    /** A sole trader's INN (12 digits, no KPP) typed on the new organisation's form is found, and its name is shown. */
    @Test
    fun soleTradersInnWithoutKppIsFoundOnTheNewOrganisationsForm() {
        backend.seed(StringReader("""{"collections":{"indicator":[{"inn":"770123456789","fullName":"IP Petrov Ivan","shortName":"IP Petrov",
            "type":"INDIVIDUAL","ogrn":"1","okpo":"1","phone":"","email":"","address":{"index":"101000","regionCode":77,
            "street":{"type":"st","name":"Lenina"},"house":"5","housing":"","apartment":""}}]}}"""))
        val (activity, nav) = signIn()
        val navHost = navHost(activity)
        DataBindingUtil.getBinding<FragmentOrganizationsBinding>(navHost.childFragmentManager.primaryNavigationFragment!!.requireView())!!.fabButton.performClick()
        StartPath.waitForDestination(nav, R.id.createOrganizationFragment)
        (navHost.childFragmentManager.primaryNavigationFragment as CreateOrganizationFragment).binding.priceInput.setText("770123456789")
        val found = app.getString(R.string.new_organization_found)
        StartPath.waitFor("the found sole trader") { StartPath.visibleTexts(activity.window.decorView).takeIf { found in it && "IP Petrov Ivan" in it } }
    }

    /**
     * The registration screen from the login screen refuses a phone without "+" and an invalid one; an empty SMS code is refused with its message, a wrong one with
     * the refused confirmation; the right code confirms the account, which signs in and gets its PIN.
     */
    @Test
    fun newUserRegistersFromTheLoginScreenAndConfirmsWithTheSmsCode() {
        val (activity, nav) = launch()
        assertEquals(R.id.splashFragment, nav.graph.startDestinationId)
        StartPath.waitForView(activity, R.id.loginButton)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        StartPath.clickText(activity, app.getString(R.string.registration))
        StartPath.waitForDestination(nav, R.id.registrationFragment)
        with(shown<FragmentRegistrationBindingImpl>(activity)) {
            emailInput.setText("0lgapass")
            nameInput.setText("Olga")
            pinInput.setText("Smirnova")
            // the phone's rule: a number without "+" and an invalid "+7…" one are refused on the form (a new number clears it)
            fun refused() = app.getString(R.string.error_incorrect_phone_number) in StartPath.visibleTexts(activity.window.decorView)
            for (phone in listOf("79005550011", "+7900555")) {
                notesInput.setText(phone)
                StartPath.waitFor("no refusal shown") { true.takeIf { !refused() } }
                saveButton.performClick()
                StartPath.waitFor("$phone refused") { true.takeIf { refused() } }
            }
            notesInput.setText("+79005550011")
            saveButton.performClick()
        }
        StartPath.waitForDestination(nav, R.id.registrationConfirmFragment)
        with(shown<FragmentConfirmRegistrationBinding>(activity)) {
            fun message(text: String) = StartPath.waitFor("the message $text") { StartPath.visibleTexts(activity.window.decorView).firstOrNull { it.startsWith(text) } }
            submitButton.performClick()
            message(app.getString(R.string.field_empty_error))
            input.setText("12345")
            submitButton.performClick()
            message(app.getString(R.string.error_registration_confirm))
            assertEquals(R.id.registrationConfirmFragment, nav.currentDestination?.id)
            input.setText(backend.lastSmsCode("79005550011"))
            submitButton.performClick()
        }
        StartPath.waitForDestination(nav, R.id.pinFragment)
        repeat(2) { "1234".forEach { StartPath.clickText(activity, it.toString()) } }
        StartPath.waitForDestination(nav, R.id.select_and_sync_org)
        val graph = (app as HiltAppBase).generatedComponent() as ApplicationComponent
        val user = StartPath.waitFor("the PIN stored") {
            runBlocking { graph.databaseProvider.get().userDao().getById(graph.userContext.get().userId!!) }?.takeIf { it.pin != null }
        }
        assertEquals("Olga Smirnova 1234", "${user.firstName} ${user.lastName} ${user.pin}")
    }

    /**
     * The rules on the login screen: an empty password is refused before any request; a wrong one with the stand-in's refusal;
     * opened from the splash it has no back arrow, and with its PIN switch off the right password goes on without a PIN.
     */
    @Test
    fun loginScreenRefusesAnEmptyPasswordAndAWrongOne() {
        val (activity, nav) = launch()
        StartPath.waitForView(activity, R.id.loginButton)
        activity.findViewById<EditText>(R.id.editTextLogin)!!.setText("79001234567")
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        val form = (screen(activity) as LoginFragment).viewModel.formState
        assertEquals(app.getString(R.string.field_empty_error) + " false", "${form.passwordError} ${form.loading}")
        StartPath.waitFor("the error on the screen") { StartPath.visibleTexts(activity.window.decorView).takeIf { form.passwordError in it } }
        activity.findViewById<EditText>(R.id.editTextPassword)!!.setText("wrong-pass")
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        assertEquals(app.getString(R.string.wrong_credentials), StartPath.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() })
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        with(shown<FragmentLoginBindingImpl>(activity)) {
            assertEquals(View.GONE, leftIcon.visibility)
            enabledSwitch.performClick()
            nameInput.setText("s3cret-pass")
            saveButton.performClick()
        }
        StartPath.waitForDestination(nav, R.id.select_and_sync_org)
    }

    /** The login with the second factor: the SMS-code field shows after the password, and the code typed in it signs in. */
    @Test
    fun secondFactorShowsTheSmsCodeFieldAndItsCodeSignsIn() {
        backend.seed(StringReader("""{"accounts":[{"login":"79005550011","password":"0lga-pass","firstName":"Olga","lastName":"Smirnova","mfa":true}]}"""))
        val (activity, nav) = launch()
        StartPath.waitForView(activity, R.id.loginButton)
        with(shown<FragmentLoginBindingImpl>(activity)) {
            searchInput.setText("79005550011")
            nameInput.setText("0lga-pass")
            saveButton.performClick()
            StartPath.waitForView(activity, R.id.textInputLayoutSms)
            textInput.setText(backend.lastSmsCode("79005550011"))
            saveButton.performClick()
        }
        StartPath.waitForDestination(nav, R.id.pinFragment)
    }

    /** Login pressed while the login screen still loads the stored users (the disk busy) signs in as ever. */
    @Test
    fun loginPressedBeforeTheStoredUsersHaveLoadedSignsIn() {
        backend.seed(StringReader("""{"accounts":[{"login":"79005550011","password":"0lga-pass","firstName":"Olga","lastName":"Smirnova"}]}"""))
        StartPath.handServices()
        val graph = (app as HiltAppBase).generatedComponent() as ApplicationComponent
        runBlocking(Dispatchers.IO) { check(AppComponent(graph).profileRepositoryProvider.get().login("79001234567", "s3cret-pass", null, "", graph.userContext.get(), {}, {})) }
        val (activity, nav) = launch()
        StartPath.waitForDestination(nav, R.id.usersFragment)
        // Room's four disk threads are held until the button is pressed, so the login screen's load of the users waits.
        val disk = CountDownLatch(1)
        repeat(4) { ArchTaskExecutor.getInstance().executeOnDiskIO { disk.await() } }
        try {
            shown<FragmentUsersBinding>(activity).addButton.performClick()
            with(shown<FragmentLoginBindingImpl>(activity)) {
                searchInput.setText("79005550011")
                nameInput.setText("0lga-pass")
                saveButton.performClick()
            }
        } finally {
            disk.countDown()
        }
        StartPath.waitForDestination(nav, R.id.pinFragment)
    }

    /** "Forgot password" on the login screen: phone → SMS code → new password (a differing confirmation refused until edited); the new password signs in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun forgottenPasswordIsReplacedThroughTheSmsCodeAndTheNewOneSignsIn() {
        val (activity, nav) = launch()
        assertEquals(R.id.splashFragment, nav.graph.startDestinationId)
        StartPath.waitForView(activity, R.id.loginButton)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        activity.findViewById<EditText>(R.id.editTextLogin)!!.setText("79001234567")
        activity.findViewById<View>(R.id.textForgotPassword)!!.performClick()
        StartPath.waitForDestination(nav, R.id.resetPasswordFragment)
        with((screen(activity) as ResetPasswordFragment).binding) {
            inputField.setText("")
            "+79001234567".forEach { inputField.text!!.append(it.toString()) }
            assertEquals("+7 (900) 123-45-67", inputField.text.toString())
            submitButton.performClick()
        }
        StartPath.waitForDestination(nav, R.id.confirmCodeFragment)
        val confirm = screen(activity) as ConfirmCodeFragment
        with(confirm.binding) {
            // An empty code is refused on the screen; a wrong one by the stand-in, and the screen stays.
            submitButton.performClick()
            assertEquals(app.getString(R.string.field_empty_error), confirm.viewModel.formState.errorText)
            secondInput.setText("x" + backend.lastSmsCode("79001234567"))
            submitButton.performClick()
            StartPath.waitFor("the refusal") { StartPath.visibleTexts(activity.window.decorView).takeIf { "Wrong confirmation code" in it } }
            assertEquals(R.id.confirmCodeFragment, nav.currentDestination?.id)
            secondInput.setText(backend.lastSmsCode("79001234567"))
            submitButton.performClick()
        }
        StartPath.waitForDestination(nav, R.id.newPasswordFragment)
        with(shown<FragmentNewPasswordBinding>(activity)) {
            phoneInput.setText("n3wpass99")
            // A confirmation that differs is refused under its field; editing it takes the refusal away.
            emailInput.setText("n3wpass98")
            avatarView.performClick()
            StartPath.waitFor("the mismatch under the confirmation") { emailLayout.error?.takeIf { it.isNotEmpty() } }
            emailInput.setText("n3wpass99")
            StartPath.waitFor("the confirmation without the mismatch") { emailLayout.error.isNullOrEmpty().takeIf { it } }
            // The save control is the sign above the fields; the button below them goes back.
            assertTrue(avatarView.isShown && avatarView.height > 0)
            StartPath.screenshot(activity, File("target/job4-new-password.png"))
            avatarView.performClick()
        }
        StartPath.waitForDestination(nav, R.id.loginFragment)
        activity.findViewById<EditText>(R.id.editTextPassword)!!.setText("n3wpass99")
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        StartPath.waitForDestination(nav, R.id.pinFragment)
    }

    /**
     * The saved users at start; "add" opens the login screen, whose back arrow (drawn beside the help sign) leads back to them; one is deleted through its
     * dialog, the other enters by PIN and is synced again.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savedUsersAreListedOneIsDeletedAndTheOtherEntersByPinAndIsSynced() {
        backend.seed(StringReader("""{"accounts":[{"login":"79005550011","password":"0lga-pass","firstName":"Olga","lastName":"Smirnova"}]}"""))
        StartPath.handServices()
        val graph = (app as HiltAppBase).generatedComponent() as ApplicationComponent
        val users = graph.databaseProvider.get().userDao()
        val ivan = runBlocking(Dispatchers.IO) {
            val profiles = AppComponent(graph).profileRepositoryProvider.get()
            check(profiles.login("79001234567", "s3cret-pass", null, "", graph.userContext.get(), {}, {}))
            check(profiles.login("79005550011", "0lga-pass", null, "", graph.userContext.get(), {}, {}))
            users.getByLogin("79001234567")!!.also { users.updatePin(it.id, "1234") }
        }
        val (activity, nav) = launch()
        StartPath.waitForDestination(nav, R.id.usersFragment)
        shown<FragmentUsersBinding>(activity).addButton.performClick()
        with(shown<FragmentLoginBindingImpl>(activity)) {
            assertEquals(View.VISIBLE, leftIcon.visibility)
            // The back and help signs draw on the screen: part of each one's box is inked (not none: white on white; not all: a grey square).
            StartPath.waitFor("the signs laid out") { rightIcon.takeIf { leftIcon.isLaidOut && it.isLaidOut && !it.isLayoutRequested } }
            val shot = BitmapFactory.decodeFile(StartPath.screenshot(activity, File("target/job6-login-screen.png")).path)
            assertEquals("back and help signs inked", listOf(true, true), listOf(leftIcon, rightIcon).map { ink(shot, it) in 0.02..0.6 })
            StartPath.tap(activity, leftIcon)
        }
        val list = shown<FragmentUsersBinding>(activity).itemList
        fun listed() = (list.adapter as ItemAdapter).items.map { (it as UserItemModel).user.login }
        StartPath.waitFor("two saved users") { listed().takeIf { it.size == 2 } }

        StartPath.rowsApart(list)
        StartPath.screenshot(activity, File("target/job6-saved-users.png"))
        StartPath.tap(activity, DataBindingUtil.getBinding<UserItemBinding>(row(list, listed().indexOf("79005550011")))!!.containerLayout)
        StartPath.waitForDestination(nav, R.id.deleteUserDialog)
        val dialog = navHost(activity).childFragmentManager.fragments.filterIsInstance<DeleteUserDialog>().single()
        assertEquals(activity.getString(R.string.dialog_delete_user_profile_title), dialog.requireView().findViewById<TextView>(R.id.textView3)?.text?.toString())
        StartPath.screenshot(dialog, File("target/job6-delete-user-dialog.png"))
        StartPath.tap(dialog, DataBindingUtil.getBinding<DialogDeleteUserBindingImpl>(dialog.requireView())!!.actionButton)
        StartPath.waitFor("the deleted user gone") { listed().takeIf { it == listOf("79001234567") } }
        assertEquals(listOf(ivan.id), runBlocking { users.getAllExcludingLogin("70000000000") }.map { it.id })

        StartPath.tap(activity, row(list, 0).findViewById(R.id.main_layout)!!)
        StartPath.waitForDestination(nav, R.id.pinFragment)
        "1234".forEach { StartPath.clickText(activity, it.toString()) }
        StartPath.waitForDestination(nav, R.id.select_and_sync_org)
        assertEquals(ivan.id, graph.userContext.get().userId)
        assertTrue(runBlocking { users.getById(ivan.id) }!!.lastSync > ivan.lastSync)
    }

    /** A legacy database at start goes through the migration dialog into Room; the splash then lists its user. */
    @Test
    fun legacyDatabaseIsMigratedFromTheSplashAndItsUserIsListed() {
        val graph = (app as HiltAppBase).generatedComponent() as ApplicationComponent
        val prefs = graph.preferencesProvider.get().apply { put(StringPref.CURRENT_PIN, "1234") }
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("cashdesk.db").apply { parentFile?.mkdirs() }, null).use {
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
        StartPath.waitForDestination(launch().second, R.id.usersFragment)
        // The splash clears the flag on the migration dialog's result.
        assertFalse(prefs.getBool(BoolPref.NEED_MIGRATION))
        val db = graph.databaseProvider.get()
        val user = runBlocking { db.userDao().getById(7) }!!
        assertEquals("1234 MIGRATEold-pass Romashka", "${user.pin} ${user.refreshToken} ${runBlocking { db.organizationDao().findById("org-1") }?.name}")
    }

    /**
     * An organisation whose tariff has run out shows the expiry notice; its trade objects are not offered, also when the
     * notice is closed at once (before the organisation's sync ends).
     */
    @Test
    fun organisationWithoutAPaidTariffIsRefusedWithTheExpiryNotice() {
        val visited = ArrayList<Int>()
        val (activity, nav) = pickOrganisation(false, "Shop 1") { it.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id } }
        StartPath.waitForDestination(nav, R.id.expiredTariffOrganizationDialog)
        val notice = navHost(activity).childFragmentManager.fragments.single { it is ExpiredTariffOrganizationDialog }
        DataBindingUtil.getBinding<DialogExpiredTariffOrganizationBinding>(notice.requireView())!!.iconView.performClick()
        val graph = (app as HiltAppBase).generatedComponent() as ApplicationComponent
        StartPath.waitFor("the workplace synced") { runBlocking { graph.databaseProvider.get().workplaceDao().findByOrganizationId(ORG) }.takeIf { it.isNotEmpty() } }
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(R.id.select_and_sync_org, nav.currentDestination?.id)
        assertFalse(R.id.selectEvneVexFragment in visited)
    }

    /**
     * On a tablet: an organisation with a paid tariff is picked from the list; the trade objects' add button opens
     * the creation form, and back on the list the second of its trade objects is picked; MainActivity starts.
     */
    @Test
    @Config(qualifiers = "sw720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun existingOrganisationAndItsSecondTradeObjectArePickedUntilMainActivity() {
        val (activity, nav) = pickOrganisation(true, "Shop 1", "Shop 2")
        StartPath.waitForDestination(nav, R.id.selectEvneVexFragment)
        StartPath.waitFor("the add button") { shown<FragmentTradeObjectsBinding>(activity).addButton.takeIf { it.isShown } }.performClick()
        StartPath.waitForDestination(nav, R.id.createEvneVexFragment)
        nav.popBackStack()
        val list = shown<FragmentTradeObjectsBinding>(activity).evneVexList
        val shops = StartPath.waitFor("two trade objects") { (list.adapter as? ItemAdapter)?.items?.takeIf { it.size == 2 } }
        StartPath.rowsApart(list)
        assertTrue(shown<FragmentTradeObjectsBinding>(activity).addButton.drawable != null)
        StartPath.screenshot(activity, File("target/job10-trade-objects-tablet.png"))
        row(list, 1).performClick()
        val main = StartPath.waitFor("MainActivity started") { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        val shop = (shops[1] as TradeObjectItemModel).evneVex
        assertEquals("Shop 2 ${shop.id}", "${shop.name} ${((app as HiltAppBase).generatedComponent() as ApplicationComponent).userContext.get().currentTradeOject}")
    }

    /** On a phone the trade objects' title and add button show, and the add button opens the creation form. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tradeObjectsTitleAndAddButtonShowOnAPhoneAndTheButtonOpensTheCreationForm() {
        val (activity, nav) = pickOrganisation(true, "Shop 1", "Shop 2")
        StartPath.waitForDestination(nav, R.id.selectEvneVexFragment)
        val list = shown<FragmentTradeObjectsBindingImpl>(activity)
        StartPath.waitFor("the title") { list.summaryText.takeIf { it.isShown } }
        val add = StartPath.waitFor("the add button") { list.addButton.takeIf { it.isShown } }
        StartPath.screenshot(activity, File("target/trade-objects-phone.png"))
        StartPath.tap(activity, add)
        StartPath.waitForDestination(nav, R.id.createEvneVexFragment)
    }

    /** On a tablet the trade objects' title shows above the add button. */
    @Test
    @Config(qualifiers = "sw720dp")
    fun tradeObjectsTitleShowsOnATablet() {
        val (activity, nav) = pickOrganisation(true, "Shop 1", "Shop 2")
        StartPath.waitForDestination(nav, R.id.selectEvneVexFragment)
        val list = shown<FragmentTradeObjectsBindingSw720dpImpl>(activity)
        StartPath.waitFor("the title") { list.titleView.takeIf { it.isShown } }
    }

    /** The organisation's promotion follows its only trade object; it is accepted on its page and the logo goes on to MainActivity. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun organisationPromotionIsAcceptedOnItsPageAndTheLogoGoesOnToMainActivity() {
        backend.seed(StringReader("""{"collections":{
            "organization_promotions":[{"id":501,"promotionId":61,"organizationId":"$ORG"},{"id":502,"promotionId":62,"organizationId":"$ORG"}],
            "promotions":[{"id":61,"name":"Kiosk","mobileButtonText":"Join","mobileButtonTextColor":"#ffffff","mobileButtonColor":"#000000"},
                {"id":62,"name":"Kiosk 2","mobileButtonText":"Enter","mobileButtonTextColor":"#ffffff","mobileButtonColor":"#000000"}]}}"""))
        val (activity, nav) = pickOrganisation(true, "Shop 1")
        StartPath.waitForDestination(nav, R.id.organizationPromotionsFragment)
        StartPath.waitFor("the promotion's button") { StartPath.visibleTexts(activity.window.decorView).takeIf { "Join" in it } }
        StartPath.screenshot(activity, File("target/job11-promotions.png"))
        StartPath.clickText(activity, "Join")
        val accepted = app.getString(R.string.organization_promotion_request_success)
        StartPath.waitFor(accepted) { StartPath.visibleTexts(activity.window.decorView).takeIf { accepted in it } }
        val promotions = (screen(activity) as OrganizationPromotionsFragment).binding
        assertTrue(listOf(promotions.rightContainer, promotions.logoImage).all { it.isShown && it.height > 0 })
        promotions.rightContainer.performClick()
        StartPath.waitFor("the second promotion") { StartPath.visibleTexts(activity.window.decorView).takeIf { "Enter" in it } }
        promotions.logoImage.performClick()
        val main = StartPath.waitFor("MainActivity started") { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
    }

    /** The promotion's page comes back with its button when the activity is made again, as on a rotation. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun organisationPromotionPageComesBackWhenTheActivityIsMadeAgain() {
        backend.seed(StringReader("""{"collections":{"organization_promotions":[{"id":501,"promotionId":61,"organizationId":"$ORG"}],
            "promotions":[{"id":61,"name":"Kiosk","mobileButtonText":"Join","mobileButtonTextColor":"#ffffff","mobileButtonColor":"#000000"}]}}"""))
        val (activity, nav) = pickOrganisation(true, "Shop 1")
        StartPath.waitForDestination(nav, R.id.organizationPromotionsFragment)
        StartPath.waitFor("the promotion's button") { StartPath.visibleTexts(activity.window.decorView).takeIf { "Join" in it } }
        val again = launcher!!.recreate().get()
        StartPath.waitFor("the promotion's button again") { StartPath.visibleTexts(again.window.decorView).takeIf { "Join" in it } }
    }

    /**
     * The stand-in's organisation of the account, with [tradeObjects] and, when [paid], a paid tariff (the stand-in holds none of
     * itself), is picked from the list after sign-in, where a second organisation of the account shows apart from it; [before]
     * gets the navigation first.
     */
    private fun pickOrganisation(paid: Boolean, vararg tradeObjects: String, before: (androidx.navigation.NavController) -> Unit = {}):
            Pair<FragmentActivity, androidx.navigation.NavController> {
        backend.seed(StringReader("""{"collections":{
            "organizations":[{"id":"$ORG","name":"Kiosk Ltd","inn":"7700000000"},{"id":"org-2","name":"Shop Ltd","inn":"7700000001"}],
            "trade_objects":[${tradeObjects.joinToString { """{"name":"$it","address":"Main st. 1","organizationId":"$ORG"}""" }}],
            "tariffs/organization":[${if (paid) """{"organizationId":"$ORG","tariffName":"Base","stock":30,"stockType":"DAY"}""" else ""}]},
            "members":{"$ORG":["79001234567"],"org-2":["79001234567"]}}"""))
        val (activity, nav) = signIn()
        before(nav)
        StartPath.rowsApart(shown<FragmentOrganizationsBinding>(activity).recyclerView)
        row(shown<FragmentOrganizationsBinding>(activity).recyclerView, 0).performClick()
        return activity to nav
    }

    /** Starts the launcher activity; its navigation runs the enter graph. */
    private fun launch(): Pair<FragmentActivity, androidx.navigation.NavController> {
        val activity = StartPath.startLauncher().also { launcher = it }.get() as FragmentActivity
        Thread.setDefaultUncaughtExceptionHandler(runnersHandler) // EnterActivity's crash handler would end the process, as MainActivity's (StartPath)
        return activity to navHost(activity).navController
    }

    /** The stand-in's account signs in on the login screen and chooses its PIN; the organisations are shown. */
    private fun signIn(): Pair<FragmentActivity, androidx.navigation.NavController> {
        val (activity, nav) = launch()
        assertEquals(R.id.splashFragment, nav.graph.startDestinationId)
        StartPath.waitForView(activity, R.id.loginButton)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        activity.findViewById<EditText>(R.id.editTextLogin)!!.setText("79001234567")
        activity.findViewById<EditText>(R.id.editTextPassword)!!.setText("s3cret-pass")
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        StartPath.waitForDestination(nav, R.id.pinFragment)
        repeat(2) { "1234".forEach { StartPath.clickText(activity, it.toString()) } }
        StartPath.waitForDestination(nav, R.id.select_and_sync_org)
        return activity to nav
    }

    private fun navHost(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun screen(activity: FragmentActivity) = navHost(activity).childFragmentManager.primaryNavigationFragment!!

    /** The data binding of the screen shown. */
    private inline fun <reified B : ViewDataBinding> shown(activity: FragmentActivity): B =
        StartPath.waitFor("the screen's view") { screen(activity).view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) } as? B }

    /** The share of [view]'s pixels on [shot] that stand apart from the screen beside it (at the window's left edge). */
    private fun ink(shot: Bitmap, view: View): Double {
        val box = StartPath.box(view)
        val screen = shot.getPixel(0, box.centerY())
        val inked = (box.left until box.right).sumOf { x -> (box.top until box.bottom).count { y ->
            listOf(16, 8, 0).any { Math.abs((shot.getPixel(x, y) shr it and 255) - (screen shr it and 255)) > 40 } } }
        return inked / (box.width() * box.height()).toDouble()
    }

    /** The row at [position] once the list has laid it out. */
    private fun row(list: RecyclerView, position: Int): View =
        StartPath.waitFor("row $position") { list.findViewHolderForAdapterPosition(position) }.itemView

    private companion object {
        const val ORG = "0b6f0d2e-1c3a-4b7e-9d2f-5a6b7c8d9e01"
    }
}

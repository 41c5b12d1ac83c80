/*
 * Robolectric tests of employee, organisation, trade object and notification management. Most
 * drive MainActivity through StartPath.onTheMainScreen, with a granted permission mask and seeded
 * backend collections, reaching views through their data bindings. They then check results through
 * the app's Hilt component: its repositories, database and organisation API. Others build a view
 * model directly over a RepositoryGraph, which each test instance creates and tearDown closes.
 * Screen steps poll with StartPath.waitFor instead of sleeping, because lists, forms and stored
 * data appear only after asynchronous work settles.
 */
package app.employees

import app.notification.NotificationsItemModel
import app.repository.RepositoryGraph
import java.io.StringReader
import app.management.organizations.OrganizationManagementItemModel
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementViewModel
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import kotlinx.coroutines.runBlocking
import java.math.BigInteger
import org.junit.After
import android.widget.TextView
import java.io.File
import org.robolectric.annotation.GraphicsMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.SavedStateHandle
import app.employee.add.AddEmployeeViewModel
import app.employee.add.CreateEmployeeContinuation
import employeedialog.RemoveEmployeeViewModel
import employeedialog.RemoveEmployeeYesJob
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DialogRemoveEmployeeBindingImpl
import app.binding2.FragmentAddEmployeeBindingImpl
import app.binding2.FragmentEmployeesBindingImpl
import com.melrinia.cashdesk.android.App
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeDialog
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.start.StartPath
import app.di.AppComponent
import app.di.ApplicationComponent
import app.di.HiltAppBase
import org.robolectric.RuntimeEnvironment
import app.binding2.OrganizationManagementItemBindingImpl
import app.binding2.FragmentCreateOrganizationBinding
import app.binding2.FragmentOrganizationManagementBindingImpl
import app.binding2.FragmentCreateTradeObjectBinding
import app.binding2.FragmentTradeObjectsManagementBindingImpl
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.belroRex.BelroRexManagementFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditEvneVexFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.ManagementFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditOrganizationFragment
import org.robolectric.Shadows.shadowOf
import app.binding2.FragmentNotificationsListBindingImpl
import app.binding2.FragmentNotificationWebViewBinding
import com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list.NotificationsListFragment
import com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view.NotificationWebViewFragment

/** Management jobs (72, 73, 74) through the employees, organisations and notifications view models, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ManagementJobsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own graph; the
     * view-model tests take their context, repositories, database and user context from it.
     */
    private val graph = RepositoryGraph()

    /**
     * Runs after every test, passing or failing, so each graph is closed whichever way its test
     * ends.
     */
    @After
    fun tearDown() = graph.close()

    /** The app's own employees repository, as the screens reach the stand-in. */
    private fun appEmployees() = AppComponent((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent)
        .employeesRepositoryProvider.get()

    /**
     * On the screens: the drawer's management entry, its employees button, the add button; an empty last name is
     * refused with its field's error; the typed phone and names with the role chosen by default (Кассир) go to the stand-in
     * as a new employee of the organisation, whose row then opens the employee, where another role is chosen and saved
     * (the phone kept as stored); opened again, its remove item asks (the question above the buttons), and "yes" removes the employee and returns to the list;
     * two employees added next are both listed.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun ownerAddsAnEmployeeChangesHerRoleAndRemovesHerOnTheScreens() = StartPath.onTheMainScreen(
        BigInteger.ZERO.setBit(Permission.EMPLOYEES_VIEW.code).setBit(Permission.EMPLOYEES_EDIT.code), { backend, orgId ->
            backend.seed(StringReader("""{"collections":{"permissions":[{"organizationId":"$orgId","name":"Кассир","permissions":2},
                {"organizationId":"$orgId","name":"Администратор","permissions":6}]}}"""))
        }) { activity, _ ->
        val orgId = activity.userContext.currentOrganization!!
        // The drawer row's index in menuModels serves as both the position and the id passed to
        // performItemClick.
        val management = activity.menuModels.indexOfFirst { it.navId == R.id.managementFragment }
        activity.binding.expandableList.performItemClick(null, management, management.toLong())
        // The management screen's employees button opens the employee list.
        StartPath.waitForView(activity, R.id.view_employees).performClick()
        // Adds one employee through the list's floating button and the add form, and returns only
        // once the list screen is back. With refusedFirst it first submits without a last name and
        // waits for the error, then completes and submits the same form.
        fun add(phone: String, name: String, surname: String, refusedFirst: Boolean = false) {
            val list = DataBindingUtil.getBinding<FragmentEmployeesBindingImpl>(StartPath.waitForScreen<EmployeesFragment>(activity).requireView())!!
            // Waits until the list's view model holds the organisation's roles before the form is
            // opened.
            StartPath.waitFor("the organisation's roles") { list.item!!.permissionRoles.value }
            list.fab.performClick()
            val form = DataBindingUtil.getBinding<FragmentAddEmployeeBindingImpl>(StartPath.waitForScreen<AddEmployeeFragment>(activity).requireView())!!
            form.input.setText(phone)
            form.mboundView6.setText(name)
            if (refusedFirst) {
                form.submitButton.performClick()
                // The empty last name's error is read from emailLayout and compared with the
                // error_empty_field string.
                StartPath.waitFor("the last name's error") { form.emailLayout.error?.takeIf { it == activity.getString(R.string.error_empty_field) } }
            }
            form.mboundView4.setText(surname)
            form.submitButton.performClick()
            StartPath.waitForScreen<EmployeesFragment>(activity)
        }
        // The first add goes through the refusal path, so the later single() also shows the
        // refused submit stored nothing.
        add("+7 (900) 111-00-00", "Olga", "Sidorova", refusedFirst = true)
        val olga = runBlocking { appEmployees().getEmployees(orgId) }.single()
        // The typed "+7 (900) 111-00-00" is stored as the digits "79001110000". The role is the
        // seeded Кассир, with the rolePerms value 2 it was seeded with.
        assertEquals(listOf("Olga", "Sidorova", "79001110000", "Кассир", BigInteger.valueOf(2)),
            listOf(olga.firstName, olga.lastName, olga.phoneNumber, olga.userRole, olga.rolePerms))
        fun openOlga(): FragmentAddEmployeeBindingImpl {
            val shown = DataBindingUtil.getBinding<FragmentEmployeesBindingImpl>(StartPath.waitForScreen<EmployeesFragment>(activity).requireView())!!
            // Position 0 is Olga's row, since she is the only employee at this point.
            StartPath.waitFor("Olga's row") { shown.list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            val edit = DataBindingUtil.getBinding<FragmentAddEmployeeBindingImpl>(StartPath.waitForScreen<AddEmployeeFragment>(activity).requireView())!!
            // Waiting for both names shows the form has loaded the stored employee, not merely
            // opened.
            StartPath.waitFor("her names on the form") { listOf(edit.mboundView6.text.toString(), edit.mboundView4.text.toString()).takeIf { it == listOf("Olga", "Sidorova") } }
            return edit
        }
        val roles = openOlga()
        // Picks the dropdown's second entry, which the next assertion expects to be the seeded
        // Администратор with its value 6.
        StartPath.pickFromDropdown(roles.mboundView11, 1)
        roles.submitButton.performClick()
        StartPath.waitForScreen<EmployeesFragment>(activity)
        val admin = runBlocking { appEmployees().getEmployees(orgId) }.single()
        // The same id shows the employee was updated in place rather than added again. The phone
        // keeps its stored digits after the edit.
        assertEquals(listOf(olga.id, "Администратор", BigInteger.valueOf(6), "79001110000"), listOf(admin.id, admin.userRole, admin.rolePerms, admin.phoneNumber))
        openOlga()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        // The remove item is waited for in the toolbar menu and then fired directly, as a menu tap
        // would.
        StartPath.waitFor("the remove item") { toolbar.menu.findItem(R.id.action_remove) }
        toolbar.menu.performIdentifierAction(R.id.action_remove, 0)
        val ask = StartPath.waitForScreen<RemoveEmployeeDialog>(activity)
        val question = ask.requireView().findViewById<TextView>(R.id.textView3)!!
        assertEquals(activity.getString(R.string.employee_remove), question.text.toString()) // the question asked
        val buttons = DataBindingUtil.getBinding<DialogRemoveEmployeeBindingImpl>(ask.requireView())!!
        // Checks that the dialog's question sits above its buttons, saving a screenshot under the
        // given name.
        StartPath.asksAboveItsButtons(ask, R.string.employee_remove, "job72-remove-dialog", buttons.labelView, buttons.actionButton)
        StartPath.tap(ask, buttons.actionButton)

        // The list's view model is taken from the binding of the list screen that the removal
        // returns to.
        val reloaded = DataBindingUtil.getBinding<FragmentEmployeesBindingImpl>(StartPath.waitForScreen<EmployeesFragment>(activity).requireView())!!.item!!
        // Polls the repository until the employee is gone, so the reload checks below do not race
        // the removal itself.
        graph.idleUntil { runBlocking { appEmployees().getEmployees(orgId) }.isEmpty() }
        // The list's reload ends before the screen does: a request cancelled under the load escapes it.
        graph.idleUntil { !reloaded.loading.get() && reloaded.items.value!!.isEmpty() }
        // Two more adds after the removal; comparing sets of first names ignores the repository's
        // order.
        add("+7 (900) 222-00-00", "Anna", "Orlova")
        add("+7 (900) 333-00-00", "Vera", "Lebedeva")
        assertEquals(setOf("Anna", "Vera"), runBlocking { appEmployees().getEmployees(orgId) }.map { it.firstName }.toSet())
        StartPath.rowsApart(DataBindingUtil.getBinding<FragmentEmployeesBindingImpl>(StartPath.waitForScreen<EmployeesFragment>(activity).requireView())!!.list)
    }

    /** Removing an employee that the stand-in refuses to unlink (it holds no such one): the dialog's "yes" reports no removal. */
    @Test
    fun employeeTheBackendDoesNotUnlinkIsNotReportedRemoved() = runBlocking {
        // The handle's keys give the dialog a trade object and an employee id. Id 999 is one the
        // backend does not hold, so the unlink is refused.
        val remove = RemoveEmployeeViewModel(graph.employees, SavedStateHandle(mapOf("trade_object" to "to-1", "employee_id" to 999L)))
        // Runs the dialog's yes action, then drains the main looper so anything posted to
        // removeResult lands before it is read.
        RemoveEmployeeYesJob(remove).execute()
        ShadowLooper.idleMainLooper()
        // A null removeResult means the dialog reported no removal.
        assertNull(remove.removeResult.value)
    }

    /** An organisation without the cashier role leaves a new employee's role empty: the form refuses him with the role field's error. */
    @Test
    fun anEmployeeWithoutARoleIsRefused() = runBlocking {
        // An empty JSON array under "roles" leaves the form with no role to choose.
        val form = AddEmployeeViewModel(graph.context, graph.employees, graph.tradeObjectes, graph.userContext, SavedStateHandle(mapOf("roles" to "[]")))
        // phonePrefix, comment and email are filled, leaving the role as the only value unset.
        form.formState.phonePrefix = "+7 (900) 111-00-00"
        form.formState.comment = "Olga"
        form.formState.email = "Sidorova"

        // Runs the create continuation once, synchronously, inside runBlocking.
        CreateEmployeeContinuation(form)()
        // The refusal shows as the error_empty_field string written into formState.middleName.
        assertEquals(graph.context.getString(R.string.error_empty_field), form.formState.middleName)
        // Nothing reached the graph's employees repository for "org-1".
        assertTrue(graph.employees.getEmployees("org-1").isEmpty())
    }

    /**
     * On the screens: management → organisations → the row's edit button; the form shows the stored requisites,
     * refuses an empty e-mail with its field's error, and saves the changed name with the typed address and e-mail (Save scrolled to and
     * tapped inside the window).
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun organisationRequisitesShowOnTheEditFormAndTheChangedNameIsSaved() = StartPath.onTheMainScreen(
        Permission.values().fold(BigInteger.ZERO) { all, it -> all.setBit(it.code) }) { activity, _ ->
        DataBindingUtil.getBinding<OrganizationManagementItemBindingImpl>(organisationRow(activity))!!.actionButton.performClick()
        // The form is reached through the binding of EditOrganizationFragment; it fills from the
        // stored organisation asynchronously.
        val form = DataBindingUtil.getBinding<FragmentCreateOrganizationBinding>(StartPath.waitForScreen<EditOrganizationFragment>(activity).requireView())!!
        // noteInput shows the stored name and priceInput the stored "7700000000".
        StartPath.waitFor("the stored requisites") { listOf(form.noteInput.text.toString(), form.priceInput.text.toString()).takeIf { it == listOf("Kiosk Ltd", "7700000000") } }
        // Save, scrolled to as a user would, lies inside the window and takes a finger.
        fun save() = form.submitButton.let { save ->
            StartPath.waitFor("the form laid out") { save.takeIf { it.isLaidOut && it.height > 0 } }
            // With immediate set to true, requestRectangleOnScreen asks the parents to scroll Save
            // into view without animating.
            save.requestRectangleOnScreen(Rect(0, 0, save.width, save.height), true)
            // Then requires the button's box to end above the decor view's bottom, so the tap
            // lands on a visible button.
            StartPath.waitFor("Save inside the window") { save.takeIf { StartPath.box(it).bottom <= activity.window.decorView.height } }
            // Taken before each tap, so the second save's image replaces the first one.
            StartPath.screenshot(activity, File("target/job73-organisation-form.png"))
            StartPath.tap(activity, save)
        }
        // The first save runs with the e-mail left empty and must be refused.
        save()
        // The refusal shows on codeLayout as the field_empty_error string.
        StartPath.waitFor("the e-mail's error") { form.codeLayout.error?.takeIf { it == activity.getString(R.string.field_empty_error) } }

        // Fields are filled by their binding names: noteInput takes the new name, nameInput the
        // address and codeInput the e-mail.
        form.noteInput.setText("Kiosk Plus")
        form.nameInput.setText("Main st. 1")
        form.codeInput.setText("shop@example.com")
        save()
        val list = DataBindingUtil.getBinding<FragmentOrganizationManagementBindingImpl>(StartPath.waitForScreen<OrganizationsManagementFragment>(activity).requireView())!!
        // A successful save returns to the organisations list, whose row 0 must show the new name
        // among its visible texts.
        StartPath.waitFor("the new name on the list") { list.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { "Kiosk Plus" in StartPath.visibleTexts(it) } }
        val orgId = activity.userContext.currentOrganization!!
        val db = ((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent).databaseProvider.get()
        // The name is checked in the app's database too, not only on screen.
        assertEquals("Kiosk Plus", runBlocking { db.organizationDao().findById(orgId) }!!.name)
    }

    /** The drawer's management entry, its organisations button: the organisation's row. */
    private fun organisationRow(activity: MainActivity): View {
        // Opens the management screen from the drawer, then its organisations button.
        StartPath.openFromDrawer<ManagementFragment>(activity, R.id.managementFragment)
        StartPath.waitForView(activity, R.id.view_organizations).performClick()
        val list = DataBindingUtil.getBinding<FragmentOrganizationManagementBindingImpl>(StartPath.waitForScreen<OrganizationsManagementFragment>(activity).requireView())!!
        // Waits for row 0 to be bound, since the list fills after the screen opens.
        return StartPath.waitFor("the organisation's row") { list.recyclerView.findViewHolderForAdapterPosition(0) }.itemView
    }

    /**
     * Trade objects: the organisation's row opens its trade objects, the current one's row its form; the
     * changed name is saved on the stand-in (with the stored tax systems) and, synced back, in the local database. The user's
     * other organisation stays listed beside it.
     */
    @Test
    @Config(application = App::class)
    fun tradeObjectNameChangedOnItsFormIsSaved() = StartPath.onTheMainScreen(
        Permission.values().fold(BigInteger.ZERO) { all, it -> all.setBit(it.code) }, { backend, _ ->
            val zeta = "00000000-0000-0000-0000-000000000002"
            // The members entry lists phone 79001234567 under the new organisation's id. That
            // links the signed-in user to it once synced, as the check two lines below shows.
            backend.seed(StringReader("""{"collections":{"organizations":[{"id":"$zeta","name":"Zeta shop","inn":"7700000001"}]},"members":{"$zeta":["79001234567"]}}"""))
        }) { activity, _ ->
        val user = activity.userContext
        val app = (RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent
        // The organisation's sync (as signing in runs it) links the user to its trade objects.
        check(runBlocking { AppComponent(app).organizationRepositoryProvider.get().sync(user.userId!!) })
        // After the sync, both organisations are stored locally for the user, in the order the
        // assertion expects.
        assertEquals(listOf("Kiosk Ltd", "Zeta shop"), runBlocking { app.databaseProvider.get().organizationDao().findByUserId(user.userId!!) }.map { it.name })
        val tradeObjects = app.databaseProvider.get().tradeObjectDao()
        // Rewrites the current trade object locally with the tax system value 34, copying its
        // other fields. The save later has to carry this stored value.
        runBlocking { tradeObjects.findTradeObjectById(user.currentTradeOject!!)!!.run { tradeObjects.updateTradeObject(EvneVexEntity(id, name, kpp, mdlp, url, address, 34, organizationId)) } }
        organisationRow(activity).performClick()
        // The organisation's row opens BelroRexManagementFragment; its row 0 opens the current
        // trade object's form.
        val list = DataBindingUtil.getBinding<FragmentTradeObjectsManagementBindingImpl>(StartPath.waitForScreen<BelroRexManagementFragment>(activity).requireView())!!
        StartPath.waitFor("the trade object's row") { list.recyclerView.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val form = DataBindingUtil.getBinding<FragmentCreateTradeObjectBinding>(StartPath.waitForScreen<EditEvneVexFragment>(activity).requireView())!!
        // The name is shown in passwordInput once the form has loaded.
        StartPath.waitFor("the stored name") { form.passwordInput.text.toString().takeIf { it == "Shop 1" } }
        form.passwordInput.setText("Shop 2")
        form.submitButton.performClick()
        StartPath.waitForScreen<BelroRexManagementFragment>(activity)
        // Reads the trade objects back through the app's own organisation API. safeApiCall wraps
        // the call in a result, which getOrThrow unwraps below.
        val stored = runBlocking { ApiCallWrapper.safeApiCall { AppComponent(app).organizationApiProvider.get().getBelroRex(user.currentOrganization!!).await() } }
        // Joining name and taxSystemMask, for example "Shop 2 34", shows that one save sent the
        // new name together with the locally stored 34.
        assertEquals("Shop 2 34", stored.getOrThrow().single().let { "${it.name} ${it.taxSystemMask}" })
        // The local row carries the new name as well, after the sync back.
        assertEquals("Shop 2", runBlocking { app.databaseProvider.get().tradeObjectDao().findTradeObjectById(user.currentTradeOject!!) }!!.name)
    }

    /**
     * Builds OrganizationsManagementViewModel straight over the graph's organisations repository
     * and user context, without any screen.
     */
    @Test
    fun organisationsOfTheUserAreListedWithTheCurrentOneMarked() = runBlocking {
        // Adds organisation "org-2" and a member row linking user 7 to it, beside the graph's own
        // "Shop".
        graph.db.organizationDao().insert(OrganizationEntity("org-2", "Another shop", null, "Side st. 2", "7700000001", false, null, null, null, null, null))
        graph.db.organizationsMemberDao().insertMember(OrganizationsMemberEntity(userId = 7, organizationId = "org-2", firstName = "Ivan", lastName = "Petrov"))
        // No permissions are granted, yet both organisations are expected in the list.
        graph.userContext.permissions = BigInteger.ZERO
        val screen = OrganizationsManagementViewModel(graph.context, graph.organizations, graph.userContext)
        // Polls until the view model has emitted both rows.
        graph.idleUntil { screen.organizationsView.value!!.size == 2 }

        val rows = screen.organizationsView.value!!.map { it as OrganizationManagementItemModel }
        // Rows pair title with isCurrent: "Another shop" comes first and is not current, "Shop"
        // comes last and is current.
        assertEquals(listOf("Another shop" to false, "Shop" to true), rows.map { it.title to it.isCurrent })
    }

    /**
     * On the screens: the drawer's notifications entry counts the organisation's two unread notifications (not
     * another organisation's); a tap on one opens it, its header as the title and its body in the web view; the list
     * opened again shows it read, and its "read all" marks the other one read too, which the entry's count then shows.
     */
    @Test
    @Config(application = App::class)
    fun notificationsOfTheOrganisationAreOpenedFromTheListAndAllMarkedRead() = StartPath.onTheMainScreen(seed = { backend, orgId ->
        backend.seed(StringReader("""{"collections":{"notifications":[
            {"organizationId":"$orgId","lifeStart":1,"lifeEnd":2,"header":"Price list","body":"<p>New prices</p>","destinations":["ANDROID"]},
            {"organizationId":"$orgId","lifeStart":1,"lifeEnd":2,"header":"Opening hours","body":"-","destinations":["ANDROID"]},
            {"organizationId":"org-2","lifeStart":1,"lifeEnd":2,"header":"Other shop","body":"-","destinations":["ANDROID"]}]}}"""))
    }) { activity, _ ->
        val count = { activity.menuModels.single { it.navId == R.id.notificationsListFragment }.unreadNotificationsText }
        // The drawer entry's count is a string. "2" counts the current organisation's two
        // notifications and leaves out the one seeded for "org-2".
        StartPath.waitFor("the unread count") { count()?.takeIf { it == "2" } }
        // Opens the list from the drawer on each call, so the second call gets a freshly bound
        // screen.
        fun openList() = DataBindingUtil.getBinding<FragmentNotificationsListBindingImpl>(
            StartPath.openFromDrawer<NotificationsListFragment>(activity, R.id.notificationsListFragment).requireView())!!
        // Maps each shown notification's header to its isRead flag, once the list is non-empty.
        fun shown(list: FragmentNotificationsListBindingImpl) = StartPath.waitFor("the notifications") {
            list.listState!!.items.value!!.map { (it as NotificationsItemModel).notification }.takeIf { it.isNotEmpty() } }.associate { it.header to it.isRead }
        val list = openList()
        assertEquals(mapOf("Price list" to false, "Opening hours" to false), shown(list))
        // Finds the row by header rather than relying on the order of the list.
        val position = list.listState!!.items.value!!.indexOfFirst { (it as NotificationsItemModel).notification.header == "Price list" }
        StartPath.waitFor("the notification's row") { list.recyclerView.findViewHolderForAdapterPosition(position) }.itemView.performClick()

        val page = DataBindingUtil.getBinding<FragmentNotificationWebViewBinding>(StartPath.waitForScreen<NotificationWebViewFragment>(activity).requireView())!!
        // The opened notification sets the action bar title to its header. Robolectric's WebView
        // shadow keeps the data last loaded with a base URL, which must be the body.
        assertEquals("Price list", activity.supportActionBar!!.title)
        assertEquals("<p>New prices</p>", shadowOf(page.webView).lastLoadDataWithBaseURL.data)
        val again = openList()
        // Opening "Price list" marked it read; "Opening hours" stays unread.
        assertEquals(mapOf("Price list" to true, "Opening hours" to false), shown(again))
        // Fires the toolbar's read-all item directly.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.read_all_notification, 0)
        // Polls until every flag shown is true, since marking them read is not immediate.
        StartPath.waitFor("all read") { shown(again).values.takeIf { it.all { read -> read } } }
        // The drawer's count then reads "0".
        StartPath.waitFor<String>("the count of none unread") { count()?.takeIf { it == "0" } }
    }
}

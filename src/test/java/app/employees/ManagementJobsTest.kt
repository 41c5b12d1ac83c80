package app.employees

import app.notification.NotificationsItemModel
import app.notifications.MarkNotificationReadTask
import app.notifications.NotificationsListViewModel
import app.repository.NotificationRepository
import app.repository.ReadNotificationsRepository
import app.repository.RepositoryGraph
import com.melrinia.cashdesk.android.rest.api.NotificationApi
import java.io.StringReader
import app.management.organizations.OrganizationManagementItemModel
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementViewModel
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import kotlinx.coroutines.runBlocking
import java.math.BigInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Management jobs (72, 73, 74) through the employees, organisations and notifications view models, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ManagementJobsTest {
    private val graph = RepositoryGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun anAddedEmployeeIsListedAndLeavesTheListOnceRemoved() = runBlocking {
        val employees = graph.employees
        employees.createEmployee(EmployeeServerInfo(0, firstName = "Olga", lastName = "Sidorova", phoneNumber = "79001110000", organizationId = "org-1"))
        val screen = EmployeesViewModel(graph.context, employees, graph.userContext)
        graph.idleUntil { screen.items.value!!.isNotEmpty() }

        val olga = (screen.items.value!!.single() as EmployeeItemModel).employee
        assertEquals("Sidorova", olga.lastName)

        employees.deleteEmployee(olga.id, listOf("to-1"))
        var reloaded = false
        screen.loadData { reloaded = true }
        graph.idleUntil { reloaded }
        graph.idleUntil { screen.items.value!!.isEmpty() }
        assertEquals(0, screen.items.value!!.size)
    }

    @Test
    fun organisationsOfTheUserAreListedWithTheCurrentOneMarked() = runBlocking {
        graph.db.organizationDao().insert(OrganizationEntity("org-2", "Another shop", null, "Side st. 2", "7700000001", false, null, null, null, null, null))
        graph.db.organizationsMemberDao().insertMember(OrganizationsMemberEntity(userId = 7, organizationId = "org-2", firstName = "Ivan", lastName = "Petrov"))
        graph.userContext.permissions = BigInteger.ZERO
        val screen = OrganizationsManagementViewModel(graph.context, graph.organizations, graph.userContext)
        graph.idleUntil { screen.organizationsView.value!!.size == 2 }

        val rows = screen.organizationsView.value!!.map { it as OrganizationManagementItemModel }
        assertEquals(listOf("Another shop" to false, "Shop" to true), rows.map { it.title to it.isCurrent })
    }

    @Test
    fun notificationsOfTheOrganisationAreListedAndOneOpenedStaysRead() = runBlocking {
        graph.backend.seed(StringReader("""{"collections":{"notifications":[
            {"organizationId":"org-1","lifeStart":1,"lifeEnd":2,"header":"Price list","body":"New prices","destinations":["ANDROID"]},
            {"organizationId":"org-2","lifeStart":1,"lifeEnd":2,"header":"Other shop","body":"-","destinations":["ANDROID"]}]}}"""))
        fun screen() = NotificationsListViewModel(graph.context, graph.userContext, ReadNotificationsRepository(graph.db.readNotificationDao()),
            NotificationRepository(graph.retrofit.create(NotificationApi::class.java), graph.userContext, graph.db.readNotificationDao(), graph.logger))
        val list = screen()
        graph.idleUntil { list.items.value!!.isNotEmpty() }
        val shown = list.items.value!!.map { (it as NotificationsItemModel).notification }
        assertEquals(listOf("Price list" to false), shown.map { it.header to it.isRead })

        MarkNotificationReadTask(shown.single(), list).execute()

        val reopened = screen()
        graph.idleUntil { reopened.items.value!!.isNotEmpty() }
        assertEquals(listOf(true), reopened.items.value!!.map { (it as NotificationsItemModel).notification.isRead })
    }
}

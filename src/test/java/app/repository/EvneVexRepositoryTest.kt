/*
 * Checks that EvneVexRepository creates a trade object on the stub backend and mirrors it into
 * Room together with the signed-in user's membership. setUp builds a fresh in-memory database and
 * backend for each test and signs in so that userContext carries a token. It then seeds user 7,
 * organisation org-1 and the member row linking them before the test runs. tearDown closes the
 * database and stops the backend.
 */
package app.repository

import androidx.room.Room
import app.common.log.FileLogger
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.tariff.TariffType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.backendRetrofit
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.baseUrl
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.StubBackend

/** EvneVexRepository (trade objects) over an in-memory AppDatabase and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class EvneVexRepositoryTest {
    private lateinit var db: AppDatabase
    private lateinit var backend: StubBackend
    private val userContext = UserContext()
    private lateinit var repository: EvneVexRepository

    @Before
    fun setUp() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets the DAO calls run on the test thread inside runBlocking,
        // where Room would otherwise refuse them.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // start is given 0 and the port actually used is read back through port() for the base URL
        // on the next line.
        backend = StubBackend.start(0)
        // userContext is handed to the client, and signIn on the next line fills its token before
        // the repository makes any call.
        val retrofit = backendRetrofit(baseUrl(backend.port()), userContext)
        signIn(backend, retrofit.create(ProfileApi::class.java), userContext)
        repository = EvneVexRepository(
            retrofit.create(TradeObjectApi::class.java), db.organizationsMemberDao(), db.tradeObjectMemberDao(),
            db.tradeObjectDao(), userContext, FileLogger(context)
        )
        // The local rows the repository reads: user 7, organisation org-1 with TO_EDIT permission,
        // and the member link of user 7 to org-1.
        db.userDao().insert(UserEntity(id = 7, login = "owner", firstName = "Ivan", lastName = "Petrov", refreshToken = "r", deviceToken = "d", lastSync = 0))
        db.organizationDao().insert(OrganizationEntity(
            "org-1", "Shop", null, "Main st. 1", "7700000000", false, null, null, null,
            setOf(Permission.TO_EDIT), setOf(TariffType.SHARED_KKMS_SENDER)
        ))
        db.organizationsMemberDao().insertMember(OrganizationsMemberEntity(userId = 7, organizationId = "org-1", firstName = "Ivan", lastName = "Petrov"))
        // userId 7 matches the inserted user and member rows; the membership lookup in the test
        // uses the same id.
        userContext.userId = 7
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    @Test
    fun tradeObjectIsCreatedOnTheBackendAndStoredWithTheMembership() = runBlocking {
        // Errors are collected rather than thrown, so the first assertion lists every message the
        // creation reported.
        val errors = mutableListOf<String>()
        val created = repository.createEvneVex(TradeObject(organizationId = "org-1", name = "Shop 2", address = "Side st. 2")) { errors += it }
        assertEquals(emptyList<String>(), errors)
        // The id comes back from the backend and must be non-null before the local lookups below
        // use it.
        assertNotNull(created?.id)
        assertEquals("Shop 2", created!!.name)
        // The trade object is looked up by the backend's id in the local table, which shows the
        // repository stored it after creating it.
        assertEquals("Shop 2", db.tradeObjectDao().findTradeObjectById(created.id!!)?.name)
        // The new trade object is linked to user 7 under org-1, so the membership list holds
        // exactly its id.
        assertEquals(listOf(created.id), db.tradeObjectMemberDao().getByOrganizationAndUser(7, "org-1").map { it.id })
    }

}

/*
 * Tests OrganizationRepository against the stub backend and an in-memory database: creating an
 * organisation, asking for its tariff expiry, and syncing a user's organisations. setUp signs in
 * first and then builds the repository with a ProfileRepository and an EmployeesRepository that
 * share its database, logger and Retrofit client. It also inserts user 7, whose id goes into
 * userContext. Each test calls createOrganization first, because the later calls take the id it
 * returns.
 */
package app.repository

import android.content.Context
import androidx.room.Room
import app.common.log.FileLogger
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.backendRetrofit
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.baseUrl
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.StubBackend

/** OrganizationRepository over an in-memory AppDatabase and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class OrganizationRepositoryTest {
    private lateinit var db: AppDatabase
    private lateinit var backend: StubBackend
    private val userContext = UserContext()
    private lateinit var repository: OrganizationRepository

    @Before
    fun setUp() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        backend = StubBackend.start(0)
        val retrofit = backendRetrofit(baseUrl(backend.port()), userContext)
        val profileApi = retrofit.create(ProfileApi::class.java)
        // Sign-in runs before the repository is built, so every organisation call made through
        // this client has the token signIn leaves in userContext.
        signIn(backend, profileApi, userContext)
        val logger = FileLogger(context)
        repository = OrganizationRepository(
            retrofit.create(OrganizationApi::class.java), db.organizationsMemberDao(), db.tradeObjectMemberDao(), db.tradeObjectDao(),
            db.organizationDao(),
            ProfileRepository(context, db.userDao(), logger, profileApi, AppPreferences(context.getSharedPreferences("test", Context.MODE_PRIVATE))),
            db.userDao(), db.organizationPropertyDao(),
            EmployeesRepository(db.employeeDao(), retrofit.create(EmployeesApi::class.java), logger),
            retrofit.create(BackendApi::class.java), logger
        )
        // User 7 must exist locally and match userContext.userId; the sync test below runs for the
        // same id.
        db.userDao().insert(UserEntity(id = 7, login = "owner", firstName = "Ivan", lastName = "Petrov", refreshToken = "r", deviceToken = "d", lastSync = 0))
        userContext.userId = 7
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    /** Creation runs through a plain body, the expiry check through a coroutine-body class (SuspendLambda). */
    @Test
    fun organisationIsCreatedOnTheBackendStoredAndItsTariffExpiryIsReported() = runBlocking {
        val errors = mutableListOf<String>()
        // Only the name and INN are sent; the id is assigned by the backend and read from the
        // returned organisation.
        val created = repository.createOrganization(Organization(name = "Shop", inn = "7700000000"), userContext) { errors += it }
        assertEquals(emptyList<String>(), errors)
        // The lookup by the backend's id shows the created organisation was also stored locally.
        assertEquals("Shop", db.organizationDao().findById(created!!.id!!)?.name)
        // The expiry check takes the id of the organisation just created.
        val expiring = repository.fetchExpiringTariffs(created.id!!)
        assertEquals(created.id, expiring!!.organizationId)
        // No tariff is seeded in this test, and the report holds a single info entry with stock 0.
        assertEquals(0L, expiring.infos!!.single().stock)
    }

    /** The organisations' sync keeps each one's partner key, which the list leaves out, for the organisation form. */
    @Test
    fun syncKeepsTheOrganisationsPartnerKey() = runBlocking {
        // The error callback throws, so any reported error fails the test at once.
        val created = repository.createOrganization(Organization(name = "Shop", inn = "7700000000", partnerKey = "PK-1"), userContext) { throw AssertionError(it) }

        // sync refreshes user 7's organisations from the backend over the locally stored rows.
        repository.sync(7)

        // After the refresh the stored row must still hold PK-1, the key given at creation.
        assertEquals("PK-1", db.organizationDao().findById(created!!.id!!)!!.partnerKey)
    }

}

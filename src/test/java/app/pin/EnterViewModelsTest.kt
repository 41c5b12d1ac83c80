/*
 * Drives the splash, PIN and registration view models against an in-memory Room database and a
 * local backend reached through Retrofit. Before each test, setUp builds the database, backend,
 * Retrofit client and profile repository. tearDown closes the database and stops the backend. Rows
 * the tests insert through the user DAO are the rows the repositories then read. The shared
 * userContext goes into both the Retrofit client and the view models.
 */
package app.pin

import android.view.View
import android.widget.Button
import app.repository.awaitValue
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.common.log.FileLogger
import app.repository.EmployeesRepository
import app.repository.OrganizationRepository
import app.repository.ProfileRepository
import com.melrinia.cashdesk.android.activity.R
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import registration.RegistrationViewModel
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
    /**
     * Passed to backendRetrofit and to the view models, so a userId set by a test is seen by both.
     */
    private val userContext = UserContext()

    @Before
    fun setUp() {
        // Rebuilt for every test, so each test starts with an empty user table; main-thread
        // queries are allowed because Robolectric runs the tests on the main thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        backend = StubBackend.start(0)
        // The port is read back from the started backend rather than taken from the argument given
        // to start.
        retrofit = backendRetrofit(baseUrl(backend.port()), userContext)
        profileApi = retrofit.create(ProfileApi::class.java)
        // Uses the same user DAO the tests insert into.
        profileRepository = ProfileRepository(
            context, db.userDao(), FileLogger(context), profileApi,
            AppPreferences(context.getSharedPreferences("test", 0))
        )
    }

    @After
    fun tearDown() {
        // Both resources are recreated in setUp, so nothing carries over between tests.
        db.close()
        backend.stop()
    }

    @Test
    fun splashRoutesToLoginOnlyWhileNoUserIsStored() {
        // With no stored user the event content is true, meaning route to login.
        assertEquals(true, awaitValue(SplashViewModel(profileRepository).userListEvents)?.getContentIfNotHandled())
        runBlocking {
            db.userDao().insert(UserEntity(id = 7, login = "79001234567", firstName = "Ivan", lastName = "Petrov", refreshToken = "r", deviceToken = "d", lastSync = 0))
        }
        // A new view model is built after the insert so it reads the table again; the stored user
        // turns the content to false.
        assertEquals(false, awaitValue(SplashViewModel(profileRepository).userListEvents)?.getContentIfNotHandled())
    }

    @Test
    fun newPinMustBeRepeatedAndAWrongPinIsRefused() {
        userContext.userId = 7
        val choose = PinViewModel(SavedStateHandle(), userContext, profileRepository, context)
        type(choose, "1234")
        // A repeat that differs from the first entry gives the mismatch message and no result.
        type(choose, "1235")
        assertEquals(context.getString(R.string.pin_does_not_match), choose.pinState.message)
        assertNull(choose.pinResult.value)
        // After the mismatch, entering 1234 twice completes the new PIN and yields it as the
        // result.
        type(choose, "1234")
        type(choose, "1234")
        assertEquals("1234", choose.pinResult.value?.getContentIfNotHandled())

        // A "pin" entry in the saved state turns the view model into a checker against that value.
        val check = PinViewModel(SavedStateHandle(mapOf("pin" to "1234")), userContext, profileRepository, context)
        type(check, "4321")
        assertEquals(context.getString(R.string.incorrect_pin), check.pinState.message)
        assertNull(check.pinResult.value)
    }


    /** A twelve-digit INN passes the registration form; the phone, stored already, leads back to sign-in. */
    @Test
    fun registrationAcceptsATwelveDigitInn() {
        runBlocking {
            db.userDao().insert(UserEntity(id = 7, login = "79001234567", firstName = "Ivan", lastName = "Petrov", refreshToken = "r", deviceToken = "d", lastSync = 0))
        }
        // Every DAO comes from the test database and every API from the same Retrofit client.
        val organizations = OrganizationRepository(
            retrofit.create(OrganizationApi::class.java), db.organizationsMemberDao(), db.tradeObjectMemberDao(), db.tradeObjectDao(),
            db.organizationDao(), profileRepository, db.userDao(), db.organizationPropertyDao(),
            EmployeesRepository(db.employeeDao(), retrofit.create(EmployeesApi::class.java), FileLogger(context)),
            retrofit.create(BackendApi::class.java), FileLogger(context)
        )
        val registration = RegistrationViewModel(userContext, organizations, profileRepository, db.userDao(), context)
        registration.form.apply { phone = "+79001234567"; password = "s3cret1"; firstName = "Ivan"; lastName = "Petrov"; inn = "770000000012" }
        registration.register(View(context))
        // An empty innError means the twelve-digit value passed validation.
        assertEquals("", registration.form.innError)
        // The stored phone sends registration to done rather than to a new account.
        assertNotNull(awaitValue(registration.done))
    }

    /**
     * Each digit arrives as the text of a fresh Button. Idling the main looper then runs posted
     * work, so pinState and pinResult are current before the caller asserts.
     */
    private fun type(viewModel: PinViewModel, digits: String) {
        digits.forEach { digit -> viewModel.onDigitClicked(Button(context).apply { text = digit.toString() }) }
        ShadowLooper.idleMainLooper()
    }
}

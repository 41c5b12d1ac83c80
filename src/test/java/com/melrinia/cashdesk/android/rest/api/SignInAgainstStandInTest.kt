/*
 * Runs sign-in and registration end to end over HTTP. Each test gets a fresh StubBackend, a
 * Retrofit built like the app's, an in-memory database and a ProfileRepository over them. The
 * shared userContext ties the steps together: login fills it with the user id and access token.
 * The same object feeds AuthHeaderInterceptor, so later organisation calls go out under that
 * context. Accounts come from register() or from backend.seed. Failed calls come back from
 * ApiCallWrapper.safeApiCall as results and only throw once getOrThrow or throwIfError is called.
 */
package com.melrinia.cashdesk.android.rest.api

import androidx.room.Room
import app.common.log.FileLogger
import app.di2.AuthHeaderInterceptor
import app.net.result.ApiCallException
import app.net.result.ResultConverterFactory
import app.net.result.UserAgentInterceptor
import app.repository.ProfileRepository
import app.util.ApiCallWrapper
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.create.OrganizationWithTradeObject
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stub.backend.StubBackend
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.TimeUnit

/**
 * Sign-in (job A2) against the stand-in backend, through ProfileRepository over the app's ProfileApi and
 * OrganizationApi, built as AppModule.provideApiRetrofit builds them, and an in-memory AppDatabase.
 */
@RunWith(RobolectricTestRunner::class)
class SignInAgainstStandInTest {

    private lateinit var backend: StubBackend
    private lateinit var db: AppDatabase
    private lateinit var repository: ProfileRepository
    /**
     * One UserContext per test instance, handed both to the HTTP client's interceptor and to every
     * login call.
     */
    private val userContext = UserContext()
    private lateinit var profileApi: ProfileApi
    private lateinit var organizationApi: OrganizationApi

    private val phone = "79001234567"
    private val password = "s3cret-pass"

    @Before
    fun setUp() {
        // Started on port 0. The port it actually listens on is read back with port() to build the
        // base URL.
        backend = StubBackend.start(0)
        val retrofit = backendRetrofit(baseUrl(backend.port()), userContext)
        profileApi = retrofit.create(ProfileApi::class.java)
        organizationApi = retrofit.create(OrganizationApi::class.java)
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Preferences are named "test" and opened in mode 0 on the Robolectric application.
        val prefs = AppPreferences(context.getSharedPreferences("test", 0))
        repository = ProfileRepository(context, db.userDao(), FileLogger(context), profileApi, prefs)
    }

    @After
    fun tearDown() {
        // The database is closed before the backend is stopped; both are rebuilt for the next
        // test.
        db.close()
        backend.stop()
    }

    /** ProfileRepository.login as LoginViewModel calls it: the SMS session id, or the error text. */
    private suspend fun login(login: String, smsCode: String? = null, sessionId: String = "", pass: String = password): Triple<Boolean, String?, String?> {
        // The callbacks only set these locals, so a run that calls neither leaves both null.
        var session: String? = null
        var error: String? = null
        // sessionId defaults to the empty string for a first attempt. A second-factor retry passes
        // the id received from the first attempt.
        val ok = repository.login(login, pass, smsCode, sessionId, userContext, { session = it }, { error = it })
        return Triple(ok, session, error)
    }

    @Test
    fun signInReadsBackTheOrganisationItHolds() = runBlocking {
        register()

        // LoginViewModel → ProfileRepository.login(): token, profile, device registration, the stored user
        val (ok, _, error) = login(phone)
        // The error text serves as the assertion message, so a failed sign-in shows why it failed.
        assertTrue(error, ok)
        // login sets userId on userContext, and the user row must have been stored under that id.
        val user = db.userDao().getById(userContext.userId!!)!!
        assertEquals("Ivan", user.firstName)
        // Device registration during login leaves a non-empty device token on the stored user.
        assertTrue(user.deviceToken.isNotEmpty())
        assertTrue(userContext.accessToken!!.startsWith("Bearer "))

        // SelectOrganizationViewModel: create, then list what the backend holds
        val orgId = ApiCallWrapper.safeApiCall {
            organizationApi.createOrganizationWithTradeObject(
                OrganizationWithTradeObject(Organization(name = "Kiosk Ltd", inn = "7700000000"), TradeObject(name = "Shop 1")),
                null, ""
            ).await()
        }.getOrThrow()
        val orgs = ApiCallWrapper.safeApiCall { organizationApi.getOrganizations().await() }.getOrThrow()
        // Exactly one organisation is listed for this user: the one just created.
        assertEquals(listOf(orgId), orgs.map { it.id })
        assertEquals("Kiosk Ltd", orgs.single().name)
        val tradeObjects = ApiCallWrapper.safeApiCall { organizationApi.getBelroRex(orgId).await() }.getOrThrow()
        assertEquals("Shop 1", tradeObjects.single().name)

        // the tariff expiry check stays in force: the organisation has no paid tariff
        val expiry = ApiCallWrapper.safeApiCall { organizationApi.checkExpiredTariffs(orgId).await() }.getOrThrow()
        // A fresh organisation without a paid tariff must come back with at least one expiry info.
        assertFalse(expiry.infos.isNullOrEmpty())
    }

    @Test
    fun wrongPasswordShowsTheWrongCredentialsText() = runBlocking {
        register()
        // Only the password is wrong; the account exists from register().
        val (ok, session, error) = login(phone, pass = "wrong")
        assertFalse(ok)
        assertNull(session)
        // The error is the app's wrong_credentials string, read from the Robolectric application's
        // resources.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wrong_credentials), error)
    }

    @Test
    fun secondFactorIsAsked401AndSignsInWithTheSmsCode() = runBlocking {
        // The seeded login is stored formatted, while the login below uses only its digits. mfa is
        // true for this account.
        backend.seed(java.io.StringReader("""{"accounts":[{"login":"+7 (900) 555-00-11","password":"$password","firstName":"Olga","lastName":"Smirnova","mfa":true}]}"""))
        val mfaPhone = "79005550011"
        // the first try asks for an SMS (401): ProfileRepository hands on the MFA session id
        val (first, sessionId, _) = login(mfaPhone)
        // The first call reports failure but hands back a session id through the session callback.
        assertFalse(first)
        assertNotNull(sessionId)
        // A bad code with the right session yields the wrong_sms text.
        val (_, _, wrongCode) = login(mfaPhone, "no-code", sessionId!!)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wrong_sms), wrongCode)
        // The code the backend last recorded for this phone, sent with the same session id,
        // completes the sign-in.
        val (ok, _, error) = login(mfaPhone, backend.lastSmsCode(mfaPhone), sessionId)
        assertTrue(error, ok)
        assertEquals("Olga", db.userDao().getById(userContext.userId!!)!!.firstName)
    }

    @Test
    fun protectedCallWithoutTokenIsMappedToApiResultWithErrorInfo() = runBlocking {
        // No login has run, so the call goes out without a token and the backend answers 401.
        val result = ApiCallWrapper.safeApiCall { profileApi.loadProfile().await() }
        assertEquals(401, result.statusCode)
        // safeApiCall maps the failure into statusCode and errorInfo instead of throwing.
        assertEquals("Unauthorized", result.errorInfo?.message)
        try {
            // throwIfError raises ApiCallException carrying the same status and message.
            result.throwIfError()
            fail("a 401 must throw")
        } catch (e: ApiCallException) {
            assertEquals(401, e.statusCode)
            assertEquals("Unauthorized", e.message)
        }
    }

    @Test
    fun resultConverterTurnsAnEmptyBodyIntoNull() {
        val retrofit = backendRetrofit(baseUrl(backend.port()), userContext)
        // The factory is asked directly for a User converter and must return one, hence the !!.
        val converter = ResultConverterFactory().responseBodyConverter(User::class.java, emptyArray(), retrofit)!!
        val json = "application/json".toMediaType()
        // An empty body converts to null rather than failing as JSON.
        assertNull(converter.convert("".toResponseBody(json)))
        assertEquals("Ivan", (converter.convert("{\"firstName\":\"Ivan\"}".toResponseBody(json)) as User).firstName)
    }

    /** Registration (job A3): SMS code, then confirm; the code is read as the user would read it. */
    private suspend fun register() {
        // The SMS request returns the session id that the confirmation must quote.
        val sessionId = ApiCallWrapper.safeApiCall { profileApi.sendRegistrationSmsCode(phone, "").await() }.getOrThrow()
        val info = RegistrationInfo().apply {
            this.sessionId = sessionId
            // The confirmation code is the one the backend recorded as sent to this phone.
            confirmationCode = backend.lastSmsCode(phone)
            // The password is registered as its SHA-256 digest in Base64, while login is given the
            // plain password.
            userInfo = User(login = phone, firstName = "Ivan", lastName = "Petrov", password = sha256Base64(password))
        }
        // This call is not wrapped in safeApiCall, so the raw Retrofit Response is checked for a
        // 2xx status.
        val confirmed = profileApi.confirmRegistration(info).await()
        assertTrue(confirmed.isSuccessful)
    }

    companion object {
        /** base_url + base_api from the app's strings, with the port of the running stand-in. */
        fun baseUrl(port: Int): String {
            // The path is relative, so the test must run with the module directory as its working
            // directory.
            val xml = File("src/main/res/values/strings.xml").readText()
            // Captures the text inside the string tag with the given name; the !! makes a missing
            // entry fail at once.
            fun string(name: String) = Regex("<string name=\"$name\">([^<]*)</string>").find(xml)!!.groupValues[1]
            // Joins the two strings and swaps each ":digits/" for the running port. For example,
            // ":8080/api/" becomes ":port/api/". A URL without an explicit port followed by a
            // slash is left unchanged.
            return (string("base_url") + string("base_api")).replace(Regex(":\\d+/"), ":$port/")
        }

        /** The main backend Retrofit of AppModule.provideApiRetrofit, without the Android context. */
        fun backendRetrofit(baseUrl: String, userContext: UserContext): Retrofit {
            // Interceptors run in the order added: the user agent first, then the auth header
            // built from userContext.
            val client = OkHttpClient.Builder()
                .addInterceptor(UserAgentInterceptor("com.melrinia.cashdesk.mobile.tsd", "test"))
                .addInterceptor(AuthHeaderInterceptor(userContext))
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
            // Converter factories are tried in the order added: scalars first, then
            // ResultConverterFactory ahead of Gson. This order lets an empty body become null
            // instead of reaching Gson.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(ResultConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
        }

        /**
         * The input string is taken as UTF-8 bytes. Its 32-byte SHA-256 digest encodes to 44
         * padded Base64 characters.
         */
        fun sha256Base64(plain: String): String =
            Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(plain.toByteArray()))
    }
}

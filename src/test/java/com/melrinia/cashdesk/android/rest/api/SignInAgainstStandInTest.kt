package com.melrinia.cashdesk.android.rest.api

import app.di2.AuthHeaderInterceptor
import app.net.result.ApiException2
import app.net.result.ResultConverterFactory
import app.net.result.UserAgentInterceptor
import app.util.ApiCallWrapper
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceInfo
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User
import com.melrinia.cashdesk.android.rest.bean.organization.EvneVex
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.create.OrganizationWithEvneVex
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stub.backend.StubBackend
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.TimeUnit

/**
 * Sign-in (job A2) against the stand-in backend, through the app's ProfileApi and OrganizationApi
 * built as AppModule.provideApiRetrofit builds them (ProfileRepository itself is not in the build yet).
 */
class SignInAgainstStandInTest {

    private lateinit var backend: StubBackend
    private val userContext = UserContext()
    private lateinit var profileApi: ProfileApi
    private lateinit var organizationApi: OrganizationApi

    private val phone = "79001234567"
    private val password = "s3cret-pass"

    @Before
    fun setUp() {
        backend = StubBackend.start(0)
        val retrofit = backendRetrofit(baseUrl(backend.port()), userContext)
        profileApi = retrofit.create(ProfileApi::class.java)
        organizationApi = retrofit.create(OrganizationApi::class.java)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun signInReadsBackTheOrganisationItHolds() = runBlocking {
        register()

        // LoginViewModel → ProfileRepository.login(): token, profile, device registration
        val auth = ApiCallWrapper.safeApiCall {
            profileApi.login(phone, sha256Base64(password), "YOUR_CLIENT_ID", "YOUR_CLIENT_ID", "password", null, "").await()
        }.getOrThrow()
        userContext.userId = auth.userId
        userContext.accessToken = "Bearer ${auth.accessToken}"
        val profile = ApiCallWrapper.safeApiCall { profileApi.loadProfile().await() }.getOrThrow()
        assertEquals("Ivan", profile.firstName)
        assertNull("the password never comes back", profile.password)
        val device = ApiCallWrapper.safeApiCall {
            profileApi.registerDevice(DeviceInfo(osName = "Android", deviceIdentifier = "dev-1")).await()
        }.getOrThrow()
        assertNotNull(device.deviceToken)

        // SelectOrganizationViewModel: create, then list what the backend holds
        val orgId = ApiCallWrapper.safeApiCall {
            organizationApi.createOrganizationWithEvneVex(
                OrganizationWithEvneVex(Organization(name = "Kiosk Ltd", inn = "7700000000"), EvneVex(name = "Shop 1")),
                null, ""
            ).await()
        }.getOrThrow()
        val orgs = ApiCallWrapper.safeApiCall { organizationApi.getOrganizations().await() }.getOrThrow()
        assertEquals(listOf(orgId), orgs.map { it.id })
        assertEquals("Kiosk Ltd", orgs.single().name)
        val tradeObjects = ApiCallWrapper.safeApiCall { organizationApi.getBelroRex(orgId).await() }.getOrThrow()
        assertEquals("Shop 1", tradeObjects.single().name)

        // the tariff expiry check stays in force: the organisation has no paid tariff
        val expiry = ApiCallWrapper.safeApiCall { organizationApi.checkExpiredTariffs(orgId).await() }.getOrThrow()
        assertFalse(expiry.infos.isNullOrEmpty())
    }

    @Test
    fun wrongPasswordIsAnswered400AsProfileRepositoryExpects() = runBlocking {
        register()
        val result = ApiCallWrapper.safeApiCall {
            profileApi.login(phone, sha256Base64("wrong"), "YOUR_CLIENT_ID", "YOUR_CLIENT_ID", "password", null, "").await()
        }
        assertNull(result.value)
        try {
            result.getOrThrow()
            fail("a wrong password must not sign in")
        } catch (e: ApiException2) {
            // ProfileRepository.login shows R.string.wrong_credentials for 400
            assertEquals(400, e.statusCode)
        }
    }

    @Test
    fun secondFactorIsAsked401AndSignsInWithTheSmsCode() = runBlocking {
        backend.seed(java.io.StringReader("""{"accounts":[{"login":"+7 (900) 555-00-11","password":"$password","firstName":"Olga","mfa":true}]}"""))
        val mfaPhone = "79005550011"
        val first = ApiCallWrapper.safeApiCall {
            profileApi.login(mfaPhone, sha256Base64(password), "YOUR_CLIENT_ID", "YOUR_CLIENT_ID", "password", null, "").await()
        }
        // ProfileRepository.login asks for an SMS on 401
        assertEquals(401, first.statusCode)
        val sessionId = ApiCallWrapper.safeApiCall { profileApi.mfaSmsRequest(mfaPhone).await() }.getOrThrow()!!
        val wrongCode = ApiCallWrapper.safeApiCall {
            profileApi.login(mfaPhone, sha256Base64(password), "YOUR_CLIENT_ID", "YOUR_CLIENT_ID", "mfa", sessionId, "no-code").await()
        }
        assertEquals(400, wrongCode.statusCode)
        val auth = ApiCallWrapper.safeApiCall {
            profileApi.login(mfaPhone, sha256Base64(password), "YOUR_CLIENT_ID", "YOUR_CLIENT_ID", "mfa", sessionId, backend.lastSmsCode(mfaPhone)).await()
        }.getOrThrow()
        userContext.accessToken = "Bearer ${auth.accessToken}"
        assertEquals("Olga", ApiCallWrapper.safeApiCall { profileApi.loadProfile().await() }.getOrThrow().firstName)
    }

    @Test
    fun protectedCallWithoutTokenIsMappedToApiResultWithErrorInfo() = runBlocking {
        val result = ApiCallWrapper.safeApiCall { profileApi.loadProfile().await() }
        assertEquals(401, result.statusCode)
        assertEquals("Unauthorized", result.errorInfo?.message)
        try {
            result.throwIfError()
            fail("a 401 must throw")
        } catch (e: ApiException2) {
            assertEquals(401, e.statusCode)
            assertEquals("Unauthorized", e.message)
        }
    }

    @Test
    fun resultConverterTurnsAnEmptyBodyIntoNull() {
        val retrofit = backendRetrofit(baseUrl(backend.port()), userContext)
        val converter = ResultConverterFactory().responseBodyConverter(User::class.java, emptyArray(), retrofit)!!
        val json = "application/json".toMediaType()
        assertNull(converter.convert("".toResponseBody(json)))
        assertEquals("Ivan", (converter.convert("{\"firstName\":\"Ivan\"}".toResponseBody(json)) as User).firstName)
    }

    /** Registration (job A3): SMS code, then confirm; the code is read as the user would read it. */
    private suspend fun register() {
        val sessionId = ApiCallWrapper.safeApiCall { profileApi.sendRegistrationSmsCode(phone, "").await() }.getOrThrow()
        val info = RegistrationInfo().apply {
            this.sessionId = sessionId
            confirmationCode = backend.lastSmsCode(phone)
            userInfo = User(login = phone, firstName = "Ivan", lastName = "Petrov", password = sha256Base64(password))
        }
        val confirmed = profileApi.confirmRegistration(info).await()
        assertTrue(confirmed.isSuccessful)
    }

    companion object {
        /** base_url + base_api from the app's strings, with the port of the running stand-in. */
        fun baseUrl(port: Int): String {
            val xml = File("src/main/res/values/strings.xml").readText()
            fun string(name: String) = Regex("<string name=\"$name\">([^<]*)</string>").find(xml)!!.groupValues[1]
            return (string("base_url") + string("base_api")).replace(Regex(":\\d+/"), ":$port/")
        }

        /** The main backend Retrofit of AppModule.provideApiRetrofit, without the Android context. */
        fun backendRetrofit(baseUrl: String, userContext: UserContext): Retrofit {
            val client = OkHttpClient.Builder()
                .addInterceptor(UserAgentInterceptor("com.melrinia.cashdesk.mobile.tsd", "test"))
                .addInterceptor(AuthHeaderInterceptor(userContext))
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(ResultConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
        }

        fun sha256Base64(plain: String): String =
            Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(plain.toByteArray()))
    }
}

/*
 * Handles the account lifecycle against a remote profile API: requesting and confirming a
 * registration SMS, logging in with a password or an SMS code, and restoring a session from a
 * stored refresh token. Each network call goes through ApiCallWrapper.safeApiCall and is unwrapped
 * with getOrThrow or throwIfError, so failures surface as exceptions. The methods catch these and
 * pass localized messages to caller-supplied error callbacks. A successful login or session
 * restore fills the shared UserContext with bearer tokens and an expiry time, then writes the
 * profile to the local user table through UserDao. auth expects the context to already hold a
 * userId.
 */
package app.repository

import android.content.Context
import app.common.log.FileLogger
import app.db.dao.UserDao
import app.net.result.ApiCallException
import app.registration.confirm.RegistrationErrorCallback
import app.util.ApiCallWrapper
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User
import com.melrinia.cashdesk.android.utils.toUserEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import java.util.UUID

class ProfileRepository(
  private val appContext: Context,
  val userDao: UserDao,
  logger: FileLogger,
  private val profileApi: ProfileApi,
  private val prefs: AppPreferences
) {

  /**
   * Failures are never thrown to the caller: the same RegistrationInfo comes back with sessionId
   * unchanged, and onError receives the localized prefix plus the exception text.
   */
  suspend fun sendSmsForRegistration(
    registrationInfo: RegistrationInfo,
    onError: (message: String) -> Unit
  ): RegistrationInfo {
    try {
      registrationInfo.sessionId = ApiCallWrapper.instance.safeApiCall {
        val userInfo = registrationInfo.userInfo!!
        // The phone is normalized here in the same way confirmRegistration normalizes it, so both
        // requests carry the same login.
        val login = AppSettings.normalizePhone(userInfo.login!!)
        profileApi.sendRegistrationSmsCode(login, "YOUR_SMS_API_KEY").await()
      }.getOrThrow()
    } catch (e: Exception) {
      onError.invoke(appContext.getString(R.string.error_registration) + ": " + e.message)
    }
    return registrationInfo
  }

  suspend fun confirmRegistration(
    registrationInfo: RegistrationInfo,
    onError: RegistrationErrorCallback
  ): RegistrationInfo {
    val userInfo = registrationInfo.userInfo!!
    val username = AppSettings.normalizePhone(userInfo.login!!)
    // The password is sent only as a SHA-256 Base64 digest; login hashes in the same way unless
    // passwordHashed marks the value as already hashed.
    val password = AppSettings.getSha256Base64(userInfo.password!!)

    // A fresh bean carries the normalized login and hashed password, so the caller's
    // registrationInfo, which is what gets returned, keeps its raw values.
    val bean = RegistrationInfo()
    bean.userInfo = User(
      login = username, firstName = userInfo.firstName, lastName = userInfo.lastName,
      patronymic = userInfo.patronymic, password = password
    )
    bean.sessionId = registrationInfo.sessionId
    bean.confirmationCode = registrationInfo.confirmationCode
    bean.deviceInfo = AppSettings.getDeviceInfo()
    try {
      ApiCallWrapper.instance.safeApiCall { profileApi.confirmRegistration(bean).await() }.throwIfError()
    } catch (e: Exception) {
      onError.invoke(appContext.getString(R.string.error_registration_confirm) + ": " + e.message)
    }
    return registrationInfo
  }

  suspend fun login(
    login: String,
    password: String,
    smsCode: String? = null,
    sessionId: String = "",
    userContext: UserContext,
    onSuccess: (sessionId: String) -> Unit,
    onError: (message: String) -> Unit,
    passwordHashed: Boolean = false
  ): Boolean {
    var result = false
    try {
      val authInfo = ApiCallWrapper.instance.safeApiCall {
        // Supplying smsCode switches the grant type from "password" to "mfa" and sends the
        // sessionId obtained from an earlier 401 round trip.
        profileApi.login(
          login, if (passwordHashed) password else AppSettings.getSha256Base64(password),
          "YOUR_CLIENT_ID", "YOUR_CLIENT_ID",
          if (smsCode != null) "mfa" else "password", sessionId = sessionId, code = smsCode
        ).await()
      }.getOrThrow()

      userContext.userId = authInfo.userId
      userContext.login = login
      userContext.accessToken = "Bearer ${authInfo.accessToken}"
      userContext.refreshToken = "Bearer ${authInfo.refreshToken}"

      val nowDate = System.currentTimeMillis()
      // Expiry is pulled 60 seconds early: with expiresIn 3600 and current time T, expiration
      // becomes T + 3,540,000 ms.
      userContext.expiration = nowDate + (authInfo.expiresIn - 60) * 1000

      val profile = ApiCallWrapper.instance.safeApiCall { profileApi.loadProfile().await() }.getOrThrow()
      // The device identifier is generated once as a random UUID and persisted, so later logins
      // reuse the stored value.
      val deviceId = prefs.get(StringPref.COURIER_DEVICE_IDENTIFIER) ?: UUID.randomUUID().toString()
      val deviceInfo = AppSettings.getDeviceInfo()
      deviceInfo.deviceIdentifier = deviceId
      if (prefs.get(StringPref.COURIER_DEVICE_IDENTIFIER) == null) {
        prefs.put(StringPref.COURIER_DEVICE_IDENTIFIER, deviceId)
      }
      userContext.deviceIdentifier = deviceId
      val device = ApiCallWrapper.instance.safeApiCall { profileApi.registerDevice(deviceInfo).await() }.getOrThrow()
      val userEntity = profile.toUserEntity()
      userEntity.deviceToken = device.deviceToken!!
      userEntity.refreshToken = authInfo.refreshToken
      userEntity.lastSync = System.currentTimeMillis()
      // The local row is written only after the profile load and device registration both succeed;
      // any earlier failure leaves result false.
      userDao.insert(userEntity)
      userContext.lastSync = System.currentTimeMillis()
      result = true
    } catch (e: ApiCallException) {
      // 400 means bad credentials, reported as a wrong SMS code when one was sent. 401 means a
      // second factor is needed, so an SMS is requested and its sessionId goes to onSuccess for a
      // retry with smsCode, while the method still returns false.
      val statusCode = e.statusCode
      when (statusCode) {
        400 -> // Bad Credentials
          if (smsCode != null) {
            onError.invoke(appContext.getString(R.string.wrong_sms))
          } else {
            onError.invoke(appContext.getString(R.string.wrong_credentials))
          }
        401 -> {
          try {
            val sessionId =
              ApiCallWrapper.instance.safeApiCall { profileApi.mfaSmsRequest(login).await() }.getOrThrow()
            onSuccess.invoke(sessionId)
          } catch (mfaException: Exception) {
            onError.invoke(mfaException.message.toString())
          }
        }
        else ->
          onError.invoke(e.message.toString())
      }
    } catch (e: Throwable) {
      onError.invoke(e.message.toString())
    }
    return result
  }

  /**
   * Requires userContext.userId to be non-null, or it throws before any request. It also returns
   * true for API errors other than 401, so the stored session stays usable.
   */
  suspend fun auth(userContext: UserContext): Boolean {
    val userId = userContext.userId!!
    val userEntity = userDao.getById(userId)
    var authenticated: Boolean
    // lastSync is cleared first, so it is set again only when the token refresh and the profile
    // reload both complete.
    userContext.lastSync = null
    try {
      val authInfo = ApiCallWrapper.instance.safeApiCall {
        profileApi.restoreSession(
          "refresh_token", userEntity!!.refreshToken,
          "YOUR_CLIENT_ID", "YOUR_CLIENT_ID"
        ).await()
      }.getOrThrow()
      userContext.accessToken = "Bearer ${authInfo.accessToken}"
      userContext.refreshToken = "Bearer ${authInfo.refreshToken}"

      val nowDate = System.currentTimeMillis()
      userContext.expiration = nowDate + (authInfo.expiresIn - 60) * 1000

      // The new refresh token is saved at once, before the profile request, so it is kept even if
      // that later call fails.
      userDao.updateRefreshToken(userEntity!!.id, authInfo.refreshToken)

      //Получить профиль клиента
      val profile = ApiCallWrapper.instance.safeApiCall { profileApi.loadProfile().await() }.getOrThrow()

      userEntity.refreshToken = authInfo.refreshToken
      userEntity.firstName = profile.firstName!!
      userEntity.lastName = profile.lastName!!
      userEntity.patronymic = profile.patronymic
      userEntity.pictureId = profile.pictureId
      userEntity.lastSync = System.currentTimeMillis()
      userContext.pictureId = profile.pictureId
      userEntity.email = profile.email
      userContext.email = profile.email
      userDao.update(userEntity)
      userContext.lastSync = System.currentTimeMillis()
      authenticated = true
    } catch (e: ApiCallException) {
      e.printStackTrace()
      // A 401 means the refresh token was rejected, so the local user row is deleted and the user
      // must log in again.
      if (e.statusCode == 401) {
        userDao.deleteById(userEntity!!.id)
        authenticated = false
      } else {
        authenticated = true
      }
    } catch (th: Throwable) {
      // On other failures the stored session is accepted for six days after the last sync
      return userEntity != null && userEntity.lastSync + (6 * 24 * 60 * 60 * 1000L) >= System.currentTimeMillis()
    }
    return authenticated
  }

  /**
   * Reads only the local table through UserDao, with no network call and no change to UserContext.
   */
  suspend fun findUserById(id: Long): UserEntity? {
    return userDao.getById(id)
  }
}

package utils

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.base.Event
import app.base.postEvent
import com.melrinia.cashdesk.android.context.UserContext
import ru.taltavia.mpi.client.lib.android.Logger
import ru.taltavia.mpi.client.lib.exceptions.MpiClientCallbackException

/**
 * Small steps that view models and the MPI client pass as callbacks: text lengths, the signed-in
 * user's id, posting a value to a LiveData as an Event, and logging.
 */
object PurchaseOrderUtils {

    fun length(text: CharSequence?): Int = text?.length ?: 0

    /**
     * Leading and trailing whitespace is not counted.
     */
    fun trimmedLength(text: CharSequence?): Int = text?.trim()?.length ?: 0

    /**
     * 0 for a blank login, which the login form refuses; otherwise the login's trimmed length.
     */
    fun getLoginType(login: CharSequence?): Int = trimmedLength(login)

    /**
     * The signed-in user's id; throws when nobody is signed in.
     */
    fun getUserId(userContext: UserContext): Long = userContext.userId!!

    fun currentUserId(userContext: UserContext): Long = getUserId(userContext)

    fun resolveUserId(userContext: UserContext): Long = getUserId(userContext)

    // The trade-object and organization checks are made per user
    fun getOrganizationId(userContext: UserContext): Long = getUserId(userContext)

    fun getPurchaseType(userContext: UserContext): Long = getUserId(userContext)

    // Each posts the value to the LiveData as a new Event; postValue is safe from any thread.
    fun <T> postMessage(value: T, liveData: MutableLiveData<Event<T>>) = value.postEvent(liveData)

    fun <T> postEvent(value: T, liveData: MutableLiveData<Event<T>>) = value.postEvent(liveData)

    fun <T> postStringEvent(value: T, liveData: MutableLiveData<Event<T>>) = value.postEvent(liveData)

    fun <T> postError(value: T, liveData: MutableLiveData<Event<T>>) = value.postEvent(liveData)

    fun <T> postErrorMessage(value: T, liveData: MutableLiveData<Event<T>>) = value.postEvent(liveData)

    fun <T> showError(value: T, liveData: MutableLiveData<Event<T>>) = value.postEvent(liveData)

    fun <T> selectItem(value: T, liveData: MutableLiveData<Event<T>>) = value.postEvent(liveData)

    fun <T> applyText(value: T, liveData: MutableLiveData<Event<T>>) = value.postEvent(liveData)

    fun <T> bindTradeObject(value: T, liveData: MutableLiveData<Event<T>>) = value.postEvent(liveData)

    fun <T> addLine(value: T, liveData: MutableLiveData<Event<T>>) = value.postEvent(liveData)

    fun logError(message: String, tag: String) {
        Log.e(tag, message)
    }

    /**
     * Logs under the application's package name, as the document loaders report their errors.
     */
    fun logging2TimerDB(message: String, context: Context) {
        Log.e(context.packageName, message)
    }

    /**
     * Appends the current thread's name to the message and logs it through the MPI client's Logger.
     */
    @JvmStatic
    fun logWithTag(message: StringBuilder, tag: String) {
        message.append(Thread.currentThread().name)
        Logger.logDebug(tag, message.toString())
    }

    /**
     * Logs the failure and returns it wrapped for the MPI client to throw.
     */
    @JvmStatic
    fun wrapException(e: Exception, tag: String, logged: Throwable, cause: Throwable): MpiClientCallbackException {
        Logger.logError(tag, e.message, logged)
        return MpiClientCallbackException(cause)
    }
}

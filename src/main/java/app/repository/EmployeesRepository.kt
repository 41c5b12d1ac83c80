/*
 * Wraps employee calls to a remote API and a local DAO. Each remote method runs its request
 * through ApiCallWrapper.safeApiCall, unwraps it with getOrThrow, and turns any failure into an
 * IllegalStateException that keeps only the original message, so callers handle one exception
 * type. Write methods return true on success. The local upsert logs failures instead of throwing.
 */
package app.repository

import app.common.log.FileLogger
import app.db.dao.EmployeeDao
import app.util.ApiCallWrapper
import app.util.BuildConfig
import com.melrinia.cashdesk.android.core.beans.employee.InvitationStatus
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.rest.bean.employees.PermissionRole
import app.common.log.TextSink.LogUtils

class EmployeesRepository(private val employeeDao: EmployeeDao, private val employeesApi: EmployeesApi, private val logInterceptor: FileLogger) {

    /**
     * Orders by lastName through compareValues, so a null last name sorts before any non-null one.
     */
    class LastNameComparator : Comparator<EmployeeServerInfo> {
        override fun compare(first: EmployeeServerInfo, second: EmployeeServerInfo) = compareValues(first.lastName, second.lastName)
    }

    /**
     * Only the create call sends the build-time access token; update and delete pass none.
     */
    suspend fun createEmployee(employeeInfo: EmployeeServerInfo) = try {
        ApiCallWrapper.safeApiCall { employeesApi.createEmployee(employeeInfo, BuildConfig.ALFA_ACCESS_TOKEN).await() }.getOrThrow()
        true
    } catch (e: Throwable) {
        throw IllegalStateException("${e.message}")
    }

    suspend fun updateEmployee(employeeInfo: EmployeeServerInfo) = try {
        ApiCallWrapper.safeApiCall { employeesApi.updateEmployee(employeeInfo.id, employeeInfo).await() }.getOrThrow()
        true
    } catch (e: Throwable) {
        throw IllegalStateException("${e.message}")
    }

    suspend fun deleteEmployee(id: Long, organizationIds: List<String>) = try {
        ApiCallWrapper.safeApiCall { employeesApi.unlinkEmployeeFromOrganization(id, organizationIds).await() }.getOrThrow()
        true
    } catch (e: Throwable) {
        throw IllegalStateException("${e.message}")
    }

    /**
     * prepareEmployee runs on every fetched item, deleted ones included, before DELETED
     * invitations are dropped and the rest sorted by last name; e.g. Smith, Adams (DELETED), Brown
     * yields Brown, Smith.
     */
    suspend fun getEmployees(organizationId: String) = try {
        ApiCallWrapper.safeApiCall { employeesApi.getListEmployee(organizationId).await() }.getOrThrow()
            .onEach { it.prepareEmployee() }
            .filter { it.status != InvitationStatus.DELETED }
            .sortedWith(LastNameComparator())
    } catch (e: Throwable) {
        throw IllegalStateException("${e.message}")
    }

    suspend fun getRoles(organizationId: String) = try {
        ApiCallWrapper.safeApiCall { employeesApi.getRoles(organizationId).await() }.getOrThrow()
    } catch (e: Throwable) {
        throw IllegalStateException("${e.message}")
    }

    /**
     * Unlike the remote calls, a DAO failure is logged and swallowed, so the caller cannot tell
     * that it failed.
     */
    suspend fun upsert(entity: EmployeeEntity) {
        try {
            employeeDao.upsert(entity)
        } catch (e: Exception) {
            LogUtils.log(logInterceptor, "Ошибка добавление информации о сотруднике организации " + e.message, false, 6)
        }

    }

}

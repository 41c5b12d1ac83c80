/*
 * Reads an organization's contractors through the local contractor DAO and picks out those with a
 * given activity type, filtering in memory.
 */
package app.repository

import android.content.Context
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import app.db.dao.ContractorDao

class ContractorActivityFilter(context: Context, userContext: UserContext,
                               val contractorDao: ContractorDao) {

    /** Every contractor of the organization. */
    suspend fun getContractors(ownerOrganizationId: String) = contractorDao.getByOrganizationId(ownerOrganizationId)

    /**
     * Находит контрагентов с указанным типом активности
     */
    suspend fun findContractorsByActivity(
        activityType: ContractorActivityType,
        organizationId: String
    ): List<ContractorEntity> {
        
        // All contractors of the organization are loaded in one query; no filtering happens in the
        // database.
        val allContractors = contractorDao.getByOrganizationId(organizationId)
        
        // Keeps contractors whose info.activityTypes contains the requested type, so an
        // organization with no matches gives an empty list.
        return allContractors.filter { contractor ->
            activityType in contractor.info.activityTypes
        }
    }
}

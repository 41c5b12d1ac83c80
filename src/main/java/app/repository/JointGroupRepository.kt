/*
 * Stores an organization's joint groups as JSON-configured entities and passes them to the DAO's
 * replace call keyed by organization id.
 */
package app.repository

import app.db.dao.JointGroupDao
import com.melrinia.cashdesk.android.core.beans.JointGroup
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.JointGroupEntity

class JointGroupRepository(
    val dao: JointGroupDao
) {

    suspend fun replaceJointGroups(orgId: String, jointGroups: ArrayList<JointGroupEntity>) {
        dao.replaceByOrganizationId(orgId, jointGroups)
    }

    companion object {
        /**
         * Each group becomes one entity tagged with orgId; a null from toJson makes the !! throw.
         */
        fun toEntities(orgId: String, jointGroups: List<JointGroup>): ArrayList<JointGroupEntity> =
            jointGroups.map { jointGroup ->
                JointGroupEntity(
                    organizationId = orgId,
                    config = jointGroup.toJson()!!
                )
            } as ArrayList<JointGroupEntity>
    }
}

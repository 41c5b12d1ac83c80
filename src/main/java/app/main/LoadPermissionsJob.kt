/*
 * Fetches the current organization's permissions and writes the results into caller-supplied Ref
 * holders: the set itself, whether it holds MERA, and whether the user context grants
 * PURCHASE_ORDER.
 */
package app.main

import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.permission.Permission
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

suspend fun loadPermissions(
    spilledPermissions: ObjectRef<Set<Permission>?>,
    activity: MainActivity,
    hasMeraPermission: BooleanRef,
    hasPurchaseOrderPermission: BooleanRef
) {
    // currentOrganization must be non-null, or the !! throws before any holder is written.
    spilledPermissions.element =
        activity.organizationRepository.fetchOrganization(activity.userContext.currentOrganization!!).permissions

    with(spilledPermissions.element) {
        // A null permission set yields false.
        hasMeraPermission.element = this?.contains(Permission.MERA) ?: false
        hasPurchaseOrderPermission.element = activity.userContext.hasPermission(Permission.PURCHASE_ORDER)
    }
}

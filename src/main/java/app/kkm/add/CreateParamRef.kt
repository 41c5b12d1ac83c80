/*
 * Acts as a one-argument function reference to createParam that is bound to a given
 * AddKkmViewModel.
 */
package app.kkm.add

import com.melrinia.cashdesk.android.core.beans.ParamInfo
import kotlin.jvm.internal.FunctionReference

class CreateParamRef(receiver: AddKkmViewModel)
    : FunctionReference(1, receiver, AddKkmViewModel::class.java, "createParam", "createParam(Lcom/melrinia/cashdesk/android/core/beans/ParamInfo;)Ljava/util/List;", 0),
    Function1<ParamInfo, Any?> {
    /**
     * Casts the bound receiver back to the view model and returns createParam's list unchanged.
     */
    override fun invoke(p1: ParamInfo): List<Any> =
            (receiver as AddKkmViewModel).createParam(p1)
}

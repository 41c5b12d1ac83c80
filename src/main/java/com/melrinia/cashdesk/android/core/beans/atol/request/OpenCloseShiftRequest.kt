package com.melrinia.cashdesk.android.core.beans.atol.request

import com.melrinia.cashdesk.android.core.beans.atol.entity.OperatorInfoEntity

/**
 * Реквест на открытие/закрытие смены
 * @param operation Тип операции
 * @property operator Оператор
 * @property electronically Данный признак будет влиять на необходимость печати ККТ, true - ЭЧЧП, false - БМЧП, если пусто, то ЧПВП (ЭЧЧП - электронный чек чистой проды, БМЧП - бумажный, ЧПВП - чистая продажа с печатью)
 */
class OpenCloseShiftRequest(
    operation: String,
    val operator: OperatorInfoEntity,
    val electronically: Boolean
) : AbstractRequest(operation)

/*
 * Receives an outcome as a typed result with a message, or an error's result code.
 */
package com.obmeto.toph.kassa_lib;

import com.obmeto.toph.kassa_api.entity.SharedEntities;

public interface TophCallback<T> {

    void onResult(T result, String message);

    void onError(SharedEntities.ResultCode errorCode);

}

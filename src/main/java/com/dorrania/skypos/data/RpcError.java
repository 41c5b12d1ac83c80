/*
 * JSON-RPC error object with a code and a message. The factories build the reserved codes -32600
 * and -32601, and the no-arg constructor leaves both fields null.
 */
package com.dorrania.skypos.data;

public class RpcError {
    public static RpcError createInvalidRequest() {
        return new RpcError(Integer.valueOf(-32600), "Invalid Request");
    }

    public static RpcError createMethodNotFound() {
        return new RpcError(Integer.valueOf(-32601), "Method not found");
    }

    Integer code;

    public final String getMessage() {
        return this.message;
    }

    String message;

    public RpcError() {}

    public RpcError(Integer code, String message) {
        this.code = code;
        this.message = message;
    }
}

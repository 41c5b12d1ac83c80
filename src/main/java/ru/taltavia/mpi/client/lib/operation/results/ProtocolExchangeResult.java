/*
 * Result of a data exchange that keeps the error passed to the base constructor and adds the
 * response's body, content type and status code, which are filled in afterwards through the
 * setters.
 */
package ru.taltavia.mpi.client.lib.operation.results;

/**
 * Результат операции обмена данными
 */
public class ProtocolExchangeResult extends MpiOperationResult {
    private String responseBody;
    private String responseContentType;
    /**
     * Defaults to 0, and the two strings above to null, until the matching setter runs.
     */
    private int responseStatusCode;

    public ProtocolExchangeResult(MpiError error) {
        super(error);
    }

    public ProtocolExchangeResult(MpiError error, String customErrorDescription) {
        super(error, customErrorDescription);
    }

    /**
     * Only delegates to the base class; the returned code comes from there.
     */
    @Override
    public int getErrorCode() {
        return super.getErrorCode();
    }

    public String getResponseBody() {
        return responseBody;
    }

    public String getResponseContentType() {
        return responseContentType;
    }

    public int getResponseStatusCode() {
        return responseStatusCode;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setResponseContentType(String responseContentType) {
        this.responseContentType = responseContentType;
    }

    public void setResponseStatusCode(int responseStatusCode) {
        this.responseStatusCode = responseStatusCode;
    }

}

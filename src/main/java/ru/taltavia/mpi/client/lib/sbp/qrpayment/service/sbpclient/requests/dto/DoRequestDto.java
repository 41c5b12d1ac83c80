/*
 * Carries the parts of one HTTP call to SbpClient.doRequest, and SbpRequestDtoCreator fills all
 * five fields. The headers are held as a JSON object string instead of a map, and the body is an
 * empty string rather than null when a request sends none.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.sbpclient.requests.dto;

import java.net.URI;

import ru.taltavia.mpi.client.lib.constants.HttpConstants.HttpRequestType;

public class DoRequestDto {

  private String body;
  private String headers;
  private HttpRequestType httpRequestType;
  private URI path;
  private String slotId;

  public String getBody() {
    return body;
  }

  public String getHeaders() {
    return headers;
  }

  public HttpRequestType getHttpRequestType() {
    return httpRequestType;
  }

  public URI getPath() {
    return path;
  }

  public String getSlotId() {
    return slotId;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public void setHeaders(String headers) {
    this.headers = headers;
  }

  public void setHttpRequestType(HttpRequestType httpRequestType) {
    this.httpRequestType = httpRequestType;
  }

  public void setPath(URI path) {
    this.path = path;
  }

  public void setSlotId(String slotId) {
    this.slotId = slotId;
  }
}

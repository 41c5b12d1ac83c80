/*
 * Lists each QR Payment API operation with a display name, an HTTP method and a relative URL path,
 * and groups the fixed wire values the client needs into nested types. SbpRequestDtoCreator reads
 * getUrlPath and getHttpRequestType from these constants to build each request. Several operations
 * share one path and differ only by method: QR_STATE serves GET and PUT, and CASH_QR_STATE serves
 * PUT, DELETE and GET. Paths carry no leading slash, because buildUri adds one before each
 * segment.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.sbpclient.requests;

import ru.taltavia.mpi.client.lib.constants.HttpConstants.HttpRequestType;

public enum SbpRequest {
  REGISTER_QRC("Register QR code response", HttpRequestType.POST, UrlPath.QR),
  GET_QRC_STATUS("Get QR code status", HttpRequestType.GET, UrlPath.QR_STATE),
  SET_QRC_EXPIRY_DATE("Set QR code expiry date", HttpRequestType.PUT, UrlPath.QR_STATE),
  REGISTER_CASH_REF(
      "Register cash ref", HttpRequestType.POST, UrlPath.CASH_QR),
  ACTIVATE_CASH_REF("Activate cash ref", HttpRequestType.PUT, UrlPath.CASH_QR_STATE),
  DEACTIVATE_CASH_REF("Deactivate cash ref", HttpRequestType.DELETE, UrlPath.CASH_QR_STATE),
  GET_CASH_REF_INFO("Get cash ref info", HttpRequestType.GET, UrlPath.CASH_QR_STATE),
  GET_CASH_REF_HISTORY(
      "Get cash ref history", HttpRequestType.GET, UrlPath.CASH_QR_STATE_HISTORY),
  /**
   * The path here is the literal "refund" rather than a UrlPath constant.
   */
  REFUND("Refund", HttpRequestType.POST, "refund");

  private final String name;
  private final HttpRequestType httpRequestType;
  private final String urlPath;

  SbpRequest(String name, HttpRequestType httpRequestType, String urlPath) {
    this.name = name;
    this.httpRequestType = httpRequestType;
    this.urlPath = urlPath;
  }

  public HttpRequestType getHttpRequestType() {
    return httpRequestType;
  }

  public String getName() {
    return name;
  }

  public String getUrlPath() {
    return urlPath;
  }

  /**
   * Holds the path strings the enum constants point to. The private constructor keeps it a holder
   * of constants only.
   */
  public static class UrlPath {
    public static final String QR = "qr";
    public static final String QR_STATE = "qr/state";
    public static final String CASH_QR = "cash-qr";
    public static final String CASH_QR_STATE = "cash-qr/state";
    public static final String CASH_QR_STATE_HISTORY = "cash-qr/state/history";

    private UrlPath(){}
  }

  /**
   * Each status maps to the four-letter code given with it; getValue returns that code.
   */
  public enum PaymentStatus {
    NOT_STARTED("NTST"),
    RECEIVED("RCVD"),
    ACCEPTED("ACWP"),
    REJECTED("RJCT");

    private final String value;

    PaymentStatus(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

  public enum QrcMediaTypeValue {
    PNG("image/png"),
    SVG_XML("image/svg+xml");

    private final String name;

    QrcMediaTypeValue(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * The two-digit code goes into the "qrcType" field of the register QR code body, so QR_DYNAMIC
   * becomes "02".
   */
  public enum QrcTypeValue {
    QR_STATIC("01"),
    QR_DYNAMIC("02"),
    QR_SUBSCRIPTION("03");

    private final String name;

    QrcTypeValue(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }

  public enum ResponseMapKey {
    STATUS_CODE("status-code"),
    CONTENT_TYPE("content-type"),
    BODY("body");

    private final String name;

    ResponseMapKey(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * The names of the query parameters that both register factories in SbpRequestDtoCreator append
   * to the path.
   */
  public enum RegisterQrcRequestQueryParameterKey {
    MEDIA_TYPE("mediaType"),
    SIZE("size");

    private final String name;

    RegisterQrcRequestQueryParameterKey(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }
  
}

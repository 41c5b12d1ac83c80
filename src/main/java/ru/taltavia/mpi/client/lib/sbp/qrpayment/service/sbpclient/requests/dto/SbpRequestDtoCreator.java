/*
 * Turns operation DTOs into DoRequestDto objects for SbpClient. Each public factory picks an
 * SbpRequest constant, builds the path and any query through buildUri, and may serialize a JSON
 * body with json-simple. It then hands off to createDoRequestDto, which copies the slot id and
 * HTTP method and adds the headers. The factories are static and keep no state, and they throw
 * URISyntaxException when a segment or query value holds characters that URI rejects.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.sbpclient.requests.dto;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

import ru.taltavia.mpi.client.lib.constants.HttpConstants;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoCashRefPaymentDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoPaymentDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoRefundDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoRegisterCashRefDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoSbpOperationDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.sbpclient.requests.SbpRequest;

public class SbpRequestDtoCreator {

  /**
   * Builds an absolute path such as "/qr/state/42" or "/qr?mediaType=image/png&size=300". Segments
   * and values are inserted as given, except that a plus sign in a query value is percent-encoded.
   * URI then throws URISyntaxException if the
   * result contains characters such as spaces.
   */
  private static URI buildUri(List<String> pathSegments, Map<String, String> queryParams)
      throws URISyntaxException {
    final StringBuilder sb = new StringBuilder();

    // Each segment is prefixed with "/", so ["cash-qr/state", "15"] gives "/cash-qr/state/15", and
    // a null segment appends the text "null".
    pathSegments.forEach(segment -> {
      sb.append("/");
      sb.append(segment);
    });

    // A null map adds no query at all. An empty map appends "?", which the trim below then
    // removes. Parameters come out in HashMap iteration order, not insertion order, and
    // "image/svg+xml" becomes "mediaType=image/svg%2Bxml".
    if (queryParams != null) {
      sb.append("?");
      queryParams.forEach((key, value) -> sb.append(key).append("=")
          .append(String.valueOf(value).replace("+", "%2B")).append("&"));
      // удаление последнего разделителя
      sb.setLength(sb.length() - 1);
    }

    return new URI(sb.toString());
  }

  public static DoRequestDto createActivateCashRefRequestDto(DoCashRefPaymentDto dto)
      throws URISyntaxException {
    //формирование URI
    List<String> pathSegments = new ArrayList<>(
        Arrays.asList(SbpRequest.ACTIVATE_CASH_REF.getUrlPath(), dto.getCashRefId())
    );
    // The cash ref id is the second segment, giving "/cash-qr/state/{cashRefId}". Deactivate and
    // info use the same path and differ only by HTTP method.
    URI path = buildUri(pathSegments, null);

    //формирование JSON объекта
    JSONObject jsonObject = new JSONObject();
    // Keys are written as given, and json-simple writes a null getter result as JSON null.
    jsonObject.put("amount", dto.getAmount());
    jsonObject.put("paymentPurpose", dto.getPaymentPurpose());
    jsonObject.put("localExpDt", dto.getLocalExpDt());
    String jsonAsStr = jsonObject.toJSONString();

    return createDoRequestDto(SbpRequest.ACTIVATE_CASH_REF, path, jsonAsStr, dto);
  }

  public static DoRequestDto createDeactivateCashRefRequestDto(DoCashRefPaymentDto dto)
      throws URISyntaxException {
    //формирование URI
    List<String> pathSegments = new ArrayList<>(Arrays.asList(
        SbpRequest.DEACTIVATE_CASH_REF.getUrlPath(),
        dto.getCashRefId()));
    URI path = buildUri(pathSegments, null);

    // A null body makes createDoRequestDto store "" and leave out the Content-Type header.
    return createDoRequestDto(SbpRequest.DEACTIVATE_CASH_REF, path, null, dto);
  }

  private static DoRequestDto createDoRequestDto(SbpRequest sbpRequest, URI path, String body,
      DoSbpOperationDto dto) {
    DoRequestDto doRequestDto = new DoRequestDto();
    // The slot id comes from the shared DoSbpOperationDto base, so every factory passes its DTO
    // here unchanged.
    doRequestDto.setSlotId(dto.getSlotId());
    doRequestDto.setHttpRequestType(sbpRequest.getHttpRequestType());
    doRequestDto.setPath(path);

    //формирование заголовков HTTP запроса
    Map<String, String> headersMap = new HashMap<>();
    // Accept is added on every call, so the map is never empty and the headers always serialize to
    // a JSON object.
    headersMap.put(HttpConstants.HttpHeaderName.ACCEPT.getName(), "application/json");
    // Content-Type is declared only when a body exists, which keeps GET and DELETE requests free
    // of it.
    if (body != null) {
      headersMap.put(HttpConstants.HttpHeaderName.CONTENT_TYPE.getName(), "application/json");
      doRequestDto.setBody(body);
    } else {
      doRequestDto.setBody("");
    }
    if (!headersMap.isEmpty()) {
      // Header names come from HttpConstants, and the string is a JSON object mapping each name to
      // its value.
      String headersAsStr = JSONObject.toJSONString(headersMap);
      doRequestDto.setHeaders(headersAsStr);
    } else {
      doRequestDto.setHeaders("");
    }

    return doRequestDto;
  }

  public static DoRequestDto createGetCashRefHistoryRequestDto(DoCashRefPaymentDto dto,
      String refId) throws URISyntaxException {
    //формирование URI
    URI path;
    // The history path has three segments: "/cash-qr/state/history/{cashRefId}/{refId}".
    List<String> pathSegments = new ArrayList<>(Arrays.asList(
        SbpRequest.GET_CASH_REF_HISTORY.getUrlPath(),
        dto.getCashRefId(),
        refId
    ));
    path = buildUri(pathSegments, null);

    return createDoRequestDto(SbpRequest.GET_CASH_REF_HISTORY, path, null, dto);
  }

  public static DoRequestDto createGetCashRefInfoRequestDto(DoCashRefPaymentDto dto)
      throws URISyntaxException {
    //формирование URI
    List<String> pathSegments = new ArrayList<>(
        Arrays.asList(SbpRequest.GET_CASH_REF_INFO.getUrlPath(), dto.getCashRefId())
    );
    URI path = buildUri(pathSegments, null);

    return createDoRequestDto(SbpRequest.GET_CASH_REF_INFO, path, null, dto);
  }

  public static DoRequestDto createGetQrcStatusRequestDto(DoSbpOperationDto dto, long qrcId)
      throws URISyntaxException {
    //формирование URI
    List<String> pathSegments = new ArrayList<>(
        Arrays.asList(SbpRequest.GET_QRC_STATUS.getUrlPath(), Long.toString(qrcId))
    );
    URI path = buildUri(pathSegments, null);

    return createDoRequestDto(SbpRequest.GET_QRC_STATUS, path, null, dto);
  }

  public static DoRequestDto createRefundRequestDto(DoRefundDto dto)
      throws URISyntaxException {
    //формирование URI
    List<String> pathSegments = new ArrayList<>(
        Collections.singletonList(SbpRequest.REFUND.getUrlPath())
    );
    URI path = buildUri(pathSegments, null);

    //формирование JSON объекта
    JSONObject jsonObject = new JSONObject();
    // longWait is always sent as false, whatever the DTO holds.
    jsonObject.put("longWait", false);
    jsonObject.put("refId", dto.getRefId());
    jsonObject.put("amount", dto.getAmount());
    jsonObject.put("rcvPhone", dto.getRcvPhone());
    // getRefType() must not be null, because its name is read here.
    jsonObject.put("refType", dto.getRefType().getName());
    jsonObject.put("refData", dto.getRefData());
    String jsonAsStr = jsonObject.toJSONString();

    return createDoRequestDto(SbpRequest.REGISTER_QRC, path, jsonAsStr, dto);
  }

  public static DoRequestDto createRegisterCashRefRequestDto(DoRegisterCashRefDto dto)
      throws URISyntaxException {

    //формирование URI
    Map<String, String> queryParams = new HashMap<>();
    // The query matches the one for QR code registration, with the picture size written as a
    // decimal string. getQrcMediaTypeValue() must not be null.
    queryParams.put(SbpRequest.RegisterQrcRequestQueryParameterKey.MEDIA_TYPE.getName(),
        dto.getQrcMediaTypeValue().getName());
    queryParams.put(SbpRequest.RegisterQrcRequestQueryParameterKey.SIZE.getName(),
        Integer.toString(dto.getQrcPictureSize()));
    List<String> pathSegments = new ArrayList<>(
        Collections.singletonList(SbpRequest.REGISTER_CASH_REF.getUrlPath())
    );
    URI path = buildUri(pathSegments, queryParams);

    //формирование JSON объекта
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("extEntityId", dto.getExtEntityId()); //ИД ТСП
    jsonObject.put("merchantId", dto.getMerchantId()); //ИД для запроса QR кода
    jsonObject.put("account", dto.getAccount()); //Номер банковского счета ТСП
    jsonObject.put("accAlias", dto.getAccAlias()); //Псевдоним счета ТСП
    String jsonAsStr = jsonObject.toJSONString();

    return createDoRequestDto(SbpRequest.REGISTER_QRC, path, jsonAsStr, dto);
  }

  public static DoRequestDto createRegisterQrcRequestDto(DoPaymentDto dto)
      throws URISyntaxException {
    //формирование URI
    Map<String, String> queryParams = new HashMap<>();
    // An "image/svg+xml" media type has its plus sign percent-encoded by buildUri, while
    // "image/png" passes through as is.
    queryParams.put(SbpRequest.RegisterQrcRequestQueryParameterKey.MEDIA_TYPE.getName(),
        dto.getQrcMediaTypeValue().getName());
    queryParams.put(SbpRequest.RegisterQrcRequestQueryParameterKey.SIZE.getName(),
        Integer.toString(dto.getQrcPictureSize()));
    List<String> pathSegments = new ArrayList<>(
        Collections.singletonList(SbpRequest.REGISTER_QRC.getUrlPath())
    );
    URI path = buildUri(pathSegments, queryParams);

    //формирование JSON объекта
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("extEntityId", dto.getExtEntityId()); //ИД ТСП
    jsonObject.put("merchantId", dto.getMerchantId()); //ИД для запроса QR кода
    jsonObject.put("account", dto.getAccount()); //Номер банковского счета ТСП
    jsonObject.put("accAlias", dto.getAccAlias()); //Псевдоним счета ТСП
    jsonObject.put("amount", dto.getAmount()); //Сумма транзакции
    jsonObject.put("paymentPurpose", dto.getPaymentPurpose()); //Назначение платежа
    // The QR code type is sent as its code from QrcTypeValue, such as "01" for QR_STATIC.
    jsonObject.put("qrcType", dto.getQrcTypeValue().getName()); //Тип QR кода
    jsonObject.put("localExpDt", dto.getLocalExpDt()); //Дата окончания действия QR кода
    String jsonAsStr = jsonObject.toJSONString();

    return createDoRequestDto(SbpRequest.REGISTER_QRC, path, jsonAsStr, dto);
  }

  public static DoRequestDto createSetQrcExpiryDateRequestDto(
      DoSbpOperationDto dto, long qrcId, long expiryDate) throws URISyntaxException {
    //формирование URI
    List<String> pathSegments = new ArrayList<>(Arrays.asList(
        SbpRequest.SET_QRC_EXPIRY_DATE.getUrlPath(),
        Long.toString(qrcId)
    ));
    URI path = buildUri(pathSegments, null);

    //формирование JSON объекта
    JSONObject jsonObject = new JSONObject();
    // The expiry date goes into the JSON as a number, not as a string.
    jsonObject.put("localExpDt", expiryDate);
    String jsonAsStr = jsonObject.toJSONString();

    return createDoRequestDto(SbpRequest.SET_QRC_EXPIRY_DATE, path, jsonAsStr, dto);
  }

  /**
   * The private constructor keeps the class to its static factories.
   */
  private SbpRequestDtoCreator() {
  }
}

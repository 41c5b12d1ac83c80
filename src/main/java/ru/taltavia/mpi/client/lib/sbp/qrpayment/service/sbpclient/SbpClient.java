package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.sbpclient;

import java.util.Map;

import ru.taltavia.mpi.client.lib.sbp.qrpayment.exceptions.SqpException;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.sbpclient.requests.dto.DoRequestDto;

/**
 * Выполняет HTTP запросы, в рамках протокола QR Payment API
 */
public interface SbpClient {

  /**
   * Sends the request described by dto and returns the response as a map whose keys are the
   * SbpRequest.ResponseMapKey names: status code, content type and body.
   */
  Map<String, String> doRequest(DoRequestDto dto) throws SqpException;
}

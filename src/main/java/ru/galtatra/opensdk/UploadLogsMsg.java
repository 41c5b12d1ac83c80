/*
 * Pairs a request and a response message that both report type code 68 and both accept any
 * contents, since checkArgs returns true. Their Bundle constructors rebuild an instance through
 * the inherited fromBundle.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

public class UploadLogsMsg {

  private UploadLogsMsg() {
  }

  public static class Request extends BaseRequest {
    public Request() {
    }

    public Request(Bundle bundle) {
      fromBundle(bundle);
    }

    @Override
    public int getType() {
      return 68;
    }

    @Override
    public boolean checkArgs() {
      return true;
    }
  }

  public static class Response extends TransResponse {
    public Response() {
    }

    public Response(Bundle bundle) {
      fromBundle(bundle);
    }

    @Override
    public boolean checkArgs() {
      return true;
    }

    @Override
    public int getType() {
      return 68;
    }
  }
}

// Stand-in for the transaction API interface of the terminal vendor's open SDK (no registry serves
// it): the two calls that the SDK's TransAPIImpl implements and the RPC terminal driver makes.
package ru.galtatra.opensdk;

import android.content.Intent;

public interface ITransAPI {

    boolean doTrans(BaseRequest request);

    BaseResponse onResult(int requestCode, int resultCode, Intent data);
}

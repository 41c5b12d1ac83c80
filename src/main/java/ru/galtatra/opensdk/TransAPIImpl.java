/*
 * Sends a request to a payment application through an activity intent and turns the result intent
 * back into a typed response. doTrans takes the first protocol found, checks the request, packs
 * its bundle with sdk_version and the caller's package, and starts the activity with request code
 * 100. The host activity must pass its onActivityResult arguments to onResult. onResult hands
 * results with code 100 and non-null data to handleResponse, which picks a response class by
 * command_type.
 */
package ru.galtatra.opensdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;

class TransAPIImpl implements ITransAPI {

    private final Activity mActivity;

    public TransAPIImpl(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public boolean doTrans(BaseRequest request) {

        // Protocols are looked up before the request is checked; either failure logs and returns
        // false without starting anything.
        List<Protocol> protocols = Protocol.getAvailableProtocols0(mActivity);
        if (protocols.isEmpty()) {
            Log.e("EDC API", "doTrans: no protocols found");
            return false;
        }

        if (!request.checkArgs()) {
            Log.e("EDC API", "checkArgs fail");
            return false;
        }

        Uri uri = protocols.get(0).getURI();
        Intent intent = new Intent(protocols.get(0).getAction(), uri);
        intent.setData(uri);
        // The request's fields go in first, so the two extras after them replace any key of the
        // same name in the request bundle.
        intent.putExtras(request.toBundle( new Bundle()));
        intent.putExtra("sdk_version", 1);
        intent.putExtra("app_package", mActivity.getPackageName());

        // The result arrives later through the activity, so true only means the activity was
        // started, not that the transaction succeeded.
        mActivity.startActivityForResult( intent, 100);
        return true;
    }

    private BaseResponse handleResponse(@NonNull Intent intent) {

        // A result without command_type gives 0, which matches no case and yields null.
        int type = intent.getIntExtra("command_type", 0);

        // Case numbers match the getType values of the message classes, e.g. 2 for SaleMsg, 5 for
        // SettleMsg and 73 for SaleCashBackMsg, so a new command needs its own case here.
        switch(type) {
            case 99:
                return new ReadCardMsg.Response(intent.getExtras());
            case 1:
                return new PreAuthMsg.Response(intent.getExtras());
            case 2:
                return new SaleMsg.Response(intent.getExtras());
            case 3:
                return new CancelMsg.Response(intent.getExtras());
            case 4:
                return new RefundMsg.Response(intent.getExtras());
            case 5:
                return new SettleMsg.Response(intent.getExtras());
            case 60:
                return new PrintTransMsg.Response(intent.getExtras());
            case 61:
                return new PrintTotalMsg.Response(intent.getExtras());
            case 6:
                return new CloseDayMsg.Response(intent.getExtras());
            case 62:
                return new CheckConnectMsg.Response(intent.getExtras());
            case 63:
                return new LoadKeyMsg.Response(intent.getExtras());
            case 7:
                return new CancelLastTransactionMsg.Response(intent.getExtras());
            case 64:
                return new ServiceMsg.Response(intent.getExtras());
            case 65:
                return new LogOn.Response(intent.getExtras());
            case 66:
                return new LogOff.Response(intent.getExtras());
            case 8:
                return new BalinqMsg.Response(intent.getExtras());
            case 9:
                return new CreditMsg.Response(intent.getExtras());
            case 70:
                return new KeysInfoMsg.Response(intent.getExtras());
            case 67:
                return new KeyBindingMsg.Response(intent.getExtras());
            case 15:
                return new IncAuthMsg.Response(intent.getExtras());
            case 16:
                return new CompletionMsg.Response(intent.getExtras());
            case 68:
                return new UploadLogsMsg.Response(intent.getExtras());
            case 69:
                return new SaUpdateMsg.Response(intent.getExtras());
            case 72:
                return new RequestTransactionStatusMsg.Response(intent.getExtras());
            case 71:
                return new PrintMsg.Response(intent.getExtras());
            case 11:
                return new SBPSaleMsg.Response(intent.getExtras());
            case 12:
                return new SBPRefundMsg.Response(intent.getExtras());
            case 13:
                return new SBPRequestQRCodeMsg.Response(intent.getExtras());
            case 14:
                return new SBPShowQRCodeMsg.Response(intent.getExtras());
            case 73:
                return new SaleCashBackMsg.Response(intent.getExtras());
            default:
                return null;
        }

    }

    @Override
    public BaseResponse onResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any result with data under code 100 is parsed; other codes
        // and null data give null.
        if (requestCode == 100 && data != null)
            return handleResponse(data);
        return null;
    }
}

/*
 * Static entry point that turns an incoming Intent into the matching request object and forwards
 * the common operations of requests and responses. generateRequest reads the command_type int
 * extra, picks the Request subclass whose getType returns the same code, and builds it from the
 * Intent's extras. The other methods only forward to the object passed in. Java chooses between
 * the BaseRequest and BaseResponse overloads at compile time, by the argument's declared type.
 */
package ru.galtatra.opensdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class MessageUtils {
    /**
     * Private, so the class is used only through its static methods.
     */
    private MessageUtils() {
    }

    public static boolean checkArgs(@NonNull BaseRequest request) {
        return request.checkArgs();
    }

    public static void fromBundle(@NonNull BaseRequest request, Bundle bundle) {
        request.fromBundle(bundle);
    }

    /**
     * Returns null for any code without a case, including a missing command_type, since
     * getIntExtra then yields its default 0 and there is no case 0. When a case matches,
     * command_type was read from the extras, so getExtras() hands a non-null Bundle to the
     * constructor. Each case value must stay equal to the getType of the Request it builds; for
     * example, 61 builds PrintTotalMsg.Request, whose getType returns 61.
     */
    public static BaseRequest generateRequest(Intent workIntent) {
        switch (workIntent.getIntExtra("command_type", 0)) {
            case 1:
                return new PreAuthMsg.Request(workIntent.getExtras());
            case 2:
                return new SaleMsg.Request(workIntent.getExtras());
            case 3:
                return new CancelMsg.Request(workIntent.getExtras());
            case 4:
                return new RefundMsg.Request(workIntent.getExtras());
            case 5:
                return new SettleMsg.Request(workIntent.getExtras());
            case 6:
                return new CloseDayMsg.Request(workIntent.getExtras());
            case 7:
                return new CancelLastTransactionMsg.Request(workIntent.getExtras());
            case 8:
                return new BalinqMsg.Request(workIntent.getExtras());
            case 9:
                return new CreditMsg.Request(workIntent.getExtras());
            case 73:
                return new SaleCashBackMsg.Request(workIntent.getExtras());
            case 65:
                return new LogOn.Request(workIntent.getExtras());
            case 66:
                return new LogOff.Request(workIntent.getExtras());

            case 14:
                return new SBPShowQRCodeMsg.Request(workIntent.getExtras());
            case 13:
                return new SBPRequestQRCodeMsg.Request(workIntent.getExtras());
            case 11:
                return new SBPSaleMsg.Request(workIntent.getExtras());
            case 12:
                return new SBPRefundMsg.Request(workIntent.getExtras());
            case 15:
                return new IncAuthMsg.Request(workIntent.getExtras());
            case 16:
                return new CompletionMsg.Request(workIntent.getExtras());

            case 62:
                return new CheckConnectMsg.Request(workIntent.getExtras());
            case 64:
                return new ServiceMsg.Request(workIntent.getExtras());
            case 60:
                return new PrintTransMsg.Request(workIntent.getExtras());
            case 61:
                return new PrintTotalMsg.Request(workIntent.getExtras());
            case 63:
                return new LoadKeyMsg.Request(workIntent.getExtras());
            case 99:
                return new ReadCardMsg.Request(workIntent.getExtras());
            case 67:
                return new KeyBindingMsg.Request(workIntent.getExtras());
            case 68:
                return new UploadLogsMsg.Request(workIntent.getExtras());
            case 69:
                return new SaUpdateMsg.Request(workIntent.getExtras());
            case 72:
                return new RequestTransactionStatusMsg.Request(workIntent.getExtras());
            case 70:
                return new KeysInfoMsg.Request(workIntent.getExtras());
            case 71:
                return new PrintMsg.Request(workIntent.getExtras());

            // Unknown codes such as 10 end here, and callers must handle the null result.
            default:
                return null;
        }
    }

    public static int getType(@NonNull BaseRequest request) {
        return request.getType();
    }

    /**
     * Returns whatever the request's toBundle returns; the Request classes shown return the same
     * Bundle they were given, so calls can be chained.
     */
    @NonNull
    public static Bundle toBundle(@NonNull BaseRequest request, @NonNull Bundle bundle) {
        return request.toBundle(bundle);
    }

    /**
     * The response overloads mirror the request ones and only forward to the response object.
     */
    public static boolean checkArgs(@NonNull BaseResponse response) {
        return response.checkArgs();
    }

    public static void fromBundle(@NonNull BaseResponse response, Bundle bundle) {
        response.fromBundle(bundle);
    }

    public static int getType(@NonNull BaseResponse response) {
        return response.getType();
    }

    /**
     * Returns whatever the response's toBundle returns; ReadCardMsg.Response returns the same
     * Bundle it was given.
     */
    @NonNull
    public static Bundle toBundle(@NonNull BaseResponse response, @NonNull Bundle bundle) {
        return response.toBundle(bundle);
    }
}

// Stand-in for the base response of the terminal vendor's open SDK (no registry serves it): what the
// SDK's responses read from it, the completion code that the terminal application returns under
// "response_code" (and its message under "response_message") next to the request fields of BaseRequest.
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class BaseResponse extends BaseRequest {

    private int rspCode;

    private String rspMsg;

    public int getRspCode() {
        return rspCode;
    }

    public void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    /** A list counts as present when it holds at least one entry (as a string does when not empty). */
    public boolean isAvailable(List<?> list) {
        return list != null && !list.isEmpty();
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        rspCode = IntentUtil.getIntExtra(bundle, "response_code");
        rspMsg = IntentUtil.getStringExtra(bundle, "response_message");
    }

    @Override
    @NonNull
    public Bundle toBundle(@NonNull Bundle bundle) {
        super.toBundle(bundle);
        bundle.putInt("response_code", rspCode);
        bundle.putString("response_message", rspMsg);
        return bundle;
    }

    @Override
    public String toLog() {
        return super.toLog() + String.format("\nResponse Code: %d", getRspCode());
    }

    @Override
    public String toString() {
        return getType() + " " + getRspCode();
    }
}

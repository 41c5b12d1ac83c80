// Stand-in for the QR callback of the SmartSkyPos SDK's payment screen (no registry serves that SDK):
// the Binder that ISmartSkyPos hands to the service with a transaction. This stand-in screen shows no
// QR, so it passes none (a null Binder).
package app.calratec;

import android.os.Binder;

public class PaymentActivityQrCallback extends Binder {
}

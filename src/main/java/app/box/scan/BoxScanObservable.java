/*
 * Empty data-binding observable that only inherits BaseObservable's listener support.
 */
package app.box.scan;

import androidx.databinding.BaseObservable;

public final class BoxScanObservable extends BaseObservable {
}

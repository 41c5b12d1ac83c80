/*
 * Holds twenty-six integer counters and twenty-six BigDecimal amounts, all starting at zero, in
 * one object that data binding can observe.
 */
package app.statistics

import androidx.databinding.BaseObservable
import java.math.BigDecimal

class StatisticsState: BaseObservable() {
    /**
     * These are plain vars, so assigning one fires no change event; bound views refresh only after
     * notifyChange or notifyPropertyChanged is called on this object.
     */
    var value1 = 0
    var value2 = 0
    var value3 = 0
    var value4 = 0
    var value5 = 0
    var value6 = 0
    var value7 = 0
    var value8 = 0
    var value9 = 0
    var value10 = 0
    var value11 = 0
    var value12 = 0
    var value13 = 0
    var value14 = 0
    var value15 = 0
    var value16 = 0
    var value17 = 0
    var value18 = 0
    var value19 = 0
    var value20 = 0
    var value21 = 0
    var value22 = 0
    var value23 = 0
    var value24 = 0
    var value25 = 0
    var value26 = 0

    /**
     * Every amount starts as the shared BigDecimal.ZERO instance; BigDecimal is immutable, so
     * reassigning one field never alters another.
     */
    var amount1 = BigDecimal.ZERO
    var amount2 = BigDecimal.ZERO
    var amount3 = BigDecimal.ZERO
    var amount4 = BigDecimal.ZERO
    var amount5 = BigDecimal.ZERO
    var amount6 = BigDecimal.ZERO
    var amount7 = BigDecimal.ZERO
    var amount8 = BigDecimal.ZERO
    var amount9 = BigDecimal.ZERO
    var amount10 = BigDecimal.ZERO
    var amount11 = BigDecimal.ZERO
    var amount12 = BigDecimal.ZERO
    var amount13 = BigDecimal.ZERO
    var amount14 = BigDecimal.ZERO
    var amount15 = BigDecimal.ZERO
    var amount16 = BigDecimal.ZERO
    var amount17 = BigDecimal.ZERO
    var amount18 = BigDecimal.ZERO
    var amount19 = BigDecimal.ZERO
    var amount20 = BigDecimal.ZERO
    var amount21 = BigDecimal.ZERO
    var amount22 = BigDecimal.ZERO
    var amount23 = BigDecimal.ZERO
    var amount24 = BigDecimal.ZERO
    var amount25 = BigDecimal.ZERO
    var amount26 = BigDecimal.ZERO
}

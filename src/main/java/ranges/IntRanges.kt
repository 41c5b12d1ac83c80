/*
 * Integer range helpers that clamp to zero through a maximum, re-step a progression and build a
 * range that excludes its upper end.
 */
package ranges

import dd.Preconditions

public object IntRanges: Preconditions() {
    @JvmStatic
    fun clampToRange(value: Int, maximum: Int): Int {
        require(maximum >= 0) { "Cannot coerce value to an empty range: maximum $maximum is less than minimum 0." }
        // For maximum 10, -5 gives 0 and 12 gives 10; a negative maximum fails the require
        // instead.
        return when {
            value < 0 -> 0
            value > maximum -> maximum
            else -> value
        }
    }
    @JvmStatic
    fun withStep(progression: IntProgression, step: Int): IntProgression {
        checkStepIsPositive(step > 0, step)
        // The new step keeps the progression's direction, so a descending one with step 2 gets -2.
        val first = if (progression.step <= 0) -step else step
        return IntProgression(progression.start, progression.end, first)
    }
    @JvmStatic
    fun until(from: Int, to: Int): IntRange2 = if (to <= Int.MIN_VALUE) {
        IntRange2.EMPTY
    } else {
        IntRange2(from, to - 1, 1)
    }
}

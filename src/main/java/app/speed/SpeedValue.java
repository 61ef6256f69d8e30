/*
 * Wraps a double whose text form comes from CoroutineUtils.formatDouble.
 */
package app.speed;

import app.aaid.preload.CoroutineUtils;

public class SpeedValue {
    public final double value;

    public SpeedValue(double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return CoroutineUtils.formatDouble(this.value);
    }
}

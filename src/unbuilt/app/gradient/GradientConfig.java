/*
 * Immutable holder for a long timeMillis, a ColorStopParser, a k_2 value, start and end doubles
 * and an int frame count, each set once by the constructor.
 */
package app.gradient;

import O1.k_2;

public final class GradientConfig {
    public final long timeMillis;
    public final ColorStopParser colorStopParser;
    public final k_2 componentConfig;
    public final double startValue;
    public final double endValue;
    public final int frameCount;

    public GradientConfig(long timeMillis, ColorStopParser colorStopParser, k_2 componentConfig, double startValue, double endValue, int frameCount) {
        this.timeMillis = timeMillis;
        this.colorStopParser = colorStopParser;
        this.componentConfig = componentConfig;
        this.startValue = startValue;
        this.endValue = endValue;
        this.frameCount = frameCount;
    }
}

/*
 * Turns a flat run of floats from the reader into a u3.c_2 gradient. The first stopCount groups of
 * four are position, red, green and blue in the 0 to 1 range, and any values after them are
 * position and opacity pairs. When pairs are present, the color and opacity positions are merged
 * into one sorted list, and each merged position gets a color whose alpha comes from the opacity
 * stops. The stopCount field is also the frame limit used by p, and a writes to it, so one
 * instance carries that value from call to call.
 */
package app.gradient;

import Z2.t_2;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import w3.F_2;

import y3.f;

public final class ColorStopParser implements r5.a_2, F_2 {
    /**
     * Number of four-value color stops to read, where -1 means derive it from the value count. a
     * overwrites it in that case and in the single-stop case, so a later call on the same instance
     * uses the new value.
     */
    public int stopCount;

    public ColorStopParser(int stopCount) {
        this.stopCount = stopCount;
    }

    public ColorStopParser() {}

    @Override
    public Object a(x3.d_2 reader, float scale) throws x3.b_2 {
        List list = new ArrayList();
        // The values may come wrapped in an array or bare, and the matching close call further
        // down runs only when this begin call ran.
        boolean isArray = reader.F() == x3.c_2.BEGIN_ARRAY;
        if (isArray) reader.a();
        while (reader.s()) {
            list.add(Float.valueOf((float) reader.x()));
        }
        // A single stop at position 1 is expanded into two stops of the same color.
        if (list.size() == 4 && ((Float) list.get(0)).floatValue() == 1.0f) {
            // Example: values 1, 0.2, 0.4, 0.6 become 0, 0.2, 0.4, 0.6, 1, 0.2, 0.4, 0.6, and the
            // stop count is forced to 2 whatever was passed in.
            list.set(0, 0.0f);
            list.add(Float.valueOf(1.0f));
            list.add(list.get(1));
            list.add(list.get(2));
            list.add(list.get(3));
            this.stopCount = 2;
        }
        if (isArray) reader.l();
        if (this.stopCount == -1) {
            // Without a given count, the count is the number of whole groups of four. With 10
            // values it is 2, and the last 2 values are then read as one opacity pair.
            this.stopCount = list.size() / 4;
        }
        float[] positions = new float[this.stopCount];
        int[] colors = new int[this.stopCount];
        // red and green carry over between iterations because the blue value, the fourth of each
        // group, is where the full opaque color is built.
        int green = 0;
        int red = 0;
        int index = 0;
        while (index < this.stopCount * 4) {
            // A value's stop is index / 4 and its role is index % 4, where 0 is the position and 1
            // to 3 are red, green and blue. A position not above the previously stored one becomes
            // that value plus 0.01, so 0.5 after 0.5 is stored as 0.51.
            int stop = index / 4;
            double value = ((Float) list.get(index)).floatValue();
            int component = index % 4;
            if (component != 0) {
                if (component == 1) {
                    // Components are scaled and truncated, so 0.5 becomes 127 and 1.0 becomes 255.
                    red = (int) (value * 255.0);
                } else if (component == 2) {
                    green = (int) (value * 255.0);
                } else if (component == 3) {
                    colors[stop] = Color.argb(255, red, green, (int) (value * 255.0));
                }
            } else if (stop > 0 && positions[stop - 1] >= ((float) value)) {
                // Positions must increase, so a repeated position is moved slightly forward.
                positions[stop] = ((float) value) + 0.01f;
            } else {
                positions[stop] = (float) value;
            }
            index++;
        }
        u3.c_2 gradientColor = new u3.c_2(positions, colors);
        // Values past the color groups are read as position and opacity pairs, so this remainder
        // comes in twos.
        if (list.size() > this.stopCount * 4) {
            int opacityCount = (list.size() - (this.stopCount * 4)) / 2;
            float[] opacityPositions = new float[opacityCount];
            float[] opacities = new float[opacityCount];
            int opacityIndex = 0;
            for (int i = this.stopCount * 4; i < list.size(); i++) {
                // Because stopCount * 4 is even, an even index is the position of a pair and the
                // odd index after it is that pair's opacity.
                if (i % 2 == 0) {
                    opacityPositions[opacityIndex] = (Float) list.get(i);
                } else {
                    opacities[opacityIndex] = (Float) list.get(i);
                    opacityIndex++;
                }
            }
            // Merge the color and opacity positions into one sorted array without duplicates.
            float[] mergedPositions = gradientColor.a;
            if (mergedPositions.length == 0) {
                // With no color positions, the opacity positions alone become the merged list.
                mergedPositions = opacityPositions;
            } else if (opacityCount != 0) {
                int total = mergedPositions.length + opacityCount;
                float[] merged = new float[total];
                int duplicates = 0;
                int colorIndex = 0;
                int alphaIndex = 0;
                // Two-pointer merge in which an exhausted side reads as NaN, so the other side's
                // value is taken. Equal positions are written once and advance both sides.
                // Example: gradientColor.a of 0 and 1 with opacity positions 0 and 0.5 gives 0,
                // 0.5, 1 and NaN in the fourth slot, and the one duplicate makes copyOf keep only
                // the first three.
                for (int k = 0; k < total; k++) {
                    float colorPosition = colorIndex < mergedPositions.length ? mergedPositions[colorIndex] : Float.NaN;
                    float opacityPosition = alphaIndex < opacityCount ? opacityPositions[alphaIndex] : Float.NaN;
                    if (!Float.isNaN(opacityPosition) && !(colorPosition < opacityPosition)) {
                        if (!Float.isNaN(colorPosition) && !(opacityPosition < colorPosition)) {
                            merged[k] = colorPosition;
                            colorIndex++;
                            alphaIndex++;
                            duplicates++;
                        } else {
                            merged[k] = opacityPosition;
                            alphaIndex++;
                        }
                    } else {
                        merged[k] = colorPosition;
                        colorIndex++;
                    }
                }
                mergedPositions = duplicates == 0 ? merged : Arrays.copyOf(merged, total - duplicates);
            }
            int[] mergedColors = new int[mergedPositions.length];
            for (int i = 0; i < mergedPositions.length; i++) {
                float position = mergedPositions[i];
                // binarySearch returns the index of an exact match or a negative insertion point,
                // so the two results tell whether this merged position is a color stop, an opacity
                // stop, or both.
                int colorSearch = Arrays.binarySearch(positions, position);
                int opacitySearch = Arrays.binarySearch(opacityPositions, position);
                int[] stopColors = gradientColor.b;
                // A position that is a color stop, and is either no opacity stop or the first one,
                // keeps its stop color and only gets a computed alpha.
                if (colorSearch >= 0 && opacitySearch <= 0) {
                    int color = stopColors[colorSearch];
                    if (opacityPositions.length < 2 || position <= opacityPositions[0]) {
                        mergedColors[i] = Color.argb((int) (opacities[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                    } else {
                        // Scans for the first opacity position at or past this one, stopping at
                        // the last index at the latest. With two or more entries the throw is
                        // therefore never reached. Example: opacity positions 0 and 1 with
                        // opacities 1 and 0, and a color stop at 0.5, stop at j 1 and pass f.d
                        // both opacities and (0.5 - 0) / (1 - 0) = 0.5.
                        int j = 1;
                        while (true) {
                            if (j >= opacityPositions.length) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            float opacityPosition = opacityPositions[j];
                            if (opacityPosition < position && j != opacityPositions.length - 1) {
                                j++;
                            } else {
                                float opacity = opacityPosition <= position ? opacities[j] : f.d(opacities[j - 1], opacities[j], (position - opacityPositions[j - 1]) / (opacityPosition - opacityPositions[j - 1]));
                                mergedColors[i] = Color.argb((int) (255.0f * opacity), Color.red(color), Color.green(color), Color.blue(color));
                                break;
                            }
                        }
                    }
                } else {
                    // Otherwise the opacity is read at the exact match or, for a position that is
                    // no opacity stop, at its insertion point, which is the first opacity stop
                    // after it.
                    if (opacitySearch < 0) {
                        opacitySearch = -(opacitySearch + 1);
                    }
                    float opacity = opacities[opacitySearch];
                    // A single color stop, or a position equal to the first stop, takes
                    // stopColors[0] unchanged, without the looked-up opacity.
                    if (stopColors.length < 2 || position == positions[0]) {
                        mergedColors[i] = stopColors[0];
                    } else {
                        // Finds the stops around the position. At or past the last stop, that
                        // stop's color is used; otherwise the fraction between the two neighbours
                        // goes to t_2.J with their colors. Either way the alpha is replaced by the
                        // opacity. Example: stops at 0 and 1 with position 0.25 give j 1 and a
                        // fraction of 0.25.
                        int j = 1;
                        while (true) {
                            if (j >= this.stopCount) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            float stopPosition = positions[j];
                            if (stopPosition < position && j != this.stopCount - 1) {
                                j++;
                            } else if (j == this.stopCount - 1 && position >= stopPosition) {
                                int stopColor = stopColors[j];
                                mergedColors[i] = Color.argb((int) (opacity * 255.0f), Color.red(stopColor), Color.green(stopColor), Color.blue(stopColor));
                                break;
                            } else {
                                float previousPosition = positions[j - 1];
                                int blended = t_2.J((position - previousPosition) / (stopPosition - previousPosition), stopColors[j - 1], stopColors[j]);
                                mergedColors[i] = Color.argb((int) (opacity * 255.0f), Color.red(blended), Color.green(blended), Color.blue(blended));
                                break;
                            }
                        }
                    }
                }
            }
            // The merged positions and colors replace the plain color-stop result.
            gradientColor = new u3.c_2(mergedPositions, mergedColors);
        }
        return gradientColor;
    }

    // Keeps the first and last frames when the trace is longer than the limit.
    @Override
    public StackTraceElement[] p(StackTraceElement[] elements) {
        // Example with a limit of 5 and 10 frames: tailCount is 2 and headCount is 3, so frames 0
        // to 2 and 8 to 9 are kept, and the extra frame of an odd limit goes to the head. A limit
        // of 0 turns any nonempty trace into an empty array.
        if (elements.length <= this.stopCount) return elements;
        int tailCount = this.stopCount / 2;
        int headCount = this.stopCount - tailCount;
        StackTraceElement[] trimmed = new StackTraceElement[this.stopCount];
        System.arraycopy(elements, 0, trimmed, 0, headCount);
        System.arraycopy(elements, elements.length - tailCount, trimmed, headCount, tailCount);
        return trimmed;
    }
}

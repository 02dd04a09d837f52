/*
 * Stores the arguments of one ComposeUtils.StyledText call, with a changed word and a defaults
 * word, and replays the call each time invoke receives a composer and a boxed int. The fields are
 * passed in constructor order, with the composer inserted before the two flag words.
 */
package app.motion;

import base.Unit;
import app.ui.compose2.ComposeUtils;
import functions.Function2;
import internal.Lambda;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier;

/**
 * Re-runs ComposeUtils.StyledText with the captured modifier, text,
 * color, size and two numbers.
 */
public final class StyledTextLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    /**
     * Kept as a raw long and passed through without any conversion.
     */
    public final long color;
    public final float size;
    public final int firstNumber;
    public final int secondNumber;
    public final int changed;
    public final int defaults;

    public StyledTextLambda(Modifier modifier, String text, long color, float size, int firstNumber, int secondNumber,
            int changed, int defaults) {
        super(2);
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.size = size;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only changed has its lowest bit forced on; defaults reaches StyledText unchanged.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        ComposeUtils.StyledText(this.modifier, this.text, this.color, this.size, this.firstNumber, this.secondNumber, composer,
                flags, this.defaults);
        return Unit.INSTANCE;
    }
}

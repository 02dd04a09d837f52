/*
 * Stores the arguments of one ComposeHelpers.LottieAnimation call, plus a changed word and a
 * defaults word, and replays that call when invoke receives a composer and a boxed int. The
 * incoming int is unboxed and dropped, so it never affects the flags. invoke always returns
 * Unit.INSTANCE.
 */
package app.motion;

import app.ui.compose.ComposeHelpers;
import base.KeyboardOptions;
import base.Unit;
import functions.Function2;
import internal.Lambda;
import measure.TextFieldColors;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier;

/**
 * Re-runs ComposeHelpers.LottieAnimation with the captured text,
 * modifier, size, count, keyboard options and colors.
 */
public final class LottieAnimationLambda extends Lambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final float size;
    public final int count;
    public final KeyboardOptions keyboardOptions;
    public final TextFieldColors colors;
    public final int changed;
    public final int defaults;

    public LottieAnimationLambda(String text, Modifier modifier, float size, int count, KeyboardOptions keyboardOptions,
            TextFieldColors colors, int changed, int defaults) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.size = size;
        this.count = count;
        this.keyboardOptions = keyboardOptions;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only changed gets its lowest bit set and is recomputed; defaults is passed through
        // exactly as captured.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        ComposeHelpers.LottieAnimation(this.text, this.modifier, this.size, this.count, this.keyboardOptions, this.colors,
                composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}

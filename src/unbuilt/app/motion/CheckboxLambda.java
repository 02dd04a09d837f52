/*
 * Holds every argument for one Widgets.Checkbox call so it can be run later as a two-argument
 * function taking a composer and a flag value. Invoke casts the first argument to Composer,
 * rebuilds the flags from the captured changed value, and forwards the stored fields in
 * constructor order, with composer and flags inserted just before defaults.
 */
package app.motion;

import base.Unit;
import functions.Function2;
import internal.Lambda;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier;
import vector.ImageVector;
import widgets.Widgets;

public final class CheckboxLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final ImageVector icon;
    public final Integer iconRes;
    public final int number;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final float size;
    public final String secondText;
    public final int changed;
    /**
     * Passed unchanged as the last argument, after the flags, and unlike changed it is not altered
     * before use.
     */
    public final int defaults;

    public CheckboxLambda(Modifier modifier, ImageVector icon, Integer iconRes, int number, String text,
            boolean firstFlag, boolean secondFlag, float size, String secondText, int changed, int defaults) {
        super(2);
        this.modifier = modifier;
        this.icon = icon;
        this.iconRes = iconRes;
        this.number = number;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.size = size;
        this.secondText = secondText;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags sent on come from the captured changed field with bit 0 forced on, e.g. a
        // stored 6 becomes 7 before updateChangedFlags.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        Widgets.Checkbox(this.modifier, this.icon, this.iconRes, this.number, this.text, this.firstFlag,
                this.secondFlag, this.size, this.secondText, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}

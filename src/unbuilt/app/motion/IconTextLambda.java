/*
 * Replays an IconTextHelpers.IconText call with the captured text, color, shape, size and two
 * Function0 actions, adding the composer it is given and flags derived from the captured value.
 * Both actions are forwarded unchanged and are not invoked here, so when they fire depends
 * entirely on IconText.
 */
package app.motion;

import base.Unit;
import functions.Function0;
import functions.Function2;
import graphics.Shape;
import icontext.IconTextHelpers;
import internal.Lambda;
import runtime.Composer;
import runtime.ComposerKt;

public final class IconTextLambda extends Lambda implements Function2 {
    public final String text;
    public final long color;
    public final Shape shape;
    public final float size;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public IconTextLambda(String text, long color, Shape shape, float size, Function0 firstAction,
            Function0 secondAction, int changed) {
        super(2);
        this.text = text;
        this.color = color;
        this.shape = shape;
        this.size = size;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The OR with 1 leaves odd values as they are, e.g. 3 stays 3 while 2 becomes 3.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        IconTextHelpers.IconText(this.text, this.color, this.shape, this.size, this.firstAction, this.secondAction, composer,
                flags);
        return Unit.INSTANCE;
    }
}

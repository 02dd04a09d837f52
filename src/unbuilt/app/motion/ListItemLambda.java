/*
 * Stores the arguments of one ListItemHelpers.ListItem call and forwards them, with the composer
 * and recomputed flags, whenever the function is invoked. The three int fields and the color long
 * are passed by position, so their constructor order must match the order ListItem expects;
 * swapping two of the ints still compiles.
 */
package app.motion;

import base.Unit;
import functions.Function2;
import internal.Lambda;
import listitems.ListItemHelpers;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier;

public final class ListItemLambda extends Lambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean flag;
    public final int firstNumber;
    public final int secondNumber;
    public final int thirdNumber;
    public final long color;
    public final int changed;

    public ListItemLambda(String text, Modifier modifier, boolean flag, int firstNumber, int secondNumber,
            int thirdNumber, long color, int changed) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // E.g. a captured changed of 8 becomes 9 before updateChangedFlags.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        ListItemHelpers.ListItem(this.text, this.modifier, this.flag, this.firstNumber, this.secondNumber, this.thirdNumber,
                this.color, composer, flags);
        return Unit.INSTANCE;
    }
}

package app.alladex.ui;

/**
 * Ids 8 and 9 repeat the values 16 and 100 used by ids 0 and 6.
 */
public abstract class SecondaryComposables {
    public static final Q.a_2 spacer16SecondLambda = new Q.a_2(407016328, NotesItemLambdas.spacer16SecondItem, false);
    public static final Q.a_2 spacer100SecondLambda = new Q.a_2(-586707855, NotesItemLambdas.spacer100SecondItem, false);
}

/*
 * Holds seven static Q.a_2 wrappers, each pairing a fixed int key with one NotesItemLambdas
 * singleton and false. As the singletons are shared, every use of a wrapper is backed by the same
 * instance.
 */
package app.alladex.ui;

public abstract class NotesItemComposables {
    public static final Q.a_2 spacer16Lambda = new Q.a_2(1624836608, NotesItemLambdas.spacer16Item, false);
    public static final Q.a_2 spacer8Lambda = new Q.a_2(-1468215496, NotesItemLambdas.spacer8Item, false);
    public static final Q.a_2 dividerRowLambda = new Q.a_2(10330298, NotesItemLambdas.dividerRowItem, false);
    public static final Q.a_2 titleTextLambda = new Q.a_2(-1186891927, NotesItemLambdas.titleTextItem, false);
    public static final Q.a_2 topDividerLambda = new Q.a_2(-1397880453, NotesItemLambdas.topDividerItem, false);
    public static final Q.a_2 boxSectionLambda = new Q.a_2(1488876092, NotesItemLambdas.boxSectionItem, false);
    public static final Q.a_2 spacer100Lambda = new Q.a_2(1373883291, NotesItemLambdas.spacer100Item, false);
}

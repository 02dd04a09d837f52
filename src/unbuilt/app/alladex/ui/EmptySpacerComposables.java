/*
 * Holds one Q.a_2 wrapper around the spacer0Item case of NotesItemLambdas.
 */
package app.alladex.ui;

public abstract class EmptySpacerComposables {
    public static final Q.a_2 spacer0Lambda = new Q.a_2(-630438980, NotesItemLambdas.spacer0Item, false);
}

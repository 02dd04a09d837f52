/*
 * Two static values, built once during class initialization, each wrap a NotesItemLambdas item
 * with a fixed number and false. Every user shares these instances.
 */
package app.alladex.ui;

/**
 * The settings list's top and bottom spacers, ids 8 and 9; they repeat the values 16 and 100
 * used by ids 0 and 6.
 */
public abstract class SettingsListSpacers {
    public static final Q.a_2 spacer16Lambda = new Q.a_2(407016328, NotesItemLambdas.settingsSpacer16Item, false);
    public static final Q.a_2 spacer100Lambda = new Q.a_2(-586707855, NotesItemLambdas.settingsSpacer100Item, false);
}

/*
 * Wraps a no-argument action and, depending on caseIndex, either returns its result or calls it
 * and returns M6.m_2.a instead. Case 14 expects the result to be a File. It returns that File only
 * when i7.e_2.B0 applied to the file's name gives preferences_pb, and otherwise throws
 * IllegalStateException.
 */
package app.premium;

import java.io.File;

public final class PreferencesFileProducer extends a7.j_2 implements Z6.a_2 {
    public final int caseIndex;
    public final Z6.a_2 source;

    /**
     * caseIndex is stored without a range check; values outside 0 to 15 reach the default, which
     * returns the wrapped result.
     */
    public PreferencesFileProducer(Z6.a_2 source, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 2 and 6 to 12 call source and discard its result; cases 3 to 5, 13, 15 and
        // the default return it unchanged.
        switch (this.caseIndex) {
            case 0: {
                this.source.invoke();
                return M6.m_2.a;
            }
            case 1: {
                this.source.invoke();
                return M6.m_2.a;
            }
            case 2: {
                this.source.invoke();
                return M6.m_2.a;
            }
            case 3:
                return this.source.invoke();
            case 4:
                return this.source.invoke();
            case 5:
                return this.source.invoke();
            case 6: {
                // Only cases 6 and 7 test source for null, and there a null source just yields
                // M6.m_2.a; every other case throws NullPointerException on a null source.
                if (this.source != null) {
                    this.source.invoke();
                }
                return M6.m_2.a;
            }
            case 7: {
                if (this.source != null) {
                    this.source.invoke();
                }
                return M6.m_2.a;
            }
            case 8: {
                this.source.invoke();
                return M6.m_2.a;
            }
            case 9: {
                this.source.invoke();
                return M6.m_2.a;
            }
            case 10: {
                this.source.invoke();
                return M6.m_2.a;
            }
            case 11: {
                this.source.invoke();
                return M6.m_2.a;
            }
            case 12: {
                this.source.invoke();
                return M6.m_2.a;
            }
            case 13:
                return this.source.invoke();
            case 14: {
                // A result that is not a File throws ClassCastException here, before the name
                // check runs.
                File localFile = (File) this.source.invoke();
                String name = localFile.getName();
                if (i7.e_2.B0(name, "").equals("preferences_pb")) {
                    return localFile;
                }
                final String message = "File extension for file: " + localFile + " does not match required extension for Preferences file: preferences_pb";
                throw new IllegalStateException(message.toString());
            }
            case 15:
                return this.source.invoke();
            default:
                return this.source.invoke();
        }
    }
}

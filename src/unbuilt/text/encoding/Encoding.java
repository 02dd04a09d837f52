/*
 * Value object holding a non-null encoding name. equals and hashCode depend on the name alone, and
 * toString renders it as Encoding{name="…"}.
 */
package text.encoding;

import app.feature.main.ResourceUtils;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name != null) {
            this.name = name;
            return;
        }
        // Reached only for a null name, so every instance has a non-null name when equals and
        // hashCode run.
        throw new NullPointerException("name is null");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    public final int hashCode() {
        // Equal names give equal hashes, as equals requires.
        return this.name.hashCode() ^ 1000003;
    }

    public final String toString() {
        return ResourceUtils.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}

/*
 * Pairs a content URI with a flag for whether descendant URIs also match, and defines equality by
 * both values.
 */
package app.work

import android.net.Uri

class ContentUriTrigger(
    val isTriggeredForDescendants: Boolean,
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return isTriggeredForDescendants == other.isTriggeredForDescendants
    }

    /**
     * Combines both fields with the factor 31, consistent with equals.
     */
    override fun hashCode(): Int = uri.hashCode() * 31 + isTriggeredForDescendants.hashCode()
}

/*
 * Two states, START and END, visible only inside this module.
 */
package com.selritro.notinx.commons.components

internal enum class AnimatedArcState {
    START,
    END
}

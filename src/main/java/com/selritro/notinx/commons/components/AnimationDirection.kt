/*
 * Public two-value enum naming a horizontal direction: LEFT or RIGHT.
 */
package com.selritro.notinx.commons.components

enum class AnimationDirection {
    LEFT,
    RIGHT
}

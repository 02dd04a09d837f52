/*
 * Names the two keyboard states, opened and closed.
 */
package com.selritro.notinx.commons.components

enum class Keyboard {
    Opened, Closed
}

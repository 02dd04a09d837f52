/*
 * Animates the controller to targetX when checked, or to its negation otherwise, and returns after
 * that animateTo call.
 */
package app.motion

import animation.AnimationController

suspend fun animateToggle(
    isChecked: Boolean,
    targetX: Float,
    animationController: AnimationController
) {
    if (isChecked) {
        // Unchecked mirrors the position, so targetX 24 animates to -24.
        animationController.animateTo(targetX)
    } else {
        animationController.animateTo(-targetX)
    }
}

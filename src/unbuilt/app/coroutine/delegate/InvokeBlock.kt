/*
 * Calls a suspending block with one argument and suspends the caller wherever the block suspends.
 */
package app.coroutine.delegate

internal suspend fun invokeBlock(
    block: suspend (Any?) -> Any?,
    argument: Any?,
): Any? {
    // The block's result is returned unchanged, and its exceptions reach the caller.
    return block(argument)
}

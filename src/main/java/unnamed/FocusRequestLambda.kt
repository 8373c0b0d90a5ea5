/*
 * Extension wrapper that asks this focus requester to request focus.
 */
package unnamed

internal fun FocusRequester.focusRequestLambda() { FocusRequester.request(this) }

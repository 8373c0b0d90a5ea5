package unnamed

/**
 * The holder of a group of composable lambdas (their bodies are in AppStoreContentLambda); the
 * lambdas read only its instance.
 */
object MenuItemScope

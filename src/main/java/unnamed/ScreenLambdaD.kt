package unnamed

/**
 * The holder of a group of composable lambdas (their bodies are in ScreenContentLambda4); the
 * lambdas read only its instance.
 */
object ScreenLambdaD

/*
 * Wraps PoolSweeper.sweep as a suspend lambda over a list of nodes.
 */
package unnamed

internal val PoolSweepLambda: suspend (List<Node>) -> Any? = { pool ->
    PoolSweeper.sweep(pool)
}

/*
 * Records Applier calls as two parallel streams: an int list holding each opcode followed by its
 * integer operands, and an object list holding its node, value or lambda operands. applyChanges
 * walks the opcode stream and reads each op's ints and objects in the order they were written,
 * then forwards the call to a NodeApplier. On success both lists are cleared. On an exception they
 * are left as they are and wrapped in an ApplyException, and onEndChanges runs in either case.
 */
package unnamed

import kotlin.jvm.functions.Function2

/** Records applier operations so that they can be replayed later by [applyChanges]. */
internal class CommandRecorder(
    private val rootNode: Any?
) : Applier {

    /**
     * Each opcode is followed by a fixed number of ints, such as three for a move; applyChanges
     * must read exactly that many, or every later entry is misread.
     */
    private val commands = IntList()
    /**
     * Object operands in recording order; an op adds zero, one or two of them, and replay reads
     * them through its own index.
     */
    private val objects = GrowableArray()

    override val root get() = rootNode

    override fun down(node: Any?) {
        commands.add(OP_PUSH_OBJECT)

        objects.add(node)
    }

    override fun move(
        instance: Int,
        variant: Int,
        navigation: Int
    ) {
        commands.add(OP_MOVE_NODE)
        commands.add(instance)
        commands.add(variant)
        commands.add(navigation)
    }

    override fun remove(
        item: Int,
        count: Int
    ) {
        commands.add(OP_REMOVE_NODES)
        commands.add(item)
        commands.add(count)
    }

    override fun span(
        size: Int,
        span: Any?
    ) {
        commands.add(OP_UPDATE_NODE)
        commands.add(size)

        objects.add(span)
    }

    /**
     * The block goes in before the element; replay reads them back in that order, then passes the
     * element first to onItemsAdded.
     */
    override fun trim(element: Any?, block: Function2<Any?, Any?, Any?>) {
        commands.add(OP_UPDATE_LAMBDA)

        objects.add(block)
        objects.add(element)
    }

    override fun drain(
        offset: Int,
        buffers: Any?
    ) {
        commands.add(OP_UPDATE_VALUE)
        commands.add(offset)

        objects.add(buffers)
    }

    override fun up() {
        commands.add(OP_START_GROUP)
    }

    override fun finish() {
        commands.add(OP_REMOVE_ROOT)
    }

    /** Replays the recorded operations onto [rh] and clears the recording. */
    fun applyChanges(
        rh: NodeApplier,
        jg: ApplyContext
    ) {
        val commands = commands
        val commandSize = commands.size

        // Both cursors advance only as entries are read, so at any point they mark how far replay
        // has gone through each stream.
        var commandIndex = 0
        var objectIndex = 0
        val objectCursor = objects
        // Collects each root that replay reaches, so the ApplyException can report them if a later
        // op fails.
        val clearList = GrowableArray()

        try {
            try {
                while (commandIndex < commandSize) {
                    // The index moves past the opcode before its operands are read, so the operand
                    // reads below see their entries in order.
                    when (commands[commandIndex++]) {
                        OP_PUSH_OBJECT -> {
                            rh.outOfBounds(objectCursor[objectIndex++])
                        }

                        OP_MOVE_NODE -> {
                            rh.move(
                                commands[commandIndex++],
                                commands[commandIndex++],
                                commands[commandIndex++]
                            )
                        }

                        OP_REMOVE_NODES -> {
                            rh.onPassing(
                                commands[commandIndex++],
                                commands[commandIndex++]
                            )
                        }

                        OP_END_GROUP -> {
                            rh.begin()
                        }

                        OP_START_GROUP -> {
                            rh.up()
                        }

                        OP_UPDATE_NODE -> {
                            val offset = commands[commandIndex++]
                            val node = objectCursor[objectIndex++]
                            rh.onFinished(offset, node)
                        }

                        OP_UPDATE_VALUE -> {
                            // The entry is consumed and type-checked but not passed to the applier.
                            commands[commandIndex++]
                            objectCursor[objectIndex++] as TreeNode?
                        }

                        OP_UPDATE_LAMBDA -> {
                            @Suppress("UNCHECKED_CAST")
                            val v = objectCursor[objectIndex++] as Function2<Any, Any, Any>
                            val w = objectCursor[objectIndex++]
                            rh.onItemsAdded(w, v)
                        }

                        OP_REMOVE_ROOT -> {
                            val r = rh.root

                            // Only a root that is a RememberObserver and is held in the context's
                            // configArrays is told it was forgotten; every root is still recorded
                            // and ascended.
                            if (r is RememberObserver) {
                                if (r in jg.configArrays) {
                                    r.onForgotten()
                                }
                            }

                            clearList.add(r)
                            rh.ascend()
                        }
                    }
                }
                // A leftover or over-read object count is only logged; replay still counts as
                // successful and both lists are cleared.
                if (objectIndex != objectCursor.size) {
                    ErrorLog.log("Applier operation size mismatch")
                }
                objectCursor.clear()
                commands.clear()
            } catch (e: Exception) {
                // commandIndex - 1 is the last int entry read, which is the opcode itself only
                // when the failure came before any operand was read.
                throw ApplyException(
                    current = objectCursor,
                    root = clearList,
                    commands = commands,
                    commandIndex = commandIndex - 1,
                    cause = e
                )
            }
        } finally {
            // Runs after a successful replay and after a failed one alike.
            rh.onEndChanges()
        }
    }

    /**
     * Opcode values shared by the recording methods and the replay switch; both sides must agree
     * on each value and its operand layout.
     */
    companion object {
        private const val OP_PUSH_OBJECT = 1
        private const val OP_MOVE_NODE = 3
        private const val OP_REMOVE_NODES = 2
        private const val OP_END_GROUP = 4
        private const val OP_START_GROUP = 0
        private const val OP_UPDATE_VALUE = 6
        private const val OP_UPDATE_LAMBDA = 7
        private const val OP_UPDATE_NODE = 5
        private const val OP_REMOVE_ROOT = 8
    }
}

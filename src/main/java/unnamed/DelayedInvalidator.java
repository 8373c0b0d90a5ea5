/*
 * Does two separate jobs: a static depth-first walk over linked ModifierNode2 nodes that offers a
 * visitor to each matching dispatcher, and an instance method that queues one ScheduleTask on the
 * owner view. The walk uses an explicit stack instead of recursion, plus a second array created
 * only when needed for nodes still waiting inside one chain. Nothing in this class resets the
 * scheduled flag, so only the first scheduleUpdate call can queue a task. The code here never
 * reads or writes the four buffer fields.
 */
package unnamed;

public final class DelayedInvalidator {
    public boolean scheduled;
    public final OwnerView owner;
    public ObjectBuffer firstBuffer;
    public ObjectBuffer secondBuffer;
    public ObjectBuffer thirdBuffer;
    public ObjectBuffer fourthBuffer;

    public DelayedInvalidator(OwnerView owner) {
        this.owner = owner;

    }

    public static void visitSubtree(ModifierNode2 node, NodeVisitor block) {
        // The walk starts from node.head, which must be attached; if it is not, throwIllegalState
        // is called before anything is pushed.
        if (!node.head.isAttached) {
            ThrowHelpers.throwIllegalState("visitSubtreeIf called on an unattached node");
        }
        // Explicit stack, with room for sixteen entries to start.
        GrowableArray stack = new GrowableArray(new ModifierNode2[16]);
        ModifierNode2 current = node.head;
        ModifierNode2 parent = current.parent;
        // If head has no parent link, head itself is handed to addNode; otherwise the parent is
        // pushed and is the first node popped.
        if (parent == null) {
            FocusTraversal.addNode(stack, current);
        } else {
            stack.add(parent);
        }

        outer:
        while (stack.size != 0) {
            ModifierNode2 n = (ModifierNode2) stack.removeAt(stack.size - 1);
            // Nodes whose childMask lacks bit 0x20 are not scanned and go straight to addNode
            // below.
            if ((n.childMask & 0x20) != 0x00) {
                ModifierNode2 cur = n;
                // Follows parent links from n and stops at the first unattached node or at the end
                // of the chain.
                while (cur != null && cur.isAttached) {
                    if ((cur.kindMask & 0x20) != 0x00) {
                        ModifierNode2 curNode = cur;
                        GrowableArray usearr = null;
                        while (curNode != null) {
                            if (curNode instanceof DispatchingNode) {
                                // A handled node stops the visit of this branch, children included
                                if (((DispatchingNode) curNode).getDispatcher().dispatch(block)) {
                                    continue outer;
                                }
                                // A dispatcher that returns false moves the walk to whatever
                                // popNode returns from usearr.
                                curNode = FocusTraversal.popNode(usearr);

                            } else if ((curNode.kindMask & 0x20) != 0x00 && (curNode instanceof BaseNode)) {
                                // Counts the delegates with bit 0x20 along the chain from
                                // firstChild. With one match, that delegate becomes curNode
                                // directly. At the second match, both the first and the second go
                                // into usearr, and each later match is appended, so three matches
                                // push all three in chain order.
                                ModifierNode2 delgate = ((BaseNode) curNode).firstChild;
                                int delegateMatches = 0x00;
                                while (delgate != null) {
                                    if ((delgate.kindMask & 0x20) != 0x00) {
                                        delegateMatches++;
                                        if (delegateMatches == 1) {
                                            curNode = delgate;
                                        } else {
                                            if (usearr == null) {
                                                usearr = new GrowableArray(new ModifierNode2[16]);
                                            }
                                            if (curNode != null) {
                                                usearr.add(curNode);
                                                curNode = null;
                                            }
                                            usearr.add(delgate);
                                        }
                                    }
                                    delgate = delgate.parent;
                                }

                                // With exactly one match, the loop runs again on that delegate
                                // without touching usearr; with zero or several matches, the next
                                // entry is taken from usearr.
                                if (delegateMatches == 1) {
                                    continue;
                                }
                                curNode = FocusTraversal.popNode(usearr);
                            } else {
                                curNode = FocusTraversal.popNode(usearr);
                            }
                        }
                    }
                    cur = cur.parent;
                }
            }
            // Reached only if no dispatcher returned true in n's chain; the continue outer above
            // skips this call, and that is how the branch is cut off.
            FocusTraversal.addNode(stack, n);
        }
    }


    public final void scheduleUpdate(){
        if (!scheduled) {
            // The flag is set before queuing, so any later call returns at once.
            scheduled = true;
            ScheduleTask scheduleTask = new ScheduleTask(29, this);
            // The task is added only if indexOf finds no equal entry already in
            // pendingInvalidations.
            if (owner.pendingInvalidations.indexOf(scheduleTask) < 0x00) {
                owner.pendingInvalidations.add(scheduleTask);
            }
        }
    }
}

/*
 * Adapts one Function1 in several ways, chosen by the kind tag fixed at construction. Each call to
 * invoke casts its argument to the type that kind expects, then wraps it, forwards it to action,
 * or throws, and a wrong type fails with ClassCastException. Kinds 3 to 10 and 12 return Unit
 * after calling action. Kind 13 also records the new snapshot's id in the shared open set, and any
 * other tag falls to the Long-forwarding default.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class TaggedFunction1 implements Function1 {
	public final Function1 action;
	/**
	 * Picks the switch branch in invoke and never changes after construction.
	 */
	public final int kind;
	
	public TaggedFunction1 (final int kind, final Function1 action) {
		this.kind = kind;
		this.action = action;
	}
	
	@Override
	public final Object invoke (final Object p) {
		switch (this.kind) {
			case 0:
				{
					Function1 action = this.action;
					WrapTarget target = (WrapTarget) p;
					// Wraps the argument together with action; action itself is not called here.
					return new WrappedTarget(target, action);
				}
			case 1:
				// Passes action and the argument, cast to Throwable, to ExceptionsConstructorKt.b
				// and returns its result.
				return ExceptionsConstructorKt.b(this.action, (Throwable) p);
			case 2:
				{
					Function1 action = this.action;
					TreeNode node = (TreeNode) p;
					boolean isGestureNode = node instanceof GestureNode;
					Object result = null;
					if (isGestureNode) {
						// When a handler exists, action receives it, and its Boolean answer
						// becomes the result.
						GestureHandler handler = ((GestureNode) node).handler;
						if (handler != null) {
							result = handler;
						}
						// Without a handler the node counts as accepted.
						result = result == null ? true : ((Boolean) action.invoke(result)).booleanValue();
					} else {
						Errors.error("Node is not a GestureNode instance");
					}
					return result;
				}
			case 3:
				{
					Function1 action = this.action;
					ScopeConfig config = (ScopeConfig) p;
					action.invoke(config);
					return Unit.INSTANCE;
				}
			case 4:
				{
					Function1 action = this.action;
					ScopeConfig config = (ScopeConfig) p;
					action.invoke(config);
					return Unit.INSTANCE;
				}
			case 5:
				{
					Function1 action = this.action;
					ScopeConfig config = (ScopeConfig) p;
					action.invoke(config);
					return Unit.INSTANCE;
				}
			case 6:
				{
					Function1 action = this.action;
					ScopeConfig config = (ScopeConfig) p;
					action.invoke(config);
					return Unit.INSTANCE;
				}
			case 7:
				{
					Function1 action = this.action;
					ScopeConfig config = (ScopeConfig) p;
					action.invoke(config);
					return Unit.INSTANCE;
				}
			case 8:
				{
					Function1 action = this.action;
					ScopeConfig config = (ScopeConfig) p;
					action.invoke(config);
					return Unit.INSTANCE;
				}
			case 9:
				{
					Function1 action = this.action;
					ScopeConfig config = (ScopeConfig) p;
					action.invoke(config);
					return Unit.INSTANCE;
				}
			case 10:
				{
					Function1 action = this.action;
					ScopeConfig config = (ScopeConfig) p;
					action.invoke(config);
					return Unit.INSTANCE;
				}
			case 11:
				// This kind never returns a value; it throws whatever ThrowHelper.create builds
				// from the argument.
				throw ThrowHelper.create(p);
			case 12:
				{
					this.action.invoke((String) p);
					return Unit.INSTANCE;
				}
			case 13:
				{
					Snapshot snapshot = (Snapshot) this.action.invoke((SnapshotIdSet) p);
					// Register the new snapshot as open under the global lock.
					synchronized (SnapshotGlobals.lock) {
						// The read and the reassignment sit in one synchronized block, so two
						// registrations taking the same lock cannot drop each other's id.
						SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.set(snapshot.getId());
					}
					return snapshot;
				}
			default:
				{
					Function1 action = this.action;
					Long value = (Long) p;
					// Negative tags and tags above 13 also land here and return action's result
					// unchanged.
					return action.invoke(value);
				}
		}
	}
}

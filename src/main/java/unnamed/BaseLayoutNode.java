/*
 * Abstract node base that adds a public, mutable owner reference to NodeBase.
 */
package unnamed;

public abstract class BaseLayoutNode extends NodeBase {
	public NodeOwner owner;
}

/*
 * A ProtoBuilder that provides its held message instance as a ScopeProvider and clones through
 * copy.
 */
package unnamed;

public final class PhHolderOne extends ProtoBuilder implements ScopeProvider {
    public PhHolderOne(ProtoMessage message) {
        super(message);
    }

    @Override
    public final ProtoMessage provide() {
        return this.instance;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}

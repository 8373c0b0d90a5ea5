package unnamed;

public final class CommandNode extends v {
    public int base;
    public int first;
    public int second;
    public int third;

    // Encodes the base value followed by either the first value alone or a nested sequence of all three values.
    @Override
    public final d0 d() {
        int first = this.first;
        p outer = new p(2);
        outer.b(u.C(this.base));
        int second = this.second;
        // A zero second value selects the short form, so third is never encoded then, even when it
        // is nonzero.
        if (second == 0) {
            outer.b(u.C(first));
        }
        else {
            p inner = new p(3);
            inner.b(u.C(first));
            inner.b(u.C(second));
            inner.b(u.C(this.third));
            jq0 innerSequence = new jq0(inner, false);
            innerSequence.w = -1;
            outer.b(innerSequence);
        }
        jq0 sequence = new jq0(outer, false);
        sequence.w = -1;
        return sequence;
    }
}

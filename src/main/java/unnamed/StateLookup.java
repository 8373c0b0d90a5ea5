/*
 * Answers whether a keyed slot is enabled by resolving its node and then its entry in the owning
 * SlotRegistry. Kind 0 always reports enabled. Any other kind reports the entry composition's
 * isActive, falling back to true whenever the node, entry or composition is missing.
 */
package unnamed;

public final class StateLookup {
    public final int kind;
    public final SlotRegistry owner;
    public final Object key;

    private final void release() {
    }

    public SlotEntry findEntry() {
        SlotRegistry owner = this.owner;
        // Two-step lookup: key to node through nodesByKey, then node to entry through
        // statesByNode. An unknown key yields null without the second lookup.
        FocusNode node = (FocusNode) owner.nodesByKey.get(this.key);
        if (node != null) {
            return (SlotEntry) owner.statesByNode.get(node);
        }
        return null;
    }

    public final boolean isEnabled() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                SlotEntry entry = findEntry();
                if (entry != null) {
                    SlotComposition composition = entry.composition;
                    if (composition != null) {
                        return composition.isActive();
                    }
                    return true;
                }
                return true;
        }
    }

    public StateLookup(SlotRegistry owner, Object key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }
}

package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Speed preset with its scale factor.
 */
public enum SpeedPreset {
    Calm(0.45F),      // Slower (0.45x)
    Balanced(1.0F),   // Default (1.0x)
    Expressive(1.35F); // Faster (1.35x)

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final float scale;

    SpeedPreset(float scale) {
        this.scale = scale;
    }

    /**
     * Scale factor of this preset.
     */
    public final float getScale() {
        return scale;
    }
}

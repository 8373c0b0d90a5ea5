/*
 * Builds measure results from a size, a map of alignment lines, an optional measure config and a
 * placement block; implementers supply only the five-argument create, and the other entry points
 * fill in the missing pieces.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public interface ConfigurableFactory extends IntrinsicMeasureScope {

    /**
     * Both static helpers pass an empty map, for results that report no alignment lines.
     */
    static MeasureResult createWithoutLines(ConfigurableFactory factory, int width, int height, Function1 measureConfig, Function1 placementBlock) {
        return factory.create(width, height, MapsKt.emptyMap(), measureConfig, placementBlock);
    }

    static MeasureResult createWithoutLines(ConfigurableFactory factory, int width, int height, Function1 placementBlock) {
        return factory.create(width, height, MapsKt.emptyMap(), placementBlock);
    }

    /**
     * Passes null as measureConfig, so the five-argument create has to accept a null config.
     */
    default MeasureResult create(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return create(width, height, alignmentLines, null, placementBlock);
    }

    MeasureResult create(int width, int height, Map alignmentLines, Function1 measureConfig, Function1 placementBlock);
}

/*
 * Process-wide holder of one download state, starting at Idle, which callers observe through a
 * read-only StateFlow and replace with setState.
 */
package com.renvilor.vyxelapps;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.DownloadState;

// Holds the current download state as a flow.
public final class StateHolder {
    public static final StateHolder INSTANCE = new StateHolder();
    private static final MutableStateFlow<DownloadState> _state = StateFlowKt.MutableStateFlow(DownloadState.Idle.INSTANCE);
    private static final StateFlow<DownloadState> state = FlowKt.asStateFlow(StateHolder._state);
    public static final int $stable;

    static {
        $stable = 8;
    }

    private StateHolder() {}

    public static StateFlow<DownloadState> getState() {
        return state;
    }

    /**
     * Rejects null via getClass; a value equal to the current one is not re-emitted, since
     * StateFlow conflates equal values.
     */
    public static void setState(DownloadState newState) {
        newState.getClass();
        _state.setValue(newState);
    }
}

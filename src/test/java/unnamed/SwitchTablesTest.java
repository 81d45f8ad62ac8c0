/*
 * Checks two lookup tables for lifecycle events and one for layout states: each androidx event is
 * matched by name to a slot of the app's LifecycleEvent enum, and only Measuring gets a nonzero
 * case.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.lifecycle.Lifecycle;
import org.junit.Test;

public class SwitchTablesTest {
    @Test
    public void lifecycleEventsMapToTheirCases() {
        int[] inOrder = LifecycleEventMapping.$SwitchMap$unnamed$LifecycleEvent;
        int[] grouped = LifecycleEventSwitchMap.$SwitchMap$unnamed$LifecycleEvent;
        // Indexed by androidx ordinal: ON_CREATE gets case 1, ON_START 3, ON_RESUME 5, ON_PAUSE 4,
        // ON_STOP 2, ON_DESTROY 6 and ON_ANY 7.
        int[] groupedCases = {1, 3, 5, 4, 2, 6, 7};
        for (Lifecycle.Event event : Lifecycle.Event.values()) {
            int slot = LifecycleEvent.valueOf(event.name()).ordinal();
            assertEquals(event.name(), event.ordinal() + 1, inOrder[slot]);
            assertEquals(event.name(), groupedCases[event.ordinal()], grouped[slot]);
        }
    }

    @Test
    public void onlyMeasuringHasACase() {
        int[] table = MeasureStateSwitchMap.$SwitchMap$unnamed$LayoutState;
        for (LayoutState state : LayoutState.values()) {
            assertEquals(state.name(), state == LayoutState.Measuring ? 1 : 0, table[state.ordinal()]);
        }
    }
}

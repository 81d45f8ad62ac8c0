/*
 * Takes a read-only and then a mutable nested snapshot from SnapshotRegistry.current(). It checks
 * that each step installs a new current global snapshot with a higher id. It also checks that the
 * global snapshot rejects apply and onNestedActivated.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** GlobalSnapshotImpl: nested snapshots come from advancing the global snapshot. */
public class SnapshotTest {
    @Test
    public void nestedSnapshotsAdvanceTheGlobalOneWhichIsNeverApplied() {
        GlobalSnapshotImpl global = SnapshotRegistry.current();
        Action reads = v -> null;
        StateSnapshot readOnly = global.takeNestedSnapshot(reads);
        assertTrue(readOnly instanceof ReadOnlySnapshot);
        assertSame(reads, readOnly.readObserver());
        GlobalSnapshotImpl next = SnapshotRegistry.current();
        assertNotSame(global, next);
        // Ids grow in creation order: global, then the read-only snapshot, then the new global.
        assertTrue(next.id > readOnly.id && readOnly.id > global.id);
        // The new global snapshot cannot see the open read-only snapshot.
        assertTrue(next.invalid.get(readOnly.id));
        // Disposed before going on, so the read-only snapshot does not stay open.
        readOnly.dispose();

        Snapshot mutable = next.takeNestedMutableSnapshot(null, reads);
        assertSame(reads, mutable.writeObserver);
        // A mutable snapshot sees its own id as valid.
        assertFalse(mutable.invalid.get(mutable.id));
        // This call also advances the global snapshot, so current() changes again.
        next.notifyObjectsInitialized();
        assertNotSame(next, SnapshotRegistry.current());
        try {
            SnapshotRegistry.current().apply();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot", e.getMessage());
        }
        try {
            global.onNestedActivated();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}

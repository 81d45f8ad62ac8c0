/*
 * Handles clicks from hardware keys and long clicks on top of AbstractClickableNode. A key-down
 * with a long-click handler stores one launched Job per key id in activeKeys. The matching key-up
 * removes that entry and cancels the job or lets performClick run, depending on whether the job is
 * still active. Accessibility semantics expose the long click through a DispatchTask that points
 * back to this node. Pointer input is built from a PointerInputHandler that also references this
 * node.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.collection.MutableLongObjectMap;
import java.lang.invoke.VarHandle;
import kotlinx.coroutines.Job;

/**
 * Starts one job per pressed key in activeKeys and releases every tracked key through
 * releaseAllKeys from onCancelKeyInput and onDetach.
 */
public final class KeyBindingNode extends AbstractClickableNode
{
    /**
     * Key id from ComposeRuntimeUtils.keyCodeToId mapped to the Job started on key-down. Key-up
     * and releaseAllKeys remove entries.
     */
    public MutableLongObjectMap activeKeys = new MutableLongObjectMap();
    /**
     * Emptied by releaseAllKeys together with activeKeys.
     */
    public MutableLongObjectMap handles = new MutableLongObjectMap();

    /**
     * Null means no long-click behaviour: key-down starts no job and no long-click semantics
     * action is added.
     */
    public Producer onLongClick;

    public String onLongClickLabel;
    public boolean enabled;

    @Override
    public final void applyAdditionalSemantics(final SemanticsPropertyReceiver semantics)
    {
        // The semantics action is added only when a long-click handler is set.
        if (this.onLongClick != null)
        {
            // The label may be null. It is passed as it stands to the AccessibilityAction.
            String label = onLongClickLabel;
            DispatchTask task = new DispatchTask(5);
            task.payload = this;
            VarHandle.storeStoreFence();
            semantics.set(SemanticsActions.ON_LONG_CLICK, new AccessibilityAction(label, task));
        }
    }

    @Override
    public final SuspendingPointerInputModifierNode createPointerInputNode()
    {
        PointerInputHandler task = new PointerInputHandler(1);
        task.node = this;
        VarHandle.storeStoreFence();
        return PointerInputNodes.create(task);
    }

    @Override
    public final void onCancelKeyInput()
    {
        this.releaseAllKeys();
    }

    @Override
    public final boolean onClickKeyDownEvent(final KeyEvent event)
    {
        MutableLongObjectMap active = this.activeKeys;
        long keyId = ComposeRuntimeUtils.keyCodeToId(event);
        Producer handler = this.onLongClick;
        boolean handled = false;
        // A second key-down for a key that already has a stored job starts nothing. True is
        // returned only when a new job was launched.
        if (handler != null && active.get(keyId) == null)
        {
            active.set(keyId,
                    Checks.launch(this.getCoroutineScope(),
                    null,
                    null, new StateMachineLambda(this, null, 0), 3));
            handled = true;
        }
        return handled;
    }

    /**
     * If the key's binding is active, it is cancelled. Otherwise the performClick.invoke() call below is
     * skipped. The key entry is removed either way. With no binding, performClick.invoke() runs.
     */
    @Override
    public final void onClickKeyUpEvent(final KeyEvent event)
    {
        // Uses the same id mapping as onClickKeyDownEvent, so the entry stored on key-down is
        // found here.
        long keyId = ComposeRuntimeUtils.keyCodeToId(event);
        MutableLongObjectMap active = activeKeys;
        Object bound = active.get(keyId);
        int fallThrough = 0;
        if (bound != null)
        {
            Job binding = (Job) this.activeKeys.get(keyId);
            if (binding != null)
            {
                if (binding.isActive())
                {
                    binding.cancel(null);
                }
                else
                {
                    // A stored job that has already finished suppresses the click. Only a
                    // still-running job is cancelled and followed by performClick.
                    fallThrough = 1;
                }
            }
            active.remove(keyId);
        }

        if (fallThrough == 0)
        {
            this.performClick.invoke();
        }
    }

    /**
     * Cancels every job in activeKeys and clears it, then walks handles and clears it
     * too.
     */
    public final void releaseAllKeys()
    {
        // Walk the occupied slots of each map group by group (8 control bytes per word)
        MutableLongObjectMap active = this.activeKeys;
        Object[] values = active.values;
        long[] states = active.metadata;
        // Number of metadata words minus 2. It is the index of the last group to scan and is
        // negative when there are fewer than two words.
        int last = states.length - 2;
        if (last >= 0)
        {
            int index = 0;
            while (true)
            {
                long word = states[index];
                // Each byte gives a 0x80 bit when its top bit is set and its low bit is clear. A
                // group is skipped when all eight bytes give it, so no slot in the group is
                // occupied.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L)
                {
                    // Gives 8 for every group before the last, where index - last is negative, and
                    // 7 for the last group. For example, with 3 metadata words, last is 1: group 0
                    // scans 8 bytes and group 1 scans 7.
                    int count = 8 - (~(index - last) >>> 31);
                    for (int j = 0; j < count; j++)
                    {
                        // A control byte below 128 marks an occupied slot. Its value is at group *
                        // 8 + j.
                        if ((word & 0xffL) < 128L)
                        {
                            ((Job) values[(index << 3) + j]).cancel(null);
                        }
                        // Shifts the next slot's control byte into the low 8 bits.
                        word >>= 8;
                    }
                    // Only the last group is shorter than 8, so this ends the walk after it.
                    if (count != 8)
                    {
                        break;
                    }
                }
                if (index == last)
                {
                    break;
                }
                index++;
            }
        }

        // Cleared only after every stored job has been cancelled.
        active.clear();
        MutableLongObjectMap handlers = this.handles;
        Object[] handleValues = handlers.values;
        long[] handleStates = handlers.metadata;
        int handleLast = handleStates.length - 2;
        if (handleLast >= 0)
        {
            int handleIndex = 0;
            while (true)
            {
                long handleWord = handleStates[handleIndex];
                if ((~handleWord << 7 & handleWord & 0x8080808080808080L) != -9187201950435737472L)
                {
                    int handleCount = 8 - (~(handleIndex - handleLast) >>> 31);
                    for (int k = 0; k < handleCount; k++)
                    {
                        if ((handleWord & 0xffL) < 128L)
                        {
                            ((PressInteraction) handleValues[(handleIndex << 3) + k])
                                    .getClass();
                            throw null;
                        }
                        handleWord >>= 8;
                    }
                    if (handleCount != 8)
                    {
                        break;
                    }
                }
                if (handleIndex == handleLast)
                {
                    break;
                }
                handleIndex++;
            }
        }
        handlers.clear();
    }

    @Override
    public final void onDetach()
    {
        this.releaseAllKeys();
    }

    /**
     * Every argument goes unchanged to AbstractClickableNode. Both maps start empty, and
     * onLongClick stays null until it is assigned.
     */
    public KeyBindingNode(InteractionSource interactionSource, Indication indication,
            boolean enabled,
            boolean unused,
            String onClickLabel, Role role, Producer onClick)
    {
        super(interactionSource, indication, enabled, unused, onClickLabel, role, onClick);
    }
}

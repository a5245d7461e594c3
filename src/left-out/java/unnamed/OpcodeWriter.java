/*
 * Turns edit requests into commands appended to the encoder's CommandBuffer, holding some of them
 * back so neighbouring edits can be merged. Pushed values and skip counts wait in pendingValues
 * and pendingCount until flushInserts writes them. A pending remove run waits in insertIndex or
 * removeIndex/moveIndex plus removeCount until flushRemoves writes it, and flushRemoves always
 * flushes the inserts first, so held values come out before the remove command. seekTo tracks how
 * far the writer has advanced in seekOffset and only ever emits forward seeks.
 */
package unnamed;

import java.util.ArrayList;

public final class OpcodeWriter {
    public final Composer reader;
    public Encoder encoder;
    public final IntStack stack;
    public boolean enabled;
    public final ArrayList pendingValues;
    public boolean dirty;
    /**
     * Position last sought to; seekTo measures each new seek from here.
     */
    public int seekOffset;
    /**
     * Count of skips held back because there were no pending values to drop.
     */
    public int pendingCount;
    /**
     * Start of the pending remove run; -1 means no run starts here.
     */
    public int insertIndex;
    public int removeIndex;
    public int moveIndex;
    public int removeCount;

    public OpcodeWriter(Composer reader, Encoder encoder) {
        super();
        this.reader = reader;
        this.encoder = encoder;
        this.stack = new IntStack((byte) 1);
        this.enabled = true;
        this.pendingValues = new ArrayList();
        this.insertIndex = -1;
        this.removeIndex = -1;
        this.moveIndex = -1;
    }

    /**
     * Dropping the last held value cancels a push that was never written; with none held, the skip
     * is counted instead.
     */
    public final void popOrSkip() {
        this.flushRemoves();
        ArrayList values = this.pendingValues;
        if (!values.isEmpty()) {
            int size = values.size();
            values.remove((size - 1));
        } else {
            this.pendingCount = this.pendingCount + 1;
        }
    }

    public final void flushInserts() {
        // Emits a single OpSetGroup carrying the whole count, so five skips become one command
        // with argument 5.
        if (this.pendingCount > 0) {
            CommandBuffer commands = this.encoder.commands;
            commands.startCommand(OpSetGroup.code);
            commands.data[commands.size - (commands.groups[commands.groupCount - 1]).start] = this.pendingCount;
            this.pendingCount = 0;
        }
        ArrayList values = this.pendingValues;
        if (!values.isEmpty()) {
            Encoder target = this.encoder;
            int size = values.size();
            Object[] copy = new Object[size];
            int i = 0;
            while (i < size) {
                copy[i] = values.get(i);
                ++i;
            }
            // Always true here, since the list was checked to be non-empty above.
            if (size != 0) {
                CommandBuffer commands = target.commands;
                commands.startCommand(OpPushValues.code);
                Ops.appendArray(commands, 0, copy);
            }
            values.clear();
        }
    }

    public final void flushRemoves() {
        if (this.removeCount > 0) {
            // Exactly one of the two command shapes is written: OpInsert with (insertIndex, count)
            // or OpRemoveMove with (removeIndex, moveIndex, count).
            if (this.insertIndex >= 0) {
                this.flushInserts();
                CommandBuffer commands = this.encoder.commands;
                commands.startCommand(OpInsert.code);
                int base = commands.size - (commands.groups[commands.groupCount - 1]).start;
                commands.data[base] = this.insertIndex;
                commands.data[base + 1] = this.removeCount;
                this.insertIndex = -1;
            } else {
                int move = this.moveIndex;
                int remove = this.removeIndex;
                this.flushInserts();
                CommandBuffer commands = this.encoder.commands;
                commands.startCommand(OpRemoveMove.code);
                int base = commands.size - (commands.groups[commands.groupCount - 1]).start;
                commands.data[base + 1] = move;
                commands.data[base] = remove;
                commands.data[base + 2] = this.removeCount;
                this.removeIndex = -1;
                this.moveIndex = -1;
            }
            this.removeCount = 0;
        }
    }

    /**
     * Chooses the reader's start or end cursor as the target and writes an OpSeek carrying the
     * forward distance.
     */
    public final void seekTo(boolean useEnd) {
        Slots slots = this.reader.slots;
        int target = !useEnd ? slots.startCursor : slots.endCursor;
        int distance = target - this.seekOffset;
        // A backward target only logs a warning; no command is written and seekOffset stays put.
        if (distance < 0) {
            Logs.warn(("Tried to seek backward"));
        }
        // Example: seekOffset 4 and target 10 give OpSeek 6 and a new seekOffset of 10; a distance
        // of zero writes nothing.
        if (distance > 0) {
            CommandBuffer commands = this.encoder.commands;
            commands.startCommand(OpSeek.code);
            commands.data[commands.size - (commands.groups[commands.groupCount - 1]).start] = distance;
            this.seekOffset = target;
        }
    }

    public final void saveState() {
        Slots slots = this.reader.slots;
        if (slots.size > 0) {
            int cursor = slots.endCursor;
            IntStack stack = this.stack;
            // Skips the work when the value the stack gives for peek(-2) already equals the
            // current end cursor.
            if (stack.peek(-2) != cursor) {
                // OpBeginSave is written at most once while dirty stays false, and only while
                // enabled; nothing in this class clears dirty.
                if (!this.dirty && this.enabled) {
                    this.seekTo(false);
                    CommandBuffer commands = this.encoder.commands;
                    commands.startCommand(OpBeginSave.code);
                    this.dirty = true;
                }
                // Pushing the cursor lets a later call with the same cursor be recognised by the
                // check above.
                if (cursor > 0) {
                    Value value = slots.valuesAt(cursor);
                    stack.push(cursor);
                    this.seekTo(false);
                    CommandBuffer commands = this.encoder.commands;
                    commands.startCommand(OpAppendSlots.code);
                    Ops.appendArray(commands, 0, value);
                    this.dirty = true;
                }
            }
        }
    }

    /**
     * A count of zero or less does nothing; a negative index only logs a warning and is still
     * recorded.
     */
    public final void removeAt(int index, int count) {
        int valid = 0;
        if (count > 0) {
            if (index >= 0) {
                valid = 1;
            }
            if (valid == 0) {
                Logs.warn(("Invalid remove index " + index));
            }
            // Adjacent requests at the same index merge: removeAt(3, 2) then removeAt(3, 1) leave
            // one pending run of 3 at index 3.
            if (this.insertIndex == index) {
                this.removeCount += count;
                return;
            }
            // A different index first writes out the previous run before starting the new one.
            this.flushRemoves();
            this.insertIndex = index;
            this.removeCount = count;
        }
    }
}

// Stand-in for Minecraft's ScreenHandler: slots and the cursor, changed by clicks as in the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public final int field_7763;
    public final List<class_1735> slots = new ArrayList<>();
    private class_1799 cursor = class_1799.EMPTY;

    public class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    public class_1735 method_7611(int index) {
        return slots.get(index);
    }

    public class_1799 method_34255() {
        return cursor;
    }

    /** A left click (0) takes the whole stack or puts the cursor down; a right click (1) takes half or puts one. */
    void click(int index, int button) {
        class_1735 slot = slots.get(index);
        class_1799 stack = slot.method_7677();
        if (cursor.method_7960()) {
            if (!stack.method_7960()) {
                cursor = slot.take(button == 0 ? stack.method_7947() : (stack.method_7947() + 1) / 2);
            }
        } else if (slot.canInsert()) {
            if (stack.method_7960() || stack.method_31574(cursor.method_7909())) {
                int moved = button == 0 ? cursor.method_7947() : 1;
                // This merges with no stack-size cap, while the game stops at the item's maximum.
                slot.stack = new class_1799(cursor.method_7909(), stack.method_7947() + moved);
                cursor = new class_1799(cursor.method_7909(), cursor.method_7947() - moved);
            } else {
                slot.stack = cursor;
                cursor = stack;
            }
        }
    }
}

// Stand-in for Minecraft's Slot: holds one stack.
package net.minecraft;

public class class_1735 {
    public class_1799 stack = class_1799.EMPTY;

    public class_1799 method_7677() {
        return stack;
    }

    /**
     * No bound check: asking for more than the slot holds leaves a negative count. Minecraft's
     * takeStack splits off at most what is there.
     */
    class_1799 take(int count) {
        class_1799 taken = method_7677();
        stack = new class_1799(taken.method_7909(), taken.method_7947() - count);
        return new class_1799(taken.method_7909(), count);
    }

    boolean canInsert() {
        return true;
    }
}

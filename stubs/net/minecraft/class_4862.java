// Stand-in for Minecraft's SmithingScreenHandler: slots 0 template, 1 equipment, 2 ingot, 3 output,
// 4-30 inventory, 31-39 hotbar. Taking the netherite output uses one of each input.
package net.minecraft;

public class class_4862 extends class_1703 {
    public class_4862(int syncId) {
        super(syncId);
        for (int i = 0; i < 40; i++) {
            slots.add(i == 3 ? new Output() : new class_1735());
        }
    }

    private final class Output extends class_1735 {
        @Override
        public class_1799 method_7677() {
            class_1799 base = slots.get(1).method_7677();
            boolean ready = slots.get(0).method_7677().method_31574(class_1802.field_41946)
                    && slots.get(2).method_7677().method_31574(class_1802.field_22020)
                    && !base.method_7960() && base.method_7909().upgrade != null;
            // The output is worked out on every read from the item's fixed upgrade field.
            // Minecraft looks it up by smithing recipe and keeps the result in the output slot.
            return ready ? new class_1799(base.method_7909().upgrade) : class_1799.EMPTY;
        }

        @Override
        class_1799 take(int count) {
            class_1799 result = method_7677();
            for (int i = 0; i < 3; i++) {
                slots.get(i).take(1);
            }
            return result;
        }

        @Override
        boolean canInsert() {
            return false;
        }
    }
}

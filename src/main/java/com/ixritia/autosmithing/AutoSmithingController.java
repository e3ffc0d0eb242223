/*
 * Drives a smithing-table click sequence that upgrades each diamond tool or armor piece in the 27
 * main inventory slots, using templates and netherite ingots from the hotbar. start checks the
 * cursor and the hotbar stock, snapshots the target slots and sets running. tick, called every
 * client tick, then spends a fractional tick budget on runStep, which issues one slot click per
 * step through a ten-step state machine held in static fields. Leaving the smithing screen,
 * running out of an item or exhausting the targets calls stop, which resets all of that state.
 * summarize counts the same inventory for display without changing anything.
 */
package com.ixritia.autosmithing;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4862;
import net.minecraft.class_4895;

@Environment(EnvType.CLIENT)
public final class AutoSmithingController {
    /**
     * Slot indices in the smithing handler: 0-2 are inputs, 3 is the result, 4-30 are the 27 main
     * inventory slots and 31-39 are the nine hotbar slots. Every loop uses inclusive bounds.
     */
    private static final int SLOT_TEMPLATE = 0;
    private static final int SLOT_EQUIPMENT = 1;
    private static final int SLOT_INGOT = 2;
    private static final int SLOT_RESULT = 3;
    private static final int MAIN_START = 4;
    private static final int MAIN_END = 30;
    private static final int HOTBAR_START = 31;
    private static final int HOTBAR_END = 39;
    /**
     * Caps the steps per client tick; with a delay of 0 the accumulator never drops below the
     * delay, so up to 20 steps run each tick.
     */
    private static final int MAX_STEPS_PER_CLIENT_TICK = 20;

    public static final List<class_1792> DIAMOND_GEAR_DISPLAY_ORDER = List.of(
            class_1802.field_8805,
            class_1802.field_8058,
            class_1802.field_8348,
            class_1802.field_8285,
            class_1802.field_8802,
            class_1802.field_8377,
            class_1802.field_8556,
            class_1802.field_8250,
            class_1802.field_8527
    );

    /**
     * Set form of the nine listed items, used for membership tests, while the list keeps its order
     * for display.
     */
    private static final Set<class_1792> DIAMOND_GEAR = Set.copyOf(DIAMOND_GEAR_DISPLAY_ORDER);

    private static boolean running;
    /**
     * Snapshot of target slot indices taken in start. targetIndex is the next entry to try,
     * currentTargetSlot is -1 while no piece is in progress, clickStep is the next step (0-9) and
     * accumulator holds unspent tick budget.
     */
    private static final List<Integer> targets = new ArrayList<>();
    private static int targetIndex;
    private static int currentTargetSlot = -1;
    private static int clickStep;
    private static double accumulator;

    private AutoSmithingController() {
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * Stops with a message when running; otherwise start may still refuse with its own message.
     */
    public static void toggle(class_310 client) {
        if (running) {
            stop();
            actionBar(client, "Auto smithing stopped.");
            return;
        }

        start(client);
    }

    public static void stop() {
        running = false;
        targets.clear();
        targetIndex = 0;
        currentTargetSlot = -1;
        clickStep = 0;
        accumulator = 0.0;
    }

    /**
     * Counts diamond gear by stack size across the main slots, merged per item in the order first
     * met, plus template and ingot totals from the hotbar. Unlike start, which counts slots, this
     * sums stack counts.
     */
    public static Summary summarize(class_1703 handler) {
        Map<class_1792, Integer> diamondGear = new LinkedHashMap<>();
        int totalDiamondGear = 0;

        for (int slot = MAIN_START; slot <= MAIN_END; slot++) {
            class_1799 stack = handler.method_7611(slot).method_7677();
            if (isDiamondGear(stack)) {
                diamondGear.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
                totalDiamondGear += stack.method_7947();
            }
        }

        int templates = countHotbar(handler, class_1802.field_41946);
        int ingots = countHotbar(handler, class_1802.field_22020);
        return new Summary(diamondGear, totalDiamondGear, templates, ingots);
    }

    public static void tick(class_310 client) {
        if (!running) {
            return;
        }

        if (!(client.field_1755 instanceof class_4895) || client.field_1724 == null || client.field_1761 == null) {
            stop();
            return;
        }

        if (!(client.field_1724.field_7512 instanceof class_4862 handler)) {
            stop();
            return;
        }

        // Each client tick adds one tick of budget and each step spends tickDelay. For example,
        // with 2.5 the steps land on ticks 3 and 5 (leaving 0.5, then 0), and with 0.5 two steps
        // run per tick.
        accumulator += 1.0;

        int steps = 0;
        while (running && accumulator >= AutoSmithingConfig.tickDelay() && steps < MAX_STEPS_PER_CLIENT_TICK) {
            if (!runStep(client, handler)) {
                // A refused step (waiting for a result, a paused cursor, or finishing) discards
                // the leftover budget, so the next try waits a full delay.
                accumulator = 0.0;
                break;
            }

            accumulator -= AutoSmithingConfig.tickDelay();
            steps++;
        }
    }

    private static void start(class_310 client) {
        if (client.field_1724 == null || !(client.field_1724.field_7512 instanceof class_4862 handler)) {
            return;
        }

        // Every step picks up or puts down items through the cursor, so the cursor must start
        // empty.
        if (!handler.method_34255().method_7960()) {
            actionBar(client, "Clear your cursor first.");
            return;
        }

        targets.clear();
        for (int slot = MAIN_START; slot <= MAIN_END; slot++) {
            if (isDiamondGear(handler.method_7611(slot).method_7677())) {
                targets.add(slot);
            }
        }

        // Counts slots, not items: e.g. 5 target slots with 3 templates and 4 ingots gives "Need 2
        // more templates and 1 more netherite ingots."
        int diamondCount = targets.size();
        if (diamondCount == 0) {
            actionBar(client, "No diamond tools or armor found in the 27 inventory slots.");
            return;
        }

        int templates = countHotbar(handler, class_1802.field_41946);
        int ingots = countHotbar(handler, class_1802.field_22020);
        if (templates < diamondCount || ingots < diamondCount) {
            StringBuilder message = new StringBuilder("Need ");
            boolean needsJoin = false;

            if (templates < diamondCount) {
                message.append(diamondCount - templates).append(" more templates");
                needsJoin = true;
            }

            if (ingots < diamondCount) {
                if (needsJoin) {
                    message.append(" and ");
                }

                message.append(diamondCount - ingots).append(" more netherite ingots");
            }

            message.append(".");
            actionBar(client, message.toString());
            return;
        }

        targetIndex = 0;
        currentTargetSlot = -1;
        clickStep = 0;
        accumulator = 0.0;
        running = true;
        actionBar(client, "Auto smithing started.");
    }

    private static boolean runStep(class_310 client, class_4862 handler) {
        // Only checked at step 0, because during steps 1-9 the cursor may be holding a template,
        // ingot, gear piece or result.
        if (!handler.method_34255().method_7960() && clickStep == 0) {
            actionBar(client, "Auto smithing paused: cursor is not empty.");
            return false;
        }

        if (currentTargetSlot == -1 && !selectNextTarget(handler)) {
            stop();
            actionBar(client, "Auto smithing finished.");
            return false;
        }

        // If the target slot loses its gear before step 6, the piece is dropped and the next
        // target starts at step 0. Step 6 lifts the gear out, so from then on the slot is empty by
        // design and the check must not apply.
        if (!isDiamondGear(handler.method_7611(currentTargetSlot).method_7677()) && clickStep < 6) {
            currentTargetSlot = -1;
            clickStep = 0;
            return true;
        }

        // One click per step: put one template and one ingot in (right click places a single item and
        // the rest goes back to the hotbar), move the gear in, then take the result to the gear's slot.
        switch (clickStep) {
            case 0 -> {
                // A left click picks up the first hotbar template stack; steps 3-5 repeat this
                // pattern for ingots.
                int slot = firstHotbarSlot(handler, class_1802.field_41946);
                if (slot == -1) {
                    stopMissing(client, "templates");
                    return false;
                }
                click(client, handler, slot, 0);
            }
            case 1 -> click(client, handler, SLOT_TEMPLATE, 1);
            // The rest of the stack goes back to the earliest hotbar slot that is empty or holds
            // the same item.
            case 2 -> click(client, handler, firstReturnSlot(handler, class_1802.field_41946), 0);
            case 3 -> {
                int slot = firstHotbarSlot(handler, class_1802.field_22020);
                if (slot == -1) {
                    stopMissing(client, "netherite ingots");
                    return false;
                }
                click(client, handler, slot, 0);
            }
            case 4 -> click(client, handler, SLOT_INGOT, 1);
            case 5 -> click(client, handler, firstReturnSlot(handler, class_1802.field_22020), 0);
            case 6 -> click(client, handler, currentTargetSlot, 0);
            case 7 -> click(client, handler, SLOT_EQUIPMENT, 0);
            case 8 -> {
                // Wait until the server has produced the result.
                if (handler.method_7611(SLOT_RESULT).method_7677().method_7960()) {
                    // Returning false makes tick drop its budget, so the result slot is polled
                    // again after a full delay without advancing clickStep.
                    return false;
                }
                click(client, handler, SLOT_RESULT, 0);
            }
            case 9 -> {
                click(client, handler, currentTargetSlot, 0);
                currentTargetSlot = -1;
                // Set to -1 so the increment below starts the next piece at step 0 with a fresh
                // target.
                clickStep = -1;
            }
            default -> {
            }
        }

        clickStep++;
        return true;
    }

    private static boolean selectNextTarget(class_1703 handler) {
        while (targetIndex < targets.size()) {
            // Skips snapshot slots whose gear has since gone; the index only moves forward, so
            // each slot is tried at most once per run.
            int slot = targets.get(targetIndex++);
            if (isDiamondGear(handler.method_7611(slot).method_7677())) {
                currentTargetSlot = slot;
                return true;
            }
        }

        return false;
    }

    private static int countHotbar(class_1703 handler, class_1792 item) {
        int count = 0;
        for (int slot = HOTBAR_START; slot <= HOTBAR_END; slot++) {
            class_1799 stack = handler.method_7611(slot).method_7677();
            if (stack.method_31574(item)) {
                count += stack.method_7947();
            }
        }

        return count;
    }

    private static int firstHotbarSlot(class_1703 handler, class_1792 item) {
        for (int slot = HOTBAR_START; slot <= HOTBAR_END; slot++) {
            if (handler.method_7611(slot).method_7677().method_31574(item)) {
                return slot;
            }
        }

        return -1;
    }

    /**
     * Normally finds, at the latest, the slot just emptied by the pickup; when no slot is empty or
     * matching, it falls back to slot 31.
     */
    private static int firstReturnSlot(class_1703 handler, class_1792 item) {
        for (int slot = HOTBAR_START; slot <= HOTBAR_END; slot++) {
            class_1799 stack = handler.method_7611(slot).method_7677();
            if (stack.method_7960() || stack.method_31574(item)) {
                return slot;
            }
        }

        return HOTBAR_START;
    }

    private static boolean isDiamondGear(class_1799 stack) {
        return !stack.method_7960() && DIAMOND_GEAR.contains(stack.method_7909());
    }

    private static void click(class_310 client, class_1703 handler, int slot, int button) {
        // A negative slot, or a missing player or field_1761, turns the click into a no-op.
        if (slot < 0 || client.field_1724 == null || client.field_1761 == null) {
            return;
        }

        client.field_1761.method_2906(handler.field_7763, slot, button, class_1713.field_7790, client.field_1724);
    }

    private static void stopMissing(class_310 client, String itemName) {
        stop();
        actionBar(client, "Auto smithing stopped: need more " + itemName + ".");
    }

    private static void actionBar(class_310 client, String message) {
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470(message), true);
        }
    }

    @Environment(EnvType.CLIENT)
    public record Summary(Map<class_1792, Integer> diamondGear, int totalDiamondGear, int templates, int ingots) {
        public int missingTemplates() {
            // Clamped at zero: 3 pieces with 5 templates gives 0, and with 1 template gives 2.
            return Math.max(0, totalDiamondGear - templates);
        }

        public int missingIngots() {
            return Math.max(0, totalDiamondGear - ingots);
        }
    }
}

/*
 * Drives the mod through the stub game by feeding Main.play scripts of "|"-separated commands and
 * checking the printed output. Within a test, one client and its handler carry over between play
 * calls. newGame resets the delay, stops any run and builds a fresh client before each test. GEAR
 * puts a diamond sword and helmet in slots 4 and 5, two ingots and two templates in hotbar slots
 * 31 and 32, and then opens the smithing screen. The @BeforeAll check writes the config file
 * before starting the client entrypoints and expects that delay afterwards.
 */
package com.ixritia.autosmithing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoSmithingTest {
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("autosmithing.properties");
    private static final String GEAR = "give 4 diamond_sword|give 5 diamond_helmet|give 31 netherite_ingot 2|give 32 netherite_upgrade_smithing_template 2|open|";
    private class_310 client;

    @BeforeAll
    static void modLoadsTheSavedDelay() throws Exception {
        Files.writeString(CONFIG, "tickDelay=2.5");
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        assertEquals(2.5, AutoSmithingConfig.tickDelay());
    }

    @BeforeEach
    void newGame() {
        AutoSmithingConfig.setTickDelay(1.0);
        AutoSmithingController.stop();
        client = new class_310();
    }

    /**
     * Swaps System.out for a buffer while the commands run, because the stub game prints its
     * messages and render lines there. It then restores the console and returns all captured text,
     * action-bar messages included.
     */
    private String play(String script) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        // The bar is escaped because split takes a regex. split also drops trailing empty strings,
        // so a script ending in "|", as GEAR does, adds no empty command.
        for (String line : script.split("\\|")) {
            Main.play(client, line);
        }
        System.setOut(console);
        return out.toString();
    }

    @Test
    void ticksClickAsTheDelaySays() {
        // At 1.0 tick per click, the first tick leaves both templates from slot 32 on the cursor.
        // At 0.5, the next tick is expected to end with one template back in slot 32 and an empty
        // cursor, which takes more than one click.
        assertTrue(play(GEAR + "press Start|tick|render").endsWith("cursor: netherite_upgrade_smithing_template x2\n"));
        AutoSmithingConfig.setTickDelay(0.5);
        assertTrue(play("tick|render").endsWith("slot 32: netherite_upgrade_smithing_template x1\ncursor: empty\n"));
    }

    @Test
    void buttonFollowsTheRun() {
        // The label reads Start before a run and Stop while it runs. It reads Start again after 25
        // ticks, which is enough to finish both upgrades.
        assertTrue(play(GEAR + "render").contains("\"Start\""));
        assertTrue(play("press Start|render").contains("\"Stop\""));
        assertTrue(play("tick 25|render").contains("\"Start\""));
    }

    @Test
    void panelCountsGearAgainstIngotsAndTemplates() {
        // The regex checks, in order: Needed 3 (two swords and one helmet), the helmet x1, the
        // swords x2, the ingots x1 with a shortfall of 2, and the templates x0 with a shortfall of
        // 3.
        assertTrue(play("give 4 diamond_sword|give 9 diamond_sword|give 6 diamond_helmet|give 31 netherite_ingot|open|render")
                .matches("(?s).*\"Needed: 3\".*diamond_helmet.*\"x1\".*diamond_sword.*\"x2\".*ingot.*\"x1\".*\"2!\".*template.*\"x0\".*\"3!\".*"));
    }

    @Test
    void startIsRefusedUntilAllIsThere() {
        // Clicking slot 31 lifts the ingot onto the cursor, so Start is refused. The fresh client
        // that follows drops the ingot and empties every slot.
        assertTrue(play("give 31 netherite_ingot|open|click 31|press Start").contains("Clear your cursor first."));
        client = new class_310();
        assertTrue(play("open|press Start").contains("No diamond tools or armor found in the 27 inventory slots."));
        // Two pieces with no templates or ingots need two of each. Once the templates are given,
        // only the ingot shortfall is named.
        assertTrue(play("give 4 diamond_sword|give 5 diamond_hoe|press Start").contains("Need 2 more templates and 2 more netherite ingots."));
        assertTrue(play("give 32 netherite_upgrade_smithing_template 2|press Start").contains("Need 2 more netherite ingots."));
    }

    @Test
    void runUpgradesEachPieceInItsSlot() {
        // Twenty-five ticks finish both pieces, and the started and finished messages print ahead
        // of the render lines.
        String screen = play(GEAR + "press Start|tick 25|render");
        assertTrue(screen.startsWith("[action bar] Auto smithing started.\n[action bar] Auto smithing finished.\n"));
        assertTrue(screen.endsWith("slot 4: netherite_sword x1\nslot 5: netherite_helmet x1\ncursor: empty\n"));
    }

    @Test
    void runPausesWhileTheCursorHoldsSomething() {
        // Clicking slot 20 lifts the stick, so the run pauses and the sword in slot 4 stays
        // diamond. Putting the stick back lets the next tick pick up the templates, and the run
        // then finishes.
        assertTrue(play(GEAR + "give 20 stick|press Start|click 20|tick 25|render").matches("(?s).*paused: cursor is not empty.*slot 4: diamond.*"));
        assertTrue(play("click 20|tick|render").endsWith("cursor: netherite_upgrade_smithing_template x2\n"));
        assertTrue(play("tick 25|render").contains("slot 4: netherite"));
    }

    @Test
    void runStopsWhenTheIngotsAreMovedAway() {
        // Moving the ingots from hotbar slot 31 to slot 20 before any tick is expected to stop the
        // run for want of ingots.
        assertTrue(play(GEAR + "press Start|click 31|click 20|tick 25").contains("stopped: need more netherite ingots."));
    }

    @Test
    void stopAndClosingStopTheRun() {
        // After Stop, further ticks upgrade nothing and the label is back to Start. Closing the
        // screen alone must also end a run.
        assertTrue(play(GEAR + "press Start|press Stop|tick 25|render").contains("smithing stopped.\ntext \"Start\""));
        play("press Start|close");
        assertFalse(AutoSmithingController.isRunning());
    }

    @Test
    void configScreenChangesAndSavesTheDelay() throws Exception {
        // The lowering buttons stop at 0.0, and the two raising buttons together add 1.1. Done
        // returns to the parent smithing screen.
        assertTrue(play("open|config|press <<|press <|render").contains("\"0.0 ticks\""));
        assertTrue(play("press >>|press >|render").contains("\"1.1 ticks\""));
        assertTrue(play("press Done|render").contains("\"Start\""));
        // The saved file is kept, overwritten by setting 3.0, and then restored. load must
        // therefore read 1.1 back from disk, not keep the value in memory.
        String saved = Files.readString(CONFIG);
        AutoSmithingConfig.setTickDelay(3.0);
        Files.writeString(CONFIG, saved);
        AutoSmithingConfig.load();
        assertEquals(1.1, AutoSmithingConfig.tickDelay());
    }
}

// Stand-in for Minecraft's main: starts the client and the mods, then plays the README's commands
// from standard input, printing what the player sees.
package net.minecraft.client.main;

import java.util.Scanner;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_4862;
import net.minecraft.class_4895;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        class_310 client = new class_310();
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                play(client, line);
            } catch (RuntimeException e) {
                System.out.println("Can't do \"" + line + "\": " + e.getMessage());
            }
        }
    }

    /**
     * Unlike anything in Minecraft's main, this runs one script command. give fills a slot (count
     * 1 by default). click uses the left button by default. press finds a button by its label.
     * tick runs once by default. render prints the drawing calls, then the non-empty slots and the
     * cursor for handled screens. config opens the first modmenu entrypoint's screen over the
     * current one. open and close open and close the smithing screen.
     */
    public static void play(class_310 client, String line) {
        String[] words = line.trim().split("\\s+");
        class_1703 handler = client.field_1724.field_7512;
        switch (words[0]) {
            case "give" -> handler.method_7611(number(words, 1, -1)).stack = new class_1799(class_1802.byId(words[2]), number(words, 3, 1));
            case "open" -> client.method_1507(new class_4895((class_4862) handler));
            case "close" -> client.field_1755.method_25419();
            case "click" -> client.field_1761.method_2906(handler.field_7763, number(words, 1, -1), number(words, 2, 0), class_1713.field_7790, client.field_1724);
            case "press" -> client.field_1755.buttons.stream().filter(button -> button.message().toString().equals(words[1]))
                    .findFirst().orElseThrow().press();
            case "tick" -> {
                for (int i = number(words, 1, 1); i > 0; i--) {
                    client.tick();
                }
            }
            case "render" -> {
                class_332 context = new class_332();
                client.field_1755.method_25394(context, 0, 0, 0);
                context.lines.forEach(System.out::println);
                if (client.field_1755 instanceof class_465) {
                    for (int i = 0; i < handler.slots.size(); i++) {
                        if (!handler.method_7611(i).method_7677().method_7960()) {
                            System.out.println("slot " + i + ": " + handler.method_7611(i).method_7677());
                        }
                    }
                    System.out.println("cursor: " + handler.method_34255());
                }
            }
            case "config" -> client.method_1507(FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
                    .getModConfigScreenFactory().create(client.field_1755));
            default -> throw new IllegalArgumentException("unknown command");
        }
    }

    private static int number(String[] words, int index, int otherwise) {
        return words.length > index ? Integer.parseInt(words[index]) : otherwise;
    }
}

// Stand-in for Minecraft's DrawContext: draws nothing, but writes each call as a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        lines.add("text \"" + text + "\" at " + x + "," + y + " #" + Integer.toHexString(color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_1727(text.toString()) / 2, y, color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        lines.add("item " + stack + " at " + x + "," + y);
    }
}

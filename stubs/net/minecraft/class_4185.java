// Stand-in for Minecraft's ButtonWidget, its own builder here: a label, a place, a press action.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    private final Consumer<class_4185> onPress;
    private class_2561 message;
    private int x;
    private int y;
    private int width;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_4185(message, onPress);
    }

    /**
     * The height argument is ignored here, unlike Minecraft's builder, which keeps it for the
     * button.
     */
    public class_4185 method_46434(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 message() {
        return message;
    }

    public void press() {
        onPress.accept(this);
    }

    void render(class_332 context, class_327 textRenderer) {
        context.method_27534(textRenderer, message, x + width / 2, y + 6, 0xFFFFFF);
    }
}

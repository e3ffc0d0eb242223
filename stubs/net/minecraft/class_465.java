// Stand-in for Minecraft's HandledScreen: a 176x166 screen over a handler, with the methods the mixin hooks.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected T field_2797;
    protected int field_2776;
    protected int field_2800;

    protected class_465(T handler, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - 176) / 2;
        field_2800 = (field_22790 - 166) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws only the buttons. Minecraft's handled screen also draws its background, slots,
        // items and cursor stack.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void tick() {
        method_37432();
    }

    protected void method_37432() {
    }

    @Override
    public void method_25432() {
        super.method_25432();
    }
}

/*
 * Screen that edits the auto smithing step delay with four adjust buttons on either side of a
 * value label, plus a done button. Each adjust button adds its fixed amount (-1.0, -0.1, +0.1,
 * +1.0) to AutoSmithingConfig.tickDelay through setTickDelay, then relabels the middle button from
 * the value read back. Rendering draws the title and a speed caption above the button row. Closing
 * hands control back to the parent screen given at construction.
 */
package com.ixritia.autosmithing;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class AutoSmithingConfigScreen extends class_437 {
    private final class_437 parent;
    private class_4185 valueButton;

    public AutoSmithingConfigScreen(class_437 parent) {
        super(class_2561.method_43471("autosmithing.config.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int y = this.field_22790 / 2 - 12;
        int small = 40;
        int value = 92;
        int gap = 4;
        // Row width is four 40-pixel buttons, one 92-pixel label and four 4-pixel gaps: 160 + 92 +
        // 16 = 268. So startX is centerX - 134 and the last button ends exactly 268 pixels later.
        int totalWidth = small * 4 + value + gap * 4;
        int startX = centerX - totalWidth / 2;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("<<"), button -> change(-1.0))
                .method_46434(startX, y, small, 20)
                .method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("<"), button -> change(-0.1))
                .method_46434(startX + small + gap, y, small, 20)
                .method_46431());

        // The label has an empty action and is kept in a field only so change() can relabel it.
        valueButton = class_4185.method_46430(valueText(), button -> {
        })
                .method_46434(startX + (small + gap) * 2, y, value, 20)
                .method_46431();
        this.method_37063(valueButton);

        // Offset after the label: 2 * 44 + 92 + 4 = 184 from startX.
        this.method_37063(class_4185.method_46430(class_2561.method_43470(">"), button -> change(0.1))
                .method_46434(startX + (small + gap) * 2 + value + gap, y, small, 20)
                .method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470(">>"), button -> change(1.0))
                .method_46434(startX + (small + gap) * 3 + value + gap, y, small, 20)
                .method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("autosmithing.config.done"), button -> method_25419())
                .method_46434(centerX - 50, y + 34, 100, 20)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 34, 0xFFFFFF);
        // The caption sits at height/2 - 34, which is 22 pixels above the button row at height/2 -
        // 12.
        context.method_27534(this.field_22793, class_2561.method_43471("autosmithing.config.speed"), this.field_22789 / 2, this.field_22790 / 2 - 34, 0xA0A0A0);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Does nothing when field_22787 is null; otherwise it hands over the parent screen given
        // at construction.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    private void change(double amount) {
        // The label is rebuilt from the delay read back after setTickDelay, so it shows whatever
        // value the config actually keeps.
        AutoSmithingConfig.setTickDelay(AutoSmithingConfig.tickDelay() + amount);
        valueButton.method_25355(valueText());
    }

    private static class_2561 valueText() {
        // Shows one decimal, e.g. a delay of 2.5 shows as "2.5 ticks"; String.format uses the
        // default locale, so the decimal separator may differ.
        return class_2561.method_43470(String.format("%.1f ticks", AutoSmithingConfig.tickDelay()));
    }
}

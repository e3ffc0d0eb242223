/*
 * Adds an auto-smithing toggle button and a counter panel to class_465 screens whose field_2797 is
 * a class_4862, and does nothing for other handlers. The init hook creates the button; clicking it
 * toggles AutoSmithingController and relabels the button, and the tick hook relabels it each tick
 * from isRunning. The render hook asks AutoSmithingController.summarize for counts and draws them
 * beside the screen. The removal hook stops the controller when such a screen goes away.
 */
package com.ixritia.autosmithing.mixin;

import com.ixritia.autosmithing.AutoSmithingController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_4862;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class SmithingScreenMixin<T extends class_1703> extends class_437 {
	/**
	 * Shared by the panel's outer rectangles and by drawCounterRow, which uses it to size row
	 * backgrounds and right-align the red text.
	 */
	private static final int PANEL_WIDTH = 86;
	private static final int ROW_HEIGHT = 18;

	@Shadow
	protected T field_2797;

	@Shadow
	protected int field_2776;

	@Shadow
	protected int field_2800;

	/**
	 * Stays null on screens whose handler is not a class_4862, which is why the tick hook checks
	 * for null before relabeling.
	 */
	private class_4185 autoSmithing$button;

	protected SmithingScreenMixin(class_2561 title) {
		super(title);
	}

	@Inject(method = "method_25426", at = @At("TAIL"))
	private void autoSmithing$init(CallbackInfo ci) {
		if (!(this.field_2797 instanceof class_4862)) {
			return;
		}

		// The button sits at offsets 124 and 6 from field_2776 and field_2800, 48 by 20, and the
		// value returned by method_37063 is kept so later hooks can relabel it.
		this.autoSmithing$button = this.method_37063(class_4185.method_46430(
			autoSmithing$buttonText(),
			button -> {
				AutoSmithingController.toggle(this.field_22787);
				button.method_25355(autoSmithing$buttonText());
			}
		).method_46434(this.field_2776 + 124, this.field_2800 + 6, 48, 20).method_46431());
	}

	@Inject(method = "method_37432", at = @At("TAIL"))
	private void autoSmithing$tick(CallbackInfo ci) {
		if (this.autoSmithing$button != null) {
			// Relabels every tick so the text follows isRunning even when the state changes
			// without a click.
			this.autoSmithing$button.method_25355(autoSmithing$buttonText());
		}
	}

	@Inject(method = "method_25394", at = @At("TAIL"))
	private void autoSmithing$renderCounter(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
		if (!(this.field_2797 instanceof class_4862)) {
			return;
		}

		AutoSmithingController.Summary summary = AutoSmithingController.summarize(this.field_2797);
		int rows = summary.diamondGear().size();
		// With 3 gear rows this gives 30 + 54 + 42 = 126, leaving room for the header, the 4-pixel
		// gap and the ingot and template rows.
		int height = 30 + rows * ROW_HEIGHT + 42;
		// Keeps the panel 4 pixels inside field_22789: with field_22789 at 400 and field_2776 at
		// 250, x is min(430, 310) = 310.
		int x = Math.min(this.field_2776 + 180, this.field_22789 - PANEL_WIDTH - 4);
		int y = Math.max(6, this.field_2800 + 5);

		context.method_25294(x - 1, y - 1, x + PANEL_WIDTH + 1, y + height + 1, 0xAA101010);
		context.method_25294(x, y, x + PANEL_WIDTH, y + height, 0xDD24242A);
		context.method_25294(x, y, x + PANEL_WIDTH, y + 14, 0xEE353542);
		context.method_27535(this.field_22793, class_2561.method_43470("Needed: " + summary.totalDiamondGear()), x + 5, y + 4, 0xFFFFFFFF);

		int rowY = y + 18;
		// Walks the fixed display order rather than the map so rows keep a stable order; items
		// absent from the map are skipped without leaving a gap.
		for (class_1792 item : AutoSmithingController.DIAMOND_GEAR_DISPLAY_ORDER) {
			Integer count = summary.diamondGear().get(item);
			if (count == null) {
				continue;
			}

			drawCounterRow(context, new class_1799(item), count.toString(), null, x + 6, rowY);
			rowY += ROW_HEIGHT;
		}

		rowY += 4;
		drawCounterRow(context, new class_1799(class_1802.field_22020), Integer.toString(summary.ingots()), missingText(summary.missingIngots()), x + 6, rowY);
		rowY += ROW_HEIGHT;
		drawCounterRow(context, new class_1799(class_1802.field_41946), Integer.toString(summary.templates()), missingText(summary.missingTemplates()), x + 6, rowY);
	}

	/**
	 * Runs at HEAD, so the controller stops before the screen's own removal code.
	 */
	@Inject(method = "method_25432", at = @At("HEAD"))
	private void autoSmithing$removed(CallbackInfo ci) {
		if (this.field_2797 instanceof class_4862) {
			AutoSmithingController.stop();
		}
	}

	private static class_2561 autoSmithing$buttonText() {
		return class_2561.method_43471(AutoSmithingController.isRunning()
			? "autosmithing.button.stop"
			: "autosmithing.button.start");
	}

	private void drawCounterRow(class_332 context, class_1799 stack, String count, String missing, int x, int y) {
		context.method_25294(x - 2, y - 1, x + PANEL_WIDTH - 10, y + 17, 0x55222228);
		context.method_51427(stack, x, y);
		context.method_27535(this.field_22793, class_2561.method_43470("x" + count), x + 22, y + 5, 0xFFFFFFFF);
		if (missing != null) {
			// Right-aligns the text so it ends 12 pixels before x + PANEL_WIDTH.
			int missingX = x + PANEL_WIDTH - 12 - this.field_22793.method_1727(missing);
			context.method_27535(this.field_22793, class_2561.method_43470(missing), missingX, y + 5, 0xFFFF5555);
		}
	}

	private static String missingText(int missing) {
		// Zero or negative shortfalls give null, so no red text is drawn; a shortfall of 3 gives
		// "3!".
		return missing > 0 ? missing + "!" : null;
	}
}

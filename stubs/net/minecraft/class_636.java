// Stand-in for Minecraft's ClientPlayerInteractionManager: sends the player's clicks to the open handler.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_746 player) {
        if (syncId == player.field_7512.field_7763) {
            player.field_7512.click(slot, button);
        }
    }
}

// Stand-in for Minecraft's SlotActionType: only PICKUP, a plain click.
package net.minecraft;

public enum class_1713 {
    field_7790
}

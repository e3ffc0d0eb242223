// Stand-in for Minecraft's Item: an id; a diamond piece knows its netherite upgrade.
package net.minecraft;

public class class_1792 {
    private final String id;
    class_1792 upgrade;

    public class_1792(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}

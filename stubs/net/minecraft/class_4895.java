// Stand-in for Minecraft's SmithingScreen: the smithing table's screen.
package net.minecraft;

public class class_4895 extends class_465<class_4862> {
    public class_4895(class_4862 handler) {
        super(handler, class_2561.method_43470("Upgrade Gear"));
    }
}

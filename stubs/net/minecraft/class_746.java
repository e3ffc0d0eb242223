// Stand-in for Minecraft's ClientPlayerEntity: its open handler, and messages printed as they come.
package net.minecraft;

public class class_746 {
    public class_1703 field_7512;

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message);
    }
}

// Stand-in for Fabric Loader's @Environment: marks code for one side of the game.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}

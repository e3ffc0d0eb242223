// Stand-in for Fabric Loader's class loader: defines the classes of class folders (the game, the mod,
// the tests) itself, woven by Mixin, and leaves jars to its parent. The tests' system class loader.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class ModClassLoader extends ClassLoader {
    static ModClassLoader instance;
    private IMixinTransformer transformer;

    public ModClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    // Starts the game inside this loader.
    public static void main(String[] args) throws Exception {
        ModClassLoader loader = new ModClassLoader(ModClassLoader.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        // Classes under net.fabricmc.loader stay with the parent, so this loader, MixinService and
        // the static fields they share exist only once.
        if (url == null || !url.getProtocol().equals("file") || name.startsWith("net.fabricmc.loader.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            try (InputStream in = url.openStream()) {
                byte[] bytes = transformer().transformClass(MixinEnvironment.getDefaultEnvironment(), name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            // Mixin starts lazily here, on the first class to weave, rather than at launch as in
            // Fabric Loader.
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            FabricLoader.getInstance().getMixinConfigs().forEach(Mixins::addConfiguration);
            transformer = MixinService.transformerFactory.createTransformer();
        }
        return transformer;
    }
}

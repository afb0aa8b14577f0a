// Stand-in: Fabric's launcher, part 2: FabricLoader, entrypoints, add-ons, commands.
package net.fabricmc.loader.standin;

import java.net.URL;
import java.nio.file.Path;
import java.util.*;
import net.caffeinemc.mods.sodium.client.config.ConfigManager;
import net.caffeinemc.mods.sodium.client.config.structure.*;
import net.caffeinemc.mods.sodium.client.gui.*;
import net.caffeinemc.mods.sodium.client.gui.widgets.AbstractWidget;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.*;
import net.minecraft.*;

public final class Host implements FabricLoader {
    public static final FabricLoader LOADER = new Host();
    private static int mouseX = -1, mouseY = -1;

    public Path getConfigDir() { return Path.of(System.getProperty("fabric.gameDir", "run"), "config"); }
    public boolean isModLoaded(String id) { return getModContainer(id).isPresent(); }
    public Optional<ModContainer> getModContainer(String id) {
        return LoadedMod.all().stream().filter(m -> m.id().equals(id)).map(ModContainer.class::cast).findFirst();
    }

    public static synchronized class_310 boot() throws Exception {
        if (class_310.method_1551() != null) return class_310.method_1551();
        class_310 client = new class_310();
        for (LoadedMod mod : LoadedMod.all()) for (URL url : Collections.list(ClassLoader.getSystemResources("assets/" + mod.id() + "/lang/en_us.json")))
            LoadedMod.read(url).getAsJsonObject().entrySet().forEach(e -> class_2561.LANG.put(e.getKey(), e.getValue().getAsString()));
        ConfigManager.CONFIG.getModOptions().addAll(List.of(
                mod("sodium", "Sodium", "0.8.0", "General:VSync,Fullscreen,View Bobbing", "Quality:Clouds,Weather,Leaves", "Performance:Chunk Culling,Entity Culling"),
                mod("extras", "Extra Options", "1.2.0", "Animations:Water,Lava,Fire", "Particles:Rain,Smoke"),
                mod("culling", "Culling Plus", "2.0.1", "Culling:Signs,Item Frames")));
        for (LoadedMod mod : LoadedMod.all()) {
            // Only client entrypoints run, each taken as a plain class name and built through a
            // public no-argument constructor; Fabric Loader runs main entrypoints before client
            // ones, and it also accepts object entries that name a language adapter.
            if (mod.json().has("entrypoints")) for (var entry : mod.json().getAsJsonObject("entrypoints").getAsJsonArray("client"))
                ((ClientModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        return client;
    }

    private static ModOptions mod(String id, String name, String version, String... pages) {
        return new ModOptions(id, name, version, new ColorTheme(0xFF8CC8FF), class_2960.method_60655(id, "icon"), false, Arrays.stream(pages)
                .map(p -> p.split(":")).map(p -> new Page(class_2561.method_43470(p[0]), Arrays.stream(p[1].split(","))
                        .map(o -> new Option(class_2561.method_43470(o), class_2561.method_43470("Changes " + o.toLowerCase()))).toList())).toList());
    }

    public static void main(String[] args) throws Exception {
        class_310 client = boot();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("quit"); ) run(client, line);
    }

    public static void run(class_310 client, String line) {
        class_437 screen = client.field_1755;
        String command = line.split(" ")[0], arg = line.substring(command.length()).trim();
        int[] n = command.equals("type") ? null : Arrays.stream(arg.split(" +")).filter(s -> !s.isEmpty()).mapToInt(Integer::parseInt).toArray();
        if (screen == null && command.matches("click|key|type|dump")) { System.out.println("no screen is open"); return; }
        switch (command) {
            case "open" -> client.method_1507(new VideoSettingsScreen(screen));
            case "click" -> { mouseX = n[0]; mouseY = n[1]; screen.method_25402(mouseX, mouseY, 0); screen.method_25406(mouseX, mouseY, 0); }
            case "move" -> { mouseX = n[0]; mouseY = n[1]; }
            case "key" -> screen.method_25404(n[0], 0, 0);
            case "type" -> arg.chars().forEach(c -> screen.method_25400((char) c, 0));
            case "tick" -> { for (int i = 0; i < n[0]; i++) client.method_1574(); }
            case "size" -> { client.width = n[0]; client.height = n[1]; if (screen != null) screen.method_25423(client, n[0], n[1]); }
            case "dump" -> {
                System.out.println("screen: " + screen.getClass().getSimpleName());
                print(screen, "  ");
                class_332 graphics = new class_332();
                screen.method_25394(graphics, mouseX, mouseY, 0);
                graphics.drawn.forEach(d -> System.out.println("  drawn " + d));
            }
            default -> System.out.println("unknown command: " + command);
        }
    }

    private static void print(class_4069 parent, String indent) {
        for (class_364 child : parent.method_25396()) {
            System.out.println(indent + (child.method_25370() ? "* " : "") + child.getClass().getName().replaceAll(".*\\.", "")
                    + (child instanceof AbstractWidget w ? " " + w.getDimensions() : child instanceof class_339 w ? " x=" + w.method_46426() + ", y=" + w.method_46427() : ""));
            if (child instanceof class_4069 p) print(p, indent + "  ");
        }
    }
}

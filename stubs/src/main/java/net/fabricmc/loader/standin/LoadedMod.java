// Stand-in: Fabric Loader's mod discovery.
package net.fabricmc.loader.standin;

import java.io.*;
import java.net.URL;
import java.util.*;
import com.google.gson.*;
import net.fabricmc.loader.api.*;
import net.fabricmc.loader.api.metadata.ModMetadata;

public record LoadedMod(JsonObject json) implements ModContainer, ModMetadata, Version {
    private static List<LoadedMod> all;

    public static synchronized List<LoadedMod> all() {
        if (all == null) try {
            all = new ArrayList<>();
            // Mods are found only as fabric.mod.json resources on the class path; Fabric Loader
            // also scans the mods folder.
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) all.add(new LoadedMod(read(url).getAsJsonObject()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return all;
    }

    static JsonElement read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) { return JsonParser.parseReader(reader); }
    }

    public String id() { return json.get("id").getAsString(); }
    public ModMetadata getMetadata() { return this; }
    public Version getVersion() { return this; }
    public String getFriendlyString() { return json.get("version").getAsString(); }
}

// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

// Reads data/<namespace>/recipes/*.json from the classpath and builds each recipe through the
// serializer its "type" names. Types with no registered serializer are left out.
public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public RecipeManager() {
        // Recipes are read once from the classpath when the object is built, while Minecraft's
        // manager loads them from data packs on each resource reload.
        this.load(Thread.currentThread().getContextClassLoader());
    }

    private void load(ClassLoader loader) {
        try {
            Enumeration<URL> roots = loader.getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                for (String entry : listEntries(root)) {
                    String[] parts = entry.split("/", 3);
                    if (parts.length == 3 && parts[1].equals("recipes") && parts[2].endsWith(".json")) {
                        ResourceLocation id = new ResourceLocation(parts[0], parts[2].substring(0, parts[2].length() - 5));
                        try (InputStream in = loader.getResourceAsStream("data/" + entry)) {
                            if (in != null) {
                                this.add(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // An I/O failure while listing or reading files makes the constructor throw here,
            // rather than dropping only the unreadable recipe.
            throw new UncheckedIOException(e);
        }
    }

    private void add(ResourceLocation id, JsonObject json) {
        // A file with no "type" field throws out of the constructor in this stub, while Minecraft
        // logs the parse error and skips only that recipe; Forge's "conditions" block is not
        // checked here either, so a recipe Forge would leave out is still added.
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
        if (serializer != null) {
            this.recipes.put(id, serializer.fromJson(id, json));
        }
    }

    // Paths below the "data" root, such as "exoticbirds/recipes/egg_dusting.json".
    private static List<String> listEntries(URL root) throws IOException {
        List<String> entries = new ArrayList<>();
        if ("file".equals(root.getProtocol())) {
            try {
                Path base = Paths.get(root.toURI());
                try (Stream<Path> walk = Files.walk(base)) {
                    walk.filter(Files::isRegularFile).forEach(p -> entries.add(base.relativize(p).toString().replace('\\', '/')));
                }
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        } else if ("jar".equals(root.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) root.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                Enumeration<JarEntry> it = jar.entries();
                while (it.hasMoreElements()) {
                    String name = it.nextElement().getName();
                    if (name.startsWith("data/") && !name.endsWith("/")) {
                        entries.add(name.substring(5));
                    }
                }
            }
        }
        return entries;
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> getRecipeFor(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> recipe : this.recipes.values()) {
            if (recipe.getType() == type && ((T) recipe).m_5818_(container, level)) {
                return Optional.of((T) recipe);
            }
        }
        return Optional.empty();
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> getAllRecipesFor(RecipeType<T> type) {
        return this.recipes.values().stream().filter(r -> r.getType() == type).map(r -> (T) r).toList();
    }

    public Optional<? extends Recipe<?>> byKey(ResourceLocation id) {
        return Optional.ofNullable(this.recipes.get(id));
    }

    public Collection<Recipe<?>> getRecipes() {
        return this.recipes.values();
    }
}

// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;

// Reads a value from its JSON form (data files such as a configured feature's "config").
@FunctionalInterface
public interface Codec<A> {
    /**
     * The game's Codec decodes through DynamicOps into a DataResult; this one reads JSON only.
     */
    A decode(JsonElement json);
}

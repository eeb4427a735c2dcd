/*
 * Declares every sound event the mod plays, one registry entry per bird sound, under the
 * "exoticbirds" namespace. Each field registers a name with SOUND_EVENTS and supplies a factory
 * that turns the same name into a SoundEvent through createSoundEvent. The factories run when the
 * deferred register fires, not when this class loads. Reading a field's value with get() before
 * that point fails, so other code may hold the RegistryObject early but must only resolve it after
 * registration.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ExoticBirdsSoundEvents {

    /**
     * Queue of all sound entries below. Nothing is created until this register is attached to the
     * mod event bus and the sound registry event fires.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "exoticbirds");

    /**
     * The registry name and the string passed to createSoundEvent are kept identical. For example,
     * "entity.flamingo.call" becomes the id exoticbirds:entity.flamingo.call both as the registry
     * key and inside the SoundEvent. Changing one without the other would make them disagree.
     */
    public static final RegistryObject<SoundEvent> ENTITY_FLAMINGO_AMBIENT = SOUND_EVENTS.register("entity.flamingo.call", () -> createSoundEvent("entity.flamingo.call"));

    public static final RegistryObject<SoundEvent> ENTITY_OWL_AMBIENT = SOUND_EVENTS.register("entity.owl.call", () -> createSoundEvent("entity.owl.call"));
    /**
     * Variant sounds add an extra path segment ("snowy") rather than a new species segment, so the
     * snowy owl keeps its own id next to the plain owl call.
     */
    public static final RegistryObject<SoundEvent> ENTITY_SNOWY_OWL_AMBIENT = SOUND_EVENTS.register("entity.owl.snowy.call", () -> createSoundEvent("entity.owl.snowy.call"));

    public static final RegistryObject<SoundEvent> ENTITY_PEAFOWL_AMBIENT = SOUND_EVENTS.register("entity.peafowl.call", () -> createSoundEvent("entity.peafowl.call"));
    /**
     * Hurt sounds are registered separately from ambient calls, and only for some species; the
     * others have an ambient entry alone.
     */
    public static final RegistryObject<SoundEvent> ENTITY_PEAFOWL_HURT = SOUND_EVENTS.register("entity.peafowl.hurt", () -> createSoundEvent("entity.peafowl.hurt"));

    /**
     * The peck is a non-vocal sound kept apart from the woodpecker's call.
     */
    public static final RegistryObject<SoundEvent> ENTITY_WOODPECKER_PECK = SOUND_EVENTS.register("entity.woodpecker.peck", () -> createSoundEvent("entity.woodpecker.peck"));
    public static final RegistryObject<SoundEvent> ENTITY_WOODPECKER_AMBIENT = SOUND_EVENTS.register("entity.woodpecker.call", () -> createSoundEvent("entity.woodpecker.call"));

    public static final RegistryObject<SoundEvent> ENTITY_MAGPIE_AMBIENT = SOUND_EVENTS.register("entity.magpie.call", () -> createSoundEvent("entity.magpie.call"));

    public static final RegistryObject<SoundEvent> ENTITY_SWAN_AMBIENT = SOUND_EVENTS.register("entity.swan.call", () -> createSoundEvent("entity.swan.call"));
    /**
     * The black swan follows the same variant pattern as the snowy owl: "entity.swan.black.call".
     */
    public static final RegistryObject<SoundEvent> ENTITY_BLACK_SWAN_AMBIENT = SOUND_EVENTS.register("entity.swan.black.call", () -> createSoundEvent("entity.swan.black.call"));
    public static final RegistryObject<SoundEvent> ENTITY_SWAN_HURT = SOUND_EVENTS.register("entity.swan.hurt", () -> createSoundEvent("entity.swan.hurt"));

    public static final RegistryObject<SoundEvent> ENTITY_TOUCAN_AMBIENT = SOUND_EVENTS.register("entity.toucan.call", () -> createSoundEvent("entity.toucan.call"));

    public static final RegistryObject<SoundEvent> ENTITY_CASSOWARY_AMBIENT = SOUND_EVENTS.register("entity.cassowary.call", () -> createSoundEvent("entity.cassowary.call"));
    public static final RegistryObject<SoundEvent> ENTITY_CASSOWARY_HURT = SOUND_EVENTS.register("entity.cassowary.hurt", () -> createSoundEvent("entity.cassowary.hurt"));

    public static final RegistryObject<SoundEvent> ENTITY_MACAW_AMBIENT = SOUND_EVENTS.register("entity.macaw.call", () -> createSoundEvent("entity.macaw.call"));
    public static final RegistryObject<SoundEvent> ENTITY_MACAW_HURT = SOUND_EVENTS.register("entity.macaw.hurt", () -> createSoundEvent("entity.macaw.hurt"));

    public static final RegistryObject<SoundEvent> ENTITY_OSTRICH_AMBIENT = SOUND_EVENTS.register("entity.ostrich.call", () -> createSoundEvent("entity.ostrich.call"));
    public static final RegistryObject<SoundEvent> ENTITY_OSTRICH_HURT = SOUND_EVENTS.register("entity.ostrich.hurt", () -> createSoundEvent("entity.ostrich.hurt"));

    public static final RegistryObject<SoundEvent> ENTITY_DUCK_AMBIENT = SOUND_EVENTS.register("entity.duck.call", () -> createSoundEvent("entity.duck.call"));
    public static final RegistryObject<SoundEvent> ENTITY_DUCK_HURT = SOUND_EVENTS.register("entity.duck.hurt", () -> createSoundEvent("entity.duck.hurt"));

    public static final RegistryObject<SoundEvent> ENTITY_CARDINAL_AMBIENT = SOUND_EVENTS.register("entity.cardinal.call", () -> createSoundEvent("entity.cardinal.call"));
    public static final RegistryObject<SoundEvent> ENTITY_ROBIN_AMBIENT = SOUND_EVENTS.register("entity.robin.call", () -> createSoundEvent("entity.robin.call"));
    public static final RegistryObject<SoundEvent> ENTITY_KOOKABURRA_AMBIENT = SOUND_EVENTS.register("entity.kookaburra.call", () -> createSoundEvent("entity.kookaburra.call"));

    public static final RegistryObject<SoundEvent> ENTITY_PENGUIN_AMBIENT = SOUND_EVENTS.register("entity.penguin.call", () -> createSoundEvent("entity.penguin.call"));

    public static final RegistryObject<SoundEvent> ENTITY_BUDGERIGAR_AMBIENT = SOUND_EVENTS.register("entity.budgerigar.call", () -> createSoundEvent("entity.budgerigar.call"));

    public static final RegistryObject<SoundEvent> ENTITY_GULL_AMBIENT = SOUND_EVENTS.register("entity.gull.call", () -> createSoundEvent("entity.gull.call"));

    public static final RegistryObject<SoundEvent> ENTITY_LYREBIRD_AMBIENT = SOUND_EVENTS.register("entity.lyrebird.call", () -> createSoundEvent("entity.lyrebird.call"));

    public static final RegistryObject<SoundEvent> ENTITY_CRANE_AMBIENT = SOUND_EVENTS.register("entity.crane.call", () -> createSoundEvent("entity.crane.call"));

    /**
     * Names must stay in the characters ResourceLocation accepts (lowercase letters, digits, dots,
     * underscores, dashes, slashes), so the finch name is run together.
     */
    public static final RegistryObject<SoundEvent> ENTITY_GOULDIANFINCH_AMBIENT = SOUND_EVENTS.register("entity.gouldianfinch.call", () -> createSoundEvent("entity.gouldianfinch.call"));

    public static final RegistryObject<SoundEvent> ENTITY_PIGEON_AMBIENT = SOUND_EVENTS.register("entity.pigeon.call", () -> createSoundEvent("entity.pigeon.call"));

    public static final RegistryObject<SoundEvent> ENTITY_HERON_AMBIENT = SOUND_EVENTS.register("entity.heron.call", () -> createSoundEvent("entity.heron.call"));

    public static final RegistryObject<SoundEvent> ENTITY_COCKATOO_AMBIENT = SOUND_EVENTS.register("entity.cockatoo.call", () -> createSoundEvent("entity.cockatoo.call"));

    public static final RegistryObject<SoundEvent> ENTITY_BLUEJAY_AMBIENT = SOUND_EVENTS.register("entity.bluejay.call", () -> createSoundEvent("entity.bluejay.call"));

    /**
     * The phoenix alone has three entries: a call, a wing flap and a flame sound.
     */
    public static final RegistryObject<SoundEvent> ENTITY_PHOENIX_AMBIENT = SOUND_EVENTS.register("entity.phoenix.call", () -> createSoundEvent("entity.phoenix.call"));
    public static final RegistryObject<SoundEvent> ENTITY_PHOENIX_FLAP = SOUND_EVENTS.register("entity.phoenix.flap", () -> createSoundEvent("entity.phoenix.flap"));
    public static final RegistryObject<SoundEvent> ENTITY_PHOENIX_FLAME = SOUND_EVENTS.register("entity.phoenix.flame", () -> createSoundEvent("entity.phoenix.flame"));

    /**
     * Builds the namespaced id from the given path and passes it to SoundEvent.m_262824_. An
     * invalid path makes the ResourceLocation constructor throw, which would surface during
     * registration.
     */
    private static SoundEvent createSoundEvent(String soundName) {
        ResourceLocation soundID = new ResourceLocation("exoticbirds", soundName);
        return SoundEvent.m_262824_(soundID);
    }
}

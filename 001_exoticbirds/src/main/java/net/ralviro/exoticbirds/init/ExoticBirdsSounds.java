/*
 * Declares every custom sound event of the mod in one deferred register. Each field pairs a
 * registry name with a supplier that turns the same string into a SoundEvent through
 * createSoundEvent. Forge runs the suppliers during the sound event registry event and fills the
 * RegistryObject fields. Game code then reads those fields to play calls, hurt sounds and the
 * woodpecker peck.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ExoticBirdsSounds
{
    /**
     * Until Forge fires the sound event registry event for this register, the RegistryObject
     * fields below hold no SoundEvent.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = new DeferredRegister<>(ForgeRegistries.SOUND_EVENTS, "exoticbirds");


    /**
     * Each entry passes its string twice, once as registry name and once to createSoundEvent. Keep
     * the two equal so the event's location matches its registry key. For example,
     * "entity.owl.call" gives exoticbirds:entity.owl.call for both.
     */
    public static final RegistryObject<SoundEvent> ENTITY_FLAMINGO_AMBIENT = SOUND_EVENTS.register("entity.flamingo.call", () -> createSoundEvent("entity.flamingo.call"));
    public static final RegistryObject<SoundEvent> ENTITY_OWL_AMBIENT = SOUND_EVENTS.register("entity.owl.call", () -> createSoundEvent("entity.owl.call"));
    /**
     * The field name reads SNOWYOWL but the id reads "owlsnowy". The same swap occurs for the
     * black swan below, so search by the string, not the field name.
     */
    public static final RegistryObject<SoundEvent> ENTITY_SNOWYOWL_AMBIENT = SOUND_EVENTS.register("entity.owlsnowy.call", () -> createSoundEvent("entity.owlsnowy.call"));
    public static final RegistryObject<SoundEvent> ENTITY_PEAFOWL_AMBIENT = SOUND_EVENTS.register("entity.peafowl.call", () -> createSoundEvent("entity.peafowl.call"));
    /**
     * Six species get a separate hurt sound: peafowl, swan, cassowary, macaw, ostrich and duck.
     * The rest have only a call.
     */
    public static final RegistryObject<SoundEvent> ENTITY_PEAFOWL_HURT = SOUND_EVENTS.register("entity.peafowl.hurt", () -> createSoundEvent("entity.peafowl.hurt"));
    /**
     * This is the one entry that is neither a call nor a hurt sound.
     */
    public static final RegistryObject<SoundEvent> ENTITY_WOODPECKER_PECK = SOUND_EVENTS.register("entity.woodpecker.peck", () -> createSoundEvent("entity.woodpecker.peck"));
    public static final RegistryObject<SoundEvent> ENTITY_WOODPECKER_AMBIENT = SOUND_EVENTS.register("entity.woodpecker.call", () -> createSoundEvent("entity.woodpecker.call"));
    public static final RegistryObject<SoundEvent> ENTITY_MAGPIE_AMBIENT = SOUND_EVENTS.register("entity.magpie.call", () -> createSoundEvent("entity.magpie.call"));
    public static final RegistryObject<SoundEvent> ENTITY_SWAN_AMBIENT = SOUND_EVENTS.register("entity.swan.call", () -> createSoundEvent("entity.swan.call"));
    /**
     * The black swan has its own call id, "swanblack", but no hurt entry of its own in this class.
     */
    public static final RegistryObject<SoundEvent> ENTITY_BLACKSWAN_AMBIENT = SOUND_EVENTS.register("entity.swanblack.call", () -> createSoundEvent("entity.swanblack.call"));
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
    public static final RegistryObject<SoundEvent> ENTITY_EMPERORPENGUIN_AMBIENT = SOUND_EVENTS.register("entity.emperorpenguin.call", () -> createSoundEvent("entity.emperorpenguin.call"));
    public static final RegistryObject<SoundEvent> ENTITY_BUDGERIGAR_AMBIENT = SOUND_EVENTS.register("entity.budgerigar.call", () -> createSoundEvent("entity.budgerigar.call"));
    public static final RegistryObject<SoundEvent> ENTITY_GULL_AMBIENT = SOUND_EVENTS.register("entity.gull.call", () -> createSoundEvent("entity.gull.call"));
    public static final RegistryObject<SoundEvent> ENTITY_LYREBIRD_AMBIENT = SOUND_EVENTS.register("entity.lyrebird.call", () -> createSoundEvent("entity.lyrebird.call"));
    public static final RegistryObject<SoundEvent> ENTITY_CRANE_AMBIENT = SOUND_EVENTS.register("entity.crane.call", () -> createSoundEvent("entity.crane.call"));
    public static final RegistryObject<SoundEvent> ENTITY_GOULDIANFINCH_AMBIENT = SOUND_EVENTS.register("entity.gouldianfinch.call", () -> createSoundEvent("entity.gouldianfinch.call"));
    public static final RegistryObject<SoundEvent> ENTITY_PIGEON_AMBIENT = SOUND_EVENTS.register("entity.pigeon.call", () -> createSoundEvent("entity.pigeon.call"));
    public static final RegistryObject<SoundEvent> ENTITY_HERON_AMBIENT = SOUND_EVENTS.register("entity.heron.call", () -> createSoundEvent("entity.heron.call"));
    public static final RegistryObject<SoundEvent> ENTITY_COCKATOO_AMBIENT = SOUND_EVENTS.register("entity.cockatoo.call", () -> createSoundEvent("entity.cockatoo.call"));
    /**
     * When adding a bird, follow the entity.<name>.call pattern, written in lowercase, since
     * createSoundEvent feeds the string straight into a ResourceLocation path.
     */
    public static final RegistryObject<SoundEvent> ENTITY_BLUEJAY_AMBIENT = SOUND_EVENTS.register("entity.bluejay.call", () -> createSoundEvent("entity.bluejay.call"));



    /**
     * Turns a dotted sound name into a SoundEvent in the exoticbirds namespace. ResourceLocation
     * rejects paths containing characters outside lowercase letters, digits and the symbols ".",
     * "_", "-" and "/".
     */
    private static SoundEvent createSoundEvent(final String soundName) {
        // The namespace is hard-coded to match the one given to SOUND_EVENTS. This keeps each
        // event's location identical to the key it is registered under.
        final ResourceLocation soundID = new ResourceLocation("exoticbirds", soundName);
        // A new SoundEvent is made on every call. Each registration's supplier calls this method
        // when the registry event runs.
        return new SoundEvent(soundID);
    }
}

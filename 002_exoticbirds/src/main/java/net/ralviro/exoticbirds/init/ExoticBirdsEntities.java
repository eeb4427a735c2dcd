/*
 * Declares the mod's entity types through one Forge DeferredRegister bound to the exoticbirds
 * namespace: thirty bird types in MobCategory.CREATURE, and nine phoenix types plus an egg type in
 * MobCategory.MISC. Each register call stores only a supplier, so no EntityType is built when the
 * class loads. Forge runs the suppliers during its registry event, and only after that can the
 * returned RegistryObject handles be resolved with get(). ENTITY_TYPES therefore has to be
 * attached to the mod event bus before that event fires, or none of these types will exist. Four
 * MobType constants are also held here for other classes to share.
 */
package net.ralviro.exoticbirds.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralviro.exoticbirds.entity.BirdEggEntity;
import net.ralviro.exoticbirds.entity.BluejayEntity;
import net.ralviro.exoticbirds.entity.BoobyEntity;
import net.ralviro.exoticbirds.entity.BudgerigarEntity;
import net.ralviro.exoticbirds.entity.CardinalEntity;
import net.ralviro.exoticbirds.entity.CassowaryEntity;
import net.ralviro.exoticbirds.entity.CockatooEntity;
import net.ralviro.exoticbirds.entity.CraneEntity;
import net.ralviro.exoticbirds.entity.DuckEntity;
import net.ralviro.exoticbirds.entity.FlamingoEntity;
import net.ralviro.exoticbirds.entity.GouldianFinchEntity;
import net.ralviro.exoticbirds.entity.GullEntity;
import net.ralviro.exoticbirds.entity.HeronEntity;
import net.ralviro.exoticbirds.entity.HummingbirdEntity;
import net.ralviro.exoticbirds.entity.KingfisherEntity;
import net.ralviro.exoticbirds.entity.KiwiEntity;
import net.ralviro.exoticbirds.entity.KookaburraEntity;
import net.ralviro.exoticbirds.entity.LyrebirdEntity;
import net.ralviro.exoticbirds.entity.MacawEntity;
import net.ralviro.exoticbirds.entity.MagpieEntity;
import net.ralviro.exoticbirds.entity.OstrichEntity;
import net.ralviro.exoticbirds.entity.OwlEntity;
import net.ralviro.exoticbirds.entity.PeafowlEntity;
import net.ralviro.exoticbirds.entity.PelicanEntity;
import net.ralviro.exoticbirds.entity.PenguinEntity;
import net.ralviro.exoticbirds.entity.PigeonEntity;
import net.ralviro.exoticbirds.entity.RoadrunnerEntity;
import net.ralviro.exoticbirds.entity.RobinEntity;
import net.ralviro.exoticbirds.entity.SwanEntity;
import net.ralviro.exoticbirds.entity.ToucanEntity;
import net.ralviro.exoticbirds.entity.WoodpeckerEntity;
import net.ralviro.exoticbirds.entity.phoenix.CloudPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.DesertPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.EnderPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.FirePhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.NetherPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.SkeletonPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.SnowyPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.TwilightPhoenixEntity;
import net.ralviro.exoticbirds.entity.phoenix.WaterPhoenixEntity;

public final class ExoticBirdsEntities {

    // Unique Mob Types
    public static final MobType BIRD = new MobType();
    /**
     * Like BIRD above, this and the next two MobType constants are each a separate new MobType()
     * with nothing set on it. They can only be told apart by identity, so code that checks for one
     * must compare against this exact field, and a fresh new MobType() made elsewhere will never
     * equal it.
     */
    public static final MobType WADING_BIRD = new MobType();
    public static final MobType FLYING_BIRD = new MobType();
    public static final MobType WATER_BIRD = new MobType();

    // Entities
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "exoticbirds");

    // Birds
    public static final RegistryObject<EntityType<BluejayEntity>> BLUEJAY = ENTITY_TYPES.register("bluejay", () -> EntityType.Builder.m_20704_(BluejayEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 0.6F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "bluejay").toString()));
    /**
     * Every bird entry uses the same chain. m_20704_ takes the constructor reference and
     * MobCategory.CREATURE, m_20699_ takes a pair of floats that varies by species, m_20702_ takes
     * 10 for every bird, and m_20712_ takes the namespaced id string. The register name and the
     * path inside that ResourceLocation are kept identical; for this entry both are "booby",
     * giving "exoticbirds:booby".
     */
    public static final RegistryObject<EntityType<BoobyEntity>> BOOBY = ENTITY_TYPES.register("booby", () -> EntityType.Builder.m_20704_(BoobyEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 1.1F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "booby").toString()));
    /**
     * The registry name is written into saved entity data. Renaming "budgerigar" here would leave
     * budgerigars that were already saved with an id that no longer matches any registered type.
     */
    public static final RegistryObject<EntityType<BudgerigarEntity>> BUDGERIGAR = ENTITY_TYPES.register("budgerigar", () -> EntityType.Builder.m_20704_(BudgerigarEntity::new, MobCategory.CREATURE).m_20699_(0.4F, 0.6F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "budgerigar").toString()));
    /**
     * Cardinal passes the same 0.6F, 0.6F pair as bluejay, magpie and robin. These four entries
     * differ only in their constructor reference and name.
     */
    public static final RegistryObject<EntityType<CardinalEntity>> CARDINAL = ENTITY_TYPES.register("cardinal", () -> EntityType.Builder.m_20704_(CardinalEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 0.6F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "cardinal").toString()));
    /**
     * DeferredRegister.register rejects a name already used in this register, so a new species
     * needs a path that no other line in the file uses. ResourceLocation also throws on paths with
     * uppercase letters or spaces, and every name here is lowercase.
     */
    public static final RegistryObject<EntityType<CassowaryEntity>> CASSOWARY = ENTITY_TYPES.register("cassowary", () -> EntityType.Builder.m_20704_(CassowaryEntity::new, MobCategory.CREATURE).m_20699_(0.9F, 1.9F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "cassowary").toString()));
    public static final RegistryObject<EntityType<CockatooEntity>> COCKATOO = ENTITY_TYPES.register("cockatoo", () -> EntityType.Builder.m_20704_(CockatooEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 0.8F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "cockatoo").toString()));
    public static final RegistryObject<EntityType<CraneEntity>> CRANE = ENTITY_TYPES.register("crane", () -> EntityType.Builder.m_20704_(CraneEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 1.6F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "crane").toString()));
    /**
     * The string for m_20712_ is built inside the supplier, so it is only created when Forge runs
     * the supplier. ResourceLocation.toString joins namespace and path with a colon, which gives
     * "exoticbirds:duck" here.
     */
    public static final RegistryObject<EntityType<DuckEntity>> DUCK = ENTITY_TYPES.register("duck", () -> EntityType.Builder.m_20704_(DuckEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 0.7F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "duck").toString()));
    public static final RegistryObject<EntityType<FlamingoEntity>> FLAMINGO = ENTITY_TYPES.register("flamingo", () -> EntityType.Builder.m_20704_(FlamingoEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 1.7F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "flamingo").toString()));
    /**
     * The registry name has no underscore, matching the field name GOULDIANFINCH. Changing it to
     * snake_case, as the phoenix names use, would also change the saved id.
     */
    public static final RegistryObject<EntityType<GouldianFinchEntity>> GOULDIANFINCH = ENTITY_TYPES.register("gouldianfinch", () -> EntityType.Builder.m_20704_(GouldianFinchEntity::new, MobCategory.CREATURE).m_20699_(0.4F, 0.5F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "gouldianfinch").toString()));
    public static final RegistryObject<EntityType<GullEntity>> GULL = ENTITY_TYPES.register("gull", () -> EntityType.Builder.m_20704_(GullEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 0.9F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "gull").toString()));
    public static final RegistryObject<EntityType<HeronEntity>> HERON = ENTITY_TYPES.register("heron", () -> EntityType.Builder.m_20704_(HeronEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 1.6F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "heron").toString()));
    /**
     * Hummingbird has the smallest pair of all the birds, 0.4F on both sides. The values are plain
     * literals with no link between entries, so changing one species leaves every other untouched.
     */
    public static final RegistryObject<EntityType<HummingbirdEntity>> HUMMINGBIRD = ENTITY_TYPES.register("hummingbird", () -> EntityType.Builder.m_20704_(HummingbirdEntity::new, MobCategory.CREATURE).m_20699_(0.4F, 0.4F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "hummingbird").toString()));
    public static final RegistryObject<EntityType<KingfisherEntity>> KINGFISHER = ENTITY_TYPES.register("kingfisher", () -> EntityType.Builder.m_20704_(KingfisherEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 0.5F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "kingfisher").toString()));
    public static final RegistryObject<EntityType<KiwiEntity>> KIWI = ENTITY_TYPES.register("kiwi", () -> EntityType.Builder.m_20704_(KiwiEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 0.7F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "kiwi").toString()));
    public static final RegistryObject<EntityType<KookaburraEntity>> KOOKABURRA = ENTITY_TYPES.register("kookaburra", () -> EntityType.Builder.m_20704_(KookaburraEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 0.5F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "kookaburra").toString()));
    public static final RegistryObject<EntityType<LyrebirdEntity>> LYREBIRD = ENTITY_TYPES.register("lyrebird", () -> EntityType.Builder.m_20704_(LyrebirdEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "lyrebird").toString()));
    public static final RegistryObject<EntityType<MacawEntity>> MACAW = ENTITY_TYPES.register("macaw", () -> EntityType.Builder.m_20704_(MacawEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 0.8F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "macaw").toString()));
    public static final RegistryObject<EntityType<MagpieEntity>> MAGPIE = ENTITY_TYPES.register("magpie", () -> EntityType.Builder.m_20704_(MagpieEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 0.6F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "magpie").toString()));
    /**
     * Ostrich has the largest second float among the birds, 2.3F, compared with 1.9F for
     * cassowary, the next largest.
     */
    public static final RegistryObject<EntityType<OstrichEntity>> OSTRICH = ENTITY_TYPES.register("ostrich", () -> EntityType.Builder.m_20704_(OstrichEntity::new, MobCategory.CREATURE).m_20699_(0.9F, 2.3F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "ostrich").toString()));
    public static final RegistryObject<EntityType<OwlEntity>> OWL = ENTITY_TYPES.register("owl", () -> EntityType.Builder.m_20704_(OwlEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 0.9F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "owl").toString()));
    public static final RegistryObject<EntityType<PeafowlEntity>> PEAFOWL = ENTITY_TYPES.register("peafowl", () -> EntityType.Builder.m_20704_(PeafowlEntity::new, MobCategory.CREATURE).m_20699_(0.8F, 1.2F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "peafowl").toString()));
    public static final RegistryObject<EntityType<PelicanEntity>> PELICAN = ENTITY_TYPES.register("pelican", () -> EntityType.Builder.m_20704_(PelicanEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 1.15F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "pelican").toString()));
    /**
     * MobCategory.CREATURE is the vanilla category for passive animals. Moving a bird to MISC, as
     * the phoenix entries use, would take it out of that category.
     */
    public static final RegistryObject<EntityType<PenguinEntity>> PENGUIN = ENTITY_TYPES.register("penguin", () -> EntityType.Builder.m_20704_(PenguinEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 1.2F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "penguin").toString()));
    public static final RegistryObject<EntityType<PigeonEntity>> PIGEON = ENTITY_TYPES.register("pigeon", () -> EntityType.Builder.m_20704_(PigeonEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 0.6F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "pigeon").toString()));
    public static final RegistryObject<EntityType<RoadrunnerEntity>> ROADRUNNER = ENTITY_TYPES.register("roadrunner", () -> EntityType.Builder.m_20704_(RoadrunnerEntity::new, MobCategory.CREATURE).m_20699_(0.8F, 1.0F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "roadrunner").toString()));
    public static final RegistryObject<EntityType<RobinEntity>> ROBIN = ENTITY_TYPES.register("robin", () -> EntityType.Builder.m_20704_(RobinEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 0.6F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "robin").toString()));
    public static final RegistryObject<EntityType<SwanEntity>> SWAN = ENTITY_TYPES.register("swan", () -> EntityType.Builder.m_20704_(SwanEntity::new, MobCategory.CREATURE).m_20699_(0.7F, 1.0F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "swan").toString()));
    public static final RegistryObject<EntityType<ToucanEntity>> TOUCAN = ENTITY_TYPES.register("toucan", () -> EntityType.Builder.m_20704_(ToucanEntity::new, MobCategory.CREATURE).m_20699_(0.7F, 0.6F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "toucan").toString()));
    /**
     * None of the supplier lambdas capture any state. Forge calls each one once during
     * registration, and the EntityType it builds is the object that RegistryObject.get() then
     * returns everywhere.
     */
    public static final RegistryObject<EntityType<WoodpeckerEntity>> WOODPECKER = ENTITY_TYPES.register("woodpecker", () -> EntityType.Builder.m_20704_(WoodpeckerEntity::new, MobCategory.CREATURE).m_20699_(0.7F, 0.5F).m_20702_(10).m_20712_(new ResourceLocation("exoticbirds", "woodpecker").toString()));


    // Phoenixes
    public static final RegistryObject<EntityType<CloudPhoenixEntity>> CLOUD_PHOENIX = ENTITY_TYPES.register("cloud_phoenix", () -> EntityType.Builder.m_20704_(CloudPhoenixEntity::new, MobCategory.MISC).m_20699_(1.5F, 1.5F).m_20712_(new ResourceLocation("exoticbirds", "cloud_phoenix").toString()));
    /**
     * All phoenix entries use MobCategory.MISC, pass 1.5F, 1.5F to m_20699_, and never call
     * m_20702_. The desert, fire, nether and skeleton phoenixes add an m_20719_() call before
     * m_20699_, and the other five do not, so a new phoenix has to follow one pattern or the
     * other.
     */
    public static final RegistryObject<EntityType<DesertPhoenixEntity>> DESERT_PHOENIX = ENTITY_TYPES.register("desert_phoenix", () -> EntityType.Builder.m_20704_(DesertPhoenixEntity::new, MobCategory.MISC).m_20719_().m_20699_(1.5F, 1.5F).m_20712_(new ResourceLocation("exoticbirds", "desert_phoenix").toString()));
    /**
     * Unlike the desert entry above, ender builds without m_20719_(), the same as cloud.
     */
    public static final RegistryObject<EntityType<EnderPhoenixEntity>> ENDER_PHOENIX = ENTITY_TYPES.register("ender_phoenix", () -> EntityType.Builder.m_20704_(EnderPhoenixEntity::new, MobCategory.MISC).m_20699_(1.5F, 1.5F).m_20712_(new ResourceLocation("exoticbirds", "ender_phoenix").toString()));
    /**
     * Fire keeps the m_20719_() call, the same as desert.
     */
    public static final RegistryObject<EntityType<FirePhoenixEntity>> FIRE_PHOENIX = ENTITY_TYPES.register("fire_phoenix", () -> EntityType.Builder.m_20704_(FirePhoenixEntity::new, MobCategory.MISC).m_20719_().m_20699_(1.5F, 1.5F).m_20712_(new ResourceLocation("exoticbirds", "fire_phoenix").toString()));
    public static final RegistryObject<EntityType<NetherPhoenixEntity>> NETHER_PHOENIX = ENTITY_TYPES.register("nether_phoenix", () -> EntityType.Builder.m_20704_(NetherPhoenixEntity::new, MobCategory.MISC).m_20719_().m_20699_(1.5F, 1.5F).m_20712_(new ResourceLocation("exoticbirds", "nether_phoenix").toString()));
    /**
     * Skeleton is the last of the four phoenix entries with m_20719_(). Snowy, twilight and water,
     * which follow, leave it out.
     */
    public static final RegistryObject<EntityType<SkeletonPhoenixEntity>> SKELETON_PHOENIX = ENTITY_TYPES.register("skeleton_phoenix", () -> EntityType.Builder.m_20704_(SkeletonPhoenixEntity::new, MobCategory.MISC).m_20719_().m_20699_(1.5F, 1.5F).m_20712_(new ResourceLocation("exoticbirds", "skeleton_phoenix").toString()));
    public static final RegistryObject<EntityType<SnowyPhoenixEntity>> SNOWY_PHOENIX = ENTITY_TYPES.register("snowy_phoenix", () -> EntityType.Builder.m_20704_(SnowyPhoenixEntity::new, MobCategory.MISC).m_20699_(1.5F, 1.5F).m_20712_(new ResourceLocation("exoticbirds", "snowy_phoenix").toString()));
    public static final RegistryObject<EntityType<TwilightPhoenixEntity>> TWILIGHT_PHOENIX = ENTITY_TYPES.register("twilight_phoenix", () -> EntityType.Builder.m_20704_(TwilightPhoenixEntity::new, MobCategory.MISC).m_20699_(1.5F, 1.5F).m_20712_(new ResourceLocation("exoticbirds", "twilight_phoenix").toString()));
    /**
     * Like cloud, ender, snowy and twilight, the water phoenix builds without m_20719_(). Its
     * register name matches the ResourceLocation path, giving "exoticbirds:water_phoenix".
     */
    public static final RegistryObject<EntityType<WaterPhoenixEntity>> WATER_PHOENIX = ENTITY_TYPES.register("water_phoenix", () -> EntityType.Builder.m_20704_(WaterPhoenixEntity::new, MobCategory.MISC).m_20699_(1.5F, 1.5F).m_20712_(new ResourceLocation("exoticbirds", "water_phoenix").toString()));

    // Misc
    public static final RegistryObject<EntityType<BirdEggEntity>> BIRD_EGG = ENTITY_TYPES.register("bird_egg", () -> EntityType.Builder.<BirdEggEntity>m_20704_(BirdEggEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(4).m_20717_(10).setShouldReceiveVelocityUpdates(true).m_20712_(new ResourceLocation("exoticbirds", "bird_egg").toString()));
}

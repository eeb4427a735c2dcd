/*
 * Loads the mod's nest configured feature from its data JSON, finds the feature registered under
 * its "type" and checks that placing it scatters nests at a plausible rate. It places the feature
 * at 200 origins in one fresh level and counts nest blocks in a 15 by 15 square at each origin's
 * height. The total must lie strictly between 30 and 160.
 */
package net.ralviro.exoticbirds.worldgen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralviro.exoticbirds.TestWorld;
import net.ralviro.exoticbirds.init.ExoticBirdsBlocks;
import org.junit.jupiter.api.Test;

class ScatteredNestFeatureTest {

    /**
     * Capturing the wildcard of Feature<?> as FC lets the config decoded by the feature's own
     * codec be passed back to its place method with a matching type.
     */
    private static <FC extends FeatureConfiguration> boolean place(Feature<FC> feature, JsonElement config, ServerLevel level, BlockPos origin) {
        return feature.place(feature.configuredCodec().decode(config), level, level.f_46441_, origin);
    }

    @Test
    void theConfiguredNestFeatureScattersNestsAroundItsOrigin() throws IOException {
        JsonObject configured;
        try (Reader in = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("data/exoticbirds/worldgen/configured_feature/nest.json"), StandardCharsets.UTF_8)) {
            configured = JsonParser.parseReader(in).getAsJsonObject();
        }
        ServerLevel level = TestWorld.HOST.newLevel();
        Feature<?> feature = ForgeRegistries.FEATURES.getValue(new ResourceLocation(configured.get("type").getAsString()));

        int nests = 0;
        for (int i = 0; i < 200; i++) {
            // Origins 32 blocks apart keep the 15-wide scanned squares from overlapping, so no
            // nest is counted twice.
            BlockPos origin = new BlockPos(i * 32, 64, 0);
            place(feature, configured.get("config"), level, origin);
            for (int x = -7; x <= 7; x++) {
                for (int z = -7; z <= 7; z++) {
                    if (level.m_8055_(origin.offset(x, 0, z)).m_60734_() == ExoticBirdsBlocks.NEST.get()) {
                        nests++;
                    }
                }
            }
        }
        // 200 runs of 8 tries at probability 0.05 give about 80 nests.
        assertTrue(nests > 30 && nests < 160, nests + " nests");
    }
}

/*
 * Tests the mod through the host steps it inherits from OrbitalRodExample. The mod is loaded once,
 * then each case builds a fresh world and a player holding two items, and fires the use event.
 * Results are read from the world's block map and entity list, the stack count and the inventory's
 * changed flag.
 */
import static com.example.ModEnchantments.ORBITAL_STRIKE;
import static com.example.ModEnchantments.ORBITAL_STRIKE_HOLE;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Through the example's host part: the mod loaded by name, a world, a player and the event. */
class OrbitalRodTest extends OrbitalRodExample {
    @BeforeAll
    static void loadMod() throws Exception {
        // The event is static and shared, so one run of the entrypoint serves every test; with no
        // listener registered the invoker returns pass.
        load();
    }

    @Test
    void eachKeyHasItsDataFile() {
        // Each key's id gives the classpath path /data/namespace/enchantment/path.json.
        for (class_5321<class_1887> key : List.of(ORBITAL_STRIKE, ORBITAL_STRIKE_HOLE))
            assertNotNull(getClass().getResource("/data/" + key.id().namespace() + "/enchantment/" + key.id().path() + ".json"));
    }

    @Test
    void orbitalStrikeDropsFallingTnt120BlocksAboveTheBlockHit() {
        for (int level = 1; level <= 2; level++) {
            class_1937 world = world();
            class_1657 player = player(new class_1787(), Map.of(ORBITAL_STRIKE, level), -1);
            assertEquals(class_1269.field_5812, use(player, world));
            assertEquals(level == 1 ? 2250 : 5250, world.entities.size());
            for (class_1541 tnt : world.entities)
                assertEquals(List.of(183.0, 80, new class_243(0, -2.5, 0)), List.of(tnt.y, tnt.fuse, tnt.velocity));
            // One of the two items is used up.
            assertEquals(1, player.stack().count);
            assertTrue(player.inventory().changed);
        }
    }

    @Test
    void orbitalStrikeHoleDigsTheRadius5DiskDownToBedrockAndWinsOverTheStrike() {
        // The second map holds both enchantments, and the empty entity list checked below shows
        // the strike did not also fire.
        for (var levels : List.of(Map.of(ORBITAL_STRIKE_HOLE, 1), Map.of(ORBITAL_STRIKE_HOLE, 1, ORBITAL_STRIKE, 1))) {
            class_1937 world = world();
            // Bedrock inside the disk at y=0, to check that the dig leaves it.
            world.method_8501(new class_2338(3, 0, 4), class_2246.field_9987.method_9564());
            class_1657 player = player(new class_1787(), levels, -1);
            assertEquals(class_1269.field_5812, use(player, world));
            // The disk's 81 columns are air from the hit block's y=63 down to y=-63; bedrock and x=6 stay.
            for (int x = -6; x <= 6; x++)
                for (int z = -6; z <= 6; z++)
                    for (int y = -64; y <= 63; y++) {
                        // (3, 4) gives 9 + 16 = 25, so it is dug, while (5, 1) gives 26 and stays.
                        boolean dug = x * x + z * z <= 25 && y > -64 && !(x == 3 && z == 4 && y == 0);
                        assertEquals(dug, world.method_8320(new class_2338(x, y, z)).method_26204() == class_2246.field_10124);
                    }
            assertEquals(List.of(), world.entities);
            assertEquals(List.of(1, true), List.of(player.stack().count, player.inventory().changed));
        }
    }

    @Test
    void plainItemsUnenchantedRodsMissesAndTheClientChangeNothing() {
        // Each case should pass: a non-rod item, a rod with no enchantments component, and a rod
        // whose levels are both 0.
        for (class_1657 player : List.of(player(new class_1792(), Map.of(ORBITAL_STRIKE, 1), -1),
                new class_1657(null, null, new class_1799(new class_1787(), 2, Map.of()), null),
                player(new class_1787(), Map.of(ORBITAL_STRIKE, 0, ORBITAL_STRIKE_HOLE, 0), -1)))
            assertEquals(class_1269.field_5811, use(player, world()));
        // Aimed at the sky, the ray hits nothing; on the client side nothing is done.
        for (boolean client : new boolean[] {false, true})
            for (class_5321<class_1887> key : List.of(ORBITAL_STRIKE, ORBITAL_STRIKE_HOLE)) {
                // Filled with a copy of a fresh world's blocks, so the equals check can show that
                // no block changed.
                class_1937 world = new class_1937(client, -64);
                Map<class_2338, class_2680> blocks = world().blocks;
                world.blocks.putAll(blocks);
                // The client player looks down at stone, so only the client flag stops it; the
                // server player looks up into air.
                class_1657 player = player(new class_1787(), Map.of(key, 1), client ? -1 : 1);
                // Success is still expected, even though nothing changes.
                assertEquals(class_1269.field_5812, use(player, world));
                assertTrue(blocks.equals(world.blocks));
                assertEquals(List.of(), world.entities);
                assertEquals(2, player.stack().count);
                assertFalse(player.inventory().changed);
            }
    }
}

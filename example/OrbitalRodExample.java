// Does the host's part with no game to run: loads the mod as Fabric Loader does, then fires
// UseItemCallback as Fabric API does when a player uses an item, in a small server-side world.
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;

public class OrbitalRodExample {
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("usage: java -cp target/classes OrbitalRodExample ITEM [ENCHANTMENT=LEVEL ...]");
            return;
        }
        load();
        Map<class_5321<class_1887>, Integer> levels = new LinkedHashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] enchantment = args[i].split("[:=]");
            class_2960 id = class_2960.method_60655(enchantment[0], enchantment[1]);
            levels.put(class_5321.method_29179(class_7924.field_41265, id), Integer.parseInt(enchantment[2]));
        }
        class_1937 world = world();
        class_1657 player = player(args[0].equals("fishing_rod") ? new class_1787() : new class_1792(), levels, -1);
        long solid = solidBlocks(world);

        class_1269 result = use(player, world);
        System.out.println("result: " + (result == class_1269.field_5811 ? "pass" : "success"));
        System.out.println("TNT spawned: " + world.entities.size() + " at y " + world.entities.stream().map(tnt -> tnt.y).distinct().toList());
        System.out.println("blocks dug out: " + (solid - solidBlocks(world)));
        System.out.println("items left in the stack: " + player.stack().count);
        System.out.println("inventory marked changed: " + player.inventory().changed);
    }

    /** As Fabric Loader does: creates the main entrypoint that fabric.mod.json names, by name. */
    static void load() throws Exception {
        String modJson = new String(OrbitalRodExample.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        String main = modJson.replaceAll("(?s).*\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
    }

    /** 31 x 31 blocks around x=0, z=0: bedrock at the world's bottom, y=-64, and stone up to y=63. */
    static class_1937 world() {
        class_1937 world = new class_1937(false, -64);
        class_2680 stone = new class_2248().method_9564();
        for (int x = -15; x <= 15; x++)
            for (int z = -15; z <= 15; z++)
                for (int y = -64; y <= 63; y++)
                    world.method_8501(new class_2338(x, y, z), y == -64 ? class_2246.field_9987.method_9564() : stone);
        return world;
    }

    /** Holds 2 of the item, its eyes at y=65.62 over the middle block, looking down (-1) or up (1). */
    static class_1657 player(class_1792 item, Map<class_5321<class_1887>, Integer> levels, double lookY) {
        Map<class_6880<class_1887>, Integer> entries = new LinkedHashMap<>();
        levels.forEach((key, level) -> entries.put(new class_6880<>(key), level));
        class_1799 stack = new class_1799(item, 2, Map.of(class_9334.field_49633, new class_9304(entries)));
        return new class_1657(new class_243(0.5, 65.62, 0.5), new class_243(0, lookY, 0), stack, new class_1661());
    }

    static class_1269 use(class_1657 player, class_1937 world) {
        return UseItemCallback.EVENT.invoker().interact(player, world, class_1268.MAIN_HAND);
    }

    private static long solidBlocks(class_1937 world) {
        return world.blocks.values().stream().filter(state -> state.method_26204() != class_2246.field_10124).count();
    }
}

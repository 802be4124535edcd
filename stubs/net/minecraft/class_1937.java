// Stand-in for Minecraft's world: a map of blocks, air where none was set, and the entities spawned.
package net.minecraft;

import java.util.*;

public class class_1937 {
    public final boolean field_9236;
    private final int bottomY;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1541> entities = new ArrayList<>();

    public class_1937(boolean client, int bottomY) {
        field_9236 = client;
        this.bottomY = bottomY;
    }

    public int method_31607() { return bottomY; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    public void method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); }

    public void method_8649(class_1541 entity) { entities.add(entity); }

    /** Steps along the ray in 1/10000ths of its length and hits the first block that is not air. */
    public class_3965 method_17742(class_3959 context) {
        class_243 ray = context.end().method_1019(context.start().method_1021(-1));
        for (int i = 0; i <= 10000; i++) {
            class_243 at = context.start().method_1019(ray.method_1021(i / 10000.0));
            class_2338 pos = new class_2338((int) Math.floor(at.x()), (int) Math.floor(at.y()), (int) Math.floor(at.z()));
            if (method_8320(pos).method_26204() != class_2246.field_10124) return new class_3965(class_239.class_240.field_1332, pos);
        }
        return new class_3965(class_239.class_240.MISS, null);
    }
}

/*
 * Registers one UseItemCallback handler that acts only when the held class_1799's item is a
 * class_1787 and its class_9334.field_49633 component carries orbital_rod:orbital_strike_hole or
 * orbital_rod:orbital_strike with a positive level. When field_9236 is false, the handler casts a
 * 150-length ray from the player, and only on a field_1332 hit does it act at the hit position and
 * reduce the stack by one. The hole branch clears a disc of columns downward. The strike branch
 * spawns class_1541 entities in ten concentric rings, plus a random center cluster, 120 blocks
 * above the target.
 */
package com.example;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1787;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public class OrbitalRod implements ModInitializer {
    @Override
    public void onInitialize() {
        // initialize does nothing itself, but calling it loads ModEnchantments, which builds its
        // static keys.
        ModEnchantments.initialize();

        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            if (!(stack.method_7909() instanceof class_1787)) {
                return class_1269.field_5811;
            }

            // The hole check runs first, so a stack that carries both ids with positive levels
            // only ever gets the hole effect.
            if (hasOrbitalStrikeHole(stack)) {
                // Both sides return the class_1269.field_5812 result, but only when field_9236 is
                // false is the world changed and the stack reduced.
                if (!world.field_9236) {
                    class_243 start = player.method_5836(1.0f);
                    class_243 direction = player.method_5828(1.0f);
                    // end is start plus 150 times the direction vector; for a start of (0,64,0)
                    // and a direction of (0,0,1), end is (0,64,150).
                    class_243 end = start.method_1019(direction.method_1021(150));
                    
                    class_3965 hitResult = world.method_17742(
                        new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player)
                    );
                    
                    // A miss changes nothing and still returns the class_1269.field_5812 result.
                    if (hitResult.method_17783() == class_239.class_240.field_1332) {
                        performOrbitalStrikeHole(world, hitResult.method_17777(), player);
                        stack.method_7934(1);
                        player.method_31548().method_5431();
                    }
                }
                return class_1269.field_5812;
            }

            if (hasOrbitalStrike(stack)) {
                if (!world.field_9236) {
                    class_243 start = player.method_5836(1.0f);
                    class_243 direction = player.method_5828(1.0f);
                    class_243 end = start.method_1019(direction.method_1021(150));
                    
                    class_3965 hitResult = world.method_17742(
                        new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player)
                    );
                    
                    if (hitResult.method_17783() == class_239.class_240.field_1332) {
                        // The level is read separately from the presence check, and it only
                        // decides how dense the rings are.
                        int level = getOrbitalStrikeLevel(stack);
                        performOrbitalStrike(world, hitResult.method_17777(), player, level);
                        stack.method_7934(1);
                        player.method_31548().method_5431();
                    }
                }
                return class_1269.field_5812;
            }

            return class_1269.field_5811;
        });
    }

    /**
     * The id is matched as an exact string, and entries whose level is 0 or less are ignored. A
     * null component gives false.
     */
    private boolean hasOrbitalStrike(class_1799 stack) {
        class_9304 enchComp = stack.method_58694(class_9334.field_49633);
        if (enchComp == null) return false;
        for (class_6880<class_1887> entry : enchComp.method_57534()) {
            String id = entry.method_55840();
            int level = enchComp.method_57536(entry);
            if ("orbital_rod:orbital_strike".equals(id) && level > 0) return true;
        }
        return false;
    }

    /**
     * Returns the level of the first entry whose id matches, or 0 when the component is null or
     * has no such entry.
     */
    private int getOrbitalStrikeLevel(class_1799 stack) {
        class_9304 enchComp = stack.method_58694(class_9334.field_49633);
        if (enchComp == null) return 0;
        for (class_6880<class_1887> entry : enchComp.method_57534()) {
            String id = entry.method_55840();
            if ("orbital_rod:orbital_strike".equals(id)) {
                return enchComp.method_57536(entry);
            }
        }
        return 0;
    }
    
    /**
     * Same scan as hasOrbitalStrike, but it matches the hole id.
     */
    private boolean hasOrbitalStrikeHole(class_1799 stack) {
        class_9304 enchComp = stack.method_58694(class_9334.field_49633);
        if (enchComp == null) return false;
        for (class_6880<class_1887> entry : enchComp.method_57534()) {
            String id = entry.method_55840();
            int level = enchComp.method_57536(entry);
            if ("orbital_rod:orbital_strike_hole".equals(id) && level > 0) return true;
        }
        return false;
    }

    private void performOrbitalStrikeHole(class_1937 world, class_2338 targetPos, class_1657 igniter) {
        createHoleToBedrock(world, targetPos);
    }
    
    /**
     * Ring r of 1..10 has radius r/10 * 100, which gives radii of 10, 20, ... 100 around the
     * target block's center.
     */
    private void performOrbitalStrike(class_1937 world, class_2338 targetPos, class_1657 igniter, int level) {
        int rings = 10;
        int maxRadius = 100; // <-- change to increase/decrease aoe

        double spawnHeight = 120.0;
        
        // tnt fuse
        int fuse = 80;
        
        // level 2 spawns more tnt per ring
        if (level == 2) {
            // Level 2 gives 5200 / 10 = 520 entities per ring, 5200 in the rings and 5250 in all
            // with the center cluster.
            int totalTnt = 5200;
            int tntPerRing = totalTnt / rings;
            for (int r = 1; r <= rings; r++) {
                double radius = (r / (double) rings) * maxRadius;
                for (int i = 0; i < tntPerRing; i++) {
                    // Points are spaced evenly by 2π/tntPerRing, and the 0.5 offsets center each
                    // ring on the target block.
                    double angle = (Math.PI * 2.0 * i) / tntPerRing;
                    double x = targetPos.method_10263() + 0.5 + Math.cos(angle) * radius;
                    double z = targetPos.method_10260() + 0.5 + Math.sin(angle) * radius;
                    double y = targetPos.method_10264() + spawnHeight;
                    spawnTNT(world, x, y, z, igniter, fuse);
                }
            }
        } else {
            // <-- change the 220 below to spawn fewer tnt
            int tntPerRing = 220;
            for (int r = 1; r <= rings; r++) {
                double radius = (r / (double) rings) * maxRadius;
                for (int i = 0; i < tntPerRing; i++) {
                    double angle = (Math.PI * 2.0 * i) / tntPerRing;
                    double x = targetPos.method_10263() + 0.5 + Math.cos(angle) * radius;
                    double z = targetPos.method_10260() + 0.5 + Math.sin(angle) * radius;
                    double y = targetPos.method_10264() + spawnHeight;
                    spawnTNT(world, x, y, z, igniter, fuse);
                }
            }
        }

        int centerCluster = 50;
        for (int i = 0; i < centerCluster; i++) {
            // Each offset is (random − 0.5) × 6, so the cluster lies within [−3, 3) of the block
            // center on x and z.
            double x = targetPos.method_10263() + 0.5 + (Math.random() - 0.5) * 6.0;
            double z = targetPos.method_10260() + 0.5 + (Math.random() - 0.5) * 6.0;
            double y = targetPos.method_10264() + spawnHeight;
            spawnTNT(world, x, y, z, igniter, fuse);
        }
    }

    /**
     * The test x² + z² ≤ 25 keeps 81 of the 121 columns in the 11×11 square. Each column is
     * cleared from the center's y downward.
     */
    private void createHoleToBedrock(class_1937 world, class_2338 center) {
        int radius = 5; // <-- change to increase/decrease hole size
        int minY = world.method_31607(); // Bottom of world
        
        // Circular hole of the given radius
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x*x + z*z <= radius*radius) {
                    class_2338 currentPos = center.method_10069(x, 0, z);
                    
                    // Remove blocks from center y down to bedrock
                    for (int y = center.method_10264(); y > minY; y--) {
                        class_2338 blockPos = new class_2338(currentPos.method_10263(), y, currentPos.method_10260());
                        // A field_9987 block is skipped wherever it sits in the column, and the
                        // loop still goes on to clear blocks below it. Every other block is set to
                        // the default state of field_10124.
                        if (world.method_8320(blockPos).method_26204() != class_2246.field_9987) {
                            world.method_8501(blockPos, class_2246.field_10124.method_9564());
                        }
                    }
                }
            }
        }
    }

    private void spawnTNT(class_1937 world, double x, double y, double z, class_1657 igniter, int fuse) {
        // Callers always pass a fuse of 80. Each entity gets (0, −2.5, 0) through method_18800
        // before method_8649 adds it to the world.
        class_1541 tnt = new class_1541(world, x, y, z, igniter);
        tnt.method_6967(fuse);
        tnt.method_18800(0, -2.5, 0);
        world.method_8649(tnt);
    }
}

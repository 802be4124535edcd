/*
 * Builds two class_5321 keys in the class_7924.field_41265 registry, under namespace orbital_rod
 * with paths orbital_strike and orbital_strike_hole; initialize has an empty body.
 */
package com.example;

import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class ModEnchantments {

    public static final class_5321<class_1887> ORBITAL_STRIKE = of("orbital_strike");
    public static final class_5321<class_1887> ORBITAL_STRIKE_HOLE = of("orbital_strike_hole");

    private static class_5321<class_1887> of(String path) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("orbital_rod", path));
    }
    public static void initialize() {}
}

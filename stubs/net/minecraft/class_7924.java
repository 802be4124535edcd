// Stand-in for Minecraft's registry keys: the enchantment registry's.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<?> field_41265 = class_5321.method_29179(null, class_2960.method_60655("minecraft", "enchantment"));
}

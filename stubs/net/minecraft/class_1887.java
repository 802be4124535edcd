// Stand-in for Minecraft's enchantment type.
package net.minecraft;

public interface class_1887 {}

// Stand-in for Minecraft's registry entry, made from its key.
package net.minecraft;

public record class_6880<T>(class_5321<T> key) {
    public String method_55840() { return key.id().toString(); }
}

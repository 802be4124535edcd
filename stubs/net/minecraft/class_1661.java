// Stand-in for Minecraft's player inventory.
package net.minecraft;

public final class class_1661 {
    public boolean changed;

    public void method_5431() { changed = true; }
}

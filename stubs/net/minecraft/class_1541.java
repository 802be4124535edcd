// Stand-in for Minecraft's primed TNT: where it is, its fuse and its velocity.
package net.minecraft;

public final class class_1541 {
    public final double x, y, z;
    public int fuse;
    public class_243 velocity;

    public class_1541(class_1937 world, double x, double y, double z, class_1657 igniter) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_6967(int fuse) { this.fuse = fuse; }

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
}

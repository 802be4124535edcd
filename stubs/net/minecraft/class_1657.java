// Stand-in for Minecraft's player: eyes, look direction, the one stack it uses, and inventory.
package net.minecraft;

public record class_1657(class_243 eyes, class_243 look, class_1799 stack, class_1661 inventory) {
    public class_1799 method_5998(class_1268 hand) { return stack; }

    public class_243 method_5836(float tickDelta) { return eyes; }

    public class_243 method_5828(float tickDelta) { return look; }

    public class_1661 method_31548() { return inventory; }
}

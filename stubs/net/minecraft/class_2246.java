// Stand-in for Minecraft's blocks: bedrock and air.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_9987 = new class_2248();
    public static final class_2248 field_10124 = new class_2248();
}

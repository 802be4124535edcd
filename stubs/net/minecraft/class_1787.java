// Stand-in for Minecraft's fishing rod item.
package net.minecraft;

public class class_1787 extends class_1792 {}

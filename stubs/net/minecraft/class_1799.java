// Stand-in for Minecraft's item stack: an item, a count and components.
package net.minecraft;

import java.util.Map;

public final class class_1799 {
    private final class_1792 item;
    public int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    /**
     * Gives the item even at count zero; Minecraft gives air.
     */
    public class_1792 method_7909() { return item; }

    public void method_7934(int amount) { count -= amount; }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) { return (T) components.get(type); }
}

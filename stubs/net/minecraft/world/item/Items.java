// Stand-in for Minecraft's Items (the ones the skill panel shows).
package net.minecraft.world.item;

public class Items {
    public static final Item f_42383_ = Item.of("iron_sword");
    public static final Item f_42740_ = Item.of("shield");
    public static final Item f_42690_ = Item.of("enchanted_book");
    public static final Item f_42385_ = Item.of("iron_pickaxe");
    public static final Item f_42799_ = Item.of("fishing_rod");
    public static final Item f_42405_ = Item.of("wheat");
    public static final Item f_41995_ = Item.of("bricks");
    public static final Item f_42648_ = Item.of("feather");
}

// Stand-in for Minecraft's Block: the item it drops and its tags.
package net.minecraft.world.level.block;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final Item drop;
    public final Set<TagKey<Block>> tags;

    @SafeVarargs
    public Block(Item drop, TagKey<Block>... tags) { this.drop = drop; this.tags = Set.of(tags); }

    public BlockState defaultState() { return new BlockState(this, 0); }
}

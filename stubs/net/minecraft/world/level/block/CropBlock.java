// Stand-in for Minecraft's CropBlock: ages 0..7.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class CropBlock extends Block {
    public CropBlock(Item drop) { super(drop); }

    public boolean m_52307_(BlockState state) { return state.age() >= 7; }
    public int m_52305_(BlockState state) { return state.age(); }
    public BlockState m_52289_(int age) { return new BlockState(this, age); }

    /** Grows one age and tells the game's bus, as a crop's natural growth does. */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The light check, growth chance and Pre event of the game's random tick are skipped, so a
        // crop below age 7 always grows.
        if (m_52307_(state)) return;
        BlockState grown = m_52289_(m_52305_(state) + 1);
        level.setBlock(pos, grown);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.CropGrowEvent.Post(level, pos, state, grown));
    }
}

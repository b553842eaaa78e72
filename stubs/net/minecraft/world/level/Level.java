// Stand-in for Minecraft's Level: block states by position and recorded sounds.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public static final BlockState AIR = new Block(null).defaultState();

    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource(System.nanoTime());
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    /**
     * Flags are ignored and true is always returned, while the game returns false for an unchanged
     * block and sends updates according to the flags.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { setBlock(pos, state); return true; }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}

// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private final RandomSource random = new RandomSource(System.nanoTime());
    public int f_19797_;
    public boolean sprinting;
    public double x, y, z;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    /** Forge's data kept with the entity. */
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Reads a plain field here, while Minecraft reads the entity's synced sprint flag.
     */
    public boolean m_20142_() { return sprinting; }
    public RandomSource m_217043_() { return random; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
}

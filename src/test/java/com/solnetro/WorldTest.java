/*
 * Runs a dedicated-server game with the irons_spellbooks test mod loaded for its max_mana
 * attribute. A testmod.json rule file puts testmod:pick behind Mining 10 and testmod:helm behind
 * Defense 10. Tests post Forge events and tick the server to check item locks, armour removal,
 * attribute effects, break speed, XP pickup bonus, crop growth and extra ore drops. The config
 * sets the extra-drop chance and growth bonus at max to 1.0, which the exact counts in the last
 * two tests rely on.
 */
package com.solnetro;

import static org.junit.jupiter.api.Assertions.*;

import com.ironsspellbooks.IronsSpellbooksMod;
import com.solnetro.api.Skill;
import com.solnetro.data.SkillData;
import com.solnetro.integration.RequirementManager;
import com.solnetro.util.ExperienceUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldTest {
    private static final Item PICK = Item.of("testmod:pick"), HELM = Item.of("testmod:helm"), ORE = Item.of("minecraft:raw_iron");
    private MinecraftServer server;
    private ServerPlayer steve;

    @BeforeEach void start() throws Exception {
        server = TestGame.start(Dist.DEDICATED_SERVER, "[skill_benefits]\nminingExtraDropChanceAtMax = 1.0\nfarmingGrowthBonusAtMax = 1.0\n",
            Solnetro.class, IronsSpellbooksMod.class);
        Path rules = server.m_6237_().toPath().resolve("config/solnetro/requirements/testmod.json");
        Files.writeString(rules, "{\"rules\": [{\"item\": \"testmod:pick\", \"skill\": \"mining\", \"level\": 10},"
            + " {\"item\": \"testmod:helm\", \"skill\": \"defense\", \"level\": 10}]}");
        // Rules were already loaded when the server started, so the new file needs a reload to
        // count.
        RequirementManager.reload(server);
        steve = server.join("Steve");
    }

    /**
     * post returns true when a listener canceled the event.
     */
    private boolean canceled(Event e) { return MinecraftForge.EVENT_BUS.post(e); }

    /**
     * Tries five uses in a fixed order: right-click item, right-click block, entity interact,
     * block break and attack. A null result from breakBlock counts as refused.
     */
    private List<Boolean> useEverything() {
        BlockPos pos = new BlockPos(0, 64, 0);
        server.level.setBlock(pos, new Block(null).defaultState());
        return List.of(canceled(new PlayerInteractEvent.RightClickItem(steve)), canceled(new PlayerInteractEvent.RightClickBlock(steve, pos)),
            canceled(new PlayerInteractEvent.EntityInteractSpecific(steve, null)), server.breakBlock(steve, pos) == null,
            canceled(new LivingAttackEvent(null, new DamageSource(steve))));
    }

    @Test void lockedItemsAreRefusedUntilTheLevelIsMet() {
        steve.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(PICK));
        SkillData.set(steve, Skill.MINING, 3);
        // At Mining 3 with the pick in hand, all five are refused and the action bar names the
        // need. At 10 all five pass.
        assertEquals(Collections.nCopies(5, true), useEverything());
        assertEquals("Locked: requires Mining 10", steve.actionBar.get(0).getString());
        SkillData.set(steve, Skill.MINING, 10);
        assertEquals(Collections.nCopies(5, false), useEverything());
        // A break event with no player is left alone.
        assertFalse(canceled(new BlockEvent.BreakEvent(server.level, new BlockPos(1, 1, 1), null, null)));
    }

    @Test void unmetArmourIsTakenOffEveryTenthTick() {
        steve.m_8061_(EquipmentSlot.HEAD, new ItemStack(HELM));
        // Nine ticks leave the helmet on, and the tenth removes it into the first inventory slot.
        for (int i = 0; i < 9; i++) server.tick(steve);
        assertFalse(steve.m_6844_(EquipmentSlot.HEAD).m_41619_());
        server.tick(steve);
        assertTrue(steve.m_6844_(EquipmentSlot.HEAD).m_41619_());
        assertSame(HELM, steve.m_150109_().items.get(0).m_41720_());

        // With every slot full of ore there is no room, so the removed helmet is dropped instead.
        Collections.fill(steve.m_150109_().items, new ItemStack(ORE));
        steve.m_8061_(EquipmentSlot.HEAD, new ItemStack(HELM));
        for (int i = 0; i < 10; i++) server.tick(steve);
        assertSame(HELM, steve.drops.get(0).m_41720_());
    }

    @Test void skillEffects() {
        AttributeInstance reach = steve.m_21051_(ForgeMod.BLOCK_REACH.get()), swim = steve.m_21051_(ForgeMod.SWIM_SPEED.get()),
            speed = steve.m_21051_(Attributes.f_22279_), mana = steve.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("irons_spellbooks:max_mana")));
        // The attribute modifiers appear only on the 20th tick.
        for (Skill s : Skill.values()) SkillData.set(steve, s, 35);
        for (int i = 0; i < 19; i++) server.tick(steve);
        assertTrue(reach.modifiers.isEmpty());
        server.tick(steve);
        // At 35 in every skill, reach is 5.0 × 1.3 = 6.5, swim speed is 1.3 and max mana rises
        // from its base of 100 to 300.
        assertEquals(5.0 * 1.3, reach.getValue(), 1e-9);
        assertEquals(1.3, swim.getValue(), 1e-9);
        assertEquals(300, mana.getValue(), 1e-9);
        assertEquals(0.1, speed.getValue(), 1e-9);
        // Speed rises only while sprinting, from 0.1 to 0.13 (× 1.3), and returns to 0.1 once
        // sprinting stops.
        steve.sprinting = true;
        server.tick(steve);
        assertEquals(0.13, speed.getValue(), 1e-9);
        steve.sprinting = false;
        server.tick(steve);
        assertEquals(0.1, speed.getValue(), 1e-9);
        for (Skill s : Skill.values()) SkillData.set(steve, s, 1);
        // Back at level 1, the next 20-tick check removes the modifiers it added.
        for (int i = 0; i < 20; i++) server.tick(steve);
        assertTrue(reach.modifiers.isEmpty() && swim.modifiers.isEmpty());
        for (Skill s : Skill.values()) SkillData.set(steve, s, 35);

        PlayerEvent.BreakSpeed speedEvent = new PlayerEvent.BreakSpeed(steve, null, 2.0f);
        canceled(speedEvent);
        // At max Mining, a break speed of 2.0 becomes 2.5.
        assertEquals(2.5f, speedEvent.getNewSpeed(), 1e-6);
        // an orb of two merged pickups: the bonus of 2 each time goes to the player, the orb keeps 8
        ExperienceOrb orb = new ExperienceOrb(server.level, 8);
        canceled(new PlayerXpEvent.PickupXp(steve, orb));
        canceled(new PlayerXpEvent.PickupXp(steve, orb));
        assertEquals(8, orb.m_20801_());
        assertEquals(4, ExperienceUtil.totalPoints(steve));
    }

    /**
     * Steve stands at (2, 64, 0), two blocks from near and 98 from far.
     */
    @Test void farmingGivesTheNearestPlayerInRadiusOneExtraGrowth() {
        CropBlock wheat = new CropBlock(ORE);
        BlockPos near = new BlockPos(0, 64, 0), far = new BlockPos(100, 64, 0);
        server.level.setBlock(near, wheat.defaultState());
        server.level.setBlock(far, wheat.defaultState());
        steve.setPos(2, 64, 0);
        wheat.m_213898_(wheat.defaultState(), server.level, near, server.level.f_46441_);
        wheat.m_213898_(wheat.defaultState(), server.level, far, server.level.f_46441_);
        // At Farming 1 a random tick grows the crop by its normal single stage.
        assertEquals(1, server.level.m_8055_(near).age());
        SkillData.set(steve, Skill.FARMING, 35);
        wheat.m_213898_(server.level.m_8055_(near), server.level, near, server.level.f_46441_);
        wheat.m_213898_(wheat.defaultState(), server.level, far, server.level.f_46441_);
        // At Farming 35 the near crop goes from 1 to 3: its normal stage plus one bonus stage. The
        // far crop, reset to its default state first, only reaches 1 because Steve is out of
        // range.
        assertEquals(3, server.level.m_8055_(near).age());
        assertEquals(1, server.level.m_8055_(far).age());
    }

    /**
     * Runs four breaks with these results: Mining 1 on ore gives 1 drop, Mining 35 on ore gives 2,
     * Mining 35 with Silk Touch gives 1, and Mining 35 on cobblestone, which is not in the ORES
     * tag, gives 1.
     */
    @Test void miningBonusGivesOneExtraOreWithoutSilkTouch() {
        Block ore = new Block(ORE, Tags.Blocks.ORES), stone = new Block(Item.of("minecraft:cobblestone"));
        BlockPos pos = new BlockPos(5, 5, 5);
        ItemStack silk = new ItemStack(Item.of("minecraft:stone_pickaxe"));
        silk.enchantments.put(Enchantments.f_44985_, 1);
        int[] drops = new int[4];
        for (int i = 0; i < 4; i++) {
            SkillData.set(steve, Skill.MINING, i == 0 ? 1 : 35);
            steve.m_8061_(EquipmentSlot.MAINHAND, i == 2 ? silk : ItemStack.f_41583_);
            server.level.setBlock(pos, (i == 3 ? stone : ore).defaultState());
            drops[i] = server.breakBlock(steve, pos).size();
        }
        assertArrayEquals(new int[] {1, 2, 1, 1}, drops);
    }
}

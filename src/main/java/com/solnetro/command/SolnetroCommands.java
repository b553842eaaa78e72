/*
 * Registers the Brigadier command tree under "solnetro" that reads, sets and reloads skill data
 * from the server side. A get branch prints one player's level for one skill. The admin branch has
 * set and reload: set writes through SkillData and then pushes a SkillSyncPacket so the target's
 * client matches the server, and reload rebuilds the RequirementManager rules and reports how many
 * it now holds. Skill ids typed by the user are resolved with Skill.byId, and an unknown id makes
 * the command return 0.
 */
package com.solnetro.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.solnetro.api.Skill;
import com.solnetro.config.SolnetroConfig;
import com.solnetro.data.SkillData;
import com.solnetro.integration.RequirementManager;
import com.solnetro.network.Network;
import com.solnetro.network.SkillSyncPacket;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public final class SolnetroCommands {
    private SolnetroCommands(){}

    /**
     * Called from CommonEvents.commands when the RegisterCommandsEvent fires, so the tree is
     * rebuilt on each dispatcher the server creates.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher){
        // Root of all /solnetro commands. The get branch is open to any source. The admin branch
        // needs permission level 2.
        dispatcher.register(Commands.m_82127_("solnetro")
            .then(Commands.m_82127_("get")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("skill", StringArgumentType.word())
                        .suggests((c,b)->{ for(Skill sk:Skill.values()) b.suggest(sk.id); return b.buildFuture(); })
                        .executes(context -> {
                            ServerPlayer player = EntityArgument.m_91474_(context,"player");
                            // The word argument accepts any text and the suggestions are only
                            // hints, so a mistyped id reaches here as a null skill.
                            Skill skill = Skill.byId(StringArgumentType.getString(context,"skill"));
                            if(skill==null){ context.getSource().m_81352_(Component.m_237115_("command.solnetro.unknown_skill")); return 0;}
                            // SkillData.get never reports less than 1. The false flag keeps the
                            // reply to the caller only.
                            context.getSource().m_288197_(()->Component.m_237113_(skill.id+" = "+SkillData.get(player,skill)),false);
                            return 1;
                        }))))
            .then(Commands.m_82127_("admin").requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("set")
                    .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("skill", StringArgumentType.word())
                            .suggests((c,b)->{ for(Skill sk:Skill.values()) b.suggest(sk.id); return b.buildFuture(); })
                            .then(Commands.m_82129_("level", IntegerArgumentType.integer(1,999999))
                                .executes(context -> {
                                    ServerPlayer player = EntityArgument.m_91474_(context,"player");
                                    Skill skill = Skill.byId(StringArgumentType.getString(context,"skill"));
                                    if(skill==null){ context.getSource().m_81352_(Component.m_237115_("command.solnetro.unknown_skill")); return 0;}
                                    // The argument bounds already force 1 to 999999, so only the
                                    // upper limit from the config needs checking at run time.
                                    int level = IntegerArgumentType.getInteger(context,"level");
                                    int max = SolnetroConfig.MAX_LEVEL.get();
                                    // With a configured max of 100, a request for 150 fails here,
                                    // the error names 100, and nothing is stored.
                                    if(level > max){ context.getSource().m_81352_(Component.m_237110_("command.solnetro.level_too_high", max)); return 0; }
                                    SkillData.set(player,skill,level);
                                    // Without this packet the target's client keeps showing the
                                    // old level until the next login, respawn or dimension change
                                    // sync.
                                    Network.CH.send(PacketDistributor.PLAYER.with(()->player), SkillSyncPacket.from(player));
                                    // The true flag broadcasts the change to other operators as
                                    // well as the caller.
                                    context.getSource().m_288197_(()->Component.m_237110_("command.solnetro.set", player.m_36316_().getName(), skill.id, level), true);
                                    return 1;
                                }))))
                    )
                .then(Commands.m_82127_("reload")
                    .executes(context -> {
                        RequirementManager.reload(context.getSource().m_81377_());
                        // The count is read after reload, so it reflects the newly loaded rules.
                        context.getSource().m_288197_(()->Component.m_237113_("Solnetro requirements reloaded: "+RequirementManager.ruleCount()+" rules"), true);
                        return 1;
                    }))));
    }
}

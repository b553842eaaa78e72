package com.boundclasses;

import net.minecraftforge.fml.common.Mod;

/** Test-only stand-in for another mod, boundclasses, so that Solnetro's integration finds it loaded. */
@Mod("boundclasses")
public class BoundClassesMod {}

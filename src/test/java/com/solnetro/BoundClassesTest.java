/*
 * Loads the boundclasses test mod beside Solnetro, so the integrations find it and reach
 * BoundClassesApi by reflection. The server cost then becomes base × 2 (30 → 60), the client cost
 * becomes base + current (30 + 1 = 31), and the multiplier comes from alignedBonusMultiplier.
 */
package com.solnetro;

import static org.junit.jupiter.api.Assertions.*;

import com.boundclasses.BoundClassesMod;
import com.solnetro.integration.ClassBonusIntegration;
import com.solnetro.integration.ClassCostIntegration;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

class BoundClassesTest {
    @Test void integrationsCallBoundclassesWhenItIsLoaded() throws Exception {
        ServerPlayer steve = TestGame.start(Dist.DEDICATED_SERVER, null, Solnetro.class, BoundClassesMod.class).join("Steve");
        assertEquals(60, ClassCostIntegration.server(steve, "mining", 30, 1));
        assertEquals(31, ClassCostIntegration.client(steve, "mining", 30, 1));
        assertEquals(1.5, ClassBonusIntegration.multiplier(steve, "mining"));
        // alignedBonusMultiplier returns −1 for attack, which arrives here as 0.0. A null player
        // gets the neutral 1.0.
        assertEquals(0.0, ClassBonusIntegration.multiplier(steve, "attack"));
        assertEquals(1.0, ClassBonusIntegration.multiplier(null, "mining"));
    }
}

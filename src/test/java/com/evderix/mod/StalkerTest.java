/*
 * Tests the stalker logic and the Night Terror entity. It covers a stalker spawning near a
 * low-sanity player, the cooldown after it leaves, the pull of a distant stalker and the panic
 * effects of a close one. It also checks discarding above sanity 30 and the entity's attributes,
 * goals, targeting and periodic jump. Some tests drive the whole game with tick; others call
 * ScaryEntityManager.tick or the entity's own tick directly to isolate one step.
 */
package com.evderix.mod;

import static com.evderix.mod.Game.setSanity;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evderix.mod.entity.ModEntities;
import com.evderix.mod.entity.NightTerrorEntity;
import com.evderix.mod.manager.ScaryEntityManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1355;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3730;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class StalkerTest {
    private final Game game = new Game();

    private List<NightTerrorEntity> terrors() {
        return game.world.entities.stream().filter(e -> e instanceof NightTerrorEntity).map(e -> (NightTerrorEntity) e).toList();
    }

    /**
     * Tagged terrors get the generic tag plus one naming Steve's uuid, the pair the discard test
     * treats as Steve's own stalker.
     */
    private NightTerrorEntity terror(double x, boolean tagged) {
        NightTerrorEntity terror = game.spawn(ModEntities.NIGHT_TERROR.method_5883(game.world, class_3730.field_16467), x, 64, 0.5);
        if (tagged) terror.method_5752().addAll(List.of("sanity_stalker", "sanity_stalker_" + game.steve.method_5667()));
        return terror;
    }

    /**
     * Maps each goal's simple class name to its priority, in the selector's order; if two goals
     * share a class, the first is kept.
     */
    private static String goals(class_1355 selector) {
        return selector.goals.entrySet().stream().collect(Collectors.toMap(e -> e.getKey().getClass().getSimpleName(), e -> e.getValue(),
            (a, b) -> a, LinkedHashMap::new)).toString();
    }

    /**
     * Distance in x and z only, so height differences don't count.
     */
    private double horizontal(NightTerrorEntity terror) {
        return Math.hypot(terror.x - game.steve.x, terror.z - game.steve.z);
    }

    @Test
    void lowSanitySpawnsOneStalkerThenWaitsTheCooldown() {
        setSanity(game.steve, 20);
        game.tick(1);
        NightTerrorEntity terror = terrors().getFirst();
        assertEquals("Night Terror", terror.method_5477().getString());
        assertTrue(terror.method_5752().contains("sanity_stalker") && terror.persistent);
        assertSame(game.steve, terror.method_5968());
        // The spawn lands 9 to 19 blocks out horizontally, at y 64.
        assertTrue(horizontal(terror) >= 9 && horizontal(terror) <= 19, "spawned " + horizontal(terror) + " away");
        assertEquals(64, terror.y);
        // Moving Steve 1000 blocks away makes the next tick remove the stalker.
        game.steve.method_5859(1000, 64, 0);
        game.tick(1);
        assertTrue(terror.removed, "left behind, it goes");
        // Counting from the spawn in tick 1: ticks 2 to 360 bring no stalker, and tick 361 spawns
        // the next, a 360-tick cooldown.
        game.tick(358);
        assertEquals(0, terrors().size(), "360 ticks of cooldown");
        game.tick(1);
        assertEquals(1, terrors().size());
        game.tick(400);
        assertEquals(1, terrors().size(), "no second one while one is in range");
    }

    @Test
    void distantStalkerIsPulledBackAndCloseOneCausesPanic() {
        setSanity(game.steve, 20);
        NightTerrorEntity far = terror(20.5, true);
        // Steve stands 6 blocks above the terror, yet after the pull it is still at y 64, so the
        // pull keeps the terror's own height.
        game.steve.y = 70; // on a pillar
        // ScaryEntityManager.tick is called directly, at most 400 times, until the terror is
        // within 19 blocks; it ends 3.5 to 7.5 blocks away.
        for (int i = 0; i < 400 && horizontal(far) > 19; i++) ScaryEntityManager.tick(game.steve);
        assertTrue(horizontal(far) >= 3.5 && horizontal(far) <= 7.5, "pulled back to " + horizontal(far));
        assertEquals(64, far.y);
        game.steve.y = 64;

        far.method_5808(4.5, 64, 0.5, 0, 0);
        // Effects are cleared so that only the next call's effects count.
        game.steve.effects.clear();
        ScaryEntityManager.tick(game.steve);
        assertTrue(game.steve.effects.isEmpty(), "exactly 4 blocks away is not within 4");
        // Half a block closer, 3.5 blocks away, it is inside the range, and three effects of 80,
        // 60 and 60 ticks follow.
        far.method_5808(4.0, 64, 0.5, 0, 0);
        ScaryEntityManager.tick(game.steve);
        assertEquals(80, game.steve.effects.get(class_1294.field_5912).duration);
        assertEquals(60, game.steve.effects.get(class_1294.field_5916).duration);
        assertEquals(60, game.steve.effects.get(class_1294.field_5911).duration);
    }

    @Test
    void aboveThirtyOnlyOwnStalkersAreDiscarded() {
        // 30.5 is just above the limit of 30.
        setSanity(game.steve, 30.5f);
        NightTerrorEntity tagged = terror(10, true);
        NightTerrorEntity untagged = terror(12, false);
        // Alex at 20 gets his own stalker, which must survive the cleanup of Steve's.
        setSanity(game.server.method_3760().join("Alex", 0), 20);
        game.tick(2);
        assertEquals(2, terrors().size(), "the untagged one and Alex's");
        assertTrue(terrors().contains(untagged) && tagged.removed);
    }

    @Test
    void nightTerrorTypeAttributesAndGoals() {
        NightTerrorEntity terror = terror(10, false);
        assertEquals(48f, terror.method_6032());
        assertEquals(List.of(48.0, 0.39, 8.5, 42.0, 0.5), List.of(class_5134.field_23716, class_5134.field_23719, class_5134.field_23721,
            class_5134.field_23717, class_5134.field_23718).stream().map(terror::getAttributeValue).toList());
        assertEquals(30, terror.field_6194);
        assertEquals("{class_1366=1, class_1394=2, class_1361=3, class_1376=4}{class_1399=1, class_1400=2}", goals(terror.field_6201) + goals(terror.field_6185));
        // method_18395 accepts Steve but not a wolf.
        assertTrue(terror.method_18395(game.steve));
        assertFalse(terror.method_18395(class_1299.WOLF.method_5883(game.world, class_3730.field_16467)));
    }

    @Test
    void nightTerrorJumpsToAFarTargetEvery24Ticks() {
        NightTerrorEntity terror = terror(10.5, false);
        terror.method_5980(game.steve);
        // Age 24 becomes 25 in method_5773, which is not a multiple of 24, so there is no jump. 23
        // becomes 24 and 47 becomes 48, which are multiples.
        terror.field_6012 = 24;
        terror.method_5773();
        assertEquals(10.5, terror.x, "age 25: no jump");
        terror.field_6012 = 23;
        terror.method_5773();
        // The jump lands 2.5 to 5.7 blocks from Steve and keeps the target.
        assertTrue(horizontal(terror) >= 2.5 && horizontal(terror) <= 5.7, "jumped to " + horizontal(terror));
        assertNotNull(terror.method_5968());

        // Steve in a one-block shaft: no spot beside him to jump to
        for (int i = -6; i <= 6; i++) for (int j = 64; j < 67; j++) for (int k = -6; k <= 6; k++)
            if (i != 0 || k != 0) game.world.blocks.put(new class_2338(i, j, k), new class_2680(class_2246.STONE));
        // The loops above fill a 13 by 13 area, three blocks high from y 64, with stone everywhere
        // except Steve's column. The terror is put back at 10.5 for the blocked attempt.
        terror.method_5808(10.5, 64, 0.5, 0, 0);
        terror.field_6012 = 47;
        terror.method_5773();
        assertEquals(10.5, terror.x, "no jump into solid blocks");
    }
}

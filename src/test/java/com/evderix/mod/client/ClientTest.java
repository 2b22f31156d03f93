/*
 * Tests the client side: HUD pixels, the vignette and screen effects, hallucination sounds and
 * messages by sanity band, cooldowns, the jumpscare, shadow figures, the Night Terror renderer,
 * field-of-view wobble, creepy item names and the render and tab-list hooks. Sanity is always set
 * on the server's Steve and read by the client's player through sync. The handler's figure list is
 * a static field reached by reflection, so all tests share it and it is cleared before each. The
 * config fields changed here are shared too and are reset after each test.
 */
package com.evderix.mod.client;

import static java.util.stream.Collectors.counting;
import static java.util.stream.Collectors.groupingBy;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evderix.mod.ConfigManager;
import com.evderix.mod.Game;
import com.evderix.mod.entity.ModEntities;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_10034;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_355;
import net.minecraft.class_3730;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    private final Game game = new Game();
    private final class_746 player = game.client.field_1724;
    private final List<?> figures;

    /**
     * The list is fetched once per test instance; clearing it empties the handler's own list.
     */
    ClientTest() throws ReflectiveOperationException {
        Field field = ShadowFigureHandler.class.getDeclaredField("MANIFESTATIONS");
        field.setAccessible(true);
        figures = (List<?>) field.get(null);
    }

    @BeforeEach
    void quiet() {
        figures.clear();
        player.pitch = -90; // looking up, away from every figure
        // An interval of 0 stops the general cooldown from hiding events; cooldownsBetweenEvents
        // sets 600 where it needs it.
        ConfigManager.getConfig().minIntervalBetweenEvents = 0;
    }

    @AfterEach
    void defaultConfig() {
        // 600 and true are the values these tests restore as defaults.
        ConfigManager.getConfig().minIntervalBetweenEvents = 600;
        ConfigManager.getConfig().enableHallucinations = true;
    }

    /** Client ticks at a sanity set on the server (and synced); returns the sounds and messages seen. */
    private String play(float sanity, int ticks) {
        run(sanity, ticks);
        // Sounds and messages accumulate across calls until a test clears them.
        return game.client.world.sounds + " " + player.messages;
    }

    private void run(float sanity, int ticks) {
        Game.setSanity(game.steve, sanity);
        for (int i = 0; i < ticks; i++) game.client.tick();
    }

    private int pixel(int x, int y) {
        // Drops the alpha byte so colours compare as 0xRRGGBB.
        return game.client.frame.getRGB(x, y) & 0xFFFFFF;
    }

    private int frame(float sanity) {
        Game.setSanity(game.steve, sanity);
        for (int i = 0; i < 40; i++) game.client.render();
        return pixel(300, 200);
    }

    private static int darken(int rgb, int alpha) {
        // Each channel is scaled by (255 - alpha) / 255 with integer division. For 0x78A7FF and
        // alpha 30, red 120 becomes 105, green 167 becomes 147 and blue 255 becomes 225.
        int r = (rgb >> 16) * (255 - alpha) / 255, g = (rgb >> 8 & 0xFF) * (255 - alpha) / 255, b = (rgb & 0xFF) * (255 - alpha) / 255;
        return r << 16 | g << 8 | b;
    }

    private static void near(int expected, int actual) {
        // Each of the three bytes may differ by up to 2, which allows for rounding in blending.
        for (int shift = 0; shift < 24; shift += 8) assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 2.0);
    }

    @Test
    void hudBarVignettePanicFlickerAndShake() {
        int sky = frame(100);
        assertEquals(0x78A7FF, sky, "nothing but the bar at 100");
        // At full sanity the bar pixel is pure green.
        assertEquals(0x00FF00, pixel(129, 15));
        assertTrue(java.util.stream.IntStream.range(10, 60).anyMatch(x -> pixel(x, 28) == 0xFFFFFF), "the label");
        // At 40 the vignette alpha is (50 - 40) / 50 * 0.6 * 255 = 30.6, cut to 30.
        near(darken(sky, (int) (10 / 50f * 0.6f * 255)), frame(40));
        // At 40 the bar colour is 0x996600, seen through the same darkening of 30.
        near(darken(153 << 16 | 102 << 8, 30), pixel(57, 15));
        assertEquals(pixel(70, 15), pixel(100, 15), "the bar ends at 48 px");
        frame(20);
        int edge = pixel(0, 120), inner = pixel(40, 120);
        // Red minus blue must be at least 20 higher at the screen edge than 40 pixels in.
        assertTrue((edge >> 16) - (edge & 0xFF) > (inner >> 16) - (inner & 0xFF) + 20, "red border tint");

        frame(100);
        // Flicker 3 blacks out both the centre and the bar for three renders; the fourth render
        // shows the sky again.
        ClientEffects.triggerFlicker(3);
        for (int i = 0; i < 3; i++) {
            game.client.render();
            assertEquals(0, pixel(300, 200) | pixel(60, 15));
        }
        game.client.render();
        assertEquals(sky, pixel(300, 200));
        // Shake 1 darkens the centre by 42 on the next frame and by 37 on the one after, so it
        // fades frame by frame.
        ClientEffects.setScreenShake(1f);
        game.client.render();
        near(darken(sky, 42), pixel(300, 200));
        game.client.render();
        near(darken(sky, 37), pixel(300, 200));
    }

    @Test
    void hallucinationBands() {
        // Sixty thousand ticks give the random events room to occur in each band.
        String mild = play(70, 60000);
        assertTrue(mild.contains("sanity:ambient_whisper") && mild.contains("sanity:fake_footsteps"), mild);
        assertFalse(mild.contains("fake_mob_sound") || mild.contains("[chat]"));
        game.client.world.sounds.clear();
        boolean figure = false;
        // Figures may vanish again, so their presence is checked after every tick.
        for (int i = 0; i < 60000; i++) {
            run(40, 1);
            figure |= ShadowFigureHandler.getFigurePos() != null;
        }
        assertTrue(figure && game.client.world.sounds.toString().contains("sanity:fake_mob_sound"));
        String severe = play(20, 60000);
        assertTrue(severe.contains("[chat]") && severe.contains("sanity:heavy_breathing") && severe.contains("sanity:distant_scream"));
        assertTrue(play(0, 60000).contains("[action bar] RUN."));

        game.client.world.sounds.clear();
        player.messages.clear();
        figures.clear();
        // At 80 nothing happens; with hallucinations off, nothing happens even at 0.
        assertEquals("[] []", play(80, 30000));
        ConfigManager.getConfig().enableHallucinations = false;
        assertEquals("[] []", play(0, 30000));
    }

    /** The shortest gap between ticks that add to the list, over many events. */
    private int shortestGap(float sanity, List<?> seen) {
        // A last value of -1 means no event yet, so the first event sets no gap.
        int gap = Integer.MAX_VALUE, last = -1, events = 0;
        for (int tick = 0; tick < 100000; tick++) {
            int before = seen.size();
            run(sanity, 1);
            if (seen.size() > before) {
                if (last >= 0) gap = Math.min(gap, tick - last);
                last = tick;
                events++;
            }
        }
        // More than 20 events make the shortest gap meaningful.
        assertTrue(events > 20);
        return gap;
    }

    @Test
    void cooldownsBetweenEvents() {
        // Even with the interval at 0, messages at sanity 0 come more than 20 ticks apart.
        assertTrue(shortestGap(0, player.messages) > 20, "never less than 20 ticks");
        ConfigManager.getConfig().minIntervalBetweenEvents = 600;
        figures.clear();
        // With the interval at 600, sounds at 70 come more than 540 ticks apart.
        assertTrue(shortestGap(70, game.client.world.sounds) > 540);
    }

    @Test
    void jumpscareWhenANamedStalkerIsNear() {
        play(31, 61);
        // The client sees no command tags, only the name the stalker's spawn gives it.
        class_1297 terror = game.spawn(ModEntities.NIGHT_TERROR.method_5883(game.world, class_3730.field_16467), 6, 64, 0);
        // At 30 an unnamed terror triggers nothing.
        assertFalse(play(30, 1).contains("IT FOUND YOU"), "an unnamed terror is no stalker");
        terror.method_5665(class_2561.method_43470("Night Terror"));
        // Named but at 31 it still triggers nothing; 30 fires and 31 does not.
        assertFalse(play(31, 1).contains("IT FOUND YOU"));
        player.messages.clear();
        game.client.world.sounds.clear();
        String seen = play(30, 1);
        assertTrue(seen.contains("[action bar] IT FOUND YOU") && seen.contains("heavy_breathing") && seen.contains("distant_scream"), seen);
        player.messages.clear();
        // After it fires, 60 further ticks bring nothing and the 61st fires again.
        assertFalse(play(30, 60).contains("IT FOUND YOU"), "60 ticks of rest");
        assertTrue(play(30, 1).contains("IT FOUND YOU"));
    }

    @Test
    void shadowFiguresAppearAtNight() {
        // Hallucinations are off, yet figures still appear below, so night figures do not depend
        // on that flag.
        ConfigManager.getConfig().enableHallucinations = false;
        run(20, 20000);
        assertTrue(figures.isEmpty(), "none by day");
        game.world.day = false;
        for (int i = 0; i < 20000 && figures.isEmpty(); i++) run(20, 1);
        class_243 figure = ShadowFigureHandler.getFigurePos();
        double away = Math.hypot(figure.field_1352 - player.x, figure.field_1350 - player.z);
        // Figures appear 10 to 36 blocks out horizontally and within 2 blocks of the player's
        // height.
        assertTrue(away >= 10 && away <= 36 && Math.abs(figure.field_1351 - player.y) <= 2, "at " + away);
        assertEquals(1, figures.size());
        figures.clear();
        for (int i = 0; i < 20000 && figures.isEmpty(); i++) run(14, 1);
        // Below 15, two figures appear at once.
        assertEquals(2, figures.size(), "two under 15");
    }

    @Test
    void figuresGoWhenLookedAtOrTimeIsUp() {
        ConfigManager.getConfig().enableHallucinations = false;
        // Asking for 10 gives 6. A lifetime of 60 keeps them through 59 ticks and removes them on
        // the 60th.
        ShadowFigureHandler.forceManifestation(player, 10, 60);
        assertEquals(6, figures.size(), "at most six");
        play(50, 59);
        assertEquals(6, figures.size());
        play(50, 1);
        assertTrue(figures.isEmpty());

        ShadowFigureHandler.forceManifestation(player, 1, 1000);
        // Turns the player to face the figure: the unit vector from the eyes gives yaw by atan2
        // and pitch by asin. One tick later the figure is gone.
        class_243 look = ShadowFigureHandler.getFigurePos().method_1020(player.method_33571()).method_1029();
        player.yaw = (float) Math.toDegrees(Math.atan2(-look.field_1352, look.field_1350));
        player.pitch = (float) Math.toDegrees(-Math.asin(look.field_1351));
        play(50, 1);
        assertTrue(figures.isEmpty());
    }

    @Test
    void nearFiguresStepFarOnesWhisper() {
        ConfigManager.getConfig().enableHallucinations = false;
        // A lifetime of 100000 keeps the figure through both 1000-tick runs.
        ShadowFigureHandler.forceManifestation(player, 1, 100000);
        String far = play(50, 1000);
        // From afar the figure gives some sanity sound but no footsteps; once Steve stands on its
        // spot, footsteps come.
        assertTrue(far.contains("sanity:") && !far.contains("fake_footsteps"), far);
        class_243 figure = ShadowFigureHandler.getFigurePos();
        game.steve.method_5859(figure.field_1352, figure.field_1351, figure.field_1350);
        assertTrue(play(50, 1000).contains("fake_footsteps"));
    }

    @Test
    void rendererFromTheRegisteredFactory() {
        // Builds the renderer from the factory registered for NIGHT_TERROR, with a fresh context.
        var renderer = (NightTerrorRenderer) ((class_5617<?>) EntityRendererRegistry.FACTORIES.get(ModEntities.NIGHT_TERROR)).create(new class_5617.class_5618());
        class_10034 state = renderer.method_55269();
        assertEquals("sanity:textures/entity/night_terror.png", renderer.method_3885(state).toString());
        assertNotNull(ClassLoader.getSystemResource("assets/sanity/textures/entity/night_terror.png"));
        class_4587 matrices = new class_4587();
        renderer.method_4042(state, matrices);
        // The model is scaled 0.72 by 2.18 by 0.72.
        assertEquals(List.of(0.72f, 2.18f, 0.72f), List.of(matrices.scaleX, matrices.scaleY, matrices.scaleZ));
    }

    private float fovSwing(float sanity) {
        Game.setSanity(game.steve, sanity);
        float swing = 0;
        // Steps field_6012 from 0 to 1999 and keeps the largest distance of the field of view from
        // 70.
        for (player.field_6012 = 0; player.field_6012 < 2000; player.field_6012++) {
            swing = Math.max(swing, Math.abs(game.client.gameRenderer.method_3196(new class_4184(), 0f, true) - 70f));
        }
        return swing;
    }

    @Test
    void fovWobblesBelowFifty() {
        assertEquals(0f, fovSwing(50));
        float mild = fovSwing(40), panic = fovSwing(10);
        // At 40 the swing must exceed 1 and stay within 0.2 * 7.7 = 1.54. At 10 it must exceed 0.8
        // * 7.7 + 0.5 = 6.66 and stay within 6.16 + 3.6 = 9.76.
        assertTrue(mild > 1.0f && mild <= 0.2f * 7.7f + 1e-4f, "below 50: " + mild);
        assertTrue(panic > 0.8f * 7.7f + 0.5f && panic <= 0.8f * 7.7f + 2 / 3f * 5.4f + 1e-4f, "panic: " + panic);
    }

    @Test
    void creepyItemNamesBelowTwentyFive() {
        class_1799 torch = new class_1799(new class_1792("minecraft:torch"));
        Game.setSanity(game.steve, 25);
        // At 25 the name never changes over 2000 reads.
        for (int i = 0; i < 2000; i++) assertEquals("minecraft:torch", torch.method_7964().getString());
        Game.setSanity(game.steve, 24);
        Map<String, Long> names = Stream.generate(() -> torch.method_7964().getString()).limit(20000).collect(groupingBy(n -> n, counting()));
        assertEquals(6, names.size(), names.toString());
        // At 24 six distinct names appear, and the real one shows in 19600 to 19900 of 20000
        // reads, so 0.5 to 2 percent are replaced.
        assertTrue(names.get("minecraft:torch") > 19600 && names.get("minecraft:torch") < 19900, names.toString());
    }

    @Test
    void renderAndTabListHooksApply() {
        Game.setSanity(game.steve, 10);
        game.client.render();
        // At sanity 10 the tab list still shows only Steve.
        assertEquals(List.of("Steve"), new class_355(game.client).method_48213().stream().map(e -> e.name()).toList());
        // Only checks that methods with these names exist on the hooked classes.
        assertTrue(Arrays.stream(class_757.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("applyDesaturation")));
        assertTrue(Arrays.stream(class_355.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("injectFakePlayer")));
    }
}

/*
 * Tests the server side through the same scripted Main on an integrated World folder: the time
 * controller item, the customdaylength command and its limits, the settings rules, how speeds move
 * the clock, saving and loading, and what reaches the client. The expected speeds are 1.0 per tick
 * for the default 10 minutes, 0.5 for 20 and 2 for 5.
 */
package ru.bravelin.daylength;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameRules;
import net.neoforged.fml.ModLoader;

/** Jobs 1 to 7 through the start, then the rules they rest on. */
class ServerJobsTest {
    static final String TEN = "[chat] Day: 10.0 minutes, night: 10.0 minutes\n";
    @TempDir
    Path saves;

    Main start(String... lines) throws Exception {
        Main main = new Main(saves.resolve("World"), false);
        for (String line : lines) main.run(line);
        return main;
    }

    @Test
    void loadingRegistersTheTimeController() throws Exception {
        start();
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("customdaylength", "time_controller"));
        assertEquals(1, item.getMaxStackSize());
        // The item stacks to one and is the only entry the loader recorded for the Tools and
        // Utilities tab.
        assertEquals(java.util.List.of(item), ModLoader.TABS.get(CreativeModeTabs.TOOLS_AND_UTILITIES));
    }

    @Test
    void getSetAndResetAsOperator() throws Exception {
        Main main = start("op");
        assertEquals(TEN, main.run("/customdaylength get"));
        assertEquals("[chat] Day and night lengths updated\n", main.run("/customdaylength set 20 15"));
        // A 20-minute day runs at 0.5 per tick, half the default speed, in every server level and
        // on the client.
        for (ServerLevel level : main.server().getAllLevels()) assertEquals(0.5F, level.getDayTimePerTick());
        assertEquals(0.5F, main.minecraft.level.getDayTimePerTick());
        main.run("/customdaylength reset");
        assertEquals(1.0F, main.minecraft.level.getDayTimePerTick());
        assertEquals(TEN, main.run("/customdaylength get"));
    }

    @Test
    void setAndResetAreRefusedWithoutOperatorOrOutOfRange() throws Exception {
        Main main = start("creative");
        // Without operator level these subcommands are hidden, so the dispatcher reports them as
        // unknown.
        assertTrue(main.run("/customdaylength set 20 15").startsWith("[chat] Unknown or incomplete command"));
        assertTrue(main.run("/customdaylength reset").startsWith("[chat] Unknown or incomplete command"));
        main.run("op");
        // The argument type's 5 to 1440 limits do the range check, and refused values leave the
        // defaults in place.
        assertEquals("[chat] Double must not be less than 5.0, found 3.0\n", main.run("/customdaylength set 3 15"));
        assertEquals("[chat] Double must not be more than 1440.0, found 1441.0\n", main.run("/customdaylength set 20 1441"));
        assertEquals(TEN, main.run("/customdaylength get"));
    }

    @Test
    void settingsRules() {
        // A night under 5 or over 1440 minutes, or NaN, is refused when the settings are built.
        for (double minutes : new double[] {4.99, 1440.01, Double.NaN}) assertThrows(IllegalArgumentException.class, () -> new DayLengthSettings(10, minutes));
        DayLengthSettings settings = new DayLengthSettings(20, 5);
        // With a 20-minute day and a 5-minute night, times 0 to 11999 run at 0.5 and 12000 to
        // 23999 at 2; 24000 wraps back to day and -1 counts as night.
        assertArrayEquals(new double[] {0.5, 0.5, 2, 2, 0.5, 2}, new double[] {settings.rate(0), settings.rate(11999), settings.rate(12000), settings.rate(23999), settings.rate(24000), settings.rate(-1)});
    }

    @Test
    void dayAndNightRunAtTheirSpeedsAndSleepWakesAtTheDaySpeed() throws Exception {
        Main main = start("op", "/customdaylength set 20 5");
        // 1200 ticks at 0.5 move the clock by 600.
        assertTrue(main.run("tick 1200").startsWith("overworld: day time 600, fraction 0.0, speed 0.5,"));
        main.server().overworld().setDayTime(11998);
        // Four ticks at 0.5 take 11998 to 12000, where the night speed 2 applies, so the fifth
        // ends at 12002 with no fraction.
        assertTrue(main.run("tick 5").startsWith("overworld: day time 12002, fraction 0.0, speed 2.0,"));
        assertTrue(main.run("sleep").startsWith("Woke up in overworld: day time 24000, fraction 0.0, speed 0.5,"));
    }

    @Test
    void valuesStayWithTheWorld() throws Exception {
        Main main = start("op", "/customdaylength set 20 15", "restart");
        assertEquals("[chat] Day: 20.0 minutes, night: 15.0 minutes\n", main.run("/customdaylength get"));
    }

    @Test
    void storedValuesAreRaisedToFiveOrRefused() throws Exception {
        Path data = Files.createDirectories(saves.resolve("World/data")).resolve("customdaylength.dat");
        Files.writeString(data, "dayMinutes=1\nnightMinutes=20\n");
        // A stored day of 1 minute is raised to 5, and the file is rewritten with 5.0.
        assertEquals("[chat] Day: 5.0 minutes, night: 20.0 minutes\n", start("restart").run("/customdaylength get"));
        assertEquals("dayMinutes=5.0\nnightMinutes=20.0\n", Files.readString(data));
        Files.writeString(data, "dayMinutes=0.2\nnightMinutes=20\n");
        // A stored 0.2 is refused instead, and the world falls back to 10 and 10.
        assertEquals(TEN, start().run("/customdaylength get"));
    }

    @Test
    void theClockReachesTheClient() throws Exception {
        // 19 ticks at 0.5 leave the 0.5 fraction that the client sees below.
        Main main = start("op", "/customdaylength set 20 15", "tick 19");
        ServerLevel overworld = main.server().overworld();
        overworld.setDayTime(5000);
        overworld.getGameRules().getRule(GameRules.RULE_DAYLIGHT).set(false, main.server());
        main.run("tick 1");
        // With daylight off the last tick doesn't move the clock, so the client receives 5000, the
        // 0.5 fraction, the speed and the rule as set.
        assertEquals("client overworld: day time 5000, fraction 0.5, speed 0.5, daylight false\n", main.run("client"));
        main.server().getLevel("the_nether").setDayTime(777);
        assertTrue((main.run("dimension the_nether") + main.run("client")).contains("client the_nether: day time 777, "));
    }
}

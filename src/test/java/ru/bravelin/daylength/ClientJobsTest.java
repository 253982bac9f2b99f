/*
 * Tests the day length editor and the client sky through a scripted Main that answers each text
 * line with what the client shows: the open screen, its drawn text with colors, its buttons and
 * any chat. Each test joins a world folder in the temporary saves directory, and a second Main on
 * the same folder rejoins it from disk, which is how tests check what was saved.
 */
package ru.bravelin.daylength;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.GameRules;
import net.neoforged.neoforge.network.PacketDistributor;

/** Jobs 8 to 11 through the start, with the mod's mixins applied by the stand-in's agent. */
class ClientJobsTest {
    /**
     * This is what use prints when editing is refused: no screen opens, and the refusal arrives as
     * chat, which run appends after the screen report.
     */
    static final String DENIED = "No screen is open\n[chat] You are not allowed to change the day length\n";
    @TempDir
    Path saves;

    /**
     * Lines run in order and their outputs are dropped; dedicated picks a dedicated server instead
     * of the integrated one.
     */
    Main start(String world, boolean dedicated, String... lines) throws Exception {
        Main main = new Main(saves.resolve(world), dedicated);
        for (String line : lines) main.run(line);
        return main;
    }

    @Test
    void anOperatorEditsTheValues() throws Exception {
        Main main = start("World", false, "op", "/customdaylength set 20 15");
        assertEquals("Screen: Day Length\n", main.run("use"));
        String screen = main.run("screen");
        assertTrue(screen.contains("text: 20 #FFFFFF\n  text: 15 #FFFFFF\n") && screen.contains("text: Each value: 5 to 1440"), screen);
        // The comma is read as a decimal point, so field 1 holds 30.5, as the get below shows.
        main.run("type 1 30,5");
        assertEquals("No screen is open\n", main.run("click Done"));
        assertEquals("[chat] Day: 30.5 minutes, night: 15.0 minutes\n", main.run("/customdaylength get"));
    }

    @Test
    void aFieldTheEditorCantTakeTurnsRedAndKeepsDoneOff() throws Exception {
        Main main = start("World", false, "op", "use", "type 1 abc", "type 2 1440.5");
        String screen = main.run("screen");
        // A non-number and 1440.5, just above the 1440 limit, are both drawn in #FF7777 and keep
        // Done inactive.
        assertTrue(screen.contains("abc #FF7777") && screen.contains("1440.5 #FF7777") && screen.contains("button Done (inactive)"), screen);
        main.run("type 1 10");
        assertTrue(main.run("screen").contains("button Done (inactive)"));
        main.run("type 2 1440,0");
        // 1440,0 is exactly the limit, so Done turns active only now that both fields are valid.
        assertTrue(main.run("screen").contains("button Done\n"));
        assertEquals("No screen is open\n", main.run("click Cancel"));
        assertEquals(ServerJobsTest.TEN, main.run("/customdaylength get"));
    }

    @Test
    void onlyOperatorsAndTheCreativeOwnerMayEdit() throws Exception {
        assertEquals(DENIED, start("World", false).run("use"));
        assertEquals("Screen: Day Length\n", start("World", false, "creative").run("use"));
        assertEquals(DENIED, start("World", true, "creative").run("use"));
    }

    @Test
    void theEditorIsReadOnlyWhereTheClientDisagrees() throws Exception {
        Main main = start("World", false);
        // No use happens here: receiving this payload opens the editor, and with the flag true it
        // shows 20 in gray #707070, a Read-only note and an inactive Done.
        PacketDistributor.sendToPlayer(main.minecraft.connection, new DayLengthNetwork.SettingsPayload(20, 15, true));
        String screen = main.run("screen");
        assertTrue(screen.contains("text: 20 #707070") && screen.contains("text: Read-only") && screen.contains("button Done (inactive)"), screen);
        assertEquals("The field is read-only\n", main.run("type 1 30"));
    }

    @Test
    void theServerChecksTheSenderAndTheValues() throws Exception {
        Main main = start("World", false);
        PacketDistributor.sendToServer(new DayLengthNetwork.UpdateSettingsPayload(30, 30));
        main.run("op");
        PacketDistributor.sendToServer(new DayLengthNetwork.UpdateSettingsPayload(3, 15));
        // The refusal of the 3-minute day is queued as chat outside run, so the next run line
        // prints it ahead of the get reply, and the values stay at 10 and 10.
        assertEquals("[chat] Day and night must each last 5 to 1440 minutes\n" + ServerJobsTest.TEN, main.run("/customdaylength get"));
    }

    @Test
    void theSkyAddsTheFractionAndThePartOfTheTick() throws Exception {
        Main main = start("World", false);
        ClientLevel level = main.minecraft.level;
        level.setDayTime(13000);
        level.setDayTimeFraction(0.25F);
        level.setDayTimePerTick(1.5F);
        // At partial tick 0.5 the time is 13000 + 0.25 + 0.5 × 1.5 = 13001.
        assertEquals(level.dimensionType().timeOfDay(13001), level.getTimeOfDay(0.5F), 1e-6);
        float withFraction = level.getTimeOfDay(0.0F);
        // At partial tick 0 only the 0.25 fraction is added, so the result lies strictly between
        // the values for 13000 and 13001.
        assertTrue(withFraction > level.dimensionType().timeOfDay(13000) && withFraction < level.getTimeOfDay(0.5F));
        level.getGameRules().getRule(GameRules.RULE_DAYLIGHT).set(false, null);
        // With the daylight rule off the partial tick adds nothing, but the fraction still counts.
        assertEquals(withFraction, level.getTimeOfDay(0.5F));
        level.setDayTimePerTick(-1.0F);
        assertEquals(level.dimensionType().timeOfDay(13000), level.getTimeOfDay(0.5F));
        main.run("dimension the_nether");
        main.minecraft.level.setDayTimePerTick(0.5F);
        // In the nether the time of day is 0.5 at both partial ticks, so the speed changes nothing
        // there.
        assertTrue(main.run("sky").endsWith("time of day at partial tick 0: 0.5, at 0.5: 0.5\n"));
    }

    @Test
    void aNewWorldTakesTheValuesMadeOnCreateWorld() throws Exception {
        Main main = start("World", false);
        assertTrue(main.run("newworld Slow").contains("  button Data Packs\n  button Day Length...\n"));
        assertEquals("Screen: Day Length\n", main.run("click Day Length..."));
        main.run("type 1 40");
        main.run("type 2 30");
        main.run("click Done");
        main.run("click Create New World");
        // Restart rejoins from disk, so 40 and 30 must have been saved with the new world.
        main.run("restart");
        assertEquals("[chat] Day: 40.0 minutes, night: 30.0 minutes\n", main.run("/customdaylength get"));
        main.run("newworld Plain");
        main.run("click Create New World");
        // A second new world made without the editor gets the defaults, not the earlier 40 and 30.
        assertEquals(ServerJobsTest.TEN, main.run("/customdaylength get"));
    }

    @Test
    void newWorldValuesGoOnlyToTheFolderMadeForThem() throws Exception {
        Main main = start("World", false, "newworld Broken", "click Day Length...", "type 1 40", "click Done");
        // A plain file named Broken stands where the folder would go, so creating fails and the
        // create screen stays open.
        Files.writeString(saves.resolve("Broken"), "");
        assertEquals("Screen: Create New World\n", main.run("click Create New World"));
        Files.delete(saves.resolve("Broken"));
        // With the file gone, a world joined as Broken has the defaults, so the 40 typed for it
        // was not kept for that folder.
        assertEquals(ServerJobsTest.TEN, start("Broken", false).run("/customdaylength get"));
        main = start("World", false, "op", "/customdaylength set 20 15");
        // Values accepted for World, which already exists, don't replace its saved 20 and 15
        // across a restart.
        NewWorldSettings.acceptNewWorldSettings("World", new DayLengthSettings(40, 30));
        main.run("restart");
        assertEquals("[chat] Day: 20.0 minutes, night: 15.0 minutes\n", main.run("/customdaylength get"));
        NewWorldSettings.acceptNewWorldSettings("Other", new DayLengthSettings(40, 30));
        assertEquals(ServerJobsTest.TEN, start("Next", false).run("/customdaylength get"));
    }
}

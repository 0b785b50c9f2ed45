/*
 * Checks what GameData keeps in the emulator's record store. loaded() makes a fresh GameData each
 * time, so a check sees what was stored, not what another object holds in memory. The tests cover
 * the first-start defaults, a full save and load, clearProgress, and the rule that only a faster
 * time replaces a best.
 */
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What GameData keeps in the record store that the emulator serves the MIDlet. */
public class GameDataTest {

    Badhadaud midlet;

    @Before
    public void start() {
        midlet = Emulator.start();
    }

    @After
    public void stop() {
        midlet.destroyApp(true);
    }

    /**
     * load() fills names with NONE first, so a missing store still leaves a full table.
     */
    GameData loaded() {
        GameData data = new GameData();
        data.load();
        return data;
    }

    @Test
    public void aFirstStartHasSoundAndVibrationOnNoRaceAndNoBestTimes() {
        GameData data = loaded();
        assertFalse(data.soundOff || data.vibrationOff || data.hasSavedGame);
        midlet.showScreen(130);
        assertEquals("  LEVEL NAME TIME\n  1  NONE  0\n  2  NONE  0\n  3  NONE  0\n  4  NONE  0\n  5  NONE  0",
                midlet.textScreen.textItem.getText());
    }

    @Test
    public void whatOneSavesANewOneLoads() {
        GameData data = loaded();
        data.vibrationOff = true;
        data.recordTime(2, "Ravi", 140);
        data.hasSavedGame = true;
        data.selectLevel(3);
        data.raceTime = 900;
        data.position = 4321;
        // save() writes the settings to record 1 and the best times with the race to record 2, the
        // order load() reads them in.
        data.save();
        GameData again = loaded();
        assertTrue(again.vibrationOff);
        assertFalse(again.soundOff);
        assertEquals("Ravi", again.bestNames[2]);
        assertEquals(140, again.bestTimes[2]);
        assertTrue(again.hasSavedGame);
        assertEquals(3, again.level);
        assertEquals(900, again.raceTime);
        assertEquals(4321, again.position);
    }

    @Test
    public void clearProgressDropsTheSavedRace() {
        GameData data = loaded();
        data.hasSavedGame = true;
        data.selectLevel(4);
        data.position = 800;
        data.clearProgress();
        assertFalse(data.hasSavedGame);
        assertEquals(0, data.level);
        assertEquals(0, data.position);
    }

    @Test
    public void aSlowerTimeLeavesTheBest() {
        GameData data = loaded();
        // 60 beats the empty best of 0; 75 is not under 60 and is dropped; 55 is under 60 and
        // replaces it.
        data.recordTime(0, "ASHA", 60);
        data.recordTime(0, "RAVI", 75);
        assertEquals("ASHA", data.bestNames[0]);
        assertEquals(60, data.bestTimes[0]);
        data.recordTime(0, "RAVI", 55);
        assertEquals("RAVI", data.bestNames[0]);
    }
}

/*
 * Tests the race as the emulator runs it: each test gets a fresh MIDlet and its canvas and
 * GameData, and destroys it afterwards. Most tests call race(), which stops the game-loop thread
 * so that only the test's own step() calls move the race, and speed, position and clock come out
 * exact. The tests then set input or state directly, step, and check GameData, the canvas fields
 * or the screen on display.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The race, started from the menus as a player starts it, and stepped by the test. */
public class GameCanvasTest {

    Badhadaud midlet;
    GameCanvas canvas;
    GameData data;

    @Before
    public void start() {
        midlet = Emulator.start();
        canvas = midlet.gameCanvas;
        data = midlet.gameData;
    }

    @After
    public void stop() {
        midlet.destroyApp(true);
    }

    /** Selects an entry of the menu on the screen, as FIRE on it does. */
    void pick(int index) {
        midlet.menuList.setSelectedIndex(index, true);
        midlet.commandAction(midlet.selectCommand, midlet.menuList);
    }

    /** Starts NEW GAME, then ends the game loop so that the test steps the race itself. */
    void race() throws Exception {
        midlet.showMainMenu();
        pick(0);
        Emulator.shows(midlet, canvas);
        // run() checks destroying once a pass and sleeps one step between passes, so three steps
        // of sleep give the thread time to leave its loop.
        data.destroying = true;
        Thread.sleep(3 * GameCanvas.STEP_MS);
        // Uses up the 40 ready steps, which leave the clock at 0.
        while (canvas.readySteps > 0) {
            canvas.step();
        }
    }

    void press(int action) {
        canvas.keyPressed(canvas.getKeyCode(action));
    }

    /** Runs at top speed to a little before the spot. */
    void runTo(int spot) {
        // At TOP_SPEED the runner moves 40 / 4 = 10 pixels a step, so the next step carries him
        // from spot - 5 to spot + 5 unless a hurdle stops him.
        data.position = spot - 5;
        canvas.speed = GameCanvas.TOP_SPEED;
        canvas.running = true;
    }

    @Test
    public void newGameClearsTheSavedRaceAndStartsLevelOne() {
        data.hasSavedGame = true;
        data.selectLevel(3);
        data.position = 500;
        midlet.showMainMenu();
        pick(1);
        Emulator.shows(midlet, canvas);
        assertEquals(0, data.level);
        assertEquals(0, data.position);
    }

    @Test
    public void aLevelPickedInLEVELSStartsThereAndBackReturnsToLEVELS() {
        midlet.showMainMenu();
        pick(1);
        pick(2);
        Emulator.shows(midlet, canvas);
        assertEquals(2, data.level);
        // currentScreen is still 12 from the LEVELS list, so Back returns there and the race stays
        // saved.
        canvas.commandAction(midlet.backCommand, canvas);
        Emulator.shows(midlet, midlet.menuList);
        assertEquals("LEVELS", midlet.menuList.getTitle());
        assertTrue(data.hasSavedGame);
    }

    @Test
    public void leftRaisesTheSpeedWhileHeld() throws Exception {
        race();
        press(Canvas.LEFT);
        canvas.step();
        canvas.step();
        canvas.step();
        assertEquals(3, canvas.speed);
        canvas.keyReleased(canvas.getKeyCode(Canvas.LEFT));
        canvas.step();
        assertEquals(2, canvas.speed);
    }

    @Test
    public void aHurdleTouchedStopsTheRunnerAndVibratesOnlyWithVibrationOn() throws Exception {
        race();
        int spacing = canvas.hurdleSpacing();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Level 1: from 695 the step would reach 705, but the hurdle at 700 lies ahead and is
            // not jumped, so position stops at 700 and speed drops to 0.
            runTo(spacing);
            canvas.step();
            assertEquals(0, canvas.speed);
            assertEquals(spacing, data.position);
            assertTrue(printed.toString().contains("Vibration"));
            printed.reset();
            data.vibrationOff = true;
            runTo(2 * spacing);
            canvas.step();
            assertEquals(0, canvas.speed);
            assertFalse(printed.toString().contains("Vibration"));
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void aJumpClearsAHurdle() throws Exception {
        race();
        // From 675 at 10 pixels a step, with jumpSteps counted down before each check: the third
        // step, 695 to 705, has jumpSteps at 9, so the hurdle at 700 is passed and five steps end
        // at 725.
        runTo(canvas.hurdleSpacing() - 20);
        press(Canvas.UP);
        for (int i = 0; i < 5; i++) {
            canvas.step();
        }
        assertEquals(GameCanvas.TOP_SPEED, canvas.speed);
        assertTrue(data.position > canvas.hurdleSpacing());
    }

    /** Runs a level with LEFT held, jumping at each hurdle or not; true when it is cleared. */
    boolean clears(int level, boolean jumping) {
        data.selectLevel(level);
        canvas.over = false;
        canvas.running = true;
        int spacing = canvas.hurdleSpacing();
        while (data.level == level && !canvas.over) {
            // A jump lasts 12 steps, about 110 pixels at top speed, so pressing once fewer than 40
            // pixels remain carries the runner over the hurdle.
            if (jumping && spacing - data.position % spacing < 40) {
                press(Canvas.UP);
            }
            canvas.step();
        }
        return !canvas.over;
    }

    @Test
    public void everyLevelCanBeClearedInTimeByJumpingTheHurdlesAndNotWithoutJumps() throws Exception {
        race();
        data.soundOff = true;
        for (int level = 0; level < GameCanvas.LEVEL_TIMES.length; level++) {
            assertTrue(clears(level, true));
        }
        // Level 1 without jumps: 17600 pixels need 1760 steps at 10 a step against 2200 allowed,
        // and each of the 25 hurdles drops the speed to 0; climbing back to 40 covers 190 pixels
        // in 40 steps instead of 400, about 21 steps lost each, so time runs out.
        assertFalse(clears(0, false));
    }

    @Test
    public void aFinishInTimeAsksTheNameForABestTimeAndStartsTheNextLevel() throws Exception {
        race();
        // 1000 steps; levelCleared divides them back to 50 seconds.
        data.raceTime = 50 * GameCanvas.STEPS_PER_SECOND;
        runTo(canvas.trackLength());
        canvas.step();
        Emulator.shows(midlet, canvas.nameBox);
        canvas.nameBox.setString("Asha");
        canvas.commandAction(midlet.okCommand, canvas.nameBox);
        Emulator.shows(midlet, canvas);
        assertEquals(1, data.level);
        assertEquals(0, data.raceTime);
        midlet.showScreen(130);
        assertTrue(midlet.textScreen.textItem.getText().contains("  1  ASHA  50\n"));
    }

    @Test
    public void aSlowerFinishOfLevelFiveAsksNothingAndEndsTheRace() throws Exception {
        race();
        data.recordTime(4, "RAVI", 100);
        data.selectLevel(4);
        data.raceTime = 120 * GameCanvas.STEPS_PER_SECOND;
        runTo(canvas.trackLength());
        canvas.step();
        Emulator.shows(midlet, midlet.menuList);
        assertFalse(data.hasSavedGame);
        assertEquals("RAVI", data.bestNames[4]);
    }

    @Test
    public void timeUpEndsTheGame() throws Exception {
        race();
        // One step short of 110 seconds; the next step reaches 2200 steps while the finish is far
        // away, so the time-up branch ends the game.
        data.raceTime = GameCanvas.LEVEL_TIMES[0] * GameCanvas.STEPS_PER_SECOND - 1;
        canvas.step();
        assertTrue(canvas.over);
        assertFalse(data.hasSavedGame);
        press(Canvas.FIRE);
        Emulator.shows(midlet, midlet.menuList);
        assertEquals(5, midlet.menuList.size());
    }

    @Test
    public void pauseStopsTheClockUntilAKey() throws Exception {
        midlet.showMainMenu();
        pick(0);
        Emulator.shows(midlet, canvas);
        // Lets the live loop count the clock at once.
        canvas.readySteps = 0;
        midlet.pauseApp();
        int time = data.raceTime;
        Thread.sleep(4 * GameCanvas.STEP_MS);
        assertEquals(time, data.raceTime);
        press(Canvas.FIRE);
        Thread.sleep(4 * GameCanvas.STEP_MS);
        assertTrue(data.raceTime > time);
    }

    @Test
    public void backThenRESUMEGoesOnWhereTheRaceWasAndExitKeepsIt() throws Exception {
        race();
        data.selectLevel(1);
        data.raceTime = 400;
        data.position = 1234;
        canvas.commandAction(midlet.backCommand, canvas);
        Emulator.shows(midlet, midlet.menuList);
        assertEquals("RESUME", midlet.menuList.texts.elementAt(0));
        pick(0);
        Emulator.shows(midlet, canvas);
        assertEquals(1, data.level);
        assertEquals(1234, data.position);
        midlet.commandAction(midlet.exitCommand, midlet.menuList);
        GameData stored = new GameData();
        stored.load();
        assertTrue(stored.hasSavedGame);
        assertEquals(1, stored.level);
        assertEquals(400, stored.raceTime);
        assertEquals(1234, stored.position);
    }
}

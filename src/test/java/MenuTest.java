/*
 * Drives the start screen and the MIDlet's menus through MenuList's own key and touch handlers, as
 * a player does. pick() selects an entry and presses FIRE, which hands SELECT_COMMAND to the
 * MIDlet. Screens are told apart by the menu title, its size or currentScreen.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start screen, the menus and the text screens, driven by keys as a player does. */
public class MenuTest {

    Badhadaud midlet;
    MenuList menu;

    @Before
    public void start() {
        midlet = Emulator.start();
        menu = midlet.menuList;
    }

    @After
    public void stop() {
        midlet.destroyApp(true);
    }

    void press(int action) {
        menu.keyPressed(menu.getKeyCode(action));
    }

    /** Selects an entry of the menu on the screen, as FIRE on it does. */
    void pick(int index) {
        menu.setSelectedIndex(index, true);
        press(Canvas.FIRE);
    }

    @Test
    public void aKeyOnTheStartScreenLeadsToTheMainMenu() {
        midlet.startScreen.keyPressed(Canvas.KEY_NUM5);
        Emulator.shows(midlet, menu);
        assertEquals("BADHA DAUD", menu.getTitle());
        assertEquals(5, menu.size());
    }

    @Test
    public void keysAndTouchesMoveAndSelect() {
        midlet.showMainMenu();
        // UP at index 0 changes nothing; then DOWN to 1, DOWN to 2, UP back to 1.
        press(Canvas.UP);
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.UP);
        assertEquals(1, menu.getSelectedIndex());
        press(Canvas.FIRE);
        assertEquals("LEVELS", menu.getTitle());
        midlet.commandAction(midlet.backCommand, menu);
        // Row (2 × 24 + 5) / 24 = 2 from the top row, and the middle of the width lies inside the
        // centred 150-pixel button.
        menu.pointerPressed(menu.getWidth() / 2, MenuList.TOP_ROW_Y + 2 * MenuList.ROW_HEIGHT + 5);
        assertEquals("INFO", menu.getTitle());
    }

    @Test
    public void mainMenuEntriesShiftWhenRESUMEIsListed() {
        midlet.gameData.hasSavedGame = true;
        midlet.showMainMenu();
        assertEquals(6, menu.size());
        // With RESUME listed, entry 2 is LEVELS (screen 12); without it, entry 2 is INFO (screen
        // 13).
        pick(2);
        assertEquals(12, midlet.currentScreen);
        midlet.commandAction(midlet.backCommand, menu);
        midlet.gameData.hasSavedGame = false;
        midlet.showMainMenu();
        pick(2);
        assertEquals(13, midlet.currentScreen);
    }

    @Test
    public void aHelpTextAndOkBackToHELP() {
        midlet.showScreen(13);
        pick(1);
        assertEquals("HELP", menu.getTitle());
        assertEquals(5, menu.size());
        pick(4);
        Emulator.shows(midlet, midlet.textScreen);
        assertEquals("KEYS", midlet.textScreen.getTitle());
        assertTrue(midlet.textScreen.textItem.getText().startsWith("Touch the left"));
        midlet.commandAction(midlet.okCommand, midlet.textScreen);
        Emulator.shows(midlet, menu);
        assertEquals(131, midlet.currentScreen);
    }

    @Test
    public void soundOffIsStoredAndPreselected() {
        midlet.showScreen(14);
        assertEquals(2, menu.size());
        pick(0);
        // Lets the screen change asked by pick(0) take effect before the next pick.
        Emulator.settles(midlet);
        pick(1);
        assertEquals("Sound off", ((Alert) midlet.display.getCurrent()).getString());
        assertEquals("SETTINGS", menu.getTitle());
        GameData stored = new GameData();
        stored.load();
        assertTrue(stored.soundOff);
        pick(1);
        assertEquals("VIBRATION", menu.getTitle());
        midlet.commandAction(midlet.backCommand, menu);
        pick(0);
        // Reopening entry 0 finds index 1 already selected, the choice just stored.
        assertEquals(1, menu.getSelectedIndex());
    }
}

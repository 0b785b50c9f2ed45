/*
 * Runs the obstacle-race game as a MIDlet and routes every menu, text page and game start through
 * one integer screen id. commandAction turns a list choice into the child id currentScreen * 10 +
 * index, and Back or Ok into the parent id currentScreen / 10. showScreen then refills the shared
 * menuList, fills the shared textScreen, or hands control to gameCanvas. Settings and progress
 * live in gameData, which is loaded before any screen exists and saved on settings changes and on
 * destroy. Sound cues share one rule: playSound stops every other cue's player first, so at most
 * one of these players is kept alive.
 */
import com.nokia.mid.ui.DeviceControl;

import java.io.DataInputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class Badhadaud extends MIDlet implements CommandListener {

    /**
     * Taken in the constructor; every screen switch below goes through it.
     */
    public Display display;
    /**
     * Built in the constructor only after the start screen is already showing; startGame,
     * resumeGame and pause are called on it.
     */
    public GameCanvas gameCanvas;
    StartScreen startScreen;
    /**
     * Shared store of settings flags, saved-game state and best times. It is loaded before the
     * first menu reads hasSavedGame, soundOff or vibrationOff.
     */
    GameData gameData;
    /**
     * Each player is null until its cue first plays. stopPlayer sets it back to null, so the next
     * playSound builds a fresh player from the resource.
     */
    Player welcomeMusic = null;
    Player levelMusic = null;
    Player congratsMusic = null;
    Player shootMusic = null;
    Player fallMusic = null;
    Player springMusic = null;
    Player crowdMusic = null;
    Player bombMusic = null;
    Player jumpMusic = null;
    Image runningStrip = null;
    /**
     * Id of the screen now shown. Its decimal digits record the menu path and commandAction
     * derives the next id from it. Starting a level from the LEVELS list does not change it, so it
     * stays 12.
     */
    int currentScreen;
    /**
     * One list reused for every menu; populateMenu empties and refills it instead of creating new
     * screens.
     */
    MenuList menuList;
    Image frontImage, menuBackImage, leftArrowImage,
            rightArrowImage;
    Image fontImage = null;
    Image exitButtonImage = null;
    Command okCommand = new Command("Ok", Command.OK, 0);
    /**
     * Back and Ok are handled the same way in commandAction: both move up one menu level.
     */
    Command backCommand = new Command("Back", Command.EXIT, 1);
    Command exitCommand = new Command("Exit", Command.EXIT, 2);
    /**
     * Empty-labelled OK command added to the main menu; commandAction treats it like
     * List.SELECT_COMMAND.
     */
    Command selectCommand = new Command("", Command.OK, 0);
    /**
     * Added to textScreen, but commandAction matches none of its branches, so choosing it does
     * nothing in this listener.
     */
    Command emptyBackCommand = new Command("", Command.EXIT, 1);
    Image buttonImage = null;
    Image selectButtonImage = null;
    Image auxImage1 = null, auxImage2 = null;
    Image strip1Image = null, strip2Image = null, strip3Image = null;
    Image selectButtonCopyImage = null;
    TextScreen textScreen;
    short stateCounter = 0;
    Image dataFormImage = null;

    /**
     * Id 1 is the root menu; it goes through showScreen so currentScreen is updated as well.
     */
    public void showMainMenu() {

        showScreen(1);
    }

    /**
     * Returns null on any load failure, so List.append gets no icon and the entry shows text only.
     */
    Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Rebuilds menuList for one menu id. Ids without a case leave the list empty.
     */
    void populateMenu(int menu) {
        int n = menuList.size();

        // Always deletes index 0, because the remaining entries shift down after each delete; n is
        // read once before the loop.
        for (int i = 0; i < n; i++) {
            menuList.delete(0);
        }
        // Lets the icons of the removed entries be reclaimed before the next set of icons is
        // loaded.
        System.gc();

        switch (menu) {
            case 1:
                menuList.setTitle("BADHA DAUD");
                try {
                    // The root has no parent to go back to, so Back is removed and Exit is offered
                    // instead.
                    menuList.removeCommand(backCommand);
                    // RESUME appears only when a saved game exists. commandAction adds one to the
                    // index when it is absent, so the other entries keep ids 11 to 15.
                    if (gameData.hasSavedGame) {
                        menuList.append("RESUME", loadImage("/Icon/resume.png"));
                    }
                    menuList.append("NEW GAME", loadImage("/Icon/play.png"));
                    menuList.append("LEVELS", loadImage("/Icon/level.png"));
                    menuList.append("INFO", loadImage("/Icon/Info.png"));
                    menuList.append("SETTINGS", loadImage("/Icon/setting.png"));
                    menuList.append("ABOUT US", loadImage("/Icon/about_us.png"));
                    menuList.addCommand(selectCommand);
                    menuList.addCommand(exitCommand);
                } catch (Exception e) {
                }
                break;

            case 12:
                menuList.setTitle("LEVELS");
                try {
                    menuList.append("LEVEL 1", null);
                    menuList.append("LEVEL 2", null);
                    menuList.append("LEVEL 3", null);
                    menuList.append("LEVEL 4", null);
                    menuList.append("LEVEL 5", null);
                    // Each sub-menu swaps Exit for Back. Cases 140 and 141 add no commands because
                    // they are reached only from SETTINGS, whose list already carries Back.
                    menuList.removeCommand(exitCommand);
                    menuList.addCommand(backCommand);
                } catch (Exception e) {
                }
                break;
            case 13:
                menuList.setTitle("INFO");
                try {
                    menuList.append("BEST TIME", loadImage("/Icon/score.png"));
                    menuList.append("HELP", loadImage("/Icon/help.png"));
                    menuList.append("DISCLAIMER", loadImage("/Icon/disclaimer.png"));
                    menuList.removeCommand(exitCommand);
                    menuList.addCommand(backCommand);
                } catch (Exception e) {
                }
                break;
            case 14:
                menuList.setTitle("SETTINGS");
                try {
                    menuList.append("SOUND", loadImage("/Icon/sound.png"));
                    menuList.append("VIBRATION", loadImage("/Icon/vibrate.png"));
                    menuList.removeCommand(exitCommand);
                    menuList.addCommand(backCommand);
                } catch (Exception e) {
                }
                break;
            case 141:
                menuList.setTitle("VIBRATION");
                try {
                    menuList.append("ON", loadImage("/Icon/vibrate.png"));
                    menuList.append("OFF", loadImage("/Icon/vibrate_off.png"));
                } catch (Exception e) {
                }
                // Preselects the stored setting, with OFF at index 1. showScreen leaves this
                // selection in place for three-digit ids.
                if (gameData.vibrationOff) {
                    menuList.setSelectedIndex(1, true);
                }
                break;
            case 140:
                menuList.setTitle("SOUND");
                try {
                    menuList.append("ON", loadImage("/Icon/on.png"));
                    menuList.append("OFF", loadImage("/Icon/off.png"));
                } catch (Exception e) {
                }
                if (gameData.soundOff) {
                    menuList.setSelectedIndex(1, true);
                }
                break;
            case 131:
                menuList.setTitle("HELP");
                try {
                    menuList.append("THEME", null);
                    menuList.append("TO PLAY", null);
                    menuList.append("RULES", null);
                    menuList.append("TIMINGS", null);
                    menuList.append("KEYS", null);
                    menuList.removeCommand(exitCommand);
                    menuList.addCommand(backCommand);
                } catch (Exception e) {
                }
                break;

            default:
                break;


        }
    }

    // Screen ids encode the menu path: a child screen's id is its parent's id
    // times ten plus the index of the selected entry.
    public void showScreen(int screen) {
        Alert alert = null;

        // Ids with no case fall through and change nothing, including currentScreen.
        switch (screen) {
            case 0:
                display.setCurrent(startScreen);
                currentScreen = 0;
                break;


            case 1:
            case 12:
            case 13:
            case 131:
            case 14:
            case 141:
            case 140:

                // Root example: with a saved game, SETTINGS is index 4, giving 1 * 10 + 4 = 14.
                // Without one it is index 3, which commandAction raises to 4.
                populateMenu(screen);
                if (screen == 1 || screen == 131) {
                    display.setCurrent(menuList);
                    menuList.setSelectedIndex(0, true);
                } else {
                    // Two-digit ids reset the cursor to the first entry (14 / 100 = 0).
                    // Three-digit ids such as 140 (140 / 100 = 1) keep the preselection made by
                    // populateMenu.
                    if( screen/100==0){
                    display.setCurrent(menuList);
                    menuList.setSelectedIndex(0, true);
                    }else{
                           display.setCurrent(menuList);   
                    }
                }
                currentScreen = screen;
                break;

            // LEVELS entries give 120 to 124; screen % 120 yields the zero-based level, for
            // example 123 gives 3 for LEVEL 4.
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
                gameData.selectLevel(screen % 120);
                gameCanvas.startGame();
                display.setCurrent(gameCanvas);
                break;
            case 10:
                gameCanvas.resumeGame();
                display.setCurrent(gameCanvas);
                currentScreen = 10;
                break;
            // NEW GAME wipes stored progress before starting, while id 10 (RESUME) continues it.
            case 11:
                gameData.clearProgress();
                gameCanvas.startGame();
                display.setCurrent(gameCanvas);
                currentScreen = 11;
                break;
            case 15:
                try {
                    textScreen.setTitle("ABOUT US");
                    textScreen.setText("Copyright 2013. Sample Studio Sampletown.\n"
                            + "\nDivision of \nSample Academy, \nSampletown "
                            + "\nFor more details please contact us \nat contact@academy.example \nBadhaDaud  Version:1.0.0");
                } catch (Exception ex) {
                    // Whether or not the alert is built, the text screen is set current right
                    // after this try.
                    alert = new Alert("Exception", "Exception" + ex.getClass(), null, AlertType.INFO);
                    display.setCurrent(alert);
                }
                display.setCurrent(textScreen);
                currentScreen = 15;
                break;
            // Builds one row per entry of bestNames, taking the time from bestTimes at the same
            // index.
            case 130:
                StringBuffer sb = new StringBuffer("  LEVEL NAME TIME\n");
                for (int i = 0; i < gameData.bestNames.length; i++) {
                    // Pads the name to five characters so the time column lines up; "AB" becomes
                    // "AB   ".
                    String name = padName(gameData.bestNames[i].toUpperCase());
                    sb.append("  ").append(i + 1).append("  ").append(name).append(" ").append(gameData.bestTimes[i]);
                    // Newlines follow rows 0 to 3 only, so a fifth row ends the text with no
                    // trailing line break.
                    if (i < 4) {
                        sb.append("\n");
                    }
                }
                textScreen.setTitle("BEST TIME");
                textScreen.setText(sb.toString());

                display.setCurrent(textScreen);
                currentScreen = 130;
                break;
            case 132:
                textScreen.setTitle("DISCLAIMER");
                textScreen.setText("By running this application, you do acknowledge that you have read "
                        + "and accepted this disclaimer. Developed with the sole aim to entertain, our gaming applications are exclusively inventive and creative endeavors of ours. "
                        + "Any resemblance with our applications should be considered as merely coincidental and unintentional.");
                display.setCurrent(textScreen);
                currentScreen = 132;
                break;
            // HELP entries map to 131 * 10 + index, giving ids 1310 to 1314.
            case 1310:

                textScreen.setTitle("THEME");
                textScreen.setText("Badha Daud is an obstacle race in which the runner "
                        + "is supposed to cross various hurdles on his track within the allotted time. Crossing the hurdles gets tougher with "
                        + "increasing levels and the challenge is to cross the levels in Record Time.");
                display.setCurrent(textScreen);
                currentScreen = 1310;
                break;
            case 1311:
                textScreen.setTitle("TO PLAY");
                textScreen.setText("Make the athlete run in such a manner that he should not touch the obstacles. Once you make him cross all the hurdles within the allotted time in each level, he qualifies for the next level. "
                        + "\n\nTouch the left direction arrow: to make the athlete run."
                        + "\n\nTo increase the speed: keep touch on the left direction arrow"
                        + "\n\nTouch on the up arrow: to make the athlete jump. "
                        + "\n\nPrivacy Policy "
                        + "\nwhat information do we collect? We collect information from you when you complete your game we take your name for displaying score by your name.\n"
                        + "What do we use information for? \n"
                        + "We use information only for saving the score of user by his name. \n"
                        + "How do we protect your information? \n"
                        + "Even though we only take user\u2019s name then too we take variety of measures to protect the information of user. \n"
                        + "Do we use cookies? \n" + "No, we do not use cookies\n"
                        + "Do we disclose information to outside parties? \n"
                        + "No we don\u2019t sell, trade or otherwise transfer to outside parties your personally identifiable information.\n"
                        + "This does not include trusted third parties who assist us in operating our website, "
                        + "conducting our business, or serving you so long as those parties agree to keep this information"
                        + " confidential.We may also release your information when we believe such a release is appropriate "
                        + "to comply with the law, enforce our company policies, and protect ours or others rights, property or safety.\n"
                        + "However non personally identifiable visitor information may be provided to other parties for marketing, advertising or other uses.\n"
                        + "Third Party Links\n"
                        + "Occasionally, at our discretion, we may include, advertise or offer third party products "
                        + "or services in our apps/ games. These parties have separate and independent privacy policies."
                        + " We therefore have no responsibility or liability for the content and activities of these parties."
                        + " Nonetheless, we seek to protect integrity of our site and welcome any feedback about these parties.\n"
                        + "Online (game/ app) privacy policy only\n"
                        + "This privacy policy applies only to information collected through our games/apps and not to information collected offline or through any other source.\n"
                        + "\nTerms and Conditions.\n"
                        + "Please also visit our terms and conditions section establishing the use, "
                        + "disclaimers and limitations of liability governing the use of our website at www.studio.example  \n"
                        + "Your consent\n"
                        + " By downloading our app/ game on your handset you consent to our Privacy Policy.\n"
                        + "Changes to our privacy policy.\n"
                        + "If we decide to change our privacy policy, we will post those changes on these pages.\n"
                        + "These policies were last modified on 8/03/13\n"
                        + "Contacting Us\n"
                        + "If there are any questions regarding privacy policies you may contact us using the information below.\n"
                        + "Sample Studio \n" + "Ist floor 1 Example Road "
                        + "Sampletown.\n" + "Cont: +00- 000-0000000, 000\n"
                        + "Email: contact@studio.example\n" + "Web: www.studio.example");
                display.setCurrent(textScreen);
                currentScreen = 1311;
                break;
            case 1312:
                textScreen.setTitle("RULES");
                textScreen.setText("1. The athlete is not supposed to touch the obstacles."
                        + "\n2. If the athlete touches the obstacle, his speed will return "
                        + "to ZERO."
                        + "\n3. If the athlete fails to complete the race within the allotted time in each level, the game will be over.");
                display.setCurrent(textScreen);
                currentScreen = 1312;
                break;
            case 1313:
                textScreen.setTitle("TIMINGS");
                textScreen.setText("Level Sec." + "\n1   110" + "\n2   180"
                        + "\n3   230" + "\n4   400" + "\n5   500");
                display.setCurrent(textScreen);
                currentScreen = 1313;
                break;
            case 1314:
                textScreen.setTitle("KEYS");
                textScreen.setText("Touch the left direction arrow: to make the athlete run.\n"
                        + "\nTo increase the speed: keep touch on the left direction arrow"
                        + "\n\nTouch on the up arrow: to make the athlete jump.");
                display.setCurrent(textScreen);
                currentScreen = 1314;
                break;

            // The last digit is the ON/OFF index: 140 * 10 + 1 = 1401 turns sound off, and 141 *
            // 10 + 0 = 1410 turns vibration on. Each case saves settings right away.
            case 1400:
            case 1401:
            case 1410:
            case 1411:
                alert = new Alert("Info");
                alert.setType(AlertType.INFO);
                alert.setTimeout(2000);
                switch (screen) {
                    case 1410:
                        gameData.vibrationOff = false;
                        gameData.saveSettings();
                        alert.setString("Vibration on");
                        break;
                    case 1411:
                        gameData.vibrationOff = true;
                        gameData.saveSettings();
                        alert.setString("Vibration off");
                        break;
                    case 1400:
                        gameData.soundOff = false;
                        gameData.saveSettings();
                        alert.setString("Sound on");
                        break;
                    case 1401:
                        gameData.soundOff = true;
                        gameData.saveSettings();
                        alert.setString("Sound off");
                        break;
                }
                // Rebuilds SETTINGS and sets currentScreen to 14 directly, so the next Back goes
                // to 1. Because showScreen is bypassed, the cursor is not reset here.
                populateMenu(14);
                currentScreen = 14;
                // Shows the alert for 2000 ms, after which the display moves to the rebuilt menu
                // list.
                display.setCurrent(alert, menuList);
                break;


        }
    }

    /**
     * Nothing happens on start; the constructor already shows the start screen.
     */
    protected void startApp() {
    }

    protected void pauseApp() {
        // Skips pausing once destroyApp has set destroying.
        if (!gameData.destroying) {
            gameCanvas.pause();
        }
    }

    protected void destroyApp(boolean unconditional) {
        // Set before anything else so that a pauseApp arriving during shutdown does not pause the
        // canvas.
        gameData.destroying = true;

        try {
            // A short 50 ms pause before saving; an interruption is ignored and the save still
            // runs.
            Thread.sleep(50);
        } catch (Exception ex) {
        }
        gameData.save();
        notifyDestroyed();
    }

    /**
     * Lists send List.SELECT_COMMAND or selectCommand and text screens send okCommand; both paths
     * turn the choice into a new screen id.
     */
    public void commandAction(Command command, Displayable displayable) {
        int idx;


        if (command == List.SELECT_COMMAND || command == selectCommand) {
            // True only for the root menu (id 1, since 1 / 10 = 0). It is the only list whose
            // entry set depends on hasSavedGame.
            if (currentScreen / 10 == 0) {
                idx = menuList.getSelectedIndex();
                // Without a saved game the RESUME entry is missing, so entries shift by one.
                if (!gameData.hasSavedGame) {
                    idx += 1;
                }

            } else {
                // Sub-menus have fixed entries, so the raw index already matches the child id
                // digit.
                idx = menuList.getSelectedIndex();
            }
            showScreen(currentScreen * 10 + idx);
        } else if (command == backCommand || command == okCommand) {
            // Integer division drops the last digit: 1313 goes to 131 and 130 goes to 13.
            showScreen(currentScreen / 10);
        } else if (command == exitCommand) {
            destroyApp(true);
        }
    }

    public void vibrate() {
        if (!gameData.vibrationOff) {
            try {
                // Vibrates for 500 ms at level 80. Throwable is caught so that errors from an
                // unsupported vibration call are swallowed as well as exceptions.
                DeviceControl.startVibra(80, 500);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Draws str with the 10 x 14 bitmap font in fontImage. Every character advances x by 10,
     * including those that draw nothing.
     */
    public void drawText(Graphics g, String str, int xPos, int yPos) {

        for (int i = 0; i < str.length(); ++i) {

            // Characters from 'A' upward use glyph char - 'A'. Characters from '0' up to just
            // below 'A' use char - '0' + 26, so "A1" draws glyph 0 at x and glyph 27 at x + 10.
            if (str.charAt(i) >= 'A') {
                // Letters use glyphs 0-25, digits follow from glyph 26
                drawGlyph(g, fontImage, 10, 14, xPos, yPos,
                        str.charAt(i) - 'A', false);
            } else if (str.charAt(i) >= '0') {
                drawGlyph(g, fontImage, 10, 14, xPos, yPos,
                        str.charAt(i) - '0' + 26, false);
            }

            xPos += 10;
        }

    }

    /**
     * Draws cell glyphIndex of a horizontal glyph strip; usingALT has no effect here.
     */
    public void drawGlyph(Graphics g, Image glyphSheet,
            int glyphWidth, int glyphHeight, int xPos, int yPos, int glyphIndex, boolean usingALT) {

        // Limits drawing to one cell, with two extra rows of height below the glyph.
        g.setClip(xPos, yPos, glyphWidth, glyphHeight + 2);
        // Shifts the whole strip left by glyphIndex cells, e.g. glyph 2 of width 10 at x = 50 draws
        // the strip at x = 30.
        g.drawImage(glyphSheet, xPos - (glyphIndex * glyphWidth), yPos, Graphics.LEFT | Graphics.TOP);
        // Resets the clip to the menu list's full width and height.
        g.setClip(0, 0, menuList.getWidth(), menuList.getHeight());
    }

    /**
     * Releases the player for one cue id from 1 to 9; ids outside that range are ignored. Its
     * field is cleared only if stop, deallocate and close all succeed, because any exception jumps
     * to the empty catch.
     */
    public void stopPlayer(int sound) {

        try
        {
            switch (sound) {

                case 1:
                    if (welcomeMusic != null) {
                        welcomeMusic.stop();
                        welcomeMusic.deallocate();
                        welcomeMusic.close();
                        welcomeMusic = null;
                        System.gc();
                    }
                    break;

                case 2:
                    if (levelMusic != null) {
                        levelMusic.stop();
                        levelMusic.deallocate();
                        levelMusic.close();
                        levelMusic = null;
                        System.gc();
                    }
                    break;

                case 3:
                    if (congratsMusic != null) {
                        congratsMusic.stop();
                        congratsMusic.deallocate();
                        congratsMusic.close();
                        congratsMusic = null;
                        System.gc();
                    }
                    break;
                case 4:
                    if (shootMusic != null) {
                        shootMusic.stop();
                        shootMusic.deallocate();
                        shootMusic.close();
                        shootMusic = null;
                        System.gc();
                    }
                    break;
                case 5:
                    if (fallMusic != null) {
                        fallMusic.stop();
                        fallMusic.deallocate();
                        fallMusic.close();
                        fallMusic = null;
                        System.gc();
                    }
                    break;
                case 6:
                    if (springMusic != null) {
                        springMusic.stop();
                        springMusic.deallocate();
                        springMusic.close();
                        springMusic = null;
                        System.gc();
                    }
                    break;

                case 7:
                    if (crowdMusic != null) {
                        crowdMusic.stop();
                        crowdMusic.deallocate();
                        crowdMusic.close();
                        crowdMusic = null;
                        System.gc();
                    }
                    break;

                case 8:
                    if (bombMusic != null) {
                        bombMusic.stop();
                        bombMusic.deallocate();
                        bombMusic.close();
                        bombMusic = null;
                        System.gc();
                    }
                    break;

                case 9:
                    if (jumpMusic != null) {
                        jumpMusic.stop();
                        jumpMusic.deallocate();
                        jumpMusic.close();
                        jumpMusic = null;
                        System.gc();
                    }
                    break;


                default:

            }

        }
        catch(Exception e){}
       

    }

    /**
     * Plays only when sound is enabled and on is true. Each cue first stops the eight others, then
     * reuses its own player if one exists, otherwise it creates a MIDI player from its resource.
     */
    public void playSound(int sound, boolean on) {

        try {
            // Any exception, such as a missing resource or a player failure, is swallowed and the
            // cue stays silent.
            if (!gameData.soundOff && on) {

                switch (sound) {
                    case 1:
                        stopPlayer(2);
                        stopPlayer(3);
                        stopPlayer(4);
                        stopPlayer(5);
                        stopPlayer(6);
                        stopPlayer(7);
                        stopPlayer(8);
                        stopPlayer(9);



                        // The player for the requested cue is not stopped beforehand, so a cue
                        // still alive is started again on the same player instead of being
                        // rebuilt.
                        if (welcomeMusic == null) {
                            welcomeMusic = Manager.createPlayer(
                                    new DataInputStream(this.getClass().
                                    getResourceAsStream("/sound/welcome.mid")),
                                    "audio/midi");
                        }
                        welcomeMusic.start();
                        break;

                    case 2:
                        stopPlayer(1);
                        stopPlayer(3);
                        stopPlayer(4);
                        stopPlayer(5);
                        stopPlayer(6);
                        stopPlayer(7);
                        stopPlayer(8);
                        stopPlayer(9);



                        if (levelMusic == null) {
                            levelMusic = Manager.createPlayer(
                                    new DataInputStream(this.getClass().
                                    getResourceAsStream("/sound/level.mid")),
                                    "audio/midi");
                        }
                        levelMusic.start();
                        break;

                    case 3:
                        stopPlayer(2);
                        stopPlayer(1);
                        stopPlayer(4);
                        stopPlayer(5);
                        stopPlayer(6);
                        stopPlayer(7);
                        stopPlayer(8);
                        stopPlayer(9);



                        if (congratsMusic == null) {
                            congratsMusic = Manager.createPlayer(
                                    new DataInputStream(this.getClass().
                                    getResourceAsStream("/sound/congrats.mid")),
                                    "audio/midi");
                        }
                        congratsMusic.start();
                        break;

                    case 4:
                        stopPlayer(2);
                        stopPlayer(3);
                        stopPlayer(1);
                        stopPlayer(5);
                        stopPlayer(6);
                        stopPlayer(7);
                        stopPlayer(8);
                        stopPlayer(9);



                        if (shootMusic == null) {
                            shootMusic = Manager.createPlayer(
                                    new DataInputStream(this.getClass().
                                    getResourceAsStream("/sound/shoot.mid")),
                                    "audio/midi");
                        }
                        shootMusic.start();
                        break;

                    case 5:
                        stopPlayer(2);
                        stopPlayer(3);
                        stopPlayer(4);
                        stopPlayer(1);
                        stopPlayer(6);
                        stopPlayer(7);
                        stopPlayer(8);
                        stopPlayer(9);



                        if (fallMusic == null) {
                            fallMusic = Manager.createPlayer(
                                    new DataInputStream(this.getClass().
                                    getResourceAsStream("/sound/fall.mid")),
                                    "audio/midi");
                        }
                        fallMusic.start();
                        break;

                    case 6:
                        stopPlayer(2);
                        stopPlayer(3);
                        stopPlayer(4);
                        stopPlayer(5);
                        stopPlayer(1);
                        stopPlayer(7);
                        stopPlayer(8);
                        stopPlayer(9);



                        if (springMusic == null) {
                            springMusic = Manager.createPlayer(
                                    new DataInputStream(this.getClass().
                                    getResourceAsStream("/sound/spring.mid")),
                                    "audio/midi");
                        }
                        springMusic.start();
                        break;

                    case 7:
                        stopPlayer(2);
                        stopPlayer(3);
                        stopPlayer(4);
                        stopPlayer(5);
                        stopPlayer(6);
                        stopPlayer(1);
                        stopPlayer(8);
                        stopPlayer(9);



                        if (crowdMusic == null) {
                            crowdMusic = Manager.createPlayer(
                                    new DataInputStream(this.getClass().
                                    getResourceAsStream("/sound/crowd.mid")),
                                    "audio/midi");
                        }
                        crowdMusic.start();
                        break;

                    case 8:
                        stopPlayer(2);
                        stopPlayer(3);
                        stopPlayer(4);
                        stopPlayer(5);
                        stopPlayer(6);
                        stopPlayer(7);
                        stopPlayer(1);
                        stopPlayer(9);



                        if (bombMusic == null) {
                            bombMusic = Manager.createPlayer(
                                    new DataInputStream(this.getClass().
                                    getResourceAsStream("/sound/bomblast.mid")),
                                    "audio/midi");
                        }
                        bombMusic.start();
                        break;

                    case 9:
                        stopPlayer(2);
                        stopPlayer(3);
                        stopPlayer(4);
                        stopPlayer(5);
                        stopPlayer(6);
                        stopPlayer(7);
                        stopPlayer(8);
                        stopPlayer(1);



                        if (jumpMusic == null) {
                            jumpMusic = Manager.createPlayer(
                                    new DataInputStream(this.getClass().
                                    getResourceAsStream("/sound/jump.mid")),
                                    "audio/midi");
                        }
                        jumpMusic.start();
                        break;


                    default:
                }


            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Cue 9 is the jump sound; the flag is passed on as playSound's on argument.
     */
    public void playJumpSound(boolean playSound) {
        playSound(9, playSound);
    }

    /**
     * Appends spaces until name is five characters long. Names of five or more are returned
     * unchanged, so longer names widen their row.
     */
    String padName(String name) {
        if (name.length() < 5) {
            int less = 5 - name.length();
            for (int i = 1; i <= less; i++) {
                name = name + " ";
            }
            return name;
        } else {
            return name;
        }


    }

    /**
     * Settings are loaded before any screen is built, because the menus and the sound and
     * vibration checks read them.
     */
    public Badhadaud() {
        display = Display.getDisplay(this);
        gameData = new GameData();
        gameData.load();

        // All images share one try, so the first failed load leaves that image and every later one
        // null.
        try {
            frontImage = Image.createImage("/front.jpg");
            menuBackImage = Image.createImage("/menuback.png");
            buttonImage = Image.createImage("/bt.png");
            selectButtonImage = Image.createImage("/selectbutton.png");
            leftArrowImage = Image.createImage("/leftarrow.png");
            rightArrowImage = Image.createImage("/rightarrow.png");
            runningStrip = Image.createImage("/running_strip.png");
            strip1Image = Image.createImage("/strip1.png");
            strip2Image = Image.createImage("/strip2.png");
            strip3Image = Image.createImage("/strip3.png");
            fontImage = Image.createImage("/txt.png");
            dataFormImage = Image.createImage("/dataform.png");
            // A second Image object created from the same resource as selectButtonImage.
            selectButtonCopyImage = Image.createImage("/selectbutton.png");
            exitButtonImage = Image.createImage("/exitbutton.png");

        } catch (Exception e) {
        }


        // The start screen is shown before gameCanvas, menuList and textScreen are created.
        startScreen = new StartScreen(this);
        showScreen(0);

        try {
            // A constructor exception here is swallowed and gameCanvas stays null.
            gameCanvas = new GameCanvas(this, gameData);

        } catch (Exception e) {
        }
        // The listener is set on the shared list once; populateMenu only swaps commands and
        // entries.
        menuList = new MenuList(this, "Menu", null, null);
        menuList.setCommandListener(this);
        textScreen = new TextScreen(this, "", null);
        textScreen.setCommandListener(this);
        // Ok on any text page leads up one level through commandAction, for example from 1312 to
        // 131.
        textScreen.addCommand(okCommand);
        textScreen.addCommand(emptyBackCommand);




    }
}

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The race. The athlete runs to the left along a track with a hurdle every few hundred pixels;
 * the world scrolls past him. A game-loop thread moves the race one fixed step at a time, and the
 * race clock counts those steps, so the clock stops whenever the race is paused. The race's
 * level, time and place live in GameData, which keeps them for RESUME.
 */
public class GameCanvas extends Canvas implements Runnable, CommandListener {

    static final int STEP_MS = 50;
    static final int STEPS_PER_SECOND = 1000 / STEP_MS;
    /** Allotted seconds for each level, as the TIMINGS help text gives them. */
    static final int[] LEVEL_TIMES = {110, 180, 230, 400, 500};
    /** Speeds are in quarter pixels a step: two seconds of running reach the top speed. */
    static final int TOP_SPEED = 40;
    static final int JUMP_STEPS = 12;
    /** Steps of level music before the start signal; the clock waits for it. */
    static final int READY_STEPS = 40;
    /** Distance from the finish at which the crowd cheers. */
    static final int CROWD_DISTANCE = 600;
    static final int RUNNER_X = 120;
    static final int GROUND_Y = 140;
    static final int RUNNER_WIDTH = 24;
    static final int RUNNER_HEIGHT = 32;
    static final int ARROW_SIZE = 30;
    Badhadaud midlet;
    GameData gameData;
    int speed = 0;
    int jumpSteps = 0;
    int readySteps = 0;
    boolean running = false;
    boolean paused = true;
    boolean over = false;
    TextBox nameBox;
    int clearedLevel, clearedTime;

    public GameCanvas(Badhadaud midlet, GameData gameData) {
        this.midlet = midlet;
        this.gameData = gameData;
        addCommand(midlet.backCommand);
        setCommandListener(this);
        new Thread(this).start();
    }

    /**
     * Track length in pixels: a longer track at higher levels, run at top speed in four fifths of
     * its time, so that touching every hurdle loses the race.
     */
    int trackLength() {
        return LEVEL_TIMES[gameData.level] * 160;
    }

    /** Distance between hurdles, smaller at higher levels, so there are more of them. */
    int hurdleSpacing() {
        return 700 - 100 * gameData.level;
    }

    /** Starts the race at the level and place that selectLevel or clearProgress set. */
    public void startGame() {
        resumeGame();
    }

    /** Goes on with the race that GameData holds, at its level, time and place. */
    public synchronized void resumeGame() {
        gameData.hasSavedGame = true;
        speed = 0;
        jumpSteps = 0;
        running = false;
        readySteps = READY_STEPS;
        over = false;
        paused = false;
        midlet.playSound(2, true);
        repaint();
    }

    public synchronized void pause() {
        paused = true;
        repaint();
    }

    public void run() {
        while (!gameData.destroying) {
            synchronized (this) {
                if (!paused) {
                    step();
                }
            }
            repaint();
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
            }
        }
    }

    /** Moves the race by one step. */
    void step() {
        if (readySteps > 0) {
            if (--readySteps == 0) {
                midlet.playSound(4, true);
            }
            return;
        }
        gameData.raceTime++;
        speed = running ? Math.min(speed + 1, TOP_SPEED) : Math.max(speed - 1, 0);
        if (jumpSteps > 0) {
            jumpSteps--;
        }
        int length = trackLength();
        int position = gameData.position;
        int next = position + speed / 4;
        // The next hurdle ahead of the runner's front: touching it on the ground drops the speed
        // to zero, and he goes on past it from there.
        int spacing = hurdleSpacing();
        int hurdle = (position / spacing + 1) * spacing;
        if (jumpSteps == 0 && hurdle <= next && hurdle < length) {
            next = hurdle;
            speed = 0;
            midlet.playSound(5, true);
            midlet.vibrate();
        }
        if (position < length - CROWD_DISTANCE && next >= length - CROWD_DISTANCE) {
            midlet.playSound(7, true);
        }
        gameData.position = next;
        if (next >= length) {
            levelCleared();
        } else if (gameData.raceTime >= LEVEL_TIMES[gameData.level] * STEPS_PER_SECOND) {
            over = true;
            paused = true;
            gameData.hasSavedGame = false;
            midlet.playSound(8, true);
        }
    }

    /**
     * Moves the race on to the next level, asking the runner's name first when the time is the
     * level's best; after level 5 the race is over and the main menu follows.
     */
    void levelCleared() {
        int level = gameData.level;
        int time = gameData.raceTime / STEPS_PER_SECOND;
        paused = true;
        midlet.playSound(3, true);
        if (level == LEVEL_TIMES.length - 1) {
            gameData.clearProgress();
        } else {
            gameData.selectLevel(level + 1);
        }
        if (gameData.isBest(level, time)) {
            clearedLevel = level;
            clearedTime = time;
            nameBox = new TextBox("NAME", "", 10, TextField.ANY);
            nameBox.addCommand(midlet.okCommand);
            nameBox.setCommandListener(this);
            midlet.display.setCurrent(nameBox);
        } else {
            nextLevel();
        }
    }

    void nextLevel() {
        if (gameData.hasSavedGame) {
            startGame();
            midlet.display.setCurrent(this);
        } else {
            midlet.showMainMenu();
        }
    }

    void jump() {
        if (jumpSteps == 0 && readySteps == 0) {
            jumpSteps = JUMP_STEPS;
            midlet.playJumpSound(true);
        }
    }

    /**
     * Back keeps the race for RESUME and returns to where it began: the LEVELS list (currentScreen
     * stays 12 for a race picked there), else the main menu. Ok on the name box stores the best time.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == nameBox) {
            gameData.recordTime(clearedLevel, nameBox.getString(), clearedTime);
            nextLevel();
        } else {
            pause();
            midlet.showScreen(midlet.currentScreen == 12 ? 12 : 1);
        }
    }

    /** After a pause a key or a touch goes on; once the game is over it leads to the main menu. */
    boolean goOn() {
        if (over) {
            midlet.showMainMenu();
            return true;
        }
        if (paused) {
            paused = false;
            return true;
        }
        return false;
    }

    protected void keyPressed(int keyCode) {
        if (goOn()) {
            return;
        }
        int action = getGameAction(keyCode);
        if (action == LEFT || keyCode == KEY_NUM4) {
            running = true;
        } else if (action == UP || keyCode == KEY_NUM2) {
            jump();
        }
    }

    protected void keyReleased(int keyCode) {
        if (getGameAction(keyCode) == LEFT || keyCode == KEY_NUM4) {
            running = false;
        }
    }

    /** The left arrow at the bottom left runs while touched; the up arrow at the bottom right jumps. */
    protected void pointerPressed(int x, int y) {
        if (goOn() || y < getHeight() - ARROW_SIZE - 2) {
            return;
        }
        if (x < ARROW_SIZE + 2) {
            running = true;
        } else if (x > getWidth() - ARROW_SIZE - 2) {
            jump();
        }
    }

    protected void pointerReleased(int x, int y) {
        running = false;
    }

    protected void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        int position = gameData.position;
        int length = trackLength();
        int spacing = hurdleSpacing();
        drawStrip(g, midlet.strip1Image, position / 4, 0);
        drawStrip(g, midlet.strip2Image, position / 2, midlet.strip1Image.getHeight());
        drawStrip(g, midlet.strip3Image, position, h - midlet.strip3Image.getHeight());
        g.setColor(0xFFFFFF);
        g.fillRect(RUNNER_X - (length - position), GROUND_Y - 30, 3, 36);
        g.setColor(0xC03000);
        for (int hurdle = spacing; hurdle < length; hurdle += spacing) {
            int x = RUNNER_X - (hurdle - position);
            if (x > -4 && x < w) {
                g.fillRect(x - 4, GROUND_Y - 20, 4, 20);
            }
        }
        int frame = speed > 0 ? (gameData.raceTime / 2) % (midlet.runningStrip.getWidth() / RUNNER_WIDTH) : 0;
        midlet.drawGlyph(g, midlet.runningStrip, RUNNER_WIDTH, RUNNER_HEIGHT, RUNNER_X,
                GROUND_Y - RUNNER_HEIGHT - jumpSteps * (JUMP_STEPS - jumpSteps), frame, false);
        g.drawImage(midlet.leftArrowImage, 2, h - ARROW_SIZE - 2, Graphics.LEFT | Graphics.TOP);
        g.setColor(0xFFFFFF);
        g.fillTriangle(w - 2 - ARROW_SIZE / 2, h - ARROW_SIZE - 2, w - 2 - ARROW_SIZE, h - 2, w - 2, h - 2);
        midlet.drawText(g, "LEVEL " + (gameData.level + 1), 2, 2);
        midlet.drawText(g, "TIME " + (LEVEL_TIMES[gameData.level] - gameData.raceTime / STEPS_PER_SECOND), 2, 18);
        String message = over ? "GAME OVER" : paused ? "PAUSED" : readySteps > 0 ? "READY" : "";
        midlet.drawText(g, message, (w - message.length() * 10) / 2, 60);
    }

    void drawStrip(Graphics g, Image strip, int offset, int y) {
        int x = offset % strip.getWidth();
        g.drawImage(strip, x, y, Graphics.LEFT | Graphics.TOP);
        g.drawImage(strip, x - strip.getWidth(), y, Graphics.LEFT | Graphics.TOP);
    }
}

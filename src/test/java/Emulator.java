import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertSame;

/** Starts Badhadaud as MicroEmulator does, in this process and without a window. */
class Emulator {

    static Badhadaud start() {
        Headless.main(new String[] {"--appclassloader", "system", "Badhadaud"});
        Badhadaud midlet = (Badhadaud) MIDletBridge.getCurrentMIDlet();
        shows(midlet, midlet.startScreen);
        return midlet;
    }

    /** Waits until the display shows the screen; setCurrent takes effect a moment later. */
    static void shows(Badhadaud midlet, Displayable screen) {
        for (int i = 0; i < 100 && midlet.display.getCurrent() != screen; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
        }
        assertSame(screen, midlet.display.getCurrent());
    }

    /** Waits until the screen changes asked for so far are done; an alert is shown at once. */
    static void settles(Badhadaud midlet) {
        CountDownLatch done = new CountDownLatch(1);
        midlet.display.callSerially(done::countDown);
        try {
            done.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
    }
}

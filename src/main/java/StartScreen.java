import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * First screen: the front image and the welcome sound; a key or a touch leads to the main menu.
 * It is shown before the menu exists, so it touches nothing of the menu's before that.
 */
public class StartScreen extends Canvas {

    Badhadaud midlet;

    public StartScreen(Badhadaud midlet) {
        this.midlet = midlet;
    }

    protected void showNotify() {
        midlet.playSound(1, true);
    }

    protected void paint(Graphics g) {
        g.drawImage(midlet.frontImage, 0, 0, Graphics.LEFT | Graphics.TOP);
    }

    protected void keyPressed(int keyCode) {
        midlet.showMainMenu();
    }

    protected void pointerPressed(int x, int y) {
        midlet.showMainMenu();
    }
}

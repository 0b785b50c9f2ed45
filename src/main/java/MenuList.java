import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * The menus' list, drawn with the game's art: each entry on a button image with its icon, if any,
 * and its text in the bitmap font. UP and DOWN move the selection, FIRE or a touch on an entry
 * hands List.SELECT_COMMAND to the MIDlet; the soft keys carry the Displayable's commands.
 */
public class MenuList extends Canvas {

    static final int TOP_ROW_Y = 22;
    static final int ROW_HEIGHT = 24;
    static final int BUTTON_WIDTH = 150;
    Badhadaud midlet;
    Vector texts = new Vector();
    Vector icons = new Vector();
    int selectedIndex = 0;
    /** Index of the first entry on the screen, moved when the selection leaves the screen. */
    int firstShown = 0;

    public MenuList(Badhadaud midlet, String title, String[] texts, Image[] icons) {
        this.midlet = midlet;
        setTitle(title);
    }

    public int size() {
        return texts.size();
    }

    public int append(String text, Image icon) {
        texts.addElement(text);
        icons.addElement(icon);
        repaint();
        return texts.size() - 1;
    }

    public void delete(int index) {
        texts.removeElementAt(index);
        icons.removeElementAt(index);
        setSelectedIndex(Math.min(selectedIndex, Math.max(0, texts.size() - 1)), true);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index, boolean selected) {
        selectedIndex = index;
        int rows = (getHeight() - TOP_ROW_Y) / ROW_HEIGHT;
        if (index < firstShown) {
            firstShown = index;
        } else if (index >= firstShown + rows) {
            firstShown = index - rows + 1;
        }
        repaint();
    }

    protected void paint(Graphics g) {
        g.drawImage(midlet.menuBackImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        String title = getTitle();
        midlet.drawText(g, title, (getWidth() - title.length() * 10) / 2, 4);
        int x = (getWidth() - BUTTON_WIDTH) / 2;
        for (int i = firstShown; i < texts.size(); i++) {
            int y = TOP_ROW_Y + (i - firstShown) * ROW_HEIGHT;
            g.drawImage(i == selectedIndex ? midlet.selectButtonImage : midlet.buttonImage, x, y,
                    Graphics.LEFT | Graphics.TOP);
            Image icon = (Image) icons.elementAt(i);
            if (icon != null) {
                g.drawImage(icon, x + 2, y + 2, Graphics.LEFT | Graphics.TOP);
            }
            midlet.drawText(g, (String) texts.elementAt(i), x + 24, y + 3);
        }
    }

    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        if (action == UP && selectedIndex > 0) {
            setSelectedIndex(selectedIndex - 1, true);
        } else if (action == DOWN && selectedIndex < texts.size() - 1) {
            setSelectedIndex(selectedIndex + 1, true);
        } else if (action == FIRE) {
            midlet.commandAction(List.SELECT_COMMAND, this);
        }
    }

    protected void pointerPressed(int x, int y) {
        int index = firstShown + (y - TOP_ROW_Y) / ROW_HEIGHT;
        int left = (getWidth() - BUTTON_WIDTH) / 2;
        if (y >= TOP_ROW_Y && index < texts.size() && x >= left && x < left + BUTTON_WIDTH) {
            setSelectedIndex(index, true);
            midlet.commandAction(List.SELECT_COMMAND, this);
        }
    }
}

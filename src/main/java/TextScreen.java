import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

/**
 * Shows a title and a text that may be long; the Form scrolls it. Its commands are handled by
 * the MIDlet's commandAction.
 */
public class TextScreen extends Form {

    StringItem textItem = new StringItem(null, "");

    public TextScreen(Badhadaud midlet, String title, Item[] items) {
        super(title, items);
        append(textItem);
    }

    public void setText(String text) {
        textItem.setText(text);
    }
}

/*
 * Label styled as a clickable link, blue with a hand cursor.
 */
package icons;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/** A notice text that looks like a link: blue, with a hand cursor, to be clicked for details. */
public class NoticeLabel extends JLabel {
    public NoticeLabel(String text) {
        super(text);
        setForeground(Color.BLUE);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // A four-pixel margin on every side enlarges the area that can be clicked.
        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    }
}

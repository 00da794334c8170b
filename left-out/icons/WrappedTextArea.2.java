/*
 * Makes a read-only, transparent, borderless text area that wraps at word boundaries and uses the
 * look-and-feel label font, so it reads like a multi-line label. Its navigation filter drops every
 * caret move, and the second constructor adds a foreground color and passes f to Styles.apply.
 */
package icons;

import java.awt.Color;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class WrappedTextArea extends JTextArea {
    public WrappedTextArea(String s) {
        super(s);
        setEditable(false);
        setOpaque(false);
        setBorder(null);
        setLineWrap(true);
        setWrapStyleWord(true);
        setFont(UIManager.getFont("Label.font"));
        setEditable(false);
        setNavigationFilter(new TextAreaNavigationFilter(this));
    }

    public WrappedTextArea(String s, Color color, float f) {
        this(s);
        setForeground(color);
        Styles.apply(this, f);
    }
}

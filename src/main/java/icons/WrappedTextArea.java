package icons;

import javax.swing.JTextArea;
import javax.swing.UIManager;

class WrappedTextArea extends JTextArea
{
    public WrappedTextArea()
    {
        // Disabled so the text cannot be edited. The disabled colour is set to the normal
        // foreground so the text still reads like a label.
        setEnabled(false);
        setDisabledTextColor(getForeground());
        setFont(UIManager.getFont("Label.font"));
        setLineWrap(true);
        setOpaque(false);
        setWrapStyleWord(true);
        // the caret stays put: no moved caret or selection shows in the read-only text
        setNavigationFilter(new TextAreaNavigationFilter(this));
    }

    /**
     * Only replaces the text when it differs from the current text.
     */
    @Override
    public void setText(String text)
    {
        if (!TextUtil.equal(text, getText()))
        {
            super.setText(text);
        }
    }

    public void fitToWidth(int width)
    {
        // A fixed width with unbounded height lets the wrapped text work out its height. Clearing
        // the preferred size first forces a fresh calculation before it is pinned.
        setSize(width, Integer.MAX_VALUE);
        setPreferredSize(null);
        setPreferredSize(getPreferredSize());
    }
}

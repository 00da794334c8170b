/*
 * Single-line text element in an ItemStackPanel, with no padding, no alternate styling, a 16-point
 * light grey font and a minimum height of 30 pixels. The caption lives in the one TextItem added
 * by the constructor, which setCaption and getCaption find again by scanning the items.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;

//
// A label to show some text
//
public class MessageItem extends ItemStackPanel
{
    private final static int MIN_HEIGHT = 30;
    private final static Insets EMPTY_INSETS = new Insets(0, 0, 0, 0);

    //--- text parameters ---//
    private static final Font textFont = new Font("Dialog", Font.PLAIN, 16);
    private static final Color textColor = new Color(208, 208, 208);

    public MessageItem()
    {
        setOpaque(false);
        // The empty TextItem created here is the label that findLabel later returns.
        addItem(createTextItem("", 0, textFont, textColor, null));
    }

    @Override
    protected Insets getPadding()
    {
        return EMPTY_INSETS;
    }

    @Override
    protected boolean isAlternate()
    {
        return false;
    }

    private TextItem findLabel()
    {
        // Returns the first TextItem among the items; with none, setCaption does nothing and
        // getCaption returns null.
        for (LayoutItem item: (ArrayList<LayoutItem>) getItems()) {
            if (item instanceof TextItem) {
                return (TextItem) item;
            }
        }
        return null;
    }

    public void setCaption(String text)
    {
        TextItem label = findLabel();
        if (label != null) {
            label.setText(text);
        }
    }

    public String getCaption()
    {
        TextItem label = findLabel();
        if (label != null) {
            return label.getText();
        }
        return null;
    }

    @Override
    public Dimension getPreferredSize()
    {
        Dimension d = super.getPreferredSize();
        // Only raises the height: a preferred height of 20 becomes 30, while 45 stays 45; the
        // width is left as computed.
        d.height = Math.max(d.height, MIN_HEIGHT);
        return d;
    }
}

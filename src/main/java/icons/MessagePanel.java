/*
 * Opaque grey panel that stacks its children top to bottom at their preferred sizes, left-aligned
 * at x = 0 and centred vertically as a group. Its preferred size is the widest child by the sum of
 * all child heights. It always starts with one MessageItem, exposed by getMessage.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;

//
// A panel to display some text message
//
public class MessagePanel extends JPanel
{
    private final MessageItem message = new MessageItem();
    private final Color backgroundColor = new Color(128, 128, 128);

    public MessagePanel()
    {
        add(message);
        setOpaque(true);
        setBackground(backgroundColor);
    }

    public MessageItem getMessage()
    {
        return message;
    }

    @Override
    public void doLayout()
    {
        // Centres the stack: a panel 200 high with children totalling 60 starts at y = 70; if the
        // children are taller than the panel, y is negative and the top is cut off.
        int y = (getHeight() - getPreferredSize().height) / 2;
        for (Component c: getComponents()) {
            Dimension d = c.getPreferredSize();
            c.setBounds(0, y, d.width, d.height);
            y += d.height;
        }
    }

    @Override
    public Dimension getPreferredSize()
    {
        int width = 0, height = 0;
        for (Component c: getComponents()) {
            Dimension d = c.getPreferredSize();
            width = Math.max(width, d.width);
            height += d.height;
        }
        return new Dimension(width, height);
    }
}

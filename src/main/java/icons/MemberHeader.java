/*
 * Paints a member column's header. It shows the member's 48-pixel icon from the board's icon
 * manager, or a bundled image when none is found, centered above the nickname, which carries a
 * count in parentheses when that count is above zero. Icon and text form one block centered
 * vertically, and each is centered horizontally when it fits. The preferred size is 290 by 100
 * unless set explicitly.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIManager;

class MemberHeader extends JComponent {

    /**
     * AssigneePanel uses this as its own preferred width, so it also sets the width of each
     * column.
     */
    public static final int DEFAULT_WIDTH = 290;
    public static final int DEFAULT_HEIGHT = 100;
    private static final int ICON_GAP = 2;
    public MetaModelElement getMember() {
        return member;
    }

    private final MetaModelElement member;
    private final Icon icon;

    public MemberHeader(MetaModelElement element, SprintBoardPanel context) {
        member = element;
        ImageIcon i = context.getContext().getIconManager().getIcon(new IconKey(member.getId(), member.getNickname()), 48);
        if (i == null) i = IconLoader.load("icons/VPUML/toolbar/UeXceler/Member48.png");
        icon = new PaddedIcon(i, 10, 1);
        setBackground(Color.WHITE);
        setForeground(UIManager.getColor("Label.foreground"));
        setFont(UIManager.getFont("Label.font").deriveFont(14f));
    }

    /**
     * Repaints only when the count changes, so refreshing with the same value costs nothing.
     */
    public void setExtraCount(int count) {
        if (count != extraCount) {
            extraCount = count;
            repaint();
        }
    }

    /**
     * Reused on each paint to fill the background.
     */
    private final Rectangle2D frame = new Rectangle2D.Float();

    @Override
    protected void paintComponent(Graphics g) {
        if (g instanceof Graphics2D) {
            Graphics2D g2d = (Graphics2D) g;
            Font previousFont = g2d.getFont();
            Paint original = g2d.getPaint();
            Object textAntialiasing = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
            Object shapeAntialiasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            // Font, paint and both antialiasing hints are restored in finally so the Graphics is
            // handed back as it came.
            try {
                g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                int w = getWidth();
                int h = getHeight();
                g2d.setPaint(getBackground());
                frame.setFrame(0, 0, w, h);
                g2d.fill(frame);

                // total height of icon, gap and one text line, used to center the block vertically
                int anti_over = 0;

                int x;
                float y;
                if (icon != null) {
                    anti_over += icon.getIconHeight() + ICON_GAP;
                }

                g2d.setFont(getFont());
                FontMetrics fontMetrics = g2d.getFontMetrics();
                anti_over += fontMetrics.getHeight();

                int iw;
                int ih;
                y = 0;

                if (icon != null) {
                    iw = icon.getIconWidth();
                    ih = icon.getIconHeight();
                    x = 0;
                    // An icon wider than the header is drawn from the left edge.
                    if (iw <= w) {
                        x = (int) (w / 2f - iw / 2f);
                    }
                    // When the block is taller than the header, it starts at the top instead of
                    // being centered. E.g. h 100 with a 58-pixel icon and an 18-pixel line gives a
                    // block of 78 and a top of 11; the text line then starts at 71.
                    if (anti_over <= h) {
                        y = h / 2f - anti_over / 2f;
                    }
                    icon.paintIcon(this, g2d, x, (int) y);
                    y += ih + ICON_GAP;
                }

                String text = member.getNickname();
                if (text != null && text.length() > 0) {
                    String ec = null;
                    int available = w;
                    // The suffix width is reserved before fitting, so only the nickname is
                    // shortened and the count stays visible.
                    if (extraCount > 0) {
                        ec = " (" + extraCount + ')';
                        available -= fontMetrics.stringWidth(ec);
                    }
                    text = TextFit.fit(text, available, fontMetrics);
                    if (ec != null) text = new StringBuilder(text).append(ec).toString();
                    int tw = fontMetrics.stringWidth(text);
                    float textX = 0;
                    if (tw <= w) {
                        textX = w / 2f - tw / 2f;
                    }
                    // Height minus descent moves from the line top to the baseline that drawString
                    // expects, e.g. 71 + 18 - 4 = 85.
                    y = y + fontMetrics.getHeight() - fontMetrics.getDescent();
                    g2d.setPaint(getForeground());
                    g2d.drawString(text, textX, y);
                }
            } finally {
                g2d.setFont(previousFont);
                g2d.setPaint(original);
                g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, textAntialiasing);
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, shapeAntialiasing);
            }
        }
    }

    private int extraCount = 0;

    @Override
    public Dimension getPreferredSize() {
        Dimension size;
        if (isPreferredSizeSet()) {
            size = super.getPreferredSize();
        } else {
            size = new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        }
        return size;
    }
}

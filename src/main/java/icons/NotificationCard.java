/*
 * Paints a notification as a card: an optional title bar, an image loaded on first paint, a
 * divider, a one-line description and a border. The constructor sizes the image area by shrinking
 * widths over 497 to 497, the same factor CardImageCallback applies to the loaded image.
 * setDetails, setImageCacheDir and bind supply the text, cache directory and URL that the first
 * paint uses to start the load, and the callback then sets icon and repaints. measureHeight sums
 * the painted parts, and doLayout pins the optional mark-as-read button to the bottom-right
 * corner.
 */
package icons;

import com.vp.postmania.model.TWKNotification;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;

import javax.swing.Icon;

class NotificationCard
    extends NotificationPanel2
{
    private static final float TEXT_SIZE = 14f;
    private ActionButton markReadButton;
    private String title;
    private String description;

    /**
     * Set once a load has started without an IOException, so later paints start no other; bind can
     * carry it over from an earlier card.
     */
    private boolean imageLoaded = false;

    private int cardWidth;
    /**
     * Size from the constructor after scaling; measureHeight counts cardHeight as the image area.
     */
    private int cardHeight;

    private static final double MAX_SCALE = 1d;

    private static final float TITLE_BAR_HEIGHT = 36f;
    
    private static final float H_PADDING = 12f;
    private static final float V_PADDING = 16f;

    /**
     * Set by CardImageCallback when the image arrives, or copied from an earlier card in bind;
     * while null, nothing is painted in the image area.
     */
    Icon icon;
    private String imageUrl;
    private String imageCacheDir;

    /**
     * Construct the card panel with the size given.
     */
    public NotificationCard(final NotificationItem item, final ServerSession context, int width, int height)
    {
        // Example: 994x600 gives scale 0.5, so the card keeps 497x300; at 497 or less the scale is
        // 1 and the size is kept as given.
        double scale = scaleFactor(width);
        if (scale < MAX_SCALE)
        {
            cardWidth = (int)(width*scale);
            cardHeight = (int)(height*scale);
        }
        else
        {
            cardWidth = width;
            cardHeight = height;
        }

        // No layout manager: the constructor adds at most the mark-as-read button, and doLayout
        // places it by hand.
        setLayout(null);
        TWKNotification n = item.getNotification();
        if (!n.isRead())
        {
            // Only unread notifications get the button; for read ones markReadButton stays null
            // and doLayout skips it.
            add(markReadButton = new CardMarkReadButton(this, context, item));
            markReadButton.setText(Messages.getInstance().translate("Mark as Read"));
            markReadButton.setForeground(new Color(78, 89, 96));
            markReadButton.setFont(markReadButton.getFont().deriveFont(12f));
        }
    }

    public void doLayout()
    {
        super.doLayout();
        if (markReadButton != null)
        {
            Dimension d = markReadButton.getPreferredSize();
            Rectangle b = getBounds();
            // Bottom-right with a 12 px side gap and a 16 px bottom gap: on a 497x401 card, a
            // 90x24 button lands at 395, 361.
            markReadButton.setBounds((int)(b.width-d.width-H_PADDING), (int)(b.height-d.height-V_PADDING), d.width, d.height);
        }
    }

    /**
     * Ignores the width argument. Example: a title, cardHeight 300, and a description with a 17 px
     * font give 36 + 300 + 16 + 16 + 17 + 16 = 401.
     */
    public int measureHeight(int w)
    {
        int height = 0;

        if (title != null)
        {
            height += TITLE_BAR_HEIGHT;
        }
        
        height += cardHeight;
        height += V_PADDING;
        
        if (description != null)
        {
            Font f = getFont();
            // Without a component font, the description's space is left out.
            if (f != null)
            {
                height += V_PADDING;
                height += getFontMetrics(f).getHeight();
                height += V_PADDING;
            }
        }

        return height;
    }

    /**
     * Determine the scale factor needed to make the panel fit the new width given.
     * 
     * @param width
     *            the new width.
     * @return the scale factor (i.e. 0.5 halves the width and height).
     */
    final double scaleFactor(int width)
    {
        // Scales the width down to 497: 994 gives 0.5 and 600 gives about 0.83, while any width up
        // to 497 yields MAX_SCALE.
        double scale = MAX_SCALE;

        final double wSpace = 497d;
        if (width > wSpace)
        {
            scale = wSpace/width;
        }
        return scale;
    }

    protected void paintComponent(Graphics g)
    {
        if (g instanceof Graphics2D)
        {
            Graphics2D g2 = (Graphics2D)g;
            Paint oldPaint = g2.getPaint();
            Stroke oldStroke = g2.getStroke();
            Font oldFont = g2.getFont();
            
            try
            {
                int w = getWidth();
                int h = getHeight();

                Rectangle2D r = new Rectangle2D.Double(0, 0, w, h);
                g2.setPaint(new Color(240, 240, 240));
                r.setFrame(0, 0, w, h);
                g2.fill(r);

                float imageTop = 0f;

                if (title != null)
                {
                    if (oldFont != null)
                    {
                        String s = getTitle();
                        g2.setFont(oldFont.deriveFont(TEXT_SIZE));
                        FontMetrics fm = g2.getFontMetrics();
                        // Centers the text line vertically in the 36 px bar: a 16 px line with
                        // ascent 12 gets its baseline at 10 + 12 = 22.
                        float y = (TITLE_BAR_HEIGHT-fm.getHeight())/2+fm.getAscent();
                        g2.setPaint(new Color(96, 96, 96));
                        float x = H_PADDING;
                        g2.drawString(s, x, y);
                        x += fm.stringWidth(s);
                        imageTop += TITLE_BAR_HEIGHT;
                    }
                }
                
                // The load starts on first paint; an IOException leaves imageLoaded false, so the
                // next paint tries again.
                if (!imageLoaded)
                {
                    try
                    {
                        ImageLoader.load(imageUrl, imageCacheDir, new CardImageCallback(this));
                        imageLoaded = true;
                    }
                    catch (IOException e)
                    {
                        ErrorLogger.log(e);
                    }
                }

                if (icon != null)
                {
                    // The image is drawn at the left edge, not inset by the padding; below it come
                    // a 16 px gap and a gray divider inset 12 px on both sides.
                    icon.paintIcon(this, g2, 0, (int)imageTop);
                    imageTop += icon.getIconHeight();
                    imageTop += V_PADDING;
                    g2.setPaint(Color.decode("#C0C0C0"));
                    g2.draw(new Line2D.Double(H_PADDING, imageTop, w-H_PADDING, imageTop));
                }

                if (description != null)
                {
                    if (oldFont != null)
                    {
                        String s = description;
                        g2.setFont(oldFont.deriveFont(TEXT_SIZE));
                        FontMetrics fm = g2.getFontMetrics();
                        // The baseline sits one padding below the divider plus the font ascent;
                        // only a single line is drawn, with no wrapping.
                        float y = imageTop+V_PADDING+fm.getAscent();
                        g2.setPaint(Color.decode("#808080"));
                        g2.drawString(s, H_PADDING, y);
                        y += fm.getHeight();
                        y += 16f;
                    }
                }

                g2.setPaint(new Color(192, 192, 192));
                // The half-pixel offset and the one-pixel-smaller size keep the one-pixel outline
                // inside the component.
                r.setFrame(0.5, 0.5, w-1, h-1);
                g2.draw(r);
            }
            finally
            {
                // Restores the caller's paint, stroke and font, so painting after this method sees
                // the Graphics as it was.
                g2.setPaint(oldPaint);
                g2.setStroke(oldStroke);
                g2.setFont(oldFont);
            }
        }
    }

    private String getTitle()
    {
        return new StringBuilder(title).toString();
    }

    @Override
    public void setDetails(String header, String title, String body, String htmlBody, String detail)
    {
        // Only title and body are kept, and the card ignores header, htmlBody and detail. A null
        // title or body drops that part from painting and from measureHeight.
        this.title = title;
        this.description = body;
    }

    @Override
    public void bind(NotificationPanel2 oldPanel, String imageUrl, int imageWidth, int imageHeight)
    {
        this.imageUrl = imageUrl;
        
        // When the old card showed an equal URL and its icon has arrived, its load state and icon
        // carry over, so no second load starts. Otherwise imageLoaded stays false and the next
        // paint loads the image.
        if (oldPanel instanceof NotificationCard)
        {
            NotificationCard card = (NotificationCard)oldPanel;
            if (TextUtil.equal(imageUrl, card.imageUrl))
            {
                imageLoaded = card.imageLoaded && card.icon != null;
                icon = card.icon;
            }
        }
    }

    @Override
    public void setImageCacheDir(String imageCacheDir)
    {
        this.imageCacheDir = imageCacheDir;
    }
}

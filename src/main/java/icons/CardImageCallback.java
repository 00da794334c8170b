/*
 * Delivers a card's loaded image: processImage shrinks it first, then onImageLoaded stores it on
 * the card, repaints, and re-lays out each ancestor container.
 */
package icons;

import java.awt.Container;
import java.awt.Image;

import javax.swing.ImageIcon;

class CardImageCallback implements ImageCallback
{
    final NotificationCard card;

    CardImageCallback(NotificationCard card)
    {
        this.card = card;
    }

    @Override
    public void onImageLoaded(ImageIcon icon)
    {
        card.icon = icon;
        card.repaint();
        Container c = card.getParent();
        while (c != null)
        {
            c.doLayout();
            c = c.getParent();
        }
    }

    @Override
    public ImageIcon processImage(ImageIcon icon)
    {
        final int w = icon.getIconWidth();
        double scale = card.scaleFactor(w);
        // Only images wider than 497 shrink; width 994 gives 0.5, so a 994x600 image becomes
        // 497x300.
        if (scale < 1d)
        {
            icon
                .setImage(icon.getImage().getScaledInstance((int)(w*scale), (int)(icon.getIconHeight()*scale), Image.SCALE_SMOOTH));
        }
        return icon;
    }
}

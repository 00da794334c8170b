/*
 * Plays a 600-millisecond zoom animation from the visible area of an anchor component to a card's
 * bounds on screen. Both rectangles are converted to screen coordinates before the animation
 * starts.
 */
package icons;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class PopupPresenter {
    private static final int DURATION = 600;
    
    public PopupPresenter() {
        
    }
    
    public void showPopup(AbstractModelView editor, JComponent anchor, UserStoryCard2 card) {
        // Nothing happens when the card is null or hidden.
        if (card != null && card.isVisible()) {
            AnimationPlayer popup = new AnimationPlayer();
            
            Point popupLocation = card.getLocation();
            // The card's location is relative to its parent, so the conversion uses the parent.
            // The anchor's visible rect is in the anchor's own coordinates, so it is converted
            // against the anchor.
            SwingUtilities.convertPointToScreen(popupLocation, card.getParent());
            
            Rectangle anchorBounds = anchor.getVisibleRect();
            Point anchorScreenOffset = anchorBounds.getLocation();
            SwingUtilities.convertPointToScreen(anchorScreenOffset, anchor);
            anchorBounds.setLocation(anchorScreenOffset);
            
            editor.detachView(popup, anchor);
            
            // Animate from the anchor's visible area to the card's screen bounds.
            ZoomPart anim = new ZoomPart(anchor, Animation.capture(editor, null).getImage(), anchorBounds,
                    new Rectangle(popupLocation.x, popupLocation.y, card.getWidth(), card.getHeight()));
            popup.getAnimations().add(anim);
            popup.play(DURATION, true);
        }
    }
    
}

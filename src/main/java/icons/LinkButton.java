/*
 * Turns a JLabel into a clickable link. One mouse listener does three jobs: it fires an
 * ActionEvent to the link listeners on each click while the label is enabled, and in link style
 * only it underlines the font on enter and removes the underline on exit. setLinkStyle switches
 * the cursor and drops any underline when link style is turned off, so no underline is left
 * behind.
 */
package icons;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;

/**
 * A label that acts as a link: clicking it tells its link listeners. In link style it shows the
 * hand cursor and is underlined while the mouse is over it.
 */
public class LinkButton extends JLabel {
   /**
    * Listeners are kept in add order, and the same listener added twice is told twice.
    */
   private final List<ActionListener> linkListeners = new ArrayList<ActionListener>();
   private boolean linkStyle;

   public LinkButton(String text) {
      super(text);
      addMouseListener(new MouseAdapter() {
         public void mouseClicked(MouseEvent e) {
            if(isEnabled()) {
               fireLink(e);
            }
         }

         public void mouseEntered(MouseEvent e) {
            if(linkStyle) {
               setUnderline(true);
            }
         }

         public void mouseExited(MouseEvent e) {
            if(linkStyle) {
               setUnderline(false);
            }
         }
      });
   }

   public void setLinkStyle(boolean linkStyle) {
      this.linkStyle = linkStyle;
      setCursor(linkStyle ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
      if(!linkStyle) {
         setUnderline(false);
      }
   }

   public boolean isLinkStyle() {
      return linkStyle;
   }

   private void setUnderline(boolean underline) {
      Map attributes = getFont().getAttributes();
      // A new font is derived from the current font's attributes, so the other attributes stay. -1
      // is the attribute's value for no underline.
      attributes.put(TextAttribute.UNDERLINE, underline ? TextAttribute.UNDERLINE_ON : Integer.valueOf(-1));
      setFont(getFont().deriveFont(attributes));
   }

   public void addLinkListener(ActionListener listener) {
      linkListeners.add(listener);
   }

   public void removeLinkListener(ActionListener listener) {
      linkListeners.remove(listener);
   }

   void fireLink(MouseEvent e) {
      // The event carries the label text as its command, plus the click's time and extended
      // modifiers.
      ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getText(), e.getWhen(), e.getModifiersEx());
      // Iterating a copy lets a listener add or remove listeners during the call without a
      // ConcurrentModificationException.
      for(ActionListener listener : new ArrayList<ActionListener>(linkListeners)) {
         listener.actionPerformed(event);
      }
   }
}

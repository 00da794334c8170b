/*
 * Builds a clickable TaskView row from a left-aligned icon label in the center and a right-aligned
 * panel of trailing components in the east. One mouse listener forwards clicks and hover changes
 * to the public mouse methods, so subclasses can override them. A click fires the single action
 * listener with the current text as command, and isInButtonArea tells callers where the trailing
 * area begins.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Side bar view of the task manager that acts as a button: an icon and a text, clicked anywhere
 * but on its trailing components (e.g. a dropdown arrow).
 */
public class IconTextButton extends TaskView {
   protected final JLabel textLabel;
   protected ActionListener actionListener;
   /**
    * Not opaque, so the row's own background, including any hover painting, shows through behind
    * the trailing components.
    */
   private final JPanel trailing;

   public IconTextButton(String text, Icon icon) {
      super(new BorderLayout(4, 0));
      setBorder(BorderFactory.createEmptyBorder(3, 8, 3, 4));
      textLabel = new JLabel(text, icon, JLabel.LEFT);
      add(textLabel, BorderLayout.CENTER);
      trailing = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
      trailing.setOpaque(false);
      add(trailing, BorderLayout.EAST);
      // The adapter only delegates; overriding the public mouseClicked, mouseEntered or
      // mouseExited changes behavior without touching this listener.
      addMouseListener(new MouseAdapter() {
         public void mouseClicked(MouseEvent e) {
            IconTextButton.this.mouseClicked(e);
         }

         public void mouseEntered(MouseEvent e) {
            IconTextButton.this.mouseEntered(e);
         }

         public void mouseExited(MouseEvent e) {
            IconTextButton.this.mouseExited(e);
         }
      });
   }

   public String getText() {
      return textLabel.getText();
   }

   public void setText(String text) {
      textLabel.setText(text);
   }

   /** The one listener told when the button is clicked; replaces any earlier one. */
   public void setActionListener(ActionListener listener) {
      this.actionListener = listener;
   }

   public void addTrailingComponent(Component component) {
      trailing.add(component);
      // Needed so the BorderLayout recomputes the east region's width after the panel grows.
      revalidate();
   }

   /** Whether the point (in this button's coordinates) lies outside every trailing component. */
   public boolean isInButtonArea(Point p) {
      if(!contains(p)) {
         return false;
      }
      // The boundary is the trailing panel's x plus its first visible child's x. For example, a
      // panel at x=120 with a child at x=10 makes every point left of 130 count. With no visible
      // child, the whole panel width counts as button area.
      return trailing.getComponentCount() == 0 || p.x < trailing.getX() + firstTrailingX();
   }

   private int firstTrailingX() {
      // Starting at the panel width means the boundary falls at the panel's right edge when every
      // child is hidden.
      int x = trailing.getWidth();
      for(Component c : trailing.getComponents()) {
         if(c.isVisible()) {
            x = Math.min(x, c.getX());
         }
      }
      return x;
   }

   public void mouseClicked(MouseEvent e) {
      // A disabled button or one without a listener ignores clicks. The event carries the click's
      // time and extended modifiers.
      if(actionListener != null && isEnabled()) {
         actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getText(), e.getWhen(), e.getModifiersEx()));
      }
   }

   public void mouseEntered(MouseEvent e) {
      setHover(true);
   }

   public void mouseExited(MouseEvent e) {
      setHover(false);
   }
}

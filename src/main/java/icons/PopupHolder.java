/*
 * Panel that shows at most one component, filling its centre, and remembers it for getComponent.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * The place of a card's popup button; it holds one component at a time (or none).
 */
public class PopupHolder extends JPanel {
   private Component component;

   public PopupHolder() {
      super(new BorderLayout(0, 0));
      setOpaque(false);
   }

   public Component getComponent() {
      return component;
   }

   public void setComponent(Component component) {
      // Removes every child, not just the previous component, then revalidates and repaints so the
      // swap shows at once; null leaves the panel empty.
      removeAll();
      this.component = component;
      if(component != null) {
         add(component, BorderLayout.CENTER);
      }
      revalidate();
      repaint();
   }
}

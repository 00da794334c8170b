/*
 * A transparent side-bar panel that fills its own background when selected or hovered, with the
 * selected colour taking precedence over the hover colour. The setters repaint only when a flag
 * actually changes, so repeated calls with the same value cause no repaint.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A view of the task manager's side bar (My Tasks, Inbox, a task pool, a tag...). The controller
 * keeps one of them selected; the selected view and the one under the mouse are painted
 * highlighted.
 */
public class TaskView extends JPanel {
   static final Color SELECTED_BACKGROUND = Color.decode("#C9DDF8");
   static final Color HOVER_BACKGROUND = Color.decode("#E4EEFB");

   private boolean selected;
   private boolean hover;

   public TaskView() {
      // Non-opaque so the parent shows through unless a highlight is painted; as a result the UI
      // delegate does not clear the background itself.
      setOpaque(false);
   }

   public TaskView(LayoutManager layout) {
      super(layout);
      setOpaque(false);
   }

   public boolean isSelected() {
      return selected;
   }

   public void setSelected(boolean selected) {
      if(this.selected != selected) {
         this.selected = selected;
         repaint();
      }
   }

   public boolean isHover() {
      return hover;
   }

   public void setHover(boolean hover) {
      if(this.hover != hover) {
         this.hover = hover;
         repaint();
      }
   }

   protected void paintComponent(Graphics g) {
      if(selected || hover) {
         // The fill comes before super.paintComponent, so whatever the delegate paints lands on
         // top of the highlight.
         g.setColor(selected ? SELECTED_BACKGROUND : HOVER_BACKGROUND);
         g.fillRect(0, 0, getWidth(), getHeight());
      }
      super.paintComponent(g);
   }
}

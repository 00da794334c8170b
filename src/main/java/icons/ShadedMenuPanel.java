/*
 * Paints the popup's search box and, in compact mode, shades its background in two tones while any
 * menu item using the custom item UIs is selected. The shade widths come from the check and icon
 * column sizes, so the split lines up with the items' columns.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

class ShadedMenuPanel extends PromptTextField {
   final TaskPopupMenu owner;

   ShadedMenuPanel(TaskPopupMenu menu, SearchListener listener) {
      super(listener);
      this.owner = menu;
   }

   protected void paintChildren(Graphics g) {
      // Shading applies only in compact mode; otherwise children are painted as usual.
      if(this.owner.isCompactMode()) {
         Component[] comps = this.owner.getComponents();
         if(comps != null) {
            int count = comps.length;

            for(int i = 0; i < count; ++i) {
               Component c = comps[i];
               if(c instanceof JMenuItem) {
                  JMenuItem item = (JMenuItem)c;
                  // Only items using these two UI classes expose a selection state; other
                  // components never trigger shading.
                  if(item.getUI() instanceof TaskMenuItemUI || item.getUI() instanceof TaskCheckBoxMenuItemUI) {
                     boolean selected = false;
                     if(item.getUI() instanceof TaskMenuItemUI) {
                        selected = ((TaskMenuItemUI)item.getUI()).getState().isSelected();
                     } else {
                        selected = ((TaskCheckBoxMenuItemUI)item.getUI()).getState().isSelected();
                     }

                     // Shade the check/icon column and the rest in two tones.
                     if(selected) {
                        JComponent p = this;
                        int compWidth = p.getWidth();
                        int compHeight = p.getHeight();
                        // The split point is the left inset plus the check column offset plus the
                        // widest icon, when there is one; with inset 2, check offset 20 and icon
                        // 16 the first tone covers 38 pixels.
                        int checkWidth = p.getInsets().left;
                        checkWidth += TaskCheckBoxMenuItemUI.computeCheckX(p, 0, null, "JMenuItem");
                        int maxIconWidth = TaskCheckBoxMenuItemUI.getMaxIconWidth(p, null);
                        if(maxIconWidth > 0) {
                           checkWidth += maxIconWidth;
                        }

                        g.setColor(Color.decode("#F2F2F2"));
                        g.fillRect(0, 0, checkWidth, compHeight);
                        g.setColor(Color.decode("#FCFCFC"));
                        g.fillRect(checkWidth, 0, compWidth - checkWidth, compHeight);
                        // One selected item is enough; shading is drawn once and the scan stops.
                        break;
                     }
                  }
               }
            }
         }
      }

      // Runs last, so the text field and other children are drawn over the shading.
      super.paintChildren(g);
   }
}

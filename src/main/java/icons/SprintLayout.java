/*
 * Lays out a header of one row, with the primary component on the left and the trailing one on the
 * right, and an optional second row below, sizing parts from their preferred sizes. Components
 * come from the constructor and setters, not addLayoutComponent, and each counts only when it is
 * visible and a child of the container being laid out. size() serves both preferred and minimum
 * results, which differ only in the primary and secondary sizes.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Header layout of the sprint and story panels. The primary component (a name label or title
 * editor) takes the first row; an optional trailing panel sits at the right end of that row at its
 * preferred width, and the primary gets the width left over. An optional secondary component takes
 * a second row of the full width. hgap separates primary and trailing panel, vgap the two rows.
 */
public class SprintLayout implements LayoutManager {
   private final Component primary;
   private final int hgap;
   private final int vgap;
   private Component trailing;
   private Component secondary;

   public SprintLayout(Component primary, int hgap, int vgap) {
      this.primary = primary;
      this.hgap = hgap;
      this.vgap = vgap;
   }

   public void setTrailingPanel(Component trailing) {
      this.trailing = trailing;
   }

   public Component getTrailingPanel() {
      return trailing;
   }

   public void setSecondaryComponent(Component secondary) {
      this.secondary = secondary;
   }

   public Component getSecondaryComponent() {
      return secondary;
   }

   /**
    * Names passed on add are ignored; the setters are what register parts.
    */
   public void addLayoutComponent(String name, Component comp) {
   }

   public void removeLayoutComponent(Component comp) {
      // Only the optional parts are forgotten; primary is final and stays.
      if (comp == trailing) {
         trailing = null;
      }
      if (comp == secondary) {
         secondary = null;
      }
   }

   private static boolean shown(Component c, Container parent) {
      // A component set here but not added to the parent takes no space.
      return c != null && c.isVisible() && c.getParent() == parent;
   }

   private Dimension size(Container parent, boolean preferred) {
      int rowWidth = 0;
      int rowHeight = 0;
      if (shown(primary, parent)) {
         Dimension d = preferred ? primary.getPreferredSize() : primary.getMinimumSize();
         rowWidth = d.width;
         rowHeight = d.height;
      }
      if (shown(trailing, parent)) {
         // The trailing panel always counts at its preferred size, even for the minimum.
         Dimension d = trailing.getPreferredSize();
         // Gaps count only when something comes before them. Example: primary 120x20, trailing
         // 60x24, hgap 5, secondary 200x40, vgap 3 and no insets give a 185x24 row and a total of
         // 200 wide by 24+3+40 = 67 high.
         rowWidth += (rowWidth > 0 ? hgap : 0) + d.width;
         rowHeight = Math.max(rowHeight, d.height);
      }
      int width = rowWidth;
      int height = rowHeight;
      if (shown(secondary, parent)) {
         Dimension d = preferred ? secondary.getPreferredSize() : secondary.getMinimumSize();
         width = Math.max(width, d.width);
         height += (height > 0 ? vgap : 0) + d.height;
      }
      Insets in = parent.getInsets();
      return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
   }

   public Dimension preferredLayoutSize(Container parent) {
      return size(parent, true);
   }

   public Dimension minimumLayoutSize(Container parent) {
      return size(parent, false);
   }

   public void layoutContainer(Container parent) {
      Insets in = parent.getInsets();
      int x = in.left;
      int y = in.top;
      // Clamped at zero, so a container smaller than its insets gives no negative sizes.
      int width = Math.max(0, parent.getWidth() - in.left - in.right);
      int height = Math.max(0, parent.getHeight() - in.top - in.bottom);

      // The second row's height comes from its preferred size only.
      int secondaryHeight = shown(secondary, parent) ? secondary.getPreferredSize().height : 0;
      int rowHeight = 0;
      if (shown(primary, parent)) {
         rowHeight = primary.getPreferredSize().height;
      }
      Dimension trailingSize = shown(trailing, parent) ? trailing.getPreferredSize() : null;
      if (trailingSize != null) {
         rowHeight = Math.max(rowHeight, trailingSize.height);
      }
      if (secondaryHeight == 0) {
         // A single row fills the height that is given.
         rowHeight = Math.max(rowHeight, height);
      }

      int primaryWidth = width;
      if (trailingSize != null) {
         // The trailing panel never exceeds the available width; in an area 300 wide with hgap 5,
         // a trailing panel 60 wide sits at x 240 and primary gets 235.
         int trailingWidth = Math.min(trailingSize.width, width);
         trailing.setBounds(x + width - trailingWidth, y, trailingWidth, rowHeight);
         primaryWidth = Math.max(0, width - trailingWidth - hgap);
      }
      if (shown(primary, parent)) {
         primary.setBounds(x, y, primaryWidth, rowHeight);
      }
      if (secondaryHeight > 0) {
         int sy = y + (rowHeight > 0 ? rowHeight + vgap : 0);
         // The second row takes at least its preferred height and grows to fill what is left: with
         // a height of 100 and sy at 27, it is 73 high.
         secondary.setBounds(x, sy, width, Math.max(secondaryHeight, in.top + height - sy));
      }
   }
}

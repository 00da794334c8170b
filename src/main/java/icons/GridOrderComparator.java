/*
 * Sorts components by the GridBagConstraints their layout holds for them. Callers get the order in
 * which the grid shows them, reading row by row.
 */
package icons;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Comparator;

/**
 * Orders components of a GridBagLayout as they stand on screen: by row, then by column.
 */
public class GridOrderComparator implements Comparator<Component> {
   private final GridBagLayout layout;

   public GridOrderComparator(GridBagLayout layout) {
      this.layout = layout;
   }

   public int compare(Component c1, Component c2) {
      GridBagConstraints g1 = layout.getConstraints(c1);
      GridBagConstraints g2 = layout.getConstraints(c2);
      // Rows decide first: a component at gridy 1 comes before one at gridy 2, whatever their
      // columns.
      if(g1.gridy != g2.gridy) {
         return g1.gridy < g2.gridy ? -1 : 1;
      }
      // Within a row, gridx 0 comes before gridx 3.
      return Integer.compare(g1.gridx, g2.gridx);
   }
}

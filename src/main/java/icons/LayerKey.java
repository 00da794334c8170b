/*
 * A key made of a model, a column and a grid key that equals another key when each pair of parts
 * is equal or both are null. Its hash code matches equals, so it works as a map key.
 */
package icons;

/**
 * Looks up a layer's borders picture: the model, the column it is shown for and a grid key.
 */
public final class LayerKey {
   private final Model model;
   private final ColumnType column;
   private final Object gridKey;

   public LayerKey(Model model, ColumnType column, Object gridKey) {
      this.model = model;
      this.column = column;
      this.gridKey = gridKey;
   }

   public boolean equals(Object o) {
      if (!(o instanceof LayerKey)) {
         return false;
      }
      LayerKey k = (LayerKey) o;
      return same(model, k.model) && same(column, k.column) && same(gridKey, k.gridKey);
   }

   private static boolean same(Object a, Object b) {
      return a == null ? b == null : a.equals(b);
   }

   public int hashCode() {
      // Combines the three hashes with the factor 31, counting a null part as 0, so keys that are
      // equal always hash alike.
      int h = model == null ? 0 : model.hashCode();
      h = h * 31 + (column == null ? 0 : column.hashCode());
      return h * 31 + (gridKey == null ? 0 : gridKey.hashCode());
   }
}

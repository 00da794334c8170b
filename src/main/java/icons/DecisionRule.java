/*
 * Holder of one row: its table, name and cells, all set once in the constructor.
 */
package icons;

/**
 * A condition or action row of a {@link DecisionTableUI}: its name and its cell for each input
 * (null cells where the row gives no value).
 */
public class DecisionRule {

   private final DecisionTableUI table;
   private final String name;
   private final String[] cells;

   public DecisionRule(DecisionTableUI table, String name, String[] cells) {
      this.table = table;
      this.name = name;
      this.cells = cells;
   }

   public DecisionTableUI getTable() {
      return table;
   }

   public String getName() {
      return name;
   }

   /** The cells, one per input of the table; null when the row has none. */
   public String[] getCells() {
      // Returns the same array the constructor received, not a copy, so later changes to that
      // array show through here.
      return cells;
   }
}

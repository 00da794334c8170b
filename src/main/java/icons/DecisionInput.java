/*
 * Immutable holder of one input name, set once in the constructor.
 */
package icons;

/**
 * An input (rule column) of a {@link DecisionTableUI}, known by its name.
 */
public class DecisionInput {

   private final String name;

   public DecisionInput(String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }
}

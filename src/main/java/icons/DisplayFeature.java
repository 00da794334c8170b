/*
 * Immutable holder of one value of any type; the value may be null.
 */
package icons;

/**
 * A feature shown as a value (a text) in the frame of its row.
 */
public class DisplayFeature implements FeatureObject {
   private final Object value;

   public DisplayFeature(Object value) {
      this.value = value;
   }

   public Object getValue() {
      return value;
   }
}

/*
 * Holds one FeatureObject fixed at construction and returns it unchanged; it has no other state.
 */
package icons;

/**
 * An entry of a row of a render session: the feature it highlights.
 */
public class FeatureEntry {
   private final FeatureObject feature;

   public FeatureEntry(FeatureObject feature) {
      this.feature = feature;
   }

   public FeatureObject getFeature() {
      return feature;
   }
}

/*
 * Bundles the areas and level data that one render row needs. The constructor replaces any null
 * vector with an empty one, so the three vector getters never return null; the mask may be null.
 */
package icons;

import java.awt.geom.Area;
import java.util.Vector;

/**
 * The features of one row of a render session: an optional mask, the overlay areas, the levels
 * (FeatureLevel) and the level sets (FeatureLevelSet).
 */
public class FeatureSet {
   private final Area mask;
   private final Vector overlayAreas;
   private final Vector levelFeatures;
   private final Vector levelSetFeatures;

   /**
    * The vectors are stored as given, not copied, so later changes the caller makes to them show
    * through the getters.
    */
   public FeatureSet(Area mask, Vector overlayAreas, Vector levelFeatures, Vector levelSetFeatures) {
      this.mask = mask;
      this.overlayAreas = overlayAreas != null ? overlayAreas : new Vector();
      this.levelFeatures = levelFeatures != null ? levelFeatures : new Vector();
      this.levelSetFeatures = levelSetFeatures != null ? levelSetFeatures : new Vector();
   }

   /** The mask cut out of every other area; null when the row has none. */
   public Area getMask() {
      return mask;
   }

   public Vector getOverlayAreas() {
      return overlayAreas;
   }

   public Vector getLevelFeatures() {
      return levelFeatures;
   }

   public Vector getLevelSetFeatures() {
      return levelSetFeatures;
   }
}

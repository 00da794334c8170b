/*
 * Pairs an Area with an int level, both fixed at construction; because getArea returns the Area
 * itself, a change made through it is seen by everyone holding this object.
 */
package icons;

import java.awt.geom.Area;

/**
 * An area of a row painted at a level (1 and up; above 5 it also gets an outline).
 */
public class FeatureLevel {
   private final Area area;
   private final int value;

   public FeatureLevel(Area area, int value) {
      this.area = area;
      this.value = value;
   }

   /** The area itself (not a copy). */
   public Area getArea() {
      return area;
   }

   public int getValue() {
      return value;
   }
}

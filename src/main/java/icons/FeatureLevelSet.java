/*
 * Collects the shapes drawn at one integer level and merges them on demand into one area. getArea
 * rebuilds the union from every shape added so far on each call.
 */
package icons;

import java.awt.Shape;
import java.awt.geom.Area;
import java.util.ArrayList;
import java.util.List;

/**
 * Several shapes of a row painted at one level, as one area.
 */
public class FeatureLevelSet {
   private final List<Shape> shapes = new ArrayList<Shape>();
   private final int value;

   public FeatureLevelSet(int value) {
      this.value = value;
   }

   public void add(Shape shape) {
      shapes.add(shape);
   }

   /** The union of the shapes, as a new area each call. */
   public Area getArea() {
      // With no shapes added, the result is an empty area.
      Area area = new Area();
      for (Shape shape : shapes) {
         area.add(new Area(shape));
      }
      return area;
   }

   public int getValue() {
      return value;
   }
}

/*
 * Collects the brushes that paint one named layer over a picture, frame by frame. Fills and lines
 * are found or created on demand by colour and width through one shared lookup. The animation,
 * labels, borders, highlights and overlays exist once per sprite from construction. getBrushes
 * gives a painter every brush in painting order, and releaseAll closes the current frame in all of
 * them at once. So releaseAll belongs after each frame's drawing and before the next frame starts.
 */
package icons;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * A named symbol layer over a picture (the layer info): its brushes are painted over the picture
 * frame by frame. It has fills and lines, one per colour and width, and the animation (texts),
 * labels, borders (a picture), highlights and overlays (a number each) of every frame.
 */
public class Sprite {

   private final String name;
   private final HelpRequest info;
   /**
    * Built with the same constructor as the brushes findOrAdd makes, but with a null colour; they
    * are kept out of the fill and line lists, so findOrAdd never returns them.
    */
   private final Brush animation = new Brush(null, 100, 0);
   private final List<Brush> fills = new ArrayList<Brush>();
   private final List<Brush> lines = new ArrayList<Brush>();
   private final Brush labels = new Brush(null, 100, 0);
   private final ImageHandler borders = new ImageHandler();
   private final NumberLayer highlights = new NumberLayer();
   private final NumberLayer overlays = new NumberLayer();

   /** A layer that shows a number in each frame. */
   public static class NumberLayer extends ImageDrawable {
      public void setValue(Integer value) {
         setPageNumber(value);
      }
   }

   public Sprite(String name, HelpRequest info) {
      this.name = name;
      this.info = info;
   }

   public String getName() {
      return name;
   }

   /** The picture the layer is painted over, with its position and size. */
   public HelpRequest getInfo() {
      return info;
   }

   public Brush getAnimation() {
      return animation;
   }

   /** The fill of the colour and width; a new one (in the style's paint mode) when there is none yet. */
   public Brush findOrAddFill(Color color, int width, StyleContext style) {
      return findOrAdd(fills, color, width, style);
   }

   /** The line of the colour and width; a new one (in the style's paint mode) when there is none yet. */
   public Brush findOrAddLine(Color color, int width, StyleContext style) {
      return findOrAdd(lines, color, width, style);
   }

   /**
    * Searches the list in order on colour and width; color must not be null, since equals is
    * called on it. The paint mode only counts when a brush is made: asking twice for a red width-2
    * fill returns the same brush even if the second style has another paint mode, while red at
    * width 3 adds a second brush at the end of the list.
    */
   private static Brush findOrAdd(List<Brush> brushes, Color color, int width, StyleContext style) {
      for (Brush brush : brushes) {
         if (color.equals(brush.getColor()) && width == brush.getWidth()) {
            return brush;
         }
      }
      Brush brush = new Brush(color, width, style.getPaintMode());
      brushes.add(brush);
      return brush;
   }

   public Brush getLabels() {
      return labels;
   }

   public ImageHandler getBorders() {
      return borders;
   }

   public NumberLayer getHighlights() {
      return highlights;
   }

   public NumberLayer getOverlays() {
      return overlays;
   }

   /** Every brush of the layer in painting order: fills, lines, borders, labels, animation, highlights, overlays. */
   public List<Brush> getBrushes() {
      // A fresh list on each call, so adding or removing entries leaves the sprite's own lists
      // alone, though the brushes themselves are shared; borders, highlights and overlays fit
      // because their types are brushes.
      List<Brush> brushes = new ArrayList<Brush>(fills);
      brushes.addAll(lines);
      brushes.add(borders);
      brushes.add(labels);
      brushes.add(animation);
      brushes.add(highlights);
      brushes.add(overlays);
      return brushes;
   }

   /** Closes the frame being built in every brush, so the next frame starts. */
   public void releaseAll() {
      animation.release();
      for (Brush fill : fills) {
         fill.release();
      }
      for (Brush line : lines) {
         line.release();
      }
      labels.release();
      borders.release();
      highlights.release();
      overlays.release();
   }
}

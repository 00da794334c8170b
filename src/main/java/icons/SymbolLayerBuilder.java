/*
 * Builds a Sprite layer from a shape and a render session: it captures the shape as layer info,
 * then walks every session row, filling and outlining mask, overlay, level and level-set areas
 * with brushes styled by ring level. innerRing maps levels onto 0 to 100 and outerRing onto 0 to
 * 40, and a level above 5 becomes a capped fill plus an outline for the excess. The session stays
 * locked and listened to only while buildLayer runs.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

public class SymbolLayerBuilder {
   
   /**
    * Sentinel returned by overflowLevel when a value does not exceed 5; callers compare against it
    * before drawing an outline.
    */
   private final int unset = Integer.MIN_VALUE;
   /**
    * Per-row state read inside buildLayer: origin goes to the labels, while target and key form
    * the border registry lookup.
    */
   private Point origin;
   private ColumnType target;
   private Object key;

   public SymbolLayerBuilder() {
     super();
    }

   private void setOrigin(Point val) {
      this.origin = val;
   }
   private Point getOrigin() {
      return this.origin;
   }

   private void setTarget(ColumnType val) {
      this.target = val;
   }
   private ColumnType getTarget() {
      return this.target;
   }

   private void setKey(Object val) {
      this.key = val;
   }
   private Object getKey() {
      return this.key;
   }

   public Sprite buildLayer(Shape shape, RenderSession session) {
      final Model model = shape.getModel();
      StyleContext style = session.getStyle();
      HelpRequest layerInfo = createLayerInfo(shape);
      final Sprite layer = new Sprite(session.getName(), layerInfo);
      // Registers fill and line brushes for inset 5 and for levels 1 to 5 before any row is read;
      // the row loop then asks findOrAddFill and findOrAddLine for the same color and value pairs.
      RingStyle rs = innerRing(getFirstInset(), style);
      layer.findOrAddFill(rs.getColor(), rs.getValue(), style);
      RingStyle rs2 = outerRing(getSecondInset(), style);
      RingStyle rs3 = innerRing(getThirdInset(), style);
      layer.findOrAddFill(rs3.getColor(), rs3.getValue(), style);
      for (int i = 1; i <= 5; i++) {
         RingStyle innerRing = innerRing(i, style);
         layer.findOrAddFill(innerRing.getColor(), innerRing.getValue(), style);
         RingStyle outerRing = outerRing(i, style);
         layer.findOrAddLine(outerRing.getColor(), outerRing.getValue(), style);
      }
      // The previous lock state is saved so the finally block restores it and removes the listener
      // even when a row throws.
      boolean prevLock = session.isLocked();
      LayerListener listener = new LayerListener(this, session, layer);
      try {
         session.setLocked(true);
         session.seek(0, true, true, null);
         session.addListener(listener);
         // Areas are scaled by the inverse zoom, so a zoom of 2 draws every area at half size.
         double scale = 1.0/shape.getZoom();
         AffineTransform transform = AffineTransform.getScaleInstance(scale, scale);
         FeatureSet fs = session.getFeatureSet();
         LayerRegistry registry = session.getRegistry();
         for (int row = 0; row < session.getCount(); row++) {
            // Each row is sought in turn, and releaseAll is called on the layer before this row's
            // areas are added.
            session.seek(row, true, true, null);
            layer.releaseAll();
            Point rowOrigin = getOrigin();
            if (rowOrigin != null) {
               layer.getLabels().setOrigin(rowOrigin);
            }
            ColumnType mapKey = getTarget();
            Object gridKey = getKey();
            // Borders are looked up only when a target is set; the registry key combines the
            // shape's model, the target and the key.
            if (mapKey != null) {
               ImageHandler borders = layer.getBorders();
               HelpRequest borderInfo = (HelpRequest)registry.lookup(new LayerKey(model, mapKey, gridKey));
               if (borderInfo != null) {
                  borders.handleRequest(borderInfo);
               }
            }
            layer.getHighlights().setValue(new Integer(session.getOffsetX()));
            layer.getOverlays().setValue(new Integer(session.getOffsetY()));
            // Only entries whose feature is a DisplayFeature add their value to the animation
            // brush.
            Vector highlighted = session.getEntries();
            Brush label = layer.getAnimation();
            for (int h = 0; h < highlighted.size(); h++) {
               FeatureEntry entry = (FeatureEntry)highlighted.get(h);
               FeatureObject feature2 = entry.getFeature();
               if (feature2 instanceof DisplayFeature) {
                  label.add(((DisplayFeature)feature2).getValue());
               }
            }
            Area maskArea = fs.getMask();
            // The mask is filled with the inset-5 inner style and outlined with the inset-5 outer
            // style.
            if (maskArea != null) {  //if session has mask
               RingStyle filler1 = innerRing(getFirstInset(), style);
               Brush brush = layer.findOrAddFill(filler1.getColor(), filler1.getValue(), style);
               brush.add(new BrushStroke(maskArea, transform));
               RingStyle r1 = outerRing(getSecondInset(), style);
               brush = layer.findOrAddLine(r1.getColor(), r1.getValue(), style);
               brush.add(new BrushStroke(maskArea, transform));
            } 
            // overlay areas, with the mask cut out
            Vector areas = fs.getOverlayAreas();
            RingStyle paint = innerRing(getThirdInset(), style);
            Brush brush2 = layer.findOrAddFill(paint.getColor(), paint.getValue(), style);
            for (int i = 0; i < areas.size(); i++) {
               Area area = (Area)areas.get(i);
               if (maskArea != null) {
                  // Area.subtract changes the Area object in place, so the object held in this
                  // vector loses the masked region too.
                  area.subtract(maskArea);
               }
               if (!area.isEmpty()) {
                  brush2.add(new BrushStroke(area, transform));
               }
            }
            // levels next
            Vector featureLevels = fs.getLevelFeatures();
            for (int fl = 0; fl < featureLevels.size(); fl++) {
               FeatureLevel level = (FeatureLevel)featureLevels.get(fl);
               Area area = level.getArea();
               if (maskArea != null) {
                  area.subtract(maskArea);
               }
               if (!area.isEmpty()) {
                  // A level value of 7 fills at clamped level 5 (value 100) and outlines at
                  // overflow level 2 (value 16); a value of 3 fills at 60 with no outline.
                  RingStyle paint2 = innerRing(clampedLevel(level), style);
                  brush2 = layer.findOrAddFill(paint2.getColor(), paint2.getValue(), style);
                  brush2.add(new BrushStroke(area, transform));
                  int paint3 = overflowLevel(level);
                  if (paint3 != unset) {
                     RingStyle outerRing = outerRing(paint3, style);
                     brush2 = layer.findOrAddLine(outerRing.getColor(), outerRing.getValue(), style);
                     brush2.add(new BrushStroke(area, transform));
                  }
               }
            }
            Vector levelSets = fs.getLevelSetFeatures();
            for (int fl2 = 0; fl2 < levelSets.size(); fl2++) {
               FeatureLevelSet levelSet = (FeatureLevelSet)levelSets.get(fl2);
               Area area2 = levelSet.getArea();
               if (maskArea != null) {
                  area2.subtract(maskArea);
               }
               // Level sets follow the same clamp-and-overflow rule as single levels.
               if (!area2.isEmpty()) {
                  RingStyle innerRing = innerRing(clampedLevel(levelSet), style);
                  brush2 = layer.findOrAddFill(innerRing.getColor(), innerRing.getValue(), style);
                  brush2.add(new BrushStroke(area2, transform));
                  int outerLevel = overflowLevel(levelSet);
                  if (outerLevel != unset) {
                     RingStyle outerRing2 = outerRing(outerLevel, style);
                     brush2 = layer.findOrAddLine(outerRing2.getColor(), outerRing2.getValue(), style);
                     brush2.add(new BrushStroke(area2, transform));
                  }
               }
            }
         }
      } finally {
         session.removeListener(listener);
         session.setLocked(prevLock);
      }
      return layer;
   } 

   /**
    * Fills in name, kind and level. Only when the shape has a diagram with a project does it
    * render the shape to an image and attach it with its position and size.
    */
   private HelpRequest createLayerInfo(Shape shape) {
      HelpRequest info = new HelpRequest();
      info.setName(shape.getName());
      info.setKind((byte) 1);
      info.setLevel(0);
      DiagramElement3 diagram = shape.getDiagram();
      if (diagram != null) {
         DiagramProject project = diagram.getProject();
         if (project != null) {
            ExportOptions options = createLayerOptions(diagram);
            LayerImageTask task = new LayerImageTask(shape, project, options);
            // The task runs on the event dispatch thread: directly when already there, otherwise
            // invokeAndWait blocks until it finishes. Interruption or a task exception is only
            // logged, and the image is still read.
            if (SwingUtilities.isEventDispatchThread()) {
               task.run();
            } else {
               try {
                  SwingUtilities.invokeAndWait(task);
               } catch (InterruptedException ex) {
                  ErrorLogger.log(ex);
               } catch (InvocationTargetException ex2) {
                  ErrorLogger.log(ex2);
               }
            }
            try {
               Image image = task.getImage();
               info.setPosition(new Point(options.bounds.x, options.bounds.y));
               info.setSize(new Dimension(options.width, options.height));
               // An ImageWrapper's image is stored as data, and a RenderedImage is written as PNG
               // to a temp file held in a 1x1 file array. Other images leave data and files unset,
               // and an IOException is logged with the partly filled info returned.
               if (image instanceof ImageWrapper) {
                  info.setData(((ImageWrapper)image).getImage());
               } else if (image instanceof RenderedImage) {
                  RenderedImage rendered = (RenderedImage)image;
                  File temp = File.createTempFile("vpimg", "file");
                  ImageIO.write(rendered, "PNG", temp);
                  File[][] files = new File[1][1];
                  files[0][0] = temp;
                  info.setFiles(files);
               }
            } catch (IOException ex3) {
               ErrorLogger.log(ex3);
            }
         }
      }
      return info;
   }

   /**
    * Options for a transparent, antialiased, high-quality render of the diagram, starting from an
    * empty bounds rectangle.
    */
   private ExportOptions createLayerOptions(DiagramElement3 diagram) {
      ExportOptions options = new ExportOptions();
      options.diagram = diagram;
      options.mode = 3;
      options.bounds = new Rectangle();
      options.transparent = true;
      options.antialias = true;
      options.highQuality = true;
      return options;
   }


   // Helper methods to style layers
   private int getFirstInset() {
      // All three insets are 5, the top of the ring scale, so mask and overlay areas use the full
      // inner value 100 and outer value 40.
      return 5;
   }

   private int getSecondInset() {
      return 5;
   }

   private int getThirdInset() {
      return 5;
   }

   /**
    * Caps the value at 5; values at or below 5, negatives included, pass through unchanged.
    */
   private int clampedLevel(FeatureLevel level) {
      return Math.min(level.getValue(), 5);
   }

   private int overflowLevel(FeatureLevel level) {
      // The excess above 5 becomes the outline level, so a value of 8 gives 3, and a value of 5 or
      // less gives unset.
      int excess = level.getValue() - 5;
      if (excess > 0) {
         return excess;
      } else {
         return unset;
      }
   }

   private int clampedLevel(FeatureLevelSet levelset) {
      return Math.min(levelset.getValue(), 5);
   }

   private int overflowLevel(FeatureLevelSet levelset) {
      int excess = levelset.getValue() - 5;
      if (excess > 0) {
         return excess;
      } else {
         return unset;
      }
   }

   /**
    * Maps the level linearly onto 0 to 100 in steps of 20, so level 3 gives 60; the color comes
    * from the style alone, not from the level.
    */
   private RingStyle innerRing(int level, StyleContext style) {
      int steps = 5;
      int low = 0;
      int high = 100;
      Color color = style.getInnerColor();
      int value = (int)Math.round(low + (high - low)/(double)steps*level);
      return new RingStyle(color, value);
   }

   /**
    * Uses the same mapping onto 0 to 40 in steps of 8, so level 2 gives 16 and level 5 gives 40,
    * with the style's outer color.
    */
   private RingStyle outerRing(int level, StyleContext style) {
      int steps = 5;
      int low = 0;
      int high = 40;
      Color color = style.getOuterColor();
      int value = (int)Math.round(low + (high - low)/(double)steps*level);
      return new RingStyle(color, value);
   }


}

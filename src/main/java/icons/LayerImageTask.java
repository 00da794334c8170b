/*
 * Paints all views of a diagram into a new image just large enough for their combined bounds, then
 * records those bounds and the image size in the export options. The diagram comes from the
 * options or else from the shape, and is replaced by the project's diagram with the same id when
 * the project has one. The options' flags choose transparency and the rendering hints. Call run()
 * before getImage().
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Draws the diagram of a shape (the options' diagram, as the project now holds it) at actual size,
 * cropped to its content, for a symbol layer to be built over. Runs on the event dispatch thread;
 * afterwards the options hold the drawn bounds and size.
 */
public class LayerImageTask implements Runnable {
   private final Shape shape;
   private final DiagramProject project;
   private final ExportOptions options;
   private Image image;

   public LayerImageTask(Shape shape, DiagramProject project, ExportOptions options) {
      this.shape = shape;
      this.project = project;
      this.options = options;
   }

   public void run() {
      // Either the options or the shape must supply a diagram, because its id is read next.
      DiagramElement3 diagram = options.diagram != null ? options.diagram : shape.getDiagram();
      DiagramElement3 current = diagram.getId() == null ? null : project.findDiagram(diagram.getId());
      if (current != null) {
         diagram = current;
      }
      ComponentState[] views = diagram.getComponents();
      Rectangle bounds = null;
      for (ComponentState view : views) {
         Rectangle r = view.getBounds();
         // Example: views at (10,20) of size 30×40 and at (50,10) of size 20×20 give bounds x 10,
         // y 10, width 60, height 50.
         bounds = bounds == null ? new Rectangle(r) : bounds.union(r);
      }
      if (bounds == null) {
         // With no views the image is a single pixel at the origin.
         bounds = new Rectangle(0, 0, 1, 1);
      }
      // BufferedImage rejects a zero width or height, so both are kept at 1 or more.
      int width = Math.max(1, bounds.width);
      int height = Math.max(1, bounds.height);
      BufferedImage drawn = new BufferedImage(width, height,
            options.transparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
      Graphics2D g = drawn.createGraphics();
      try {
         if (options.antialias) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         }
         if (options.highQuality) {
            g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
         }
         // An opaque image is filled white because its pixels start out black; a transparent one
         // stays clear.
         if (!options.transparent) {
            g.setColor(java.awt.Color.white);
            g.fillRect(0, 0, width, height);
         }
         // Shifting by the corner of the bounds puts the content's top-left at pixel (0,0), which
         // crops away the empty space above and to the left.
         g.translate(-bounds.x, -bounds.y);
         Canvas.paintViews(g, views);
      } finally {
         g.dispose();
      }
      options.bounds = bounds;
      options.width = width;
      options.height = height;
      image = drawn;
   }

   /** The drawn image; null before run. */
   public Image getImage() {
      return image;
   }
}

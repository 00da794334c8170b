/*
 * Paints a screen image scaled to fit the component, draws an optional pointer icon and caption
 * over it, and places the controller's popup panel below it. With no image set, it uses the first
 * image that the player's cursors can load, annotated or plain as the toggle button says, or else
 * a blank image. The fitted draw rectangle (centerX, centerY, drawWidth, drawHeight, scale)
 * decides where the pointer, the caption and the popup panel go. The font and the paint changed
 * while painting are put back in finally blocks, as are any previous rendering hints and
 * transform.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class CalloutImagePanel extends JComponent {
  CalloutImagePanel(PlaybackController editor) {
    this.editor = editor;
  }
  public void setImage(Image img) {
    this.image = img;
  }
  public Image getImage() {
    return this.image;
  }
  public void setCaption(String caption) {
    this.caption = caption;
  }
  public String getCaption() {
    return this.caption;
  }
  public void setPointerBounds(PointerBounds pointerBounds) {
    this.pointerBounds = pointerBounds;
  }
  public PointerBounds getPointerBounds() {
    return this.pointerBounds;
  }
  public void setPointerModel(ModelElement2 pointerModel) {
    this.pointerModel = pointerModel;
  }
  public ModelElement2 getPointerModel() {
    return this.pointerModel;
  }
  @Override
  protected void paintComponent(Graphics g) {
    Image img = this.getImage();
    // The loop tries cursorAt(0), cursorAt(1) and onward until a cursor is null or an image loads.
    // Scopes with no column, or whose load returns null, are passed over.
    if (img == null) {
      PlaybackController ctl = editor;
      AnnotationToggleButton indicator
        = ctl.getIndicator();
      TreeWalker player = ctl.getPlayer();
      ImageCache tempCache = ctl.getImageCache();
      int i = 0;
      for (Scope e =
            player.cursorAt(i);
           e != null && img == null;
           e = player.cursorAt(i))
      {
        Column2 spot
          = e.findScope().getColumn();
        LoadResult result = null;
        if (spot != null) {
          // The toggle chooses between the annotated and the plain image for the same name and
          // variant.
          if (indicator.isAnnotationsShown()) {
            result = tempCache.loadAnnotatedImage(
              spot.getName(),spot.getVariant());
          } else {
            result = tempCache.loadImage(
              spot.getName(), spot.getVariant());
          }
        }
        if (result != null) {
          img = result.getImage();
        }
        i++;
      }
      // When nothing loads, a transparent image the size of the component is used. It is kept only
      // in the local variable, so the search runs again on the next paint.
      if (img == null) {
        img = new BufferedImage(
          this.getWidth(), this.getHeight(), BufferedImage.TYPE_INT_ARGB);
      }
    }
    Font previousFont = g.getFont();
    try {
      int paintAreaWidth = this.getWidth();
      int paintAreaHeight = this.getHeight();
      String caption = this.getCaption();
      // A caption made only of whitespace counts as no caption.
      boolean hasCaption = caption != null && caption.trim().length() > 0;
      if (hasCaption) {
        if (previousFont != null) {
          // The caption uses the current font at 18 points. Its line height plus LABEL_PADDING
          // comes off the image area: a 300-pixel-high component with a 24-pixel line leaves 266.
          g.setFont(previousFont.deriveFont(18.0f));
        }
        int captionHeight = g.getFontMetrics().getHeight();
        paintAreaHeight -= (captionHeight+LABEL_PADDING);
      }
      int origImageHeight, origImageWidth;
      int drawHeight, drawWidth;
      origImageWidth = img.getWidth(this);
      origImageHeight = img.getHeight(this);
      double scale;
      // An image larger than the area in either dimension shrinks by the smaller of the two
      // ratios, which keeps its aspect. Smaller images draw at natural size and are never
      // enlarged. Example: 800x600 into 400x400 gives ratios 0.5 and 0.667, so scale is 0.5 and
      // the draw is 400x300.
      if (origImageWidth > paintAreaWidth || origImageHeight > paintAreaHeight){
        double widthScale = ((double)paintAreaWidth / (double)origImageWidth);
        double heightScale = ((double)paintAreaHeight / (double)origImageHeight);
        if (widthScale <= heightScale) {
          scale = widthScale;
        } else {
          scale = heightScale;
        }
        drawWidth = (int)((double)origImageWidth * scale);
        drawHeight = (int)((double)origImageHeight * scale);
      } else {
        drawWidth = origImageWidth;
        drawHeight = origImageHeight;
        scale = 1.0d;
      }
      // These offsets center the drawn image in the area. For 400x300 in 400x400 they are 0 and
      // 50.
      double centerX = (double)paintAreaWidth / 2.0d - (double)drawWidth / 2.0d;
      double centerY = (double)paintAreaHeight / 2.0d - (double)drawHeight / 2.0d;
      if (g instanceof Graphics2D) {
        Graphics2D gWithHints = (Graphics2D)g;
        Object interpolationHint =
          gWithHints.getRenderingHint(
            RenderingHints.KEY_INTERPOLATION);
        try {
          gWithHints.setRenderingHint(
            RenderingHints.KEY_INTERPOLATION,
            RenderingHints.VALUE_INTERPOLATION_BICUBIC);
          gWithHints.drawImage(img, (int)centerX, (int)centerY, drawWidth, drawHeight, this);
        } finally {
          // When an interpolation hint was set before, it is set back after the draw.
          if (interpolationHint != null) {
            gWithHints.setRenderingHint(
              RenderingHints.KEY_INTERPOLATION, interpolationHint);
          } else {
            gWithHints.getRenderingHints().remove(
              RenderingHints.KEY_INTERPOLATION);
          }
        }
      } else {
        g.drawImage(img, (int)centerX, (int)centerY, drawWidth, drawHeight, this);
      }
      PointerBounds pointerBounds =
        this.getPointerBounds();
      ModelElement2 pointerModel =
        this.getPointerModel();
      // The pointer is drawn only when its bounds and its model are both set and the Graphics is a
      // Graphics2D.
      if (pointerBounds != null &&
          pointerModel != null &&
          g instanceof Graphics2D)
      {
        Graphics2D gWithHints = (Graphics2D)g;
        int type =
          pointerModel.getModelPropertyAsInt(
            "pointerType");
        int direction =
          pointerModel.getModelPropertyAsInt(
            "pointerDirection");
        String duration =
          pointerModel.getModelPropertyAsString(
            "pointerDuration");
        // The model's pointer type and direction choose the icon. The icon's hotspot is the point
        // placed on the computed target position.
        PointerIcon ptrIcon = FolderRegistry.findPointerIcon(
          type, direction, true);
        ImageIcon icon = ptrIcon.getIcon();
        if (icon != null) {
          Rectangle origBounds =
            pointerBounds.getSourceBounds();
          Rectangle newBounds =
            pointerBounds.getTargetBounds();
          // newScale turns model coordinates into screen pixels: image width over source-bounds
          // width, times the fit scale. Example: a 1600-pixel image with source bounds 800 wide,
          // drawn at scale 0.5, gives 1.0.
          double newScale = (double)img.getWidth(null)
            / origBounds.getWidth() * scale;
          // The model position is shifted by how far the target bounds moved from the source
          // bounds, scaled, and offset to the drawn image's corner. Example: pointerX 100, a move
          // of 20, newScale 1.0 and centerX 0 give toX 120.
          int toX = (int)Math.round(
            centerX +
              newScale *
                (pointerModel.getModelPropertyAsInt(
                   "pointerX")
                 + (newBounds.x-origBounds.x)));
          int toY = (int)Math.round(
            centerY +
              newScale *
                (pointerModel.getModelPropertyAsInt(
                   "pointerY")
                 + (newBounds.y-origBounds.y)));
          Point offset = ptrIcon.getHotspot();
          // The hotspot and the icon size scale by newScale as well, so the pointer keeps its size
          // relative to the image.
          int offsetX = (int)Math.round(newScale * offset.x);
          int offsetY = (int)Math.round(newScale * offset.y);
          int imgWidth = icon.getIconWidth();
          int imgHeight = icon.getIconHeight();
          double drawW = newScale * imgWidth;
          double drawH = newScale * imgHeight;
          Object interpolationHint =
            gWithHints.getRenderingHint(
              RenderingHints.KEY_INTERPOLATION);
          try {
            gWithHints.setRenderingHint(
              RenderingHints.KEY_INTERPOLATION,
              RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            AffineTransform transform =
              gWithHints.getTransform();
            // The translation is added onto the current transform, so the icon is drawn at the new
            // origin in this component's space. The drawImage call scales the whole icon into a
            // drawW by drawH box.
            if (transform != null) {
              try {
                AffineTransform newTransform =
                  new AffineTransform(transform);
                newTransform.concatenate(
                  AffineTransform.getTranslateInstance(
                    toX-offsetX,
                    toY-offsetY));
                gWithHints.setTransform(newTransform);
                g.drawImage(
                  icon.getImage(),
                  0,
                  0,
                  (int)Math.round(drawW),
                  (int)Math.round(drawH),
                  0,
                  0,
                  imgWidth,
                  imgHeight,
                  this);
              } finally {
                gWithHints.setTransform(transform);
              }
            } else {
              // With no current transform, the translation is set alone and an identity transform
              // is set afterwards.
              try {
                gWithHints.setTransform(
                  AffineTransform.getTranslateInstance(
                    toX-offsetX,
                    toY-offsetY));
                g.drawImage(
                  icon.getImage(),
                  0,
                  0,
                  (int)Math.round(drawW),
                  (int)Math.round(drawH),
                  0,
                  0,
                  imgWidth,
                  imgHeight,
                  this);
              } finally {
                gWithHints.setTransform(
                  new AffineTransform());
              }
            }
          } finally {
            if (interpolationHint != null) {
              gWithHints.setRenderingHint(
                RenderingHints.KEY_INTERPOLATION, interpolationHint);
            } else {
              gWithHints.getRenderingHints().remove(
                RenderingHints.KEY_INTERPOLATION);
            }
          }
          if (2 == type) {
            // this pointer type shows its duration as text
            // centered on the pointer
            Object aaHint =
              gWithHints.getRenderingHint(
                RenderingHints.KEY_TEXT_ANTIALIASING);
            Font currentFont = gWithHints.getFont();
            try {
              gWithHints.setRenderingHint(
                RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
              // The duration text uses a bold font of 16 points times newScale, rounded down. It
              // is centered on toX, and its vertical middle sits on toY.
              Font pointerFont =
                this.getFont().deriveFont(
                  Font.BOLD, (float)Math.floor(16.0d * newScale));
              FontMetrics f =
                gWithHints.getFontMetrics(pointerFont);
              int textX =
                SwingUtilities.computeStringWidth(
                  f, duration);
              gWithHints.setFont(pointerFont);
              gWithHints.setColor(Color.WHITE);
              gWithHints.drawString(
                duration,
                (float)(toX-(double)textX/2.0d),
                (float)(toY+(double)f.getHeight()-(double)f.getDescent()
                  -((double)f.getHeight()/2.0d)));
            } finally {
              gWithHints.setFont(currentFont);
              // Restore the original antialiasing hint
              if (aaHint != null) {
                gWithHints.setRenderingHint(
                  RenderingHints.KEY_TEXT_ANTIALIASING,
                  aaHint);
              } else {
                gWithHints.getRenderingHints().remove(
                  RenderingHints.KEY_TEXT_ANTIALIASING);
              }
            }
          }
        }
      }
      // The popup panel is centered under the drawn image, offset by this component's own
      // position.
      PlaybackController ctl = editor;
      PopupPanel2 infoPanel =
        ctl.getPopupPanel();
      Dimension dim = infoPanel.getPreferredSize();
      double infoX = this.getX()+centerX+(double)drawWidth/2.0d-((double)dim.width/2.0d);
      double infoY = (double)this.getY();
      // With a caption, light gray text is centered one LABEL_PADDING below the image, and the
      // panel goes one line height plus LABEL_PADDING lower. Without a caption, the panel sits one
      // LABEL_PADDING below the image.
      if (hasCaption && g instanceof Graphics2D) {
        Graphics2D gWithHints = (Graphics2D)g;
        Paint orig = gWithHints.getPaint();
        Object aaHint =
          gWithHints.getRenderingHint(
            RenderingHints.KEY_TEXT_ANTIALIASING);
        try {
          // These metrics come from the 18-point caption font set earlier, so they match the
          // height reserved for the caption.
          FontMetrics m = gWithHints.getFontMetrics();
          gWithHints.setPaint(new Color(192,192,192));
          gWithHints.setRenderingHint(
            RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
          gWithHints.drawString(
            caption,
            (float)(centerX + (double)drawWidth/2.0d -
              (double)m.stringWidth(caption) / 2.0d),
            (float)(centerY + (double)drawHeight + (double)LABEL_PADDING + (double)m.getHeight()
              - (double)m.getDescent()));
          infoY += (centerY + (double)drawHeight + (double)LABEL_PADDING + (double)m.getHeight()
            + (double)LABEL_PADDING);
        } finally {
          gWithHints.setPaint(orig);
          if (aaHint != null) {
            gWithHints.setRenderingHint(
              RenderingHints.KEY_TEXT_ANTIALIASING,
              aaHint);
          } else {
            gWithHints.getRenderingHints().remove(
              RenderingHints.KEY_TEXT_ANTIALIASING);
          }
        }
      } else {
        infoY += (centerY + (double)drawHeight + (double)LABEL_PADDING);
      }
      infoPanel.setBounds(
        (int)infoX, (int)infoY,
        dim.width, dim.height);
    } finally {
      // The caller's font is restored even when painting throws, since the caption path changed
      // it.
      g.setFont(previousFont);
    }
  }
  private final PlaybackController editor;
  private Image image;
  private String caption;
  private PointerBounds pointerBounds;
  private ModelElement2 pointerModel;
  /**
   * The gap in pixels between the image, the caption and the popup panel.
   */
  private static final int LABEL_PADDING=10;
}

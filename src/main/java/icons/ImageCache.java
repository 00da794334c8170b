/*
 * Renders and caches screen images and their pointer overlays. createData locates the project's
 * wireframe folder and component, renders it through the export options' renderer, and wraps the
 * image, the pointer bounds and a pointer flag in a LoadResult. Overview and detail results are
 * cached per element. Playback frames are cached per (key, element) pair and built from detail
 * data, with or without the pointer. Thumbnails are scaled into a 200×200 box. Results that come
 * back null are never cached, so those lookups are retried on every call.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public class ImageCache {
    /**
     * Element to LoadResult, rendered in overview mode.
     */
    private final HashMap overviewDataCache = new HashMap();
    /**
     * Element to LoadResult, rendered with the pointer enabled.
     */
    private final HashMap detailDataCache = new HashMap();
    /**
     * Element to overview image with the pointer drawn in, scaled to fit thumbnailSize.
     */
    private final HashMap thumbnailCache = new HashMap();
    /**
     * Element to detail image with the pointer drawn in, scaled to fit thumbnailSize.
     */
    private final HashMap detailThumbnailCache = new HashMap();
    private final Dimension thumbnailSize = new Dimension(200, 200);

    public LoadResult getOverviewData(Project ppt, ModelElement2 element) {
        LoadResult result = (LoadResult) this.overviewDataCache.get(element);
        if (result == null) {
            result = createData(ppt, element, false);
            if (result != null) {
                this.overviewDataCache.put(element, result);
            }
        }
        return result;
    }

    public LoadResult getDetailData(Project ppt, ModelElement2 element) {
        LoadResult result = (LoadResult) this.detailDataCache.get(element);
        if (result == null) {
            result = createData(ppt, element, true);
            if (result != null) {
                this.detailDataCache.put(element, result);
            }
        }
        return result;
    }

    /**
     * Both caches are keyed by a two-element list of frame key and element, filled by loadFrame.
     */
    private final HashMap plainImageCache = new HashMap();
    private final HashMap annotatedImageCache = new HashMap();

    /**
     * The image of a playback frame (image key and the element it shows), without the pointer;
     * null when the element has no image.
     */
    public LoadResult loadImage(String key, ModelElement2 element) {
        return loadFrame(this.plainImageCache, key, element, false);
    }

    /** Same as {@link #loadImage(String, ModelElement2)}, with the element's pointer drawn in. */
    public LoadResult loadAnnotatedImage(String key, ModelElement2 element) {
        return loadFrame(this.annotatedImageCache, key, element, true);
    }

    /** The plain image of a frame, or null. */
    public Image getNormalImage(String key, ModelElement2 element) {
        LoadResult result = loadImage(key, element);
        return result != null ? result.getImage() : null;
    }

    /** The alternate image of a frame: the one with its pointer drawn in; null without one. */
    public Image getAlternateImage(String key, ModelElement2 element) {
        LoadResult result = loadAnnotatedImage(key, element);
        return result != null ? result.getImage() : null;
    }

    private LoadResult loadFrame(HashMap cache, String key, ModelElement2 element, boolean annotated) {
        if (element == null) {
            return null;
        }
        // Arrays.asList lists compare element by element, so the same key and element pair finds
        // the earlier entry.
        java.util.List cacheKey = java.util.Arrays.asList(key, element);
        LoadResult result = (LoadResult) cache.get(cacheKey);
        if (result == null) {
            ModelRepository repository = element.getModelRepository();
            // Frames always start from detail data, so they share detailDataCache. A
            // repository-less element passes a null project.
            LoadResult data = getDetailData(repository != null ? repository.getProject() : null, element);
            if (data == null) {
                return null;
            }
            // The annotated variant draws the pointer onto a copy. The plain variant reuses the
            // rendered image as it is.
            Image image = annotated ? renderPointer(data) : data.getImage();
            // The wrapper keeps the detail data's bounds and pointer flag and swaps only the
            // image. Any element that is not a Hotspot is cast to Screen.
            if (data.getElement() instanceof Hotspot) {
                result = new LoadResult(image, data.getBounds(), (Hotspot) data.getElement(), data.isContainsPointer());
            } else {
                result = new LoadResult(image, data.getBounds(), (Screen) data.getElement(), data.isContainsPointer());
            }
            cache.put(cacheKey, result);
        }
        return result;
    }

    private LoadResult createData(Project ppt, ModelElement2 element, boolean detail) {
        // The folder and the component are found from the project alone. The element only decides
        // which kind of LoadResult is returned.
        WireframeDiagramBase wdwg = FolderRegistry.findFolder(ppt);
        if (wdwg == null) {
            return null;
        }
        ComponentFactory2 componentElement = FolderRegistry.findComponent(wdwg, ppt);
        if (componentElement == null) {
            return null;
        }
        ExportOptions options = ChangeNotifier.getExportOptions(componentElement);
        if (options == null) {
            return null;
        }
        // Clearing the cached render before render is called makes the renderer produce the image
        // again under the filter settings set below.
        options.cachedRender = null;
        OverviewFilter pointerLocator = null;
        DiagramFilter filter = options.diagramFilter;
        // Only an OverviewFilter is adjusted: it gets overview mode when detail is false, or has
        // its pointer enabled when detail is true. With any other filter, pointerBounds stays
        // null.
        if (filter instanceof OverviewFilter) {
            pointerLocator = (OverviewFilter) filter;
            if (!detail) {
                pointerLocator.setMode(DiagramMode.OVERVIEW);
            } else {
                pointerLocator.setPointerEnabled(true);
            }
        }
        Image rawImage = wdwg.getRenderer().render(options);
        PointerBounds pointerBounds = null;
        if (pointerLocator != null) {
            pointerBounds = pointerLocator.getPointerBounds();
        }
        boolean containsPointer = false;
        Iterator iterator = componentElement.getElements();
        if (iterator != null) {
            // Stops at the first WebAnnotation among the component's elements. A null iterator
            // leaves the flag false.
            while (!containsPointer && iterator.hasNext()) {
                containsPointer = iterator.next() instanceof WebAnnotation;
            }
        }
        if (element instanceof Hotspot) {
            return new LoadResult(rawImage, pointerBounds, (Hotspot) element, containsPointer);
        }
        if (element instanceof Screen) {
            return new LoadResult(rawImage, pointerBounds, (Screen) element, containsPointer);
        }
        // Elements that are neither Hotspot nor Screen give null, which the callers leave
        // uncached.
        return null;
    }

    public Image getThumbnail(Project ppt, ModelElement2 element) {
        Image cached = (Image) this.thumbnailCache.get(element);
        if (cached == null) {
            LoadResult loadResult = getOverviewData(ppt, element);
            // renderPointer handles a null result by returning null, so a failed load leaves the
            // cache untouched.
            cached = renderPointer(loadResult);
            if (cached != null) {
                Image scaled = scaleImage(cached, this.thumbnailSize);
                this.thumbnailCache.put(element, scaled);
                cached = scaled;
            }
        }
        return cached;
    }

    public Image getDetailThumbnail(Project ppt, ModelElement2 element) {
        Image cached = (Image) this.detailThumbnailCache.get(element);
        if (cached == null) {
            LoadResult loadResult = getDetailData(ppt, element);
            cached = renderPointer(loadResult);
            if (cached != null) {
                Image scaled = scaleImage(cached, this.thumbnailSize);
                this.detailThumbnailCache.put(element, scaled);
                cached = scaled;
            }
        }
        return cached;
    }

    // Draws the element's pointer icon (and, for timed pointers, its duration) onto a copy of the image.
    public static Image renderPointer(LoadResult loadResult) {
        if (loadResult == null) {
            return null;
        }
        Image image = loadResult.getImage();
        PointerBounds bounds = loadResult.getBounds();
        ModelElement2 element = loadResult.getElement();
        // The three pointer properties are read even when the early return below skips the
        // drawing.
        int type = element.getModelPropertyAsInt("pointerType");
        int direction = element.getModelPropertyAsInt("pointerDirection");
        String duration = element.getModelPropertyAsString("pointerDuration");
        PointerIcon pointerIcon = FolderRegistry.pointerIcon(type, direction, true);
        ImageIcon pointerImageIcon = pointerIcon.getIcon();
        // Without an icon image or pointer bounds, the rendered image itself is returned rather than a copy.
        if (pointerImageIcon == null || bounds == null) {
            return image;
        }
        // The ARGB copy keeps transparency.
        BufferedImage copy = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Font font = new Font("Dialog", Font.BOLD, 16);
        Graphics g = copy.getGraphics();
        // Without a Graphics2D the unmodified source image is returned, not the blank copy.
        if (g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;
            g2.drawImage(image, 0, 0, null);
            Rectangle fullRect = bounds.getFullBounds();
            Rectangle pointerRect = bounds.getPointerRect();
            // Maps full-bounds coordinates onto image pixels: a 400-pixel-wide image of 800-wide
            // full bounds gives scale 0.5.
            double scale = image.getWidth(null) / fullRect.getWidth() * 1.0;
            // The pointer position is pointerX plus the pointer rectangle's offset inside the full
            // bounds, then scaled. With pointerX 10, pointerRect.x 50, fullRect.x 20 and scale
            // 0.5, that gives (10 + 30) × 0.5 = 15.
            int offsetX = (int) Math.round(0.0d + (element.getModelPropertyAsInt("pointerX") + (pointerRect.x - fullRect.x)) * scale);
            int offsetY = (int) Math.round(0.0d + (element.getModelPropertyAsInt("pointerY") + (pointerRect.y - fullRect.y)) * scale);
            // Translating by offset minus the scaled hotspot puts the icon's hotspot, not its
            // top-left corner, on the computed point.
            Point pointerHotspot = pointerIcon.getHotspot();
            int hotspotX = (int) Math.round(pointerHotspot.x * scale);
            int hotspotY = (int) Math.round(pointerHotspot.y * scale);
            int iw = pointerImageIcon.getIconWidth();
            int ih = pointerImageIcon.getIconHeight();
            double w = ((double) iw) * scale;
            double h = ((double) ih) * scale;
            // The previous hint is restored in the finally block, or removed if there was none, so
            // the later text drawing starts from the original state.
            Object originalInterpolation = g2.getRenderingHint(RenderingHints.KEY_INTERPOLATION);
            try {
                g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                AffineTransform originalTransform = g2.getTransform();
                // When getTransform gives null, the translation is set directly and then reset to
                // identity instead of being restored.
                if (originalTransform != null) {
                    try {
                        AffineTransform imageTransform = new AffineTransform(originalTransform);
                        imageTransform.concatenate(AffineTransform.getTranslateInstance(offsetX - hotspotX, offsetY - hotspotY));
                        g2.setTransform(imageTransform);
                        // Draws the full iw×ih icon source scaled to w×h at the translated origin.
                        g2.drawImage(pointerImageIcon.getImage(), 0, 0, (int) Math.round(w), (int) Math.round(h), 0, 0, iw, ih, null);
                    } finally {
                        g2.setTransform(originalTransform);
                    }
                } else {
                    try {
                        g2.setTransform(AffineTransform.getTranslateInstance(offsetX - hotspotX, offsetY - hotspotY));
                        g2.drawImage(pointerImageIcon.getImage(), 0, 0, (int) Math.round(w), (int) Math.round(h), 0, 0, iw, ih, null);
                    } finally {
                        g2.setTransform(new AffineTransform());
                    }
                }
            } finally {
                if (originalInterpolation != null) {
                    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, originalInterpolation);
                } else {
                    g2.getRenderingHints().remove(RenderingHints.KEY_INTERPOLATION);
                }
            }
            // Only pointer type 2 gets the duration text.
            if (2 == type) {
                Object originalTextAntialiasing = g2.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
                Font originalFont = g2.getFont();
                try {
                    g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                    // The size follows the image scale and is floored, so 16 at
                    // scale 0.5 gives 8.
                    Font scaledFont = font.deriveFont(Font.BOLD, (float) Math.floor(16.0d * scale));
                    FontMetrics metrics = g2.getFontMetrics(scaledFont);
                    int textWidth = SwingUtilities.computeStringWidth(metrics, duration);
                    g2.setFont(scaledFont);
                    g2.setColor(Color.WHITE);
                    // The x position centres the text on offsetX. The baseline places the font's
                    // height-tall line box roughly centred on offsetY.
                    g2.drawString(duration, (float) (offsetX - textWidth / 2.0d), (float) (offsetY + metrics.getHeight() - metrics.getDescent() - metrics.getHeight() / 2.0d));
                } finally {
                    g2.setFont(originalFont);
                    if (originalTextAntialiasing != null) {
                        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, originalTextAntialiasing);
                    } else {
                        g2.getRenderingHints().remove(RenderingHints.KEY_TEXT_ANTIALIASING);
                    }
                }
            }
            return copy;
        }
        return image;
    }

    public static Image scaleImage(Image original, Dimension boxSize) {
        int width = original.getWidth(null);
        int height = original.getHeight(null);
        // Images already inside the box are returned unchanged. Both factors are also capped at
        // 1.0, so nothing is enlarged.
        if (width <= boxSize.width && height <= boxSize.height) {
            return original;
        }
        // Uses the smaller factor so both sides fit: 400×100 into 200×200 gives min(0.5, 1.0) =
        // 0.5, so 200×50.
        double scale = Math.min(Math.min(1.0d, ((double) boxSize.width) / ((double) width)), Math.min(1.0d, ((double) boxSize.height) / ((double) height)));
        int targetWidth = (int) Math.round(((double) width) * scale);
        int targetHeight = (int) Math.round(((double) height) * scale);
        // An ARGB target keeps transparent areas of the source.
        BufferedImage scaled = new BufferedImage(targetWidth, targetHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics g = scaled.getGraphics();
        if (g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;
            Object originalInterpolation = g2.getRenderingHint(RenderingHints.KEY_INTERPOLATION);
            try {
                g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                drawImageAt(g2, original, 0, 0, targetWidth, targetHeight);
            } finally {
                if (originalInterpolation != null) {
                    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, originalInterpolation);
                } else {
                    g2.getRenderingHints().remove(RenderingHints.KEY_INTERPOLATION);
                }
            }
        } else {
            drawImageAt(g, original, 0, 0, targetWidth, targetHeight);
        }
        return scaled;
    }

    private static void drawImageAt(Graphics g, Image image, int ox, int oy, int w, int h) {
        g.drawImage(image, ox, oy, w, h, null);
    }
}

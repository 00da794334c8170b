/*
 * Holds a named image source with an animation and a set of paint layers, and renders them into
 * one PNG file per animation frame. The constructor gives every layer field a fresh object, so the
 * getters return non-null values unless the protected setters are later called with null. Fill and
 * line layers are pooled by colour and width through findOrAddFill and findOrAddLine, so repeated
 * requests share one layer object. exportFrames walks the frame indices of the animation and asks
 * each layer, in a fixed order, to paint that frame over the decoded image; releaseAll releases
 * the same set of objects.
 */
package v;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Vector;

import javax.imageio.ImageIO;

import icons.ErrorLogger;

/**
 * A named shape image with an animation and a set of layers (fills, lines, labels, borders,
 * shadows, highlights and overlays) that are painted over the image frame by frame.
 */
public class AnimatedShape {
    
    private String name;

    private ImageSource imageSource;
    
    private Animation animation;
    
    /**
     * Holds FillLayer objects only; the casts in findOrAddFill, releaseAll and exportFrames and
     * the typed array in getFillArray all depend on that.
     */
    private Vector fills;
    
    /**
     * Holds LineLayer objects only, for the same casts and typed array as the fills.
     */
    private Vector lines;
    
    private LabelLayer labels;
    
    private BorderLayer borders;
    
    private ShadowLayer shadows;
    
    private HighlightLayer highlights;
    
    private OverlayLayer overlays;
    
    
    public AnimatedShape(java.lang.String name, ImageSource imageSource) {
        setName(name);
        setImageSource(imageSource);
        setAnimation(new Animation());
        setFills(new Vector());
        setLines(new Vector());
        setLabels(new LabelLayer());
        setBorders(new BorderLayer());
        setShadows(new ShadowLayer());
        setHighlights(new HighlightLayer());
        setOverlays(new OverlayLayer());
    }
    
    protected void setName(String name) {
        this.name = name;
    }
    
    public String getName() {
        return this.name;
    }
    
    protected void setImageSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }
    
    public ImageSource getImageSource() {
        return this.imageSource;
    }
    
    protected void setAnimation(Animation animation) {
        this.animation = animation;
    }
    
    public Animation getAnimation() {
        return this.animation;
    }

    
    protected void setFills(Vector fills) {
        this.fills = fills;
    }
    
    protected Vector getFills() {
        return this.fills;
    }
    
    public FillLayer[] getFillArray() {
        Vector v = getFills();
        // The array is sized exactly so toArray fills it in place; an element that is not a
        // FillLayer would make toArray throw ArrayStoreException.
        FillLayer[] a = new FillLayer[v.size()];
        v.toArray(a);
        return a;
    }
    
    /**
     * returns a FillLayer that matches the given color and width. 
     * If no fill exists for the desired color and width, it is created and memorized for further reuse. 
     * @return FillLayer
     * @param color Color
     * @param width int
     */
    public FillLayer findOrAddFill(Color color, int width, RenderContext alphaTesting) {
        // Linear search returning the first layer whose colour equals the given one and whose
        // width matches; with fills red/2 and red/4 already present, a request for red/4 returns
        // the second. color must not be null, since equals is called on it.
        Vector v = getFills();
        for (int i = 0; i < v.size(); i++) {
            FillLayer f = (FillLayer) v.get(i);
            if (color.equals(f.getColor()) && width == f.getWidth())
                return f;
        }
        
        // The paint mode is read from the context only when a new layer is made; a reused layer
        // keeps the mode it was created with, even if the context passed now differs.
        FillLayer f = new FillLayer(color, width, alphaTesting.getPaintMode());
        v.add(f);
        return f;
    }
    
    protected void setLines(Vector lines) {
        this.lines = lines;
    }
    
    protected Vector getLines() {
        return this.lines;
    }
    
    public LineLayer[] getLineArray() {
        Vector v = getLines();
        // Same exact sizing as getFillArray; a non-LineLayer element would make toArray throw
        // ArrayStoreException.
        LineLayer[] a = new LineLayer[v.size()];
        v.toArray(a);
        return a;
    }
    
    /**
     * returns a LineLayer that matches the given color and width. 
     * If no line exists for the desired color and width, it is created and memorized for further reuse. 
     * @return LineLayer
     * @param color Color
     * @param width int
     */
    public LineLayer findOrAddLine(Color color, int width, RenderContext alphaTesting) {
        Vector v = getLines();
        // Same lookup rule as findOrAddFill: colour by equals, width by exact match, first hit
        // wins.
        for(int i=0;i < v.size();i++) {
            LineLayer line = (LineLayer) v.get(i);
            if(color.equals(line.getColor()) && width == line.getWidth())
                return line;
        }
        LineLayer line = new LineLayer(color, width, alphaTesting.getPaintMode());
        v.add(line);
        return line;
    }
    
    protected void setLabels(LabelLayer labels) {
        this.labels = labels;
    }
    
    public LabelLayer getLabels() {
        return this.labels;
    }
    
    protected void setBorders(BorderLayer borders) {
        this.borders = borders;
    }
    
    public BorderLayer getBorders() {
        return this.borders;
    }
    
    protected void setShadows(ShadowLayer shadows) {
        this.shadows = shadows;
    }
    
    public ShadowLayer getShadows() {
        return this.shadows;
    }
    
    protected void setHighlights(HighlightLayer highlights) {
        this.highlights = highlights;
    }
    
    public HighlightLayer getHighlights() {
        return this.highlights;
    }
    
    protected void setOverlays(OverlayLayer overlays) {
        this.overlays = overlays;
    }
    
    public OverlayLayer getOverlays() {
        return this.overlays;
    }
    
    /**
     * releases the animation and every layer.
     */
    public void releaseAll() {
        getAnimation().release();
        // Released layers stay in the fills and lines vectors, so later calls still see them.
        Vector fills = getFills();
        for(int i=0;i < fills.size();i++) {
            FillLayer fill = (FillLayer) fills.get(i);
            fill.release();
        }
        Vector lines = getLines();
        for(int i=0;i < lines.size();i++) {
            LineLayer line = (LineLayer) lines.get(i);
            line.release();
        }
        getLabels().release();
        getBorders().release();
        getShadows().release();
        getHighlights().release();
        getOverlays().release();
    }
    
    /**
     * writes one PNG image per animation frame of this shape into the given directory.
     */
    public void exportFrames(File dstDir) {
        try {
            ImageSource is = getImageSource();
            // The image bytes are decoded once and drawn as the background of every frame.
            BufferedImage macro = ImageIO.read(new ByteArrayInputStream(is.getImageData()));
            Point orig = is.getOrigin();
            Dimension imgDim = is.getSize();
            
            final Animation shp = getAnimation();
            final Vector fills = getFills();
            final Vector lines = getLines();
            final LabelLayer labels = getLabels();
            final BorderLayer borders = getBorders();
            final ShadowLayer shadows = getShadows();
            final HighlightLayer highlights = getHighlights();
            final OverlayLayer overlays = getOverlays();
            
            for(int i=0;i < shp.getFrameCount();i++) {
                
                // Each frame gets a fresh ARGB canvas sized from the image source, not from the
                // decoded image, so a larger bitmap is clipped at the canvas edge and a smaller
                // one leaves transparent margins.
                BufferedImage im = new BufferedImage(imgDim.width, imgDim.height, BufferedImage.TYPE_INT_ARGB);
            
                {
                    Graphics imGraph = im.getGraphics();
                    imGraph.drawImage(macro, 0, 0, null);
                }
            
                // Lines are painted before fills, and the animation and the single layers after
                // both, each later layer drawing over what the earlier ones left on the canvas.
                for(int j=0;j < lines.size();j++) {
                    ((LineLayer)lines.get(j)).paintFrame(i, orig, im);
                }
                for(int j=0;j < fills.size();j++) {
                    ((FillLayer)fills.get(j)).paintFrame(i, orig, im);
                }
                
                shp.paintFrame(i, orig, im);
                labels.paintFrame(i, orig, im);
                borders.paintFrame(i, orig, im);
                shadows.paintFrame(i, orig, im);
                highlights.paintFrame(i, orig, im);
                overlays.paintFrame(i, orig, im);
                // Files are named by frame index, so frame 0 becomes Frame0.png in dstDir; an
                // existing file with that name is replaced.
                ImageIO.write(im, "PNG", new File(dstDir, "Frame" + i + ".png"));
            }
        } catch(Throwable tr) {
            // Any failure, such as a decode or write error on one frame, ends the loop; frames
            // already written stay on disk and the error is only logged.
            ErrorLogger.logError(tr);
        }
    }

}

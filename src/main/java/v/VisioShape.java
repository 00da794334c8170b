/*
 * A mutable record that VisioReader fills for each shape: setters store each part and getters hand
 * it back, with no resolving of their own. The ids from the XML (masterId, masterShapeId) sit
 * beside the resolved objects (master, masterShape), and child shapes nest as further VisioShape
 * records. Geometry sections are appended in order, and one of them may also be held as the frame
 * geometry.
 */
package v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import icons.CharFormat;
import icons.FillFormat;
import icons.LineFormat;
import icons.Paragraph;

/**
 * A shape of a Visio drawing as VisioReader reads it: its id, the master (and master shape) it is
 * drawn from, its placement, embedded image, fill, line, child shapes, text and text formats, and
 * its geometry sections. What the shape does not set itself VisioReader takes from its master
 * shape or its styles, so the values here are the ones in effect.
 */
public class VisioShape {

    private String id;
    /**
     * The raw Master attribute; master holds the Master object it names, and either one may be
     * null.
     */
    private String masterId;
    private Master master;
    private String masterShapeId;
    /**
     * Another VisioShape, taken from the master, whose values this shape falls back on.
     */
    private VisioShape masterShape;
    /**
     * The placement in pixels and radians, as XFormReader reads it.
     */
    private XForm xform;
    private ForeignImage image;
    /**
     * Only a flag, kept apart from image; no metafile data is held on the shape.
     */
    private boolean metafile;
    private FillFormat fill;
    private LineFormat line;
    /**
     * A raw List of VisioShape children; it is null rather than empty when the shape has none.
     */
    private List shapes;
    private CharFormat charFormat;
    private Paragraph paragraph;
    private ShapeText text;
    /**
     * Margins, alignment, background and direction, as TextBlockReader reads them.
     */
    private TextBlock textBlock;
    /**
     * The sections in the order addGeometry was called; this list is never null.
     */
    private final List<Geometry> geometries = new ArrayList<Geometry>();
    private Geometry frameGeometry;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The shape's Master attribute, or null. */
    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public Master getMaster() {
        return master;
    }

    public void setMaster(Master master) {
        this.master = master;
    }

    /** The shape's MasterShape attribute, or null. */
    public String getMasterShapeId() {
        return masterShapeId;
    }

    public void setMasterShapeId(String masterShapeId) {
        this.masterShapeId = masterShapeId;
    }

    public VisioShape getMasterShape() {
        return masterShape;
    }

    public void setMasterShape(VisioShape masterShape) {
        this.masterShape = masterShape;
    }

    public XForm getXForm() {
        return xform;
    }

    public void setXForm(XForm xform) {
        this.xform = xform;
    }

    public ForeignImage getImage() {
        return image;
    }

    public void setImage(ForeignImage image) {
        this.image = image;
    }

    /** Whether the shape embeds a Windows metafile (which is not read). */
    public boolean isMetafile() {
        return metafile;
    }

    public void setMetafile(boolean metafile) {
        this.metafile = metafile;
    }

    public FillFormat getFill() {
        return fill;
    }

    public void setFill(FillFormat fill) {
        this.fill = fill;
    }

    public LineFormat getLine() {
        return line;
    }

    public void setLine(LineFormat line) {
        this.line = line;
    }

    /** The child shapes (VisioShape), or null when there are none. */
    public List getShapes() {
        return shapes;
    }

    public void setShapes(List shapes) {
        // Stores the list as given, without copying it, so later changes to the caller's list show
        // through getShapes.
        this.shapes = shapes;
    }

    public CharFormat getCharFormat() {
        return charFormat;
    }

    public void setCharFormat(CharFormat charFormat) {
        this.charFormat = charFormat;
    }

    public Paragraph getParagraph() {
        return paragraph;
    }

    public void setParagraph(Paragraph paragraph) {
        this.paragraph = paragraph;
    }

    public ShapeText getText() {
        return text;
    }

    public void setText(ShapeText text) {
        this.text = text;
    }

    public TextBlock getTextBlock() {
        return textBlock;
    }

    public void setTextBlock(TextBlock textBlock) {
        this.textBlock = textBlock;
    }

    public void addGeometry(Geometry geometry) {
        geometries.add(geometry);
    }

    public List<Geometry> getGeometries() {
        // A read-only view over the live list: later addGeometry calls show through it, and
        // callers cannot add or remove sections.
        return Collections.unmodifiableList(geometries);
    }

    /**
     * The shape's only geometry when it is a plain rectangle around its image or text (a frame
     * rather than a drawn outline); null otherwise.
     */
    public Geometry getFrameGeometry() {
        return frameGeometry;
    }

    public void setFrameGeometry(Geometry frameGeometry) {
        this.frameGeometry = frameGeometry;
    }
}

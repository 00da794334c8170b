/*
 * Holds what a drawing reader records about one shape and answers the name, type and format
 * questions an importer asks of it. The constructor takes the master's universal name as the
 * shape's kind. setType changes only the model type and raises retyped, so matchesType still
 * accepts the kind the shape was read as. Lookups fall back in fixed orders: a property goes to
 * its own value and then up the master shape chain, and a local name goes to the set name, then
 * the master name, then its own name. Children are filtered out of the element's model children on
 * every call, while childIds keeps every sheet id recorded, imported or not.
 */
package icons;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A shape read from a drawing file (see VisioDocumentReader): a model element whose type is what
 * the shape is imported as, together with what the drawing says of it: the identity of its
 * master (the stencil shape it was drawn from), the kind it was read as, its text, its name
 * within its master, its own data properties, and whether it is shown. A page's shapes become
 * the elements of the diagram imported for it (see ModelBuilder).
 */
public class DrawingShape extends ModelElement implements BpmnLaneElement {

	/**
	 * May be null, and every name getter and name check then gives null or false. The
	 * master-identity and sheet accessors share this field.
	 */
	private NameIdentity masterIdentity;
	/**
	 * Starts as the master's universal name and changes only through setKind, never through
	 * setType.
	 */
	private String kind;
	private String text;
	private String localName;
	/**
	 * Shapes are shown unless a reader clears this.
	 */
	private boolean visible = true;
	/**
	 * Raised only by setType and never cleared.
	 */
	private boolean retyped;
	/**
	 * Fallback for findAttribute. It is set directly or resolved once by setMaster.
	 */
	private DrawingShape masterShape;
	/**
	 * Kept in insertion order. A second put for the same name replaces the value in its first
	 * place.
	 */
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();
	/**
	 * The name given to setMaster, which is the second choice of getLocalName.
	 */
	private String masterName;
	private String label;
	private String prefix;
	private boolean connector;
	private boolean rotated;
	/**
	 * Pin and local pin stay 0 until set. getOffsetX and getOffsetY combine them with the parent's
	 * local pin.
	 */
	private double pinX;
	private double pinY;
	private double locPinX;
	private double locPinY;
	private double width;
	private double height;
	private Point2D[] geometry;
	private int conLineJumpCode;
	private int conLineJumpStyle;
	private FillFormat fill;
	private LineFormat line;
	private CharFormat charFormat;
	/**
	 * Sheet ids in the order added, duplicates kept. This list is separate from the model
	 * children, so it may list shapes that getChildren does not return.
	 */
	private final List<String> childIds = new ArrayList<String>();

	/** A shape drawn from the master of the identity; it is read as the master's (mapped) name. */
	public DrawingShape(NameIdentity masterIdentity) {
		// A null identity gives null to the superclass and to kind alike. Otherwise both receive
		// the master's universal name.
		super(masterIdentity == null ? null : masterIdentity.getNameU(), null);
		this.masterIdentity = masterIdentity;
		this.kind = masterIdentity == null ? null : masterIdentity.getNameU();
	}

	public NameIdentity getMasterIdentity() {
		return masterIdentity;
	}

	public void setMasterIdentity(NameIdentity masterIdentity) {
		this.masterIdentity = masterIdentity;
	}

	/** The stencil shape the shape was drawn from: its master's (mapped) universal name. */
	public String getStencil() {
		return masterIdentity == null ? null : masterIdentity.getNameU();
	}

	/**
	 * Whether the shape is of the type: its import type, its kind, or any name of its master
	 * (mapped, display or original) equals it.
	 */
	public boolean matchesType(String type) {
		if (type == null) {
			return false;
		}
		// The model type is tested first, then the kind, so after setType a shape matches both its
		// new type and the kind it was read as. A null type never matches.
		if (type.equals(getType()) || type.equals(kind)) {
			return true;
		}
		// Then the master's universal, display and original names are tried in turn. With no
		// identity the result is false.
		return masterIdentity != null && (type.equals(masterIdentity.getNameU()) || type.equals(masterIdentity.getName())
				|| type.equals(masterIdentity.getOriginalNameU()));
	}

	/** The model type the shape is imported as. */
	public String getType() {
		return getModelType();
	}

	/** Makes the shape be imported as the type (its kind stays what it was read as). */
	public void setType(String type) {
		setModelType(type);
		retyped = true;
	}

	/** Whether the type was set (by its page's rules, see VisioDocumentReader), not read as its master's name. */
	public boolean isRetyped() {
		return retyped;
	}

	/** What the shape was read as (such as "TextBox" or "BPSequenceFlow"). */
	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	/** The shape's text: the text set, else its label; null when it has neither. */
	public String getText() {
		// Setting the text to null lets the label show through again. With both null the result is
		// null.
		return text != null ? text : label;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * The shape's name within its master (or page), by which a master's part is found: the name
	 * set, else the master it refers to, else its own name.
	 */
	public String getLocalName() {
		// Example: with localName unset and masterName "Lane", the result is "Lane". With neither
		// set, it is the element's own name.
		if (localName != null) {
			return localName;
		}
		return masterName != null ? masterName : getName();
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	/** The shapes the shape is made of (its children that are drawing shapes), in order. */
	public DrawingShape[] getChildren() {
		// A new array is built on every call and is empty, never null, when there are no children.
		// Children that are not drawing shapes are skipped.
		ModelElement[] children = super.getChildren();
		java.util.List<DrawingShape> shapes = new java.util.ArrayList<DrawingShape>();
		if (children != null) {
			for (ModelElement child : children) {
				if (child instanceof DrawingShape) {
					shapes.add((DrawingShape) child);
				}
			}
		}
		return shapes.toArray(new DrawingShape[shapes.size()]);
	}

	/** The shape it lies in when that is a pool ("BPPool"), else null. */
	public ModelElement getParentPool() {
		ModelElement parent = getParent();
		// Only the direct parent is checked, and by its model type, so a shape retyped to "BPPool"
		// counts as a pool.
		return parent instanceof DrawingShape && "BPPool".equals(((DrawingShape) parent).getType()) ? parent : null;
	}

	/** The child shape with the local name, or null. */
	public DrawingShape findChild(String localName) {
		ModelElement[] children = getChildren();
		// The first child in order whose local name matches wins. A null name finds nothing.
		if (children != null && localName != null) {
			for (ModelElement child : children) {
				if (child instanceof DrawingShape && localName.equals(((DrawingShape) child).getLocalName())) {
					return (DrawingShape) child;
				}
			}
		}
		return null;
	}

	/** The master shape the shape was drawn from, when the drawing had it; null otherwise. */
	public DrawingShape getMasterShape() {
		return masterShape;
	}

	public void setMasterShape(DrawingShape masterShape) {
		this.masterShape = masterShape;
	}

	/** Records one of the shape's data properties (a Prop of the drawing). */
	public void setProperty(String name, String value) {
		attributes.put(name, value);
	}

	/**
	 * The value of the data property; when the shape has none and inherited is true, its master
	 * shape's (and so on up). Null when not found.
	 */
	public String findAttribute(String name, boolean inherited) {
		String value = attributes.get(name);
		// Example: with no own "Cost" but a master holding "5", the result is "5". A property
		// stored with a null value counts as absent and also falls through. The masterShape !=
		// this test stops a shape that is its own master from recursing into itself.
		if (value == null && inherited && masterShape != null && masterShape != this) {
			value = masterShape.findAttribute(name, true);
		}
		return value;
	}

	// ---------------------------------------------------------------- as read by a shape importer

	/** The identity of the master the shape is imported as (the same as getMasterIdentity). */
	public NameIdentity getSheet() {
		// Reads and writes the same field as getMasterIdentity and setMasterIdentity.
		return masterIdentity;
	}

	public void setSheet(NameIdentity sheet) {
		masterIdentity = sheet;
	}

	/** The (mapped) universal name of the shape's master; "&lt;No NameU&gt;" when it has none. */
	public String getNameU() {
		return masterIdentity == null ? null : masterIdentity.getNameU();
	}

	/** Whether any name of the shape's master (mapped, display or original) is the name. */
	public boolean hasName(String name) {
		// Uses the same master-name tests as matchesType, without the type and kind checks. A null
		// name or identity gives false.
		return name != null && masterIdentity != null && (name.equals(masterIdentity.getNameU()) || name.equals(masterIdentity.getName())
				|| name.equals(masterIdentity.getOriginalNameU()));
	}

	/** Records the master the shape refers to (its Master or MasterShape attribute; null for none). */
	public void setMaster(String masterName, VisioDocumentReader reader) {
		this.masterName = masterName;
		// The master shape is resolved only once, when a name is given and none is set yet. Later
		// calls change the recorded name but keep the first master shape. The name is stored
		// beforehand, so getMaster already returns it while resolveShape runs.
		if (masterName != null && masterShape == null && reader != null) {
			masterShape = reader.resolveShape(this);
		}
	}

	public String getMaster() {
		return masterName;
	}

	/** The name under which the diagram types know the shape (see DiagramTypeRegistry). */
	public void setShapeType(String shapeType) {
		// Kept as the model property "shapeName"; no field of this class holds it.
		setModelPropertyAsString("shapeName", shapeType);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/** The part split off the front of the shape's text (such as a number), or null. */
	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/** Whether the shape is a connector (a line between two shapes). */
	public boolean isConnector() {
		return connector;
	}

	public void setConnector(boolean connector) {
		this.connector = connector;
	}

	public boolean isRotated() {
		return rotated;
	}

	public void setRotated(boolean rotated) {
		this.rotated = rotated;
	}

	/** The shape's pin (its position, in inches, on the page). */
	public double getPinX() {
		return pinX;
	}

	public void setPinX(double pinX) {
		this.pinX = pinX;
	}

	public double getPinY() {
		return pinY;
	}

	public void setPinY(double pinY) {
		this.pinY = pinY;
	}

	/** The pin's place within the shape, from the shape's lower left corner. */
	public double getLocPinX() {
		return locPinX;
	}

	public void setLocPinX(double locPinX) {
		this.locPinX = locPinX;
	}

	public double getLocPinY() {
		return locPinY;
	}

	public void setLocPinY(double locPinY) {
		this.locPinY = locPinY;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	/**
	 * How far the shape's pin lies from its parent shape's pin: the pin is read in the parent's
	 * frame, whose origin is the parent's lower left corner, so the parent's local pin is taken
	 * off. Without a parent shape, the pin itself.
	 */
	public double getOffsetX() {
		ModelElement parent = getParent();
		// Example: a child pin x of 2.0 in a parent whose local pin x is 1.5 gives 0.5. A parent
		// that is not a drawing shape leaves 2.0.
		return parent instanceof DrawingShape ? pinX - ((DrawingShape) parent).getLocPinX() : pinX;
	}

	public double getOffsetY() {
		ModelElement parent = getParent();
		return parent instanceof DrawingShape ? pinY - ((DrawingShape) parent).getLocPinY() : pinY;
	}

	/** The points of a connector's path, on the page; null when not read. */
	public Point2D[] getGeometry() {
		return geometry;
	}

	public void setGeometry(Point2D[] geometry) {
		this.geometry = geometry;
	}

	public int getConLineJumpCode() {
		return conLineJumpCode;
	}

	public void setConLineJumpCode(int conLineJumpCode) {
		this.conLineJumpCode = conLineJumpCode;
	}

	public int getConLineJumpStyle() {
		return conLineJumpStyle;
	}

	public void setConLineJumpStyle(int conLineJumpStyle) {
		this.conLineJumpStyle = conLineJumpStyle;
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

	public CharFormat getCharFormat() {
		return charFormat;
	}

	public void setCharFormat(CharFormat charFormat) {
		this.charFormat = charFormat;
	}

	/** The format of the shape's text: its own, else that of the first child shape that has one. */
	public CharFormat getTextCharFormat() {
		if (charFormat != null) {
			return charFormat;
		}
		// Searched depth first: each child's own format, then its descendants, before the next
		// child is tried.
		for (DrawingShape child : getChildren()) {
			CharFormat format = child.getTextCharFormat();
			if (format != null) {
				return format;
			}
		}
		return null;
	}

	/** Records the sheet id of a shape of the group (whether or not it is imported). */
	public void addChildId(String id) {
		childIds.add(id);
	}

	public String[] getChildIds() {
		// Returns a new array each call, so callers cannot change the list through it.
		return childIds.toArray(new String[childIds.size()]);
	}

	public int getChildCount() {
		// Both this and getChild rebuild the children array on every call. An index outside 0 to
		// count minus one throws ArrayIndexOutOfBoundsException.
		return getChildren().length;
	}

	public DrawingShape getChild(int index) {
		return getChildren()[index];
	}
}

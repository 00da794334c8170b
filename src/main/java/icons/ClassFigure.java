package icons;

import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

/**
 * A shape drawn for a model element: besides the view state it keeps display options (auto
 * size, header, text alignment, layout direction, visibility) and typed properties by key.
 * Subclasses serve their own keys in the typed accessors and pass the others up.
 */
public abstract class ClassFigure extends ComponentState implements OwnerSubject {
	private Map<String, Object> typedProperties = new HashMap<String, Object>();
	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private boolean autoResize;
	private boolean header;
	private boolean verticalLayout;
	private boolean visible = true;
	private int textAlignment;
	private int modificationCount;
	private FillStyle fill = new FillStyle(null);
	private FigureFontStyle font = new FigureFontStyle(null);
	private FigureLineStyle line = new FigureLineStyle(null);

	protected ClassFigure() {
		super();
	}

	protected ClassFigure(String shapeType) {
		super(shapeType);
	}

	/** The type of diagram this figure is drawn on; subclasses name theirs. */
	public String getDiagramType() {
		DiagramElement3 diagram = getDiagram();
		return diagram == null ? null : diagram.getDiagramType();
	}

	/** Same as {@link #getDiagramType()}. */
	public String getDiagramKind() {
		return getDiagramType();
	}

	/** True for a figure without child figures. */
	public boolean isLeaf() {
		return getComponentCount() == 0;
	}

	/** Figures with child figures duplicate them too. */
	public boolean hasDuplicableMembers() {
		return getComponentCount() > 0;
	}

	/** The figure or diagram frame containing this figure, or null at the top level. */
	public ComponentState getContainer() {
		return getParentComponent();
	}

	/** The child figures that show attributes. */
	public ChildFigureSet getAttributes() {
		return new ChildFigureSet(this, "Attribute");
	}

	/** True while the figure has no model element to show. */
	public boolean isUnresolved() {
		return getModelElement() == null;
	}

	/** Same as {@link #getLabel()}. */
	public String getLabelText() {
		return getLabel();
	}

	/** A copy with its own typed properties and no listeners. */
	public ComponentState copyView() {
		ClassFigure copy = (ClassFigure) super.copyView();
		copy.typedProperties = new HashMap<String, Object>(typedProperties);
		copy.changeSupport = new PropertyChangeSupport(copy);
		copy.modificationCount = 0;
		copy.fill = new FillStyle(null);
		copy.fill.setFillType(fill.getFillType());
		copy.fill.setColor(fill.getColor());
		copy.fill.setOpacity(fill.getOpacity());
		copy.font = new FigureFontStyle(null);
		copy.font.setName(font.getName());
		if (font.getSize() > 0) {
			copy.font.setSize(font.getSize());
		}
		copy.font.setColor(font.getColor());
		copy.line = new FigureLineStyle(null);
		copy.line.setColor(line.getColor());
		copy.line.setWidth(line.getWidth());
		return copy;
	}

	/*
	 * Change notification
	 */

	/** Tells listeners that a property is about to change. */
	protected void beforeChange() {
		changeSupport.firePropertyChange("beforeChange", false, true);
	}

	/** Tells listeners that the property with the given key changed. */
	protected void propertyChanged(String key) {
		changeSupport.firePropertyChange(key, null, getTypedProperty(key));
	}

	/** Marks the figure changed since it was last saved. */
	protected void markModified() {
		modificationCount++;
		setDirty(true);
	}

	public int getModificationCount() {
		return modificationCount;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	/*
	 * Typed properties: keys that no subclass serves are kept here.
	 */

	private Object getTypedProperty(String key) {
		return typedProperties.get(key);
	}

	private void setTypedProperty(String key, Object value) {
		Object old = typedProperties.get(key);
		if (old == null ? value != null : !old.equals(value)) {
			beforeChange();
			if (value == null) {
				typedProperties.remove(key);
			} else {
				typedProperties.put(key, value);
			}
			propertyChanged(key);
			markModified();
		}
	}

	/** How the figure shows the owner of its element: 0 its label, 1 its nickname, 2 not at all. */
	public int getOwnerKind() {
		return getIntProperty("ownerKind"); //$NON-NLS-1$
	}

	public boolean getBooleanProperty(String key) {
		Object value = getTypedProperty(key);
		return value instanceof Boolean && ((Boolean) value).booleanValue();
	}

	public void setBooleanProperty(String key, boolean value) {
		setTypedProperty(key, Boolean.valueOf(value));
	}

	public int getIntProperty(String key) {
		Object value = getTypedProperty(key);
		return value instanceof Integer ? ((Integer) value).intValue() : 0;
	}

	public void setIntProperty(String key, int value) {
		setTypedProperty(key, Integer.valueOf(value));
	}

	public Rectangle getRectangleProperty(String key) {
		Object value = getTypedProperty(key);
		return value instanceof Rectangle ? new Rectangle((Rectangle) value) : null;
	}

	public void setRectangleProperty(String key, Rectangle value) {
		setTypedProperty(key, value == null ? null : new Rectangle(value));
	}

	public String getProperty(String key) {
		Object value = getTypedProperty(key);
		return value instanceof String ? (String) value : null;
	}

	public void setProperty(String key, String value) {
		setTypedProperty(key, value);
	}

	/** Same as {@link #getProperty(String)}. */
	public String getStringProperty(String key) {
		return getProperty(key);
	}

	/** Same as {@link #setProperty(String, String)}. */
	public void setStringProperty(String key, String value) {
		setProperty(key, value);
	}

	/*
	 * Display options
	 */

	/** When set, the figure grows and shrinks to fit its content. */
	public boolean isAutoResize() {
		return autoResize;
	}

	public void setAutoResize(boolean autoResize) {
		if (this.autoResize != autoResize) {
			this.autoResize = autoResize;
			markModified();
		}
	}

	/** Shows the given model element in this figure; same as {@link #setModelElement(ModelElement2)}. */
	public void bindTo(ModelElement2 element) {
		setModelElement(element);
	}

	/** Same as {@link #setAutoResize(boolean)}. */
	public void setAutoSize(boolean autoSize) {
		setAutoResize(autoSize);
	}

	/** True for a figure drawn as the header of its container (e.g. a partition header). */
	public boolean isHeader() {
		return header;
	}

	public void setHeader(boolean header) {
		if (this.header != header) {
			this.header = header;
			markModified();
		}
	}

	/** True when the figure lays out its content top to bottom. */
	public boolean isVerticalLayout() {
		return verticalLayout;
	}

	public void setVerticalLayout(boolean verticalLayout) {
		if (this.verticalLayout != verticalLayout) {
			this.verticalLayout = verticalLayout;
			markModified();
		}
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		if (this.visible != visible) {
			this.visible = visible;
			markModified();
		}
	}

	/** How the figure is filled; change it in place. */
	public FillStyle getFill() {
		return fill;
	}

	/** How the figure's text is drawn; change it in place. */
	public FigureFontStyle getFont() {
		return font;
	}

	/** How the figure's outline (a connector's line) is drawn; change it in place. */
	public FigureLineStyle getLine() {
		return line;
	}

	/** The alignment code of the caption text. */
	public int getTextAlignment() {
		return textAlignment;
	}

	public void setTextAlignment(int textAlignment) {
		if (this.textAlignment != textAlignment) {
			this.textAlignment = textAlignment;
			markModified();
		}
	}

	/*
	 * Saved form (a JSON object of the figure's properties), used by figures that save their own
	 * values: subclasses call super and add theirs.
	 */

	/** The keys of the bounds in the saved object. */
	public static final String X_KEY = "x", Y_KEY = "y", WIDTH_KEY = "width", HEIGHT_KEY = "height";

	/** The figure's saved object: its id, shape type and bounds. */
	protected JsonObject saveProperties(SaveContext onContext) throws java.io.IOException {
		JsonObject result = new JsonObject();
		result.put(JsonObject.ID, getId(), false);
		result.put(JsonObject.TYPE, getShapeType(), false);
		r_saveSetProperty(result, X_KEY, getX());
		r_saveSetProperty(result, Y_KEY, getY());
		r_saveSetProperty(result, WIDTH_KEY, getWidth());
		r_saveSetProperty(result, HEIGHT_KEY, getHeight());
		return result;
	}

	/** Reads what {@link #saveProperties} wrote; missing values keep the current ones. */
	protected void loadProperties(JsonObject from, LoadContext using) throws java.io.IOException, LoadException {
		String id = from.getId();
		if (id != null) {
			setId(id);
		}
		setBounds(r_loadGetPropertyAsInt(from, X_KEY, getX()), r_loadGetPropertyAsInt(from, Y_KEY, getY()),
				r_loadGetPropertyAsInt(from, WIDTH_KEY, getWidth()), r_loadGetPropertyAsInt(from, HEIGHT_KEY, getHeight()));
	}

	/** Adds the definitions ({@link PropertyDef}) of the figure's own saved properties; none here. */
	protected void describeProperties(java.util.Collection to) {
	}

	/** A copy of the figure (see {@link #copyView()}); subclasses copy their own values. */
	protected ComponentState createCopy(CopyContext using, ModelRepository forRepository, boolean deepLoadData) {
		return copyView();
	}

	/**
	 * Adds the differences of the figure against its saved base: a changed position or size
	 * (when the options compare layout) as an update of "bounds". Without base nothing is added.
	 */
	protected void appendDifferences(JsonObject base, ChangeList to, CompareOptions options) {
		if (base == null || (options != null && !options.isLayoutCompared())) {
			return;
		}
		Rectangle previous = new Rectangle(r_loadGetPropertyAsInt(base, X_KEY, getX()),
				r_loadGetPropertyAsInt(base, Y_KEY, getY()), r_loadGetPropertyAsInt(base, WIDTH_KEY, getWidth()),
				r_loadGetPropertyAsInt(base, HEIGHT_KEY, getHeight()));
		Rectangle current = getBounds();
		if (!previous.equals(current)) {
			ChangeRecord record = new ChangeRecord('u', "bounds");
			record.setValue(current);
			record.setPreviousValue(previous);
			to.add(record);
		}
	}

	protected static void r_saveSetProperty(JsonObject json, String key, boolean value) {
		json.put(key, Boolean.valueOf(value), false);
	}

	protected static void r_saveSetProperty(JsonObject json, String key, int value) {
		json.put(key, Long.valueOf(value), false);
	}

	protected static void r_saveSetProperty(JsonObject json, String key, String value) {
		json.put(key, value, false);
	}

	/** Saves a rectangle as the array [x, y, width, height]. */
	protected static void r_saveSetProperty(JsonObject json, String key, Rectangle value) {
		json.put(key, new Object[] { Long.valueOf(value.x), Long.valueOf(value.y), Long.valueOf(value.width),
				Long.valueOf(value.height) }, false);
	}

	protected static boolean r_loadGetPropertyAsBoolean(JsonObject json, String key, boolean defaultValue) {
		JsonValue value = json.get(key);
		return value != null && value.hasValue() ? value.asBoolean() : defaultValue;
	}

	protected static int r_loadGetPropertyAsInt(JsonObject json, String key, int defaultValue) {
		JsonValue value = json.get(key);
		return value != null && value.hasValue() ? value.asInt() : defaultValue;
	}

	protected static String r_loadGetPropertyAsString(JsonObject json, String key, String defaultValue) {
		JsonValue value = json.get(key);
		return value != null && value.hasValue() ? value.asString() : defaultValue;
	}

	protected static Rectangle r_loadGetPropertyAsRectangle(JsonObject json, String key, Rectangle defaultValue) {
		JsonValue value = json.get(key);
		Rectangle r = value != null && value.hasValue() ? value.asRectangle() : null;
		return r != null ? r : defaultValue;
	}
}


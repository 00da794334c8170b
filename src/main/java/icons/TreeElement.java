/*
 * A plain mutable node of a sheet tree. addChild and addAttribute set the back-links, and cells
 * are kept by column name in insertion order. The caller fills separate lists of changed and
 * unchanged cells. Several getters read one field under different names (getStatus, getFlag and
 * getState; getElement and getModelElement), and getOperation folds the sync state and the mode
 * into one code.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A row of a sheet as a node of a tree: the element it describes, its cells
 * ({@link NodeAttribute}s by column name), its child rows, and what applying the sheet will do
 * with it. The status is 'N' (no change), 'U' (updated), 'A' (added) or 'D' (deleted); the
 * sync state or the mode tells the change to make ('A' or 'a' for a row added to the sheet).
 */
public class TreeElement {

	private TreeElement parent;
	private final List<TreeElement> children = new ArrayList<TreeElement>();
	/**
	 * Insertion order gives getAttributes the order in which columns were first added; replacing a
	 * cell of the same name keeps its place.
	 */
	private final Map<String, NodeAttribute> attributes = new LinkedHashMap<String, NodeAttribute>();
	/**
	 * Only this list decides isModified. Neither list checks for duplicates, and nothing here
	 * removes entries from them.
	 */
	private final List<NodeAttribute> changed = new ArrayList<NodeAttribute>();
	private final List<NodeAttribute> unchanged = new ArrayList<NodeAttribute>();
	private final Map<String, Integer> levelValues = new HashMap<String, Integer>();
	private final Map<String, String> properties = new HashMap<String, String>();
	private ModelElement2 element;
	private ComponentState componentState;
	private DiagramElement3 diagram;
	/**
	 * The status starts as 'N', while syncState, mode and nodeType start as the zero char, which
	 * getOperation treats as no sync state.
	 */
	private char status = 'N';
	private char syncState;
	private char mode;
	private char nodeType;
	private String key;
	private String elementType;
	private String typeName;
	private String propertyName;
	private String sheetId;
	private String modelId;
	private String value;
	private boolean leaf;

	// ---------------------------------------------------------------- tree

	public TreeElement getParent() {
		return parent;
	}

	public void addChild(TreeElement child) {
		// The back-link is set before the child is appended. A former parent's list is not
		// touched, and the same child can be appended twice.
		child.parent = this;
		children.add(child);
	}

	/** Adds each TreeElement of the collection as a child, in order. */
	public void addChildren(Collection nodes) {
		for (Object node : nodes) {
			// Each element is cast, so a non-TreeElement in the collection throws
			// ClassCastException, and the children added before it stay added.
			addChild((TreeElement) node);
		}
	}

	public TreeElement[] getChildren() {
		// Returns a new array, so changing the array does not change the tree.
		return children.toArray(new TreeElement[children.size()]);
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	// ---------------------------------------------------------------- cells

	/** Adds the cell, replacing the one of the same column name. */
	public void addAttribute(NodeAttribute attribute) {
		attribute.element = this;
		attributes.put(attribute.getName(), attribute);
	}

	/** The cell of the given column, or null. */
	public NodeAttribute getAttribute(String name) {
		return attributes.get(name);
	}

	/** Same as {@link #getAttribute(String)}. */
	public NodeAttribute findAttribute(String name) {
		return attributes.get(name);
	}

	public void removeAttribute(NodeAttribute attribute) {
		// Only the very cell stored under its name is removed. A different cell with the same
		// name, or null, leaves both the map and the cell's owner link alone.
		if (attribute != null && attributes.get(attribute.getName()) == attribute) {
			attributes.remove(attribute.getName());
			attribute.element = null;
		}
	}

	public NodeAttribute[] getAttributes() {
		return attributes.values().toArray(new NodeAttribute[attributes.size()]);
	}

	/** Records a cell whose value differs from the model. */
	public void addChanged(NodeAttribute attribute) {
		changed.add(attribute);
	}

	/** Records a cell whose value matches the model. */
	public void addUnchanged(NodeAttribute attribute) {
		unchanged.add(attribute);
	}

	public NodeAttribute[] getChanged() {
		return changed.toArray(new NodeAttribute[changed.size()]);
	}

	/** Whether a cell of the row was changed. */
	public boolean isModified() {
		return !changed.isEmpty();
	}

	// ---------------------------------------------------------------- what the row stands for

	public ModelElement2 getElement() {
		return element;
	}

	public void setElement(ModelElement2 element) {
		this.element = element;
	}

	/** Same as {@link #getElement()}. */
	public ModelElement2 getModelElement() {
		return element;
	}

	public ComponentState getComponentState() {
		return componentState;
	}

	public void setComponentState(ComponentState componentState) {
		this.componentState = componentState;
	}

	public DiagramElement3 getDiagram() {
		return diagram;
	}

	public void setDiagram(DiagramElement3 diagram) {
		this.diagram = diagram;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getElementType() {
		return elementType;
	}

	public void setElementType(String elementType) {
		this.elementType = elementType;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getSheetId() {
		return sheetId;
	}

	public void setSheetId(String sheetId) {
		this.sheetId = sheetId;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** A named text of the row, such as its "Type"; null when not set. */
	public String getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, String text) {
		// A null text is stored as it is, so getProperty then returns null, the same as for a name
		// that was never set.
		properties.put(name, text);
	}

	/** Sets a numbered level, such as the depth of the row under one kind of parent. */
	public void setLevelValue(String levelName, int level) {
		// Setting the same name again replaces the level.
		levelValues.put(levelName, Integer.valueOf(level));
	}

	/** The level set under the name; -1 when none was set. */
	public int getLevelValue(String levelName) {
		Integer level = levelValues.get(levelName);
		// For example, after setLevelValue("class", 2) the row returns 2 for "class" and -1 for
		// any name never set.
		return level == null ? -1 : level.intValue();
	}

	// ---------------------------------------------------------------- state

	public char getStatus() {
		return status;
	}

	public void setStatus(char status) {
		this.status = status;
	}

	/** Same as {@link #getStatus()}. */
	public char getFlag() {
		return status;
	}

	/** Same as {@link #getStatus()}. */
	public char getState() {
		return status;
	}

	public void setState(char state) {
		this.status = state;
	}

	/** The change to make in the model when the sheet is applied ('A' add, 'D' delete). */
	public void setSyncState(char state) {
		this.syncState = state;
	}

	public char getSyncState() {
		return syncState;
	}

	public char getMode() {
		return mode;
	}

	public void setMode(char mode) {
		this.mode = mode;
	}

	/** The change to make: the sync state when set, else the mode in upper case ('A' add). */
	public char getOperation() {
		// For example, mode 'a' with no sync state gives 'A', and a sync state of 'D' gives 'D'
		// whatever the mode is.
		return syncState != 0 ? syncState : Character.toUpperCase(mode);
	}

	public char getNodeType() {
		return nodeType;
	}

	public void setNodeType(char nodeType) {
		this.nodeType = nodeType;
	}
}

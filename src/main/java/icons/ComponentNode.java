/*
 * Keeps three lazily built state pieces for each node and reaches every customisation through
 * chains of one-line hooks whose last link does the real work. Each getter builds its piece
 * through a factory chain and installs it. It then fills the piece either from model properties
 * (design time) or by copying from the design-time node (runtime). Writes go through ChangeSet
 * objects: the colour setters build one and pass it to submitCommand, which applies it with the
 * node's state and fires a change. Several capability tests use reflection on the subclass's
 * declared method names to decide what the node supports.
 */
package icons;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;
import java.util.Objects;

/**
 * A component of a wireframe (button, panel, label...): a view of a model element inside a
 * {@link ComponentFactory2}, with three pieces of editable state that are made when first used:
 * <ul>
 * <li>an {@link ElementHolder} with the component's own values,</li>
 * <li>a {@link FontState} with its font and text colours,</li>
 * <li>a {@link FormatColors} with its background, border and stroke colours.</li>
 * </ul>
 * A design-time component reads each piece from its model element; a runtime copy (see
 * {@link #setDesignTimeNode(ComponentNode)}) copies it from its design-time component instead.
 * Every change goes through a {@link ChangeSet}, which {@link #submitCommand(ChangeSet)} records
 * as one undoable step.
 * <p>
 * Subclasses customise each piece through hooks. Several names are in use for the same hook;
 * each name's default calls the next name of the same hook, so whichever one a subclass
 * overrides is called, and its super call continues down the chain to the base behaviour.
 */
public abstract class ComponentNode extends ComponentState {
	/**
	 * The state this node belongs to. copyTo reassigns it on the copy, and the Within position
	 * methods compare it by identity.
	 */
	private ComponentFactory2 factory;
	/**
	 * Null for a design-time node. When set, the three getters fill new pieces from it instead of
	 * from the model.
	 */
	private ComponentNode designTimeNode;
	/**
	 * The three pieces start null and are built by their getters on first use; initialize and
	 * copyView set them back to null.
	 */
	private ElementHolder holder;
	private FontState fontState;
	private FormatColors formatColors;
	/**
	 * Not final because copyView gives each copy its own: a PropertyChangeSupport keeps the source
	 * object it was made with, and its own listener list.
	 */
	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	protected ComponentNode(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
		// The superclass receives the element's model type, or null when there is no element.
		super(modelElement == null ? null : modelElement.getModelType());
		this.modelElement = modelElement;
		this.factory = factory;
		// A parent takes precedence: a node with a parent joins only that parent's children, never
		// the factory's top-level list, even when a factory is given.
		if (parent != null) {
			parent.addChild(this);
		} else if (factory != null) {
			factory.addNode(this);
		}
	}

	/*
	 * Identity and place
	 */

	public ComponentFactory2 getComponentFactory() {
		return factory;
	}

	/** Same as {@link #getComponentFactory()}. */
	public ComponentFactory2 getFactory() {
		return factory;
	}

	/** The model element, as the spec this component is drawn from. */
	public ModelElement2 getSpec() {
		return getModelElement();
	}

	/** Same as {@link #getSpec()}. */
	public ModelElement2 getSource() {
		return getModelElement();
	}

	/** The component type, i.e. the model type of its element. */
	public String getTypeId() {
		return getShapeType();
	}

	/** The containing component, or null at the top of the wireframe. */
	public ComponentNode getParentComponent() {
		ComponentState parent = super.getParentComponent();
		// A parent of another ComponentState type counts as no parent, so such a node is treated
		// as top-level here.
		return parent instanceof ComponentNode ? (ComponentNode) parent : null;
	}

	/** Same as {@link #getParentComponent()}. */
	public ComponentNode getParentElement() {
		return getParentComponent();
	}

	/** Same as {@link #getParentComponent()}. */
	public ComponentNode getParentState() {
		return getParentComponent();
	}

	/** A component whose model element is missing or deleted can't be shown. */
	public boolean isInvalid() {
		ModelElement2 element = getModelElement();
		return element == null || element.isDeleted();
	}

	/** The x position within the wireframe: its own x (relative to its container) plus theirs. */
	public int getAbsoluteX() {
		ComponentNode parent = getParentComponent();
		// A recursive sum up the container chain: x 10 in a container at x 30, inside a top-level
		// panel at x 5, gives 10 + 30 + 5 = 45.
		return getX() + (parent == null ? 0 : parent.getAbsoluteX());
	}

	public int getAbsoluteY() {
		ComponentNode parent = getParentComponent();
		return getY() + (parent == null ? 0 : parent.getAbsoluteY());
	}

	/** The x position relative to the outermost container that belongs to the given factory. */
	public int getAbsoluteXWithin(ComponentFactory2 within) {
		ComponentNode parent = getParentComponent();
		// Stops adding at the first container whose factory is a different object. Take a node at
		// x 10 in P at x 30 (factory F), inside G at x 5 (another factory): with F as within, the
		// result is 10 + 30 = 40.
		return getX() + (parent == null || parent.factory != within ? 0 : parent.getAbsoluteXWithin(within));
	}

	public int getAbsoluteYWithin(ComponentFactory2 within) {
		ComponentNode parent = getParentComponent();
		return getY() + (parent == null || parent.factory != within ? 0 : parent.getAbsoluteYWithin(within));
	}

	/**
	 * A copy of this component (without the components inside it) at the top of the target
	 * state: it shows the same model element and takes this component's own values, font and
	 * colours. The change set records which copy was made of which component.
	 */
	public ComponentNode copyTo(ComponentFactory2 target, ChangeSet changes) {
		// copyView drops the pieces, so the copy builds its own below.
		ComponentNode copy = (ComponentNode) copyView();
		// Children are removed one by one, leaving the copy without nested components.
		for (ComponentState child : copy.getChildArray()) {
			copy.removeChild(child);
		}
		copy.factory = target;
		// When the caller gives no change set, the values are copied into a throwaway set and no
		// copy record is kept.
		ChangeSet changeSet = changes != null ? changes : new ChangeSet(false);
		// Each copy hook reads this node's piece and writes into the copy's, which the copy's
		// getter builds on first touch.
		copyElementHolderTo(copy, changeSet);
		copyFontStateTo(copy, changeSet);
		copyFormatTo(copy, changeSet);
		if (target != null) {
			target.addNode(copy);
		}
		// Only a change set from the caller gets the mapping from this component to its copy.
		if (changes != null) {
			changes.getChanges(true).put(this, copy);
		}
		return copy;
	}

	/**
	 * Takes the component inside this one: it leaves the top of its state (or the container it
	 * was in) and keeps its place on the wireframe, its position becoming relative to this one.
	 * The change set records the move of the component.
	 */
	public void adoptChild(ComponentNode child, ChangeSet changes) {
		// A null child, the node itself or a child already here is ignored; nothing is recorded or
		// fired.
		if (child == null || child == this || child.getParentComponent() == this) {
			return;
		}
		// Taken before detaching, while both absolute positions are still valid. A child at (50,
		// 40) adopted by a node at (30, 10) gets (20, 30), and its absolute position stays (50,
		// 40).
		int x = child.getAbsoluteX() - getAbsoluteX();
		int y = child.getAbsoluteY() - getAbsoluteY();
		ComponentFactory2 state = child.getComponentFactory();
		// Removed from its state only when it is top-level there.
		if (state != null && state.indexOfComponent(child) >= 0) {
			state.removeNode(child);
		}
		addChild(child);
		child.setLocation(x, y);
		if (changes != null) {
			// Records the move, as child to new parent, in the caller's change set if there is
			// one.
			changes.getChanges(true).addChange(child, this);
		}
		child.firePropertyChanged("parent");
	}

	/*
	 * Design time and runtime
	 */

	/** The design-time component this runtime copy copies its state from, or null. */
	public ComponentNode getDesignTimeNode() {
		return designTimeNode;
	}

	/** Makes this a runtime copy of the given component; its state is made again from it. */
	public void setDesignTimeNode(ComponentNode designTimeNode) {
		this.designTimeNode = designTimeNode;
		// initialize drops the pieces, so the next getter calls copy from the new node; passing
		// null makes the node read from its model again.
		initialize();
	}

	/** Drops the state pieces, so they are made again (from the model or the design-time node). */
	public void initialize() {
		holder = null;
		fontState = null;
		formatColors = null;
		// Goes through firePropertyChanged, so resetting also marks the node dirty.
		firePropertyChanged("initialized");
	}

	/*
	 * Change notification and commands
	 */

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	/** Tells listeners that the named property of this component changed. */
	public void firePropertyChanged(String property) {
		// A null old value and a non-null new value make PropertyChangeSupport fire every time,
		// and every change also marks the node dirty.
		changeSupport.firePropertyChange(property, null, this);
		setDirty(true);
	}

	/** Same as {@link #firePropertyChanged(String)}, naming the item that changed. */
	public void firePropertyChanged(String property, Object item) {
		// With a null item both values are null, which PropertyChangeSupport still fires.
		changeSupport.firePropertyChange(property, null, item);
		setDirty(true);
	}

	/** Same as {@link #firePropertyChanged(String)}. */
	public void propertyChanged(String property) {
		// All these aliases fire with a null old value and mark the node dirty.
		firePropertyChanged(property);
	}

	/** Same as {@link #firePropertyChanged(String)}. */
	public void firePropertyChange(String property) {
		firePropertyChanged(property);
	}

	/** Same as {@link #firePropertyChanged(String)}. */
	public void notifyChanged(String property) {
		firePropertyChanged(property);
	}

	/** Same as {@link #firePropertyChanged(String)}. */
	public void notifyPropertyChanged(String property) {
		firePropertyChanged(property);
	}

	/** Same as {@link #firePropertyChanged(String, Object)}. */
	public void notifyPropertyChanged(String property, Object item) {
		firePropertyChanged(property, item);
	}

	/** Same as {@link #firePropertyChanged(String, Object)}. */
	public void notifyChange(String property, Object item) {
		firePropertyChanged(property, item);
	}

	/** Records the change set as one undoable step of this component's wireframe. */
	public void submitCommand(ChangeSet changeSet) {
		// The set is applied with the node's state, then a "changes" event is fired and the node
		// is marked dirty.
		changeSet.apply(factory);
		firePropertyChanged("changes");
	}

	/** Same as {@link #submitCommand(ChangeSet)}. */
	protected void commitChanges(ChangeSet changeSet) {
		// Both aliases apply the set with this node's state.
		submitCommand(changeSet);
	}

	/** Same as {@link #submitCommand(ChangeSet)}. */
	protected void commit(ChangeSet changeSet) {
		submitCommand(changeSet);
	}

	/*
	 * Value comparison, used by setters to skip changes to the same value
	 */

	public static boolean isSameValue(Object a, Object b) {
		// Null-safe: two nulls are equal, while null and a value are not.
		return Objects.equals(a, b);
	}

	/** Same as {@link #isSameValue(Object, Object)}. */
	public static boolean valuesEqual(Object a, Object b) {
		// All the Object forms here give the same answer as isSameValue.
		return Objects.equals(a, b);
	}

	/** Same as {@link #isSameValue(Object, Object)}. */
	public static boolean areEqual(Object a, Object b) {
		return Objects.equals(a, b);
	}

	/** Same as {@link #isSameValue(Object, Object)}. */
	public static boolean isSame(Object a, Object b) {
		return Objects.equals(a, b);
	}

	/** Same as {@link #isSameValue(Object, Object)}. */
	public static boolean sameValue(Object a, Object b) {
		return Objects.equals(a, b);
	}

	/** Same as {@link #isSameValue(Object, Object)}. */
	public static boolean objectsEqual(Object a, Object b) {
		return Objects.equals(a, b);
	}

	/**
	 * Primitive forms for setters that compare ints and booleans.
	 */
	public static boolean intsEqual(int a, int b) {
		return a == b;
	}

	public static boolean booleansEqual(boolean a, boolean b) {
		return a == b;
	}

	public static boolean arraysEqual(Object[] a, Object[] b) {
		// Compares element by element with equals; two null arrays are equal.
		return Arrays.equals(a, b);
	}

	/*
	 * Capabilities: subclasses say what kind of component they are.
	 */

	/** By default, a component holding other components. */
	public boolean isContainer() {
		// A subclass that must count as a container even when empty has to override this, since an
		// empty node returns false.
		return getComponentCount() > 0;
	}

	public boolean isResizable() {
		// The resize defaults below derive from isResizable, and the drag default from isMovable,
		// so overriding those two changes every derived answer.
		return true;
	}

	public boolean supportsWidthResize() {
		// Both directions follow isResizable unless overridden separately.
		return isResizable();
	}

	public boolean supportsHeightResize() {
		return isResizable();
	}

	public boolean isFixedSize() {
		// The negation of isResizable, so it flips whenever that is overridden.
		return !isResizable();
	}

	public boolean isMovable() {
		return true;
	}

	public boolean isDraggable() {
		return isMovable();
	}

	public boolean isDeletable() {
		return true;
	}

	/** An overlay is drawn above the other components (e.g. a popover). */
	public boolean isOverlay() {
		return false;
	}

	public boolean isVisualElement() {
		return true;
	}

	public boolean isPaintable() {
		// Follows isVisualElement, so a non-visual subclass is also not paintable.
		return isVisualElement();
	}

	public boolean isVisible() {
		// isRemoved is inherited; a removed node reports itself invisible.
		return !isRemoved();
	}

	public boolean isEnabled() {
		// A node whose element is missing or deleted reports itself disabled.
		return !isInvalid();
	}

	public boolean isReadOnly() {
		// A node without an element is read-only; isEditable is the negation.
		return getModelElement() == null || !getModelElement().canModify();
	}

	public boolean isEditable() {
		return !isReadOnly();
	}

	/** A value holder shows a value the user sets (progress, text, selection...). */
	public boolean isValueHolder() {
		return false;
	}

	public boolean hasValue() {
		// hasValue and supportsDataBinding both follow isValueHolder.
		return isValueHolder();
	}

	/** Whether the component shows a list of items. */
	public boolean hasItems() {
		return false;
	}

	/** By default, a component defining a font state of its own shows text. */
	public boolean isTextBearing() {
		// Decided by reflection: true when any class between the runtime class and ComponentNode
		// declares a method named in FONT_FACTORIES.
		return declaresAny(FONT_FACTORIES);
	}

	public boolean supportsText() {
		return isTextBearing();
	}

	public boolean supportsCaption() {
		return isTextBearing();
	}

	public boolean hasHeader() {
		return false;
	}

	public boolean isHeaderAware() {
		return hasHeader();
	}

	public boolean isHeaderExpandable() {
		// Header expansion, collapsing and animation are all off by default.
		return false;
	}

	public boolean isCollapsible() {
		return false;
	}

	public boolean isAnimatable() {
		return false;
	}

	public boolean isConfigurable() {
		// Follows supportsElementProperties, which follows hasElementState, so declaring a holder
		// factory makes the node configurable.
		return supportsElementProperties();
	}

	public boolean supportsDataBinding() {
		return isValueHolder();
	}

	/**
	 * Whether the component has values of its own in an element holder: by default, whether
	 * it defines how its holder is made.
	 */
	public boolean hasElementState() {
		// The same reflective test over HOLDER_FACTORIES; overriding only buildElementHolder is
		// enough to make this true.
		return declaresAny(HOLDER_FACTORIES);
	}

	/** Same as {@link #hasElementState()}. */
	public boolean hasHolder() {
		return hasElementState();
	}

	public boolean supportsElementProperties() {
		return hasElementState();
	}

	public boolean hasFont() {
		// Font support follows isTextBearing, and the font and text colour tests follow it in
		// turn.
		return isTextBearing();
	}

	public boolean supportsFont() {
		return hasFont();
	}

	public boolean supportsTextStyle() {
		return hasFont();
	}

	public boolean hasFontColor() {
		return hasFont();
	}

	public boolean hasTextColor() {
		return hasFontColor();
	}

	public boolean hasBackgroundColor() {
		return false;
	}

	public boolean hasBorderColor() {
		return false;
	}

	public boolean hasBorderWidth() {
		// Border width, borderability and stroke support all follow hasBorderColor.
		return hasBorderColor();
	}

	public boolean isBorderable() {
		return hasBorderColor();
	}

	public boolean hasFormatColors() {
		// hasBackgroundColor and hasBorderColor default to false, so the base node has no format
		// colours and isColorable follows the font colour only.
		return hasBackgroundColor() || hasBorderColor();
	}

	/** Same as {@link #hasFormatColors()}. */
	public boolean hasFormat() {
		return hasFormatColors();
	}

	public boolean isColorable() {
		return hasFormatColors() || hasFontColor();
	}

	public boolean isStylable() {
		// Colourable with format colours or a font colour; stylable when colourable or with a
		// font.
		return isColorable() || hasFont();
	}

	public boolean hasSelectedBackgroundColor() {
		// The base colour getters return null, so these four tests are false unless a subclass
		// returns a colour.
		return getSelectedBackgroundColor() != null;
	}

	public boolean hasSelectedFontColor() {
		return getSelectedFontColor() != null;
	}

	public boolean hasEmptyTextBackgroundColor() {
		return getEmptyTextBackgroundColor() != null;
	}

	public boolean hasSelectedEmptyTextBackgroundColor() {
		return getSelectedEmptyTextBackgroundColor() != null;
	}

	/*
	 * Element holder
	 */

	/** The holder, made on first use from the model (or the design-time node). */
	public ElementHolder getElementHolder() {
		if (holder == null) {
			// The load set is only passed to the hooks and is never submitted here.
			ChangeSet load = new ChangeSet(false);
			ElementHolder made = createElementHolder(designTimeNode, load);
			// A factory hook may install the holder itself; the holder it returned is then not
			// installed a second time.
			if (holder == null) {
				installElementHolder(made, load);
			}
			// Runs only when the holder is first built; later calls return the cached holder
			// without reading the model again.
			if (designTimeNode == null) {
				initElementHolderFromSchema();
			} else {
				initRuntimeElementHolder();
			}
		}
		return holder;
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder getState() {
		// Every alias below returns the same cached holder; reading and writing forms are not told
		// apart.
		return getElementHolder();
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder getHolder() {
		return getElementHolder();
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder getReadableHolder() {
		return getElementHolder();
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder holderForRead() {
		return getElementHolder();
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder getCurrentElementHolder() {
		return getElementHolder();
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder getCurrentElementProperties() {
		return getElementHolder();
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder getElementProperties() {
		return getElementHolder();
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder getWritableHolder() {
		return getElementHolder();
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder getEditableElementHolder() {
		return getElementHolder();
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder getEditableState() {
		return getElementHolder();
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder getLocalState() {
		return getElementHolder();
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder getOwnState() {
		return getElementHolder();
	}

	/** Same as {@link #getElementHolder()}. */
	public ElementHolder holderForWrite() {
		return getElementHolder();
	}

	/** Makes sure the holder exists before it is changed in the change set. */
	protected void ensureEditableElementHolder(ChangeSet changeSet) {
		// Called only to build the holder; all the prepare and begin names below end here.
		getElementHolder();
	}

	protected void prepareElementPropertiesChange(ChangeSet changeSet) {
		ensureEditableElementHolder(changeSet);
	}

	protected void beginElementHolderChange(ChangeSet changeSet) {
		ensureEditableElementHolder(changeSet);
	}

	protected void prepareHolder(ChangeSet changeSet) {
		ensureEditableElementHolder(changeSet);
	}

	protected void prepareState(ChangeSet changeSet) {
		ensureEditableElementHolder(changeSet);
	}

	protected void prepareStateChange(ChangeSet changeSet) {
		ensureEditableElementHolder(changeSet);
	}

	protected void prepareHolderWrite(ChangeSet changeSet) {
		ensureEditableElementHolder(changeSet);
	}

	protected void ensureOwnState(ChangeSet changeSet) {
		ensureEditableElementHolder(changeSet);
	}

	protected void beginChange(ChangeSet changeSet) {
		ensureEditableElementHolder(changeSet);
	}

	protected void prepareModelWrite(ChangeSet changeSet) {
		ensureEditableElementHolder(changeSet);
	}

	/** Makes the holder this component's own (before values are copied into it). */
	protected void installElementHolder(ElementHolder newHolder, ChangeSet changeSet) {
		// A null holder is accepted and leaves the field null, so the next getElementHolder call
		// tries to build it again.
		if (newHolder != null) {
			newHolder.setElement(this);
		}
		holder = newHolder;
	}

	/** Same as {@link #installElementHolder(ElementHolder, ChangeSet)}. */
	protected void setHolder(ElementHolder newHolder, ChangeSet changeSet) {
		installElementHolder(newHolder, changeSet);
	}

	/** Same as {@link #installElementHolder(ElementHolder, ChangeSet)}. */
	protected void registerElementProperties(ElementHolder newHolder, ChangeSet changeSet) {
		installElementHolder(newHolder, changeSet);
	}

	/** Same as {@link #installElementHolder(ElementHolder, ChangeSet)}. */
	protected void attachState(ElementHolder newHolder, ChangeSet changeSet) {
		installElementHolder(newHolder, changeSet);
	}

	/** Same as {@link #installElementHolder(ElementHolder, ChangeSet)}. */
	protected void adoptState(ElementHolder newHolder, ChangeSet changeSet) {
		installElementHolder(newHolder, changeSet);
	}

	/** Same as {@link #installElementHolder(ElementHolder, ChangeSet)}. */
	protected void setState(ElementHolder newHolder, ChangeSet changeSet) {
		installElementHolder(newHolder, changeSet);
	}

	/** Same as {@link #installElementHolder(ElementHolder, ChangeSet)}. */
	protected void attachHolder(ElementHolder newHolder, ChangeSet changeSet) {
		installElementHolder(newHolder, changeSet);
	}

	/** Same as {@link #installElementHolder(ElementHolder, ChangeSet)}. */
	protected void initHolder(ElementHolder newHolder, ChangeSet changeSet) {
		installElementHolder(newHolder, changeSet);
	}

	// Making the holder; source is the node to copy from, or null for a fresh one.

	protected ElementHolder createElementHolder(ComponentNode source, ChangeSet changeSet) {
		// Seven links end at buildElementHolder; getElementHolder passes the design-time node
		// here, or null for a design-time node.
		return createHolder(source, changeSet);
	}

	protected ElementHolder createHolder(ComponentNode source, ChangeSet changeSet) {
		return createState(source, changeSet);
	}

	protected ElementHolder createState(ComponentNode source, ChangeSet changeSet) {
		return createStateFrom(source, changeSet);
	}

	protected ElementHolder createStateFrom(ComponentNode source, ChangeSet changeSet) {
		return createModelCopy(source, changeSet);
	}

	protected ElementHolder createModelCopy(ComponentNode source, ChangeSet changeSet) {
		return createElementPropertiesFrom(source, changeSet);
	}

	protected ElementHolder createElementPropertiesFrom(ComponentNode source, ChangeSet changeSet) {
		return buildElementHolder(source, changeSet);
	}

	/** The base holder has no values of its own, so there is nothing to copy from source. */
	protected ElementHolder buildElementHolder(ComponentNode source, ChangeSet changeSet) {
		// Reached with any source, which it ignores; the returned holder is not yet installed.
		return new ElementHolder(this);
	}

	// Reading the holder's values from the model element (design time).

	protected void initElementHolderFromSchema() {
		// Model-read chain for design-time nodes, ending at the empty loadDefaults.
		initState();
	}

	protected void initState() {
		loadState();
	}

	protected void loadState() {
		loadFromModel();
	}

	protected void loadFromModel() {
		readHolderFromModel();
	}

	protected void readHolderFromModel() {
		loadElementProperties();
	}

	protected void loadElementProperties() {
		loadDefaults();
	}

	/** End of the chain: the base holder has no values to read. */
	protected void loadDefaults() {
	}

	/** Copies the holder's values from the design-time node (runtime copies). */
	protected void initRuntimeElementHolder() {
		if (designTimeNode != null) {
			// Copies through the design-time node's own copy hooks into this node, using a set
			// that is never submitted.
			designTimeNode.copyElementHolderTo(this, new ChangeSet(false));
		}
	}

	// Writing the holder's values to the model element.

	/** Writes the holder's values into the model element, recorded in the change set. */
	protected void writeElementHolderToSchema(ChangeSet changeSet) {
		// Write chain ending at the empty commitElementHolder, where a subclass puts its values
		// into the given set.
		writeState(changeSet);
	}

	protected void writeState(ChangeSet changeSet) {
		saveState(changeSet);
	}

	protected void saveState(ChangeSet changeSet) {
		saveToModel(changeSet);
	}

	protected void saveToModel(ChangeSet changeSet) {
		writeHolder(changeSet);
	}

	protected void writeHolder(ChangeSet changeSet) {
		saveElementProperties(changeSet);
	}

	protected void saveElementProperties(ChangeSet changeSet) {
		writeHolderProperties(changeSet);
	}

	protected void writeHolderProperties(ChangeSet changeSet) {
		commitElementHolder(changeSet);
	}

	/** End of the chain: the base holder has no values to write. */
	protected void commitElementHolder(ChangeSet changeSet) {
	}

	/** Writes the default holder values into the model element. */
	protected void writeDefaultElementHolderToSchema(ChangeSet changeSet) {
		// Default-write chain ending at the empty resetToModel.
		writeDefaultState(changeSet);
	}

	protected void writeDefaultState(ChangeSet changeSet) {
		saveDefaultState(changeSet);
	}

	protected void saveDefaultState(ChangeSet changeSet) {
		saveDefaultsToModel(changeSet);
	}

	protected void saveDefaultsToModel(ChangeSet changeSet) {
		writeHolderDefaults(changeSet);
	}

	protected void writeHolderDefaults(ChangeSet changeSet) {
		saveDefaultElementProperties(changeSet);
	}

	protected void saveDefaultElementProperties(ChangeSet changeSet) {
		resetElementHolder(changeSet);
	}

	protected void resetElementHolder(ChangeSet changeSet) {
		resetToModel(changeSet);
	}

	/** End of the chain: the base holder has no defaults to write. */
	protected void resetToModel(ChangeSet changeSet) {
	}

	// Copying the holder's values to another component of the same class.

	protected void copyElementHolderTo(ComponentNode target, ChangeSet changeSet) {
		// Copy chain ending at the empty copyValuesTo, used by copyTo and by runtime copies, with
		// this node as the source.
		copyStateTo(target, changeSet);
	}

	protected void copyStateTo(ComponentNode target, ChangeSet changeSet) {
		copyHolderTo(target, changeSet);
	}

	protected void copyHolderTo(ComponentNode target, ChangeSet changeSet) {
		copyElementPropertiesTo(target, changeSet);
	}

	protected void copyElementPropertiesTo(ComponentNode target, ChangeSet changeSet) {
		copyHolderProperties(target, changeSet);
	}

	protected void copyHolderProperties(ComponentNode target, ChangeSet changeSet) {
		copyValuesTo(target, changeSet);
	}

	/** End of the chain: the base holder has no values to copy. */
	protected void copyValuesTo(ComponentNode target, ChangeSet changeSet) {
	}

	/*
	 * Font state
	 */

	/** The key of the project's font setting for this component: its model type. */
	public String getFontKey() {
		// Reads the model type directly, so it needs a model element.
		return getModelElement().getModelType();
	}

	/** The font state, made on first use from the model (or the design-time node). */
	public FontState getFontState() {
		if (fontState == null) {
			ChangeSet load = new ChangeSet(false);
			// A design-time node gets a fresh state from the no-argument chain; a runtime copy
			// goes through the copy chain with its design-time node as the source.
			FontState made = designTimeNode == null ? createFontState() : createFontState(designTimeNode, load);
			// buildFontState already stores the state it makes, so this check skips installing it
			// twice.
			if (fontState == null) {
				made.setElement(this);
				fontState = made;
			}
			if (designTimeNode == null) {
				// Filling runs after the field is set, so readers and copy hooks that read the
				// field or call getFontState find the state instead of building it again.
				initFontStateFromSchema();
			} else {
				initRuntimeFontState();
			}
		}
		return fontState;
	}

	/** Same as {@link #getFontState()}. */
	public FontState getCurrentFontState() {
		// The aliases below all return the one cached font state.
		return getFontState();
	}

	/** Same as {@link #getFontState()}. */
	public FontState getOwnFontState() {
		return getFontState();
	}

	/** Same as {@link #getFontState()}. */
	public FontState getEditableFontState() {
		return getFontState();
	}

	/** Same as {@link #getFontState()}. */
	public FontState getEditableFont() {
		return getFontState();
	}

	/** Same as {@link #getFontState()}. */
	public FontState fontModelForWrite() {
		return getFontState();
	}

	/** Same as {@link #getFontState()}. */
	public FontState fontModelForRead() {
		return getFontState();
	}

	/** Same as {@link #getFontState()}. */
	public FontState getFont() {
		return getFontState();
	}

	/** Same as {@link #getFontState()}. */
	public FontState getFontFormat() {
		return getFontState();
	}

	/** Same as {@link #getFontState()}. */
	public FontState getWritableFontFormat() {
		return getFontState();
	}

	/** Makes sure the font state exists before it is changed in the change set. */
	protected void ensureOwnFontState(ChangeSet changeSet) {
		// Called only to build the font state; the prepare names below all end here.
		getFontState();
	}

	protected void prepareFontStateChange(ChangeSet changeSet) {
		ensureOwnFontState(changeSet);
	}

	protected void beginFontStateChange(ChangeSet changeSet) {
		ensureOwnFontState(changeSet);
	}

	protected void ensureEditableFontState(ChangeSet changeSet) {
		ensureOwnFontState(changeSet);
	}

	protected void prepareFontWrite(ChangeSet changeSet) {
		ensureOwnFontState(changeSet);
	}

	protected void prepareFont(ChangeSet changeSet) {
		ensureOwnFontState(changeSet);
	}

	protected void prepareFontFormat(ChangeSet changeSet) {
		ensureOwnFontState(changeSet);
	}

	// Making the font state.

	protected FontState createFontState() {
		// No-argument chain ending at createTextColorProperty; getFontState uses it for
		// design-time nodes and buildFontState uses it for runtime copies.
		return createFontFormat();
	}

	protected FontState createFontFormat() {
		return createFontModel();
	}

	protected FontState createFontModel() {
		return newFontState();
	}

	protected FontState newFontState() {
		return createTextColorProperty();
	}

	/** End of the chain: a plain font state with the type's defaults. */
	protected FontState createTextColorProperty() {
		// The defaults come from FontState's constructor; resetFontState makes one the same way to
		// read them.
		return new FontState(this);
	}

	/** A font state with the source's font values (source may be null: then the defaults). */
	protected FontState createFontState(ComponentNode source, ChangeSet changeSet) {
		// Overloads the no-argument createFontState. The reflective tests match by name only, so
		// declaring either overload counts.
		return createFontStateCopy(source, changeSet);
	}

	protected FontState createFontStateCopy(ComponentNode source, ChangeSet changeSet) {
		return createFontStateFrom(source, changeSet);
	}

	protected FontState createFontStateFrom(ComponentNode source, ChangeSet changeSet) {
		return copyFontFormat(source, changeSet);
	}

	protected FontState copyFontFormat(ComponentNode source, ChangeSet changeSet) {
		return copyFontModel(source, changeSet);
	}

	protected FontState copyFontModel(ComponentNode source, ChangeSet changeSet) {
		return createTextColorCopy(source, changeSet);
	}

	protected FontState createTextColorCopy(ComponentNode source, ChangeSet changeSet) {
		return buildFontState(source, changeSet);
	}

	/** End of the chain: a plain font state, made this node's own, with the source's font. */
	protected FontState buildFontState(ComponentNode source, ChangeSet changeSet) {
		// Built through the no-argument chain, so a subclass's own fresh state is used, and stored
		// at once so getFontState finds it.
		FontState made = createFontState();
		made.setElement(this);
		fontState = made;
		if (source != null) {
			// The source's getter may build its state first; name, style, size and colour are the
			// only values copied here.
			FontState from = source.getFontState();
			made.setFontName(from.getFontName(), changeSet);
			made.setFontStyle(from.getFontStyle(), changeSet);
			made.setFontSize(from.getFontSize(), changeSet);
			made.setFontColor(from.getFontColor(), changeSet);
		}
		return made;
	}

	// Reading the font from the model element.

	protected void initFontStateFromSchema() {
		initFontDefaults();
	}

	protected void initFontDefaults() {
		loadFontState();
	}

	protected void loadFontState() {
		readFontFormatFromModel();
	}

	/** End of the chain: reads the base font values stored on the model element. */
	protected void readFontFormatFromModel() {
		ModelElement2 element = getModelElement();
		// Uses the field: a missing element or an unbuilt state leaves everything as built.
		FontState font = fontState;
		if (element == null || font == null) {
			return;
		}
		ChangeSet load = new ChangeSet(false);
		// Each value is read only when its property exists, so absent properties keep the
		// FontState defaults; the name also needs a non-null string.
		if (element.getModelPropertyByName("fontName") != null && element.getModelPropertyAsString("fontName") != null) {
			font.setFontName(element.getModelPropertyAsString("fontName"), load);
		}
		if (element.getModelPropertyByName("fontStyle") != null) {
			font.setFontStyle(element.getModelPropertyAsInt("fontStyle"), load);
		}
		if (element.getModelPropertyByName("fontSize") != null) {
			font.setFontSize(element.getModelPropertyAsInt("fontSize"), load);
		}
		if (element.getModelPropertyByName("fontColor") != null) {
			// Stored as an int; new Color(int) takes the low 24 bits as RGB and makes an opaque
			// colour.
			font.setFontColor(new Color(element.getModelPropertyAsInt("fontColor")), load);
		}
	}

	/** Copies the font from the design-time node (runtime copies). */
	protected void initRuntimeFontState() {
		if (designTimeNode != null) {
			// Copies through the design-time node's chain, whose last link calls this node's
			// getFontState; the field is already set, so that call returns it.
			designTimeNode.copyFontStateTo(this, new ChangeSet(false));
		}
	}

	// Writing the font to the model element.

	protected void writeFontStateToSchema(ChangeSet changeSet) {
		// Write chain ending at commitFontState.
		saveFontState(changeSet);
	}

	protected void saveFontState(ChangeSet changeSet) {
		saveFontProperties(changeSet);
	}

	protected void saveFontProperties(ChangeSet changeSet) {
		writeFontFormat(changeSet);
	}

	protected void writeFontFormat(ChangeSet changeSet) {
		writeSelectedFontColor(changeSet);
	}

	protected void writeSelectedFontColor(ChangeSet changeSet) {
		saveEmptyTextColor(changeSet);
	}

	protected void saveEmptyTextColor(ChangeSet changeSet) {
		commitFontState(changeSet);
	}

	/** End of the chain: writes the base font values to the model element. */
	protected void commitFontState(ChangeSet changeSet) {
		ModelElement2 element = getModelElement();
		FontState font = getFontState();
		// Name, style and size are always written, the colour only when set, so a null colour
		// leaves the stored one as it is.
		changeSet.putString(element, "fontName", font.getFontName());
		changeSet.putInt(element, "fontStyle", font.getFontStyle());
		changeSet.putInt(element, "fontSize", font.getFontSize());
		if (font.getFontColor() != null) {
			// getRGB includes the alpha bits in the top byte.
			changeSet.putInt(element, "fontColor", font.getFontColor().getRGB());
		}
	}

	protected void writeDefaultFontStateToSchema(ChangeSet changeSet) {
		// Default-write chain ending at resetFontState, which writes every font value whatever the
		// node's current state.
		saveDefaultFontState(changeSet);
	}

	protected void saveDefaultFontState(ChangeSet changeSet) {
		resetFontProperties(changeSet);
	}

	protected void resetFontProperties(ChangeSet changeSet) {
		writeFontDefaults(changeSet);
	}

	protected void writeFontDefaults(ChangeSet changeSet) {
		writeSelectedFontColorDefault(changeSet);
	}

	protected void writeSelectedFontColorDefault(ChangeSet changeSet) {
		saveEmptyTextColorDefault(changeSet);
	}

	protected void saveEmptyTextColorDefault(ChangeSet changeSet) {
		resetFontState(changeSet);
	}

	/** End of the chain: writes the type's default font to the model element. */
	protected void resetFontState(ChangeSet changeSet) {
		// A new state supplies the type's defaults; it is only read and never installed on the
		// node.
		FontState defaults = new FontState(this);
		ModelElement2 element = getModelElement();
		changeSet.putString(element, "fontName", defaults.getFontName());
		changeSet.putInt(element, "fontStyle", defaults.getFontStyle());
		changeSet.putInt(element, "fontSize", defaults.getFontSize());
		if (defaults.getFontColor() != null) {
			changeSet.putInt(element, "fontColor", defaults.getFontColor().getRGB());
		}
	}

	// Copying the font to another component.

	protected void copyFontStateTo(ComponentNode target, ChangeSet changeSet) {
		// Copy chain ending at copyEmptyTextColorTo, started by copyTo and by
		// initRuntimeFontState.
		copyFontPropertiesTo(target, changeSet);
	}

	protected void copyFontPropertiesTo(ComponentNode target, ChangeSet changeSet) {
		copyFontFormatTo(target, changeSet);
	}

	protected void copyFontFormatTo(ComponentNode target, ChangeSet changeSet) {
		copySelectedFontColor(target, changeSet);
	}

	protected void copySelectedFontColor(ComponentNode target, ChangeSet changeSet) {
		copyEmptyTextColorTo(target, changeSet);
	}

	/** End of the chain: copies the base font values. */
	protected void copyEmptyTextColorTo(ComponentNode target, ChangeSet changeSet) {
		FontState from = getFontState();
		// target.getFontState() may build the target's state first, from its model or its own
		// design-time node, before these values overwrite it.
		FontState to = target.getFontState();
		to.setFontName(from.getFontName(), changeSet);
		to.setFontStyle(from.getFontStyle(), changeSet);
		to.setFontSize(from.getFontSize(), changeSet);
		to.setFontColor(from.getFontColor(), changeSet);
	}

	/*
	 * Format colors
	 */

	/** The format colours, made on first use from the model (or the design-time node). */
	public FormatColors getFormatColors() {
		if (formatColors == null) {
			ChangeSet load = new ChangeSet(false);
			// The same pattern as getFontState: fresh colours for a design-time node, or the copy
			// chain from the design-time node for a runtime copy.
			FormatColors made = designTimeNode == null ? createFormat() : createFormatFrom(designTimeNode, load);
			// buildFormatColors already stores what it makes, so it is not installed twice.
			if (formatColors == null) {
				made.setElement(this);
				formatColors = made;
			}
			if (designTimeNode == null) {
				// The model is read only after the field is set, since readFormatFromModel reads
				// the field.
				initDefaults();
			} else {
				initRuntimeFormatColors();
			}
		}
		return formatColors;
	}

	/** Same as {@link #getFormatColors()}. */
	public FormatColors getLocalFormat() {
		// Every alias returns the same cached colours, whether it is named for reading or for
		// writing.
		return getFormatColors();
	}

	/** Same as {@link #getFormatColors()}. */
	public FormatColors getOwnFormatColors() {
		return getFormatColors();
	}

	/** Same as {@link #getFormatColors()}. */
	public FormatColors getWritableColors() {
		return getFormatColors();
	}

	/** Same as {@link #getFormatColors()}. */
	public FormatColors getCurrentFormatColors() {
		return getFormatColors();
	}

	/** Same as {@link #getFormatColors()}. */
	public FormatColors getReadableColors() {
		return getFormatColors();
	}

	/** Same as {@link #getFormatColors()}. */
	public FormatColors getEditableFormat() {
		return getFormatColors();
	}

	/** Same as {@link #getFormatColors()}. */
	public FormatColors modelForRead() {
		return getFormatColors();
	}

	/** Same as {@link #getFormatColors()}. */
	public FormatColors modelForWrite() {
		return getFormatColors();
	}

	/**
	 * The component's format: its format colours, or its font state for a component that
	 * defines its own font state but no format colours of its own.
	 */
	public Object getFormat() {
		// Decided by reflection on each call: the font state is returned only when a subclass
		// declares a font factory and no colour factory.
		return usesFontStateAsFormat() ? (Object) getFontState() : getFormatColors();
	}

	/** Same as {@link #getFormat()}. */
	public Object getWritableFormat() {
		// Both aliases return getFormat, so they too may give the font state rather than the
		// colours.
		return getFormat();
	}

	/** Same as {@link #getFormat()}. */
	public Object getReadableFormat() {
		return getFormat();
	}

	/**
	 * Names of each piece's no-argument factory links; a subclass that declares any of them, with
	 * any parameters or visibility, is taken to supply that piece.
	 */
	private static final String[] COLOR_FACTORIES = { "createFormat", "createFormatColors", "createColorFormat",
			"createModel", "newFormatColors", "createColorProperty" };
	private static final String[] HOLDER_FACTORIES = { "createElementHolder", "createHolder", "createState",
			"createStateFrom", "createModelCopy", "createElementPropertiesFrom", "buildElementHolder" };
	private static final String[] FONT_FACTORIES = { "createFontState", "createFontFormat", "createFontModel",
			"newFontState", "createTextColorProperty" };

	private boolean usesFontStateAsFormat() {
		return !declaresAny(COLOR_FACTORIES) && declaresAny(FONT_FACTORIES);
	}

	/** Whether a subclass declares a method with one of the names. */
	private boolean declaresAny(String[] names) {
		java.util.List<String> wanted = Arrays.asList(names);
		// Walks from the runtime class up to, but not including, ComponentNode; the class is
		// abstract, so the walk always ends there, and a method declared only on ComponentNode
		// never counts.
		for (Class c = getClass(); c != ComponentNode.class; c = c.getSuperclass()) {
			for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
				// Example: a subclass that declares only createTextColorProperty makes
				// isTextBearing true and, having no colour factory, makes getFormat return its
				// font state.
				if (wanted.contains(m.getName())) {
					return true;
				}
			}
		}
		return false;
	}

	/** Makes sure the format colours exist before they are changed in the change set. */
	protected void prepareFormatChange(ChangeSet changeSet) {
		getFormatColors();
		// When the font state stands in as the format, it is built as well.
		if (usesFontStateAsFormat()) {
			getFontState();
		}
	}

	protected void prepareColorFormat(ChangeSet changeSet) {
		prepareFormatChange(changeSet);
	}

	protected void ensureOwnFormatColors(ChangeSet changeSet) {
		prepareFormatChange(changeSet);
	}

	protected void beginFormatUpdate(ChangeSet changeSet) {
		prepareFormatChange(changeSet);
	}

	protected void beginFormatColorsChange(ChangeSet changeSet) {
		prepareFormatChange(changeSet);
	}

	protected void prepareFormatColorsChange(ChangeSet changeSet) {
		prepareFormatChange(changeSet);
	}

	protected void prepareFormat(ChangeSet changeSet) {
		prepareFormatChange(changeSet);
	}

	protected void beginFormatChange(ChangeSet changeSet) {
		prepareFormatChange(changeSet);
	}

	// Making the format colours.

	protected FormatColors createFormat() {
		// No-argument colour chain ending at createColorProperty; buildFormatColors calls its
		// head, so an override here also shapes copied colours.
		return createFormatColors();
	}

	protected FormatColors createFormatColors() {
		return createColorFormat();
	}

	protected FormatColors createColorFormat() {
		return createModel();
	}

	protected FormatColors createModel() {
		return newFormatColors();
	}

	protected FormatColors newFormatColors() {
		return createColorProperty();
	}

	/** End of the chain: plain format colours with the type's defaults. */
	protected FormatColors createColorProperty() {
		return new FormatColors(this);
	}

	/** Format colours with the source's colours (source may be null: then the defaults). */
	protected FormatColors createFormatFrom(ComponentNode source, ChangeSet changeSet) {
		// Copy chain from the design-time node down to buildFormatColors.
		return createFormatColorsFrom(source, changeSet);
	}

	protected FormatColors createFormatColorsFrom(ComponentNode source, ChangeSet changeSet) {
		return copyColorFormat(source, changeSet);
	}

	protected FormatColors copyColorFormat(ComponentNode source, ChangeSet changeSet) {
		return createFormatCopy(source, changeSet);
	}

	protected FormatColors createFormatCopy(ComponentNode source, ChangeSet changeSet) {
		return createFrom(source, changeSet);
	}

	protected FormatColors createFrom(ComponentNode source, ChangeSet changeSet) {
		return createColorCopy(source, changeSet);
	}

	protected FormatColors createColorCopy(ComponentNode source, ChangeSet changeSet) {
		return buildFormatColors(source, changeSet);
	}

	/** End of the chain: plain format colours, made this node's own, with the source's colours. */
	protected FormatColors buildFormatColors(ComponentNode source, ChangeSet changeSet) {
		// Stored at once so that getFormatColors finds it and does not install it again; then the
		// source's three colours are copied.
		FormatColors made = createFormat();
		made.setElement(this);
		formatColors = made;
		if (source != null) {
			FormatColors from = source.getFormatColors();
			made.setBackgroundColor(from.getBackgroundColor(), changeSet);
			made.setBorderColor(from.getBorderColor(), changeSet);
			made.setStrokeColor(from.getStrokeColor(), changeSet);
		}
		return made;
	}

	// Reading the colours from the model element.

	protected void initDefaults() {
		// Model-read chain ending at readFormatFromModel.
		loadFormatColors();
	}

	protected void loadFormatColors() {
		readFormatFromModel();
	}

	/** End of the chain: reads the base colours stored on the model element. */
	protected void readFormatFromModel() {
		ModelElement2 element = getModelElement();
		// A missing element or unbuilt colours leave everything as built, and each absent property
		// keeps its default.
		FormatColors colors = formatColors;
		if (element == null || colors == null) {
			return;
		}
		ChangeSet load = new ChangeSet(false);
		if (element.getModelPropertyByName("backgroundColor") != null) {
			// Read back with new Color(int), which gives an opaque colour from the low 24 bits.
			colors.setBackgroundColor(new Color(element.getModelPropertyAsInt("backgroundColor")), load);
		}
		if (element.getModelPropertyByName("borderColor") != null) {
			colors.setBorderColor(new Color(element.getModelPropertyAsInt("borderColor")), load);
		}
		if (element.getModelPropertyByName("strokeColor") != null) {
			colors.setStrokeColor(new Color(element.getModelPropertyAsInt("strokeColor")), load);
		}
	}

	/** Copies the colours from the design-time node (runtime copies). */
	protected void initRuntimeFormatColors() {
		if (designTimeNode != null) {
			// As with the font, the design-time node's copy chain writes into this node's colours,
			// which are already set.
			designTimeNode.copyFormatTo(this, new ChangeSet(false));
		}
	}

	// Writing the colours to the model element.

	protected void writeFormat(ChangeSet changeSet) {
		// Write chain ending at commitFormatColors.
		saveFormatColors(changeSet);
	}

	protected void saveFormatColors(ChangeSet changeSet) {
		saveProperties(changeSet);
	}

	protected void saveProperties(ChangeSet changeSet) {
		writeProperties(changeSet);
	}

	protected void writeProperties(ChangeSet changeSet) {
		saveColorToModel(changeSet);
	}

	protected void saveColorToModel(ChangeSet changeSet) {
		commitFormatColors(changeSet);
	}

	/** End of the chain: writes the base colours to the model element. */
	protected void commitFormatColors(ChangeSet changeSet) {
		ModelElement2 element = getModelElement();
		FormatColors colors = getFormatColors();
		// Each colour is written only when set; a null colour leaves the stored value as it is.
		if (colors.getBackgroundColor() != null) {
			changeSet.putInt(element, "backgroundColor", colors.getBackgroundColor().getRGB());
		}
		if (colors.getBorderColor() != null) {
			changeSet.putInt(element, "borderColor", colors.getBorderColor().getRGB());
		}
		if (colors.getStrokeColor() != null) {
			changeSet.putInt(element, "strokeColor", colors.getStrokeColor().getRGB());
		}
	}

	protected void writeDefaultFormat(ChangeSet changeSet) {
		// Default-write chain ending at resetFormatColors.
		saveDefaultFormatColors(changeSet);
	}

	protected void saveDefaultFormatColors(ChangeSet changeSet) {
		writeDefaults(changeSet);
	}

	protected void writeDefaults(ChangeSet changeSet) {
		writeFormatDefaults(changeSet);
	}

	protected void writeFormatDefaults(ChangeSet changeSet) {
		saveColorDefaults(changeSet);
	}

	protected void saveColorDefaults(ChangeSet changeSet) {
		resetProperties(changeSet);
	}

	protected void resetProperties(ChangeSet changeSet) {
		resetFormatColors(changeSet);
	}

	/** End of the chain: writes the type's default colours to the model element. */
	protected void resetFormatColors(ChangeSet changeSet) {
		ModelElement2 element = getModelElement();
		// All three colours are always written, using the defaults FormatColors reads for this
		// node.
		changeSet.putInt(element, "backgroundColor", FormatColors.readBackgroundColor(this).getRGB());
		changeSet.putInt(element, "borderColor", FormatColors.readBorderColor(this).getRGB());
		changeSet.putInt(element, "strokeColor", FormatColors.readStrokeColor(this).getRGB());
	}

	// Copying the colours to another component.

	protected void copyFormatTo(ComponentNode target, ChangeSet changeSet) {
		// Copy chain ending at copyColorTo, started by copyTo and by initRuntimeFormatColors.
		copyFormatColorsTo(target, changeSet);
	}

	protected void copyFormatColorsTo(ComponentNode target, ChangeSet changeSet) {
		copyProperties(target, changeSet);
	}

	protected void copyProperties(ComponentNode target, ChangeSet changeSet) {
		copyPropertiesTo(target, changeSet);
	}

	protected void copyPropertiesTo(ComponentNode target, ChangeSet changeSet) {
		copyColorTo(target, changeSet);
	}

	/** End of the chain: copies the base colours. */
	protected void copyColorTo(ComponentNode target, ChangeSet changeSet) {
		FormatColors from = getFormatColors();
		// The target's getter may build its colours first; the three colours then overwrite them.
		FormatColors to = target.getFormatColors();
		to.setBackgroundColor(from.getBackgroundColor(), changeSet);
		to.setBorderColor(from.getBorderColor(), changeSet);
		to.setStrokeColor(from.getStrokeColor(), changeSet);
	}

	/** A copy shares nothing: its state pieces are made again and it has its own listeners. */
	public ComponentState copyView() {
		ComponentNode copy = (ComponentNode) super.copyView();
		// Cleared whatever super.copyView left in them, so the copy builds its own pieces on first
		// use.
		copy.holder = null;
		copy.fontState = null;
		copy.formatColors = null;
		// A fresh support with the copy as its source and no listeners.
		copy.changeSupport = new PropertyChangeSupport(copy);
		return copy;
	}

	/*
	 * Colours: each has a getter, a setter that records one undoable step (skipped for the same
	 * value), and an apply form that works in a given change set.
	 */

	private interface ColorApply {
		/**
		 * The apply step of changeColor: writes one colour into the given set.
		 */
		void apply(Color color, ChangeSet changeSet);
	}

	private void changeColor(Color oldColor, Color newColor, ColorApply apply) {
		// Nothing happens when the value is unchanged: setBackgroundColor with the current colour
		// builds no set and fires nothing.
		if (!isSameValue(oldColor, newColor)) {
			ChangeSet changeSet = new ChangeSet();
			// Apply runs before the old and new colours are recorded, so an apply form that throws
			// leaves nothing submitted.
			apply.apply(newColor, changeSet);
			changeSet.recordChange(oldColor, newColor);
			submitCommand(changeSet);
		}
	}

	private UnsupportedOperationException unsupported(String color) {
		// For a type id of Label and the header background, the message reads "Label has no header
		// background color".
		return new UnsupportedOperationException(getTypeId() + " has no " + color + " color");
	}

	public Color getBackgroundColor() {
		return getFormatColors().getBackgroundColor();
	}

	public void setBackgroundColor(Color color) {
		// Goes through changeColor with the current colour as the old value; applyBackgroundColor
		// builds the colours if needed before writing.
		changeColor(getBackgroundColor(), color, this::applyBackgroundColor);
	}

	public void applyBackgroundColor(Color color, ChangeSet changeSet) {
		// Builds the colours, and the font state when it stands in as the format, before the
		// write.
		prepareFormatChange(changeSet);
		getFormatColors().setBackgroundColor(color, changeSet);
	}

	public boolean supportsBackgroundColor() {
		// Support follows hasBackgroundColor, which is false by default, though the setter still
		// writes the colour.
		return hasBackgroundColor();
	}

	public Color getBorderColor() {
		return getFormatColors().getBorderColor();
	}

	public void setBorderColor(Color color) {
		changeColor(getBorderColor(), color, this::applyBorderColor);
	}

	public void applyBorderColor(Color color, ChangeSet changeSet) {
		prepareFormatChange(changeSet);
		getFormatColors().setBorderColor(color, changeSet);
	}

	public boolean supportsBorderColor() {
		return hasBorderColor();
	}

	public Color getStrokeColor() {
		return getFormatColors().getStrokeColor();
	}

	public void setStrokeColor(Color color) {
		changeColor(getStrokeColor(), color, this::applyStrokeColor);
	}

	public void applyStrokeColor(Color color, ChangeSet changeSet) {
		prepareFormatChange(changeSet);
		getFormatColors().setStrokeColor(color, changeSet);
	}

	public boolean supportsStrokeColor() {
		// Tied to hasBorderColor, as there is no separate test for a stroke colour.
		return hasBorderColor();
	}

	public Color getFontColor() {
		return getFontState().getFontColor();
	}

	public void setFontColor(Color color) {
		changeColor(getFontColor(), color, this::applyFontColor);
	}

	public void applyFontColor(Color color, ChangeSet changeSet) {
		// Builds the font state first, because the font colour lives there and not in the format
		// colours.
		ensureOwnFontState(changeSet);
		getFontState().setFontColor(color, changeSet);
	}

	public boolean supportsFontColor() {
		return hasFontColor();
	}

	// Colours only some components have: the getter gives null where there is none.

	public Color getSelectedBackgroundColor() {
		// Null means the node has no such colour; the supports tests below check for a non-null
		// value.
		return null;
	}

	public void setSelectedBackgroundColor(Color color) {
		// The default case traced: the getter gives null, so setting null does nothing, while any
		// colour reaches the apply form, which throws UnsupportedOperationException before
		// anything is submitted.
		changeColor(getSelectedBackgroundColor(), color, this::applySelectedBackgroundColor);
	}

	public void setSelectedBackgroundColor(Color color, ChangeSet changeSet) {
		// The form for a caller's change set: it skips the equality check and calls the apply form
		// directly.
		applySelectedBackgroundColor(color, changeSet);
	}

	public void applySelectedBackgroundColor(Color color, ChangeSet changeSet) {
		throw unsupported("selected background");
	}

	public boolean supportsSelectedBackgroundColor() {
		return hasSelectedBackgroundColor();
	}

	public Color getSelectedFontColor() {
		return null;
	}

	public void setSelectedFontColor(Color color) {
		changeColor(getSelectedFontColor(), color, this::applySelectedFontColor);
	}

	public void setSelectedFontColor(Color color, ChangeSet changeSet) {
		applySelectedFontColor(color, changeSet);
	}

	public void applySelectedFontColor(Color color, ChangeSet changeSet) {
		throw unsupported("selected font");
	}

	public boolean supportsSelectedFontColor() {
		return hasSelectedFontColor();
	}

	public Color getEmptyTextBackgroundColor() {
		return null;
	}

	public void setEmptyTextBackgroundColor(Color color) {
		changeColor(getEmptyTextBackgroundColor(), color, this::applyEmptyTextBackgroundColor);
	}

	public void setEmptyTextBackgroundColor(Color color, ChangeSet changeSet) {
		applyEmptyTextBackgroundColor(color, changeSet);
	}

	public void applyEmptyTextBackgroundColor(Color color, ChangeSet changeSet) {
		throw unsupported("empty text background");
	}

	public boolean supportsEmptyTextBackgroundColor() {
		return hasEmptyTextBackgroundColor();
	}

	public Color getSelectedEmptyTextBackgroundColor() {
		return null;
	}

	public void setSelectedEmptyTextBackgroundColor(Color color) {
		// Uses the two-argument overload as its apply step, so overriding that overload is what
		// enables this colour.
		changeColor(getSelectedEmptyTextBackgroundColor(), color, this::setSelectedEmptyTextBackgroundColor);
	}

	public void setSelectedEmptyTextBackgroundColor(Color color, ChangeSet changeSet) {
		throw unsupported("selected empty text background");
	}

	public boolean supportsSelectedEmptyTextBackgroundColor() {
		return hasSelectedEmptyTextBackgroundColor();
	}

	public Color getEmptyTextColor() {
		return null;
	}

	public void setEmptyTextColor(Color color) {
		// Like the others: with a null getter, a null argument does nothing; any colour reaches
		// applyEmptyTextColor, which throws unless overridden.
		changeColor(getEmptyTextColor(), color, this::applyEmptyTextColor);
	}

	public void applyEmptyTextColor(Color color, ChangeSet changeSet) {
		throw unsupported("empty text");
	}

	public Color getHeaderBackgroundColor() {
		return null;
	}

	public void setHeaderBackgroundColor(Color color) {
		changeColor(getHeaderBackgroundColor(), color, this::applyHeaderBackgroundColor);
	}

	public void applyHeaderBackgroundColor(Color color, ChangeSet changeSet) {
		throw unsupported("header background");
	}

	public boolean supportsHeaderBackgroundColor() {
		// Support here is judged from the getter alone: a non-null header colour means supported.
		return getHeaderBackgroundColor() != null;
	}

	public Color getFooterBackgroundColor() {
		return null;
	}

	public void setFooterBackgroundColor(Color color) {
		changeColor(getFooterBackgroundColor(), color, this::applyFooterBackgroundColor);
	}

	public void applyFooterBackgroundColor(Color color, ChangeSet changeSet) {
		throw unsupported("footer background");
	}

	public boolean supportsFooterBackgroundColor() {
		return getFooterBackgroundColor() != null;
	}

	public Color getFooterFontColor() {
		return null;
	}

	public void setFooterFontColor(Color color) {
		changeColor(getFooterFontColor(), color, this::applyFooterFontColor);
	}

	public void applyFooterFontColor(Color color, ChangeSet changeSet) {
		throw unsupported("footer font");
	}

	public boolean supportsFooterFontColor() {
		// The same rule holds for the footer colours: a subclass that returns a colour from the
		// getter and overrides the apply form makes the setter work.
		return getFooterFontColor() != null;
	}
}

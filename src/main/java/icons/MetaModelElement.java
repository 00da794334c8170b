/*
 * Base model element that keeps identity, a child tree, sub diagrams and a name-keyed map of
 * property values, and reports every change through modified() and property-change events. Map
 * values are told apart by kind: plain values, single references, owned parts wrapped in
 * CompositeValue, ReferenceList for referenced elements and other ModelElementLists for owned
 * ones. That kind decides how delete, getModelPropertyByName and r_save treat each entry. Setting
 * a reference records a PropertyReference on the target, and delete walks these to clear
 * properties elsewhere. Loading is two-phase: r_load keeps ids aside and r_postLoad resolves them
 * once the whole load is read.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Base of all model elements (element classes extend {@link ModelElement}). It keeps the element's id, name, parent, children, sub diagrams and
 * the values of its properties, and tells property change listeners about every change.
 * <p>
 * Subclasses that keep a property in a field of their own override the typed accessors for that
 * name and pass all other names on to super; here every other property is kept in a map, so a
 * value set under any name is returned under that name.
 */
public abstract class MetaModelElement extends ModelContainer implements MetaModelObject, ListOptions, LockableElement, ParentElement, SubdiagramOwner, ConnectionElement, DiagramElement {

	/**
	 * Property names used both as event names and as map keys; name and documentation are handled
	 * specially by the property getters.
	 */
	public static final String NAME_PROPERTY = "name";
	public static final String DOCUMENTATION_PROPERTY = "documentation";
	public static final String CHILDREN_PROPERTY = "children";
	public static final String PARENT_PROPERTY = "parent";
	public static final String DELETED_PROPERTY = "deleted";
	public static final String MASTER_VIEW_PROPERTY = "masterView";
	public static final String SUB_DIAGRAMS_PROPERTY = "subDiagrams";

	/**
	 * Every setter below reports through this support, with this element as the event source.
	 */
	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	/**
	 * Every property not kept in a field, keyed by name. Insertion order is kept, so property
	 * listings and saved records follow the order in which names were first set. putValue removes
	 * the key for a null value instead of storing null.
	 */
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	/**
	 * Direct children in display and save order; addChild and removeChild keep each child's parent
	 * field in step with this list.
	 */
	private final List<ModelElement2> children = new ArrayList<ModelElement2>();

	private final List<DiagramElement3> subDiagrams = new ArrayList<DiagramElement3>();

	/**
	 * References from properties of elements that point at this element; delete walks them to
	 * clear those properties.
	 */
	private final List<PropertyReference> referencedBy = new ArrayList<PropertyReference>();

	/**
	 * One PropertyReference per property name of this element, made on first use, so the instance
	 * added to a target's referencedBy list is the one later removed.
	 */
	private final Map<String, PropertyReference> propertyReferences = new LinkedHashMap<String, PropertyReference>();

	/**
	 * Undo data per composite collection property; it is only stored and returned here.
	 */
	private final Map<String, UndeleteInfo> undeleteInfos = new LinkedHashMap<String, UndeleteInfo>();

	private ModelRepository modelRepository;

	private String modelType;

	private String id;

	private int numericId;

	private String name;

	private ModelElement2 parent;

	private ModelElement2 mirrorSource;

	/** The element this one is a part of (held in a composite property), or null. */
	private ModelElement2 compositeOwner;

	private boolean deleted;

	private boolean locked;

	private ElementLock lock;

	private boolean allowModifyForLocked;

	private boolean ignoreTeamworkHistory;

	private boolean ticketChanged;

	/**
	 * Non-zero means the element registers with its repository when one is set. It starts at 1,
	 * and setModelRepositoryWithoutAdding sets 0.
	 */
	private int addToRepository = 1;

	private int allowDuplicateName;

	/**
	 * Set only through setIcon; createIcon does not store its result here.
	 */
	private Icon icon;

	protected MetaModelElement() {
	}

	protected MetaModelElement(ModelRepository repository) {
		setModelRepository(repository);
	}

	protected MetaModelElement(String modelType, ModelRepository repository) {
		this.modelType = modelType;
		setModelRepository(repository);
	}

	// ---------------------------------------------------------------- identity

	/** The model type; by default the simple name of the class. */
	public String getModelType() {
		// Example: with no model type set, a subclass named UseCase reports UseCase.
		return modelType != null ? modelType : getClass().getSimpleName();
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

	public ModelRepository getModelRepository() {
		return modelRepository;
	}

	/** Same as {@link #getModelRepository()}. */
	public ModelRepository getRepository() {
		return getModelRepository();
	}

	/** Puts the element into the repository (which gives it an id if it has none). */
	public void setModelRepository(ModelRepository repository) {
		// Setting the same repository again does nothing, so register is not called twice.
		// Otherwise the element leaves the old repository before joining the new one, and joins
		// only while addToRepository is non-zero.
		if (this.modelRepository == repository) {
			return;
		}
		if (this.modelRepository != null) {
			this.modelRepository.unregister(this);
		}
		this.modelRepository = repository;
		if (repository != null && addToRepository != 0) {
			repository.register(this);
		}
	}

	/** Lets the element belong to the repository without being added to it yet. */
	void setModelRepositoryWithoutAdding(ModelRepository repository) {
		// Neither unregisters from a previous repository nor registers; attachTo later resets the
		// flag to 1 when the repository adds the element.
		this.addToRepository = 0;
		this.modelRepository = repository;
	}

	/** Called by the repository that adds the element. */
	void attachTo(ModelRepository repository) {
		// Leaves a different previous repository but does not call register, since the calling
		// repository does the adding.
		if (this.modelRepository != null && this.modelRepository != repository) {
			this.modelRepository.unregister(this);
		}
		this.modelRepository = repository;
		this.addToRepository = 1;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		String oldValue = this.id;
		// Equal ids, both null included, return early, so no event fires. The repository receives
		// the old id before listeners are told of the change.
		if (oldValue == null ? id == null : oldValue.equals(id)) {
			return;
		}
		this.id = id;
		if (modelRepository != null) {
			modelRepository.idChanged(this, oldValue);
		}
		r_firePropertyChange("id", oldValue, id);
	}

	/** The number the repository gave the element when it was added. */
	public int getNumericId() {
		return numericId;
	}

	void setNumericId(int numericId) {
		this.numericId = numericId;
	}

	/** The key under which the element's icon is cached: its id. */
	public String getKey() {
		return getId();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		String oldValue = this.name;
		// An unchanged name returns early. The repository is told before the field changes and
		// again after with old and new names, and modified() and the event come in between.
		if (oldValue == null ? name == null : oldValue.equals(name)) {
			return;
		}
		if (modelRepository != null) {
			modelRepository.nicknameChanging(this);
		}
		this.name = name;
		modified();
		r_firePropertyChange(NAME_PROPERTY, oldValue, name);
		r_updateTicketFromProject();
		if (modelRepository != null) {
			modelRepository.nicknameChanged(this, oldValue, name);
		}
	}

	public void setNameForCreate(String name) {
		// Sets the field only: no modified(), no event and no repository notice. createChild
		// relies on this to name a child before addChild.
		this.name = name;
	}

	/** Sets the name unless the element has one already. */
	protected void setDefaultName(String defaultName) {
		if (name == null) {
			name = defaultName;
		}
	}

	/** The name, or the model type when the element has no name. */
	public String getNickname() {
		// An empty string counts as no name: a nameless element of type Actor gives Actor.
		return name != null && name.length() > 0 ? name : getModelType();
	}

	public void setNickname(String nickname) {
		setName(nickname);
	}

	public String getNickPropertyValue(String propertyName) {
		// For name this returns the nickname, so an unnamed element shows its type. Other names
		// use the property's text form when a property exists, else the raw text.
		if (NAME_PROPERTY.equals(propertyName)) {
			return getNickname();
		}
		ModelProperty property = getModelPropertyByName(propertyName);
		return property == null ? getModelPropertyAsString(propertyName) : property.getValueAsString(true);
	}

	public String getAddress() {
		String own = getNickname();
		ModelElement2 owner = getParent();
		// Recurses up the parents joining nicknames with ::, root first. Example: root Model,
		// child Pkg, this element Actor gives Model::Pkg::Actor.
		return owner == null ? own : owner.getAddress() + "::" + own;
	}

	/** The element this one is a part of; the element itself when it is no part. */
	public ModelElement2 getOwnerAsMetaModelElement() {
		return compositeOwner != null ? compositeOwner : this;
	}

	/** The element this one is a part of, or null. */
	public ModelElement2 getCompositeOwner() {
		return compositeOwner;
	}

	void setCompositeOwner(ModelElement2 owner) {
		this.compositeOwner = owner;
	}

	// ---------------------------------------------------------------- state

	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * Deletes the children first, then takes the element out of its parent and its repository and
	 * tells the listeners ("deleted" goes from false to true). The source is the object that asked
	 * for the delete and may be null.
	 */
	public void delete(Object source) {
		// Repeated deletes do nothing. The children list is copied because each child's delete
		// calls removeChild here, which changes the list during the loop.
		if (deleted) {
			return;
		}
		for (ModelElement2 child : new ArrayList<ModelElement2>(children)) {
			child.delete(source);
		}
		if (parent != null) {
			parent.removeChild(this);
		}
		for (Map.Entry<String, Object> entry : new ArrayList<Map.Entry<String, Object>>(values.entrySet())) {
			Object value = entry.getValue();
			PropertyReference own = getOrCreatePropertyReferencedBy(entry.getKey());
			// ReferenceList is tested before ElementCollection because it is one too. In the other
			// order, referenced elements would be deleted instead of only dropping this property
			// from their referencedBy lists. Single parts and owned collections are deleted with
			// this element.
			if (value instanceof CompositeValue) {
				((CompositeValue) value).element.delete(source);
			} else if (value instanceof ReferenceList) {
				for (MetaModelId element : ((ElementCollection) value).toMetaModelIDArray()) {
					element.removeReferencedBy(own);
				}
			} else if (value instanceof ElementCollection) {
				for (ModelElement element : ((ElementCollection) value).toMetaModelElementArray()) {
					element.delete(source);
				}
			} else if (value instanceof ModelElement2) {
				((ModelElement2) value).removeReferencedBy(own);
			}
		}
		// Clears every property elsewhere that still points here: a collection property loses this
		// element, and a single reference is set to null only if it still holds this element. The
		// list is copied because setModelPropertyAsMetaModelElement calls removeReferencedBy,
		// which edits it.
		for (PropertyReference reference : new ArrayList<PropertyReference>(referencedBy)) {
			ModelElement2 owner = reference.getOwner();
			ElementCollection collection = owner.getModelPropertyAsMetaModelElementCollection(reference.getPropertyName(), false);
			if (collection != null) {
				collection.removeMetaModelElement(this);
			} else if (ElementUtils.isSame(owner.getModelPropertyAsMetaModelElement(reference.getPropertyName()), this)) {
				owner.setModelPropertyAsMetaModelElement(reference.getPropertyName(), null);
			}
		}
		// The flag is set only after children, parts and back-references are handled. Then the
		// element leaves its repository and listeners see deleted go from false to true.
		deleted = true;
		if (modelRepository != null) {
			modelRepository.unregister(this);
		}
		modified();
		r_firePropertyChange(DELETED_PROPERTY, Boolean.FALSE, Boolean.TRUE);
	}

	/**
	 * Undoes a delete: the element is no longer deleted, joins its repository again and, when
	 * parent is given, goes back under it. Its children are undeleted by the caller.
	 */
	public void undelete(ModelElement2 formerParent) {
		// Only a deleted element is undeleted. References cleared by delete are not put back here.
		if (!deleted) {
			return;
		}
		deleted = false;
		if (modelRepository != null) {
			modelRepository.register(this);
		}
		if (formerParent != null) {
			formerParent.addChild(this);
		}
		modified();
		r_firePropertyChange(DELETED_PROPERTY, Boolean.TRUE, Boolean.FALSE);
	}

	public boolean canModify() {
		// Checks run in order: deleted, then locked without the modify allowance, then a read-only
		// repository. An element with no repository is modifiable when the first two checks pass.
		if (deleted) {
			return false;
		}
		if (locked && !allowModifyForLocked) {
			return false;
		}
		return modelRepository == null || !modelRepository.isReadOnly();
	}

	/** Whether locking lets the element be changed: it is not locked, or changes are allowed while locked. */
	public boolean isAllowModifyForLocked() {
		// Unlike canModify, this ignores deletion and the repository's read-only state.
		return !locked || allowModifyForLocked;
	}

	public void setAllowModifyForLocked(boolean allowModifyForLocked) {
		this.allowModifyForLocked = allowModifyForLocked;
	}

	public boolean isElementLocked() {
		return locked;
	}

	public void setElementLocked(boolean locked) {
		// Fires only on a real change; the old value passed is the inverse of the new one.
		if (this.locked != locked) {
			this.locked = locked;
			r_firePropertyChange("locked", !locked, locked);
		}
	}

	/** The lock configured on this element, or null; with activeOnly true only while it is in force. */
	public ElementLock getLock(boolean activeOnly) {
		// Example: an inactive lock gives null when activeOnly is true and the lock itself when it
		// is false.
		return lock == null || (activeOnly && !lock.isActive()) ? null : lock;
	}

	/** Configures the lock of this element (null removes it). */
	public void setLock(ElementLock lock) {
		ElementLock old = this.lock;
		this.lock = lock;
		// Locks are compared by reference, so setting the same lock again fires nothing.
		if (old != lock) {
			r_firePropertyChange("lock", old, lock);
		}
	}

	/** The parent, whose lock also covers this element when the lock includes children. */
	public LockableElement getParentLockableElement() {
		return getParent();
	}

	/** Locks the element for the current user, unless another user's lock is in force. */
	public void lockWithUI(java.awt.Component parent) {
		// The JVM's user.name property names the current user for every lock check here. An active
		// lock this user may not use shows a warning and stops. Otherwise a fresh lock for the
		// user replaces any configured one.
		String user = System.getProperty("user.name");
		ElementLock current = getLock(true);
		if (current != null && !current.allows(user)) {
			showLockedBy(parent, current);
			return;
		}
		setLock(new ElementLock(user));
		setElementLocked(true);
	}

	/** Lifts the lock (it stays configured), unless it is another user's lock. */
	public void unlock(java.awt.Component parent) {
		ElementLock current = getLock(true);
		// The lock object is kept and only deactivated, so getLock(false) still returns it and its
		// include-children setting survives.
		if (current != null && !current.allows(System.getProperty("user.name"))) {
			showLockedBy(parent, current);
			return;
		}
		if (current != null) {
			current.setActive(false);
		}
		setElementLocked(false);
	}

	/** Asks whether the element is locked and whether the lock covers its children, and applies it. */
	public void configureLock(java.awt.Component parent) {
		String user = System.getProperty("user.name");
		// Uses getLock(false), so even an inactive lock of another user blocks configuring. The
		// children box starts checked when no lock is configured. On OK with Locked checked, an
		// existing lock is reused and activated; with it unchecked, the children choice is
		// recorded and unlock runs.
		ElementLock current = getLock(false);
		if (current != null && !current.allows(user)) {
			showLockedBy(parent, current);
			return;
		}
		Messages messages = Messages.getInstance();
		javax.swing.JCheckBox lockedBox = new javax.swing.JCheckBox(messages.translate("Locked"), isElementLocked());
		javax.swing.JCheckBox childrenBox = new javax.swing.JCheckBox(messages.translate("Include children"),
				current == null || current.isIncludeChildren());
		Object[] form = { lockedBox, childrenBox };
		int answer = javax.swing.JOptionPane.showConfirmDialog(parent, form, messages.translate("Configure Lock"),
				javax.swing.JOptionPane.OK_CANCEL_OPTION, javax.swing.JOptionPane.PLAIN_MESSAGE);
		// Cancel or closing the dialog leaves everything unchanged.
		if (answer != javax.swing.JOptionPane.OK_OPTION) {
			return;
		}
		if (lockedBox.isSelected()) {
			ElementLock lock = current != null ? current : new ElementLock(user);
			lock.setIncludeChildren(childrenBox.isSelected());
			lock.setActive(true);
			setLock(lock);
			setElementLocked(true);
		}
		else {
			if (current != null) {
				current.setIncludeChildren(childrenBox.isSelected());
			}
			unlock(parent);
		}
	}

	private static void showLockedBy(java.awt.Component parent, ElementLock lock) {
		Messages messages = Messages.getInstance();
		javax.swing.JOptionPane.showMessageDialog(parent,
				messages.translate("The element is locked by") + " " + lock.getUser(),
				messages.translate("Lock"), javax.swing.JOptionPane.WARNING_MESSAGE);
	}

	// ---------------------------------------------------------------- views

	/** The views that show this element on the diagrams of its project. */
	public ModelView[] toModelViewArray() {
		// Scans every component of every diagram in the repository's project, so the cost grows
		// with project size. modelViewIterator and modelViewCount rebuild this array on each call.
		// No repository or no project gives an empty array.
		List<ModelView> views = new ArrayList<ModelView>();
		DiagramProject diagrams = modelRepository == null ? null : modelRepository.getDiagramProject();
		if (diagrams != null) {
			for (DiagramElement3 diagram : diagrams.getDiagrams()) {
				for (ComponentState view : diagram.getComponents()) {
					if (ElementUtils.isSame(view.getModelElement(), this)) {
						views.add(new ModelView(view));
					}
				}
			}
		}
		return views.toArray(new ModelView[views.size()]);
	}

	/**
	 * The master view of this element among the diagrams of the project: the view whose id is
	 * the master view id, else the first view that shows the element; null when none does.
	 */
	public ComponentState getMasterModelViewDiagramElement(DiagramProject diagrams) {
		if (diagrams == null) {
			return null;
		}
		String masterId = getMasterModelViewId();
		// The master id is looked up first. A missing id, or one that finds no component, falls
		// back to the first matching view in diagram order.
		ComponentState master = masterId == null ? null : diagrams.findComponent(masterId);
		if (master != null) {
			return master;
		}
		for (DiagramElement3 diagram : diagrams.getDiagrams()) {
			for (ComponentState view : diagram.getComponents()) {
				if (ElementUtils.isSame(view.getModelElement(), this)) {
					return view;
				}
			}
		}
		return null;
	}

	/** Iterates the views that show this element (see {@link #toModelViewArray()}). */
	public Iterator modelViewIterator() {
		return Arrays.asList(toModelViewArray()).iterator();
	}

	/** Makes the view of the model view show this element. */
	public void addModelView(ModelView modelView) {
		ComponentState view = modelView == null ? null : modelView.getComponent();
		// Does nothing when the view already shows this element, so no event fires; the event's
		// old value is always null.
		if (view != null && !ElementUtils.isSame(view.getModelElement(), this)) {
			view.setModelElement(this);
			r_firePropertyChange("modelViews", null, modelView);
		}
	}

	/** The number of views that show this element. */
	public int modelViewCount() {
		return toModelViewArray().length;
	}

	public boolean isMirrorModeElement() {
		return mirrorSource != null;
	}

	public ModelElement getMirrorSource() {
		return mirrorSource == null ? null : mirrorSource.getMetaModelElement();
	}

	/** Makes this element a mirror of the given one (null: no mirror). */
	public void setMirrorSource(ModelElement2 mirrorSource) {
		this.mirrorSource = mirrorSource;
	}

	public int getAddToRepository() {
		return addToRepository;
	}

	public void setAddToRepository(int addToRepository) {
		// Registers or unregisters at once when a repository is set. With none, only the flag
		// changes, and setModelRepository reads it later.
		this.addToRepository = addToRepository;
		if (modelRepository != null) {
			if (addToRepository != 0) {
				modelRepository.register(this);
			} else {
				modelRepository.unregister(this);
			}
		}
	}

	public int getAllowDuplicateName() {
		return allowDuplicateName;
	}

	public void setAllowDuplicateName(int allowDuplicateName) {
		this.allowDuplicateName = allowDuplicateName;
	}

	public boolean isIgnoreTeamworkHistory() {
		return ignoreTeamworkHistory;
	}

	public void setIgnoreTeamworkHistory(boolean ignoreTeamworkHistory) {
		this.ignoreTeamworkHistory = ignoreTeamworkHistory;
	}

	public String getMasterModelViewId() {
		// The master view id lives in the values map like other properties, but
		// getModelPropertyNames hides it from property lists.
		return (String) values.get(MASTER_VIEW_PROPERTY);
	}

	public void setMasterModelViewId(String viewId) {
		// Goes through putValue, so it marks the element modified and fires masterView. The setter
		// below writes the map directly with no event.
		putValue(MASTER_VIEW_PROPERTY, viewId);
	}

	/** Sets the master view id without checking that the view exists. */
	public void setMasterModelViewIdWithoutCheck(String viewId) {
		values.put(MASTER_VIEW_PROPERTY, viewId);
	}

	/** Marks the element changed: its ticket follows and its repository becomes dirty. */
	public void modified() {
		// Sets the ticket mark before telling the repository. r_updateTicketFromProject sets the
		// mark only when the repository has a project.
		ticketChanged = true;
		if (modelRepository != null) {
			modelRepository.elementModified(this);
		}
	}

	public void r_updateTicketFromProject() {
		if (modelRepository != null && modelRepository.getProject() != null) {
			ticketChanged = true;
		}
	}

	public boolean isTicketChanged() {
		// Also true when an element in one of this element's owned collections has changed its
		// ticket.
		return ticketChanged || isCompositeModelPropertyTicketChanged();
	}

	/** Clears the ticket mark once the ticket has been updated. */
	public void setTicketChanged(boolean ticketChanged) {
		this.ticketChanged = ticketChanged;
	}

	/** Whether an element that this one is composed of changed its ticket. */
	protected boolean isCompositeModelPropertyTicketChanged() {
		// Only owned collections are walked. ReferenceList values hold elements this one does not
		// own, and single parts and plain values are skipped.
		for (Object value : values.values()) {
			if (value instanceof ElementCollection && !(value instanceof ReferenceList)) {
				for (Iterator it = ((ElementCollection) value).metaModelElementIterator(); it.hasNext();) {
					Object element = it.next();
					if (element instanceof TicketedElement && ((TicketedElement) element).isTicketChanged()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- icon

	public Icon getIcon() {
		return icon;
	}

	public void setIcon(Icon icon) {
		Icon oldValue = this.icon;
		this.icon = icon;
		r_firePropertyChange("icon", oldValue, icon);
	}

	/** Makes an icon for the label: the first letter of the nickname in a circle as high as the label's font. */
	public Icon createIcon(JLabel label) {
		Font font = label.getFont();
		// Icon size is the label font's line height with a floor of 12, or 16 without a font. A
		// height of 10 gives 12, and a height of 18 gives 18.
		int size = font == null ? 16 : Math.max(12, label.getFontMetrics(font).getHeight());
		String nickname = getNickname();
		// A null or empty nickname draws ?; otherwise the first character is drawn uppercased.
		String letter = nickname == null || nickname.length() == 0 ? "?" : nickname.substring(0, 1).toUpperCase();
		return new LetterIcon(letter, size);
	}

	private static final class LetterIcon implements Icon {

		private final String letter;

		private final int size;

		LetterIcon(String letter, int size) {
			this.letter = letter;
			this.size = size;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			// Paints on a copy of the graphics so antialiasing, colour and font changes do not
			// reach the caller; the copy is disposed at the end.
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(new Color(0x6A8CAF));
			// Drawn one pixel short of size so the whole circle falls inside the size-by-size box
			// that getIconWidth and getIconHeight report.
			g2.fillOval(x, y, size - 1, size - 1);
			g2.setColor(Color.WHITE);
			// The letter is bold at 0.6 of the size, derived from the painted component's font; a
			// 20-pixel icon gives 12 points.
			g2.setFont(c.getFont().deriveFont(Font.BOLD, size * 0.6f));
			FontMetrics metrics = g2.getFontMetrics();
			// Centres the letter horizontally by its width and vertically by line height, with the
			// baseline placed at the ascent. Example: size 20, width 8, height 14 and ascent 11
			// draw at x+6 with the baseline at y+14.
			g2.drawString(letter, x + (size - metrics.stringWidth(letter)) / 2, y + (size - metrics.getHeight()) / 2 + metrics.getAscent());
			g2.dispose();
		}

		public int getIconWidth() {
			return size;
		}

		public int getIconHeight() {
			return size;
		}
	}

	// ---------------------------------------------------------------- listeners

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}

	public void firePropertyChanged(String propertyName) {
		// Null old and new values always reach listeners, since PropertyChangeSupport suppresses
		// only events whose old and new values are equal and non-null.
		listeners.firePropertyChange(propertyName, null, null);
	}

	/** Tells the listeners that the property went from the old to the new value. */
	protected void r_firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		listeners.firePropertyChange(propertyName, oldValue, newValue);
	}

	// ---------------------------------------------------------------- tree

	/** The ordered items the element holds in its "steps" property (e.g. a test case's steps). */
	public ChildElementSet getItemSet() {
		return ChildElementSet.of(this);
	}

	public ModelElement getParent() {
		// Returns the parent's getMetaModelElement form, not the stored reference itself.
		return parent == null ? null : parent.getMetaModelElement();
	}

	public DiagramElement getParentProxy() {
		return parent == null ? null : parent.getMetaModelProxy();
	}

	public String getParentID() {
		return parent == null ? null : parent.getId();
	}

	public String getUserID() {
		return getModelPropertyAsString("userID");
	}

	/** The nickname for the given multiplicity; elements have one nickname for all. */
	public String getNickname(String multiplicity) {
		return getNickname();
	}

	/** Replacers are kept by the element's proxy, which tells them when the instance is replaced. */
	public void addPropertyValueReplacer(PropertyValueReplacer replacer) {
		getMetaModelProxy().addPropertyValueReplacer(replacer);
	}

	public void removePropertyValueReplacer(PropertyValueReplacer replacer) {
		getMetaModelProxy().removePropertyValueReplacer(replacer);
	}

	public boolean isAncesterOf(ModelElement2 element) {
		// Starts at the element's parent, so an element is never its own ancestor, and walks up to
		// the root.
		for (ModelElement2 current = element == null ? null : element.getParent(); current != null; current = current.getParent()) {
			if (current == this) {
				return true;
			}
		}
		return false;
	}

	/**
	 * May the element become a child of this one? Not itself, nor one of its ancestors (that would
	 * close a parent cycle). Subclasses add their own rules; proxyType tells how the child is held
	 * (0: as a plain child).
	 */
	protected boolean canAddChild(ModelElement2 child, int proxyType) {
		// Example: with A the parent of B, A.canAddChild(B) passes, but B.canAddChild(A) fails
		// because A is B's ancestor.
		return child != null && child != this && !child.isAncesterOf(this);
	}

	/** Moves the child under this element (out of its former parent). */
	public void addChild(ModelElement2 child) {
		// Null, this element, an existing child, an element above this one, or one rejected by
		// canAddChild is ignored with no event. The child leaves its old parent first, so that
		// parent fires its own children event.
		if (child == null || child == this || children.contains(child) || child.isAncesterOf(this) || !canAddChild(child, 0)) {
			return;
		}
		ModelElement2 oldParent = child.getParent();
		if (oldParent != null) {
			oldParent.removeChild(child);
		}
		children.add(child);
		// Only MetaModelElement children get their parent field set and inherit this repository
		// when they have none. They fire parent and parentChanged before this element fires its
		// children event.
		if (child instanceof MetaModelElement) {
			MetaModelElement element = (MetaModelElement) child;
			element.parent = this;
			if (element.modelRepository == null && modelRepository != null) {
				element.setModelRepository(modelRepository);
			}
			element.r_firePropertyChange(PARENT_PROPERTY, oldParent, this);
			element.r_firePropertyChange("parentChanged", oldParent, this);
		}
		modified();
		r_firePropertyChange(CHILDREN_PROPERTY, null, child);
	}

	public void removeChild(ModelElement2 child) {
		if (children.remove(child)) {
			// The parent field is cleared only while it still points here, so a child already
			// moved under another parent keeps that parent.
			if (child instanceof MetaModelElement && ((MetaModelElement) child).parent == this) {
				((MetaModelElement) child).parent = null;
				((MetaModelElement) child).r_firePropertyChange(PARENT_PROPERTY, this, null);
				((MetaModelElement) child).r_firePropertyChange("parentChanged", this, null);
			}
			modified();
			r_firePropertyChange(CHILDREN_PROPERTY, child, null);
		}
	}

	/**
	 * Puts the children held in order first, in that order; the other children follow in their
	 * present order.
	 */
	public void reorderChildren(ElementCollection order) {
		if (order == null) {
			return;
		}
		// Example: children A, B, C with order C, X, A gives C, A, B. X is not a child and is
		// skipped, duplicates in the order count once, and B keeps its place after the ordered
		// ones.
		List<ModelElement2> sorted = new ArrayList<ModelElement2>(children.size());
		for (Iterator it = order.metaModelElementIterator(); it.hasNext();) {
			Object element = it.next();
			if (children.contains(element) && !sorted.contains(element)) {
				sorted.add((ModelElement2) element);
			}
		}
		for (ModelElement2 child : children) {
			if (!sorted.contains(child)) {
				sorted.add(child);
			}
		}
		// Only a changed order marks the element modified and fires. The event carries nulls, so
		// listeners must reread the children.
		if (!sorted.equals(children)) {
			children.clear();
			children.addAll(sorted);
			modified();
			r_firePropertyChange(CHILDREN_PROPERTY, null, null);
		}
	}

	public ModelElement createChild(String modelType) {
		return createChild(modelType, null);
	}

	/** Creates an element of the type in this element's repository and adds it as a child. */
	public ModelElement createChild(String modelType, String name) {
		// Throws IllegalStateException when there is no repository to create the element in. The
		// name is set without events before addChild, so listeners see one children event with an
		// already named child.
		if (modelRepository == null) {
			throw new IllegalStateException("element is not in a repository");
		}
		ModelElement child = modelRepository.createElement(modelType);
		if (name != null) {
			child.setNameForCreate(name);
		}
		addChild(child);
		return child;
	}

	public ModelElement getChildAt(int index) {
		return children.get(index).getMetaModelElement();
	}

	/** The child at the index among the children of the model type. */
	public ModelElement getChildAt(String modelType, int index) {
		// Builds the filtered array on each call; an index past the matching children throws
		// ArrayIndexOutOfBoundsException.
		return toChildrenArray(modelType)[index];
	}

	public ModelElement getChildById(String id) {
		for (ModelElement2 child : children) {
			// A null id matches no child; the first match in child order wins.
			if (id != null && id.equals(child.getId())) {
				return child.getMetaModelElement();
			}
		}
		return null;
	}

	public ModelElement getChildByName(String modelType, String name) {
		for (ModelElement2 child : children) {
			// A null type matches any type, and a null name matches only unnamed children.
			if ((modelType == null || modelType.equals(child.getModelType()))
					&& (name == null ? child.getName() == null : name.equals(child.getName()))) {
				return child.getMetaModelElement();
			}
		}
		return null;
	}

	public int childrenCount() {
		return children.size();
	}

	public int childrenCount(String modelType) {
		return toChildrenArray(modelType).length;
	}

	public Iterator childIterator() {
		// Iterates a copy, so children may be added or removed while iterating without a
		// ConcurrentModificationException. It yields the stored children, not their
		// getMetaModelElement forms.
		return new ArrayList<ModelElement2>(children).iterator();
	}

	public Iterator childIterator(String modelType) {
		return Arrays.asList(toChildrenArray(modelType)).iterator();
	}

	public Iterator childIterator(String[] modelTypes) {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		for (ModelElement2 child : children) {
			// A null array selects every child.
			if (modelTypes == null || Arrays.asList(modelTypes).contains(child.getModelType())) {
				result.add(child);
			}
		}
		return result.iterator();
	}

	/** Iterates the proxies of the children. */
	public Iterator childProxyIterator() {
		List<DiagramElement> result = new ArrayList<DiagramElement>();
		for (ModelElement2 child : children) {
			result.add(child.getMetaModelProxy());
		}
		return result.iterator();
	}

	/** Iterates the proxies of the children of the model type. */
	public Iterator childProxyIterator(String modelType) {
		List<DiagramElement> result = new ArrayList<DiagramElement>();
		for (ModelElement2 child : toChildrenArray(modelType)) {
			result.add(child.getMetaModelProxy());
		}
		return result.iterator();
	}

	public ModelElement[] toChildrenArray() {
		return toChildrenArray(null);
	}

	public ModelElement[] toChildrenArray(String modelType) {
		List<ModelElement> result = new ArrayList<ModelElement>();
		for (ModelElement2 child : children) {
			if (modelType == null || modelType.equals(child.getModelType())) {
				result.add(child.getMetaModelElement());
			}
		}
		return result.toArray(new ModelElement[result.size()]);
	}

	// ---------------------------------------------------------------- sub diagrams

	public void addSubDiagram(DiagramElement3 diagram) {
		// Null and already held diagrams are ignored. Two events fire, subDiagrams then
		// subdiagramAdded.
		if (diagram != null && !subDiagrams.contains(diagram)) {
			subDiagrams.add(diagram);
			modified();
			r_firePropertyChange(SUB_DIAGRAMS_PROPERTY, null, diagram);
			r_firePropertyChange("subdiagramAdded", null, diagram);
		}
	}

	/** Adds a sub diagram that the user made for this element. */
	public void addSubDiagramFromUI(DiagramElement3 diagram) {
		addSubDiagram(diagram);
	}

	public void removeSubDiagram(DiagramElement3 diagram) {
		if (subDiagrams.remove(diagram)) {
			modified();
			r_firePropertyChange(SUB_DIAGRAMS_PROPERTY, diagram, null);
			r_firePropertyChange("subdiagramRemoved", diagram, null);
		}
	}

	public int subDiagramCount() {
		return subDiagrams.size();
	}

	public Iterator subDiagramIterator() {
		return new ArrayList<DiagramElement3>(subDiagrams).iterator();
	}

	public DiagramElement3[] toSubDiagramArray() {
		return subDiagrams.toArray(new DiagramElement3[subDiagrams.size()]);
	}

	/** Puts the sub diagrams in the given order; diagrams not named keep their place after them. */
	public void reorderSubDiagrams(DiagramElement3[] diagrams) {
		if (diagrams == null) {
			return;
		}
		// Follows the same ordering rule as reorderChildren, but always marks the element modified
		// and fires, even when the order stays the same.
		List<DiagramElement3> sorted = new ArrayList<DiagramElement3>();
		for (DiagramElement3 diagram : diagrams) {
			if (subDiagrams.contains(diagram) && !sorted.contains(diagram)) {
				sorted.add(diagram);
			}
		}
		for (DiagramElement3 diagram : subDiagrams) {
			if (!sorted.contains(diagram)) {
				sorted.add(diagram);
			}
		}
		subDiagrams.clear();
		subDiagrams.addAll(sorted);
		modified();
		r_firePropertyChange(SUB_DIAGRAMS_PROPERTY, null, null);
	}

	// ---------------------------------------------------------------- relationships

	/** The element at the "from" end of a relationship. */
	public ModelElement getSourceElement() {
		ModelElement2 from = getModelPropertyAsMetaModelElement("from");
		return from == null ? null : from.getMetaModelElement();
	}

	/** The element at the "to" end of a relationship. */
	public ModelElement getTargetElement() {
		ModelElement2 to = getModelPropertyAsMetaModelElement("to");
		return to == null ? null : to.getMetaModelElement();
	}

	public int fromChartRelationshipCount() {
		// Both counts read the stored collection properties fromChartRelationships and
		// toChartRelationships, not the repository scan below; a missing property counts as 0.
		ElementCollection relationships = getModelPropertyAsMetaModelElementCollection("fromChartRelationships", false);
		return relationships == null ? 0 : relationships.metaModelElementCount();
	}

	public int toChartRelationshipCount() {
		ElementCollection relationships = getModelPropertyAsMetaModelElementCollection("toChartRelationships", false);
		return relationships == null ? 0 : relationships.metaModelElementCount();
	}

	// ---------------------------------------------------------------- relationships of the repository

	/** The relationships of the repository whose from side (or, with from false, to side) is this element. */
	private List<Relationship> relationships(boolean from) {
		// Scans every element in the repository on each call and skips deleted ones. Each count,
		// iterator and array below repeats the scan. Without a repository the list is empty.
		List<Relationship> result = new ArrayList<Relationship>();
		ModelRepository repository = getModelRepository();
		if (repository == null) {
			return result;
		}
		for (ModelElement element : repository.getAllElements()) {
			if (element instanceof Relationship && !element.isDeleted()) {
				Relationship relationship = (Relationship) element;
				ModelElement2 end = from ? relationship.getFromModelElement() : relationship.getToModelElement();
				if (ElementUtils.isSame(end, this)) {
					result.add(relationship);
				}
			}
		}
		return result;
	}

	/** The relationships that start at this element. */
	public Iterator fromRelationshipIterator() {
		return relationships(true).iterator();
	}

	/** The relationships that end at this element. */
	public Iterator toRelationshipIterator() {
		return relationships(false).iterator();
	}

	public int fromRelationshipCount() {
		return relationships(true).size();
	}

	public int toRelationshipCount() {
		return relationships(false).size();
	}

	public Iterator fromRelationshipEndIterator() {
		return Arrays.asList(relationshipEnds(true)).iterator();
	}

	public Iterator toRelationshipEndIterator() {
		return Arrays.asList(relationshipEnds(false)).iterator();
	}

	public Relationship[] toFromRelationshipArray() {
		List<Relationship> list = relationships(true);
		return list.toArray(new Relationship[list.size()]);
	}

	public Relationship[] toToRelationshipArray() {
		List<Relationship> list = relationships(false);
		return list.toArray(new Relationship[list.size()]);
	}

	/** The ends (of relationships that have ends) at which this element is the from side. */
	public RelationshipEnd[] toFromRelationshipEndArray() {
		return relationshipEnds(true);
	}

	/** The ends (of relationships that have ends) at which this element is the to side. */
	public RelationshipEnd[] toToRelationshipEndArray() {
		return relationshipEnds(false);
	}

	public int toRelationshipEndCount() {
		return relationshipEnds(false).length;
	}

	public int fromRelationshipEndCount() {
		return relationshipEnds(true).length;
	}

	private RelationshipEnd[] relationshipEnds(boolean from) {
		List<RelationshipEnd> result = new ArrayList<RelationshipEnd>();
		// Relationships with no end object are skipped, so an end count can be lower than the
		// matching relationship count.
		for (Relationship relationship : relationships(from)) {
			RelationshipEnd end = from ? relationship.getFrom() : relationship.getTo();
			if (end != null) {
				result.add(end);
			}
		}
		return result.toArray(new RelationshipEnd[result.size()]);
	}

	// ---------------------------------------------------------------- references

	public boolean addReferencedBy(PropertyReference reference) {
		// Null, or a reference already held by equals, is refused with false; otherwise the
		// reference is appended and true is returned.
		if (reference == null || referencedBy.contains(reference)) {
			return false;
		}
		referencedBy.add(reference);
		return true;
	}

	public void removeReferencedBy(PropertyReference reference) {
		referencedBy.remove(reference);
	}

	public Iterator referencedByIterator() {
		return new ArrayList<PropertyReference>(referencedBy).iterator();
	}

	public PropertyReference[] toReferencedByArray() {
		return referencedBy.toArray(new PropertyReference[referencedBy.size()]);
	}

	/** The one reference object that stands for the named property of this element. */
	public PropertyReference getOrCreatePropertyReferencedBy(String propertyName) {
		// Made on first request and cached, so later calls return the same instance, and
		// removeReferencedBy can find what addReferencedBy stored.
		PropertyReference reference = propertyReferences.get(propertyName);
		if (reference == null) {
			reference = new PropertyReference(this, propertyName);
			propertyReferences.put(propertyName, reference);
		}
		return reference;
	}

	// ---------------------------------------------------------------- properties

	/**
	 * The property of the given name: "name", "documentation" and every property that holds a
	 * value here. Subclasses add the properties they keep themselves.
	 */
	public ModelProperty getModelPropertyByName(String propertyName) {
		if (NAME_PROPERTY.equals(propertyName)) {
			// Name and documentation always yield a property, even when unset; a new property
			// object is made on every call.
			return new StringModelProperty(this, NAME_PROPERTY, "Name", true, null);
		}
		if (DOCUMENTATION_PROPERTY.equals(propertyName)) {
			return new StringProperty(this, DOCUMENTATION_PROPERTY, "Documentation", true, null);
		}
		// A name absent from the map gives null. This includes a value set to null, since putValue
		// removes such keys.
		if (!values.containsKey(propertyName)) {
			return null;
		}
		Object value = values.get(propertyName);
		String readable = readableName(propertyName);
		// The stored value's class picks the property kind. ReferenceList is tested before other
		// collections so references are not shown as owned. Values of other classes, such as a
		// Long kept by loadedValue, fall back to a string property.
		if (value instanceof Integer) {
			return new IntProperty(this, propertyName, readable, true, 0);
		}
		if (value instanceof Boolean) {
			return new BooleanModelProperty(this, propertyName, readable, true, false);
		}
		if (value instanceof String[]) {
			return new StringArrayProperty(this, propertyName, readable, true, null);
		}
		if (value instanceof ElementCollection) {
			return value instanceof ReferenceList ? new CollectionProperty(this, propertyName, readable, true, null)
					: new CollectionModelProperty(this, propertyName, readable, true, null);
		}
		if (value instanceof CompositeValue) {
			return new CompositeElementProperty(this, propertyName, readable, true, null, false);
		}
		if (value instanceof ModelElement2) {
			return new MetaModelElementProperty(this, propertyName, readable, true, null);
		}
		return new StringModelProperty(this, propertyName, readable, true, null);
	}

	/** Turns "qualityScore" into "Quality Score". */
	private static String readableName(String propertyName) {
		// Uppercases the first character and puts a space before every later uppercase letter, so
		// userID becomes User I D.
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < propertyName.length(); i++) {
			char c = propertyName.charAt(i);
			if (i == 0) {
				result.append(Character.toUpperCase(c));
			} else {
				if (Character.isUpperCase(c)) {
					result.append(' ');
				}
				result.append(c);
			}
		}
		return result.toString();
	}

	/** The names of the properties this element has. */
	protected List<String> getModelPropertyNames() {
		List<String> names = new ArrayList<String>();
		// Name and documentation lead the list even when unset; masterView is left out so it never
		// shows as a property.
		names.add(NAME_PROPERTY);
		names.add(DOCUMENTATION_PROPERTY);
		for (String key : values.keySet()) {
			if (!names.contains(key) && !MASTER_VIEW_PROPERTY.equals(key)) {
				names.add(key);
			}
		}
		return names;
	}

	public ModelProperty[] toModelPropertyArray() {
		List<ModelProperty> result = new ArrayList<ModelProperty>();
		for (String propertyName : getModelPropertyNames()) {
			ModelProperty property = getModelPropertyByName(propertyName);
			if (property != null) {
				result.add(property);
			}
		}
		return result.toArray(new ModelProperty[result.size()]);
	}

	public Iterator modelPropertyIterator() {
		return Arrays.asList(toModelPropertyArray()).iterator();
	}

	/** Stores the value and, when it differs from the old one, marks the element modified and tells the listeners. */
	private boolean putValue(String propertyName, Object value) {
		Object oldValue = values.get(propertyName);
		// Arrays compare by identity, so a new String[] always counts as a change even with equal
		// contents. Any other value equal to the old one returns early with no event.
		if (oldValue == value || (oldValue != null && oldValue.equals(value) && !(oldValue instanceof Object[]))) {
			return true;
		}
		// Null removes the key instead of storing null, so the property also disappears from
		// getModelPropertyByName and from the saved record.
		if (value == null) {
			values.remove(propertyName);
		} else {
			values.put(propertyName, value);
		}
		modified();
		// Composite parts are reported as the part element, not the wrapper. The method returns
		// true in every case, including no change.
		r_firePropertyChange(propertyName, unwrap(oldValue), unwrap(value));
		r_updateTicketFromProject();
		return true;
	}

	private static Object unwrap(Object value) {
		return value instanceof CompositeValue ? ((CompositeValue) value).element : value;
	}

	/**
	 * The value of a property as stored (a part element as the element; the name for "name"), or
	 * null; with inherited, an element without the value takes its nearest owner's.
	 */
	public Object getProperty(String propertyName, boolean inherited) {
		// With inherited, the lookup climbs parents until a value is found or a parent is not a
		// MetaModelElement. This also applies to name, so an unnamed element takes its parent's
		// name.
		Object value = NAME_PROPERTY.equals(propertyName) ? getName() : unwrap(values.get(propertyName));
		if (value == null && inherited) {
			ModelElement2 owner = getParent();
			if (owner instanceof MetaModelElement) {
				return ((MetaModelElement) owner).getProperty(propertyName, true);
			}
		}
		return value;
	}

	/** A property read as a flag: true for Boolean true, a non-zero number, or the text "true"/"1". */
	public boolean getBooleanProperty(String propertyName) {
		Object value = getProperty(propertyName, false);
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		if (value instanceof Number) {
			return ((Number) value).intValue() != 0;
		}
		// Text is trimmed, so TRUE or a padded 1 count as true, while yes or the text 2 count as
		// false.
		return value != null && ("true".equalsIgnoreCase(value.toString().trim()) || "1".equals(value.toString().trim()));
	}

	public String getModelPropertyAsString(String propertyName) {
		if (NAME_PROPERTY.equals(propertyName)) {
			return getName();
		}
		// The id can be read here, but setModelPropertyAsString would store a map entry named id
		// rather than change it.
		if ("id".equals(propertyName)) {
			return getId();
		}
		Object value = unwrap(values.get(propertyName));
		if (value == null) {
			return null;
		}
		// A reference gives the element's nickname, and a string array gives its items joined by
		// commas: a and b give a,b.
		if (value instanceof ModelElement2) {
			return ((ModelElement2) value).getNickname();
		}
		if (value instanceof String[]) {
			return String.join(",", (String[]) value);
		}
		return String.valueOf(value);
	}

	public boolean setModelPropertyAsString(String propertyName, String value) {
		if (NAME_PROPERTY.equals(propertyName)) {
			setName(value);
			return true;
		}
		// Stores the text whatever type the property held before, so an Integer property set this
		// way becomes a String.
		return putValue(propertyName, value);
	}

	/** Documentation is kept as HTML text; other properties give their plain text. */
	public String getModelPropertyAsHTMLString(String propertyName, boolean withLinks) {
		return getModelPropertyAsString(propertyName);
	}

	public boolean setModelPropertyAsHTMLString(String propertyName, String value) {
		return setModelPropertyAsString(propertyName, value);
	}

	public String getModelPropertyAsStringSelection(String propertyName) {
		return getModelPropertyAsString(propertyName);
	}

	public boolean setModelPropertyAsStringSelection(String propertyName, String value) {
		return setModelPropertyAsString(propertyName, value);
	}

	public String[] getModelPropertyAsStringArray(String propertyName) {
		Object value = values.get(propertyName);
		if (value instanceof String[]) {
			// A stored array is returned as a copy. A stored String is split on commas: a,b gives
			// two items and an empty string none. An item containing a comma does not survive a
			// round trip through the joined text. Other types give null.
			return ((String[]) value).clone();
		}
		if (value instanceof String) {
			return ((String) value).length() == 0 ? new String[0] : ((String) value).split(",");
		}
		return null;
	}

	public boolean setModelPropertyAsStringArray(String propertyName, String[] value) {
		// Stores a copy, and putValue compares arrays by identity, so every call here marks the
		// element modified and fires.
		return putValue(propertyName, value == null ? null : value.clone());
	}

	public int getModelPropertyAsInt(String propertyName) {
		Object value = values.get(propertyName);
		// Numbers narrow through intValue, so a loaded Long of 3000000000 comes back as
		// -1294967296. Unparsable text or any other type gives 0.
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		if (value instanceof String) {
			try {
				return Integer.parseInt(((String) value).trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		return 0;
	}

	public boolean setModelPropertyAsInt(String propertyName, int value) {
		return putValue(propertyName, Integer.valueOf(value));
	}

	public boolean getModelPropertyAsBoolean(String propertyName) {
		Object value = values.get(propertyName);
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		// Only a Boolean, or text accepted by Boolean.parseBoolean, counts. Unlike
		// getBooleanProperty, the Integer 1 gives false here.
		return value instanceof String && Boolean.parseBoolean(((String) value).trim());
	}

	public boolean setModelPropertyAsBoolean(String propertyName, boolean value) {
		return putValue(propertyName, Boolean.valueOf(value));
	}

	/**
	 * Points the property at the element of that name in the repository (text that names no
	 * element is kept as text).
	 */
	public boolean setModelPropertyAsTextMetaModelElement(String propertyName, String text) {
		// Without a repository or a name match, the text itself is stored.
		ModelElement2 element = text == null || modelRepository == null ? null : modelRepository.findElementByName(text);
		if (element != null) {
			return setModelPropertyAsMetaModelElement(propertyName, element);
		}
		return putValue(propertyName, text);
	}

	public ModelElement2 getModelPropertyAsMetaModelElement(String propertyName) {
		Object value = unwrap(values.get(propertyName));
		return value instanceof ModelElement2 ? (ModelElement2) value : null;
	}

	/** Refers to the element; the element learns that this property refers to it. */
	public boolean setModelPropertyAsMetaModelElement(String propertyName, ModelElement2 value) {
		ModelElement2 oldValue = getModelPropertyAsMetaModelElement(propertyName);
		// Compared by identity. The old target's link is dropped before the new target's is added,
		// both through the one PropertyReference for this property.
		if (oldValue == value) {
			return true;
		}
		PropertyReference reference = getOrCreatePropertyReferencedBy(propertyName);
		if (oldValue != null) {
			oldValue.removeReferencedBy(reference);
		}
		if (value != null) {
			value.addReferencedBy(reference);
		}
		return putValue(propertyName, value);
	}

	public ModelElement2 getModelPropertyAsCompositeMetaModelElement(String propertyName) {
		return getModelPropertyAsMetaModelElement(propertyName);
	}

	/** Holds the element as a part of this one: the old part is deleted. */
	public boolean setModelPropertyAsCompositeMetaModelElement(String propertyName, ModelElement2 value) {
		ModelElement2 oldValue = getModelPropertyAsMetaModelElement(propertyName);
		if (oldValue == value) {
			return true;
		}
		// The part is wrapped so the map can tell it from a plain reference. The old part is
		// deleted only after the new one is stored, with this element as source, and only if it is
		// not already deleted.
		putValue(propertyName, value == null ? null : new CompositeValue(value));
		if (value instanceof MetaModelElement) {
			((MetaModelElement) value).compositeOwner = this;
		}
		if (oldValue != null && !oldValue.isDeleted()) {
			oldValue.delete(this);
		}
		return true;
	}

	public ModelElementList getModelPropertyAsMetaModelElementCollection(String propertyName) {
		return asList(getModelPropertyAsMetaModelElementCollection(propertyName, false));
	}

	/** The collection held by the property; with create true an empty one is made when there is none. */
	public ElementCollection getModelPropertyAsMetaModelElementCollection(String propertyName, boolean create) {
		// Returns any stored collection, owned or referenced. With create, a new ReferenceList
		// goes straight into the map without modified() or an event.
		Object value = values.get(propertyName);
		if (value instanceof ElementCollection) {
			return (ElementCollection) value;
		}
		if (!create) {
			return null;
		}
		ModelElementList collection = new ReferenceList();
		collection.r_setPropertyReference(this, propertyName);
		values.put(propertyName, collection);
		return collection;
	}

	public boolean setModelPropertyAsMetaModelElementCollection(String propertyName, ElementCollection value) {
		// The given collection is wrapped in a new ReferenceList. It is saved as ids, and its
		// elements are unlinked, not deleted, when this element is deleted.
		return setCollection(propertyName, value == null ? null : new ReferenceList(value));
	}

	public ModelElementList getModelPropertyAsCompositeMetaModelElementCollection(String propertyName) {
		return asList(getModelPropertyAsCompositeMetaModelElementCollection(propertyName, false));
	}

	public ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String propertyName, boolean create) {
		Object value = values.get(propertyName);
		if (value instanceof ElementCollection) {
			return (ElementCollection) value;
		}
		if (!create) {
			return null;
		}
		// Same as the referencing getter, except that the collection made is an owned
		// ModelElementList marked composite.
		ModelElementList collection = new ModelElementList();
		collection.setComposite(true);
		collection.r_setPropertyReference(this, propertyName);
		values.put(propertyName, collection);
		return collection;
	}

	public boolean setModelPropertyAsCompositeMetaModelElementCollection(String propertyName, ElementCollection value) {
		// Wrapped in a new composite ModelElementList, so its elements are saved as full records
		// and deleted along with this element.
		ModelElementList collection = value == null ? null : new ModelElementList(value);
		if (collection != null) {
			collection.setComposite(true);
		}
		return setCollection(propertyName, collection);
	}

	/** Keeps what is needed to bring back elements deleted from the composite collection property. */
	public void setCompositeModelPropertyUndeleteInfo(String propertyName, UndeleteInfo undeleteInfo) {
		if (undeleteInfo == null) {
			undeleteInfos.remove(propertyName);
		} else {
			undeleteInfos.put(propertyName, undeleteInfo);
		}
	}

	public UndeleteInfo getCompositeModelPropertyUndeleteInfo(String propertyName) {
		return undeleteInfos.get(propertyName);
	}

	/** Makes the collection the value of the property; its elements learn that the property refers to them. */
	protected boolean setCollection(String propertyName, ModelElementList collection) {
		// The old elements drop this property's reference and the old collection is detached. Then
		// the new elements are linked and the new collection attached, and putValue stores it and
		// fires. A null collection removes the property.
		Object old = values.get(propertyName);
		PropertyReference reference = getOrCreatePropertyReferencedBy(propertyName);
		if (old instanceof ElementCollection) {
			ElementCollection oldCollection = (ElementCollection) old;
			for (MetaModelId element : oldCollection.toMetaModelIDArray()) {
				element.removeReferencedBy(reference);
			}
			oldCollection.r_clearPropertyReference();
		}
		if (collection != null) {
			for (MetaModelId element : collection.toMetaModelIDArray()) {
				element.addReferencedBy(reference);
			}
			collection.r_setPropertyReference(this, propertyName);
		}
		return putValue(propertyName, collection);
	}

	private static ModelElementList asList(ElementCollection collection) {
		// A ModelElementList is returned as it is, any other collection is wrapped in a new
		// ModelElementList, and null stays null.
		if (collection == null || collection instanceof ModelElementList) {
			return (ModelElementList) collection;
		}
		return new ModelElementList(collection);
	}

	/** A list of referenced (not owned) elements. */
	private static final class ReferenceList extends ModelElementList {

		ReferenceList() {
		}

		ReferenceList(ListOwner source) {
			super(source);
		}

		ReferenceList(LoadSession session, Object[] ids, Object owner, String propertyName) {
			super(session, ids, owner, propertyName);
		}
	}

	/** Marks an element held as a part of its owner. */
	private static final class CompositeValue {

		final ModelElement2 element;

		CompositeValue(ModelElement2 element) {
			this.element = element;
		}

		public boolean equals(Object object) {
			// Equality is by the identity of the wrapped element and the hash is its identity
			// hash. Two wrappers of one element are therefore equal, and putValue sees no change.
			return object instanceof CompositeValue && ((CompositeValue) object).element == element;
		}

		public int hashCode() {
			return System.identityHashCode(element);
		}
	}

	// ---------------------------------------------------------------- persistence

	/** Members of a model record that hold the values kept here, by kind. */
	private static final String VALUES_MEMBER = "properties";
	private static final String REFERENCES_MEMBER = "references";
	private static final String PARTS_MEMBER = "parts";

	/** The references read, by property, until {@link #r_postLoad} puts the elements in. */
	private Map<String, Object> loadedReferences;

	/** The ids of children read, until {@link #r_postLoad} adds the children. */
	private List<String> loadedChildIds;

	/** Sets the id of an element that is being read, before it joins its repository. */
	void setIdForLoad(String id) {
		// Sets the field directly, with no repository notice and no event, unlike setId.
		this.id = id;
	}

	/** Writes the element, its properties and its children as a model record. */
	public JsonObject saveModel(SaveContext context) throws IOException {
		return r_save(context);
	}

	/**
	 * Reads the element from a model record. The owner, when given, is where the element goes:
	 * the element becomes its child.
	 */
	public void loadModel(JsonObject json, LoadSession session, MetaModelId owner) throws IOException, ModelLoadException {
		// A ModelLoadException passes through unchanged; any other LoadException is wrapped in one
		// with the same message.
		try {
			r_load(json, LoadContext.of(session));
		} catch (ModelLoadException e) {
			throw e;
		} catch (LoadException e) {
			throw new ModelLoadException(e.getMessage(), e);
		}
		// The session is told once the record is read. The owner adopts the element only when
		// reading gave it no parent, so an element already placed as another record's child stays
		// where it is.
		session.loaded(this);
		ModelElement ownerElement = owner == null ? null : owner.getMetaModelElement();
		if (ownerElement != null && ownerElement != this && parent == null) {
			ownerElement.addChild(this);
		}
	}

	/** Lets the element resolve the ids it read, once every element of the load is read. */
	public void postLoadModel(LoadSession session) {
		r_postLoad(LoadContext.of(session));
	}

	/**
	 * Writes the model record: type, id and name, the values kept here (plain values, references
	 * as ids, parts as records of their own) and the children as records.
	 */
	protected JsonObject r_save(SaveContext context) throws IOException {
		JsonObject json = new JsonObject();
		// Type, id and name come first. Each kind of map value goes into its own member, which is
		// written only when it has entries.
		json.put(JsonObject.TYPE, getModelType(), false);
		json.put(JsonObject.ID, id, false);
		if (name != null) {
			json.put(JsonObject.NAME, name, false);
		}
		JsonObject plain = new JsonObject();
		JsonObject references = new JsonObject();
		JsonObject parts = new JsonObject();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			// Uses the same kind tests as delete. Parts and owned collections become full records,
			// while ReferenceList values and single references become ids. Arrays are copied, and
			// anything else is written as it is.
			if (value instanceof CompositeValue) {
				parts.put(entry.getKey(), saveElement(((CompositeValue) value).element, context), false);
			} else if (value instanceof ReferenceList) {
				references.put(entry.getKey(), idsOf((ElementCollection) value), false);
			} else if (value instanceof ElementCollection) {
				parts.put(entry.getKey(), recordsOf((ElementCollection) value, context), false);
			} else if (value instanceof ModelElement2) {
				references.put(entry.getKey(), ((ModelElement2) value).getId(), false);
			} else if (value instanceof String[]) {
				plain.put(entry.getKey(), ((String[]) value).clone(), false);
			} else {
				plain.put(entry.getKey(), value, false);
			}
		}
		putIfAny(json, VALUES_MEMBER, plain);
		putIfAny(json, REFERENCES_MEMBER, references);
		putIfAny(json, PARTS_MEMBER, parts);
		// Children are always written as full records, in child order. context.saved runs only
		// after the whole subtree is written.
		if (!children.isEmpty()) {
			Object[] records = new Object[children.size()];
			for (int i = 0; i < records.length; i++) {
				records[i] = saveElement(children.get(i), context);
			}
			json.put(JsonObject.CHILDREN, records, false);
		}
		context.saved(this);
		return json;
	}

	private static void putIfAny(JsonObject json, String member, JsonObject values) {
		if (!values.keys().isEmpty()) {
			json.put(member, values, false);
		}
	}

	private static JsonObject saveElement(ModelElement2 element, SaveContext context) throws IOException {
		// Expects the element's getMetaModelElement form to be a MetaModelElement; any other class
		// fails with ClassCastException.
		return ((MetaModelElement) element.getMetaModelElement()).r_save(context);
	}

	private static Object[] idsOf(ElementCollection collection) {
		MetaModelId[] ids = collection.toMetaModelIDArray();
		Object[] result = new Object[ids.length];
		for (int i = 0; i < ids.length; i++) {
			result[i] = ids[i].getId();
		}
		return result;
	}

	private static Object[] recordsOf(ElementCollection collection, SaveContext context) throws IOException {
		ModelElement[] elements = collection.toMetaModelElementArray();
		Object[] result = new Object[elements.length];
		for (int i = 0; i < elements.length; i++) {
			result[i] = elements[i].r_save(context);
		}
		return result;
	}

	/** Reads what {@link #r_save} wrote; references and child ids are resolved in {@link #r_postLoad}. */
	protected void r_load(JsonObject json, LoadSession session) throws IOException, LoadException {
		// A differing id goes through setId, so the repository is notified and an event fires. The
		// name is set directly with no event, and becomes null when the record has none.
		if (json.getId() != null && !json.getId().equals(id)) {
			setId(json.getId());
		}
		name = json.getName();
		JsonValue plain = json.get(VALUES_MEMBER);
		if (plain != null && plain.getValue() instanceof JsonObject) {
			for (JsonPrimitive member : ((JsonObject) plain.getValue()).getValues()) {
				// Plain values overwrite entries of the same name and are normalised by
				// loadedValue.
				values.put(member.getName(), loadedValue(member.getValue()));
			}
		}
		JsonValue parts = json.get(PARTS_MEMBER);
		if (parts != null && parts.getValue() instanceof JsonObject) {
			for (JsonPrimitive member : ((JsonObject) parts.getValue()).getValues()) {
				Object value = member.getValue();
				if (value instanceof JsonObject) {
					// Parts are read at once as full records and need no resolving later. A single
					// part gets this element as its composite owner.
					ModelElement part = session.loadElement((JsonObject) value);
					part.setCompositeOwner(this);
					values.put(member.getName(), new CompositeValue(part));
				} else if (value instanceof Object[]) {
					ModelElementList list = new ModelElementList();
					list.setComposite(true);
					for (Object item : (Object[]) value) {
						if (item instanceof JsonObject) {
							list.addMetaModelElement(session.loadElement((JsonObject) item));
						}
					}
					list.r_setPropertyReference(this, member.getName());
					values.put(member.getName(), list);
				}
			}
		}
		JsonValue references = json.get(REFERENCES_MEMBER);
		if (references != null && references.getValue() instanceof JsonObject) {
			// Referenced ids are only kept here because their targets may not be read yet;
			// r_postLoad turns them into elements.
			loadedReferences = new LinkedHashMap<String, Object>();
			for (JsonPrimitive member : ((JsonObject) references.getValue()).getValues()) {
				loadedReferences.put(member.getName(), member.getValue());
			}
		}
		JsonValue childRecords = json.getChildren();
		if (childRecords != null && childRecords.getValue() instanceof Object[]) {
			// Child records are read now and linked directly, without events or modified(). Any
			// other non-null item is taken as a child id, or as a TextValue's id, for r_postLoad.
			for (Object item : (Object[]) childRecords.getValue()) {
				if (item instanceof JsonObject) {
					ModelElement child = session.loadElement((JsonObject) item);
					if (!children.contains(child)) {
						children.add(child);
						((MetaModelElement) child).parent = this;
					}
				} else if (item != null) {
					if (loadedChildIds == null) {
						loadedChildIds = new ArrayList<String>();
					}
					loadedChildIds.add(item instanceof TextValue ? ((TextValue) item).getId() : String.valueOf(item));
				}
			}
		}
	}

	/** Reads a model record with a load context (see {@link #r_load(JsonObject, LoadSession)}). */
	protected void r_load(JsonObject json, LoadContext context) throws IOException, LoadException {
		r_load(json, (LoadSession) context);
	}

	private static Object loadedValue(Object value) {
		if (value instanceof Long) {
			long number = ((Long) value).longValue();
			// Longs in int range become Integer, so getModelPropertyByName shows them as int
			// properties. 42 becomes an Integer 42, while 2147483648 stays a Long because its cast
			// gives -2147483648.
			return number == (int) number ? Integer.valueOf((int) number) : value;
		}
		if (value instanceof Object[]) {
			// Arrays become String arrays item by item: 1, a and null give the strings 1 and a,
			// and null.
			Object[] items = (Object[]) value;
			String[] result = new String[items.length];
			for (int i = 0; i < items.length; i++) {
				result[i] = items[i] == null ? null : String.valueOf(items[i]);
			}
			return result;
		}
		return value;
	}

	/** Called once every element of the load is read (see {@link #r_postLoad(LoadSession)}). */
	protected void r_postLoad(LoadContext context) {
		r_postLoad((LoadSession) context);
	}

	/** Puts the elements read as ids in place: references, then children held elsewhere. */
	protected void r_postLoad(LoadSession context) {
		if (loadedReferences != null) {
			// An array becomes a ReferenceList built from the ids, which is then told its data is
			// loaded. A single id is resolved through the session, and an id that resolves to
			// nothing leaves the property unset.
			for (Map.Entry<String, Object> entry : loadedReferences.entrySet()) {
				PropertyReference reference = getOrCreatePropertyReferencedBy(entry.getKey());
				if (entry.getValue() instanceof Object[]) {
					ReferenceList list = new ReferenceList(context, (Object[]) entry.getValue(), this, entry.getKey());
					list.r_dataLoaded();
					values.put(entry.getKey(), list);
				} else if (entry.getValue() != null) {
					ModelElement element = context.resolve(String.valueOf(entry.getValue()));
					if (element != null) {
						values.put(entry.getKey(), element);
						element.addReferencedBy(reference);
					}
				}
			}
			// Cleared after use, so a second postLoad does not relink the same ids.
			loadedReferences = null;
		}
		if (loadedChildIds != null) {
			for (String childId : loadedChildIds) {
				// Ids that resolve to nothing, or to an element already a child, are skipped.
				ModelElement child = context.resolve(childId);
				if (child != null && !children.contains(child)) {
					children.add(child);
					((MetaModelElement) child).parent = this;
				}
			}
			loadedChildIds = null;
		}
		// Owned collections are told their data is loaded last, after references and children are
		// in place.
		for (Object value : values.values()) {
			if (value instanceof ElementCollection && !(value instanceof ReferenceList)) {
				((ElementCollection) value).r_dataLoaded();
			}
		}
	}

	// What element classes use to write and read the values of their own fields.

	protected void r_saveSetProperty(JsonObject json, String propertyName, String value) {
		json.put(propertyName, value, false);
	}

	protected void r_saveSetProperty(JsonObject json, String propertyName, int value) {
		json.put(propertyName, Integer.valueOf(value), false);
	}

	protected void r_saveSetProperty(JsonObject json, String propertyName, boolean value) {
		json.put(propertyName, Boolean.valueOf(value), false);
	}

	protected void r_saveSetProperty(JsonObject json, String propertyName, String[] value) {
		json.put(propertyName, value == null ? null : value.clone(), false);
	}

	/**
	 * Writes an element or a collection of elements: with composite, as records of their own;
	 * else as ids.
	 */
	protected void r_saveSetProperty(JsonObject json, SaveContext context, String propertyName, Object value, boolean composite)
			throws IOException {
		// With composite, collections and elements are written as records, otherwise as ids. Null
		// removes the member, and a value of any other type writes nothing.
		if (value instanceof ElementCollection) {
			ElementCollection collection = (ElementCollection) value;
			json.put(propertyName, composite ? recordsOf(collection, context) : idsOf(collection), false);
		} else if (value instanceof MetaModelId) {
			MetaModelId element = (MetaModelId) value;
			json.put(propertyName, composite ? saveElement(element.getMetaModelElement(), context) : element.getId(), false);
		} else if (value == null) {
			json.remove(propertyName);
		}
	}

	protected String r_loadGetPropertyAsString(JsonObject json, String propertyName, String defaultValue) {
		JsonValue value = json.get(propertyName);
		return value == null ? defaultValue : value.getString();
	}

	protected int r_loadGetPropertyAsInt(JsonObject json, String propertyName, int defaultValue) {
		JsonValue value = json.get(propertyName);
		// A missing member, or one without a value, gives the default.
		return value == null || !value.hasValue() ? defaultValue : value.intValue();
	}

	protected boolean r_loadGetPropertyAsBoolean(JsonObject json, String propertyName, boolean defaultValue) {
		JsonValue value = json.get(propertyName);
		return value == null || !value.hasValue() ? defaultValue : value.booleanValue();
	}

	protected String[] r_loadGetPropertyAsStringArray(JsonObject json, String propertyName, String[] defaultValue) {
		JsonValue value = json.get(propertyName);
		if (value == null) {
			return defaultValue;
		}
		// A present member that is not an array gives null, not the default. Array items become
		// strings through loadedValue.
		return value.getValue() instanceof Object[] ? (String[]) loadedValue(value.getValue()) : null;
	}

	/**
	 * Reads an element written by {@link #r_saveSetProperty(JsonObject, SaveContext, String, Object, boolean)}:
	 * a part is read as an element of its own, a reference gives an id to resolve later.
	 */
	protected MetaModelId r_loadGetPropertyAsMetaModelElement(JsonObject json, LoadSession session, String propertyName,
			MetaModelId defaultValue, boolean composite) throws IOException, ModelLoadException {
		JsonValue value = json.get(propertyName);
		// The stored shape decides the result: a record is read at once as an element, and
		// anything else becomes an UnresolvedMetaModelId for the session to resolve.
		if (value == null || !value.hasValue()) {
			return defaultValue;
		}
		return loadedId(value.getValue(), session);
	}

	protected MetaModelId[] r_loadGetPropertyAsMetaModelElementArray(JsonObject json, LoadSession session, String propertyName,
			MetaModelId[] defaultValue, boolean composite) throws IOException, ModelLoadException {
		JsonValue value = json.get(propertyName);
		// A missing or non-array member gives the default; null items stay null in the result.
		if (value == null || !(value.getValue() instanceof Object[])) {
			return defaultValue;
		}
		Object[] items = (Object[]) value.getValue();
		MetaModelId[] result = new MetaModelId[items.length];
		for (int i = 0; i < items.length; i++) {
			result[i] = loadedId(items[i], session);
		}
		return result;
	}

	private static MetaModelId loadedId(Object item, LoadSession session) throws IOException, ModelLoadException {
		if (item instanceof JsonObject) {
			return session.loadElement((JsonObject) item);
		}
		return item == null ? null : new UnresolvedMetaModelId(String.valueOf(item), session);
	}

	/**
	 * Lets a property that held one instance of an element hold another instance of the same
	 * element (as when the element is read again).
	 */
	protected void r_replaceModelPropertyValueInstance(String propertyName, MetaModelObject value) {
		// The new instance replaces the old only when the old value is the same element by
		// ElementUtils.isSame, and parts keep their wrapper. No event fires and the element is not
		// marked modified.
		Object old = values.get(propertyName);
		if (old instanceof CompositeValue && ElementUtils.isSame(((CompositeValue) old).element, value)) {
			values.put(propertyName, new CompositeValue(value));
		} else if (old instanceof ModelElement2 && ElementUtils.isSame(old, value)) {
			values.put(propertyName, value);
		}
	}

	public String toString() {
		return getNickname();
	}
}

/*
 * Base for one framework grid cell: it keeps the cell's name and description, and shows whatever
 * element its slot holds in the current Model. Subclasses decide which slot this is through
 * getModelElement and setModelElement, and supply the four icons. Every change to name,
 * description, model or element fires a property change event through one PropertyChangeSupport.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.Icon;

/**
 * A cell of the framework grid of a {@link Model}: it has a name, a description and icons, and
 * shows the element that fills its slot of the model. Listeners hear "name", "description" and
 * "element" changes.
 */
public abstract class ElementItemBase {

	/**
	 * One support object serves all three properties; as PropertyChangeSupport does, it fires
	 * nothing when the old and new values are equal and non-null.
	 */
	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	private String name;

	private String description;

	private Model model;

	/** The element in this cell's slot of the model. */
	protected abstract ModelElement getModelElement(Model model);

	/** Puts the element into this cell's slot of the model. */
	protected abstract void setModelElement(Model model, ModelElement element);

	protected abstract Icon getLargeIcon();

	protected abstract Icon getLargeDisabledIcon();

	protected abstract Icon getSmallIcon();

	protected abstract Icon getSmallDisabledIcon();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		// The old value is captured first so listeners get the real before and after.
		String oldValue = this.name;
		this.name = name;
		listeners.firePropertyChange("name", oldValue, name);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		String oldValue = this.description;
		this.description = description;
		listeners.firePropertyChange("description", oldValue, description);
	}

	public Icon getIcon() {
		return getSmallIcon();
	}

	public Icon getDisabledIcon() {
		return getSmallDisabledIcon();
	}

	public Icon getLargeIcon(boolean enabled) {
		return enabled ? getLargeIcon() : getLargeDisabledIcon();
	}

	public Model getModel() {
		return model;
	}

	/** Shows the cell of the given model. */
	public void setModel(Model model) {
		// The old element is read before the model changes; e.g. switching from a model whose slot
		// holds A to one holding B fires "element" from A to B.
		ModelElement oldElement = getElement();
		this.model = model;
		listeners.firePropertyChange("element", oldElement, getElement());
	}

	/** The element in the cell; null without a model. */
	public ModelElement getElement() {
		// Read from the model on every call, so changes made directly in the model show without
		// any event from here.
		return model == null ? null : getModelElement(model);
	}

	public void setElement(ModelElement element) {
		// Without a model there is no slot to write to.
		if (model == null) {
			throw new IllegalStateException("the cell shows no model");
		}
		// Read before setModelElement overwrites the slot.
		ModelElement oldElement = getElement();
		setModelElement(model, element);
		// The new value is the element as given, not read back from the model.
		listeners.firePropertyChange("element", oldElement, element);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}
}

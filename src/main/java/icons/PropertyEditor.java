/*
 * Abstract labelled panel that edits one property of a model element. Subclasses supply the
 * editing component and implement focus, change detection, event filtering, saving into a
 * SaveContext and reloading. The label text comes from the configuration's display name, followed
 * by a colon.
 */
package icons;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One editor of a property sheet: a labelled panel editing one property of an element of a model.
 * The sheet asks it whether its value changed, saves it, and reloads it.
 */
public abstract class PropertyEditor extends JPanel {
	/** The label showing the property's name. */
	protected final JLabel label;
	/** The element whose property is edited. */
	protected final ModelElement2 editedObject;
	/** The model the element belongs to. */
	protected final ModelRepository modelContext;
	/**
	 * Names the edited property and supplies the label text.
	 */
	protected final PropertyConfiguration configuration;

	protected PropertyEditor(PropertyConfiguration configuration, ModelRepository repository, ModelElement2 editedObject) {
		this.configuration = configuration;
		this.modelContext = repository;
		this.editedObject = editedObject;
		// The label shows the display name plus a colon, such as "Name:", or the property name
		// when no display name was given.
		this.label = new JLabel(configuration.getDisplayName() + ":");
	}

	public PropertyConfiguration getConfiguration() {
		return configuration;
	}

	/** Puts the focus into the editor's text. */
	public abstract void focusTextField();

	/** Whether the shown value differs from the stored one. */
	public abstract boolean isChanged();

	/** Whether a change of the element concerns this editor (then the sheet reloads it). */
	public abstract boolean acceptsEvent(PropertyEvent event);

	/** Stores the shown value into the element. */
	public abstract void saveChanges(SaveContext batch);

	/** Shows the stored value again. */
	public abstract void reloadValue();
}

/*
 * Builds the header and content lazily. The first getPanel call creates the header through the
 * overridable createItem and docks it with getContentComponent. That method caches the result, so
 * getComponent runs once per item. Until getPanel is called, the container stays empty.
 */
package icons;

import java.awt.Component;

/**
 * A dock container for one model scope: its header (made by createItem) shows the title, and its
 * content is what getComponent gives for the scope. Both are made on first use and docked in the
 * container.
 */
public abstract class DockItem extends DockContainer {

	private final ModelScope scope;

	private final String title;

	private DockPanel panel;

	/**
	 * Cached result of getComponent. If getComponent returns null, it is asked again on the next
	 * call.
	 */
	private Component contentComponent;

	protected DockItem(ModelScope scope, String title) {
		this.scope = scope;
		this.title = title;
	}

	public ModelScope getScope() {
		return scope;
	}

	public String getTitle() {
		return title;
	}

	/** Makes the header of the item; by default a plain dock header. */
	protected DockPanel createItem(String title) {
		return new DockPanel(this, title);
	}

	/** The content the item shows for the scope. */
	protected abstract Component getComponent(ModelScope scope);

	/** The header, made and docked with the content on first use. */
	public DockPanel getPanel() {
		if (panel == null) {
			panel = createItem(title);
			// This is the only place the item docks itself, and it runs once, guarded by the null
			// check on panel.
			setDocked(panel, getContentComponent());
		}
		return panel;
	}

	/** The content, asked for once. */
	public Component getContentComponent() {
		if (contentComponent == null) {
			contentComponent = getComponent(scope);
		}
		return contentComponent;
	}
}

/*
 * Checkbox menu item that keeps its owning context menu and a name-to-value map of custom
 * properties, created only on the first putProperty.
 */
package icons;

import java.util.HashMap;

import javax.swing.JCheckBoxMenuItem;

/**
 * Checkbox supports attaching custom properties.
 */
public class PropertyCheckBoxMenuItem extends JCheckBoxMenuItem {
	
	final ContextMenu menu;
	private HashMap properties;

	public PropertyCheckBoxMenuItem(final ContextMenu menu, final String title, final boolean selected) {
		super(title, selected);
		this.menu = menu;
	}

	public void putProperty(final String name, final Object value) {
		if(null == properties) properties = new HashMap();
		properties.put(name, value);
	}
	
	public Object getProperty(final String name) {
		// Returns null for unknown names and before any property is set.
		return (null != properties ? properties.get(name) : null);
	}
	
}

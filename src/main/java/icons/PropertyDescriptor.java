/*
 * Mutable description of how a property appears as a popup menu item. It holds the property name,
 * the menu item kind, an optional display name and description, string parameters, and child
 * descriptors kept in the order they were added.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes how a property of a model type shows in the element's popup menu: the property, the
 * kind of menu item that edits it (such as "IntSelectionPropertyMenuItem"), its display name and
 * description, parameters of the menu item (such as the "items" to choose from), and nested
 * descriptors.
 */
public class PropertyDescriptor {

	private final String name;

	/**
	 * The menu item kind is mutable, unlike the property name.
	 */
	private String menuItemType;

	private String displayName;

	private String description;

	/**
	 * A LinkedHashMap keeps parameters in the order first set, and setting the same key again
	 * replaces the value in place.
	 */
	private final Map<String, String> parameters = new LinkedHashMap<String, String>();

	private final List<PropertyDescriptor> children = new ArrayList<PropertyDescriptor>();

	public PropertyDescriptor(String name, String menuItemType) {
		this.name = name;
		this.menuItemType = menuItemType;
	}

	public String getName() {
		return name;
	}

	public String getMenuItemType() {
		return menuItemType;
	}

	public void setMenuItemType(String menuItemType) {
		this.menuItemType = menuItemType;
	}

	/** The name shown; the property name when none is set. */
	public String getDisplayName() {
		// With no display name set, the property name is shown.
		return displayName != null ? displayName : name;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setParameter(String key, String value) {
		parameters.put(key, value);
	}

	public String getParameter(String key) {
		// Returns null for a parameter that was never set.
		return parameters.get(key);
	}

	public void addChild(PropertyDescriptor child) {
		children.add(child);
	}

	public PropertyDescriptor[] getChildren() {
		// Returns a new array, so changing it does not change the children held here.
		return children.toArray(new PropertyDescriptor[children.size()]);
	}
}

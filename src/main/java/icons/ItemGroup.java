/*
 * Named palette group holding Renderer tools and nested groups together in one list, in the order
 * added.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

public class ItemGroup {
	public static final Object LOCK = new Object();
	private String name;
	private ArrayList items = new ArrayList(12);
	private Icon icon;
	
	Icon getIcon() {
		return icon;
	}
	
	public void setIcon(Icon icon) {
		this.icon = icon;
	}
	
	public ItemGroup(String name) {
		this.name = name;
	}

        public String getName() {
		return name;
	}

	/**
	 * The iterator yields Renderer and ItemGroup objects alike, so callers must check each
	 * element's type.
	 */
	public Iterator iterateItems() {
		return items.iterator();
	}

	public void addItem(Renderer item) {
		items.add(item);
	}
	
	public void addGroup(ItemGroup group) {
		items.add(group);
	}

}

package icons;

/**
 * Items (perspectives) use ElementHandle; a PerspectiveListener is kept through add3, and bars are
 * shown and looked up by name (remove, contains).
 */
public interface DockingTreeView extends DockingCallbacks
{	
	boolean isFrameVisible(String frameID);
	
	ElementHandle[] getItems();
	void addItem(ElementHandle item);
	
	void clearItems();
	
	void refresh();
	
	public void collapseAll();
	
	 void expandAll();
	
	void setLocked(boolean locked);
	
	boolean isModified();
	
	boolean isEmpty();
	
	void add3(PerspectiveListener item);
	
	void remove(String itemName);
	
	boolean contains(String itemName);
}

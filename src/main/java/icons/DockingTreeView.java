package icons;

/**
 * Items use ElementHandle; entries are added as DockingEntry but removed and looked up by name.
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
	
	void setLocked(boolean flag);
	
	boolean isModified();
	
	boolean isEmpty();
	
	void addEntry(DockingEntry item);
	
	void remove(String itemName);
	
	boolean contains(String itemName);
}

/*
 * Receives element and type changes, plus enter and exit notifications.
 */
package icons;

public interface ChangeListener {
	
	void onElementChange(boolean isMixed, ModelElement2 element, boolean isAddition);
	
	void onChange(boolean isMixed, int type, boolean isAddition);
	
	void onEnter();
	
	void onExit();

}

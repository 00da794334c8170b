/*
 * Click handler that makes the owning menu's current target element ensure it has the named
 * stereotype.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureStereotypeListener implements ActionListener	{
	final String stereotypeName;
	
	final StereotypeMenu owner;
	
	EnsureStereotypeListener(StereotypeMenu  owner, String stereotypeName){
	this.owner = owner;
		this.stereotypeName = stereotypeName;
	}

	public void actionPerformed(ActionEvent e) {
		// The target and repository are fetched from the context on each click, not at
		// construction.
		owner.context.getTargetElement().ensureHasStereotype(stereotypeName, owner.context.getModelRepository());
	}
}

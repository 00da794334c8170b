/*
 * Handles changes to the owner's showDescriptionPane property for one DescriptionPaneBinding. It
 * clears the binding's suspended flag. It then re-applies the pane state to the bound item,
 * following the non-suspending branch of swapValue. When the binding is active, it enables the
 * description button on each dependent status bar.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

class DescriptionPaneListener implements PropertyChangeListener
{
	final DescriptionPaneBinding binding;
	
	DescriptionPaneListener(DescriptionPaneBinding binding)
	{
		this.binding = binding;
	}
	
	public void propertyChange(PropertyChangeEvent evt)
	{
	  String prop = evt.getPropertyName();
	  
	  // Events for any other property are ignored.
	  if (!"showDescriptionPane".equals(prop))
	  {
		return;	
	  } // if 
	  
	  if (this.binding.suspended)
	  {
        this.binding.suspended = false;
	  } // if
	  
	  DescriptionItem item = this.binding.getBoundValue();
	  
	  if (item != null)
	  {
	    PaneState paneState = this.binding.owner.getController();
		
		boolean showDesc = this.binding.owner.isDescriptionShown();
		boolean elemExpanded = item.isExpanded();
		
		if (showDesc)
		{
		  if (!elemExpanded)
		  {
			this.binding.owner.showControllerPopup();
		  }
		  else
		  {
			this.binding.owner.setControllerEnabled(true);
		  } // if
		  
		  paneState.attach(this.binding.owner);
		}
		else
		{
		  paneState.reset();
		} // if
	  
		if (elemExpanded)
		{
		  item.updatePane(paneState, showDesc);
		} // if
	  } // if
	  
	  if (this.binding.isActive())
	  {
		// Each element is cast to StatusBar, so the list must hold only status bars.
		ArrayList dependens = this.binding.getDependents();
		{
		  for (Iterator it = dependens.iterator();it.hasNext();)
		  {
			StatusBar nextOwner = (StatusBar)it.next();
			nextOwner.enableDescriptionButton();
		  } // for
		}
	  } // if
	}
	
}

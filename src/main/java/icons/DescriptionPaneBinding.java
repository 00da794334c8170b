package icons;

import java.util.ArrayList;

public abstract class DescriptionPaneBinding implements DescriptionBinding
{
	final StatusBar owner;
	
	private DescriptionItem boundValue;
	
	public final void setValue(Object value)
	{
		// Values that are not DescriptionItems, including null, are ignored and leave the current
		// item bound.
		if (value instanceof DescriptionItem)
		{
			this.swapValue(this.boundValue, (DescriptionItem)value);	
		} // if
	}
	
	public final Object getValue()
	{
		return this.boundValue;
	}
	
	boolean suspended = false;
	
	public DescriptionPaneBinding(StatusBar owner, DescriptionItem item)
	{
		this.owner = owner;
		
		// Listen for changes of the owner's description pane setting
		this.owner.addPropertyChangeListener(new DescriptionPaneListener(this));
		
		this.setBoundValue(item);
	}
	
	private void setBoundValue(DescriptionItem value)
	{
		this.boundValue = value;	
	}
	
	final DescriptionItem getBoundValue()
	{
		return this.boundValue;	
	}
	
	/**
	* Determines whether the dependents returned by getDependents()
	* are notified when the description pane setting of the owner changes.
	*/
	protected abstract boolean isActive();
	
	/**
	* If this binding is active, these are the status bars
	* which will be notified of changes.
	*/
	protected abstract ArrayList getDependents();
	
	public void swapValue(DescriptionItem oldItem, DescriptionItem newItem)
	{
	  // Rebinding the same item does nothing, so the pane is not reset.
	  if (oldItem == newItem)
	  {
		return;
	  } // if
	  	
	  if (oldItem != null)
	  {
	    PaneState paneState = this.owner.getController();
		paneState.reset();
		// An expanded outgoing item is told to update with the description hidden.
		if (oldItem.isExpanded())
		{
		  oldItem.updatePane(paneState, false);
		} // if
	  } // if
	 
	  this.setBoundValue(newItem);
	  
	  if (newItem == null)
	  {
		return;	
	  } // if
	  
	  PaneState paneState = this.owner.getController();
	  
	  boolean showDesc = this.owner.isDescriptionShown();
	  
	  // The new item suppresses the description, so the button is enabled and the flag stays set
	  // until a later item or a pane setting change.
	  if (showDesc && newItem.suppressesDescription())
	  {
		this.owner.enableDescriptionButton();
		this.suspended = true; 
	  }
	  else
	  {
		if (this.suspended)
		{
		  this.suspended = false;
		  // Leaving a suppressed state with the description off disables the button and shows the
		  // description for this item.
		  if (!showDesc)
		  {
			this.owner.disableDescriptionButton();
			showDesc = true;  
		  }
		} // if
		
		boolean elemExpanded = newItem.isExpanded();
		
		if (showDesc)
		{
		  if (!elemExpanded)
		  {
			this.owner.showControllerPopup();
		  }
		  else
		  {
			this.owner.setControllerEnabled(true);
		  } // if
		  
		  paneState.attach(this.owner);
		}
		else
		{
		  paneState.reset();
		} // if
	  
	    if (elemExpanded)
		{
		  newItem.updatePane(paneState, showDesc);
		} // if
	  } // if
	} 	
	
}

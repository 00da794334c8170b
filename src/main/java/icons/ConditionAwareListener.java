/*
 * Reacts to property changes on an edit part: a "condition" change makes an ExtensionPointEditPart
 * redraw its condition label, and any other property goes to the base listener.
 */
package icons;

import java.beans.PropertyChangeEvent;

public class ConditionAwareListener extends BaseEditPartListener {

    public ConditionAwareListener(EditPartHandle source){
	super(source);
    }

    @Override
    protected void onPropertyChange(PropertyChangeEvent event){
	if ("condition".equals(event.getPropertyName())){
	    ColumnType part = getPart();
	    if (part instanceof ExtensionPointEditPart){
		((ExtensionPointEditPart)part).updateShowCondition(false);
	    }
	}else{
	    super.onPropertyChange(event);
	}
    }

}

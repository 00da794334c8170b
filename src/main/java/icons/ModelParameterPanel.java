/*
 * Keeps a parameter panel's rows in step with a model. Registering adds each model parameter to
 * the panel's parameter registry and then registers the model globally, and unregistering undoes
 * both. updateModel rebuilds the rows: scope 'D' items come first, then each parameter, and every
 * parameter not of scope 'C' is bound to the master context. All rows are then applied, and the
 * model is refreshed and the entity key notified. createRow is the single factory for rows, so a
 * subclass can override it to change the row type.
 */
package icons;

import java.util.Iterator;
import java.util.Vector;

public class ModelParameterPanel extends ParameterPanelBase {
	
	// ----------------------------------------------------------------------
	// Constructor
	// ----------------------------------------------------------------------
	
	public ModelParameterPanel(PanelContext context) {
		super(context);
	}
	
	// ----------------------------------------------------------------------
	// Business Methods
	// ----------------------------------------------------------------------
        
    void registerModel(Model model) {
        // Parameters are added before the model is registered, and unregisterModel removes them in
        // the same order.
        for (ModelParameter param : model.getParameters()) {
            getParameterRegistry().addParameter(param);
        }
        ModelRegistry.getInstance().register(model);
    }
             
    void unregisterModel(Model model) {
        for (ModelParameter param : model.getParameters()) {
            getParameterRegistry().removeParameter(param);
        }
        ModelRegistry.getInstance().unregister(model);
    }
	
	public void updateModel(
			Model model,
			ModelElement newCurrentElement,
			boolean modelChanged,
			EntityKey entityKey,
			Settings bindingContext
	) {
		// Rows are rebuilt even when the model is unchanged. Only a changed model is registered
		// again.
		rebuildRows(model, newCurrentElement, modelChanged, entityKey);
		if (modelChanged) {
			ModelRegistry.getInstance().register(model);
		}
	}
    
               
    protected ParameterRow createRow(ModelParameter p,
            ModelElement binding,
            int index,
            EntityKey entityKey) {
        return new ParameterRow(p, binding, index, entityKey, getContext());
    }    
    
	// ----------------------------------------------------------------------
	// Auxilliary Business Methods
	// ----------------------------------------------------------------------
    
	private void rebuildRows(
			Model model,
			ModelElement masterContext,
			boolean modelChanged,
			EntityKey entityKey
	) {
		masterContext.getModelRepository();
		
		// Create rows
		Vector<ParameterRow> newRows = new Vector();
		
		// Items of kind 'D' come first, in reverse order
		ModelItem[] modelItems = model.getItems();
		// A null item array counts as empty, so no 'D' rows are added.
		int modelItemCount = (modelItems == null ? 0 : modelItems.length);
		
		// Walks the items backwards, so items [a(D), b, c(D)] give rows c then a.
		for (int index = modelItemCount - 1; index >= 0; --index) {
			ModelItem item = modelItems[index];
			
			if (item instanceof ModelParameter) {
				ModelParameter dp = (ModelParameter)item;
				if (dp.getScope() == 'D') {
					newRows.add(createRow(dp, dp.getElement(), -1, entityKey));
				}
			}
		}
		
		ModelParameter[] parameters = model.getParameters();
		int count = parameters.length;
		// Counts only bound parameters. For scopes [C, X, Y], the 'C' row gets index 0 and X and Y
		// bind at 0 and 1.
		int itemindex = 0;
		for (int index=0; index<count; ++index) {
			ModelParameter p = parameters[index];
			if (p.getScope() == 'C') {
				// Shown without being bound to the master context
				newRows.add(createRow(p, null, index, entityKey));
			} else {
				ModelElement ownerModel = null;
				
				ModelElement newCurrent = p.getElement();
				ParameterBinder binder =
					getContext().getModelSupport().getBinderFactory().getBinder(masterContext);
				// Binding happens before the element is registered with the master context's
				// repository.
				binder.bind(masterContext, newCurrent, itemindex);
				masterContext.getModelRepository().register(newCurrent);
				
				if (newCurrent == null) {
					// A missing element is only logged. The row is still created with a null
					// element.
					ErrorLogger.logWarning(
						new RuntimeException("Why update parameter, "+p.getName()+", without model!?"));
				}
				newRows.add(createRow(p, newCurrent, -1, entityKey));
				++itemindex;
			}
		}
		
		final Iterator<ParameterRow> rowIt = newRows.iterator();
		
		// Refresh and notification happen only when at least one row was built.
		if (rowIt.hasNext()) {
			while (rowIt.hasNext()) {
				rowIt.next().apply(masterContext, modelChanged, entityKey);
			}
			model.refresh();
			entityKey.modelUpdated(model);
		}
	}
}

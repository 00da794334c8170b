/*
 * Adapts a StereotypeShape to the plugin's compartment-owner and stereotype interfaces. The
 * compartment list comes from whichever CompartmentProvider the lookup finds for the shape.
 * Colours for each compartment are stored on the shape by compartment id. Each colour is wrapped
 * in a CompartmentColorModelAdapter that is cached in colorModels, so repeated requests for one
 * colour return the same adapter instance. Creating or removing a colour calls beforeModify first.
 */
package icons;

import com.vp.plugin.diagram.ICompartmentColorModel;
import com.vp.plugin.diagram.ICompartmentsOwnerUIModel;
import com.vp.plugin.diagram.shape.IStereotypeUIModel;
import com.vp.plugin.model.IModelElement;

import java.util.HashMap;
import java.util.Map;

public class CompartmentOwnerUIModelAdapter extends AbstractShapeUIModel
		implements ICompartmentsOwnerUIModel, IStereotypeUIModel {

	/**
	 * Cache from each CompartmentColor handed out to its adapter; an entry is added on first
	 * request and dropped when that colour is removed.
	 */
	private final Map colorModels = new HashMap();

	/**
	 * the original UI model object
	 */
	protected final StereotypeShape model;

	/**
	 * Throws ClassCastException unless the argument is a StereotypeShape; the superclass receives
	 * it before that cast runs.
	 */
	public CompartmentOwnerUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (StereotypeShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

	/**
	 * Looks up a provider afresh on every call; returns null rather than an empty array when no
	 * provider is found for the shape.
	 */
	public IModelElement[] getCompartmentModels() {
		CompartmentProvider compartmentsWrapper = new CompartmentProviderLookup()
				.find(model);
		if (compartmentsWrapper != null) {
			return MetaModelElementWrapper.toModelElements(compartmentsWrapper.getCompartments(model));
		}
		return null;
	}

	/**
	 * Example: with compartments A and B, asking for C returns null. Asking for A with no stored
	 * colour returns null unless newIfNotExist is true; then a colour is created and its adapter
	 * cached.
	 */
	public ICompartmentColorModel getCompartmentColorModel(
			IModelElement compartmentModel, boolean newIfNotExist) {
		boolean isCompartmentElement = false;
		IModelElement[] compartmentElements = getCompartmentModels();
		if (compartmentElements != null) {
			for (IModelElement e : compartmentElements) {
				if (e.equals(compartmentModel)) {
					isCompartmentElement = true;
					break;
				}
			}
		}
		if (isCompartmentElement == false) {
			return null;
		}
		// The first lookup passes false, so a plain read never adds a colour to the shape.
		CompartmentColor color = model.getCompartmentColor(compartmentModel.getId(), false);
		if (color == null) {
			if (newIfNotExist) {
				beforeModify();
				color = model.getCompartmentColor(compartmentModel.getId(), true);
			} else {
				return null;
			}
		}
		// Covers a creating lookup that still yields no colour.
		if (color == null) {
			return null;
		}
		ICompartmentColorModel colorModel = (ICompartmentColorModel) colorModels
				.get(color);
		if (colorModel == null) {
			colorModel = new CompartmentColorModelAdapter(this, color);
			colorModels.put(color, colorModel);
		}
		return colorModel;
	}

	/**
	 * Calls beforeModify even when nothing is stored, and does not check compartment membership.
	 * Clearing both the shape and the cache makes a later request build a fresh adapter.
	 */
	public void removeCompartmentColorModel(IModelElement compartmentModel) {
		beforeModify();
		CompartmentColor color = model.getCompartmentColor(compartmentModel.getId(), false);
		if (color != null) {
			model.removeCompartmentColor(color);
			colorModels.remove(color);
		}
	}
}

/*
 * Adapts a StructuredInterfaceShape to the structured-interface and compartment-owner interfaces.
 * Compartments come from the CompartmentProvider found for the shape. Per-compartment colours live
 * on the shape under the compartment id. Each colour handed out is wrapped once in a
 * CompartmentColorModelAdapter and kept in colorModels, so the same colour always maps to the same
 * adapter until it is removed.
 */
package icons;

import com.vp.plugin.diagram.ICompartmentColorModel;
import com.vp.plugin.diagram.ICompartmentsOwnerUIModel;
import com.vp.plugin.diagram.shape.IStructuredInterfaceUIModel;
import com.vp.plugin.model.IModelElement;

import java.util.HashMap;
import java.util.Map;

public class StructuredInterfaceUIModelAdapter extends
		AbstractStructuredUIModelAdapter implements ICompartmentsOwnerUIModel,
		IStructuredInterfaceUIModel {

	/**
	 * Cache from CompartmentColor to its adapter; it grows on first request per colour and shrinks
	 * only through removeCompartmentColorModel.
	 */
	private final Map colorModels = new HashMap();

	/**
	 * the original UI model object
	 */
	protected final StructuredInterfaceShape model;

	public StructuredInterfaceUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (StructuredInterfaceShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

	/**
	 * A new lookup runs on each call; null, not an empty array, signals that no provider matched
	 * the shape.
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
	 * Returns null when the element is not one of this shape's compartments, or when the provider
	 * list is null. Example: with compartments X and Y, a request for Z returns null regardless of
	 * newIfNotExist.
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
		// Lookup without creation comes first, so a request with newIfNotExist false leaves the
		// shape untouched.
		CompartmentColor color = model.getCompartmentColor(compartmentModel.getId(), false);
		if (color == null) {
			if (newIfNotExist) {
				// beforeModify is called only on the path that will add a colour to the shape.
				beforeModify();
				color = model.getCompartmentColor(compartmentModel.getId(), true);
			} else {
				return null;
			}
		}
		// Guards against a creating lookup that still returns nothing.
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
	 * beforeModify runs even if no colour is stored, and membership is not checked. Removing from
	 * both the shape and the cache means a later request creates a fresh adapter.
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

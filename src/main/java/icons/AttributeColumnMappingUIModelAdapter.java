/*
 * Adapts an AttributeColumnMappingState by forwarding its attribute, column and name through
 * IAttributeColumnMappingUIModel. Element setters unwrap the plugin-facing IModelElement into the
 * wrapped model before storing it. Element getters convert the stored model back through
 * toModelElement. Every setter calls prepareChange() before writing and then touches the state
 * with a write tag, and every getter touches with a read tag first.
 */
package icons;

import com.vp.plugin.diagram.connector.IAttributeColumnMappingUIModel;
import com.vp.plugin.model.IModelElement;

public class AttributeColumnMappingUIModelAdapter extends BaseUIModelAdapter implements IAttributeColumnMappingUIModel {
	final protected AttributeColumnMappingState model;

	public AttributeColumnMappingUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (AttributeColumnMappingState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

	public void setAttribute(IModelElement value) {
		prepareChange();
		// Null passes through as null. Any non-null value must be a MetaModelElementWrapper, since
		// the cast throws ClassCastException for other IModelElement implementations.
		model.setAttribute(value==null ? null : ((MetaModelElementWrapper) value).getModel());
		model.touch("6UdFrPl2Dg");
	}

	public IModelElement getAttribute() {
		model.touch("7UdFrDg2Pl");
		// The stored raw model is turned back into an IModelElement by the inherited
		// toModelElement on each call.
		return toModelElement(model.getAttribute());
	}

	public void setColumn(IModelElement value) {
		prepareChange();
		// Same unwrapping rule as setAttribute: null stays null, and anything else must be a
		// MetaModelElementWrapper.
		model.setColumn(value==null ? null : ((MetaModelElementWrapper) value).getModel());
		model.touch("6UdFrPl2Dg");
	}

	public IModelElement getColumn() {
		model.touch("7UdFrDg2Pl");
		return toModelElement(model.getColumn());
	}

	public void setName(String value) {
		prepareChange();
		model.setName(value);
		model.touch("6UdFrPl2Dg");
	}

	public String getName() {
		model.touch("7UdFrDg2Pl");
		return model.getName();
	}

}

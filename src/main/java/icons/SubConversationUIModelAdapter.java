/*
 * Adapts a SubConversationShape on the sub-conversation base, adding the expanded flag and the
 * size saved before toggling expansion. Each setter calls beforeModify, writes, then calls
 * checkAccess with the setter key. Each getter calls checkAccess with the getter key before
 * reading.
 */
package icons;

import com.vp.plugin.diagram.shape.ISubConversationUIModel;

import java.awt.Dimension;

public class SubConversationUIModelAdapter extends
		AbstractSubConversationUIModelAdapter implements ISubConversationUIModel {

	/**
	 * the original UI model object
	 */
	protected final SubConversationShape model;

	/**
	 * Throws ClassCastException unless given a SubConversationShape.
	 */
	public SubConversationUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SubConversationShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

	/**
	 * The Dimension object is handed to the shape as given.
	 */
	public void setSizeBeforeToggleExpanded(Dimension sizeBeforeToggleExpanded) {
		beforeModify();
		model.setSizeBeforeToggleExpanded(sizeBeforeToggleExpanded);
		model.checkAccess("6UdFrPl2Dg");
	}

	public Dimension getSizeBeforeToggleExpanded() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getSizeBeforeToggleExpanded();
	}

	/**
	 * Only the flag is stored here; the saved size is not touched, so callers that toggle
	 * expansion must set it themselves.
	 */
	public void setExpanded(boolean isExpanded) {
		beforeModify();
		model.setExpanded(isExpanded);
		model.checkAccess("6UdFrPl2Dg");
	}

	public boolean isExpanded() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isExpanded();
	}
}

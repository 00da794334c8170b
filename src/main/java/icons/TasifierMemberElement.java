/*
 * Wraps a model element for the plug-in interface and keeps its meta-model element in a public
 * field for direct access.
 */
package icons;

import com.vp.plugin.model.ITasifierMember;

/**
 * Plug-in view of an element that can be a member of a sprint (a tasifier member).
 */
public class TasifierMemberElement extends MetaModelElementWrapper implements ITasifierMember {

	/** The element viewed. */
	public final MetaModelElement model;

	public TasifierMemberElement(ModelElement2 model) {
		super(model);
		this.model = model.getMetaModelElement();
	}
}

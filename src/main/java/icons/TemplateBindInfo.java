/*
 * A model element of its own type that turns a TemplateBinding into the element's stored
 * properties through ModelElement's setters.
 */
package icons;

/**
 * The template binding of an element (model type "TemplateTypeBindInfo"), kept as a composite
 * part of the element under "templateTypeBindInfo". The binding is stored as its text in the
 * "binding" property, with the bound template element under "template".
 */
public class TemplateBindInfo extends ModelElement {

	public static final String MODEL_TYPE = "TemplateTypeBindInfo";

	public TemplateBindInfo(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** Sets the binding; null clears it. */
	public void setBinding(TemplateBinding binding) {
		// Both properties are written on each call. The text comes from TemplateBinding.toString,
		// for example "Map<String, Item>".
		setModelPropertyAsString("binding", binding == null ? null : binding.toString());
		// A binding whose template was not found stores null here but still stores its text above.
		setModelPropertyAsMetaModelElement("template", binding == null ? null : binding.getTemplate());
	}
}

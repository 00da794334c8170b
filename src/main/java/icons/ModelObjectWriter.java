/*
 * Builds a fresh ModelNodeWriter without a namespace for each call, so the anchor is the plain
 * element id.
 */
package icons;

import com.vp.plugin.model.IModelElement;

/**
 * Writes a model element into a sink of the report model as the content of a node: its name
 * linked to the element's anchor, with the element's type before it ("Class - Order") when the
 * options ask for qualified names.
 */
public class ModelObjectWriter {

	public void write(IModelElement element, ModelNode target, ModelSink sink, ModelContext context,
			ElementRenderOptions options) {
		if (element == null) {
			return;
		}
		ModelNodeWriter writer = new ModelNodeWriter(sink, target, context);
		String text = DiagramUtil.nameOf(element);
		if (options != null && options.isShowQualifiedNames()) {
			// For example, a class named Order with qualified names on is written as its described
			// type, " - ", and then Order.
			text = DiagramUtil.describeType(element.getModelType()) + " - " + text;
		}
		writer.write(element, text, context, "#" + writer.getAnchor(element));
	}
}

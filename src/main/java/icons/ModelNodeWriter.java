/*
 * Each write call adds one item to the sink: a plain label when there is no link, or otherwise an
 * HTML anchor tag whose link and text are both escaped. A context passed to a call overrides the
 * one given at construction. Anchors are the element id, or the namespace, an underscore and the
 * id; links are built with the same getAnchor, so the links a writer makes agree with the anchors
 * it reports.
 */
package icons;

import com.vp.plugin.model.IModelElement;

/**
 * Writes model elements and labels into a sink of the report model, as the content of a node
 * (the target, which is null inside table cells). Links to elements point at the anchor the
 * element is written under: its id, prefixed with the writer's namespace when it has one.
 */
public class ModelNodeWriter {
	private final ModelSink sink;
	/** The node written into; null inside table cells. */
	private final ModelNode target;
	private final ModelContext context;
	private final String namespace;

	public ModelNodeWriter(ModelSink sink, ModelNode target, ModelContext context) {
		this(sink, target, context, null);
	}

	public ModelNodeWriter(ModelSink sink, ModelNode target, ModelContext context, String namespace) {
		this.sink = sink;
		this.target = target;
		this.context = context;
		this.namespace = namespace;
	}

	/** Writes the element's name, linked to the element's anchor. A null element writes nothing. */
	public void write(IModelElement element, ModelContext context) {
		if (element == null) {
			return;
		}
		// The link is "#" plus the anchor; for example, id "X7" with namespace "doc" gives
		// "#doc_X7".
		write(element, element.getNickname(), context, "#" + getAnchor(element));
	}

	/**
	 * Writes the text (the element's name when the text is null), as a link when there is a link
	 * target and as a plain label otherwise.
	 */
	public void write(IModelElement element, String text, ModelContext context, String link) {
		// The given text wins over the nickname. With both the element and the text null, the item
		// is empty.
		String shown = text != null ? text : element != null ? element.getNickname() : "";
		ModelContext used = context != null ? context : this.context;
		// An empty link counts as no link.
		if (link == null || link.length() == 0) {
			sink.add(new ModelLabel(shown, used));
			return;
		}
		// Both parts are escaped before they go into the markup, so quotes or angle brackets in a
		// link or a name do not break the tag.
		String markup = "<a href=\"" + HtmlEscaper.escape(link) + "\">" + HtmlEscaper.escape(shown) + "</a>";
		sink.add(new ModelString(markup, true, used));
	}

	/** The anchor the element is written under. */
	public String getAnchor(IModelElement element) {
		String id = element.getId();
		// An empty namespace is treated like none. The element must not be null.
		return namespace == null || namespace.length() == 0 ? id : namespace + "_" + id;
	}
}

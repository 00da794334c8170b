/*
 * Accumulates per-export state on top of the id resolver: writers registered by model type, an
 * identity set of elements already written, an ordered list of references, an operand collector
 * and namespace bookkeeping. One context serves the whole export. The references list only grows,
 * and callers get an unmodifiable view of it.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of one XMI export: the ids written (see {@link IdResolver}), the writer of each
 * model type, the elements written so far, the references made, and the interaction operands
 * collected.
 */
public class WriterContext extends IdResolver implements XmlContext {
	private final Map<String, ElementWriter> writers = new HashMap<String, ElementWriter>();
	/**
	 * Keyed by identity, so two distinct elements that compare equal are still tracked separately;
	 * the Boolean value only marks presence.
	 */
	private final Map<ModelElement2, Boolean> written = new IdentityHashMap<ModelElement2, Boolean>();
	private final List<Reference> references = new ArrayList<Reference>();
	private final OperandCollector operandCollector = new OperandCollector();
	/**
	 * The namespaces recorded by useNamespace; declaredNamespaces holds those already reported as
	 * required.
	 */
	private final java.util.Set<String> usedNamespaces = new java.util.HashSet<String>();
	private final java.util.Set<String> declaredNamespaces = new java.util.HashSet<String>();

	/** Records that the document uses the namespace. */
	public void useNamespace(String namespaceUri) {
		usedNamespaces.add(namespaceUri);
	}

	/** Whether the namespace is used and not yet declared; asking counts as declaring it. */
	public boolean isNamespaceRequired(String namespaceUri) {
		// For example, after useNamespace(u), the first isNamespaceRequired(u) returns true and
		// every later call returns false; an unused namespace returns false and is not recorded,
		// because && skips the add.
		return usedNamespaces.contains(namespaceUri) && declaredNamespaces.add(namespaceUri);
	}

	/** The xmi.id written for the element; null for none. */
	public String getXmiId(ModelElement2 element) {
		return element == null ? null : getId(element);
	}

	/** Makes the writer write the elements of the model type. */
	public void registerWriter(String modelType, ElementWriter writer) {
		// A second registration for the same type replaces the first.
		writers.put(modelType, writer);
	}

	/** The writer of the model type, or null. */
	public ElementWriter getWriter(String modelType) {
		return writers.get(modelType);
	}

	public void markWritten(ModelElement2 element) {
		written.put(element, Boolean.TRUE);
	}

	/** Whether the element has been written in full. */
	public boolean isWritten(ModelElement2 element) {
		return written.containsKey(element);
	}

	/** The interaction operands collected so far. */
	public OperandCollector getOperandCollector() {
		return operandCollector;
	}

	/**
	 * Writes a reference to the element (its xmi.id in the attribute) and records it, with the
	 * element that refers.
	 */
	public void writeReference(ModelElement2 element, XmlElement xml, String attribute, ModelElement2 referrer) {
		// For a null element, getXmiId gives null, which is passed to setAttribute; the reference
		// is still recorded, with a null target.
		xml.setAttribute(attribute, getXmiId(element));
		references.add(new Reference(element, referrer));
	}

	/** The references written, in order. */
	public List<Reference> getReferences() {
		return Collections.unmodifiableList(references);
	}

	/** A reference written: the element referred to and the element that refers. */
	public static final class Reference {
		public final ModelElement2 target;
		public final ModelElement2 referrer;

		Reference(ModelElement2 target, ModelElement2 referrer) {
			this.target = target;
			this.referrer = referrer;
		}
	}
}

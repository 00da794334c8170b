package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * The interaction operands met while an interaction is written, by id, so that later arguments
 * that name an operand already written are written as references.
 */
public class OperandCollector {
	private final Map<String, Entry> entries = new HashMap<String, Entry>();

	/** Records the operand, as written in the context. */
	public void collect(ModelElement2 operand, WriterContext context) {
		entries.put(operand.getId(), new Entry(operand, context));
	}

	/** The operand of that id, or null when none was collected. */
	public ReferenceEntry lookup(String id) {
		return entries.get(id);
	}

	/** A collected operand; it counts as written once its context has written it. */
	private static final class Entry implements ReferenceEntry {
		private final ModelElement2 operand;
		private final WriterContext context;

		Entry(ModelElement2 operand, WriterContext context) {
			this.operand = operand;
			this.context = context;
		}

		public String getPropertyName() {
			return "operands";
		}

		public String getName() {
			return getPropertyName();
		}

		public ModelElement2 getReferencingElement() {
			return operand;
		}

		public ModelElement2 getModelElement() {
			return operand;
		}

		@Override
		public boolean isWritten() {
			return context.isWritten(operand);
		}
	}
}

/*
 * Keeps blocks of any type in one list in insertion order. Paragraphs added through addParagraph
 * interleave with the other blocks, and every read method filters or renders that single list.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A generated document as a list of blocks (paragraphs, tables...) in order.
 */
public class ReportDocument {
	private final List<Object> blocks = new ArrayList<Object>();

	public void addParagraph(Paragraph paragraph) {
		blocks.add(paragraph);
	}

	/** Adds a block of any kind. */
	public void add(Object block) {
		blocks.add(block);
	}

	public List<Object> getBlocks() {
		// A read-only view: later additions show through it, but callers cannot change the list.
		return Collections.unmodifiableList(blocks);
	}

	/** The paragraphs of the document, in order. */
	public List<Paragraph> getParagraphs() {
		List<Paragraph> result = new ArrayList<Paragraph>();
		for (Object block : blocks) {
			if (block instanceof Paragraph) {
				result.add((Paragraph) block);
			}
		}
		return result;
	}

	/** The document as plain text, one line per block. */
	public String toText() {
		StringBuilder sb = new StringBuilder();
		for (Object block : blocks) {
			// Each block is rendered by its own toString, and a null block prints as "null".
			sb.append(block).append('\n');
		}
		return sb.toString();
	}
}

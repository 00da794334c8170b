package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** Rules of report generation: template output nodes and the cells of generated tables. */
public class ReportTest {

	/** Tables, paragraphs and breaks rendered as template nodes land in the output in order. */
	@Test
	public void outputNodesRenderIntoTheExportInOrder() {
		ExportContext out = new ExportContext();
		Table table = new Table();
		TableRow row = new TableRow();
		TableCell first = new TableCell();
		TableCell second = new TableCell();
		row.addCell(first);
		row.addCell(second);
		table.addRow(row);
		Paragraph paragraph = new Paragraph();
		paragraph.setText("between");
		Condition2[] nodes = { table, paragraph, new BreakElement() };
		for (Condition2 node : nodes) {
			node.render(out, null, null, null);
		}
		List<Object> parts = out.getParts();
		assertEquals(3, parts.size());
		assertSame(table, parts.get(0));
		assertSame(paragraph, parts.get(1));
		assertTrue(parts.get(2) instanceof BreakElement);
		TableCell[] cells = table.getRows()[0].getCells();
		assertSame(first, cells[0]);
		assertSame(second, cells[1]);
	}
}

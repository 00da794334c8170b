/*
 * Checks the spreadsheet report: a workbook written by ReportContext2 is read back by SheetSource
 * cell by cell, and TaggedValuesSheet records the elements it visits and builds a model tree from
 * a workbook.
 */
package icons;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Spreadsheet export read back for import. */
public class ReportSheetRulesTest {

	@Test
	public void exportedWorkbookReadsBackCellByCell() throws Exception {
		File file = File.createTempFile("workbook", ".xml");
		file.deleteOnExit();
		// Cells are added to sheets, sheets to the context, and finish writes the workbook; it
		// must be called before the file is read.
		ReportContext2 context = new ReportContext2(file);
		ReportSheet sheet = new ReportSheet("Tagged Values", 0);
		sheet.addCell(new SheetCell(0, 0, "ID"));
		// Angle brackets, an ampersand, quotes and a line break must come back unchanged, so
		// escaping on write is undone on read.
		sheet.addCell(new SheetCell(2, 0, "a <b> & \"c\"\nd"));
		sheet.addCell(new NumberCell(1, 1, 42));
		context.addSheet(sheet);
		context.addSheet(new ReportSheet("Comments", 1));
		context.finish();

		SheetSource source = SheetSource.read(file);
		assertEquals(2, source.getSheets().size());
		ParsedSheet back = source.getSheet("Tagged Values");
		assertEquals("ID", back.getText(0, 0));
		// No cell was added at column 1, row 0, so reading it yields null, not an empty string.
		assertNull(back.getText(1, 0));
		assertEquals("a <b> & \"c\"\nd", back.getText(2, 0));
		// A numeric cell reads back as its text "42".
		assertEquals("42", back.getText(1, 1));
		// A sheet with no cells is still written and can be found by its name.
		assertNotNull(source.getSheet("Comments"));
	}

	@Test
	public void visitedElementsAreKeptOnceInOrderMet() {
		TaggedValuesSheet exporter = new TaggedValuesSheet();
		UserStory a = new UserStory((ModelRepository) null);
		UserStory b = new UserStory((ModelRepository) null);
		exporter.visit(a, "D1");
		// A null element is ignored, and a second visit to a from D2 keeps the first entry with
		// D1, giving two entries in the order met.
		exporter.visit(null, "D1");
		exporter.visit(b, "D2");
		exporter.visit(a, "D2");
		assertEquals(2, exporter.elements.size());
		assertSame(a, ((ElementRef2) exporter.elements.get(0)).getElement());
		assertEquals("D1", ((ElementRef2) exporter.elements.get(0)).getDiagramId());
		assertSame(b, ((ElementRef2) exporter.elements.get(1)).getElement());
	}

	@Test
	public void workbookWithoutTheSheetImportsWithoutErrors() {
		ModelRoot2 root = new ModelRoot2();
		// An empty SheetSource has no Tagged Values sheet; the build must return the given root
		// unchanged and report no errors.
		TreeResult result = new TaggedValuesSheet().buildTree(new SheetSource(), root, null);
		assertSame(root, result.getRoot());
		assertFalse(result.hasErrors());
	}
}

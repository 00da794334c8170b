package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/** Rules of the sheet export of models (export theme). */
public class ExportTest {

	@Test
	public void viewStatementIsLedByCreateViewWithItsColumns() {
		ModelRepository repository = new ModelRepository();
		DbView view = (DbView) repository.createElement(DbView.MODEL_TYPE, "Orders");
		ModelElement a = repository.createElement(DbColumn.MODEL_TYPE, "id");
		ModelElement b = repository.createElement(DbColumn.MODEL_TYPE, "total");
		view.addChild(a);
		view.addChild(b);
		view.setCreateStatement("SELECT id, total FROM ORDER_T");
		assertEquals("CREATE VIEW Orders (id, total) AS\nSELECT id, total FROM ORDER_T",
				new ViewStatementBuilder().buildCreateStatement(view));
		// a full statement is kept as it is
		view.setCreateStatement("create view X as select 1");
		assertEquals("create view X as select 1", new ViewStatementBuilder().buildCreateStatement(view));
	}

	@Test
	public void foreignKeyColumnsAreTheColumnsHoldingItsConstraints() {
		ModelRepository repository = new ModelRepository();
		ForeignKey key = (ForeignKey) repository.createElement("DBForeignKey", "fk");
		ForeignKey other = (ForeignKey) repository.createElement("DBForeignKey", "other");
		DbColumn column = (DbColumn) repository.createElement(DbColumn.MODEL_TYPE, "customer_id");
		DbColumn unrelated = (DbColumn) repository.createElement(DbColumn.MODEL_TYPE, "note");
		ColumnReference reference = (ColumnReference) repository.createElement(ColumnReference.MODEL_TYPE, "c1");
		reference.setForeignKey(key);
		column.getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints", true)
				.addMetaModelElement(reference);
		ColumnReference otherReference = (ColumnReference) repository.createElement(ColumnReference.MODEL_TYPE, "c2");
		otherReference.setForeignKey(other);
		unrelated.getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints", true)
				.addMetaModelElement(otherReference);

		List<Object> found = new ArrayList<Object>();
		for (Iterator it = ColumnLookup.findReferencingColumns(key); it.hasNext();) {
			found.add(it.next());
		}
		assertEquals(1, found.size());
		assertTrue(found.contains(column));
		assertFalse(found.contains(unrelated));
	}

	@Test
	public void idsAreShownAsRegisteredAndWrittenToTheIdsSheet() {
		ExportOptions options = new ExportOptions();
		ColumnSettings settings = options.getSettings();
		settings.putId("MODEL-1", "REQ-1");
		assertEquals("REQ-1", ElementExporter.localize("MODEL-1", options));
		assertEquals("MODEL-2", ElementExporter.localize("MODEL-2", options));

		ReportContext2 report = new ReportContext2(new java.io.File("unused.xml"));
		settings.write(report, options);
		ReportSheet sheet = report.getSheets().get(0);
		assertEquals("IDs", sheet.getName());
		assertEquals("REQ-1", sheet.getCell(0, 1).getText());
		assertEquals("MODEL-1", sheet.getCell(1, 1).getText());
	}
}

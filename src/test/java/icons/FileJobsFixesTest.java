package icons;

import static icons.StartedProgram.onEventThread;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The file jobs a new user runs on a drawn class diagram, where they gave wrong results: the Excel
 * export of a diagram with an association drawn by the association tool. Needs a display
 * (xvfb-run).
 */
public class FileJobsFixesTest {

	/** The association's row holds its ends, yes/no cells say true or false, and the diagram's area is its shapes'. */
	@Test
	public void excelExportWritesTheDrawnAssociationWithItsEnds() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				Project project = AppState.getInstance().getProject();
				DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram", "Sheet", true, false);
				DiagramEditor editor = diagram.getEditor();
				ComponentState[] classes = new ComponentState[2];
				for (int i = 0; i < 2; i++) {
					classes[i] = diagram.createShape("Class", true);
					classes[i].setModelElement(project.getModelRepository().createElement("Class", i == 0 ? "Order" : "Item"));
					classes[i].setBounds(300 + 200 * i, 300, 80, 40);
					diagram.addShape(classes[i]);
				}
				AssociationConnection link = new LinkTool("Association").connect(editor, classes[0], classes[1]);
				link.getModelElement().setName("contains");
				ConnectionModel association = (ConnectionModel) link.getModelElement();
				assertTrue(association.getFrom().getEndElement() == classes[0].getModelElement());
				assertTrue(association.getToModelElement() == classes[1].getModelElement());
				// the image export's area is the shapes' and the line's, not stretched to the origin
				assertTrue(DiagramProject.contentBounds(diagram).toString(), DiagramProject.contentBounds(diagram).x >= 300);
				try {
					File file = File.createTempFile("sheet", ".xls");
					ExportOptions options = new ExportOptions();
					options.setLabelProvider(new LabelProvider());
					assertNull(new ModelExporter().exportDiagrams(new DiagramElement3[] { diagram }, file, options, options));
					String sheet = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
					String row = sheet.substring(sheet.indexOf(">contains<"));
					assertTrue(row, row.contains(">" + classes[1].getModelElement().getId() + "<"));
					assertTrue(row, row.contains(">false<"));
					assertFalse(sheet, sheet.contains("EvenRow"));
				} catch (java.io.IOException e) {
					throw new AssertionError(e);
				}
			}
		});
	}
}

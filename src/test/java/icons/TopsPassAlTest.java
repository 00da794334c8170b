package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The tops of the final pass (first half of the alphabet) as the program joins them: the element
 * mappings of the drawing import that FigureFactory finds by type.
 */
public class TopsPassAlTest {

	@Test
	public void drawingImportMakesLifelineLinksThroughTheirMapping() throws Exception {
		Project project = new Project();
		ModelRoot page = new ModelRoot();
		page.setName("Interaction");
		page.setDiagramKind("InteractionOverviewDiagram");
		DrawingShape link = new DrawingShape(new NameIdentity("InteractionLifeLineLink"));
		link.setType("InteractionLifeLineLink");
		link.setName("calls");
		page.setShapes(new DrawingShape[] { link });
		DiagramElement3 diagram = new ModelBuilder().importModels(new ModelRoot[] { page }, project.getModelRepository(), null, null, null)[0];
		assertEquals(1, diagram.getComponents().length);
		assertTrue(diagram.getComponents()[0] instanceof LifeLineLinkFigure);
	}
}

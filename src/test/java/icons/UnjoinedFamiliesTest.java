package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.SwingUtilities;

import org.junit.Test;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.connector.IArchiMateFlowUIModel;
import com.vp.plugin.diagram.shape.IArchiMateBusinessActorUIModel;
import com.vp.plugin.diagram.shape.IStateUIModel;
import com.vp.plugin.diagram.shape.ISubmachineStateUIModel;

/**
 * The families found by type as the program joins them: the plug-in views of diagram shapes
 * (MetaModelElementWrapper.wrapView), the element mappings of the drawing import (FigureFactory),
 * the XMI writers of the export (XmiElementWriter) and the figures a diagram makes for a shape
 * type (FigureTypes).
 */
public class UnjoinedFamiliesTest {

	@Test
	public void pluginSeesEachShapeThroughTheAdapterOfItsNearestClass() throws Exception {
		StartedProgram.frame();
		final DiagramElement3[] made = new DiagramElement3[1];
		SwingUtilities.invokeAndWait(() -> {
			DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ArchiMateDiagram");
			diagram.addShape(new ArchiMateBusinessActorModel());
			diagram.addShape(new ArchiMateFlowState());
			diagram.addShape(new SubmachineStateShape());
			made[0] = diagram;
		});
		IDiagramElement[] views = ApplicationManager.instance().getProjectManager().getProject()
				.getDiagramById(made[0].getId()).toDiagramElementArray();
		assertEquals(3, views.length);
		assertTrue(views[0] instanceof IArchiMateBusinessActorUIModel);
		assertTrue(views[1] instanceof IArchiMateFlowUIModel);
		// a submachine state is a state, and gets the view of the submachine state
		assertTrue(views[2] instanceof ISubmachineStateUIModel && views[2] instanceof IStateUIModel);
	}

	@Test
	public void drawingNodeNamedWithALabelBecomesANodeShowingTheLabel() throws Exception {
		Project project = new Project();
		ModelRoot page = new ModelRoot();
		page.setName("Deployment");
		page.setDiagramKind("DeploymentDiagram");
		DrawingShape node = new DrawingShape(new NameIdentity("Node"));
		node.setType("Node");
		node.setName("Server : Web");
		page.setShapes(new DrawingShape[] { node });
		DiagramElement3 diagram = new ModelBuilder().importModels(new ModelRoot[] { page }, project.getModelRepository(), null, null, null)[0];
		ComponentState figure = diagram.getComponents()[0];
		assertEquals("Node", figure.getModelElement().getModelType());
		assertEquals("Server", figure.getModelElement().getName());
		assertEquals("Web", figure.getLabel());
	}

	@Test
	public void xmiWritesForeignKeysCheckConstraintsAndDependenciesThroughTheirWriters() throws Exception {
		Project project = new Project();
		ModelRepository repository = project.getModelRepository();
		ModelElement orders = repository.createElement("DBTable", "orders");
		ModelElement customers = repository.createElement("DBTable", "customers");
		ForeignKey key = (ForeignKey) repository.createElement("DBForeignKey", "placedBy");
		key.setModelPropertyAsMetaModelElement(Relationship.FROM_PROPERTY, customers);
		key.setModelPropertyAsMetaModelElement(Relationship.TO_PROPERTY, orders);
		ModelElement check = repository.createElement("DBCheckConstraint", "positive");
		check.setModelPropertyAsString("checkConstraint", "total > 0");
		Relationship uses = (Relationship) repository.createElement("Dependency", "uses");
		uses.setModelPropertyAsMetaModelElement(Relationship.FROM_PROPERTY, orders);
		uses.setModelPropertyAsMetaModelElement(Relationship.TO_PROPERTY, customers);
		File file = File.createTempFile("families", ".xmi");
		ExportOperations.writeXmi(project, file);

		XmlElement owned = new XmlDocument().parse(new FileInputStream(file)).getRootElement()
				.getChild("XMI.content", 0).getChild("UML:Model", 0).getChild("UML:Namespace.ownedElement", 0);
		XmlElement written = owned.getChild("dbForeignKey", 0);
		assertEquals(customers.getId(), written.getAttribute("from", (String) null));
		assertEquals(orders.getId(), written.getAttribute("to", (String) null));
		assertEquals("total > 0", owned.getChild("dbCheckConstraint", 0).getAttribute("checkConstraint", (String) null));
		XmlElement dependency = owned.getChild("Foundation.Core.Dependency", 0);
		assertEquals(orders.getId(), dependency.getChild("Foundation.Core.Dependency.client", 0)
				.getChild("Foundation.Core.ModelElement", 0).getAttribute("xmi.idref", (String) null));
	}

	@Test
	public void sysmlShapeTypesAreMadeAsTheirOwnFigures() throws Exception {
		DiagramElement3 diagram = new Project().getDiagramProject().createDiagram("BlockDefinitionDiagram");
		ComponentState unit = diagram.createShape("SysMLUnit", true);
		assertTrue(unit instanceof UnitFigure);
		assertEquals("BlockDefinitionDiagram", ((ClassFigure) unit).getDiagramType());
		assertTrue(diagram.createShape("TestCase", true) instanceof TestCaseFigure);
	}
}

package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The wireframe types that New Diagram offers make their platform's wireframe diagram (see
 * WireframeDiagrams), in the started program's open project and when a project is read again.
 */
public class WireframeJoinTest {

	/** New Diagram's "Web Wireframe" opens a web wireframe, which lets the scenario panel play a flow's steps. */
	@Test
	public void newWebWireframeIsTheProjectsWireframe() throws Exception {
		StartedProgram.frame();
		StartedProgram.onEventThread(new Runnable() {
			public void run() {
				Project project = AppState.getInstance().getProject();
				ModelRepository repository = project.getModelRepository();
				ElementRelation flow = (ElementRelation) repository.createElement("StepContainer", "Main");
				flow.getSteps().addMetaModelElement(repository.createElement("Step", "Open"));
				boolean before = FolderRegistry.findFolder(project) != null;
				// what New Diagram (a24) runs for the chosen type
				DiagramElement3 diagram = DiagramNames2.getInstance().getType("WFWebDiagram").createDiagram(project.getDiagramProject());
				assertTrue(diagram instanceof WebDiagram);
				assertSame(diagram, project.getDiagramProject().getCurrentDiagram());
				assertTrue(before || FolderRegistry.findFolder(project) != null);
				assertTrue(WireframeSteps.hasWireframe(project, flow));
				project.getDiagramProject().removeDiagram(diagram);
			}
		});
	}

	/** A saved wireframe is read back as its platform's wireframe; other types stay plain diagrams. */
	@Test
	public void readProjectKeepsTheWireframePlatform() throws Exception {
		Project project = new Project();
		project.getDiagramProject().createDiagram("WFIPhoneDiagram").setName("Login");
		assertFalse(project.getDiagramProject().createDiagram("ClassDiagram") instanceof WireframeDiagramBase);
		File file = new File(Files.createTempDirectory("wireframe").toFile(), "p.vpp");
		project.save(file);
		Project read = new Project();
		read.load(file);
		DiagramElement3 login = null;
		for (DiagramElement3 each : read.getDiagramProject().getDiagrams()) {
			if ("Login".equals(each.getName())) {
				login = each;
			}
		}
		assertTrue(login instanceof IPhoneDiagram);
		assertEquals("WFIPhoneDiagram", login.getDiagramType());
	}
}

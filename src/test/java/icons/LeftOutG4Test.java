package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * First-commit files admitted from the left-out list (group 4): the actor importer the drawing
 * import finds by name (ActorShapeImporter), the file commands over the open project
 * (FileDialogHost), and the rules of the .NET generalization code line (VisibilityCodeEditor)
 * and of copying a container's children (ChildCreatingNode). Needs a display (xvfb-run).
 */
public class LeftOutG4Test {

	@Test
	public void importedBusinessActorBecomesAnActorOfTheDiagram() throws Exception {
		StartedProgram.frame();
		final AtomicReference<ModelElement2> actor = new AtomicReference<ModelElement2>();
		SwingUtilities.invokeAndWait(() -> {
			Project project = AppState.getInstance().getProject();
			DiagramElement3 diagram = project.getDiagramProject().createDiagram("UseCaseDiagram", "Imported", false, false);
			ModelElement read = new ModelElement(new ElementType("Actor"));
			read.setName("Clerk");
			read.setMasterName("Business Actor");
			read.setModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY, "Serves customers");
			FigureConfigurer handler = FigureFactory.getInstance().createHandler(read, "UseCaseDiagram", null);
			assertTrue(handler instanceof ActorShapeImporter);
			ComponentState figure = ((ElementMapping) handler).importElement(read, project.getModelRepository(), new MappingContext(diagram));
			assertEquals(diagram, figure.getDiagram());
			actor.set(figure.getModelElement());
		});
		assertEquals("Clerk", actor.get().getName());
		assertTrue(actor.get().getModelPropertyAsBoolean("businessModel"));
		assertEquals("Serves customers", actor.get().getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY));
	}

	@Test
	public void fileHostSavesTheOpenProjectToItsFile() throws Exception {
		StartedProgram.frame();
		final File file = new File(Files.createTempDirectory("host").toFile(), "saved.vpp");
		SwingUtilities.invokeAndWait(() -> {
			Project project = ApplicationContext.getInstance().getDocument();
			File before = project.getFile();
			project.setFile(file);
			try {
				new FileDialogHost(ApplicationContext.getInstance()).save(null);
			} finally {
				project.setFile(before);
			}
		});
		assertTrue(file.length() > 0);
	}

	@Test
	public void lastVisibilityWinsAndVirtualMakesTheCodeDetail() {
		ModelRepository repository = new ModelRepository(null);
		Dependency generalization = (Dependency) repository.createModelElement("Dependency");
		VisibilityCodeEditor.applyVisibility(generalization, "private virtual public");
		assertEquals("public", generalization.getModelPropertyAsString("visibility"));
		assertTrue(generalization.getCodeDetail().isVirtual());
		VisibilityCodeEditor.applyVisibility(generalization, "sealed");
		assertNull(generalization.getModelPropertyAsString("visibility"));
		assertFalse(generalization.getCodeDetail().isVirtual());
	}

	@Test
	public void childrenAlreadyUnderTheParentAreNotCopiedAgain() {
		ModelRepository source = new ModelRepository(null);
		final ModelRepository target = new ModelRepository(null);
		ModelElement2 parent = target.createModelElement("Class");
		ModelElement2 kept = target.createModelElement("Attribute");
		parent.addChild(kept);
		ModelElement2 copied = source.createModelElement("Attribute");
		copied.setName("size");
		ChildCreatingNode node = new ChildCreatingNode();
		node.addChild(figureOf(kept));
		node.addChild(figureOf(copied));
		CopyContext context = new CopyContext(null, () -> target);
		assertEquals(parent, node.createChildren(context, parent, null, null));
		assertEquals(2, parent.toChildrenArray().length);
		assertEquals("size", context.getCopy(copied).getName());
		assertFalse(context.isRegistered(kept));
		assertNull(context.getCopy(kept));
	}

	private static ClassFigure figureOf(ModelElement2 element) {
		ClassFigure figure = new ClassFigure("Attribute") {
		};
		figure.setModelElement(element);
		return figure;
	}
}

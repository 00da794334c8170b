package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

/** Faults found by using the started program, each through the code path the program runs. */
public class SmokeFixesTest {
	private static File appDir;

	@BeforeClass
	public static void useTemporaryAppFolder() throws Exception {
		appDir = Files.createTempDirectory("smoke-test").toFile();
		System.setProperty("user.app.dir", appDir.getAbsolutePath());
	}

	@Test
	public void diagramNavigatorNamesTheFoldersByTheTypesDisplayName() {
		Project project = new Project();
		project.getDiagramProject().createDiagram("UseCaseDiagram");
		project.getDiagramProject().createDiagram("ClassDiagram");
		DiagramNavigator navigator = new DiagramNavigator();
		navigator.setProject(project);
		assertEquals("Use Case Diagram", ((DefaultMutableTreeNode) navigator.root.getChildAt(0)).getUserObject());
		assertEquals("Class Diagram", ((DefaultMutableTreeNode) navigator.root.getChildAt(1)).getUserObject());
	}

	@Test
	public void canvasDrawsAConnectorBetweenItsShapes() {
		Project project = new Project();
		DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram");
		ComponentState a = diagram.createShape("Class", true);
		a.setBounds(10, 20, 100, 60);
		diagram.addShape(a);
		ComponentState b = diagram.createShape("Class", true);
		b.setBounds(200, 20, 100, 60);
		diagram.addShape(b);
		AssociationConnection link = new AssociationConnection();
		link.setSource((ClassFigure) a);
		link.setTarget((ClassFigure) b);
		diagram.registerLink(link);
		BufferedImage image = new BufferedImage(320, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = image.createGraphics();
		g2.setColor(Color.white);
		g2.fillRect(0, 0, 320, 100);
		Canvas.paintViews(g2, diagram, null);
		g2.dispose();
		// between the two boxes, on the line joining their centres (y = 50)
		assertNotEquals(Color.white.getRGB(), image.getRGB(155, 50));
	}

	@Test
	public void reopenedProjectKeepsItsId() throws Exception {
		File file = new File(appDir, "id.vpp");
		Project saved = new Project();
		saved.save(file);
		Project loaded = new Project();
		loaded.load(file);
		assertEquals(saved.getId(), loaded.getId());
	}

	/** Open Project reports a file that is no project (it catches the load's LoadException). */
	@Test(expected = LoadException.class)
	public void fileThatIsNoProjectFailsToLoadAsNoProject() throws Exception {
		File file = new File(appDir, "notes.vpp");
		Files.write(file.toPath(), "hello".getBytes("UTF-8"));
		new Project().load(file);
	}

	@Test
	public void defaultPerspectivesIncludeTheOneTheRibbonModeUses() {
		// restoreWindowState rebuilds (and tries to save, which the community edition refuses)
		// the ribbon mode's perspective whenever it is missing, hiding every pane on each start
		LayoutStore.getInstance().restoreDefaults();
		UserSettings settings = AppContext2.getInstance().getSettings();
		assertEquals(MainFrame.DEFAULT_PERSPECTIVE_ID, settings.getCurrentPerspectiveId());
		assertEquals(MainFrame.COMMUNITY_PERSPECTIVE_ID, settings.findPerspective(MainFrame.COMMUNITY_PERSPECTIVE_ID).getName());
	}

	/** A name edited in the Property pane is redrawn in the diagram showing the element. */
	@Test
	public void propertyEditRedrawsTheDiagram() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		SwingUtilities.invokeAndWait(() -> {
			final List<Component> repainted = new ArrayList<Component>();
			RepaintManager before = RepaintManager.currentManager(frame);
			try {
				Project project = AppState.getInstance().getProject();
				DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram");
				ComponentState shape = diagram.createShape("Class", true);
				shape.setModelElement(project.getModelRepository().createElement("Class", "Order"));
				shape.setBounds(20, 20, 100, 60);
				diagram.addShape(shape);
				project.getDiagramProject().openDiagram(diagram);
				PropertyPane properties = (PropertyPane) frame.getPaneCatalog().getPane("Property").getComponent();
				properties.setViews(new ComponentState[] { shape });
				RepaintManager.setCurrentManager(new RepaintManager() {
					@Override
					public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
						repainted.add(c);
						super.addDirtyRegion(c, x, y, w, h);
					}
				});
				((JTable) ((JScrollPane) properties.getComponent(0)).getViewport().getView()).setValueAt("Purchase", 0, 1);
				assertEquals("Purchase", shape.getLabel());
				assertTrue(repainted.contains(diagram.getEditor().getCanvas()));
			} catch (Throwable t) {
				failure.set(t);
			} finally {
				RepaintManager.setCurrentManager(before);
			}
		});
		if (failure.get() != null) {
			throw new AssertionError(failure.get());
		}
	}
	/** A story added on the UeXceler's User Story tab gets its card (its tag panel knows the card). */
	@Test
	public void storyAddedOnTheUserStoryTabGetsItsCard() throws Exception {
		StartedProgram.frame();
		StartedProgram.onEventThread(() -> {
			Workspace.getInstance().getActionHandlers().getToolHandler().showUeXceler();
			CaseStoryUIState state = new CaseStoryUIState();
			state.setTab(CaseStoryTab.USER_STORIES);
			UseCaseFrameStatusProvider.getFrame().applyState(state);
			StoryBoard board = board(UseCaseFrameStatusProvider.getFrame());
			ChangeBatch batch = new ChangeBatch();
			batch.begin(0);
			UserStoryCard2 card = board.addStory("Refund");
			batch.end();
			assertEquals("Refund", card.getStory().getName());
		});
	}

	private static StoryBoard board(java.awt.Container container) {
		StoryBoard found = null;
		for (Component c : container.getComponents()) {
			found = c instanceof StoryBoard ? (StoryBoard) c : c instanceof java.awt.Container && found == null ? board((java.awt.Container) c) : found;
		}
		return found;
	}

	/** The Diagrams page of a project without diagrams offers to create one. */
	@Test
	public void diagramsPageOfANewProjectOffersToCreateOne() throws Exception {
		StartedProgram.frame();
		final AtomicReference<ProjectBrowser> page = new AtomicReference<ProjectBrowser>();
		SwingUtilities.invokeAndWait(() -> page.set(new ProjectBrowser(new Project(), null, DiagramsPanel.TITLE)));
		final AtomicReference<String> text = new AtomicReference<String>("");
		for (int i = 0; i < 50 && !text.get().contains("create one"); i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> text.set(pageText(page.get())));
		}
		assertTrue(text.get(), text.get().contains("<a href=\"#\">create one</a>"));
	}

	private static String pageText(java.awt.Container container) {
		String text = "";
		for (Component c : container.getComponents()) {
			text += c instanceof javax.swing.JEditorPane ? ((javax.swing.JEditorPane) c).getText().replaceAll("\\s+", " ")
					: c instanceof java.awt.Container ? pageText((java.awt.Container) c) : "";
		}
		return text;
	}

	/** Opening the Model Structure page (nothing selected) opens no help window. */
	@Test
	public void modelStructurePageOpensNoHelp() throws Exception {
		StartedProgram.frame();
		final AtomicReference<javax.swing.JFrame> host = new AtomicReference<javax.swing.JFrame>();
		SwingUtilities.invokeAndWait(() -> {
			host.set(new javax.swing.JFrame());
			host.get().add(new ProjectBrowser(AppState.getInstance().getProject(), null, "Model Structure"));
			host.get().setSize(600, 400);
			host.get().setVisible(true);
		});
		Thread.sleep(1500);
		SwingUtilities.invokeAndWait(() -> {
			host.get().dispose();
			for (java.awt.Frame f : java.awt.Frame.getFrames()) {
				assertFalse(f.getTitle(), f.isShowing() && f.getTitle().endsWith(Messages.getInstance().get("Help")));
			}
		});
	}
}

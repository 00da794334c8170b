/*
 * Drives the main window's commands on a started program. Each test builds diagrams and class
 * views in the shared project on the event thread, fires a command by its ribbon id through
 * ProjectContext2 or through an action object, and finds the dialog the command shows. It then
 * answers the dialog as a user would and polls until the project shows the effect. Commands are
 * queued with invokeLater because a modal dialog's show does not return until it is answered,
 * while onEdt, await and awaitIn do every read and answer on the event thread. All tests share one
 * project, so diagrams from earlier tests remain, and each test checks only its own.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the main window's project and navigation commands (MainWindowActions, registered by the
 * start) through the ribbon ids and the program's actions that call them, answering their
 * dialogs. Needs a display (xvfb-run).
 */
public class MainWindowActionsTest {
	/**
	 * Set once before all tests from the started program and shared by every test.
	 */
	private static MainFrame frame;
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		frame = StartedProgram.frame();
		context = StartedProgram.commands();
	}

	/**
	 * Runs the task on the event thread and hands its result back. A checked exception is wrapped
	 * in RuntimeException so it fits a Runnable, and invokeAndWait then rethrows it wrapped in an
	 * InvocationTargetException.
	 */
	private static <T> T onEdt(Callable<T> task) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	/**
	 * Polls the condition on the event thread up to 100 times with 100 ms sleeps, about ten
	 * seconds in all, and then fails with the given text as the assertion message.
	 */
	private static void await(String what, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			if (onEdt(condition)) {
				return;
			}
			Thread.sleep(100);
		}
		throw new AssertionError(what);
	}

	/** The showing dialog with the title (any title when null) that holds a component of the type. */
	private static <T extends Component> T awaitIn(String title, Class<T> type) throws Exception {
		AtomicReference<T> found = new AtomicReference<T>();
		await("dialog " + title, () -> {
			for (Window w : Window.getWindows()) {
				// Each matching dialog overwrites found, so the result is that of the last
				// matching dialog in window order. That result is null if that dialog lacks the
				// component.
				if (w instanceof JDialog && w.isShowing() && (title == null || title.equals(((JDialog) w).getTitle()))) {
					found.set(RibbonCommandsTest.find(w, type));
				}
			}
			return found.get() != null;
		});
		return found.get();
	}

	/** Answers the chooser with its choice of the text. */
	private static void choose(JOptionPane pane, String text) throws Exception {
		onEdt(() -> {
			// The pane is a chooser whose selection values are matched by toString. If no value
			// matches, the input value stays as it was. Setting the value to OK is what ends the
			// dialog's wait.
			for (Object item : pane.getSelectionValues()) {
				if (text.equals(item.toString())) {
					pane.setInputValue(item);
				}
			}
			pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
			return null;
		});
	}

	private static void executeLater(String id) {
		// The command is queued rather than run, so the test thread can go on to answer its
		// dialog.
		SwingUtilities.invokeLater(() -> context.getAction(id).execute());
	}

	/**
	 * Reads the current project from AppState on every call, so it always follows whatever project
	 * is open.
	 */
	private static DiagramProject diagrams() {
		return AppState.getInstance().getProject().getDiagramProject();
	}

	private static DiagramElement3 diagram(String name) {
		return diagrams().createDiagram("ClassDiagram", name, true, false);
	}

	/**
	 * Creates a Class model element and a Class shape bound to it, placed at x and y 10 with size
	 * 100 by 60, and adds the shape to the diagram. Tests place views at 10 and 300, so views
	 * never overlap.
	 */
	private static ComponentState classView(DiagramElement3 diagram, String name, int x) {
		ModelElement element = AppState.getInstance().getProject().getModelRepository().createElement("Class", name);
		ComponentState view = diagram.createShape("Class", true);
		view.setModelElement(element);
		view.setBounds(x, 10, 100, 60);
		diagram.addShape(view);
		return view;
	}

	@Test
	public void jumpToDiagramOpensTheChosenDiagram() throws Exception {
		DiagramElement3 target = onEdt(() -> diagram("JumpTarget"));
		onEdt(() -> diagram("JumpFrom"));
		// c43 opens the chooser titled Jump to Diagram, which is awaited next.
		executeLater("c43");
		choose(awaitIn("Jump to Diagram", JOptionPane.class), "JumpTarget");
		await("target opened", () -> diagrams().getCurrentDiagram() == target);
	}

	/** Choosing a profile in the Profile menu opens its profile diagram, which stays in the project. */
	@Test
	public void profileMenuOpensTheProfileDiagram() throws Exception {
		ProfileDiagram diagram = onEdt(() -> {
			// The profile and its diagram are made by hand. The popup callback of a fresh
			// ProfileButton is then called with a ProfileMenuItem for the profile as the event
			// source, as choosing that profile in the menu would do.
			ProfileElement profile = (ProfileElement) AppState.getInstance().getProject().getModelRepository().createElement("Profile", "Domain");
			ProfileDiagram shown = new ProfileDiagram();
			diagrams().addDiagram(shown);
			profile.addSubDiagram(shown);
			ProfileButton button = new ProfileButton(context);
			((ProfilePopupCallback) button.getPopupCallback()).actionPerformed(
					new ActionEvent(new ProfileMenuItem(button, profile), ActionEvent.ACTION_PERFORMED, null));
			return shown;
		});
		await("profile diagram opened", () -> diagrams().getCurrentDiagram() == diagram);
		assertTrue(Arrays.asList(diagrams().getDiagrams()).contains(diagram));
	}

	@Test
	public void jumpToElementShowsItsViewSelected() throws Exception {
		DiagramElement3 billing = onEdt(() -> diagram("Billing"));
		ComponentState invoice = onEdt(() -> classView(billing, "Invoice", 10));
		onEdt(() -> diagram("Elsewhere"));
		executeLater("c36");
		// Jump to Element lists elements as the name followed by the type in brackets. The list
		// for the active diagram, used in the next test, shows the bare name.
		choose(awaitIn("Jump to Element", JOptionPane.class), "Invoice (Class)");
		// The opened diagram must be the one holding the view, and the view must be selected in
		// that diagram's editor.
		await("view selected", () -> diagrams().getCurrentDiagram() == billing && billing.getEditor().getSelection().isSelected(invoice));
	}

	@Test
	public void jumpToElementInActiveDiagramSelectsTheView() throws Exception {
		DiagramElement3 diagram = onEdt(() -> diagram("Active"));
		onEdt(() -> classView(diagram, "Left", 10));
		ComponentState right = onEdt(() -> classView(diagram, "Right", 300));
		executeLater("c35");
		choose(awaitIn("Jump to Element in Active Diagram", JOptionPane.class), "Right");
		await("view selected", () -> diagram.getEditor().getSelection().isSelected(right));
	}

	@Test
	public void findGoesToTheOnlyMatch() throws Exception {
		DiagramElement3 diagram = onEdt(() -> diagram("Airships"));
		ComponentState zeppelin = onEdt(() -> classView(diagram, "Zeppelinxyz", 10));
		onEdt(() -> diagram("Other"));
		// Find is run through a ToolbarMenuAction wrapping FindAction, with a null event.
		SwingUtilities.invokeLater(() -> new ToolbarMenuAction(new FindAction()).actionPerformed(null));
		JOptionPane pane = awaitIn("Find", JOptionPane.class);
		onEdt(() -> {
			// The search text differs in case from the class name, so the match ignores case. Only
			// one view matches, so Find goes straight to it.
			pane.setInputValue("zeppelinXYZ");
			pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
			return null;
		});
		await("found view selected", () -> diagrams().getCurrentDiagram() == diagram && diagram.getEditor().getSelection().isSelected(zeppelin));
	}

	@Test
	public void bookmarksAreAddedOpenedAndRemoved() throws Exception {
		DiagramElement3 marked = onEdt(() -> diagram("Marked"));
		onEdt(() -> {
			// Run on the event thread directly because c44 shows no dialog here. The current
			// diagram, Marked, gets exactly one bookmark.
			context.getAction("c44").execute();
			return null;
		});
		assertEquals(1, marked.getEditor().getBookmarks().size());
		onEdt(() -> diagram("Away"));
		SwingUtilities.invokeLater(() -> new ToolbarMenuAction(new OpenBookmarkDialogAction()).actionPerformed(null));
		// Bookmarks are listed as the diagram name, a dash and a number.
		choose(awaitIn("Bookmarks", JOptionPane.class), "Marked - 1");
		await("bookmarked diagram opened", () -> diagrams().getCurrentDiagram() == marked);

		executeLater("c46");
		JList<?> list = awaitIn("Organize Bookmarks", JList.class);
		// Selects the entry in the Organize Bookmarks list and finds the Remove button in the same
		// window, all on the event thread.
		JButton remove = onEdt(() -> {
			for (int i = 0; i < list.getModel().getSize(); i++) {
				if ("Marked - 1".equals(list.getModel().getElementAt(i).toString())) {
					list.setSelectedIndex(i);
				}
			}
			return TreeMenusTest.button((Container) list.getTopLevelAncestor(), "Remove");
		});
		onEdt(() -> {
			// Remove is clicked and the window is closed in one event-thread task, before the
			// bookmark count is read.
			remove.doClick();
			((Window) list.getTopLevelAncestor()).dispose();
			return null;
		});
		assertEquals(0, marked.getEditor().getBookmarks().size());
	}

	@Test
	public void openLinkOpensTheLinkedDiagram() throws Exception {
		DiagramElement3 linked = onEdt(() -> diagram("Linked"));
		onEdt(() -> diagram("NotLinked"));
		executeLater("c60");
		JOptionPane pane = awaitIn("Open Link", JOptionPane.class);
		onEdt(() -> {
			pane.setInputValue("vpp://diagram/" + linked.getId());
			pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
			return null;
		});
		await("linked diagram opened", () -> diagrams().getCurrentDiagram() == linked);
	}

	@Test
	public void diagramsAsImageWritesAPngPerDiagram() throws Exception {
		DiagramElement3 shown = onEdt(() -> diagram("Shown"));
		onEdt(() -> classView(shown, "Pictured", 10));
		// Counts every diagram in the project, including those from earlier tests. One PNG is
		// written per diagram, so the folder must end up with exactly this many files.
		int count = onEdt(() -> diagrams().getDiagrams().length);
		File folder = Files.createTempDirectory("diagram-images").toFile();
		// b14 first asks with an option pane and then with a file chooser, both titled Diagrams as
		// Image. The chooser is given a folder, not a file.
		executeLater("b14");
		JOptionPane pane = awaitIn("Diagrams as Image", JOptionPane.class);
		onEdt(() -> {
			pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
			return null;
		});
		JFileChooser chooser = awaitIn("Diagrams as Image", JFileChooser.class);
		onEdt(() -> {
			chooser.setSelectedFile(folder);
			chooser.approveSelection();
			return null;
		});
		await("images written", () -> folder.listFiles().length == count);
		BufferedImage image = ImageIO.read(new File(folder, "Shown.png"));
		// The image must reach at least the view's right and bottom edges: 10 + 100 = 110 wide and
		// 10 + 60 = 70 high.
		assertTrue(image.getWidth() >= 110 && image.getHeight() >= 70);
	}

	@Test
	public void selectionAsImageWritesTheSelectedViews() throws Exception {
		DiagramElement3 diagram = onEdt(() -> diagram("Selected"));
		ComponentState chosen = onEdt(() -> classView(diagram, "Chosen", 10));
		onEdt(() -> classView(diagram, "Unchosen", 300));
		onEdt(() -> {
			diagram.getEditor().getSelectionModel().select(chosen);
			return null;
		});
		File file = new File(Files.createTempDirectory("selection-image").toFile(), "selection.png");
		// b15 exports only the selected views.
		executeLater("b15");
		JFileChooser chooser = awaitIn(null, JFileChooser.class);
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			return null;
		});
		await("image written", () -> file.length() > 0);
		// A message pane shows after writing. Its window is closed so that later awaits for any
		// JOptionPane do not find it.
		SwingUtilities.getWindowAncestor(awaitIn(null, JOptionPane.class)).dispose();
		BufferedImage image = ImageIO.read(file);
		// The image is 20 wider and 20 taller than the chosen 100 by 60 view. The Unchosen view at
		// x 300 is left out.
		assertEquals(120, image.getWidth());
		assertEquals(80, image.getHeight());
	}

	@Test
	public void activeDiagramAsImageWritesTheDiagram() throws Exception {
		DiagramElement3 diagram = onEdt(() -> diagram("Whole"));
		onEdt(() -> classView(diagram, "First", 10));
		onEdt(() -> classView(diagram, "Second", 300));
		File file = new File(Files.createTempDirectory("diagram-image").toFile(), "whole.png");
		executeLater("b13");
		JFileChooser chooser = awaitIn(null, JFileChooser.class);
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			return null;
		});
		await("image written", () -> file.length() > 0);
		SwingUtilities.getWindowAncestor(awaitIn(null, JOptionPane.class)).dispose();
		// The width is the Second view's right edge, 300 + 100, plus 10.
		assertEquals(410, ImageIO.read(file).getWidth());
	}

	/**
	 * Active Diagram as Image ("b13") with the SVG filter chosen writes the diagram as SVG. The next
	 * export offers the format it offered before, as the other tests expect.
	 */
	@Test
	public void activeDiagramExportedAsSvgIsDrawnByTheSvgSink() throws Exception {
		// lastTarget holds the export format offered next. It is saved here and restored in
		// finally, so the SVG choice does not carry into other tests.
		ExportTarget before = ImageExportAction.lastTarget;
		try {
			onEdt(() -> {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Vector", true, false);
				ComponentState view = diagram.createShape("Class", true);
				view.setModelElement(AppState.getInstance().getProject().getModelRepository().createElement("Class", "Drawn"));
				view.setBounds(10, 10, 100, 60);
				diagram.addShape(view);
				return null;
			});
			File file = new File(Files.createTempDirectory("svg-sink").toFile(), "vector.svg");
			SwingUtilities.invokeLater(() -> context.getAction("b13").execute());
			JFileChooser chooser = awaitIn(null, JFileChooser.class);
			onEdt(() -> {
				// The SVG filter is picked by its type among the chooser's filters before the file
				// is set.
				for (FileFilter filter : chooser.getChoosableFileFilters()) {
					if (filter instanceof SvgFileFilter) {
						chooser.setFileFilter(filter);
					}
				}
				chooser.setSelectedFile(file);
				chooser.approveSelection();
				return null;
			});
			JOptionPane notice = awaitIn(null, JOptionPane.class);
			onEdt(() -> {
				SwingUtilities.getWindowAncestor(notice).dispose();
				return null;
			});
			String svg = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			assertTrue(svg, svg.contains("<svg"));
			// The message pane must name the saved file's absolute path.
			assertTrue("the saved place is told: " + notice.getMessage(), String.valueOf(notice.getMessage()).contains(file.getAbsolutePath()));
		} finally {
			onEdt(() -> ImageExportAction.lastTarget = before);
		}
	}

	@Test
	public void printedDiagramsTakeAPageEach() throws Exception {
		DiagramElement3 diagram = onEdt(() -> diagram("Printed"));
		onEdt(() -> classView(diagram, "Paper", 10));
		assertTrue(onEdt(() -> context.getAction("b17").isEnabled()));
		// DiagramsPrintable is called directly on a 600 by 800 image instead of a printer. With a
		// single diagram, page 0 exists and page 1 does not.
		Printable pages = new PrintService.DiagramsPrintable(new DiagramElement3[] { diagram });
		BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
		assertEquals(Printable.PAGE_EXISTS, pages.print(page.createGraphics(), new PageFormat(), 0));
		assertEquals(Printable.NO_SUCH_PAGE, pages.print(page.createGraphics(), new PageFormat(), 1));
		boolean drawn = false;
		// A TYPE_INT_RGB image starts all black, so any pixel that is not black shows that
		// something was drawn.
		for (int x = 0; x < page.getWidth() && !drawn; x++) {
			for (int y = 0; y < page.getHeight() && !drawn; y++) {
				drawn = (page.getRGB(x, y) & 0xffffff) != 0;
			}
		}
		assertTrue("the diagram is drawn on its page", drawn);
	}

	@Test
	public void useCaseModelToWordIsNotAvailable() throws Exception {
		// b23 is disabled, and running ExportUseCaseModelAction anyway shows a message naming the
		// command as not available.
		assertFalse("no Word generator: b23 has no command", onEdt(() -> context.getAction("b23").isEnabled()));
		SwingUtilities.invokeLater(() -> new ExportUseCaseModelAction().perform(null));
		JOptionPane refusal = awaitIn(null, JOptionPane.class);
		onEdt(() -> {
			assertEquals("Use Case Model to MS Word... is not available in this build.", refusal.getMessage());
			refusal.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
			return null;
		});
	}
}

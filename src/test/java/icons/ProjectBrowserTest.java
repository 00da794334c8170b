/*
 * Drives the project browser and editor bridge of a started program through their public calls and
 * Swing components. Each test checks what a user would see: list models, painted pixels or
 * editor-pane text. Most tests call StartedProgram.frame() first so the main window and its
 * controller exist, then build components on the event thread with invokeAndWait. A dialog that
 * blocks is opened with invokeLater, found by polling with RibbonCommandsTest.awaitDialog and
 * disposed on the event thread. Page content that fills in later is awaited by polling with short
 * sleeps, while the help-window check waits a fixed time instead.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * The project browser pages (ProjectBrowser) and their controller in the started program
 * (StartedProgram), the editor bridge (EditorBridge): a "create one" link answered with the New
 * Diagram dialog, the element chooser and text editor it makes, the Diagrams and Model Structure
 * pages, and the type icons of the Diagrams page. Needs a display (xvfb-run).
 */
public class ProjectBrowserTest {

	/**
	 * Starts the program if needed, then fails the calling test unless the application hub's
	 * controller is an EditorBridge, so later casts and calls in the tests cannot fail with a
	 * ClassCastException.
	 */
	private static EditorBridge bridge() throws Exception {
		StartedProgram.frame();
		ProjectViewApi controller = ApplicationHub.getInstance().getController();
		assertTrue("the main window's controller is the editor bridge", controller instanceof EditorBridge);
		return (EditorBridge) controller;
	}

	/** A "create one" link only gets a dialog for the project that is open. */
	@Test
	public void diagramLinkOfAProjectNotOpenGetsNoDialog() {
		// A fresh controller has nothing prepared, so a null request and a request for a project
		// other than the open one must both yield null.
		DiagramCreationController controller = new DiagramCreationController();
		assertNull(controller.createDialog(null));
		LinkRequest request = new LinkRequest();
		request.context = new Project();
		// The context is a newly made Project, which is never the open project, so no dialog may
		// be prepared for it.
		assertNull(controller.createDialog(request));
		// nothing prepared: nothing is shown and nothing is created
		controller.showDialog(null, true);
	}

	/** Type icons keep their 2:3 sheet when resized; the strip arrows point the way they scroll. */
	@Test
	public void diagramsPageIcons() {
		// At a height of 30 a 2:3 sheet is 20 pixels wide, so a pixel at x 10 is inside the
		// drawing and columns 21 to 29 must stay fully transparent.
		DiagramTypeIcon icon = new ClassDiagramType();
		icon.setDimension(new Dimension(30, 30));
		BufferedImage image = paint(icon, 30, 30);
		assertTrue(alpha(image, 10, 15) > 0);
		for (int x = 21; x < 30; x++) {
			assertEquals(0, alpha(image, x, 15));
		}
		// Each arrow is painted into a 16 by 32 image and sampled on its middle row at y 16; the
		// expand arrow must cover x 5 and leave x 13 clear, the collapse arrow the reverse.
		BufferedImage back = paint(new ExpandIcon(), 16, 32);
		assertTrue(alpha(back, 5, 16) > 0);
		assertEquals(0, alpha(back, 13, 16));
		BufferedImage on = paint(new CollapseIcon(), 16, 32);
		assertTrue(alpha(on, 10, 16) > 0);
		assertEquals(0, alpha(on, 3, 16));
	}

	/**
	 * Paints with a null component at the origin into a transparent ARGB image, so any pixel the
	 * icon does not touch keeps alpha 0.
	 */
	private static BufferedImage paint(Icon icon, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		return image;
	}

	/**
	 * The unsigned shift moves the top byte of the packed ARGB value down, giving alpha as 0 to
	 * 255 without a sign.
	 */
	private static int alpha(BufferedImage image, int x, int y) {
		return image.getRGB(x, y) >>> 24;
	}

	@Test
	public void diagramLinkOfTheOpenProjectShowsNewDiagramThroughTheBridge() throws Exception {
		final EditorBridge bridge = bridge();
		final LinkRequest request = new LinkRequest();
		request.root = StartedProgram.frame();
		// The open project is the only context for which the bridge prepares a dialog, as the
		// first test shows.
		request.context = AppState.getInstance().getProject();
		assertNotNull("a dialog is prepared", bridge.createDialog(request));
		// The dialog is modal, so it is shown later on the event thread; calling showDialog
		// directly here would block the test until it closed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				bridge.showDialog(request.root, true);
			}
		});
		// Polls for a dialog titled New Diagram that holds a JList of diagram types, and yields
		// null if none appears within the given number of tries.
		final JList types = RibbonCommandsTest.awaitDialog("New Diagram", JList.class, 100);
		assertNotNull("New Diagram shown", types);
		// The list model is read and the dialog disposed on the event thread, which leaves no
		// modal window open for later tests.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				assertTrue(types.getModel().getSize() > 0);
				SwingUtilities.getWindowAncestor(types).dispose();
			}
		});
	}

	/** While the caller's filter is enabled the chooser offers only what it accepts; else all named elements. */
	@Test
	public void filteredChooserOffersWhatTheEnabledFilterAccepts() throws Exception {
		EditorBridge bridge = bridge();
		ModelRoot page = new ModelRoot();
		DrawingShape alpha = new DrawingShape(new NameIdentity("Shape"));
		alpha.setName("Alpha");
		DrawingShape beta = new DrawingShape(new NameIdentity("Shape"));
		beta.setName("Beta");
		page.setShapes(new DrawingShape[] { alpha, beta });
		DiagramDocument document = new DiagramDocument();
		document.setPages(new ModelRoot[] { page });
		// A one-element array lets the anonymous filter read a flag that the test changes after
		// the filter is made.
		final boolean[] enabled = { true };
		SelectionFilter filter = new SelectionFilter() {
			public boolean isEnabled() {
				return enabled[0];
			}

			public boolean accept(ModelElement element) {
				return "Alpha".equals(element.getName());
			}
		};
		// While the filter is enabled only Alpha passes accept, giving one entry; once it is
		// disabled both named shapes, Alpha and Beta, are offered.
		assertEquals(1, offered(new FilteredDialog(bridge, null, document, filter)));
		enabled[0] = false;
		assertEquals(2, offered(new FilteredDialog(bridge, null, document, filter)));
	}

	/**
	 * initialize must run before the lookup because it builds the dialog's contents, including the
	 * JList whose size is the number of offered elements.
	 */
	private static int offered(FilteredDialog dialog) {
		dialog.initialize();
		return RibbonCommandsTest.find(dialog, JList.class).getModel().getSize();
	}

	/** A text editor that ignores new lines leaves line breaks out of its text. */
	@Test
	public void textEditorIgnoringNewLinesDropsLineBreaks() throws Exception {
		EditorBridge bridge = bridge();
		// The boolean argument asks for an editor that ignores new lines, so setting "one\ntwo"
		// reads back as "onetwo"; with false the line break is kept.
		JTextComponent single = bridge.createTextEditor(true, null);
		single.setText("one\ntwo");
		assertEquals("onetwo", single.getText());
		JTextComponent multi = bridge.createTextEditor(false, null);
		multi.setText("one\ntwo");
		assertEquals("one\ntwo", multi.getText());
	}

	/** The Diagrams page of a project without diagrams offers to create one. */
	@Test
	public void diagramsPageOfANewProjectOffersToCreateOne() throws Exception {
		StartedProgram.frame();
		final AtomicReference<ProjectBrowser> page = new AtomicReference<ProjectBrowser>();
		// The page is built on the event thread, but its text fills in later, so it is read
		// afterwards in the polling loop below.
		SwingUtilities.invokeAndWait(() -> page.set(new ProjectBrowser(new Project(), null, DiagramsPanel.TITLE)));
		final AtomicReference<String> text = new AtomicReference<String>("");
		// Tries up to 50 times with 100 ms between tries, about five seconds, and stops early once
		// the collected text contains the link words.
		for (int i = 0; i < 50 && !text.get().contains("create one"); i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> text.set(pageText(page.get())));
		}
		// The whole page text is the failure message, so a failed check shows what the page held
		// instead.
		assertTrue(text.get(), text.get().contains("<a href=\"#\">create one</a>"));
	}

	/** A filter that leaves fewer diagrams than the strip was scrolled past shows them from the start. */
	@Test
	public void diagramsStripFilteredAfterScrollingShowsTheMatches() throws Exception {
		StartedProgram.frame();
		final Project project = new Project();
		final DiagramInfo info = new DiagramInfo("ClassDiagram");
		// Makes eight class diagrams: "Order 0" to "Order 2" and "Item 3" to "Item 7", so a filter
		// on Order leaves three matches.
		for (int i = 0; i < 8; i++) {
			info.add(project.getDiagramProject().createDiagram("ClassDiagram", (i < 3 ? "Order " : "Item ") + i, false, false));
		}
		SwingUtilities.invokeAndWait(() -> {
			ItemStrip strip = new ItemStrip(info, (DiagramsPanel) new ProjectBrowser(project, null, DiagramsPanel.TITLE).getView(), null);
			// An empty filter is applied before sizing so that every diagram has an item and
			// items[0] can be measured.
			strip.applyFilter(new ItemFilter2(""));
			// The strip is made exactly three items wide, so eight items cannot all be shown and
			// the strip has room to scroll.
			int width = strip.items[0].getPreferredSize().width * 3;
			strip.setBounds(0, 0, width, 135);
			// Five activations move the strip forward past its first items; with three of them the
			// Order filter leaves fewer matches than were scrolled past.
			for (int i = 0; i < 5; i++) {
				strip.onActivate();
			}
			assertTrue(strip.refreshContent());
			strip.applyFilter(new ItemFilter2("Order"));
			// The width shrinks by one pixel so the strip has a new size when it refreshes under
			// the Order filter, and the first of the three matches must be visible.
			strip.setBounds(0, 0, width - 1, 135);
			assertFalse(strip.refreshContent());
			assertTrue(strip.items[0].isVisible());
		});
	}

	/**
	 * Walks the component tree depth first and joins the text of every JEditorPane, turning each
	 * run of whitespace into one space so markup spread over lines can be matched as one string.
	 */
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
			// The browser is put in its own visible frame so the Model Structure page is laid out
			// and shown, which is when a help window could appear.
			host.get().add(new ProjectBrowser(AppState.getInstance().getProject(), null, "Model Structure"));
			host.get().setSize(600, 400);
			host.get().setVisible(true);
		});
		// A help window could appear some time after the page is shown, so the test waits a fixed
		// 1.5 seconds before checking.
		Thread.sleep(1500);
		SwingUtilities.invokeAndWait(() -> {
			host.get().dispose();
			for (java.awt.Frame f : java.awt.Frame.getFrames()) {
				// Any showing frame whose title ends with the localized Help text fails the test,
				// and its title is the failure message.
				assertFalse(f.getTitle(), f.isShowing() && f.getTitle().endsWith(Messages.getInstance().get("Help")));
			}
		});
	}

	/** A browser asked to open a page on another project shows that project, not its own. */
	@Test
	public void pageOpenedOnAnotherProjectShowsThatProject() throws Exception {
		StartedProgram.frame();
		final Project other = new Project();
		final AtomicReference<ProjectBrowser> browser = new AtomicReference<ProjectBrowser>();
		SwingUtilities.invokeAndWait(() -> {
			browser.set(new ProjectBrowser(new Project(), null, DiagramsPanel.TITLE));
			// The browser was built on one project and asked for a page on another; the view's
			// provider must be that other project.
			browser.get().openViewOn("Model Structure", other);
		});
		try {
			assertSame(other, browser.get().getView().getProvider());
		} finally {
			// The browser is disposed on the event thread even when the assertion fails, so it
			// leaves nothing behind for later tests.
			SwingUtilities.invokeAndWait(() -> browser.get().dispose());
		}
	}
}

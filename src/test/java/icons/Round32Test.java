package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * The editor bridge (EditorBridge) as the started program joins it: the browser pages' controller
 * of the main window, which answers a "create one" link with the New Diagram dialog; and the
 * element chooser and text editor it makes.
 */
public class Round32Test {

	private static EditorBridge bridge() throws Exception {
		StartedProgram.frame();
		ProjectViewApi controller = ApplicationHub.getInstance().getController();
		assertTrue("the main window's controller is the editor bridge", controller instanceof EditorBridge);
		return (EditorBridge) controller;
	}

	@Test
	public void diagramLinkOfTheOpenProjectShowsNewDiagramThroughTheBridge() throws Exception {
		final EditorBridge bridge = bridge();
		final LinkRequest request = new LinkRequest();
		request.root = StartedProgram.frame();
		request.context = AppState.getInstance().getProject();
		assertNotNull("a dialog is prepared", bridge.createDialog(request));
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				bridge.showDialog(request.root, true);
			}
		});
		final JList types = RibbonCommandsTest.awaitDialog("New Diagram", JList.class, 100);
		assertNotNull("New Diagram shown", types);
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
		final boolean[] enabled = { true };
		SelectionFilter filter = new SelectionFilter() {
			public boolean isEnabled() {
				return enabled[0];
			}

			public boolean accept(ModelElement element) {
				return "Alpha".equals(element.getName());
			}
		};
		assertEquals(1, offered(new FilteredDialog(bridge, null, document, filter)));
		enabled[0] = false;
		assertEquals(2, offered(new FilteredDialog(bridge, null, document, filter)));
	}

	private static int offered(FilteredDialog dialog) {
		dialog.initialize();
		return find(dialog).getModel().getSize();
	}

	private static JList find(Container container) {
		for (Component c : container.getComponents()) {
			JList inner = c instanceof JList ? (JList) c : c instanceof Container ? find((Container) c) : null;
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	/** A text editor that ignores new lines leaves line breaks out of its text. */
	@Test
	public void textEditorIgnoringNewLinesDropsLineBreaks() throws Exception {
		EditorBridge bridge = bridge();
		JTextComponent single = bridge.createTextEditor(true, null);
		single.setText("one\ntwo");
		assertEquals("onetwo", single.getText());
		JTextComponent multi = bridge.createTextEditor(false, null);
		multi.setText("one\ntwo");
		assertEquals("one\ntwo", multi.getText());
	}
}

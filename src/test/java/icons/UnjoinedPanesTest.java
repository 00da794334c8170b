package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.Test;

/**
 * Parts of the panes and editors that the started program (StartedProgram) shows, joined where
 * their code says: the use case details, the status bar's message menu, the storyboard's list
 * menu and the main window's file drop. Needs a display (xvfb-run).
 */
public class UnjoinedPanesTest {

	@Test
	public void useCaseDetailsFollowTheUseCase() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
				UseCase useCase = (UseCase) repository.createElement("UseCase", "Refund");
				UseCaseDetailsManager.getInstance().getController().openDetails(useCase);
				JDialog dialog = null;
				try {
					for (Window window : Window.getWindows()) {
						if (window instanceof JDialog && window.isShowing() && RibbonCommandsTest.find((JDialog) window, UseCaseDetailsPanel.class) != null) {
							dialog = (JDialog) window;
						}
					}
					UseCaseDetailsPanel details = RibbonCommandsTest.find(dialog, UseCaseDetailsPanel.class);
					// a rank set on the use case elsewhere shows in the info tab (NodePropertySync)
					useCase.setRank(2);
					assertEquals(2, details.infoTab.getRank());
				}
				finally {
					if (dialog != null) {
						dialog.dispose();
					}
				}
			}
		});
	}

	@Test
	public void statusBarMenuShowsAndHidesTheMessages() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				IconToggleButton button = frame.getStatusBar().messageButton;
				button.setToggled(false);
				choose(button, "Show Message");
				assertTrue(button.isToggled());
				choose(button, "Hide Message");
				assertFalse(button.isToggled());
			}

			/** Right-clicks the button and chooses the item of its menu that starts with the text. */
			private void choose(IconToggleButton button, String text) {
				MouseEvent click = new MouseEvent(button, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false,
						MouseEvent.BUTTON3);
				for (MouseListener listener : button.getMouseListeners()) {
					listener.mouseClicked(click);
				}
				clickItem(button, text);
			}
		});
	}

	@Test
	public void storyboardListMenuMakesTheStoryboardDocument() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				Project project = AppState.getInstance().getProject();
				ModelRepository repository = project.getModelRepository();
				ScenarioElement storyboard = (ScenarioElement) repository.createElement(ScenarioElement.MODEL_TYPE, "Checkout");
				StoryboardFrame first = (StoryboardFrame) repository.createElement(StoryboardFrame.MODEL_TYPE);
				storyboard.getFrameList(true).addFrame(first);
				new ToolOperations().showStoryboard();
				StoryboardWindow window = null;
				for (ProjectFrame open : Workbench.getInstance().getDesktop().getOpenFrames(true)) {
					window = open instanceof StoryboardWindow ? (StoryboardWindow) open : window;
				}
				WireframeListPanel list = window.getPanel().treePane;
				list.setStoryboard(storyboard);
				// a right click below the cards opens the storyboard's menu
				MouseEvent press = new MouseEvent(list.wireframeList, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 2,
						list.wireframeList.getHeight() + 500, 1, true, MouseEvent.BUTTON3);
				list.showContextMenu(press);
				int diagrams = project.getDiagramProject().getDiagrams().length;
				clickItem(list.wireframeList, "Generate Storyboard Doc.");
				assertEquals(diagrams + 1, project.getDiagramProject().getDiagrams().length);
				list.setStoryboard(null);
				Workbench.getInstance().getWindowManager().closeWindow(window);
			}
		});
	}

	@Test
	public void projectFileDroppedOnTheWindowOpens() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final File file = new File(Files.createTempDirectory("unjoined-panes-test").toFile(), "dropped.vpp");
		onEventThread(new Runnable() {
			public void run() {
				File before = AppState.getInstance().getProject().getFile();
				try {
					new Project().save(file);
				}
				catch (Exception e) {
					throw new AssertionError(e);
				}
				Transferable files = new Transferable() {
					public DataFlavor[] getTransferDataFlavors() {
						return new DataFlavor[] { DataFlavor.javaFileListFlavor };
					}

					public boolean isDataFlavorSupported(DataFlavor flavor) {
						return DataFlavor.javaFileListFlavor.equals(flavor);
					}

					public Object getTransferData(DataFlavor flavor) {
						return Collections.singletonList(file);
					}
				};
				frame.getTransferHandler().importData(new TransferHandler.TransferSupport(frame.getRootPane(), files));
				assertEquals(file.getAbsoluteFile(), AppState.getInstance().getProject().getFile().getAbsoluteFile());
				if (before != null) {
					Application.getInstance().openProject(before.getPath());
				}
			}
		});
	}

	/** Clicks the item starting with the text of the shown popup menu of the invoker, and closes the menu. */
	private static void clickItem(Component invoker, String text) {
		JPopupMenu menu = null;
		for (Window window : Window.getWindows()) {
			menu = menu != null ? menu : findMenu(window, invoker);
		}
		assertNotNull("menu shown", menu);
		try {
			for (Component item : menu.getComponents()) {
				if (item instanceof JMenuItem && ((JMenuItem) item).getText().startsWith(text)) {
					((JMenuItem) item).doClick(0);
					return;
				}
			}
			throw new AssertionError("no item " + text);
		}
		finally {
			menu.setVisible(false);
		}
	}

	private static JPopupMenu findMenu(Component c, Component invoker) {
		if (c instanceof JPopupMenu && ((JPopupMenu) c).getInvoker() == invoker && c.isVisible()) {
			return (JPopupMenu) c;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				JPopupMenu found = findMenu(child, invoker);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}


	private static void onEventThread(final Runnable test) throws Exception {
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					test.run();
				}
				catch (Throwable t) {
					failure.set(t);
				}
			}
		});
		if (failure.get() instanceof Error) {
			throw (Error) failure.get();
		}
		if (failure.get() != null) {
			throw new AssertionError(failure.get());
		}
	}
}

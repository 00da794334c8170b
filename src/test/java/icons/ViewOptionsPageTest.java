/*
 * Drives the View page of the Application Options against a program started once for the class.
 * One test opens the options dialog through action e21 and finds the page among its tabs. It then
 * clicks the help icon whose tooltip is the translated title and closes the help dialog that
 * opens. The other test builds the page directly, selects radio buttons by position, and checks
 * what applyChanges and resetDefaults store. findAll walks the component tree so both tests can
 * pick controls that have no names.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The "View" page of the Application Options as the started program opens it (see
 * StartedProgram): its help icons open their help, and its sort choices are kept in the user's
 * preferences under each group's own codes. Needs a display (xvfb-run).
 */
public class ViewOptionsPageTest {
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		context = StartedProgram.commands();
	}

	/**
	 * Walks depth-first, each parent before its children and in each container's component order,
	 * so the list follows the page layout. It returns the same list it was given, so callers start
	 * it with an empty one.
	 */
	private static <T extends Component> List<T> findAll(Container container, Class<T> type, List<T> found) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				findAll((Container) c, type, found);
			}
		}
		return found;
	}

	@Test
	public void helpIconOfTheViewPageOpensTheModelExplorerHelp() throws Exception {
		// Queued rather than awaited, so this thread can go on to wait for the dialog while the
		// action runs on the event thread.
		SwingUtilities.invokeLater(() -> context.getAction("e21").execute());
		final JTabbedPane tabs = RibbonCommandsTest.awaitDialog("Application Options", JTabbedPane.class, 100);
		assertNotNull("application options shown", tabs);
		final String title = Messages.getDefault().translate("What is Model Explorer?");
		final AtomicReference<JLabel> help = new AtomicReference<JLabel>();
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < tabs.getTabCount(); i++) {
				if (tabs.getComponentAt(i) instanceof ViewOptionsPage) {
					assertEquals(Messages.getDefault().translate("View"), tabs.getTitleAt(i));
					for (JLabel label : findAll((Container) tabs.getComponentAt(i), JLabel.class, new ArrayList<JLabel>())) {
						// The tooltip, not the label text, marks the help icon; if several labels
						// match, the last one found is kept.
						if (title.equals(label.getToolTipText())) {
							help.set(label);
						}
					}
				}
			}
		});
		// The finally block disposes the options window even when an assertion fails, so it does
		// not stay open for later tests.
		try {
			assertNotNull("the View page's model explorer help icon", help.get());
			// A single click (count 1) at 2,2 with no modifiers, dispatched straight to the label
			// on the event thread.
			SwingUtilities.invokeLater(() -> help.get().dispatchEvent(new MouseEvent(help.get(), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false)));
			final HelpDialogContent content = RibbonCommandsTest.awaitDialog(title, HelpDialogContent.class, 50);
			assertNotNull("help dialog shown", content);
			SwingUtilities.invokeAndWait(() -> {
				// The first button in the help dialog closes it, so its window must no longer be
				// showing afterwards.
				findAll(content, JButton.class, new ArrayList<JButton>()).get(0).doClick();
				assertFalse(SwingUtilities.getWindowAncestor(content).isShowing());
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(tabs).dispose());
		}
	}

	/** The Model Explorer numbers its sorts otherwise than the Diagram Navigator (custom is 0, not 2). */
	@Test
	public void sortChoicesAreKeptUnderEachGroupsCodes() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ViewOptionsPage page = new ViewOptionsPage(context, null);
			ViewPreferences stored = AppContext2.getInstance().getGeneralOptions().getViewPreferences();
			// in page order: diagram name, type, custom; model name, type, custom; aux name, follow
			List<OptionRadioButton> buttons = findAll(page, OptionRadioButton.class, new ArrayList<OptionRadioButton>());
			// Index 2 is the diagram custom sort and index 5 the model custom sort, following the
			// page order above; they are stored as 2 and 0.
			buttons.get(2).setSelected(true);
			buttons.get(5).setSelected(true);
			page.applyChanges();
			assertEquals(2, stored.getDiagramNavigatorSortType());
			assertEquals(0, stored.getModelExplorerSortType());
			// resetDefaults changes only the page; the second applyChanges is what writes the
			// defaults, 0 and 1, back into the same stored object.
			page.resetDefaults();
			page.applyChanges();
			assertEquals(0, stored.getDiagramNavigatorSortType());
			assertEquals(1, stored.getModelExplorerSortType());
		});
	}
}

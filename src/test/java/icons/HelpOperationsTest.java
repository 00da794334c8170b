/*
 * These tests exercise help, licence, options and view commands against one ProjectContext2, which
 * is taken from StartedProgram.commands() once before any test and used to look up actions by id.
 * A command that opens a modal dialog is posted with invokeLater, so the test thread stays free
 * while the dialog blocks the event thread. The test then waits for the dialog through helper
 * methods, acts on it inside invokeAndWait and disposes it. Tests that show no modal dialog do all
 * their work inside a single invokeAndWait.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The help, licence, options and view operations as the started program runs them (see
 * StartedProgram): the key manager and its refused activation, the options dialogs and the
 * resource-centric toggle. Needs a display (xvfb-run).
 */
public class HelpOperationsTest {
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		// The context is static and set once for the class, so every test looks up its actions in
		// the same started program.
		context = StartedProgram.commands();
	}


	/**
	 * Finds the dialog's button whose text equals the label exactly and throws AssertionError when
	 * none does. Callers pass labels through Messages, so the comparison is made with translated
	 * text. Each entry is cast to JButton, so any other kind of entry fails with a
	 * ClassCastException.
	 */
	private static JButton button(LicenseDialog dialog, String label) {
		for (Object button : dialog.buttons) {
			if (label.equals(((JButton) button).getText())) {
				return (JButton) button;
			}
		}
		throw new AssertionError("no button " + label);
	}

	@Test
	public void keyManagerOpensAndTheServerRefusesTheActivation() throws Exception {
		// without a licence the program runs as the Community edition, whose ribbon has no key manager
		assertFalse(context.getAction("e20").isEnabled());
		// invokeLater rather than invokeAndWait, because the key manager dialog would block the
		// event thread until it closes.
		SwingUtilities.invokeLater(() -> Workspace.getInstance().getActionHandlers().getToolHandler().showKeyManager());
		final LicenseDialog dialog = LicenseFlowTest.awaitLicenseDialog(100);
		assertNotNull("key manager shown", dialog);
		assertTrue(dialog.currentPage instanceof LicenseSettingsPage);
		// Change License moves the dialog from the settings page to the start page checked next.
		SwingUtilities.invokeAndWait(() -> button(dialog, Messages.getInstance().get("Change License...")).doClick());
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(dialog.currentPage instanceof StartPage);
			// Any serial text will do here, because the test expects the server to refuse the
			// activation.
			RibbonCommandsTest.find(dialog, JTextField.class).setText("SERIAL-1234");
		});
		// This is posted again with invokeLater, because the refusal comes up as a modal message
		// that has to be answered from the test thread.
		SwingUtilities.invokeLater(() -> button(dialog, Messages.getInstance().get("Activate")).doClick());
		// the licence client tells of the refused request
		JOptionPane refusal = RibbonCommandsTest.awaitDialog("Activation", JOptionPane.class, 100);
		assertNotNull("refusal shown", refusal);
		assertTrue(String.valueOf(refusal.getMessage()).contains("Customer Service Center"));
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(refusal).dispose());
		// Once the refusal is closed, the dialog is given up to 50 checks, 100 ms apart, to switch
		// to its message page. That is 5 seconds at most.
		for (int i = 0; i < 50 && !(dialog.currentPage instanceof MessagePage); i++) {
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(dialog.currentPage instanceof MessagePage);
			dialog.dispose();
		});
		// A refused activation must store no key and must leave the licence inactive.
		assertEquals(0, LicenseRegistry.getInstance().getStore().getKeys().length);
		assertFalse(LicenseService.isLicenseActive());
	}

	@Test
	public void applicationOptionsShowTheDocumentationPage() throws Exception {
		assertTrue(context.getAction("e21").isEnabled());
		// The options dialog is modal, so the action runs from invokeLater and the tabbed pane is
		// awaited instead.
		SwingUtilities.invokeLater(() -> context.getAction("e21").execute());
		final JTabbedPane tabs = RibbonCommandsTest.awaitDialog("Application Options", JTabbedPane.class, 100);
		assertNotNull("application options shown", tabs);
		SwingUtilities.invokeAndWait(() -> {
			SwingUtilities.getWindowAncestor(tabs).dispose();
			// The tab title is read after the window is disposed. It is compared with the
			// translated text, so the check holds in whatever language Messages uses by default.
			assertEquals(Messages.getDefault().translate("Documentation"), tabs.getTitleAt(0));
		});
	}

	/** Reset shows the defaults on the page only; OK writes the page to the project's options. */
	@Test
	public void projectOptionsAreWrittenOnlyOnOk() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ProjectOptions options = new ProjectOptions();
			// The options start with flows switched off, so an unselected checkbox shows that the
			// page was filled from these options.
			options.setShowFlows(false);
			ProjectOptionsPanel page = new ProjectOptionsPanel(context, null, options);
			OptionPagesDialog dialog = new OptionPagesDialog("Project Options", new OptionsPage[] { page });
			JCheckBox showFlows = RibbonCommandsTest.find(page, JCheckBox.class);
			assertFalse(showFlows.isSelected());
			// Reset puts the default, flows shown, on the page only; the ProjectOptions object is
			// still false until applyChanges writes the page back.
			dialog.resetSelectedPage();
			assertTrue(showFlows.isSelected());
			assertFalse(options.isShowFlows());
			dialog.applyChanges();
			assertTrue(options.isShowFlows());
		});
	}

	/** Both help download windows fetch the help archive over HTTPS. */
	@Test
	public void helpDownloadsUseHttps() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// An empty argument array is enough to open the installer window. The scan then takes
			// the URL from any showing BaseFrame whose text field ends in "-help.jar" and disposes
			// that frame. If no such frame is found, installerUrl stays null and the test fails.
			HelpInstallerDialog.launch(new String[0]);
			String installerUrl = null;
			for (Window w : Window.getWindows()) {
				JTextField url = w instanceof BaseFrame && w.isShowing() ? RibbonCommandsTest.find((BaseFrame) w, JTextField.class) : null;
				if (url != null && url.getText().endsWith("-help.jar")) {
					installerUrl = url.getText();
					w.dispose();
				}
			}
			assertTrue(installerUrl, installerUrl.startsWith("https://"));
			// The second download window is checked through the URL field of a new panel, without
			// being shown.
			assertTrue(new HelpSourcePanel().urlField.getText().startsWith("https://"));
		});
	}

	@Test
	public void resourceCentricToggleSwitchesTheSessionOption() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The action is cast to ValueSource so its toggled value can be read along with the
			// session option.
			ValueSource toggle = (ValueSource) context.getAction("d5");
			boolean before = Workspace.getInstance().getSession().getSettings().getViewOptions().isResourceCentric();
			// A class diagram is made first, and the toggle is expected to be enabled once that
			// diagram exists.
			AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Resources", true, false);
			assertTrue(toggle.isEnabled());
			context.getAction("d5").execute();
			assertEquals(!before, Workspace.getInstance().getSession().getSettings().getViewOptions().isResourceCentric());
			assertEquals(Boolean.valueOf(!before), toggle.getValue());
			// A second execute flips the session option back, so it ends with the value it had at
			// the start.
			context.getAction("d5").execute();
		});
	}
}

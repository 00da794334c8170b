/*
 * Drives the licence check of the started program through real Swing windows. The first test reads
 * the evaluation state from LicenseService, opens the licence dialog either through the licence
 * manager's activation dialog or through MainWindowHost.checkLicense, and then polls the window
 * list on the event thread until the dialog appears. It then queues an activation, waits for and
 * closes the refusal message, and only then waits for the activation's result, so these steps must
 * run in that order. The other two tests check the licence types and the key prompt without the
 * started frame.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The licence flow as the start runs it (LicenseManager2 with the main window as its host, see
 * MainWindowHost.checkLicense) for a new user without a key, the refused activation, and the
 * rules the check rests on: the editions' licence types and the key prompt's result. Needs a
 * display (xvfb-run).
 */
public class LicenseFlowTest {

	/** The licence dialog that shows, waited for up to the tenths of a second; null when none. */
	static LicenseDialog awaitLicenseDialog(int tenths) throws Exception {
		// The AtomicReference carries the dialog from the event thread back to the polling thread.
		// The loop stops once a dialog is found or after the given number of 100 ms sleeps, so 300
		// waits up to about 30 seconds.
		final AtomicReference<LicenseDialog> found = new AtomicReference<LicenseDialog>();
		for (int i = 0; i < tenths && found.get() == null; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// Window.getWindows also lists windows that are not visible, so isShowing
					// filters those out. If several showing licence dialogs match, the last one
					// listed is returned.
					for (Window w : Window.getWindows()) {
						if (w instanceof LicenseDialog && w.isShowing()) {
							found.set((LicenseDialog) w);
						}
					}
				}
			});
		}
		return found.get();
	}

	/**
	 * Without a key the start ends on the evaluation: running while the trial runs, else expired.
	 * An expired evaluation shows the licence dialog, whose Change License goes to the start page;
	 * while the trial runs the start shows no dialog, and the licence manager's activation dialog
	 * opens on the start page. From the start page an activation reaches the licence server
	 * stand-in, which refuses it, and the licence state stays as it was. The editions the dialog's
	 * service asks a licence for start with the running one.
	 */
	@Test
	public void newUserWithoutKeyIsShownTheEvaluationStateAndActivationIsRefused() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		// The expected state is derived from the trial flag rather than fixed, so the test holds
		// both while the trial runs and after it has ended.
		final boolean trial = LicenseManager.getInstance().isTrialActive();
		final LicenseState state = trial ? LicenseState.Evaluating : LicenseState.EvaluationExpired;
		assertEquals(state, LicenseService.getState());
		assertEquals(trial, LicenseService.isLicenseActive());
		if (trial) {
			// The call is queued with invokeLater so the test thread stays free to poll for the
			// dialog it opens.
			SwingUtilities.invokeLater(() -> MainWindowHost.getLicenseManager().showActivationDialog(frame));
		}
		else {
			assertEquals(2, LicenseService.getLicensedEdition());
			// Called from the test thread; the dialog it shows is found by the polling below.
			MainWindowHost.checkLicense(frame);
		}
		final LicenseDialog dialog = awaitLicenseDialog(300);
		assertNotNull("licence dialog shown", dialog);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The editions are read on the event thread. The first entry must be the running
				// edition, and no entry may name a Community edition.
				EditionEntry[] editions = dialog.getProducts();
				assertEquals(ProductInfo.currentEdition, editions[0].getProduct());
				for (EditionEntry edition : editions) {
					assertFalse(edition.getProduct().contains("Community"));
				}
				if (!trial) {
					assertTrue(dialog.currentPage instanceof EvaluationExpiredPage);
					assertEquals("Evaluation Expired", dialog.titleLabel.getText());
					// Change License goes to the start page, to activate or import a licence
					((PageButton) dialog.actionByButton.get(dialog.buttons.get(0))).getAction().run();
				}
				assertTrue(dialog.currentPage instanceof StartPage);
			}
		});
		final AtomicReference<Boolean> activated = new AtomicReference<Boolean>();
		// The activation is queued, and its result is handed back through activated. That result
		// is awaited only after the refusal message below has been closed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				activated.set(Boolean.valueOf(dialog.activateLicense("SN-0001", "user@example.com", "User", null)));
			}
		});
		// Waits for a dialog titled Activation that holds a JOptionPane, using the helper in
		// RibbonCommandsTest.
		JOptionPane refusal = RibbonCommandsTest.awaitDialog("Activation", JOptionPane.class, 100);
		assertNotNull("refusal told", refusal);
		assertTrue(String.valueOf(refusal.getMessage()).contains("Failed to access Customer Service Center"));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Disposing the message's window ends the message, so the activation call can go
				// on and report its result.
				SwingUtilities.getWindowAncestor(refusal).dispose();
			}
		});
		// Up to 50 waits of 100 ms, about five seconds, for the queued activation to set its
		// result.
		for (int i = 0; i < 50 && activated.get() == null; i++) {
			Thread.sleep(100);
		}
		assertEquals(Boolean.FALSE, activated.get());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dialog.dispose();
			}
		});
		assertEquals(state, LicenseService.getState());
		// A refused activation must leave no key in the licence registry's store.
		assertEquals(0, LicenseRegistry.getInstance().getStore().getKeys().length);
	}

	/** No edition of this build gets the licence types that the manager grants without a key. */
	@Test
	public void noEditionGetsAKeylessLicenceType() {
		// licenseTypeOf returns -1 for these two pairs. For 4 and 12 with 'u' it returns the first
		// argument unchanged, while 4 with 'p' still gives -1.
		assertEquals(-1, ProductInfo.licenseTypeOf(1, 'u'));
		assertEquals(-1, ProductInfo.licenseTypeOf(4, 'p'));
		assertEquals(4, ProductInfo.licenseTypeOf(4, 'u'));
		assertEquals(12, ProductInfo.licenseTypeOf(12, 'u'));
		assertFalse(ProductInfo.licenseType == 1);
	}

	/** The key prompt gives the trimmed key, and only once OK is pressed. */
	@Test
	public void keyPromptGivesTheTrimmedKeyOnlyAfterOk() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			KeyEntryDialog dialog = new KeyEntryDialog(null, "Key:", "", "Enter Key");
			// Blank text leaves OK disabled, so spaces alone do not count as a key.
			dialog.keyField.setText("   ");
			assertFalse(dialog.okButton.isEnabled());
			dialog.keyField.setText(" k-1 ");
			assertTrue(dialog.okButton.isEnabled());
			// Closed without OK: no key, so the controller asks again.
			assertNull(dialog.getEnteredKey());
			dialog.okButton.doClick();
			// The spaces around " k-1 " are removed once OK has been pressed.
			assertEquals("k-1", dialog.getEnteredKey());
		});
	}
}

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
 * rules the check rests on. Needs a display (xvfb-run).
 */
public class LicenseFlowTest {

	/** The licence dialog that shows, waited for up to the tenths of a second; null when none. */
	private static LicenseDialog awaitLicenseDialog(int tenths) throws Exception {
		final AtomicReference<LicenseDialog> found = new AtomicReference<LicenseDialog>();
		for (int i = 0; i < tenths && found.get() == null; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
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
	 * Without a key the start ends on the evaluation: running while the trial runs, else expired,
	 * and then the licence dialog tells the user so; from its start page an activation reaches the
	 * licence server stand-in, which refuses it, and the program stays unlicensed. The editions
	 * the dialog's service asks a licence for start with the running one.
	 */
	@Test
	public void newUserWithoutKeyIsShownTheEvaluationStateAndActivationIsRefused() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		boolean trial = LicenseManager.getInstance().isTrialActive();
		assertEquals(trial ? LicenseState.Evaluating : LicenseState.EvaluationExpired, LicenseService.getState());
		assertEquals(trial, LicenseService.isLicenseActive());
		if (trial) {
			return;
		}
		assertEquals(2, LicenseService.getLicensedEdition());
		MainWindowHost.checkLicense(frame);
		final LicenseDialog dialog = awaitLicenseDialog(300);
		assertNotNull("licence dialog shown", dialog);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				assertTrue(dialog.currentPage instanceof EvaluationExpiredPage);
				assertEquals("Evaluation Expired", dialog.titleLabel.getText());
				EditionEntry[] editions = dialog.getProducts();
				assertEquals(ProductInfo.currentEdition, editions[0].getProduct());
				for (EditionEntry edition : editions) {
					assertFalse(edition.getProduct().contains("Community"));
				}
				// Change License goes to the start page, to activate or import a licence
				((PageButton) dialog.actionByButton.get(dialog.buttons.get(0))).getAction().run();
				assertTrue(dialog.currentPage instanceof StartPage);
			}
		});
		final AtomicReference<Boolean> activated = new AtomicReference<Boolean>();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				activated.set(Boolean.valueOf(dialog.activateLicense("SN-0001", "user@example.com", "User", null)));
			}
		});
		JOptionPane refusal = RibbonCommandsTest.awaitDialog("Activation", JOptionPane.class, 100);
		assertNotNull("refusal told", refusal);
		assertTrue(String.valueOf(refusal.getMessage()).contains("Failed to access Customer Service Center"));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				SwingUtilities.getWindowAncestor(refusal).dispose();
			}
		});
		for (int i = 0; i < 50 && activated.get() == null; i++) {
			Thread.sleep(100);
		}
		assertEquals(Boolean.FALSE, activated.get());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dialog.dispose();
			}
		});
		assertEquals(LicenseState.EvaluationExpired, LicenseService.getState());
		assertEquals(0, LicenseRegistry.getInstance().getStore().getKeys().length);
	}

	/** No edition of this build gets the licence types that the manager grants without a key. */
	@Test
	public void noEditionGetsAKeylessLicenceType() {
		assertEquals(-1, ProductInfo.licenseTypeOf(1, 'u'));
		assertEquals(-1, ProductInfo.licenseTypeOf(4, 'p'));
		assertEquals(4, ProductInfo.licenseTypeOf(4, 'u'));
		assertEquals(12, ProductInfo.licenseTypeOf(12, 'u'));
		assertFalse(ProductInfo.licenseType == 1);
	}
}

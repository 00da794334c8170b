package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Left-out files admitted in round 3 (group 1). Nothing in the started program makes them (no
 * caller of LicenseRequestController, FigureCreator, DialogFacade or UserIdField), so these test
 * the rules they rest on: the key prompt's result and the user ID field's checks. Needs a
 * display (xvfb-run).
 */
public class Round31Test {

	@Test
	public void keyPromptGivesTheTrimmedKeyOnlyAfterOk() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			KeyEntryDialog dialog = new KeyEntryDialog(null, "Key:", "", "Enter Key");
			dialog.keyField.setText("   ");
			assertFalse(dialog.okButton.isEnabled());
			dialog.keyField.setText(" k-1 ");
			assertTrue(dialog.okButton.isEnabled());
			// Closed without OK: no key, so the controller asks again.
			assertNull(dialog.getEnteredKey());
			dialog.okButton.doClick();
			assertEquals("k-1", dialog.getEnteredKey());
		});
	}

	@Test
	public void userIdFieldRefusesAnIdTakenInItsPoolOrTooLong() {
		Project project = new Project();
		ModelRepository repo = project.getModelRepository();
		ModelElement pool = repo.createElement("Package", "REQ");
		PoolUtils.setIdPool(pool, true);
		UseCase a = (UseCase) repo.createElement("UseCase", "A");
		UseCase b = (UseCase) repo.createElement("UseCase", "B");
		pool.addChild(a);
		pool.addChild(b);
		a.setUserId("1");
		b.setUserId("2");
		UserIdField field = new UserIdField(b.getModelPropertyByName(UseCase.USER_ID), repo, b);
		field.textField.setText("1");
		ValidationReport report = new ValidationReport();
		assertFalse(field.validateInput(report));
		assertEquals(UserIdRules.takenMessage("1"), report.getMessages().get(0).getText());
		field.textField.setText("x".repeat(65));
		assertFalse(field.validateInput(new ValidationReport()));
		field.textField.setText("3");
		assertTrue(field.validateInput(new ValidationReport()));
	}
}

package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Rules of the IDE controller's model updates and of resolving a conflicting value change.
 */
public class Diagram2RulesTest {

	/** A forced update runs once with synchronization on; the next one uses the settings' mode. */
	@Test
	public void forcedUpdateAppliesOnceThenSettingsMode() {
		final List<Object[]> sources = new ArrayList<Object[]>();
		final List<Integer> modes = new ArrayList<Integer>();
		final AppContext3.Synchronizer synchronizer = new AppContext3.Synchronizer() {
			public void updateModel(Object[] s, int syncMode, boolean showProgress) {
				sources.add(s);
				modes.add(syncMode);
			}
			public void updateModelFromFiles(Object[] files, int syncMode, boolean showProgress) {
			}
			public void updateCode(Component parent, int syncMode, boolean showProgress) {
			}
			public void updateModel(Component parent, int syncMode, boolean showProgress) {
			}
			public void updateProjectModel(Component parent, int syncMode, boolean showProgress, boolean prompt) {
			}
			public void selectInModel(Object[] elements) {
			}
			public void selectInDiagram(Object[] elements) {
			}
		};
		AppContext3.getInstance().setIntegration(new AppContext3.Integration() {
			public AppContext3.Synchronizer getSynchronizer() {
				return synchronizer;
			}
		});
		try {
			DiagramController controller = new DiagramController();
			controller.prepareForcedUpdate();
			Object[] classes = {"A", "B"};
			controller.syncClasses(classes, null, false);
			controller.syncObjects(new Object[] {"pkg"}, null, false);
			assertEquals(2, modes.size());
			assertEquals(SyncConstants.MODE_ON, modes.get(0).intValue());
			assertEquals(SyncSettings.getInstance().getSyncMode(), modes.get(1).intValue());
			assertArrayEquals(classes, sources.get(0));
		} finally {
			AppContext3.getInstance().setIntegration(null);
		}
	}

	/** A chosen value is pending until accepted (it becomes the value) or cancelled (it is dropped). */
	@Test
	public void pendingValueIsAcceptedOrCancelled() {
		final List<String> events = new ArrayList<String>();
		TimeRange range = new TimeRange(ChangeKind.UPDATE, "startDate", "100", "50");
		range.getConflictSource().addPropertyChangeListener("conflict", e -> events.add(String.valueOf(e.getNewValue())));
		range.setPendingValue("200");
		assertTrue(range.isModified());
		range.acceptPendingValue();
		assertFalse(range.isModified());
		assertEquals("200", range.getValue());
		assertEquals("50", range.getOriginalValue());
		range.setPendingValue("300");
		range.cancelPendingValue();
		assertEquals("200", range.getValue());
		assertEquals(4, events.size());
	}
}

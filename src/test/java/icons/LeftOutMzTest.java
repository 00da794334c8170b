package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The left-out files (M to Z) admitted into the build, through the started program where they are
 * joined there (StartedProgram): the diagram commands' ModifyLocked, the specification's Tagged
 * Values tab (TaggedValuesPanel), and the macOS application
 * menu's open-file request (MacAppMenu, joined at the start on macOS only). Needs a display (xvfb-run).
 */
public class LeftOutMzTest {

	@BeforeClass
	public static void start() throws Exception {
		StartedProgram.frame();
	}

	@Test
	public void modifyLockedTakesBackTheAllowanceOnALockedElement() throws Exception {
		final ModelElement element = onEdt(() -> {
			DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Locked", true, false);
			ModelElement e = AppState.getInstance().getProject().getModelRepository().createElement("Class", "Held");
			ComponentState view = diagram.createShape("Class", true);
			view.setModelElement(e);
			view.setBounds(10, 10, 100, 60);
			diagram.addShape(view);
			diagram.getSelection().select(new ComponentState[] { view });
			return e;
		});
		final OwnedAction action = (OwnedAction) DiagramCommands.getActions().getAction("ModifyLocked");
		assertFalse("not locked", onEdt(() -> action.isEnabled()));
		onEdt(() -> {
			element.setElementLocked(true);
			element.setAllowModifyForLocked(true);
			return null;
		});
		assertTrue(onEdt(() -> action.isEnabled()));
		SwingUtilities.invokeLater(() -> action.perform());
		JCheckBox allow = RibbonCommandsTest.awaitDialog("Modify Locked", JCheckBox.class, 50);
		assertNotNull(allow);
		JOptionPane pane = RibbonCommandsTest.awaitDialog("Modify Locked", JOptionPane.class, 10);
		onEdt(() -> {
			allow.setSelected(false);
			pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
			return null;
		});
		for (int i = 0; i < 50 && element.isAllowModifyForLocked(); i++) {
			Thread.sleep(100);
		}
		assertFalse(element.canModify());
	}

	@Test
	public void anotherUsersActiveLockCannotBeModified() {
		ModelElement element = new ModelRepository().createElement("Class", "Held");
		element.setElementLocked(true);
		element.setLock(new ElementLock("someone-else-" + System.getProperty("user.name")));
		assertFalse(element.canModifyLocked());
		element.getLock(true).setActive(false);
		assertTrue(element.canModifyLocked());
	}

	@Test
	public void macOpenFileRequestOpensTheProject() throws Exception {
		final java.io.File file = java.io.File.createTempFile("mac-open", ".vpp");
		final MainFrame frame = StartedProgram.frame();
		onEdt(() -> {
			Project saved = new Project();
			saved.save(file);
			AppState.getInstance().getProject().markClean();
			MacAppMenu menu = new MacAppMenu(new AppContext4(frame));
			com.apple.eawt.ApplicationEvent event = new com.apple.eawt.ApplicationEvent(this, file.getPath());
			new MacAppListener(menu).handleOpenFile(event);
			assertTrue(event.isHandled());
			return null;
		});
		assertEquals(file.getAbsoluteFile(), AppState.getInstance().getProject().getFile());
	}

	@Test
	public void specificationTaggedValuesTabEditsTheElementsValues() throws Exception {
		final TaggedValue cost = onEdt(() -> {
			ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
			ModelElement element = repository.createElement("Class", "Priced");
			ModelElement container = repository.createElement("TaggedValueContainer");
			element.setModelPropertyAsCompositeMetaModelElement("taggedValues", container);
			TaggedValue value = (TaggedValue) container.createChild("TaggedValue", "cost");
			value.setValue("1");
			ModelLoadResult spec = ModelLoader.getInstance().prepare(repository, element, null);
			SpecTabs tab = spec.getTabs().getTab("Tagged Values");
			JTable table = find(tab, JTable.class);
			assertEquals("cost", table.getValueAt(0, 0));
			tab.firePropertyChange("selectTaggedValue", null, "cost");
			assertEquals(0, table.getSelectedRow());
			table.getCellEditor().stopCellEditing();
			table.setValueAt("2", 0, 1);
			assertTrue(spec.isModified());
			assertTrue(spec.apply());
			return value;
		});
		assertEquals("2", cost.getValue());
	}

	private static <T extends java.awt.Component> T find(java.awt.Container container, Class<T> type) {
		for (java.awt.Component c : container.getComponents()) {
			T inner = type.isInstance(c) ? type.cast(c) : c instanceof java.awt.Container ? find((java.awt.Container) c, type) : null;
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	private static <T> T onEdt(final Callable<T> work) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(work.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}
}

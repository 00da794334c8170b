package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The renderers, editors, sinks and descriptors that were joined where their code says, run
 * through the started program (StartedProgram). Needs a display (xvfb-run).
 */
public class UnjoinedBindingsTest {
	private static MainFrame frame;
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		frame = StartedProgram.frame();
		context = new ProjectContext2();
		SwingUtilities.invokeAndWait(() -> StartupCommands.register(context, frame));
	}

	private static <T> T onEdt(Callable<T> task) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	/** The first component of the type in a shown dialog, waited for. */
	private static <T extends Component> T awaitShown(Class<T> type) throws Exception {
		for (int i = 0; i < 100; i++) {
			T found = onEdt(() -> {
				for (Window w : Window.getWindows()) {
					T inner = w instanceof JDialog && w.isShowing() ? RibbonCommandsTest.find((Container) w, type) : null;
					if (inner != null) {
						return inner;
					}
				}
				return null;
			});
			if (found != null) {
				return found;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog with a " + type.getSimpleName());
	}


	private static void texts(Container container, List<String> out) {
		for (Component c : container.getComponents()) {
			if (c instanceof JLabel) {
				out.add(((JLabel) c).getText());
			} else if (c instanceof Container) {
				texts((Container) c, out);
			}
		}
	}

	@Test
	public void activeDiagramExportedAsSvgIsDrawnByTheSvgSink() throws Exception {
		onEdt(() -> {
			DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Vector", true, false);
			ComponentState view = diagram.createShape("Class", true);
			view.setModelElement(AppState.getInstance().getProject().getModelRepository().createElement("Class", "Drawn"));
			view.setBounds(10, 10, 100, 60);
			diagram.addShape(view);
			return null;
		});
		File file = new File(Files.createTempDirectory("svg-sink").toFile(), "vector.svg");
		SwingUtilities.invokeLater(() -> context.getAction("b13").execute());
		JFileChooser chooser = awaitShown(JFileChooser.class);
		onEdt(() -> {
			for (FileFilter filter : chooser.getChoosableFileFilters()) {
				if (filter instanceof SvgFileFilter) {
					chooser.setFileFilter(filter);
				}
			}
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			return null;
		});
		JOptionPane notice = awaitShown(JOptionPane.class);
		onEdt(() -> {
			SwingUtilities.getWindowAncestor(notice).dispose();
			return null;
		});
		String svg = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(svg, svg.contains("<svg"));
		assertTrue("the saved place is told: " + notice.getMessage(), String.valueOf(notice.getMessage()).contains(file.getAbsolutePath()));
	}

	@Test
	public void scenarioListShowsEachScenarioWithItsUseCase() throws Exception {
		JDialog details = onEdt(() -> {
			ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
			UseCase useCase = (UseCase) repository.createElement("UseCase", "Checkout");
			useCase.getFlowOfEvents(true).addScenario((ElementRelation) repository.createElement("StepContainer", "Happy path"));
			UseCaseDetailsManager.getInstance().getController().openDetails(useCase);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && "Checkout".equals(((JDialog) window).getTitle())) {
					return (JDialog) window;
				}
			}
			return null;
		});
		assertNotNull("use case details shown", details);
		try {
			List<String> shown = onEdt(() -> {
				UseCaseDetailsPanel panel = RibbonCommandsTest.find(details.getContentPane(), UseCaseDetailsPanel.class);
				JList list = panel.flowTab.getScenarioList();
				Component cell = list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(0), 0, false, false);
				List<String> out = new ArrayList<String>();
				texts((Container) cell, out);
				return out;
			});
			assertEquals("Happy path", shown.get(0));
			assertTrue(shown.toString(), shown.contains("Checkout"));
		} finally {
			onEdt(() -> {
				details.dispose();
				return null;
			});
		}
	}

	@Test
	public void schemaOfAModelTypeIsMadeFromItsRegisteredDescriptor() {
		ModelDescriptor schema = ModelUtils.findModelSchema("UIWebTextInput");
		assertTrue(schema instanceof UiWebTextInputDescriptor);
		assertEquals("Text", schema.getLabel());
		assertNotNull(schema.getProperty("dataType"));
	}
}

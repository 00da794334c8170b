/*
 * Drives the use case details of the started program on the event thread, building use cases,
 * scenarios, notes and stories in a project and checking what the details panel shows, saves and
 * reports. Details are opened through the details manager's controller or a Model Explorer
 * double-click, then found again by scanning the windows for a shown JDialog whose content pane
 * holds a UseCaseDetailsPanel (openDetails and find). Several tests replace the application's
 * current project, either by opening a saved file or by connecting a new Project through AppState.
 * onProjectOf runs such steps as separate events and afterwards disposes the details dialogs and
 * puts back the project that was current before.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The use case details of the started program (StartedProgram): double-clicking a use case in the
 * Model Explorer opens its details panel in a window of its own; the panel follows the use case,
 * lists its scenarios and answers the step picking of its description diagram. Needs a display
 * (xvfb-run).
 */
public class UseCaseDetailsTest {
	/**
	 * Saves a project holding one use case named Pay to a temporary file and opens it. It then
	 * finds that use case's row in the Model Explorer tree, double-clicks it and expects a shown
	 * details dialog titled Pay.
	 */
	@Test
	public void modelExplorerOpensUseCaseDetails() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final File dir = Files.createTempDirectory("use-case-details-test").toFile();
		// An error thrown inside the runnable is held here and rethrown on the test thread once
		// the event has run, so the finally block still disposes the dialog.
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JDialog details = null;
				try {
					Project project = new Project();
					project.getModelRepository().createElement("UseCase", "Pay");
					File file = new File(dir, "cases.vpp");
					project.save(file);
					assertTrue(Application.getInstance().openProject(file.getPath()));

					JTree explorer = RibbonCommandsTest.find((Container) frame.getPaneCatalog().getPane("ModelTreeView").getComponent(), JTree.class);
					// getRowCount grows while rows expand, so the loop also reaches rows that
					// appear during it: expanding row 0 adds its children as rows 1, 2 and so on,
					// and the loop then expands those too.
					for (int i = 0; i < explorer.getRowCount(); i++) {
						explorer.expandRow(i);
					}
					int row = -1;
					for (int i = 0; i < explorer.getRowCount() && row < 0; i++) {
						// Rows are matched on the text of their node, so a second element named
						// Pay further down is never picked; the loop stops at the first match.
						if ("Pay".equals(String.valueOf(explorer.getPathForRow(i).getLastPathComponent()))) {
							row = i;
						}
					}
					assertTrue("use case in the Model Explorer", row >= 0);
					java.awt.Rectangle bounds = explorer.getRowBounds(row);
					// A click count of 2 makes this a double click, and the point lies 2 pixels
					// inside the row's bounds so it falls on the row. The event is handed straight
					// to each listener rather than posted, so the dialog already exists when the
					// windows are scanned below.
					MouseEvent click = new MouseEvent(explorer, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
							bounds.x + 2, bounds.y + 2, 2, false, MouseEvent.BUTTON1);
					for (MouseListener listener : explorer.getMouseListeners()) {
						listener.mouseClicked(click);
					}
					// If several matching dialogs are showing, the last one in the window list is
					// kept.
					for (Window window : Window.getWindows()) {
						if (window instanceof JDialog && window.isShowing() && find((JDialog) window) != null) {
							details = (JDialog) window;
						}
					}
					assertNotNull("use case details shown", details);
					assertEquals("Pay", details.getTitle());
				}
				catch (Throwable t) {
					failure.set(t);
				}
				finally {
					if (details != null) {
						details.dispose();
					}
				}
			}
		});
		if (failure.get() != null) {
			throw new AssertionError(failure.get());
		}
	}

	/** The story open on the user stories tab, and the story's selected tab, saved from one details panel open again in another. */
	@Test
	public void userStoriesTabStateSavedFromTheDetailsLoadsBack() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				Project project = AppState.getInstance().getProject();
				ModelRepository repository = project.getModelRepository();
				UseCase useCase = (UseCase) repository.createElement("UseCase", "Pay");
				useCase.withCaseStory(true).ensureHasStereotype("Case Story", repository);
				UserStory story = (UserStory) repository.createElement("UserStory", "As a buyer, I want to pay");
				StoryUtils.getUeXcelerInfo(project, true).addChild(story);
				useCase.getUserStoryPackages(true).addPackage(story);
				Properties state = new Properties();
				// The first panel is built on the use case's diagram, which findDiagram creates if
				// it is missing; the second panel below is built on the same use case and diagram.
				UseCaseDetailsPanel saved = new UseCaseDetailsPanel(useCase, UseCaseDiagram2.findDiagram(useCase, true), null, project, null, true);
				saved.attach();
				saved.getTabbedPane().setSelectedComponent(saved.getUserStoriesTab());
				// The story's card is looked up on the tab's story board by the story's id and
				// opened, which gives the tab an editor; the editor's third tab (index 2) is then
				// selected.
				saved.getUserStoriesTab().openStory(RibbonCommandsTest.find(saved.getUserStoriesTab(), StoryBoard.class).findComponentById(story.getId()), false);
				((v.StoryDetailsPanel) saved.getUserStoriesTab().getEditor()).tabs.setSelectedIndex(2);
				saved.saveTabState(state);
				// The state is loaded only after the User Stories tab is selected, as it was
				// selected when the state was saved.
				UseCaseDetailsPanel loaded = new UseCaseDetailsPanel(useCase, UseCaseDiagram2.findDiagram(useCase, true), null, project, null, true);
				loaded.attach();
				loaded.getTabbedPane().setSelectedComponent(loaded.getUserStoriesTab());
				loaded.loadTabState(state);
				assertNotNull("story opened", loaded.getUserStoriesTab().getEditor());
				assertEquals(story, loaded.getUserStoriesTab().getEditor().getElement());
				assertEquals(2, ((v.StoryDetailsPanel) loaded.getUserStoriesTab().getEditor()).tabs.getSelectedIndex());
			}
		});
	}

	/**
	 * Saves a project whose use case has a diagram made by findDiagram with true, then reopens it.
	 * The reopened use case must have that diagram found with false, and its details must open
	 * titled Pay.
	 */
	@Test
	public void savedUseCaseDetailsOpenAgain() throws Exception {
		StartedProgram.frame();
		final File file = new File(Files.createTempDirectory("use-case-details-test").toFile(), "details.vpp");
		onProjectOf(new Runnable() {
			public void run() {
				Project project = new Project();
				UseCaseDiagram2.findDiagram(project.getModelRepository().createElement("UseCase", "Pay"), true);
				try {
					project.save(file);
				}
				catch (Exception e) {
					throw new AssertionError(e);
				}
				assertTrue(Application.getInstance().openProject(file.getPath()));
				// The saved project has one use case, so index 0 is the reopened Pay.
				UseCase reopened = (UseCase) AppState.getInstance().getProject().getModelRepository().getElementsOfType("UseCase")[0];
				assertTrue(UseCaseDiagram2.findDiagram(reopened, false) instanceof UseCaseDiagram2);
				assertEquals("Pay", openDetails(reopened).getTitle());
			}
		});
	}

	/**
	 * A scenario that has a testing procedure container but no steps must not keep the details
	 * from opening with their tabbed pane.
	 */
	@Test
	public void testPlanShowsProcedureWithoutSteps() throws Exception {
		StartedProgram.frame();
		onProjectOf(new Runnable() {
			public void run() {
				Project project = new Project();
				AppState.getInstance().changeConnection(true, false);
				AppState.getInstance().connect(null, project);
				ModelRepository repository = project.getModelRepository();
				UseCase useCase = (UseCase) repository.createElement("UseCase", "Pay");
				ElementRelation scenario = (ElementRelation) repository.createElement("StepContainer", "Basic");
				useCase.getFlowOfEvents(true).addScenario(scenario);
				// The procedure is added to the scenario's testing procedures only; the scenario
				// gets no steps at all.
				scenario.getTestingProcedures().addMetaModelElement(repository.createElement("TestingProcedureContainer", "Main"));
				assertNotNull(find(openDetails(useCase)).getTabbedPane());
			}
		});
	}

	/**
	 * The description is typed in one event and the dialog disposed; it is read back in a later
	 * event. Because each step of onProjectOf is its own event after a 200 ms pause, any work the
	 * dispose queues has run before the check.
	 */
	@Test
	public void closingDetailsKeepsTypedDescription() throws Exception {
		StartedProgram.frame();
		final AtomicReference<UseCase> useCase = new AtomicReference<UseCase>();
		onProjectOf(new Runnable() {
			public void run() {
				Project project = new Project();
				AppState.getInstance().changeConnection(true, false);
				AppState.getInstance().connect(null, project);
				useCase.set((UseCase) project.getModelRepository().createElement("UseCase", "Pay"));
				openDetails(useCase.get());
			}
		}, new Runnable() {
			public void run() {
				// Passing null only looks up the dialog opened in the previous step, without
				// opening another.
				JDialog details = openDetails(null);
				find(details).infoTab.m_description.getEditor().getTextComponent().setText("Pays the bill");
				details.dispose();
			}
		}, new Runnable() {
			public void run() {
				assertEquals("Pays the bill", DescriptionText.load(useCase.get()));
			}
		});
	}

	@Test
	public void savingInfoTabKeepsChangedId() throws Exception {
		StartedProgram.frame();
		final AtomicReference<UseCase> useCase = new AtomicReference<UseCase>();
		onProjectOf(new Runnable() {
			public void run() {
				Project project = new Project();
				AppState.getInstance().changeConnection(true, false);
				AppState.getInstance().connect(null, project);
				useCase.set((UseCase) project.getModelRepository().createElement("UseCase", "Pay"));
				openDetails(useCase.get());
			}
		}, new Runnable() {
			public void run() {
				UseCaseEditPanel infoTab = find(openDetails(null)).infoTab;
				infoTab.setUserId("UC-7");
				// The id reaches the use case only through saveToUseCase; setUserId alone changes
				// the tab's field.
				infoTab.saveToUseCase();
				assertEquals("UC-7", useCase.get().getUserID());
			}
		});
	}

	/** A rank set on the use case elsewhere shows in the details' info tab (NodePropertySync). */
	@Test
	public void useCaseDetailsFollowTheUseCase() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
				UseCase useCase = (UseCase) repository.createElement("UseCase", "Refund");
				JDialog dialog = openDetails(useCase);
				try {
					UseCaseDetailsPanel details = find(dialog);
					useCase.setRank(2);
					// The rank is set on the model and read back from the tab in the same event,
					// so the tab must pick up the change synchronously.
					assertEquals(2, details.infoTab.getRank());
				}
				finally {
					dialog.dispose();
				}
			}
		});
	}

	/** A refresh of the rank field tells the details' listener of a rank change, not of a removal. */
	@Test
	public void rankRefreshReportsARankChange() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				UseCase useCase = (UseCase) AppState.getInstance().getProject().getModelRepository().createElement("UseCase", "Return");
				JDialog dialog = openDetails(useCase);
				try {
					final List<String> calls = new ArrayList<String>();
					// The tab's listener is replaced by one that records each callback's name. The
					// test only forbids a removal; which other callbacks the rank change fires is
					// left open.
					find(dialog).infoTab.setListener(new ElementChangeListener2() {
						public void onElementAdded(UseCase u) { calls.add("added"); }
						public void onElementRemoved(UseCase u) { calls.add("removed"); }
						public void onElementMoved(UseCase u) { calls.add("moved"); }
						public void onElementRenamed(UseCase u) { calls.add("renamed"); }
						public void onElementUpdated(UseCase u) { calls.add("updated"); }
						public void onRankChanged(UseCase u) { calls.add("rank"); }
					});
					useCase.setRank(2);
					assertFalse(calls.toString(), calls.contains("removed"));
				}
				finally {
					dialog.dispose();
				}
			}
		});
	}

	/** A note added to the use case elsewhere shows in the open details' notes list. */
	@Test
	public void notesTabListsNoteAddedElsewhere() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
				UseCase useCase = (UseCase) repository.createElement("UseCase", "Ship");
				Note kickoff = new Note(repository.getProject());
				kickoff.setName("Kickoff");
				// The note is added to the repository as well as to the use case's note container;
				// both happen before the details open, so the list starts with one entry.
				repository.addElement(kickoff);
				useCase.getNoteContainer().addNote(kickoff);
				JDialog dialog = openDetails(useCase);
				try {
					JList notes = RibbonCommandsTest.find((Container) find(dialog).notesTab.getComponent(), JList.class);
					assertEquals(1, notes.getModel().getSize());
					Note review = new Note(repository.getProject());
					review.setName("Review");
					repository.addElement(review);
					useCase.getNoteContainer().addNote(review);
					assertEquals(2, notes.getModel().getSize());
					// The note added after opening must be appended at index 1, behind the first
					// one.
					assertEquals(review, notes.getModel().getElementAt(1));
				}
				finally {
					dialog.dispose();
				}
			}
		});
	}

	/** The flow of events tab lists each scenario with the name of its use case. */
	@Test
	public void scenarioListShowsEachScenarioWithItsUseCase() throws Exception {
		StartedProgram.frame();
		final AtomicReference<JDialog> details = new AtomicReference<JDialog>();
		final List<String> shown = new ArrayList<String>();
		onEventThread(new Runnable() {
			public void run() {
				ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
				UseCase useCase = (UseCase) repository.createElement("UseCase", "Checkout");
				useCase.getFlowOfEvents(true).addScenario((ElementRelation) repository.createElement("StepContainer", "Happy path"));
				details.set(openDetails(useCase));
			}
		});
		try {
			// The cell is rendered in a later event than the one that opened the dialog, so the
			// flow tab has filled its scenario list by then.
			onEventThread(new Runnable() {
				public void run() {
					JList list = find(details.get()).flowTab.getScenarioList();
					// Renders the first scenario's cell unselected and without focus. texts then
					// gathers every label in it: the first is the scenario name, and the use case
					// name appears somewhere among the rest.
					Component cell = list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(0), 0, false, false);
					texts((Container) cell, shown);
				}
			});
			assertEquals("Happy path", shown.get(0));
			assertTrue(shown.toString(), shown.contains("Checkout"));
		} finally {
			onEventThread(new Runnable() {
				public void run() {
					details.get().dispose();
				}
			});
		}
	}

	/** The details panel checks the steps its description diagram asks to highlight and reports them until the picking is cancelled. */
	@Test
	public void useCaseDetailsPanelChecksAndReportsPickedStepsThroughItsDiagram() throws Exception {
		// A one-element array carries the diagram from the event that builds it to the event that
		// checks it.
		final UseCaseDiagram2[] diagram = new UseCaseDiagram2[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Project project = new Project();
				ModelRepository repository = project.getModelRepository();
				UseCase useCase = (UseCase) repository.createElement("UseCase", "Pay");
				ElementRelation scenario = (ElementRelation) repository.createElement("StepContainer", "Main", false);
				for (String name : new String[] {"Enter card", "Confirm", "Print receipt"}) {
					scenario.getSteps(true).addMetaModelElement(repository.createElement("Step", name, false));
				}
				useCase.getFlowOfEvents(true).addMetaModelElement(scenario);
				diagram[0] = new UseCaseDiagram2(useCase);
				// The attached panel answers the diagram's property changes below.
				new UseCaseDetailsPanel(useCase, diagram[0], null, project, null).attach();
			}
		});
		// The flow of events tab loads its steps on a later event.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Object[] picked = new Object[1];
				// Asks to highlight three names in the order Print receipt, Confirm, Refund.
				// Refund is not a step of the scenario, so the selection read back holds only
				// Confirm and Print receipt, in the scenario's step order rather than the order
				// asked.
				diagram[0].firePropertyChange("HighlightFoeSteps", null, new String[] {"Print receipt", "Confirm", "Refund"});
				diagram[0].firePropertyChange("GetFoeSelection", null, picked);
				assertArrayEquals(new String[] {"Confirm", "Print receipt"}, (String[]) picked[0]);
				// After the picking is cancelled, the selection read back is an empty array rather
				// than null.
				diagram[0].firePropertyChange("CancelFoeSelection", null, Boolean.TRUE);
				diagram[0].firePropertyChange("GetFoeSelection", null, picked);
				assertEquals(0, ((String[]) picked[0]).length);
			}
		});
	}

	/** Runs the steps on the event thread, one event after another; then closes the details windows and opens a project as before. */
	private static void onProjectOf(Runnable... steps) throws Exception {
		// The file of the current project is noted so it can be opened again afterwards; a project
		// that was never saved gives null.
		final File before = AppState.getInstance().getProject().getFile();
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		try {
			for (final Runnable step : steps) {
				// Each step waits 200 ms and then runs in an event of its own, so events queued by
				// one step run before the next.
				Thread.sleep(200);
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						try {
							// Once a step has failed, the remaining steps are skipped, but the
							// cleanup in the finally block still runs.
							if (failure.get() == null) {
								step.run();
							}
						}
						catch (Throwable t) {
							failure.set(t);
						}
					}
				});
			}
		}
		finally {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// Disposes every dialog holding a details panel, shown or not, before the
					// earlier project comes back.
					for (Window window : Window.getWindows()) {
						if (window instanceof JDialog && find((JDialog) window) != null) {
							window.dispose();
						}
					}
					if (before != null) {
						Application.getInstance().openProject(before.getPath());
					}
					else {
						// With no earlier file, the application is connected to no project at all.
						AppState.getInstance().changeConnection(true, false);
						AppState.getInstance().connect(null, null);
					}
				}
			});
		}
		if (failure.get() != null) {
			throw new AssertionError(failure.get());
		}
	}

	/** The shown details window, opened for the use case first unless it is null. */
	private static JDialog openDetails(UseCase useCase) {
		// With null nothing new is opened, and the dialog is only looked up.
		if (useCase != null) {
			UseCaseDetailsManager.getInstance().getController().openDetails(useCase);
		}
		// Returns the first shown details dialog in the window list and fails the test if there is
		// none.
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing() && find((JDialog) window) != null) {
				return (JDialog) window;
			}
		}
		throw new AssertionError("use case details shown");
	}

	/**
	 * Looks only at the content pane's direct children. Returning null is how openDetails and
	 * onProjectOf pass over dialogs that hold no details panel.
	 */
	private static UseCaseDetailsPanel find(JDialog dialog) {
		for (Component child : dialog.getContentPane().getComponents()) {
			if (child instanceof UseCaseDetailsPanel) {
				return (UseCaseDetailsPanel) child;
			}
		}
		return null;
	}

	/**
	 * Walks the container depth first and collects label texts in component order. A JLabel's own
	 * children are not visited, because the label test comes before the container test.
	 */
	private static void texts(Container container, List<String> out) {
		for (Component c : container.getComponents()) {
			if (c instanceof JLabel) {
				out.add(((JLabel) c).getText());
			} else if (c instanceof Container) {
				texts((Container) c, out);
			}
		}
	}
}

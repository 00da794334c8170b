package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * Rules of the user story, use case, storyboard and glossary model and of the story helpers.
 */
public class StoriesTest {

	private static ModelRepository repository() {
		return new Project().getRepository();
	}



	/** A glossary term is found by its name, aliases and other forms, case ignored. */
	@Test
	public void termNames() {
		ModelRepository repo = repository();
		TermElement term = (TermElement) repo.createElement(TermElement.MODEL_TYPE);
		term.setName("Customer");
		SubTerm alias = (SubTerm) repo.createElement(SubTerm.MODEL_TYPE);
		alias.setName("Client");
		term.getAliases(true).add(alias);
		assertSame(term.getAliases(false), term.getPrimaryTerms(false));
		assertTrue(term.isNamedBy("client"));
		assertTrue(term.isNamedBy("CUSTOMER"));
		assertFalse(term.isNamedBy("Supplier"));
		assertEquals(1, term.getAliases(false).toArray().length);
	}

	/** Storyboards keep frames and state scenarios; the container reorders its storyboards. */
	@Test
	public void storyboardOrder() {
		ModelRepository repo = repository();
		ScenarioContainer container = (ScenarioContainer) repo.createElement(ScenarioContainer.MODEL_TYPE);
		ScenarioElement a = (ScenarioElement) repo.createElement(ScenarioElement.MODEL_TYPE);
		ScenarioElement b = (ScenarioElement) repo.createElement(ScenarioElement.MODEL_TYPE);
		container.addChild(a);
		container.addChild(b);
		ModelElementList order = new ModelElementList();
		order.addMetaModelElement(b);
		order.addMetaModelElement(a);
		container.reorderChildren(order);
		assertSame(b, container.getChildAt(0));
		assertSame(a, container.getChildAt(1));

		StoryboardFrame frame = (StoryboardFrame) repo.createElement(StoryboardFrame.MODEL_TYPE);
		a.getFrameList(true).addFrame(frame);
		assertSame(frame, a.getElementCollection(false).findById(frame.getId()));
		assertTrue(a.getFrameList(false).getFrameIterator().hasNext());
	}


	/** The header layout gives the trailing panel its width and the primary the rest. */
	@Test
	public void sprintLayout() {
		JPanel panel = new JPanel();
		JLabel name = new JLabel("Sprint 1");
		JPanel trailing = new JPanel();
		trailing.setPreferredSize(new Dimension(100, 20));
		JPanel second = new JPanel();
		second.setPreferredSize(new Dimension(50, 10));
		SprintLayout layout = new SprintLayout(name, 5, 3);
		layout.setTrailingPanel(trailing);
		layout.setSecondaryComponent(second);
		panel.setLayout(layout);
		panel.add(name);
		panel.add(trailing);
		panel.add(second);
		panel.setSize(400, 100);
		panel.doLayout();
		assertEquals(new Rectangle(300, 0, 100, 20), trailing.getBounds());
		assertEquals(295, name.getWidth());
		assertEquals(23, second.getY());
		assertEquals(400, second.getWidth());
	}

	/** A task runs its handler between begin and complete; a failing handler aborts it. */
	@Test
	public void progressTaskStates() {
		final int[] runs = new int[1];
		ProgressTask task = new ProgressTask() {
		};
		task.setHandler(() -> runs[0]++);
		task.setMaximum(10);
		TaskRunner.execute(task);
		assertEquals(1, runs[0]);
		assertTrue(task.isFinished());
		assertFalse(task.isFailed());
		assertEquals(10, task.getValue());

		ProgressTask failing = new ProgressTask() {
		};
		failing.setHandler(() -> {
			throw new IllegalStateException("x");
		});
		try {
			TaskRunner.execute(failing);
		} catch (IllegalStateException expected) {
		}
		assertTrue(failing.isFailed());
		assertTrue(failing.isFinished());

		ProgressTask fixed = new ProgressTask() {
		};
		fixed.setCancelable(false);
		fixed.cancel();
		assertFalse(fixed.isCancelled());
	}

	/** Teamwork files are found by path and listed with or without directories. */
	@Test
	public void teamworkFiles() {
		TeamworkProject project = new TeamworkProject("P");
		TeamworkFile dir = new TeamworkFile("docs", true);
		TeamworkFile file = new TeamworkFile("a.txt", false);
		file.setStatus("MC");
		project.add(dir);
		dir.add(file);
		assertSame(file, project.findFile("docs/a.txt"));
		assertEquals("docs/a.txt", file.getPath());
		assertEquals(0, project.listFiles(false).length);
		assertEquals(1, dir.listFiles(false).length);
		assertTrue(file.hasStatus('C'));
		assertFalse(file.hasStatus('A'));
	}

	/** Typed lists survive a save and load: owned frames as records, state scenarios as ids. */
	@Test
	public void storyboardSaveAndLoad() throws Exception {
		ModelRepository repo = repository();
		ScenarioElement scenario = (ScenarioElement) repo.createElement(ScenarioElement.MODEL_TYPE);
		StoryboardFrame frame = (StoryboardFrame) repo.createElement(StoryboardFrame.MODEL_TYPE);
		frame.setName("Login");
		scenario.getFrameList(true).addFrame(frame);
		StateScenario link = (StateScenario) repo.createElement(StateScenario.MODEL_TYPE);
		scenario.getStateScenarios(true).add(link);
		JsonObject scenarioRecord = scenario.saveModel(new SaveContext());
		JsonObject linkRecord = link.saveModel(new SaveContext());

		ModelRepository other = repository();
		LoadSession session = new LoadSession(other);
		ScenarioElement loaded = (ScenarioElement) session.loadElement(scenarioRecord);
		StateScenario loadedLink = (StateScenario) session.loadElement(linkRecord);
		session.finish();
		assertNotSame(scenario, loaded);
		assertEquals(1, loaded.getFrameList(false).metaModelElementCount());
		assertEquals("Login", loaded.getFrameList(false).getFrameAt(0).getName());
		assertSame(loadedLink, loaded.getStateScenarios(false).get(0));
		assertEquals(1, loadedLink.toReferencedByArray().length);
	}

	/** Use case description rows come in sequence-number order, whatever order they were added in. */
	@Test
	public void descriptionRowOrder() {
		ModelRepository repo = repository();
		UseCaseDescriptionItemContainer description = (UseCaseDescriptionItemContainer) repo.createElement(UseCaseDescriptionItemContainer.MODEL_TYPE);
		String[] names = { "Post-conditions", "Actors", "Pre-conditions" };
		int[] numbers = { 3, 1, 2 };
		for (int i = 0; i < names.length; i++) {
			UseCaseDescriptionItem row = (UseCaseDescriptionItem) repo.createElement(UseCaseDescriptionItem.MODEL_TYPE);
			row.setName(names[i]);
			row.setSequenceNumber(numbers[i]);
			description.addChild(row);
		}
		UseCaseDescriptionItem[] rows = description.getItems();
		assertEquals("Actors", rows[0].getName());
		assertEquals("Pre-conditions", rows[1].getName());
		assertEquals("Post-conditions", rows[2].getName());
		assertSame(rows[2], description.getItem("Post-conditions"));
	}

	/** Playing from a frame plays that frame and the ones after it; without a start, all frames. */
	@Test
	public void playFromFrame() {
		ModelRepository repo = repository();
		ScenarioElement storyboard = (ScenarioElement) repo.createElement(ScenarioElement.MODEL_TYPE);
		StoryboardFrame[] frames = new StoryboardFrame[3];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = (StoryboardFrame) repo.createElement(StoryboardFrame.MODEL_TYPE);
			storyboard.getFrameList(true).addFrame(frames[i]);
		}
		PlayOptions options = new PlayOptions();
		options.setStoryboard(storyboard);
		assertEquals(3, options.getFramesToPlay().size());
		options.setStartFrame(frames[1]);
		assertEquals(java.util.Arrays.asList(frames[1], frames[2]), options.getFramesToPlay());
	}
}

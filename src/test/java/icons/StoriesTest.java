/*
 * Tests the user story, use case, storyboard, glossary and task manager model and their helpers.
 * Most tests work on a fresh repository from repository(), so each one starts from an empty model.
 * The task manager tests share taskController, which builds a controller on a proxy server
 * session, pauses it, applies an empty init result and builds its MainView. Tasks then enter
 * through TaskDataCache once beginOperation has picked the list kind. The order helper reads the
 * cache back as one string of ids. Only the drag test shows a window, and it runs on the event
 * thread.
 */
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

	/**
	 * Each call makes a new Project. No two tests share a repository, and the two sides of a save
	 * and load each get their own.
	 */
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
		// getAliases(true) creates the alias list when there is none. With false it returns the
		// very object that getPrimaryTerms(false) returns, as asserted.
		term.getAliases(true).add(alias);
		assertSame(term.getAliases(false), term.getPrimaryTerms(false));
		// Both the alias and the main name match with case ignored, and an unrelated name does
		// not.
		assertTrue(term.isNamedBy("client"));
		assertTrue(term.isNamedBy("CUSTOMER"));
		assertFalse(term.isNamedBy("Supplier"));
		assertEquals(1, term.getAliases(false).toArray().length);
	}

	/** A task card dropped before another on a board without groups moves its task there in the list. */
	@Test
	public void taskDroppedOnABoardWithoutGroupsMovesInTheList() throws Exception {
		// Swing components are built, shown and laid out here, so the whole drag runs inside
		// invokeAndWait on the event thread.
		javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TaskManagerController controller = taskController();
				TaskDataCache data = controller.getTaskData();
				// TagTasks selects the tag list kind before setNamedTasks fills that list with
				// tasks 1 to 3 under id 1.
				data.beginOperation(TaskOperation.TagTasks);
				java.util.List<com.vp.task.model.TWKTask> tasks = new java.util.ArrayList<com.vp.task.model.TWKTask>();
				for (int id = 1; id <= 3; id++) {
					com.vp.task.model.TWKTask task = new com.vp.task.model.TWKTask();
					task.setId(id);
					task.setSubject("Task " + id);
					tasks.add(task);
				}
				data.setNamedTasks(1, "Tagged", tasks);
				javax.swing.JFrame window = new javax.swing.JFrame();
				try {
					// The parent of the controller's root frame is added to a real window and
					// validated. The cards then have sizes, and convertPoint gives real
					// coordinates.
					window.add(controller.getRootFrame().getParent());
					window.setSize(900, 600);
					window.setVisible(true);
					window.validate();
					TaskBoardPanel board = data.getBoard();
					TaskCard first = (TaskCard) board.getCards()[0];
					TaskCard third = (TaskCard) board.getCards()[2];
					// No group holds the third card; a board without groups is the case this test
					// covers.
					assertNull(board.findGroupOf(third));
					// The drop point is centred on the first card, 2 pixels below its top, and
					// expressed in the third card's body coordinates, so the drop lands before the
					// first card.
					java.awt.Point target = javax.swing.SwingUtilities.convertPoint(first, new java.awt.Point(first.getWidth() / 2, 2), third.body);
					TaskDragHandler handler = null;
					// The drag handler is found among the body's mouse listeners, and the last
					// match wins. If there were no match, the next line would throw on a null
					// handler.
					for (java.awt.event.MouseListener listener : third.body.getMouseListeners()) {
						handler = listener instanceof TaskDragHandler ? (TaskDragHandler) listener : handler;
					}
					long now = System.currentTimeMillis();
					// A drag and then a release at the same point, one millisecond apart, with
					// button 1 held during the drag.
					handler.mouseDragged(new java.awt.event.MouseEvent(third.body, java.awt.event.MouseEvent.MOUSE_DRAGGED, now, java.awt.event.InputEvent.BUTTON1_DOWN_MASK, target.x, target.y, 0, false));
					handler.mouseReleased(new java.awt.event.MouseEvent(third.body, java.awt.event.MouseEvent.MOUSE_RELEASED, now + 1, 0, target.x, target.y, 1, false, java.awt.event.MouseEvent.BUTTON1));
					// Task 3 moved before task 1 turns the list order 1, 2, 3 into 3, 1, 2.
					assertEquals("312", order(data));
				}
				finally {
					window.dispose();
				}
			}
		});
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
		// The reorder list names b before a, and after reorderChildren the container's children
		// follow that order.
		ModelElementList order = new ModelElementList();
		order.addMetaModelElement(b);
		order.addMetaModelElement(a);
		container.reorderChildren(order);
		assertSame(b, container.getChildAt(0));
		assertSame(a, container.getChildAt(1));

		StoryboardFrame frame = (StoryboardFrame) repo.createElement(StoryboardFrame.MODEL_TYPE);
		// getFrameList(true) creates the frame list. The frame added to it is then found by id in
		// the scenario's element collection.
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
		// The asserts fix how the two numbers act. The panel is 400 wide and the trailing panel
		// 100 wide, so it takes x 300 to 400. The name gets 300 - 5 = 295. The second component
		// starts at y 20 + 3 = 23, below the 20-high row, and spans the full 400.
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
		// The handler counts its runs in a one-element array, because the lambda cannot assign a
		// local variable.
		task.setHandler(() -> runs[0]++);
		task.setMaximum(10);
		// One execute runs the handler once and leaves the task finished, not failed, with its
		// value at the maximum of 10.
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
		// If the handler's exception reaches this caller, it is swallowed here, so the asserts can
		// check that the task is marked failed and finished.
		try {
			TaskRunner.execute(failing);
		} catch (IllegalStateException expected) {
		}
		assertTrue(failing.isFailed());
		assertTrue(failing.isFinished());

		ProgressTask fixed = new ProgressTask() {
		};
		// A task set as not cancelable stays not cancelled after cancel is called.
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
		// The file sits inside the folder. findFile follows "docs/a.txt" through the folder, and
		// getPath rebuilds the same path from the folder name.
		project.add(dir);
		dir.add(file);
		assertSame(file, project.findFile("docs/a.txt"));
		assertEquals("docs/a.txt", file.getPath());
		// With false, listFiles on the project gives 0 because its only child is a folder, while
		// the folder lists its one file.
		assertEquals(0, project.listFiles(false).length);
		assertEquals(1, dir.listFiles(false).length);
		// hasStatus checks one letter of the status string, so "MC" has C but not A.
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
		// Each element is saved into its own record. The scenario is saved after its frame and its
		// state scenario have been added, so both are in its record.
		JsonObject scenarioRecord = scenario.saveModel(new SaveContext());
		JsonObject linkRecord = link.saveModel(new SaveContext());

		ModelRepository other = repository();
		// Both records load through one LoadSession into a second repository. finish runs after
		// both loads and before the asserts, which then find the scenario pointing at the loaded
		// state scenario object.
		LoadSession session = new LoadSession(other);
		ScenarioElement loaded = (ScenarioElement) session.loadElement(scenarioRecord);
		StateScenario loadedLink = (StateScenario) session.loadElement(linkRecord);
		session.finish();
		assertNotSame(scenario, loaded);
		assertEquals(1, loaded.getFrameList(false).metaModelElementCount());
		assertEquals("Login", loaded.getFrameList(false).getFrameAt(0).getName());
		assertSame(loadedLink, loaded.getStateScenarios(false).get(0));
		// The loaded state scenario also lists exactly one element that refers to it.
		assertEquals(1, loadedLink.toReferencedByArray().length);
	}

	/** Use case description rows come in sequence-number order, whatever order they were added in. */
	@Test
	public void descriptionRowOrder() {
		ModelRepository repo = repository();
		UseCaseDescriptionItemContainer description = (UseCaseDescriptionItemContainer) repo.createElement(UseCaseDescriptionItemContainer.MODEL_TYPE);
		String[] names = { "Post-conditions", "Actors", "Pre-conditions" };
		// Rows are added with sequence numbers 3, 1, 2. getItems returns them as 1, 2, 3, that is
		// Actors, Pre-conditions, Post-conditions.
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
		// getItem finds a row by its name and returns the same object that sits in the sorted
		// array.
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
			// getFrameList(true) is called for every frame but creates the list only once, so all
			// three frames end up in one list, in order.
			storyboard.getFrameList(true).addFrame(frames[i]);
		}
		PlayOptions options = new PlayOptions();
		options.setStoryboard(storyboard);
		// With no start frame, all three frames play. Starting at frames[1] gives frames[1] and
		// frames[2], in order.
		assertEquals(3, options.getFramesToPlay().size());
		options.setStartFrame(frames[1]);
		assertEquals(java.util.Arrays.asList(frames[1], frames[2]), options.getFramesToPlay());
	}

	/**
	 * The repository makes the story model classes; the project has one story model, which lists
	 * its stories under "userStories" (so a story finds its owner), and the plug-in wrapper reads it.
	 */
	@Test
	public void storyModelAndStories() {
		Project project = new Project();
		ModelRepository repo = project.getRepository();
		UeXcelerInfo info = StoryUtils.getUeXcelerInfo(project, true);
		assertNotNull(info);
		// True creates the story model, and false then returns that same model instead of null or
		// a new one.
		assertSame(info, StoryUtils.getUeXcelerInfo(project, false));
		UserStory story = (UserStory) repo.createElement("UserStory");
		info.getStories(true).addPackage(story);
		// findReferrer goes from the story to the model that holds it in its userStories list.
		assertSame(info, ElementNamer.findReferrer(story, "UeXcelerInfo", "userStories", true));
		assertSame(story, info.getStoryList().getPackages()[0]);
		// The plug-in wrapper counts the one story held in that list.
		assertEquals(1, new UeXcelerInfoWrapper(info).userStoryInPropertyCount());
	}

	/** A story reads as "As a <actor>, I want to <function> so that <value>." and the wrapper sees its description. */
	@Test
	public void storyText() {
		UserStory story = (UserStory) repository().createElement("UserStory");
		story.setActor("clerk");
		story.setFunction("print a receipt");
		story.setDescription("Receipts");
		// No business value was set, so the sentence ends in "so that ...." as asserted. The
		// statement below has a value, and its text ends with that value and a single period.
		assertEquals("As a clerk, I want to print a receipt so that ....", StoryUtils.describeStory(story));
		assertEquals("Receipts", new UserStoryWrapper(story).getDescription());
		UseCaseStatement statement = (UseCaseStatement) repository().createElement("UseCaseStatement");
		statement.setActor("clerk");
		statement.setFunction("close the till");
		statement.setBusinessValue("cash is counted");
		assertEquals("As a clerk, I want to close the till so that cash is counted.", new UseCaseStatementWrapper(statement).toDisplayText());
	}

	/** The story model's use case diagram is made once and then found by its id. */
	@Test
	public void storyModelDiagram() {
		Project project = new Project();
		UeXcelerInfo info = StoryUtils.getUeXcelerInfo(project, true);
		// With false and no diagram yet, the result is null. With true the diagram is made and its
		// id stored, and false then finds that same diagram.
		assertNull(info.getExtensionDiagram(project, false));
		UseCaseDiagramBase diagram = info.getExtensionDiagram(project, true);
		assertEquals(diagram.getId(), info.getDiagramId());
		assertSame(diagram, info.getExtensionDiagram(project, false));
	}

	/** A story package refuses to hold the use case that owns it. */
	@Test
	public void packageRefusesOwner() {
		ModelRepository repo = repository();
		UseCase useCase = (UseCase) repo.createElement("UseCase");
		UserStory story = (UserStory) repo.createElement("UserStory");
		// Adding the story to the use case's list makes the use case its owner package.
		useCase.getUserStories(true).addPackage(story);
		assertSame(useCase, story.getOwnerPackage());
		// Adding that owner back as the story's child is refused, and the story keeps no children.
		story.addChild(useCase);
		assertEquals(0, story.childrenCount());
	}

	/** An editor status written into a view state comes back with the same values; no child gives no status. */
	@Test
	public void editorStatusRoundTrip() {
		EditorStatus status = new EditorStatus();
		status.set("selected", "s1");
		status.setInt("zoom", 150);
		// The status is saved as a child named WireframeEditorStatus under a WireframeScenario
		// node. Loading under a name with no such child returns null instead of an empty status.
		XmlElement root = new XmlDocument().getRootNode().addChild("WireframeScenario");
		EditorOptions.getInstance().save(status, root, "WireframeEditorStatus");
		EditorStatus read = EditorOptions.getInstance().load(root, "WireframeEditorStatus");
		assertEquals("s1", read.get("selected"));
		// getInt takes a default of 0, which is not used here because zoom was written as 150.
		assertEquals(150, read.getInt("zoom", 0));
		assertNull(EditorOptions.getInstance().load(root, "Missing"));
	}

	/** Teamwork files list folders first, then by name with case ignored. */
	@Test
	public void teamworkFileOrder() {
		TeamworkFile[] files = { new TeamworkFile("b.vpp", false), new TeamworkFile("Zeta", true), new TeamworkFile("A.vpp", false) };
		// The folder Zeta sorts first even though its name comes last alphabetically. The two
		// files then sort A.vpp before b.vpp, because case is ignored.
		java.util.Arrays.sort(files, new TeamworkFileComparator());
		assertEquals("Zeta", files[0].getName());
		assertEquals("A.vpp", files[1].getName());
		assertEquals("b.vpp", files[2].getName());
	}

	/** A use case's description is a part: a new one deletes the old; alternatives are listed apart. */
	@Test
	public void useCaseDescriptions() {
		ModelRepository repo = repository();
		UseCase useCase = (UseCase) repo.createElement("UseCase");
		UseCaseDescriptionItemContainer first = (UseCaseDescriptionItemContainer) repo.createElement(UseCaseDescriptionItemContainer.MODEL_TYPE);
		UseCaseDescriptionItemContainer second = (UseCaseDescriptionItemContainer) repo.createElement(UseCaseDescriptionItemContainer.MODEL_TYPE);
		UseCaseDescriptionItemContainer alternative = (UseCaseDescriptionItemContainer) repo.createElement(UseCaseDescriptionItemContainer.MODEL_TYPE);
		useCase.setDescription(first);
		// Setting a second description marks the first one deleted and makes the second the one
		// returned.
		useCase.setDescription(second);
		assertTrue(first.isDeleted());
		assertSame(second, useCase.getDescription());
		assertEquals(0, useCase.getExtraDescriptions().toArray().length);
		// The list of extra descriptions is empty while only the main description is set. An
		// element added through getDescriptions(true) appears there.
		useCase.getDescriptions(true).addMetaModelElement(alternative);
		assertSame(alternative, useCase.getExtraDescriptions().toArray()[0]);
	}

	// ---- task manager

	private static TaskManagerController taskController() {
		// The proxy answers false to every call with a boolean result and null to every other
		// call, so the controller needs no server.
		ServerSession session = (ServerSession) java.lang.reflect.Proxy.newProxyInstance(StoriesTest.class.getClassLoader(),
				new Class[] { ServerSession.class }, new java.lang.reflect.InvocationHandler() {
					public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
						return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
					}
				});
		TaskManagerController controller = new TaskManagerController(session, null, new Project(), null);
		// The controller is paused, then given an init result with user id 1 and empty tag,
		// member, project and milestone lists. MainView is then built on that init and the
		// controller.
		controller.setPaused(true);
		com.vp.task.model.TWKTaskManagerInitResult init = new com.vp.task.model.TWKTaskManagerInitResult();
		init.setUserInfoId(1);
		init.setTags(new java.util.ArrayList());
		init.setMembers(new java.util.ArrayList());
		init.setProjects(new java.util.ArrayList());
		init.setMilestones(new java.util.ArrayList());
		controller.applyInit(init);
		new MainView(init, controller);
		return controller;
	}

	/**
	 * Builds an assigned task whose subject is "Task " plus its id.
	 */
	private static com.vp.task.model.TWKAssignedTask assignedTask(int id, int scheduleType) {
		com.vp.task.model.TWKAssignedTask task = new com.vp.task.model.TWKAssignedTask();
		task.setId(id);
		task.setSubject("Task " + id);
		// The schedule type is narrowed to short. taskBoardGroups uses 0 and 2 to put tasks into
		// different groups.
		task.setScheduleType((short) scheduleType);
		return task;
	}

	/**
	 * Joins the task ids in cache order, so tasks 3, 1, 2 read "312". The string reads clearly
	 * only while every id has one digit.
	 */
	private static String order(TaskDataCache data) {
		StringBuilder ids = new StringBuilder();
		for (com.vp.task.model.TWKTask task : data.getTasks()) {
			ids.append(task.getId());
		}
		return ids.toString();
	}

	/** The link of a list with an open task names the list and the task; a link to the task alone names only it. */
	@Test
	public void taskLinks() {
		TaskDataCache data = taskController().getTaskData();
		// MemberTasks selects the member list kind before setAssignedTasks fills it for user 7.
		data.beginOperation(TaskOperation.MemberTasks);
		data.setAssignedTasks(7, "Tasks of Ann", java.util.Arrays.asList(assignedTask(41, 0)));
		com.vp.task.model.TWKTaskDetail detail = new com.vp.task.model.TWKTaskDetail();
		detail.setBasicInfo(assignedTask(41, 0));
		// Setting a detail for task 41 makes it the open task, which getTaskPath then includes.
		data.setTaskDetail(detail);

		// Each path is added to a server page address and parsed back. The list path gives action
		// 1, user 7 and task 41. The detail path gives action 0 and task 41.
		TaskUrlParser list = new TaskUrlParser("http://server/tasifier.jsp" + data.getTaskPath());
		assertEquals(1, list.getAction());
		assertEquals(Integer.valueOf(7), list.getUserId());
		assertEquals(Integer.valueOf(41), list.getTaskId());
		TaskUrlParser alone = new TaskUrlParser("http://server/tasifier.jsp" + data.getTaskDetailPath());
		assertEquals(0, alone.getAction());
		assertEquals(Integer.valueOf(41), alone.getTaskId());
		// A view value that the parser does not know also gives action 0.
		assertEquals(0, new TaskUrlParser("x?view=milestone").getAction());
	}

	/** Moved tasks go, in their order, before the reference task (or to the end) and are marked changed until committed. */
	@Test
	public void taskCacheMovesAndDeletes() {
		TaskDataCache data = taskController().getTaskData();
		data.beginOperation(TaskOperation.MemberTasks);
		data.setAssignedTasks(1, "My Tasks", java.util.Arrays.asList(assignedTask(1, 0), assignedTask(2, 0), assignedTask(3, 0), assignedTask(4, 0)));
		// Tasks 4 and 1 are taken out, leaving 2, 3. They go back in the given order before task
		// 3, giving 2, 4, 1, 3, and task 4 is marked changed.
		data.moveTasks(new int[] { 4, 1 }, Integer.valueOf(3), null, 0, false);
		assertEquals("2413", order(data));
		assertTrue(data.isChanged(4));
		// With no reference task, the moved task goes to the end: 4, 1, 3, 2. Milestone id 9 is
		// written into the cached task.
		data.moveTasks(new int[] { 2 }, null, Long.valueOf(9), 0, true);
		assertEquals("4132", order(data));
		assertEquals(9, data.getCachedTask(2).getMilestoneId());
		// commitChanges clears the changed marks. Deleting task 1 afterwards keeps the others in
		// order, giving 4, 3, 2.
		data.commitChanges();
		assertFalse(data.isChanged(4));
		data.deleteTask(1);
		assertEquals("432", order(data));
	}

	/** The board groups the user's tasks by schedule list; cards move into a group and reorder by task ids. */
	@Test
	public void taskBoardGroups() {
		TaskManagerController controller = taskController();
		TaskBoardPanel board = controller.getTaskData().getBoard();
		java.util.List<com.vp.task.model.TWKTask> tasks = new java.util.ArrayList<com.vp.task.model.TWKTask>();
		tasks.add(assignedTask(1, 0));
		tasks.add(assignedTask(2, 2));
		tasks.add(assignedTask(3, 0));
		// Two tasks of schedule type 0 and one of type 2 give six items, so group cards sit among
		// the task cards. Item 0 is the group with id 0, and item 4 is the group the test later
		// moves into.
		board.showTasks(tasks, null, null);
		java.awt.Component[] items = board.getCards();
		assertEquals(6, items.length);
		TaskGroupCard todo = (TaskGroupCard) items[0];
		TaskGroupCard pending = (TaskGroupCard) items[4];
		TaskCard third = (TaskCard) items[2];
		assertEquals(Long.valueOf(0), todo.getGroupId());
		assertSame(todo, board.findGroupOf(third));
		assertEquals(2, third.getCount());

		// The third card moves into the group at item 4 and ends up last, at index 5, after the
		// card that group already held.
		board.moveSelectedTasks(new TaskCard[] { third }, null, pending);
		items = board.getCards();
		assertSame(third, items[5]);
		assertSame(pending, board.findGroupOf(third));

		// reorder puts that group's cards in the given id order, 3 then 2, at indices 4 and 5.
		board.reorder(new int[] { 3, 2 }, pending);
		items = board.getCards();
		assertEquals(3, ((TaskCard) items[4]).getTask().getId());
		assertEquals(2, ((TaskCard) items[5]).getTask().getId());
	}

	/** The status filter passes a task of its status (any with ALL) and of its member. */
	@Test
	public void taskStatusFilter() {
		StatusFilter filter = taskController().getStatusFilter();
		com.vp.task.model.TWKTask task = assignedTask(1, 0);
		task.setStatus((short) 2);
		// A fresh filter rejects a task with status 2. Set to 2, it accepts that task. Set to ALL,
		// it also accepts status 0.
		assertFalse(filter.accepts(task));
		filter.setValue((short) 2);
		assertTrue(filter.accepts(task));
		filter.setValue(StatusFilter.ALL);
		task.setStatus((short) 0);
		assertTrue(filter.accepts(task));
	}

	/** A flow of events becomes a playback method: control steps become statements, nesting is kept, start found by id. */
	@Test
	public void flowConvertsToPlaybackMethod() {
		ModelRepository repo = repository();
		ElementRelation flow = new ElementRelation(repo);
		Step plain = new Step(repo);
		plain.setName("Open page");
		Step ifStep = new Step(repo);
		ifStep.setName("user is signed in");
		// The step types set here decide which statement class each step becomes, as the asserts
		// show. The plain step, with no type set, keeps its name.
		ifStep.setType(1);
		Step inner = new Step(repo);
		inner.setName("Show profile");
		ifStep.getSteps().addMetaModelElement(inner);
		Step loop = new Step(repo);
		loop.setType(4);
		flow.getSteps().addMetaModelElement(plain);
		flow.getSteps().addMetaModelElement(ifStep);
		flow.getSteps().addMetaModelElement(loop);

		ElementConverter converter = new ElementConverter();
		Method2 method = converter.createMethod(new ModelRoot(repo), flow);
		// The three top-level steps give three statements in order, and the nested step stays a
		// child of the second statement.
		assertEquals(3, method.c().size());
		assertEquals("Open page", method.c().get(0).getName());
		assertTrue(method.c().get(1) instanceof WhileStatement);
		assertEquals("if", method.c().get(1).getKeyword());
		assertEquals("Show profile", method.c().get(1).g().get(0).getName());
		assertTrue(method.c().get(2) instanceof IfStatement);
		// createSchema, given the element source of a document whose last argument is the nested
		// step, returns the same statement object the method holds for that step.
		assertSame(method.c().get(1).g().get(0),
				converter.createSchema(new WireframeDocument(flow, flow, inner).getElementSource(), null));
	}

	/** A child order command undoes a reorder and redoes it on the next run. */
	@Test
	public void childOrderUndoRedo() {
		ModelRepository repo = repository();
		ModelElement parent = repo.createElement(ScenarioContainer.MODEL_TYPE);
		ModelElement a = parent.createChild(ScenarioElement.MODEL_TYPE, "A");
		ModelElement b = parent.createChild(ScenarioElement.MODEL_TYPE, "B");
		// The command is made before the reorder. undo brings back the order with a first, and
		// prepareRedo applies the order with b first again.
		ChildOrderCommand command = new ChildOrderCommand(parent);
		ModelElementCollection order = new ModelElementCollectionImpl();
		order.addMetaModelElement(b);
		order.addMetaModelElement(a);
		parent.reorderChildren(order);
		assertSame(b, parent.toChildrenArray()[0]);
		command.undo();
		assertSame(a, parent.toChildrenArray()[0]);
		command.prepareRedo();
		assertSame(b, parent.toChildrenArray()[0]);
	}

	/** Duplicating copies properties beside the original; recursively also the children, leaving wireframes out with a warning. */
	@Test
	public void duplicateRecursively() {
		ModelRepository repo = repository();
		ModelElement parent = repo.createElement(ScenarioContainer.MODEL_TYPE);
		ModelElement source = parent.createChild(ScenarioElement.MODEL_TYPE, "Checkout");
		source.setModelPropertyAsString("documentation", "pay and confirm");
		source.createChild(StoryboardFrame.MODEL_TYPE, "Cart");
		source.createChild(Wireframe.MODEL_TYPE, "Cart screen");
		final java.util.ArrayList warned = new java.util.ArrayList();
		ChangeTask task = new ChangeTask();
		// The elements, the copy flag and the warning handler are set as fields before
		// TaskRunner.execute runs the task.
		task.elements = new ModelElement2[] { source };
		task.copy = true;
		task.warningHandler = new WarningCallback() {
			public void handle(java.util.ArrayList args) {
				warned.addAll(args);
			}
		};
		TaskRunner.execute(task);
		ModelElement2 copy = task.getDuplicates()[0];
		assertNotSame(source, copy);
		assertSame(parent, copy.getParent());
		// The copy gets the original name with 2 added, is placed under the same parent and keeps
		// the documentation. Of the two children only the storyboard frame is copied: the
		// wireframe is left out and reported once through the warning handler.
		assertEquals("Checkout2", copy.getName());
		assertEquals("pay and confirm", copy.getModelPropertyAsString("documentation"));
		assertEquals(1, copy.toChildrenArray().length);
		assertEquals("Cart", copy.toChildrenArray()[0].getName());
		assertEquals(1, warned.size());
		assertTrue(task.isFinished());
	}

	/** Team member keys offered for choice stay out of the project until refreshKeys adds the chosen ones. */
	@Test
	public void teamMemberKeys() {
		ModelRepository repo = repository();
		ModelRoot root = new ModelRoot(repo);
		MetaModelElement[] keys = ActionKeyUtils.toKeys(new MemberInfo[] { new MemberInfo(7, "Ann") }, root);
		// toKeys builds a key for member 7 without adding it to the project, so findKey finds
		// nothing yet.
		assertNull(ActionKeyUtils.findKey(root, 7));
		ActionKeyUtils.refreshKeys(new ModelElement[] { (ModelElement) keys[0] }, root);
		assertSame(keys[0], ActionKeyUtils.findKey(root, 7));
		// After refreshKeys adds the key, both findKey and a second toKeys call return that same
		// key object rather than a new one.
		assertSame(keys[0], ActionKeyUtils.toKeys(new MemberInfo[] { new MemberInfo(7, "Ann") }, root)[0]);
	}

	/** Schema lookups: uses are found by reference or by name, follow a rename, and are cleared on delete. */
	@Test
	public void lookupReferences() {
		ModelRepository repo = repository();
		// True creates the lookup container, and false afterwards returns the same one.
		ModelElement2 container = LookupUtils.getContainer(repo, true);
		assertSame(container, LookupUtils.getContainer(repo, false));
		DBSchemaLookup schema = (DBSchemaLookup) container.createChild(DBSchemaLookup.MODEL_TYPE, "sales");
		DbTable byName = (DbTable) repo.createElement("DBTable");
		byName.setSchema("sales");
		DbTable byReference = (DbTable) repo.createElement("DBTable");
		byReference.setModelPropertyAsMetaModelElement("schemaLookup", schema);
		DbTable other = (DbTable) repo.createElement("DBTable");
		other.setSchema("hr");
		// Two tables use the schema, one by the name "sales" and one by reference. The table on
		// "hr" is not counted.
		assertEquals(2, LookupUtils.findReferrers(repo, schema).size());

		schema.setName("crm");
		// renameReferences writes "crm" into both users, including the one that holds the schema
		// by reference, and leaves the "hr" table as it was.
		LookupUtils.renameReferences(repo, schema, "sales", "crm");
		assertEquals("crm", byName.getModelPropertyAsString("schema"));
		assertEquals("crm", byReference.getModelPropertyAsString("schema"));
		assertEquals("hr", other.getModelPropertyAsString("schema"));

		LookupReference use = (LookupReference) LookupUtils.findReferrers(repo, schema).get(0);
		// updateReference with null clears both the reference and the schema name of the first
		// user found.
		LookupUtils.updateReference(use, use.referrer.getName(), null);
		assertNull(use.referrer.getModelPropertyAsMetaModelElement("schemaLookup"));
		assertNull(use.referrer.getModelPropertyAsString("schema"));
	}

	/** A documentation editor keeps its text across plain and HTML mode, and commits it into a tagged value once. */
	@Test
	public void documentationTextCommit() {
		ModelRepository repo = repository();
		DocumentationPanel panel = new DocumentationPanel((Project) null);
		panel.getEditor().setText("a < b");
		panel.setHtmlMode(true);
		// In HTML mode the < is escaped as &lt; in the HTML text. The plain text, and the text
		// after switching back to plain mode, read "a < b" again.
		assertTrue(panel.getEditor().getText(true).contains("a &lt; b"));
		assertEquals("a < b", panel.getEditor().getText(false).trim());
		panel.setHtmlMode(false);
		assertEquals("a < b", panel.getEditor().getText().trim());

		TaggedValue value = new TaggedValue(repo);
		ModelElement2 owner = repo.createElement("Class");
		panel.getEditor().setText("steps");
		// The panel is back in plain mode here. commit stores "steps" as the tagged value's plain
		// value and also as a formatted value that HtmlUtils recognises as HTML.
		TextCommitHelper.commit(owner, value, panel);
		assertEquals("steps", value.getValue());
		assertTrue(value.getFormattedValue().contains("steps"));
		assertTrue(HtmlUtils.isHtml(value.getFormattedValue()));
	}

	/** The tag menu writes the checked tags back to the story (adds and removes), then runs its task. */
	@Test
	public void tagMenuWritesStoryTags() {
		ModelRepository repo = repository();
		UserStory story = (UserStory) repo.createElement("UserStory");
		Tag urgent = (Tag) repo.createElement("UserStoryTag");
		Tag ui = (Tag) repo.createElement("UserStoryTag");
		story.getOrCreateUserStoryTags(true).addTag(urgent);
		final int[] runs = { 0 };
		// The story starts tagged urgent. Applying a checked list that holds only ui removes
		// urgent, adds ui and runs the callback once.
		TagEditMenu.applyTags(story, new java.util.ArrayList(java.util.Arrays.asList(ui)), () -> runs[0]++);
		Tag[] tags = story.getOrCreateUserStoryTags(false).getTags();
		assertEquals(1, tags.length);
		assertSame(ui, tags[0]);
		assertEquals(1, runs[0]);
	}

	/** The use case order is kept by the project's one order list container. */
	@Test
	public void useCaseOrderListKeepsTheOrder() {
		ModelRepository repository = new ModelRepository();
		// False returns null while the repository has no order list container. True creates one,
		// and false then returns it.
		assertNull(ModelOrderUtil.getModelOrderList(repository, false));
		ModelOrderListContainer container = ModelOrderUtil.getModelOrderList(repository, true);
		UseCase first = (UseCase) repository.createElement("UseCase", "Login");
		UseCase second = (UseCase) repository.createElement("UseCase", "Logout");
		ModelOrderList list = container.getModelOrderList(true);
		list.addMetaModelElement(first);
		list.addMetaModelElement(second);
		assertSame(container, ModelOrderUtil.getModelOrderList(repository, false));
		assertSame(first, ModelOrderUtil.getFirstMetaModelElementType(repository));
		assertEquals(1, ModelOrderUtil.indexOfMetaModelElementType(second, repository));
		// Moving first by 1 within the pair first, second gives a collection whose index 0 is
		// second.
		ElementCollection moved = ModelOrderUtil.moveElements(new ModelElement2[] { first },
				new ModelElement2[] { first, second }, 1);
		assertSame(second, moved.getMetaModelElementAt(0));
	}

	/** Moving the last use case down, or the first one up, keeps every use case in the order, in place. */
	@Test
	public void useCaseMovedPastAnEndStaysInTheOrder() {
		ModelRepository repository = new ModelRepository();
		UseCase first = (UseCase) repository.createElement("UseCase", "Login");
		UseCase second = (UseCase) repository.createElement("UseCase", "Logout");
		ModelElement2[] all = new ModelElement2[] { first, second };
		// Moving the last element down by 1 and the first element up by 1 both keep the two
		// elements, each left at its own end.
		ElementCollection down = ModelOrderUtil.moveElements(new ModelElement2[] { second }, all, 1);
		assertEquals(2, down.metaModelElementCount());
		assertSame(second, down.getMetaModelElementAt(1));
		ElementCollection up = ModelOrderUtil.moveElements(new ModelElement2[] { first }, all, -1);
		assertEquals(2, up.metaModelElementCount());
		assertSame(first, up.getMetaModelElementAt(0));
	}

	/** The activity converter links the open end of a step that leaves its flow back to the step it names. */
	@Test
	public void aStepThatLeavesTheFlowLinksBackToTheStepItNames() {
		ControlItem root = new ControlItem("root", "Flow", 0, false);
		ControlItem first = new ControlItem("s1", "Enter order", 0, false);
		ControlItem leave = new ControlItem("s2", "Retry", 8, false);
		ControlItem dead = new ControlItem("s3", "Give up", 8, false);
		root.addChild(first);
		root.addChild(leave);
		root.addChild(dead);
		// setDefaultItem names the step that the leaving step links back to. The other step of the
		// same kind names none.
		leave.setDefaultItem(first);
		FlowAnalysis flow = new ActivityConverter().convert(root);
		assertTrue("linked back by the named step's id", flow.reaches(first, leave));
		assertFalse("a step naming none stays unlinked", flow.reaches(first, dead));
	}

	/** A repeat step after one whose body ends the flow is still converted. */
	@Test
	public void aRepeatStepAfterAnEndedRepeatStepIsConverted() {
		ControlItem root = new ControlItem("root", "Flow", 0, false);
		ControlItem first = new ControlItem("s1", "Enter order", 0, false);
		ControlItem repeat = new ControlItem("s2", "Until paid", 7, false);
		ControlItem cancel = new ControlItem("s3", "Cancel", 9, false);
		ControlItem retry = new ControlItem("s4", "Until shipped", 7, false);
		root.addChild(first);
		root.addChild(repeat);
		// The cancel step is the body of the first repeat step, and a second repeat step follows
		// at the top level. The analysis must still relate cancel to first.
		repeat.addChild(cancel);
		root.addChild(retry);
		FlowAnalysis flow = new ActivityConverter().convert(root);
		assertTrue("the ended body is reached", flow.reaches(cancel, first));
	}

	/** References of a user story and of its children go to the diagram's references, each once. */
	@Test
	public void referencesAreCollectedOncePerNode() {
		ModelRepository repository = new ModelRepository();
		ModelElement story = new ModelElement("UserStory", repository);
		ModelElement child = new ModelElement("Class", repository);
		story.addChild(child);
		ReferenceElement own = new ReferenceElement(repository);
		ReferenceElement childs = new ReferenceElement(repository);
		story.getModelPropertyAsMetaModelElementCollection(ReferenceHelper.REFERENCES, true).addMetaModelElement(own);
		child.getModelPropertyAsMetaModelElementCollection(ReferenceHelper.REFERENCES, true).addMetaModelElement(childs);
		// A minimal active node whose element is the story.
		ModelNode node = new ModelNode() {
			public ModelElement2 getElement() {
				return story;
			}

			public String getModelType() {
				return story.getModelType();
			}

			public boolean isNodeActive() {
				return true;
			}
		};
		DiagramElement3 diagram = new DiagramElement3("ClassDiagram");
		ReferenceCollector collector = ReferenceCollector.getInstance(null);
		// collectReferences adds the story's own reference, and collectChildReferences adds its
		// child's. The diagram ends with exactly two references, the story's own first.
		collector.collectReferences(node, diagram);
		collector.collectChildReferences(node, diagram);
		ElementCollection collected = diagram.getReferences(false);
		assertEquals(2, collected.metaModelElementCount());
		assertEquals(own, collected.getMetaModelElementAt(0));
		assertEquals(childs, collected.getMetaModelElementAt(1));
	}
}

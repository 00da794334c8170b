/*
 * Checks how teamwork changes act on a model repository without a live server. Most tests build
 * the change an update would carry, such as an ElementUpdateChange holding TimeRange value
 * holders, and perform it against a ChangeContext over a fresh ModelRepository. Other tests cover
 * SyncMerger status rules, pending values on a TimeRange, lookup of attributes and lists by name,
 * and DiagramCompare run through a CompareTask. The two compare tests share a setup, a JSplitPane
 * whose left side holds the diagram view. They differ in the TeamworkClient: one exports the
 * project to the requested file, and the other is used without overrides.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Rules of applying, merging, comparing and resolving teamwork changes. The teamwork server is a
 * stand-in that refuses, so the changes are built here as an update from the server brings them.
 */
public class TeamworkChangesTest {

	/**
	 * Creates an activation endpoint and registers it in the repository, so its id can be named in
	 * a change.
	 */
	private static ActivationEndpoint endpoint(ModelRepository repository) {
		ActivationEndpoint endpoint = new ActivationEndpoint();
		repository.register(endpoint);
		return endpoint;
	}

	/** An update that would make a generalization close a cycle is skipped and logged. */
	@Test
	public void generalizationUpdateThatClosesACycleIsSkipped() throws Exception {
		ModelRepository repository = new ModelRepository();
		ActivationEndpoint a = endpoint(repository);
		ActivationEndpoint b = endpoint(repository);
		// existing already links a to b; the update below would link b back to a and close the
		// cycle.
		Generalization existing = (Generalization) repository.createElement("Generalization");
		existing.setFromModelElement(a);
		existing.setToModelElement(b);
		Generalization updated = (Generalization) repository.createElement("Generalization");
		ElementUpdateChange change = new ElementUpdateChange(updated.getId());
		change.setElementType("Generalization");
		List<String> messages = new ArrayList<String>();
		// Collects each message the change logs, so the test can read the skip notice.
		change.setMessageLog(messages::add);
		change.addValueHolder(new TimeRange(ChangeKind.UPDATE, "fromModel", new TextValue(b.getId()), null));
		change.addValueHolder(new TimeRange(ChangeKind.UPDATE, "toModel", new TextValue(a.getId()), null));
		change.perform(new ChangeContext(null, repository));
		// The skipped update leaves the change with no value holders, so nothing from it is
		// applied.
		assertEquals(0, change.getValueHolders().length);
		assertEquals(1, messages.size());
		assertTrue(messages.get(0), messages.get(0).startsWith("Skipped update of resursive"));
	}

	/** A compare that succeeds off the event thread puts the two revisions into the diagram side on the event thread. */
	@Test
	public void comparingWithARevisionShowsItOnTheEventThread() throws Exception {
		final List<String> events = new ArrayList<String>();
		// The split pane records whether each setLeftComponent call runs on the event thread.
		JSplitPane split = new JSplitPane() {
			@Override
			public void setLeftComponent(Component component) {
				events.add(SwingUtilities.isEventDispatchThread() ? "shown on event thread" : "shown off event thread");
				super.setLeftComponent(component);
			}
		};
		split.setLeftComponent(new JLabel("diagram"));
		// The setup call above ran on this thread; clearing drops its entry so only the compare's
		// calls are checked.
		events.clear();
		final Project project = new Project();
		Diagram diagram = project.getDiagramProject().createDiagram("ClassDiagram");
		TeamworkClient client = new TeamworkClient() {
			@Override
			public boolean exportRevision(TeamworkProject teamworkProject, File file, String format, int revision) {
				try {
					project.save(file);
					return true;
				} catch (IOException e) {
					return false;
				}
			}
		};
		final DiagramCompare compare = DiagramCompare.create(new TeamworkProject("shop"), new Repository(client),
				split, 3, diagram, new CompareListener() {
					public void onCompared(DiagramCompare c) {
						events.add("compared");
					}

					public void onError(int kind, String title, String message) {
						events.add(message);
					}
				}, new RevisionInfo(new Revision(0L, null)), null);
		// The test runs off the event thread, so the compare must hand its change of the left side
		// over to that thread.
		assertFalse(SwingUtilities.isEventDispatchThread());
		new CompareTask(compare).execute();
		// An empty task on the event thread returns only after the tasks queued before it have
		// run, so the events are complete afterwards.
		SwingUtilities.invokeAndWait(() -> {
		});
		assertEquals(Arrays.asList("shown on event thread", "compared"), events);
		// On success the left side becomes a split pane holding the two revisions.
		assertTrue(split.getLeftComponent() instanceof JSplitPane);
		// restore runs on the event thread and puts the diagram side back.
		SwingUtilities.invokeAndWait(compare::restore);
	}

	/** A fromModel update unlinks the generalizations it leaves out and links the ones it names. */
	@Test
	public void fromModelUpdateUnlinksDroppedAndLinksNamedGeneralizations() throws Exception {
		ModelRepository repository = new ModelRepository();
		ModelElement child = repository.createElement("Class", "Child");
		ModelElement parent = repository.createElement("Class", "Parent");
		Generalization dropped = (Generalization) repository.createElement("Generalization", "dropped");
		dropped.setFromModelElement(child);
		dropped.setToModelElement(parent);
		Generalization named = (Generalization) repository.createElement("Generalization", "named");
		// The change targets child, and its fromModel value names only the generalization named,
		// so dropped loses child as its source and named gains it.
		ElementUpdateChange change = new ElementUpdateChange(child.getId());
		change.setElementType("Class");
		change.addValueHolder(new TimeRange(ChangeKind.UPDATE, "fromModel",
				new Object[] {new TextValue(named.getId(), "named", null)}, null));
		change.perform(new ChangeContext(null, repository));
		assertNull(dropped.getFromModelElement());
		assertSame(child, named.getFromModelElement());
	}

	/** An update naming an activation that is not loaded yet links it once the lifeline's pending callback runs. */
	@Test
	public void activationNotLoadedYetIsLinkedByItsPendingCallback() throws Exception {
		ModelRepository repository = new ModelRepository();
		ActivationHost lifeline = new ActivationHost();
		repository.register(lifeline);
		// The message points at the lifeline and at old, which is one of the lifeline's end
		// activations.
		ActivationNode message = new ActivationNode("Message", repository);
		message.setToModelElement(lifeline);
		ActivationItem old = new ActivationItem();
		repository.register(old);
		lifeline.getEndActivations().addMetaModelElement(old);
		message.setToActivation(old);
		ElementUpdateChange change = new ElementUpdateChange(message.getId());
		change.setElementType("Message");
		// No activation with id act1 is registered yet, so perform keeps old and leaves one
		// pending callback on the lifeline.
		change.addValueHolder(new TimeRange(ChangeKind.UPDATE, "toActivation", new TextValue("act1"), null));
		change.perform(new ChangeContext(null, repository));
		assertSame(old, message.getToActivation());
		assertEquals(1, lifeline.getPendingCallbacks().length);

		// Once an activation with id act1 is registered and added to the lifeline's end
		// activations, the pending callback can link it.
		ActivationItem activation = new ActivationItem();
		activation.setId("act1");
		repository.register(activation);
		lifeline.getEndActivations().addMetaModelElement(activation);
		// The callback is run by hand here; it picks the new activation by the id stored in the
		// change.
		lifeline.getPendingCallbacks()[0].run();
		assertSame(activation, message.getToActivation());
	}

	/** Deleting a story removes it from the repository; reverting the change puts it back. */
	@Test
	public void deleteChangeRemovesTheElementAndUndoPutsItBack() throws Exception {
		ModelRepository repository = new ModelRepository();
		ModelElement story = repository.newElement("UserStory");
		ChangeContext context = new ChangeContext(null, repository);
		DeleteStoryItem delete = new DeleteStoryItem();
		delete.setElementId(story.getId());
		delete.perform(context);
		assertNull(repository.findElementById(story.getId()));
		// revert puts back the same instance, as assertSame checks, and not a copy.
		delete.revert(context);
		assertSame(story, repository.findElementById(story.getId()));
	}

	/** A change's attributes and lists are found by their names. */
	@Test
	public void attributeAndListChangesAreFoundByName() {
		// status holds value 3 over old value 1; both lookups must pass over a first entry to
		// reach their match.
		final TimeRange status = new TimeRange(ChangeKind.UPDATE, "status", 3, 1);
		final ModelList sprints = new ModelList("sprints");
		ModelHolder holder = new ModelHolder() {
			public TimeRange[] getAttributes() {
				return new TimeRange[] {new TimeRange(ChangeKind.UPDATE, "name", "x", "y"), status};
			}

			public ModelList[] getProperties() {
				return new ModelList[] {new ModelList("rows"), sprints};
			}
		};
		// find matches attributes by name and findList matches lists by name; an unknown name
		// gives null.
		assertSame(status, ModelAttributes.find(holder, "status"));
		assertNull(ModelAttributes.find(holder, "state"));
		assertSame(sprints, ModelAttributes.findList(holder, "sprints"));
		assertNull(ModelAttributes.findList(holder, "members"));
	}

	/**
	 * Builds a change node for the element type, and adds the status attribute only when status is
	 * not null.
	 */
	private static ElementChangeNode change(String type, TimeRange status) {
		ElementChangeNode node = new UserStoryCollection();
		node.setElementType(type);
		if (status != null) {
			node.addAttribute(status);
		}
		return node;
	}

	/**
	 * Status 3 on the local side while the other side awaits a confirmation restores the old status;
	 * status 3 on the other side adds the status change to a local side awaiting confirmation.
	 */
	@Test
	public void syncMergerResolvesStatusThree() {
		ElementChangeNode local = change("UserStory", new TimeRange(ChangeKind.UPDATE, "status", 3, 1));
		UserStoryCollection other = (UserStoryCollection) change("UserStory", null);
		// A confirmations list with one entry marks a side as awaiting confirmation.
		ModelList confirmations = new ModelList("confirmations");
		confirmations.addNode(new ElementAddChange());
		other.addProperty(confirmations);
		// The local status 3 over old value 1 goes back to 1 because the other side is awaiting
		// confirmation.
		new SyncMerger().mergeByType(local, other, new ArrayList<Object>());
		assertEquals(1, ModelAttributes.find(local, "status").getValue());

		ElementChangeNode pending = change("UserStory", null);
		// The same confirmations list now marks the local side as the one waiting.
		pending.addProperty(confirmations);
		UserStoryCollection server = (UserStoryCollection) change("UserStory", new TimeRange(ChangeKind.UPDATE, "status", 3, 2));
		// The server's status 3 over old value 2 is copied into pending, with both values kept.
		new SyncMerger().mergeByType(pending, server, new ArrayList<Object>());
		TimeRange added = ModelAttributes.find(pending, "status");
		assertEquals(3, added.getValue());
		assertEquals(2, added.getOldValue());
	}

	/** A chosen value is pending until accepted (it becomes the value) or cancelled (it is dropped). */
	@Test
	public void pendingValueIsAcceptedOrCancelled() {
		final List<String> events = new ArrayList<String>();
		// startDate starts with value 100 and original value 50.
		TimeRange range = new TimeRange(ChangeKind.UPDATE, "startDate", "100", "50");
		// Records each conflict event; the two sets, the accept and the cancel give the four
		// events counted at the end.
		range.getConflictSource().addPropertyChangeListener("conflict", e -> events.add(String.valueOf(e.getNewValue())));
		range.setPendingValue("200");
		assertTrue(range.isModified());
		// Accepting makes 200 the value, while the original stays 50.
		range.acceptPendingValue();
		assertFalse(range.isModified());
		assertEquals("200", range.getValue());
		assertEquals("50", range.getOriginalValue());
		range.setPendingValue("300");
		// Cancelling drops 300 and keeps the accepted 200.
		range.cancelPendingValue();
		assertEquals("200", range.getValue());
		assertEquals(4, events.size());
	}

	/** Comparing a diagram with a revision the teamwork server refuses ends in an error and leaves the diagram side as it was. */
	@Test
	public void comparingWithARevisionFailsWhenTheServerRefusesIt() throws Exception {
		final List<String> errors = new ArrayList<String>();
		JSplitPane split = new JSplitPane();
		JLabel left = new JLabel("diagram");
		split.setLeftComponent(left);
		Project project = new Project();
		Diagram diagram = project.getDiagramProject().createDiagram("ClassDiagram");
		// This client has no overrides, and with it the compare ends in onError.
		DiagramCompare compare = DiagramCompare.create(new TeamworkProject("shop"), new Repository(new TeamworkClient()),
				split, 3, diagram, new CompareListener() {
					public void onCompared(DiagramCompare c) {
						errors.add("compared");
					}

					public void onError(int kind, String title, String message) {
						errors.add(message);
					}
				}, new RevisionInfo(new Revision(0L, null)), null);
		// execute is called on the test thread, and the error is already recorded when it returns.
		new CompareTask(compare).execute();
		assertEquals(1, errors.size());
		// The error message names the requested revision, 3.
		assertTrue(errors.get(0), errors.get(0).contains("revision 3"));
		assertSame("the diagram side is left as it was", left, split.getLeftComponent());
	}
}

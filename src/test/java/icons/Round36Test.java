package icons;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The files admitted in round 3, group 6. */
public class Round36Test {

	private static DrawingShape shape(String type, String name) {
		DrawingShape shape = new DrawingShape(new NameIdentity(type));
		shape.setType(type);
		shape.setName(name);
		shape.setPinX(3);
		shape.setPinY(5);
		shape.setWidth(2);
		shape.setHeight(1);
		return shape;
	}

	private static DiagramElement3 importPage(DrawingShape... shapes) {
		ModelRoot page = new ModelRoot();
		page.setName("Process");
		page.setDiagramKind("BusinessProcessDiagram");
		page.setShapes(shapes);
		return new ModelBuilder().importModels(new ModelRoot[] { page }, new Project().getModelRepository(), null, null, null)[0];
	}

	@Test
	public void aLaneOutsideAPoolIsImportedInsideAPoolMadeAroundIt() {
		DiagramElement3 diagram = importPage(shape("BPLane", "Sales"));
		ComponentState[] top = diagram.getChildren();
		assertEquals(1, top.length);
		BpmnPoolFigure pool = (BpmnPoolFigure) top[0];
		assertEquals("Sales (Pool)", pool.getModelElement().getName());
		ComponentState lane = pool.getLanes()[0];
		assertEquals("Sales", lane.getModelElement().getName());
		assertTrue(lane.getModelElement().getParent() == pool.getModelElement());
		// the pool reaches 15 further left than the lane, which is placed where the shape is
		assertEquals(192, lane.getX());
		assertEquals(lane.getX() - 15, pool.getX());
		assertEquals(lane.getWidth() + 15, pool.getWidth());
		assertEquals(2, diagram.getComponents().length);
	}

	@Test
	public void aLaneInsideAPoolGetsNoPoolOfItsOwn() {
		DrawingShape pool = shape("BPPool", "Orders");
		DrawingShape lane = shape("BPLane", "Sales");
		pool.addChild(lane);
		DiagramElement3 diagram = importPage(pool);
		int pools = 0;
		for (ComponentState figure : diagram.getComponents()) {
			pools += "BPPool".equals(figure.getModelElement().getModelType()) ? 1 : 0;
		}
		assertEquals(1, pools);
	}

	/**
	 * Choosing a story's members from its sprint's (StoryElementPopup, opened by the story
	 * details' SelectUserStoriesAction): a member no longer chosen leaves the story, the sprint's
	 * entry for it and the panel's labels; a newly chosen one joins all three.
	 */
	@Test
	public void storyMembersFollowTheChoice() throws Exception {
		final AtomicReference<String> result = new AtomicReference<String>();
		SwingUtilities.invokeAndWait(() -> {
			Project project = new Project();
			ModelRepository repository = project.getRepository();
			Sprint sprint = (Sprint) repository.createElement("Sprint");
			UserStory story = (UserStory) repository.createElement("UserStory");
			StoryUtils.getUeXcelerInfo(project, true).addChild(story);
			sprint.getUserStories(true).addMetaModelElement(story);
			ModelElement ann = repository.createElement(ActionKeyUtils.MODEL_TYPE, "Ann");
			ModelElement bob = repository.createElement(ActionKeyUtils.MODEL_TYPE, "Bob");
			sprint.getElementSet(true).addMetaModelElement(ann);
			sprint.getElementSet(true).addMetaModelElement(bob);
			story.getElementSet(true).addMetaModelElement(ann);
			StoryUtils.addUserStory(story, ann, sprint, null);
			v.StoryDetailsPanel details = new v.StoryDetailsPanel(new EditorCallback() {
				public String getTitle() {
					return "User Stories";
				}

				public void onEditorEvent(AbstractModelView view, UserStoryCard2 card, boolean flag) {
				}

				public void onStateChanged(boolean state) {
				}
			}, null, story);
			int labels = details.tagPanel.getComponentCount();
			SelectUserStoriesAction action = new SelectUserStoriesAction(details);
			new StoryElementPopup(action, null, new MetaModelElement[] { ann, bob }, new MetaModelElement[] { bob }, story, sprint).apply();
			IconSet members = story.getElementSet(false);
			result.set(members.metaModelElementCount() + " " + members.getElement(0).getName() + " "
					+ (StoryUtils.findSprintMember(sprint.getSprintMembers(false), ann) == null) + " "
					+ StoryUtils.findSprintMember(sprint.getSprintMembers(false), bob).getUserStories(false).containsMetaModelElement(story) + " "
					+ (details.tagPanel.getComponentCount() - labels) + " " + details.tagLabels.containsKey(bob));
		});
		assertEquals("1 Bob true true 1 true", result.get());
	}

	/** A link between instances is written to XMI with its association and its two ends, in order. */
	@Test
	public void xmiWritesALinkWithItsAssociationAndEnds() throws Exception {
		Project project = new Project();
		ModelRepository repository = project.getModelRepository();
		ModelElement order = repository.createElement("InstanceSpecification", "order");
		ModelElement shop = repository.createElement("InstanceSpecification", "shop");
		ModelElement sells = repository.createElement("Association", "sells");
		InstanceLink link = (InstanceLink) repository.createElement("Link", "sold by");
		link.setModelPropertyAsMetaModelElement(LinkModelTypes.ASSOCIATION_PROPERTY, sells);
		LinkEnd from = (LinkEnd) repository.createElement(LinkModelTypes.LINK_END);
		from.setEndElement(order);
		link.setFrom(from);
		LinkEnd to = (LinkEnd) repository.createElement(LinkModelTypes.LINK_END);
		to.setEndElement(shop);
		link.setTo(to);
		File file = File.createTempFile("link", ".xmi");
		ExportOperations.writeXmi(project, file);

		XmlElement written = new XmlDocument().parse(new FileInputStream(file)).getRootElement().getChild("XMI.content", 0)
				.getChild("UML:Model", 0).getChild("UML:Namespace.ownedElement", 0).getChild("UML:Link", 0);
		assertEquals(sells.getId(), written.getChild("UML:Link.association", 0).getChild("UML:Association", 0)
				.getAttribute("xmi.idref", (String) null));
		XmlElement ends = written.getChild("UML:Link.connection", 0);
		assertEquals(order.getId(), ends.getChild("UML:LinkEnd", 0).getAttribute("instance", (String) null));
		assertEquals(shop.getId(), ends.getChild("UML:LinkEnd", 1).getAttribute("instance", (String) null));
	}
}

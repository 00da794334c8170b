/*
 * Tests story-detail pieces: the shared spell checker's word rules and highlighting, option lists
 * parsed from a descriptor parameter, type names per language, member choice through the story
 * element popup, and tag creation through the tag menu. The member and tag tests build a fresh
 * Project inside invokeAndWait. The member tests carry their results out in one string, so a
 * single assertion shows every value. The spell checker is one shared instance, so each test ends
 * by clearing its words.
 */
package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.Highlighter;

import org.junit.After;
import org.junit.Test;

/**
 * Rules of the story detail pieces: spell checking, option menus, language type names, a story's
 * members and its tag menu.
 */
public class StorydetailsRulesTest {

	/** The host of a story's details, as the UeXceler user stories tab is. */
	static EditorCallback userStoriesTab() {
		// The title is fixed and every event is ignored, so a details panel can be built without a
		// real tab.
		return new EditorCallback() {
			public String getTitle() {
				return "User Stories";
			}

			public void onEditorEvent(AbstractModelView view, UserStoryCard2 card, boolean flag) {
			}

			public void onStateChanged(boolean state) {
			}
		};
	}

	@After
	public void forgetWords() {
		// Clearing the shared instance's words after each test lets the no-dictionary test pass in
		// any run order.
		SpellChecker.getInstance().setWords(Arrays.<String>asList());
	}

	@Test
	public void spellCheckerMarksOnlyUnknownWordsOutsideTheIgnoredKinds() {
		SpellChecker.getInstance().setWords(Arrays.asList("Hello", "world"));
		SpellChecker checker = SpellChecker.getInstance();
		// Lookup ignores case, since "Hello" is in the list. All-caps words and words containing
		// digits are not flagged.
		assertFalse(checker.isMisspelled("hello"));
		assertTrue(checker.isMisspelled("wrld"));
		assertFalse(checker.isMisspelled("NASA"));
		assertFalse(checker.isMisspelled("abc123"));

		JTextArea area = new JTextArea("hello wrld, www.example.org");
		SpellChecker attached = new SpellChecker(area);
		// checkNow highlights at once. Only "wrld" is marked; the web address is skipped.
		attached.checkNow();
		Highlighter.Highlight[] marks = area.getHighlighter().getHighlights();
		assertEquals(1, marks.length);
		assertEquals("wrld", area.getText().substring(marks[0].getStartOffset(), marks[0].getEndOffset()));

		// Disabling removes the existing highlights.
		attached.setEnabled(false);
		assertEquals(0, area.getHighlighter().getHighlights().length);
	}

	@Test
	public void spellCheckerWithoutDictionaryMarksNothing() {
		assertFalse(SpellChecker.getInstance().isMisspelled("anything"));
	}

	@Test
	public void stringOptionsComeFromTheItemsParameter() {
		PropertyDescriptor descriptor = new PropertyDescriptor("visibility", "StringOptions");
		StringOptionsEditor editor = new StringOptionsEditor(descriptor, null);
		// Without an items parameter the options are an empty array. With one, the value is split
		// at commas and each part trimmed.
		assertEquals(0, editor.getOptions(descriptor).length);
		descriptor.setParameter("items", "public, protected ,private");
		assertArrayEquals(new String[] {"public", "protected", "private"}, editor.getOptions(descriptor));
	}

	@Test
	public void languageTypeNamesFollowTheLanguage() {
		assertTrue(Arrays.asList(ElementNamer.namesFor("C#")).contains("string"));
		assertTrue(Arrays.asList(ElementNamer.namesFor("Visual Basic")).contains("Integer"));
		// Smalltalk gets the same names as Java.
		assertArrayEquals(ElementNamer.namesFor("Java"), ElementNamer.namesFor("Smalltalk"));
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
			// Gives Ann a sprint member entry for the story, so the popup has an entry to remove.
			StoryUtils.addUserStory(story, ann, sprint, null);
			v.StoryDetailsPanel details = new v.StoryDetailsPanel(userStoriesTab(), null, story);
			int labels = details.tagPanel.getComponentCount();
			SelectUserStoriesAction action = new SelectUserStoriesAction(details);
			// The choices are Ann and Bob and only Bob is chosen, so Ann must leave and Bob must
			// join.
			new StoryElementPopup(action, null, new MetaModelElement[] { ann, bob }, new MetaModelElement[] { bob }, story, sprint).apply();
			IconSet members = story.getElementSet(false);
			// Expected "1 Bob true true 1 true": one member named Bob, no sprint entry for Ann,
			// Bob's entry holding the story, one more tag-panel component than before, and a label
			// for Bob.
			result.set(members.metaModelElementCount() + " " + members.getElement(0).getName() + " "
					+ (StoryUtils.findSprintMember(sprint.getSprintMembers(false), ann) == null) + " "
					+ StoryUtils.findSprintMember(sprint.getSprintMembers(false), bob).getUserStories(false).containsMetaModelElement(story) + " "
					+ (details.tagPanel.getComponentCount() - labels) + " " + details.tagLabels.containsKey(bob));
		});
		assertEquals("1 Bob true true 1 true", result.get());
	}

	/** Choosing no members for a story that never had any leaves it without members. */
	@Test
	public void choosingNoMembersForAStoryWithoutAnyChangesNothing() throws Exception {
		final AtomicReference<String> result = new AtomicReference<String>();
		SwingUtilities.invokeAndWait(() -> {
			Project project = new Project();
			ModelRepository repository = project.getRepository();
			Sprint sprint = (Sprint) repository.createElement("Sprint");
			UserStory story = (UserStory) repository.createElement("UserStory");
			StoryUtils.getUeXcelerInfo(project, true).addChild(story);
			sprint.getUserStories(true).addMetaModelElement(story);
			ModelElement ann = repository.createElement(ActionKeyUtils.MODEL_TYPE, "Ann");
			sprint.getElementSet(true).addMetaModelElement(ann);
			v.StoryDetailsPanel details = new v.StoryDetailsPanel(userStoriesTab(), null, story);
			SelectUserStoriesAction action = new SelectUserStoriesAction(details);
			// A null chosen list for a story that has never had members.
			new StoryElementPopup(action, null, new MetaModelElement[] { ann }, null, story, sprint).apply();
			IconSet members = story.getElementSet(false);
			// The element set may not exist, so null counts as zero members.
			result.set(String.valueOf(members == null ? 0 : members.metaModelElementCount()));
		});
		assertEquals("0", result.get());
	}

	/**
	 * The tag menu of a story's details offers to create the typed tag, which then belongs to the
	 * project's tags and the story's; a known name cannot be created again.
	 */
	@Test
	public void tagMenuCreatesTheTypedTag() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Project project = new Project();
			UserStory story = (UserStory) project.getRepository().createElement("UserStory");
			UeXcelerInfo info = StoryUtils.getUeXcelerInfo(project, true);
			info.addChild(story);
			final int[] changed = new int[1];
			// The runnable counts the change notices the menu sends.
			TagPopupMenu menu = new TagPopupMenu(info, story, () -> changed[0]++);
			menu.searchBox.getTextField().setText("urgent");
			// Typing an unknown name turns the cancel item into the create entry.
			assertEquals("\"urgent\" <Create New>", menu.cancelItem.getText());
			menu.cancelItem.doClick();
			// One click adds the tag to the story and to the project's tag list, and sends one
			// change notice.
			assertEquals(1, changed[0]);
			assertEquals("urgent", story.getOrCreateUserStoryTags(false).getTags()[0].getName());
			assertEquals(1, info.getTagList(false).metaModelElementCount());
			TagPopupMenu again = new TagPopupMenu(info, story, () -> changed[0]++);
			again.searchBox.getTextField().setText("urgent");
			// A second menu given the same name disables creating it again.
			assertFalse(again.cancelItem.isEnabled());
		});
	}
}

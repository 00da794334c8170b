package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JTextArea;
import javax.swing.text.Highlighter;

import org.junit.After;
import org.junit.Test;

/** Rules of the story detail pieces: spell checking, option menus and language type names. */
public class StorydetailsRulesTest {

	@After
	public void forgetWords() {
		SpellChecker.getInstance().setWords(Arrays.<String>asList());
	}

	@Test
	public void spellCheckerMarksOnlyUnknownWordsOutsideTheIgnoredKinds() {
		SpellChecker.getInstance().setWords(Arrays.asList("Hello", "world"));
		SpellChecker checker = SpellChecker.getInstance();
		assertFalse(checker.isMisspelled("hello"));
		assertTrue(checker.isMisspelled("wrld"));
		assertFalse(checker.isMisspelled("NASA"));
		assertFalse(checker.isMisspelled("abc123"));

		JTextArea area = new JTextArea("hello wrld, www.example.org");
		SpellChecker attached = new SpellChecker(area);
		attached.checkNow();
		Highlighter.Highlight[] marks = area.getHighlighter().getHighlights();
		assertEquals(1, marks.length);
		assertEquals("wrld", area.getText().substring(marks[0].getStartOffset(), marks[0].getEndOffset()));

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
		assertEquals(0, editor.getOptions(descriptor).length);
		descriptor.setParameter("items", "public, protected ,private");
		assertArrayEquals(new String[] {"public", "protected", "private"}, editor.getOptions(descriptor));
	}

	@Test
	public void languageTypeNamesFollowTheLanguage() {
		assertTrue(Arrays.asList(ElementNamer.namesFor("C#")).contains("string"));
		assertTrue(Arrays.asList(ElementNamer.namesFor("Visual Basic")).contains("Integer"));
		assertArrayEquals(ElementNamer.namesFor("Java"), ElementNamer.namesFor("Smalltalk"));
	}
}

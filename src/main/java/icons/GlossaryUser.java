/*
 * Contract for objects whose glossary id text is searched for terms and which report the resulting
 * GlossarySet.
 */
package icons;

/**
 * Something whose text may use glossary terms: the text the terms are found in and the terms
 * found there.
 */
public interface GlossaryUser {

	/** The text in which glossary terms are looked up. */
	String getGlossaryId();

	GlossarySet getUsedGlossaries();
}

/*
 * Interface a text editor uses to query and edit the project glossary: finding and listing terms,
 * removing them, adding popup menu items and prompting to add a term, plus whether glossary
 * support is on and the link colour.
 */
package icons;

import java.awt.Color;

import javax.swing.JPopupMenu;

/**
 * What a text editor asks of the project glossary: whether a text is a term, the terms to offer,
 * the colour term links are shown in, and the menu items that add or remove a term.
 */
public interface GlossaryProvider {

	boolean hasTerm(String term);

	TermEntry[] listTerms();

	void removeTerm(String term);

	/** Adds the items that put linktext into the glossary to the menu. */
	void addMenuItems(JPopupMenu menu, RefreshCallback callback, String linktext);

	/** The link text as the menu items show it (long texts shortened). */
	String getDisplayName(String linktext);

	/** Asks the user for the model to hold a new term and adds it; false when cancelled. */
	boolean promptAndAddTerm(String termName);

	boolean isGlossaryEnabled();

	boolean hasFeature();

	/** The colour term links are shown in. */
	Color getColor();
}

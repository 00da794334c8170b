/*
 * Callbacks through which a tab panel reaches its dialog; createBorder builds a titled section
 * border from the given title.
 */
package icons;

import javax.swing.border.Border;

/**
 * What a panel shown in a tab of a specification dialog asks of the dialog: to bring its tab to
 * the front, whether the dialog is active, the border of its titled sections, and how tags are
 * named and whether they may be edited there.
 */
public interface TabPanelHost {
	void selectTab();

	boolean isHostActive();

	Border createBorder(String title);

	String getTagLabel();

	boolean isTagEditable();
}

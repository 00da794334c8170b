/*
 * Names the two looks a diagram toolbar can be switched between.
 */
package icons;

/**
 * The look of a diagram toolbar: Classic shows every button with the tool strip and popup button;
 * Sleek shows the selectable tools one by one or collapsed into a group.
 */
public enum ToolBarStyle {
	Classic,
	Sleek
}

/*
 * Holds the UI defaults keys for the fonts of three docking panes.
 */
package icons;

public interface FontKeys
{
	String titlePaneFontKey = "DockableFrameTitlePane.font";
    
	String tabbedPaneFontKey = "JideTabbedPane.font";
	
	String sidePaneFontKey = "SidePane.font";
}

package icons;

import javax.swing.JPanel;

/**
 * The panel the project browser is built on; the browser lays out its tabs and pages in it.
 */
public class ProjectBrowserBase extends JPanel {
}

package icons;

import javax.swing.JScrollPane;

/**
 * The scroll pane a canvas is viewed in: a canvas attached to it becomes its view.
 */
public class ViewLayer extends JScrollPane {
}

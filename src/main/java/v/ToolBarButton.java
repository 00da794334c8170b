/*
 * A toolbar toggle button that stores a command string and asks its workspace canvas to run it
 * when activated. Both constructors set the label and tooltip to the same text; one loads the icon
 * by resource name and passes it to the other. The two listeners attached here both return focus
 * to the workspace after a click.
 */
package v;

import icons.Renderer;
import icons.ResourceLoader;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

public class ToolBarButton   extends BaseToggleButton implements ToolBarItem {

    /**
     * Package-private so that the action and mouse listeners can reach the canvas to request focus
     * and to get its tool manager.
     */
    Canvas workspace;
    private Session session;
    /**
     * The background comes from the look-and-feel's ToolBar.background key; shadowColor darkens
     * lightGray by 25 per channel, so 192 becomes 167.
     */
    private java.awt.Color background = (java.awt.Color)UIManager.get("ToolBar.background"),
    shadowColor = new java.awt.Color(java.awt.Color.lightGray.getRed() - 25, java.awt.Color.lightGray.getGreen() - 25, java.awt.Color.lightGray.getBlue() - 25);
    private String command;

    /**
     * Constructor - The label on a button is used to identify the purpose of the button.
     * @param text the text to label the button.
     */
    public ToolBarButton(final Canvas workspace, final Session session,final  String text,final  String resource) {
        // Resolves the resource name to an icon through the ResourceLoader singleton before
        // delegating.
        this(workspace, session, text, ResourceLoader.getInstance().getIcon(resource));
    }

    public ToolBarButton(final Canvas w,final Session session,final  String text,final javax.swing.ImageIcon image) {
        super(image);
        setText(text);
        setToolTipText(text);
        workspace = w;
        this.session = session;
        addActionListener(new ToolBarButtonAction(this));
        addMouseListener(new ToolBarButtonMouse(this));

        setBackground(background);

    }

    @Override
    public void setSelected(boolean b) {
        super.setSelected(b);
     }

    public Renderer getRenderer() {
        return null;
    }

    @Override
    public void activate() {

        // The button is marked selected before the workspace, used as a CommandRunner, runs the
        // stored command with the session's id.
        this.setSelected(true);

        ((CommandRunner)workspace).runCommand(command, session.getId());
    }

    /**
     * get the text as a <code>String</code> of this button.
     */
    @Override
    public String getText() {
        String text = super.getText();
        // A null or empty label is replaced by a fixed non-empty text, so callers never receive an
        // empty string.
        if (text == null || text.length() == 0) {
            text = "abcd ";
        }
        return text;
    }

    /**
     * The value stored here is what activate sends to the workspace.
     */
    void setCommand(String c) {
        command = c;
    }
    
}

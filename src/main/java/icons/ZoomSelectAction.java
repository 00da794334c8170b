/*
 * Lists fixed zoom percentages in a dialog and applies the chosen one to the current diagram
 * editor. perform and isEnabled both look the editor up again on each call, so nothing is kept
 * between calls.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

import javax.swing.JOptionPane;

/**
 * The "Zoom" toolbar item: lets the user pick a zoom level for the current diagram from a list of
 * fixed percentages, the current level preselected when it is one of them.
 */
public class ZoomSelectAction extends ToolbarAction {
    private static final int[] PERCENTAGES = {25, 50, 75, 100, 125, 150, 200, 300, 400};

    public ZoomSelectAction() {
        super("icons/VPUML/toolbar/Zoom100.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Zoom");
    }

    @Override
    public void perform(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor == null) {
            return;
        }
        String[] choices = new String[PERCENTAGES.length];
        String current = null;
        // The zoom is rounded to a whole percent so it can match the list. A zoom of 0.754 gives
        // 75 and preselects "75%". A zoom of 0.8 gives 80, which matches no entry.
        int currentPercent = (int) Math.round(editor.getZoom() * 100);
        for (int i = 0; i < PERCENTAGES.length; i++) {
            choices[i] = PERCENTAGES[i] + "%";
            if (PERCENTAGES[i] == currentPercent) {
                current = choices[i];
            }
        }
        Object choice = JOptionPane.showInputDialog(editor, Messages.getInstance().get("Zoom"), getText(),
                JOptionPane.PLAIN_MESSAGE, null, choices, current != null ? current : choices[3]);
        // showInputDialog returns null on cancel, which leaves the zoom as it was.
        if (choice != null) {
            String text = choice.toString();
            // Drops the trailing '%' and divides by 100, so "125%" becomes 1.25.
            editor.setZoom(Integer.parseInt(text.substring(0, text.length() - 1)) / 100.0);
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        return editor != null && editor.canZoom();
    }
}

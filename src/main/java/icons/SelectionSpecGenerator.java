/*
 * Collects the distinct use cases behind the diagram's current selection, in the order first met.
 * It hands them to RequirementsSpecWriter together with the diagram's name and the editor as
 * parent. If there are none, it shows an information message instead and writes nothing.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/** Writes the requirements specification of the use cases selected on a diagram. */
final class SelectionSpecGenerator {

    private SelectionSpecGenerator() {
    }

    /** Asks where to save the specification of the diagram's selected use cases and writes it. */
    static void generate(DiagramElement3 diagram) {
        List<UseCase> useCases = new ArrayList<UseCase>();
        // Views whose model element is not a UseCase are skipped. Several views of one use case
        // add it only once, because contains compares with equals.
        for (ComponentState view : diagram.getSelection().getSelection(false)) {
            ModelElement2 element = view.getMetaModelElement();
            if (element instanceof UseCase && !useCases.contains(element)) {
                useCases.add((UseCase) element);
            }
        }
        // The editor is the parent of both the message box and whatever RequirementsSpecWriter
        // shows.
        Component parent = diagram.getEditor();
        if (useCases.isEmpty()) {
            Messages messages = Messages.getInstance();
            JOptionPane.showMessageDialog(parent, messages.translate("Please select a use case."),
                    messages.translate("Generate Requirements Spec."), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        RequirementsSpecWriter.write(parent, useCases, diagram.getName());
    }
}

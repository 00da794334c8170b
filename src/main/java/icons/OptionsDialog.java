/*
 * Builds one check box per diagram display flag and pairs it with the diagram's getter and setter,
 * so the box starts from the current value and can write it back. The options list keeps the boxes
 * in the order they are added, which is also their order in the one-column grid. On OK, apply
 * compares each box with a fresh read of its getter, calls the setter only where they differ and
 * refreshes the diagram once at the end.
 */
package icons;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The presentation options of one diagram in one dialog: which details its shapes show
 * (stereotypes, constraints, allocations, project management properties...) and whether shapes
 * fit their content. OK applies the changed options, Cancel drops them. A diagram that may not be
 * changed now (locked, read-only) shows its options without letting them change.
 */
public class OptionsDialog extends DialogContent {

    private final DiagramElement3 diagram;

    /**
     * Initialized before the constructor body runs, so the add calls in the constructor can fill
     * it.
     */
    private final List<Option> options = new ArrayList<Option>();

    /** Shows the options of the diagram over the parent and waits until the dialog is closed. */
    public static void showDialog(Component parent, DiagramElement3 diagram) {
        if (diagram != null) {
            // A null diagram shows nothing.
            DialogShower.show(parent, new OptionsDialog(diagram));
        }
    }

    public OptionsDialog(DiagramElement3 diagram) {
        this.diagram = diagram;
        Messages messages = Messages.getInstance();
        setTitle(messages.translate("Diagram Options"));
        add("Show stereotypes", diagram::isShowStereotypes, diagram::setShowStereotypes);
        add("Show constraints", diagram::isShowConstraints, diagram::setShowConstraints);
        add("Show allocated from", diagram::isShowAllocatedFrom, diagram::setShowAllocatedFrom);
        add("Show allocated to", diagram::isShowAllocatedTo, diagram::setShowAllocatedTo);
        add("Show author", diagram::isShowPMAuthor, diagram::setShowPMAuthor);
        add("Show difficulty", diagram::isShowPMDifficulty, diagram::setShowPMDifficulty);
        add("Show discipline", diagram::isShowPMDiscipline, diagram::setShowPMDiscipline);
        add("Show iteration", diagram::isShowPMIteration, diagram::setShowPMIteration);
        add("Show phase", diagram::isShowPMPhase, diagram::setShowPMPhase);
        add("Show priority", diagram::isShowPMPriority, diagram::setShowPMPriority);
        add("Show status", diagram::isShowPMStatus, diagram::setShowPMStatus);
        add("Show version", diagram::isShowPMVersion, diagram::setShowPMVersion);
        add("Auto fit shapes size", diagram::isAutoFitShapesSize, diagram::setAutoFitShapesSize);
        add("Always show reference and subdiagram resource", diagram::isAlwaysShowReferenceAndSubdiagramResource,
                diagram::setAlwaysShowReferenceAndSubdiagramResource);

        // Read once when the dialog opens; apply checks again, so a diagram locked while the
        // dialog is open is still left unchanged.
        boolean modifiable = diagram.isAllowModifyForLocked();
        JPanel fields = new JPanel(new GridLayout(0, 1, 4, 4));
        for (Option option : options) {
            option.box.setEnabled(modifiable);
            fields.add(option.box);
        }
        // getLeftButton is read only after layOutForm has built the buttons.
        layOutForm(null, fields, this::apply);
        getLeftButton().setEnabled(modifiable);
    }

    private void add(String text, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        // The box's starting state comes from the getter at this moment, not when the dialog is
        // shown.
        options.add(new Option(new JCheckBox(Messages.getInstance().translate(text), getter.get()), getter, setter));
    }

    /** Writes the options that were changed to the diagram and shows it anew; nothing while it may not be changed. */
    void apply() {
        if (!diagram.isAllowModifyForLocked()) {
            return;
        }
        boolean changed = false;
        for (Option option : options) {
            boolean selected = option.box.isSelected();
            // Compares with the diagram's current value, so a box left as it was writes nothing: a
            // box that opened checked and stayed checked is skipped.
            if (option.getter.get() != selected) {
                option.setter.accept(selected);
                changed = true;
            }
        }
        // Refreshes at most once, however many options changed, and not at all when none did.
        if (changed) {
            diagram.refreshView();
        }
    }

    /**
     * One check box together with the getter and setter of the flag it shows.
     */
    private static final class Option {
        final JCheckBox box;
        final Supplier<Boolean> getter;
        final Consumer<Boolean> setter;

        Option(JCheckBox box, Supplier<Boolean> getter, Consumer<Boolean> setter) {
            this.box = box;
            this.getter = getter;
            this.setter = setter;
        }
    }
}

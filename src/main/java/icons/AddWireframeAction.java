/*
 * Menu action that lets the user pick one of the project's wireframes and appends a storyboard
 * frame showing it. actionPerformed reads the storyboard and its repository from the panel and
 * lists the wireframes as Choice entries in an input dialog. It then creates and adds the frame
 * inside a ChangeBatch, recording an insert command when a ChangeRecorder is current. Last, it
 * refreshes the panel's items.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Menu action: asks which of the project's wireframes to add, and adds a frame showing it at the
 * end of the panel's storyboard, as one undoable change.
 */
class AddWireframeAction implements ActionListener
{
    final WireframeListPanel panel;

    AddWireframeAction(final WireframeListPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent event)
    {
        final ScenarioElement storyboard = panel.getStoryboard();
        // With no storyboard, or a storyboard without a repository, there is nothing to add to, so
        // the action ends silently.
        final ModelRepository repository = storyboard == null ? null : storyboard.getModelRepository();
        if (repository == null)
        {
            return;
        }
        final Messages messages = Messages.getInstance();
        final ModelElement2[] wireframes = repository.getElementsOfType(Wireframe.MODEL_TYPE);
        // A null or empty list gets an information message instead of the chooser, which needs
        // choices[0] as its default.
        if (wireframes == null || wireframes.length == 0)
        {
            JOptionPane.showMessageDialog(panel, messages.getText("There is no wireframe in the project."),
                messages.getText("Add Wireframe to Storyboard"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final Choice[] choices = new Choice[wireframes.length];
        for (int i = 0; i < wireframes.length; i++)
        {
            // Every element of the Wireframe model type is cast to Wireframe; the Choice lets the
            // dialog show it by nickname.
            choices[i] = new Choice((Wireframe)wireframes[i]);
        }
        final Object chosen = JOptionPane.showInputDialog(panel, messages.getText("Wireframe:"),
            messages.getText("Add Wireframe to Storyboard"), JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);
        // Cancel or closing the dialog returns null, which fails this test, so the action ends
        // with nothing changed.
        if (!(chosen instanceof Choice))
        {
            return;
        }
        final ChangeBatch changeBatch = new ChangeBatch();
        // The frame is created, set up, added and recorded between begin and commit, so the whole
        // insertion forms one change.
        changeBatch.begin(0);
        final ChangeRecorder model = ChangeRecorder.current();
        // StoryboardChanges.sync runs both before and after the insertion, and it gets the
        // recorder even when that is null.
        StoryboardChanges.sync(model);
        final StoryboardFrame frame = (StoryboardFrame)repository.createElement(StoryboardFrame.MODEL_TYPE);
        frame.setWireframe(((Choice)chosen).wireframe);
        storyboard.getFrameList(true).addFrame(frame);
        // The insert command is recorded only when a recorder is current; the frame is added to
        // the list either way.
        if (model != null)
        {
            model.record(new ElementInsertCommand(frame, true));
        }
        StoryboardChanges.sync(model);
        changeBatch.commit();
        // The refresh comes after commit so that the list shows the new frame.
        panel.refreshItems();
    }

    /** A wireframe as the chooser lists it: by its name. */
    static final class Choice
    {
        final Wireframe wireframe;

        Choice(final Wireframe wireframe)
        {
            this.wireframe = wireframe;
        }

        /**
         * The chooser labels each entry through toString, so the user sees the wireframe's
         * nickname.
         */
        public String toString()
        {
            return wireframe.getNickname();
        }
    }
}

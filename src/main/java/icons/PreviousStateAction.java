/*
 * Keyboard action that first closes an open choice screen, and otherwise steps back one state only
 * when the walker has a pending state.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//
// Previous state action
//
class PreviousStateAction extends AbstractAction
{
    final PlaybackPanel playback;

    PreviousStateAction(PlaybackPanel playback)
    {
        this.playback = playback;
    }

    public void actionPerformed(ActionEvent event)
    {
        if (playback.dismissScreen()) {
            return;
        }
        if (playback.canRewind()) {
            playback.showPreviousState();
        }
    }
}

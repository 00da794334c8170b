/*
 * A closeable error-kind notice, 360 by 120, telling the user that name completion is now off and
 * which menu path turns it back on.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JOptionPane;

class DisableCompletionNotice extends NoticeBase {
    final DisableCompletionListener listener;

    DisableCompletionNotice(DisableCompletionListener listener, Canvas canvas) {
        super(canvas);
        this.listener = listener;
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    @Override
    public void onClosed(boolean keyboard) {
    }

    @Override
    public String getTitle() {
        return Messages.getInstance().get("Name Completion Disabled");
    }

    @Override
    public Dimension getDialogSize() {
        return new Dimension(360, 120);
    }

    @Override
    public String getMessage() {
        // The menu path in the text depends on whether the app runs as the Windows build.
        if (EnvironmentChecker.isWindowsApp()) {
            return Messages.getInstance().get("Name completion is now disabled. To enable it, select menu Windows -> Application Options -> Diagramming -> Shape -> Name completion");
        } else {
            return Messages.getInstance().get("Name completion is now disabled. To enable it, select menu Tools -> Application Options -> Diagramming -> Shape -> Name completion");
        }
    }

    @Override
    protected int getMessageKind() {
        return JOptionPane.ERROR_MESSAGE;
    }
}

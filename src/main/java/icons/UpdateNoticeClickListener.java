/*
 * Mouse listener bound to one notice. Any click, whatever the button or count, calls
 * showPermissionDenied on it; other mouse events do nothing, as MouseAdapter leaves them empty.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on the update notice shows why the update cannot be installed by this user. */
class UpdateNoticeClickListener extends MouseAdapter {
    final UpdatePermissionNotice notice;

    UpdateNoticeClickListener(UpdatePermissionNotice notice) {
        this.notice = notice;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        notice.showPermissionDenied();
    }
}

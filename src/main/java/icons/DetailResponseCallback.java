/*
 * Handles the reply to a detail request started by a click on the detail panel's show-all label.
 */
package icons;

import com.vp.postmania.model.TWKPostManiaShowNotificationDetailResultData;

class DetailResponseCallback implements ResultCallback<TWKPostManiaShowNotificationDetailResultData>
{
    final DetailMouseListener listener;

    DetailResponseCallback(DetailMouseListener listener)
    {
        this.listener = listener;
    }

    public void showDetail(TWKPostManiaShowNotificationDetailResultData details)
    {
        listener.panel.detailText.setText(details.getDetail());
        // Once the full detail fills the text area, the show-all link is hidden; an error leaves
        // both as they were.
        listener.panel.showAllLabel.setVisible(false);
    }

    public void onError(Throwable t)
    {
        // ignore the errors.
    }
}

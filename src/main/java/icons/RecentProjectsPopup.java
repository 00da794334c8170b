/*
 * Builds the recent projects popup from the application's list of recent paths. Newest entries
 * come first, up to ten numbered entries. If the list is null or empty, the popup holds one marker
 * entry instead. All entries share one RecentProjectListener, and each button's action command
 * carries its path, so the listener knows which project to open.
 */
package icons;

import java.awt.event.ActionListener;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandMenuButton;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;
import org.pushingpixels.flamingo.api.common.model.ActionButtonModel;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class RecentProjectsPopup implements PopupPanelCallback {
    final RibbonMenuBuilder owner;

    RecentProjectsPopup(RibbonMenuBuilder owner){
        super();
        this.owner = owner;
    }

    @Override
    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
        JCommandPopupMenu popup = RibbonMenuBuilder.createPopupMenu();
        Messages.getInstance();
        AppContext2 context = AppContext2.getInstance();
        String[] paths = context.getRecentProjects().getPaths();
        if (paths != null && paths.length != 0) {
            ActionListener al = new RecentProjectListener(this);
            String fileSeparator = System.getProperty("file.separator");
            // The platform counts as Windows when the file separator is a backslash; forward
            // slashes in stored paths are then shown and sent as backslashes.
            boolean windows = fileSeparator != null && "\\".equals(fileSeparator);
            // Newest entries last in the array; at most ten, numbered 1..9 then 0
            int keyNumber = 1;
            for(int i = paths.length - 1; i >= 0 && keyNumber <= 10; i--, keyNumber++) {
                String value = paths[i];
                if (windows && value != null) {
                    value = value.replace('/', '\\');
                }
                // The tenth entry shows 0 so each mnemonic is one digit. With 12 paths, paths[11]
                // gets 1, paths[2] gets 0, and paths[1] and paths[0] are not listed.
                int displayNumber = keyNumber == 10 ? 0 : keyNumber;
                JCommandMenuButton b = new JCommandMenuButton(new StringBuilder().append(displayNumber).append(' ').append(value).toString(), (ResizableIcon) null);
                popup.addMenuButton(b);
                ActionButtonModel model = b.getActionModel();
                // The action command is the path after any slash conversion, the same text that
                // follows the number in the label.
                model.setActionCommand(value);
                // charAt(0) is the whole number here because displayNumber is between 0 and 9.
                model.setMnemonic(String.valueOf(displayNumber).charAt(0));
                b.addActionListener(al);
            }
        } else {
            JCommandMenuButton noBtn = new JCommandMenuButton(new StringBuilder().append('<').append(Messages.getInstance().get("No Recent Projects")).append('>').toString(), (ResizableIcon) null);
            popup.addMenuButton(noBtn);
        }
        popup.applyComponentOrientation(commandButton.getComponentOrientation());
        return popup;
    }
}

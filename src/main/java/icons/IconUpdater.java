/*
 * Event-thread task that installs a looked-up icon in an ItemCell and marks it loaded, ending
 * further load requests.
 */
package icons;

import javax.swing.Icon;

class IconUpdater implements Runnable {
    final Icon icon;

    final ItemCell owner;

    IconUpdater(ItemCell owner_, Icon icon_) {
        owner = owner_;
        icon = icon_;
    }

    public void run() {
        owner.icon.setIcon(icon);
        owner.iconLoaded = true;
    }
}

/*
 * One shared instance holds a BrowserController. Browser windows call projectBrowserChanged when a
 * browser comes or goes, and every registered ChangeListener hears of it. The banner made by
 * createBanner talks only through property changes on itself: it is shown when SHOW_LINK_PROPERTY
 * is fired on it, and it fires LINK_OPENED_PROPERTY or END_SHOW_LINK_PROPERTY for whoever listens.
 * closeBrowser then hides or disposes the browser's window.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Services of the running application for views that have no other way to reach it: the
 * controller of the project browser windows.
 */
public class AppServices
{
    private static final AppServices instance = new AppServices();

    private final BrowserController controller = new BrowserController();

    private AppServices()
    {
    }

    public static AppServices getInstance()
    {
        return instance;
    }

    public BrowserController getController()
    {
        return controller;
    }

    /**
     * Keeps track of the project browser windows: tells its listeners when a browser is added to
     * or removed from a window, closes browser windows and makes the banners shown on top of them.
     */
    public static class BrowserController
    {
        /** Property a banner fires when it is dismissed. */
        public static final String END_SHOW_LINK_PROPERTY = "endShowLink";
        /** Property a banner fires when its link was followed. */
        public static final String LINK_OPENED_PROPERTY = "linkOpened";
        /** Property fired on a banner once it is laid out, to start showing its link. */
        public static final String SHOW_LINK_PROPERTY = "showLink";

        /**
         * A copy-on-write list lets a listener add or remove listeners while being notified; each
         * loop walks the snapshot taken when it started.
         */
        private final List<ChangeListener> listeners = new CopyOnWriteArrayList<ChangeListener>();

        public void addChangeListener(ChangeListener listener)
        {
            listeners.add(listener);
        }

        public void removeChangeListener(ChangeListener listener)
        {
            listeners.remove(listener);
        }

        /**
         * Called when a browser was added to or removed from a window; tells the listeners.
         */
        public void projectBrowserChanged()
        {
            // One event object, with this controller as its source, is shared by all listeners of
            // one change.
            ChangeEvent event = new ChangeEvent(this);
            for (ChangeListener listener : listeners)
            {
                listener.stateChanged(event);
            }
        }

        /**
         * Closes the window that holds a browser.
         * @param root The root of the browser (its window).
         * @param linkOpened Whether the browser is closed because a link in it was followed;
         *            then the window is only hidden so it can be shown again, else it is disposed.
         */
        public void closeBrowser(Component root, boolean linkOpened)
        {
            // A root that is not a Window is left alone.
            if (root instanceof Window)
            {
                Window window = (Window) root;
                // Hiding comes first in both cases; only when no link was followed is the window
                // then disposed, freeing its native resources.
                window.setVisible(false);
                if (!linkOpened)
                {
                    window.dispose();
                }
            }
        }

        /**
         * Creates the banner shown on top of a browser: it names the project and offers a link
         * to open it, and can be dismissed. It fires {@link #LINK_OPENED_PROPERTY} and
         * {@link #END_SHOW_LINK_PROPERTY} and is shown on {@link #SHOW_LINK_PROPERTY}.
         */
        public JComponent createBanner(final ProjectProvider provider)
        {
            final JPanel banner = new JPanel(new BorderLayout());
            banner.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY));
            Project project = provider.getProject();
            // A missing project or name gives the label "Project".
            String name = (project == null) ? null : project.getName();
            banner.add(new JLabel(name == null ? "Project" : name), BorderLayout.CENTER);
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
            buttons.setOpaque(false);
            JButton open = new JButton(new AbstractAction("Open")
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Open only fires the event; the banner stays visible until its owner hides it
                    // or fires SHOW_LINK_PROPERTY with false. Firing false to true always reaches
                    // listeners, as the old and new values differ.
                    banner.firePropertyChange(LINK_OPENED_PROPERTY, false, true);
                }
            });
            open.setBorderPainted(false);
            open.setContentAreaFilled(false);
            open.setForeground(Color.BLUE);
            open.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            JButton close = new JButton(new AbstractAction("\u00d7")
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Close hides the banner itself before telling listeners it was dismissed, so
                    // it is gone even when nobody listens.
                    banner.setVisible(false);
                    banner.firePropertyChange(END_SHOW_LINK_PROPERTY, false, true);
                }
            });
            close.setBorderPainted(false);
            close.setContentAreaFilled(false);
            buttons.add(open);
            buttons.add(close);
            banner.add(buttons, BorderLayout.EAST);
            // The banner starts hidden and appears only through SHOW_LINK_PROPERTY.
            banner.setVisible(false);
            // Only a new value of Boolean.TRUE shows the banner; any other value, null included,
            // hides it. Example: firing it with false then true shows it, with true then false
            // hides it.
            banner.addPropertyChangeListener(SHOW_LINK_PROPERTY, evt -> banner.setVisible(Boolean.TRUE.equals(evt.getNewValue())));
            return banner;
        }
    }
}

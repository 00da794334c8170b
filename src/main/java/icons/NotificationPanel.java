/*
 * Shows a scrollable list of notification items for a session, with a header that tracks the
 * notification groups and the selected group. Activation is deferred: activate starts listening
 * only once a group list exists, and otherwise setNotificationList starts it when the list
 * arrives. Listening fetches notifications through the context's notification service and
 * registers the panel on the session's event bus; stopping removes those registrations and
 * unregisters from the service. Refresh results are merged into the list by id in
 * updateNotifications, and scrolling near the bottom requests the page before the last shown item.
 */
package icons;

import com.vp.postmania.model.TWKNotification;
import com.vp.postmania.model.TWKPostmaniaRefreshResultData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseListener;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JLayeredPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class NotificationPanel extends JLayeredPane implements ActivityListener, UpdateListener {

    final NotificationContext context;

    /**
     * A single mouse listener instance is attached to every item built by createItem.
     */
    private MouseListener rowMouseListener = new ItemMouseListener(this);

    static final Icon backgroundIcon = IconLoader.getIcon("icons/teamworkserver/TaskManager/background3.png");

    /**
     * Number of notifications asked for per page by loadNewer and loadOlder.
     */
    public static final int pageSize = 20;

    private NotificationHeader header;
    private NotificationGroupList notificationList;
    private boolean loaded = false;
    private NotificationGroup selectedGroup;
    /**
     * pendingId and pendingFlag are stored by setPending just before it refetches notifications.
     */
    private Integer pendingId;
    private boolean pendingFlag;
    private int counter = 0;
    NotificationList list;
    /**
     * Guards startListening and stopListening, so the initial fetch and the bus registrations
     * happen once per activation and are undone once.
     */
    private boolean active = false;
    /**
     * Last scroll position seen by ScrollLoadListener; only movement past it toward the bottom can
     * trigger a request for an older page.
     */
    int lastScrollValue = 0;
    JScrollBar scrollBar;
    /**
     * Set by requestOlderPage before it fetches; while true, ScrollLoadListener ignores scrolling.
     */
    boolean loadingMore = false;

    static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy, h:mm:ss a");

    /**
     * Set by activate when no group list exists yet; setNotificationList clears it and starts
     * listening.
     */
    private boolean pendingRefresh = false;

    public NotificationPanel(NotificationContext context) {
        this.context = context;
        buildUi();
    }

    /**
     * In embedded mode the header comes from the context and is not added to this panel; otherwise
     * the panel creates its own header and places it at the top.
     */
    protected void buildUi() {
        setLayout(new BorderLayout());

        if (!EnvironmentChecker.isEmbeddedMode()) {
            add(BorderLayout.NORTH, header = new NotificationHeader(context));
        } else {
            header = context.getHeader();
        }

        list = new NotificationList(this);
        JScrollPane sp = new JScrollPane(list);

        // Scroll steps are 50 units per unit step and 300 per block step.
        scrollBar = sp.getVerticalScrollBar();
        scrollBar.setUnitIncrement(50);
        scrollBar.setBlockIncrement(300);

        add(BorderLayout.CENTER, sp);

        // Check if we can load older notifications
        scrollBar.addAdjustmentListener(new ScrollLoadListener(this));
    }

    /**
     * Passes the list on to the header and, if activate ran earlier while no list existed, starts
     * listening now.
     */
    public void setNotificationList(NotificationGroupList notificationList) {
        this.notificationList = notificationList;
        header.setNotificationList(notificationList);

        if (pendingRefresh) {
            pendingRefresh = false;
            startListening();
        }
    }

    public NotificationGroupList getNotificationList() {
        return notificationList;
    }

    public void setSelectedGroup(NotificationGroup group, boolean notifyListeners) {
        this.selectedGroup = group;
        header.setSelectedGroup(group);
    }

    public boolean hasMore() {
        return false;
    }

    public NotificationGroup getSelectedGroup() {
        return selectedGroup;
    }

    public String getSelectedGroupName() {
        return selectedGroup == null ? null : selectedGroup.getName();
    }

    /**
     * Stores the pending id and flag, then refetches notifications with no completion callback.
     */
    public void setPending(Integer pendingId, boolean r) {
        this.pendingId = pendingId;
        this.pendingFlag = r;
        loadNotifications(null);
    }

    /**
     * Rebuilds the list's NotificationItem children from the notifications given. In merge mode
     * (replaceAll false), existing items with no matching id are dropped, except marked ones,
     * which are kept as orphans; matched items are updated and unmarked. Notifications whose id is
     * on no existing item get new items, marked when replaceAll is true. Matching is a linear
     * scan, so n items against m notifications costs up to n*m id compares.
     */
    void updateNotifications(TWKNotification[] notifications, boolean replaceAll) {
        ArrayList items = new ArrayList(100);
        Component[] comps;

        // Only NotificationItem children are collected; any other components stay in the list, and
        // the rebuilt items are added after them.
        int n = list.getComponentCount();
        if (n > 0) {
            comps = list.getComponents();
            for (int i = 0; i < n; i++) {
                if (comps[i] instanceof NotificationItem) {
                    NotificationItem item = (NotificationItem) comps[i];
                    items.add(item);
                }
            }
        }
        ArrayList orphans = null;
        NotificationItem[] existingItems = (NotificationItem[]) items.toArray(new NotificationItem[items.size()]);

        // With replaceAll true this whole block is skipped, so every existing item stays in items
        // without being updated or unmarked.
        if (!replaceAll) {
            if (existingItems.length > 0) {
                for (NotificationItem item : existingItems) {
                    TWKNotification match = null;
                    if (notifications != null && notifications.length > 0) {
                        int itemId = item.getNotification().getId();
                        for (int j = 0, l = notifications.length; match == null && j < l; j++) {
                            TWKNotification notification = notifications[j];
                            if (notification.getId() == itemId) {
                                match = notification;
                                break;
                            }
                        }
                    }
                    // Example: existing ids 1, 2 and 3 with incoming ids 2, 3 and 4: item 1 is
                    // dropped, or kept as an orphan if marked; items 2 and 3 are updated; and the
                    // next step creates an item for 4.
                    if (match == null) {
                        items.remove(item);
                        if (item.isMarked()) {
                            if (orphans == null) {
                                orphans = new ArrayList(20);
                            }
                            orphans.add(item);
                        }
                    } else {
                        item.update(match, context.getSession());
                        if (!replaceAll && item.isMarked()) {
                            item.setMarked(false);
                        }
                    }
                }
            }
        }

        // Create new items
        if (notifications != null && notifications.length > 0) {
            String serverUrl = buildServerUrl(context.getSession());
            for (TWKNotification n2 : notifications) {
                boolean found = false;
                if (existingItems.length > 0) {
                    int id = n2.getId();
                    for (int i = 0, l = existingItems.length; !found && i < l; i++) {
                        if (existingItems[i].getNotification().getId() == id) {
                            found = true;
                        }
                    }
                }
                // Matches against the snapshot taken before any removal, so an id that is already
                // on screen never gets a second item.
                if (!found) {
                    items.add(createItem(n2, serverUrl, replaceAll));
                }
            }
        }

        // Clean-up
        if (existingItems.length > 0) {
            // Every old item is taken out of the container before the kept and new items are added
            // back, which is what puts the list into the new order.
            for (NotificationItem item : existingItems) {
                list.remove(item);
            }
        }

        int size = items.size();
        if (size > 0) {
            // Sorting happens only when merging; in replace mode the existing items come first in
            // their screen order, followed by new items in the order the notifications arrived.
            if (!replaceAll && size > 1) {
                Collections.sort(items, new NotificationComparator(notifications));
            }
            for (Iterator itr = items.iterator(); itr.hasNext();) {
                list.add((Component) itr.next());
            }
        }

        // Marked items that found no match in this batch are added back after the sorted items
        // instead of being lost.
        if (orphans != null) {
            for (Iterator itr = orphans.iterator(); itr.hasNext();) {
                list.add((Component) itr.next());
            }
        }

        invalidate();
        revalidate();
    }

    /**
     * Hands the fetch to the notification service with a NotificationLoadCallback bound to this
     * panel and to the optional callback, which may be null.
     */
    private void loadNotifications(final Runnable callback) {
        EventBus.getInstance(context.getSession());
        context.getNotificationService().fetchNotifications(getServiceHandle(), new NotificationLoadCallback(this, callback));
    }

    /**
     * The pending argument becomes the item's marked state; updateNotifications passes replaceAll
     * here, so items created by a full replace start out marked.
     */
    private NotificationItem createItem(TWKNotification notification, String serverUrl, boolean pending) {
        NotificationItem item = new PanelNotificationItem(this, notification, context.getSession());
        item.addMouseListener(rowMouseListener);
        item.setMarked(pending);
        return item;
    }

    static String buildServerUrl(ServerSession s) {
        ServerConfig config = (ServerConfig) s.getConnection().getSettings();
        StringBuilder sb = new StringBuilder();
        String serverUrl = config.getProtocol();
        if (serverUrl == null) {
            serverUrl = "http://";
        }
        sb.append(serverUrl);
        sb.append(config.getHost());
        if (config.getPort() != null) {
            sb.append(":").append(config.getPort());
        }
        return sb.toString();
    }

    final PostmaniaService getServiceHandle() {
        return getPostmaniaContext().getService();
    }

    /**
     * The cast throws ClassCastException if the session's remote context is of a different type.
     */
    private PostmaniaContext getPostmaniaContext() {
        return (PostmaniaContext) context.getSession().getRemoteContext();
    }

    /**
     * Finds the first group whose positive group id equals groupId, or, for a group with id 0 or
     * less, whose project id equals projectId. Types 1, 2, 3 and 5 decrement the unread,
     * unread-message, unread-action and total counts, clamped at zero; any other type changes
     * nothing. The header is then refreshed with the current selection, and the search stops at
     * that first match.
     */
    public void updateItemCount(int projectId, int groupId, int type, int itemId) {
        NotificationGroup[] groups = notificationList.getGroups();
        for (NotificationGroup group : groups) {
            boolean match = false;
            if (group.getGroupId() > 0) {
                if (group.getGroupId() == groupId) {
                    match = true;
                }
            } else if (group.getProjectId() == projectId) {
                match = true;
            }

            if (match) {
                switch (type) {
                case 1:
                    group.setUnreadCount(Math.max(0, group.getUnreadCount() - 1));
                    break;
                case 2:
                    group.setUnreadMessageCount(Math.max(0, group.getUnreadMessageCount() - 1));
                    break;
                case 3:
                    group.setUnreadActionCount(Math.max(0, group.getUnreadActionCount() - 1));
                    break;
                case 5:
                    group.setTotalCount(Math.max(0, group.getTotalCount() - 1));
                    break;
                default:
                    break;
                }
                header.setSelectedGroup(selectedGroup);
                break;
            }
        }
    }

    /**
     * Builds an event for the newest page (offset 0, pageSize items) under the current filter and
     * passes it to onChange with a handler bound to this panel.
     */
    public void loadNewer() {
        NotificationEvent e = context.getEventFactory().createNewerEvent(context.getCurrentFilter(), 0, pageSize);
        onChange(e, new NewerEventHandler(this));
    }

    public void loadOlder() {
        NotificationEvent e = context.getEventFactory().createOlderEvent(context.getCurrentFilter(), 0, pageSize);
        onChange(e, new OlderEventHandler(this));
    }

    public void onChange(NotificationEvent event, NotificationCallback handler) {
    }

    /**
     * Only the first call while inactive fetches notifications and registers this panel both as a
     * listener on the bus dispatcher and as an update listener on the bus.
     */
    protected void startListening() {
        if (!active) {
            active = true;
            loadNotifications(null);

            EventBus eventBus = EventBus.getInstance(context.getSession());
            eventBus.getDispatcher().addListener(this);
            eventBus.addUpdateListener(this);
        }
    }

    /**
     * Undoes startListening only when active, and also unregisters from the notification service.
     */
    protected void stopListening() {
        if (active) {
            active = false;

            EventBus eventBus = EventBus.getInstance(context.getSession());
            eventBus.getDispatcher().removeListener(this);
            eventBus.removeUpdateListener(this);

            context.getNotificationService().unregister(getServiceHandle(), new UnregisterCallback(this));
        }
    }

    /**
     * Returns the first group whose name equals name, or null when there is no list or no group
     * matches; name must not be null.
     */
    public NotificationGroup findGroup(String name) {
        if (notificationList != null) {
            NotificationGroup[] groups = notificationList.getGroups();
            for (NotificationGroup group : groups) {
                if (name.equals(group.getName())) {
                    return group;
                }
            }
        }
        return null;
    }

    public NotificationGroup[] getGroups() {
        return notificationList != null ? notificationList.getGroups() : null;
    }

    /**
     * Merges only when the result carries at least one notification; an empty result leaves the
     * list untouched rather than clearing it.
     */
    public void applyRefreshResult(TWKPostmaniaRefreshResultData result) {
        TWKNotification[] notifications = result.getNotifications();
        if (notifications != null && notifications.length > 0) {
            updateNotifications(notifications, false);
        }
    }

    /**
     * On the event dispatch thread the list is refreshed directly; from any other thread this
     * blocks in invokeAndWait on a RefreshListRunnable, and an interruption or an exception thrown
     * inside it is logged.
     */
    public void refreshDisplay() {
        if (SwingUtilities.isEventDispatchThread()) {
            list.refresh();
        } else {
            try {
                SwingUtilities.invokeAndWait(new RefreshListRunnable(this));
            } catch (InvocationTargetException e) {
                ErrorLogger.log(e);
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Without a group list the start is deferred through pendingRefresh instead of listening
     * against a null list.
     */
    public void activate() {
        if (notificationList != null) {
            startListening();
        } else {
            pendingRefresh = true;
        }
    }

    public void refreshItems() {
        Component[] comps = list.getComponents();
        if (comps != null) {
            for (Component comp : comps) {
                if (comp instanceof NotificationItem) {
                    ((NotificationItem) comp).refresh(context.getSession());
                }
            }
        }
    }

    /**
     * Uses the id of the last component, when it is a NotificationItem, as the cursor for fetching
     * older notifications; an empty list or a non-item last child requests nothing. loadingMore is
     * set before the fetch so that ScrollLoadListener ignores further scrolling.
     */
    final void requestOlderPage() {
        int n = list.getComponentCount();
        if (n > 0) {
            Component last = list.getComponent(n - 1);
            if (last instanceof NotificationItem) {
                loadingMore = true;
                context.getNotificationService().fetchNotificationsBefore(getServiceHandle(), ((NotificationItem) last).getNotification().getId(), new OlderPageCallback(this));
            }
        }
    }

}

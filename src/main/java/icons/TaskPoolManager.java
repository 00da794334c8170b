/*
 * Implements the editor callbacks that link use cases and user stories to task pools on the
 * connected server. Each user action first passes checkServer. Linking goes through an
 * ElementAdapter chosen for the element kind, so the same dialogs write either a UseCase's or a
 * UserStory's pool id and name. One property listener can be registered, and a LoginListener is
 * attached to the server manager only while that listener is non-null.
 */
package icons;

import com.vp.task.model.TWKMemberLookup;
import com.vp.task.model.TWKMilestoneLookup;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

class TaskPoolManager implements EditorCallbacks{

    /**
     * Created when a listener is set and removed from the server manager when it is cleared, so at
     * most one observer is registered at a time.
     */
    private Startable loginObserver;

    /**
     * Property Listener
     */
    PropertyChangeListener propertyListener;

    final AppContext4 owner;

    TaskPoolManager(AppContext4 owner){
        this.owner = owner;
    }

    /**
     * 检查服务器
     */
    private boolean checkServer(Component parent, boolean showMessage){
        // The checks run in order and the first failure returns false; with showMessage false they
        // fail without any dialog.
        if (!owner.getTeamworkSession().isLoggedIn()){
            if (showMessage)
                Dialogs.showMessage(parent, Messages.getInstance().translate("Please login to VPository/Teamwork Server first."));
            return false;
        }
        if (!owner.getTeamworkSession().isTasifierSupported()){
            if (showMessage)
                Dialogs.showMessage(parent, Messages.getInstance().translate("Server not support Tasifier."));
            return false;
        }

        // Server readiness is checked only when messages are shown, so a check without messages
        // can pass while the server is not ready.
        if (showMessage && !owner.application.getTaskManager().isServerReady()){
            Dialogs.showMessage(parent, Messages.getInstance().translate("Failed to connect VPository/Teamwork Server."));
            return false;
        }

        // Any error message reported by the task manager blocks the action and is shown as it is.
        String error = owner.application.getTaskManager().getErrorMessage();
        if (error != null){
            if (showMessage)
                Dialogs.showMessage(parent, error);
            return false;
        }

        return true;
    }

    public boolean acceptsIndex(Component parent, int index){
        TaskManagerPanel manager = owner.application.getTaskManager();

        manager.setAllowLoad(false);
        // The method answers false only when no milestone name is found for index; when the server
        // check fails, control falls through to the final true.
        if (checkServer(parent, true)){
            String name = manager.getMilestoneName(index, true);
            // When no name is found under the current filter, filter 2 is tried. It is kept only
            // if it yields a name; otherwise the finally block restores the old filter, even if
            // getMilestoneName throws.
            if (name == null){
                short filter = manager.getFilter();
                if (filter != 2){
                    try{
                        manager.setFilter((short) 2);
                        name = manager.getMilestoneName(index, true);
                    }finally{
                        if (name == null)
                            manager.setFilter(filter);
                    }
                }
            }

            if (name == null){
                return false;
            }
            else{
                // Synchronous loading is set before the project browser is refreshed, and then the
                // milestone at index is selected.
                manager.setAsyncLoad(false);
                owner.application.getMainWindow().getProjectBrowserPane().refresh(owner.application.getProject());
                manager.selectItem(index);
            }
        }

        return true;
    }

    /**
     * Links a use case to a newly created pool; transferUseCase instead lets the user choose an
     * existing one.
     */
    public boolean acceptsUseCase(Component parent, UseCase useCase){
        return linkElement(parent, useCase, createUseCaseAdapter());
    }

    /**
     * 创建用例适配器
     */
    private ElementAdapter createUseCaseAdapter(){
        return new UseCaseAdapter(this);
    }

    /**
     * 链接元素
     */
    private boolean linkElement(Component parent, ModelElement2 element, ElementAdapter elemAdapter){
        if (checkServer(parent, true)){
            TaskManagerPanel manager = owner.application.getTaskManager();
            // The suggested pool name is the element's nickname, made unique among the milestones
            // by the task manager.
            return linkToNewPool(parent, element, manager.uniqueMilestoneName(element.getNickname()), elemAdapter);
        }

        return false;
    }

    /**
     * Link to new pool
     */
    private boolean linkToNewPool(Component parent, ModelElement2 element, String defaultName, ElementAdapter elemAdapter){
        // The element kind picks the wording in the new pool panel: user story for a UserStory,
        // use case otherwise.
        boolean isStroy = element instanceof UserStory;

        ModalDialog dlg = ModalDialog.create(parent, true, 4);
        dlg.setTitle(Messages.getInstance().translate(new StringBuilder().append("Link ").append(elemAdapter.getKindName()).append(" to New Task Pool").toString()));

        NewTaskPoolPanel content = new NewTaskPoolPanel(defaultName, isStroy ? "user story" : "use case");
        dlg.setContent(content);
        content.initialize();
        // Cancelling the dialog, or entering a blank name, returns false without creating
        // anything.
        if (dlg.showDialog() == DialogContent.RESULT_OK){
            String newName = content.getName();
            String summary = content.getDescription();

            if (newName != null && newName.trim().length() > 0){
                TaskManagerPanel manager = owner.application.getTaskManager();
                // A non-positive id means creation failed. The dialog is then shown again with the
                // typed name as its default, and this repeats until creation succeeds or the user
                // cancels.
                int newid = manager.createMilestone(newName);
                if (newid > 0){
                    if (summary != null && summary.trim().length() > 0)
                        manager.renameMilestone(newid, summary);

                    // The new id and name are stored on the element through the adapter, then the
                    // project browser is refreshed and the new pool is selected.
                    elemAdapter.setPriority(element, newid);
                    elemAdapter.setName(element, newName);
                    owner.application.getMainWindow().getProjectBrowserPane().refresh(owner.application.getProject());
                    manager.selectItem(newid);
                    return true;
                }
                else{
                    return linkToNewPool(parent, element, newName, elemAdapter);
                }
            }
        }

        return false;
    }

    public boolean transferUseCase(Component parent, UseCase useCase){
        return chooseTaskPool(parent, useCase, createUseCaseAdapter());
    }

    private boolean chooseTaskPool(Component parent, ModelElement2 element, ElementAdapter elemAdapter){
        if (checkServer(parent, true)){
            boolean isStroy = element instanceof UserStory;

            ModalDialog dlg = ModalDialog.create(parent, true, 4);
            dlg.setTitle(linkTitle(elemAdapter));

            List milestones;
            // If fetching the pools fails, an error is shown under the link title and the action
            // ends with false.
            try{
                milestones = owner.application.getTaskManager().getMilestones();
            }catch(Exception ex){
                Dialogs.showMessageDialog(parent, Messages.getInstance().translate("Failed to get Task Pools"), linkTitle(elemAdapter), JOptionPane.ERROR_MESSAGE);
                return false;
            }

            TaskPoolSelectionPanel tpp = new TaskPoolSelectionPanel(element.getNickname(), isStroy ? "user story" : "use case", milestones, elemAdapter.getPriority(element), this);

            dlg.setContent(tpp);
            tpp.initialize();
            int code = dlg.showDialog();
            // OK with no selection returns false; the panel's create-new code switches to
            // linkElement, which creates a new pool for the element.
            if (code == DialogContent.RESULT_OK){
                TWKMilestoneLookup selected = tpp.getSelectedMilestone();
                if (selected != null){
                    elemAdapter.setPriority(element, selected.getId());
                    elemAdapter.setName(element, selected.getName());
                    return true;
                }
            }
            else if (code == TaskPoolSelectionPanel.CREATE_NEW_OPTION){
                return linkElement(parent, element, elemAdapter);
            }
        }

        return false;
    }

    private String linkTitle(ElementAdapter elemAdapter){
        Messages messages = Messages.getInstance();
        // Builds the English title from the kind name before translating it, for example "Link Use
        // Case to Task Pool".
        return messages.translate(new StringBuilder().append("Link ").append(elemAdapter.getKindName()).append(" to Task Pool").toString());
    }

    /**
     * Returns null when logged out; otherwise the milestone name for index, passing false where
     * acceptsIndex passes true.
     */
    public String getLabel(int index){
        if (owner.getTeamworkSession().isLoggedIn()){
            TaskManagerPanel manager = owner.application.getTaskManager();
            return manager.getMilestoneName(index, false);
        }
        else{
            return null;
        }
    }

    /**
     * Never returns null: being logged out and having no text both give an empty string.
     */
    public String getTooltip(int index){
        if (owner.getTeamworkSession().isLoggedIn()){
            TaskManagerPanel manager = owner.application.getTaskManager();
            String tooltip = manager.getMilestoneText(index);
            return tooltip == null ? "" : tooltip;
        }
        else{
            return "";
        }
    }

    /**
     * Returns null when the server check fails or the manager has no member list. Otherwise it
     * returns one MemberInfo per member, with its id and name, in the same order.
     */
    public MemberInfo[] getActions(Component parent, boolean showMessage){
        if (checkServer(parent, showMessage)){
            TaskManagerPanel manager = owner.application.getTaskManager();
            TWKMemberLookup[] users = manager.getMembers();
            if (users != null){
                MemberInfo[] actions = new MemberInfo[users.length];
                for (int i = 0; i < actions.length; i++)
                    actions[i] = new MemberInfo(users[i].getId(), users[i].getName());
                return actions;
            }
        }

        return null;
    }

    public ImageIcon getIcon(MemberInfo action, int index){
        if (owner.getTeamworkSession().isLoggedIn()){
            TaskManagerPanel manager = owner.application.getTaskManager();
            return manager.getIcon(action.id, action.name, index);
        }
        else{
            return null;
        }
    }

    /**
     * Replaces rather than adds: only the latest listener is kept, and passing null detaches the
     * login observer.
     */
    public void addChangeListener(PropertyChangeListener l){
        this.propertyListener = l;

        if (l == null){
            if (loginObserver != null){
                owner.serverManager.removeLoginListener(loginObserver);
                loginObserver = null;
            }
        }
        else{
            if (loginObserver == null){
                loginObserver = new LoginListener(this);
                owner.serverManager.addLoginListener(loginObserver);
            }
        }
    }

    /**
     * User stories go through the same link and choose flows as use cases, but with the user story
     * adapter.
     */
    public boolean acceptsStory(Component parent, UserStory story){
        return linkElement(parent, story, createUserStoryAdapter());
    }

    private ElementAdapter createUserStoryAdapter(){
        return new UserStoryAdapter(this);
    }

    public boolean transferStory(Component parent, UserStory story){
        return chooseTaskPool(parent, story, createUserStoryAdapter());
    }

    /**
     * Returns a HolidayDayStyler for the main frame and task service only when the current
     * connection is a TaskServerConnection, and null otherwise.
     */
    @Override
    public LinkFactory getTree(){
        ServerConnection r = owner.serverManager.getConnection();
        if (r instanceof TaskServerConnection){
            TaskManagerService service = ((TaskServerConnection) r).getTaskService();
            return new HolidayDayStyler(owner.getMainFrame(), service);
        }

        return null;
    }
}

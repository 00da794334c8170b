/*
 * When the login state changes, notifies the task pool manager's current property listener, if
 * there is one, with a loginChanged event whose source is the owner.
 */
package icons;

import java.beans.PropertyChangeEvent;

class LoginListener implements Startable{

    final TaskPoolManager manager;

    LoginListener(TaskPoolManager manager){
        this.manager = manager;
    }

    public void onLoginChanged(){
        if (manager.propertyListener != null)
            manager.propertyListener.propertyChange(new PropertyChangeEvent(manager.owner, "loginChanged", null, null));
    }
}

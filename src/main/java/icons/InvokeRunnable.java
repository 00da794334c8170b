/*
 * Navigates to the given component state with a new ElementNavigator, passing true and the browser
 * node, each time it runs.
 */
package icons;

class InvokeRunnable implements Runnable{

    private ComponentState element;

    private BrowserNode model;

    final AppContext4 owner;

    InvokeRunnable(AppContext4 owner, ComponentState element, BrowserNode model){
        this.owner = owner;
        this.element = element;
        this.model = model;
    }

    public void run(){
        new ElementNavigator().navigate(element, true, model);
    }
}

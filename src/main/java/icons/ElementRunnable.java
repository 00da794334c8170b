/*
 * Asks the owner to open the given model element each time it is run.
 */
package icons;

class ElementRunnable implements Runnable{

    final ModelElement2 element;

    final AppContext4 owner;

    ElementRunnable(AppContext4 owner, ModelElement2 element){
        this.owner = owner;
        this.element = element;
    }

    @Override
    public void run(){
        owner.openElement(element);
    }
}

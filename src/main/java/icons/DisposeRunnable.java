/*
 * Calls dispose on the target view each time it is run.
 */
package icons;

class DisposeRunnable implements Runnable{

    final DisposableView target;

    final AppContext4 owner;

    DisposeRunnable(AppContext4 owner, DisposableView target){
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run(){
        target.dispose();
    }
}

/*
 * Queued task that restarts the panel's deferred diagram load through initView.
 */
package icons;

class DiagramResetTask implements Runnable {

   final DiagramHostPanel owner;

   DiagramResetTask(DiagramHostPanel owner){
      this.owner = owner;
   }

   public void run(){
      owner.initView();
   }

}

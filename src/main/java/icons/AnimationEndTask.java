/*
 * Runnable that asks the transition's owning pane to show the detail of the transition's target
 * card.
 */
package icons;

class AnimationEndTask implements Runnable {
    final DeferredRunner outer;
    
    AnimationEndTask(DeferredRunner outer) {
        this.outer = outer;
    }
    
    public void run() {
        outer.owner.showStoryDetail(outer.target);
    }
    
}

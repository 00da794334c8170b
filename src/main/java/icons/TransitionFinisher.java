/*
 * Runs when a page's incoming transition ends and shows the page that the PageTransition was
 * moving to.
 */
package icons;

class TransitionFinisher implements Runnable {
    final PageTransition transition;

    TransitionFinisher(PageTransition transition) {
        super();
        this.transition = transition;
    }

    public void run() {
        transition.page.show();
    }
}

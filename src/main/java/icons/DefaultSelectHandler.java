/*
 * Detach hook that clears its target's selection by setting it to a null Syncable.
 */
package icons;

class DefaultSelectHandler implements Detachable {
    final ValueSource target;
    final RibbonMenuBuilder owner;

    DefaultSelectHandler(RibbonMenuBuilder owner, ValueSource target){
        super();
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void detach() {
        target.setSelection((Syncable) null);
    }
}

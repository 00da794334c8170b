/*
 * Runs the picker's list filter again, reaching the panel through the search listener's field.
 */
package icons;

class FilterRunnable implements Runnable {
    final PickerSearchListener owner;
    
    FilterRunnable(PickerSearchListener owner1) {
        this.owner = owner1;
    }
    
    public void run() {
        owner.field.owner.applyFilter();
    }
}

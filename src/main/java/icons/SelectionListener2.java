package icons;

class SelectionListener2 implements StereotypeListener{

    final AppContext4 owner;

    SelectionListener2(AppContext4 owner){
        this.owner = owner;
    }

    public void onSelectionChanged(Stereotype stereotype){
        // Applies the chosen stereotype to whatever the owner currently has selected.
        owner.applyStereotype(owner.getSelection(), stereotype);
    }
}

package icons;

class ModelLoader2 implements ModelNodeLoader{

    final AppContext4 owner;

    ModelLoader2(AppContext4 owner){
        this.owner = owner;
    }

    @Override
    public BrowserNode loadModel(DiagramElement3 element){
        // Returns the node of the strategy looked up for this element.
        NodeStrategy strategy = owner.getModelStrategies().get(element, true);
        return strategy.getNode();
    }
}

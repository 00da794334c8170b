package icons;

/**
 * Gives the documentation formatter the panel's current element. There is no diagram.
 */
class ProjectContext4 extends EditorContextProvider {
        final ElementDetailsPanel outer;

        ProjectContext4(ElementDetailsPanel pane) {
            this.outer = pane;
        }

        @Override
        public DiagramElement3 getDiagram() {
            return null;
        }

        @Override
        public DiagramElement getCurrentElement() {
            return outer.element;
        }

        /**
         * Only valid while an element is set; otherwise it dereferences null.
         */
        @Override
        public ModelRepository getModelRepository() {
            return outer.element.getModelRepository();
        }
    }

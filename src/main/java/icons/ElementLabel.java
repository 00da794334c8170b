/*
 * Shows a model element's name in an arrow label and keeps it current. At construction it
 * registers as a property listener on the element. A name or nickname change resets the text and
 * lays out the parent again, because the label's preferred width changes. release removes the
 * listener and nulls the element and context, so no later call may rely on them.
 */
package icons;

import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ElementLabel extends ArrowLabel implements PropertyChangeListener {
private ModelElement2 element; 
private DiagramElement3 context;
private final ProjectBrowserPane host;

@Override
public void release() {
   super.release();
   element.removePropertyChangeListener(this);
   element = null;
   context = null;
}


public ElementLabel(ModelElement2 el, DiagramElement3 ctx, ProjectBrowserPane breadcrumb2) {
   super();
   element = el;
   context = ctx;
   host = breadcrumb2;
   updateLabel();
   element.addPropertyChangeListener(this);
}

private void updateLabel() {
   // The name comes from ElementNames with a null first argument.
   setLabel(ElementNames.getLabel(null, element));
}


@Override public void onShow() {
   // Opens the element through the host pane, passing this label and its diagram context.
   ProjectBrowserPane.openTarget(element, null, this, context, host);
}

public ModelElement2 getElement() {
   return element;
}

public void propertyChange(PropertyChangeEvent evt) {
   String p = evt.getPropertyName();
   if ("name".equals(p) || "nickname".equals(p)) {
      updateLabel();
      Container parent = getParent();
      if (parent != null) {
         parent.invalidate();
         parent.validate();
      }
   }
}


@Override public void refresh() {
   updateLabel();
}

}

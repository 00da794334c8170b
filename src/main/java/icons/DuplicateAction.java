/*
 * Duplicate command whose label and enabled state follow the current selection, read through
 * getSelection(true). perform calls prepareAction and then hands duplication to the editor along
 * with the view manager. On wireframe diagrams, any device, frame, tablet, phone or browser shape
 * in the selection disables the command. On other diagrams, one duplicable shape, or a class
 * figure with duplicable members, enables it as long as the canvas may be edited.
 */
package icons;

class DuplicateAction extends AbstractCommand {
   final DiagramActionManager actions;

   DuplicateAction(DiagramActionManager actions) {
      this.actions = actions;
   }

   public String getText() {
      String text = Messages.getInstance().get("Duplicate");
      boolean plainLabel = false;
      ComponentState[] selection = this.actions.editor.getSelectionHandler().getSelection(true);
      // A null selection is treated as empty.
      int count = selection == null ? 0 : selection.length;
      if (count == 0) {
         plainLabel = true;
      } else {
         // Stops at the first ClassFigure; for example, a selection of two non-class shapes leaves
         // plainLabel false and gets the ellipsis.
         for(int i = 0; !plainLabel && i < count; ++i) {
            if (selection[i] instanceof ClassFigure) {
               plainLabel = true;
            }
         }
      }

      // Without a class figure in the selection a dialog follows, hence the ellipsis
      if (!plainLabel) {
         text = (new StringBuffer(text)).append("...").toString();
      }

      return text;
   }

   public void perform() {
      this.actions.prepareAction();
      this.actions.editor.duplicate(this.actions.viewManager);
   }

   public boolean isEnabled() {
      boolean enabled = false;
      DiagramElement3 diagram = this.actions.editor.getActiveDiagram();
      if (diagram != null && diagram.isEditable()) {
         ComponentState[] selection = this.actions.editor.getSelectionHandler().getSelection(true);
         if (selection != null) {
            int count = selection.length;
            ComponentState state;
            // Wireframe diagrams scan the whole selection, because a vetoing shape later in the
            // array returns false even after an earlier shape enabled the command.
            if (diagram instanceof WireframeDiagramBase) {
               for(int i = 0; i < count; ++i) {
                  state = selection[i];
                  if (state instanceof DeviceStatePart) {
                     return false;
                  }

                  if (state instanceof AndroidTablet) {
                     return false;
                  }

                  if (state instanceof FramePanel) {
                     return false;
                  }

                  if (state instanceof IPad) {
                     return false;
                  }

                  if (state instanceof IPhone) {
                     return false;
                  }

                  if (state instanceof WebBrowser) {
                     return false;
                  }

                  // Once enabled is true, later shapes are checked only against the vetoing types.
                  if (!enabled) {
                     if (state.canDuplicate()) {
                        enabled = true;
                     } else if (state instanceof ClassFigure && ((ClassFigure)state).hasDuplicableMembers()) {
                        enabled = true;
                     }

                     // If the canvas check fails, enabled drops back to false and the next
                     // duplicable shape repeats the same check.
                     if (enabled) {
                        enabled = this.isCanvasEditable();
                     }
                  }
               }
            } else {
               // Stops as soon as a shape enables the command and the canvas check confirms it.
               for(int i = 0; !enabled && i < count; ++i) {
                  state = selection[i];
                  if (state.canDuplicate()) {
                     enabled = true;
                  } else if (state instanceof ClassFigure && ((ClassFigure)state).hasDuplicableMembers()) {
                     enabled = true;
                  }

                  if (enabled) {
                     enabled = this.isCanvasEditable();
                  }
               }
            }
         }
      }

      return enabled;
   }

   /**
    * Whether the canvas of the diagram being edited may be changed: its diagram panel decides when
    * it is shown in one (a compared revision), the canvas itself in a diagram window.
    */
   private boolean isCanvasEditable() {
      Canvas canvas = this.actions.editor.getDiagramPane().getCanvas();
      DiagramPanel panel = canvas.getPanel();
      return panel != null ? panel.isEditable() : canvas.isEditable();
   }
}

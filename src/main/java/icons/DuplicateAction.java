package icons;

class DuplicateAction extends AbstractCommand {
   final DiagramActionManager actions;

   DuplicateAction(DiagramActionManager var1) {
      this.actions = var1;
   }

   public String getText() {
      String var1 = Messages.getInstance().get("Duplicate");
      boolean var2 = false;
      ComponentState[] var3 = this.actions.editor.getSelectionHandler().getSelection(true);
      // A null selection counts as empty.
      int var4 = var3 == null ? 0 : var3.length;
      // An empty selection, or any class figure in it, keeps the plain label.
      if (var4 == 0) {
         var2 = true;
      } else {
         // The scan stops at the first class figure found.
         for(int var5 = 0; !var2 && var5 < var4; ++var5) {
            if (var3[var5] instanceof ClassFigure) {
               var2 = true;
            }
         }
      }

      // Without a class figure in the selection a dialog follows, hence the ellipsis
      if (!var2) {
         var1 = (new StringBuffer(var1)).append("...").toString();
      }

      return var1;
   }

   public void perform() {
      this.actions.prepareAction();
      this.actions.editor.duplicate(this.actions.viewManager);
   }

   public boolean isEnabled() {
      boolean var1 = false;
      DiagramElement3 var2 = this.actions.editor.getActiveDiagram();
      // A null or non-editable active diagram means disabled.
      if (var2 != null && var2.isEditable()) {
         ComponentState[] var3 = this.actions.editor.getSelectionHandler().getSelection(true);
         if (var3 != null) {
            int var4 = var3.length;
            ComponentState var5;
            // In wireframe diagrams any device or frame shape blocks duplication outright, so
            // every item is scanned.
            if (var2 instanceof WireframeDiagramBase) {
               for(int var6 = 0; var6 < var4; ++var6) {
                  var5 = var3[var6];
                  if (var5 instanceof DeviceStatePart) {
                     return false;
                  }

                  if (var5 instanceof AndroidTablet) {
                     return false;
                  }

                  if (var5 instanceof FramePanel) {
                     return false;
                  }

                  if (var5 instanceof IPad) {
                     return false;
                  }

                  if (var5 instanceof IPhone) {
                     return false;
                  }

                  if (var5 instanceof WebBrowser) {
                     return false;
                  }

                  // Once one item is duplicable, later items are only checked for the blocking
                  // types.
                  if (!var1) {
                     if (var5.canDuplicate()) {
                        var1 = true;
                     } else if (var5 instanceof ClassFigure && ((ClassFigure)var5).hasDuplicableMembers()) {
                        var1 = true;
                     }

                     if (var1) {
                        // Duplicability also needs an editable canvas panel; false here lets later
                        // items try again.
                        var1 = this.isCanvasEditable();
                     }
                  }
               }
            } else {
               // Other diagrams stop at the first duplicable item.
               for(int var6 = 0; !var1 && var6 < var4; ++var6) {
                  var5 = var3[var6];
                  if (var5.canDuplicate()) {
                     var1 = true;
                  } else if (var5 instanceof ClassFigure && ((ClassFigure)var5).hasDuplicableMembers()) {
                     var1 = true;
                  }

                  if (var1) {
                     var1 = this.isCanvasEditable();
                  }
               }
            }
         }
      }

      return var1;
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

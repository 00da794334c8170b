/*
 * Adapts spec-view cells, the toolbar and the context menu to use cases. Columns named
 * primaryActors or supportingActors with type 0 get the actor editor and read their value from the
 * row. Every other column yields no editor and a null value, and canEdit refuses every column.
 * populateActions installs an Open Use Case Details button once and resets the action name list.
 * updateEnablement then enables that button from the selection.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Adapter for Use Cases.
 */
public class UseCaseCellAdapter extends CellAdapter {

	public UseCaseCellAdapter (SpecView owner, String columnId) {
		super(owner,columnId);
	}

	@Override
	public boolean isActorProperty(ColumnMeta cm){

		// Type 0 alone is not enough; for example, a type 0 column named documentation gives
		// false.
		if (cm.getType() == 0
				&& ("primaryActors".equals(cm.getName()) || "supportingActors".equals(cm.getName())))
				return true;
		return false;
	}


	@Override
	public boolean canEdit(ColumnMeta cm){
		return false;

	}

	@Override
	public Class getEditorClass(ColumnMeta columnMeta) {
		if (columnMeta.getType() == 0){
			String name = columnMeta.getName();
			if ("primaryActors".equals(name) || "supportingActors".equals(name)){
				return ActorEditor.class;
			}
		}
		return null;
	}


	@Override
	public Object getPropertyValue (
			CellRow row, ColumnMeta columnMeta){
		Object value = null;
		if (columnMeta.getType() == 0){
			String name = columnMeta.getName();
			if ("primaryActors".equals(name) || "supportingActors".equals(name)){
				value = row.getValue(name,(ValueConverter)null);
			}
		}
		return value;
	}

	/**
	 * Add the open use case detail action to the bar and ensure that
	 * the name set includes all the actions that we should see.  
	 *
	 * @param bar   the use cases toolbar
	 * @param names the name set
	 */
	@Override
	public void populateActions(SpecToolbar bar, ActionNameSet names){
		SpecColumnController cc=getView().getColumnController();

		String key = "UseCase.OpenUseCaseDetail";
		String pool = "ModelBased";
		// The lookup keeps the button from being added again when actions are populated more than
		// once.
		if (bar.findButton(key) == null){
			AbstractButton button = new ToolbarButton(new ButtonIcon(IconFactory.createToolbarIcon(new OpenUseCaseDetailsIcon())));
			button.setToolTipText(Messages.getInstance().getString("Open Use Case Details"));
			button.addActionListener(new OpenUseCaseDetailsAction(this));
			bar.addButton(key,button,false,pool);
		}
		// Replaces the name set with a fixed sequence whose optional entries depend on the
		// controller. For example, with only canShowView true the list is GridDiagramSpec,
		// CreateModel, UseCase.OpenUseCaseDetail, ShowView, Visualize, ConfigColumn, Refresh.
		Collection newActions=new ArrayList();
		newActions.add("GridDiagramSpec");
		newActions.add("CreateModel");
		if (cc.canOpenSpec())
			newActions.add("OpenSpec");
		newActions.add("UseCase.OpenUseCaseDetail");
		if (cc.canShowView()){
			newActions.add("ShowView");			
			newActions.add("Visualize");
		}
		newActions.add("ConfigColumn");
		newActions.add("Refresh");
		if (cc.canExchangeExcel()){
			newActions.add("ExportExcel");			
			newActions.add("ImportExcel");
		}
		names.setNames((String[]) (newActions.toArray(new String[newActions.size()])));
	}

	@Override
	public void updateEnablement(SpecToolbar bar,int... indices) {
		super.updateEnablement(bar, indices);
		String key = "UseCase.OpenUseCaseDetail";
		int len=indices==null?0:indices.length;
		// Expects the button that populateActions registered under the same key.
		Component c = bar.findButton(key);
		boolean enabled=false;
		// Enabled only for exactly one selected row holding a UseCase; a null array, no indices or
		// two rows leave it disabled.
		if (len==1) {
			enabled = getView()
					.getRows()
					.getRow(indices[0])
					.getElement()
				instanceof UseCase;
		}
		c.setEnabled(enabled);
	}
	/**
	 * Add Open Use Case Detail and the boolean property toggles
	 * for a single use case.
	 * 
	 * @param menu the parent
	 * @param elements the elements (should be 1)
	 */
	@Override
	protected void buildContextMenu(
			JPopupMenu menu,
			ModelElement2[] elements){
		Messages messages = Messages.getInstance();
		int len = elements == null ? 0 : elements.length;
		if (len == 1){
			ModelElement2 uc = elements[0];
			if (uc instanceof UseCase){
				final JMenuItem openUc = new JMenuItem(
						messages.getString("Open Use Case Details"));
				openUc.setIcon(new ButtonIcon(IconFactory.createIcon(new OpenUseCaseDetailsIcon())));
				openUc.addActionListener(
						new OpenUseCaseDetailsMenuAction(this,uc));
				menu.add(openUc);
				// The open item appears for any single use case, but the Abstract, Leaf and Root
				// toggles also need a modifiable element and an enabled toolbar.
				if (getView().isToolbarEnabled() && uc.canModify()){
					addToggleItem(menu, (BooleanModelProperty)uc.getModelPropertyByName("abstract"),messages.getString("Abstract"));
					addToggleItem(menu, (BooleanModelProperty)uc.getModelPropertyByName("leaf"),messages.getString("Leaf"));
					addToggleItem(menu, (BooleanModelProperty)uc.getModelPropertyByName("root"),messages.getString("Root"));
				}
			}
		}
	}


	/**
	 * Null and deleted elements are ignored. A use case is opened through the application
	 * controller. Any other element opens the diagram that UseCaseDiagram2.findDiagram returns for
	 * it, if one is found.
	 */
	public static void removeElement(ModelElement2 me, ModelView vw){
		if (me==null || me.isDeleted())
			return;
		if (me instanceof UseCase){
			Application.getInstance().getController().openUseCase((UseCase)me);
		}
		else{
			DiagramProject diagramProject = vw.getDiagramProject();
			DiagramElement3 diagram =  UseCaseDiagram2.findDiagram( me, true);
			if (diagram != null){
				diagramProject.openDiagram(diagram);
			}
		}
	}
}

/*
 * Writes an edited "dbType" attribute back to its DbColumn. The text is parsed into a type spec
 * and, when that yields a spec, the column's type name and detail are replaced inside one change
 * edit. Other attributes go to the superclass.
 */
package icons;

public class DbTypeSetter extends PropertyValueSetter { 
   
   @Override
   protected void applyDbType( NodeAttribute attr, ModelRepository rep ) {
      final String attrName = attr.getName();
      if( "dbType".equals( attrName ) ) {
         final String attrValue = attr.getValue();
         final DbColumn col = (DbColumn)attr.getOwner().getModelElement();
         final ColumnTypeSpec col2 = DataTypeFormatter.parseType( attrValue, rep, 
               -1, 0, col );
         // When parseType returns null, the column is left unchanged and no change edit is opened.
         if( col2 != null ) {
            ChangeNotifier3 notifier = ChangeNotifier3.getInstance();
            final ChangeBatch changeEdit = notifier.createChangeEdit( 0, notifier.describeChange( col, attrName ) );
            
            final ModelProperty prop = col.getModelPropertyByName( attrName );
            notifier.notifyPropertyChanged( prop );
            final int product = rep.getProject().getDatabaseOptions( true ).getDefaultDatabase();
            col.setTypeName( col2.getTypeName() );
            col.setTypeDetail( col2.getTypeDetail() );
            col.setTypeDetail( col2.getTypeDetailFor( product ) );
            notifier.finishEdit( changeEdit );
         }
      } else {
         super.applyDbType( attr, rep );
      }
   }
}

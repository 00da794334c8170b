/*
 * Numbers repeated subtemplate includes: applyNumbering fetches the owner's conditions under
 * templateName and sets them to startIndex, startIndex+1, and so on; for example, start 3 over
 * three matches gives 3, 4, 5.
 */
package icons;

class IncludeNumberer {
   private final Condition2 owner;
   private final int startIndex;
   private final String templateName;

   public IncludeNumberer(Condition2 _owner, int _startIndex, String _tempName) {
      super();
      this.owner = _owner;
      this.startIndex = _startIndex;
      this.templateName = _tempName;
   }

   public void applyNumbering() {
      Condition2[] all = this.owner.findAll(this.templateName);
      int stIndex = this.startIndex;

      for(Condition2 cond : all) {
         this.owner.setNumber(cond, Integer.valueOf(stIndex++));
      }

   }
}

/*
 * Gives ModelElementNameFormatter the business rule name mode from the use case settings and the
 * rule's display user id, so getDisplayText yields the id (mode 1), "id : nickname" (mode 2) or
 * only the nickname.
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.model.IBusinessRule;

public class BusinessRuleNameFormatter extends ModelElementNameFormatter
{
    private final IBusinessRule businessRule;

    public BusinessRuleNameFormatter(IBusinessRule businessRule)
    {
        super(businessRule);
        // Kept with its business rule type so that getDisplayUserId receives the same object that
        // the base class reads the nickname from.
        this.businessRule = businessRule;
    }

    @Override
    public byte getNameMode()
    {
        return AppContext2.getInstance().getUseCaseSettings().getBusinessRuleNameMode();
    }

    @Override
    protected String getDisplayName()
    {
    	return ApplicationManager.instance().getProjectManager().getDisplayUserId(businessRule);
    }
}

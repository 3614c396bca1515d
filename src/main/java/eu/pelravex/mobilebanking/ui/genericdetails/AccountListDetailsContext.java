/*
 * Account list details context: it supplies the menu label and context id -167, and returns null
 * for the object name, cache key and header text.
 */
package eu.pelravex.mobilebanking.ui.genericdetails;

import app.offline.PackageKey;
import app.resources.StringIds;
import app.util.ResourceHelper;

public class AccountListDetailsContext extends GenericDetailsContext {

    @Override
    public final String getMenuLabel() {
        return ResourceHelper.getString(StringIds.IDS_ACC_LIST_DETAILS_MENU_LABEL);
    }

    @Override
    public final Integer getTypeOrdinal() {
        return 0;
    }

    @Override
    public final String getObjectName() {
        return null;
    }

    @Override
    public final int getContextId() {
        return -167;
    }

    @Override
    public final PackageKey getCacheKey() {
        // With a null key, loadDetails skips the cache lookup and
        // DelegatingDetailsContext.handleNewBundle enqueues no extra package.
        return null;
    }

    @Override
    public final String getHeaderText() {
        return null;
    }

}

/*
 * Page "AP" whose only child is the API descriptor list.
 */
package api;

import app.offline.Page;

public class ApiGroup extends Page {

    public ApiGroup() {
        super("AP");

        addChild(new ApiDescriptor());
    }

}

/*
 * Opens a window from a push notification. handlePush looks up the push's action record by its
 * token, first in the given registry and otherwise through ServiceCalls. When no record is
 * available, it sends a request for one instead. When a record is found, the matching login
 * profile is selected and a profile request starts with a PushCallback, whose success calls
 * showWindow to launch the stored record. pushRequest is the state shared by handlePush and
 * showWindow, so showWindow depends on an earlier handlePush having found a record.
 */
package app.push;

import app.detail.DetailFields;
import app.detail.DetailNode;
import app.detail.DetailRecord;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.products.ServiceCalls;
import app.query.ExtendedResponseListener;
import app.query.QueryCollection;
import app.session.ProfileRequest;
import app.records.RecordEntry;
import app.records.RecordTable;
import login.session.LoginInfo;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class PushHandler {


    WindowController activity;

    ExtendedResponseListener dispatcher;

    private DetailRecord pushRequest;

    private PackageKey profileKey = new PackageKey("PR", null);

    private PackageKey pushDataRequest;

    private LoginInfo pushData;

    public PushHandler(WindowController activity, ExtendedResponseListener dispatcher, LoginInfo pushData) {
        super();
        this.pushData = pushData;
        if (this.pushData != null)
            pushDataRequest = new PackageKey("NA", this.pushData.getToken());
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    private RecordEntry findProfile(PackageRegistry registry, String profileId) {

        RecordTable profileTable = null;


        // A profile table already in the registry is preferred; otherwise it is resolved, and any
        // exception leaves the table null so no profile is found.
        if (registry.containsKey(profileKey))
            profileTable = (RecordTable) registry.getTable("PR", null, "PRF");
        else {
            try {
                profileTable = (RecordTable) ServiceCalls.resolve(profileKey, "PRF");
            } catch (Exception e) {
            }
        }


        RecordEntry profileData = null;

        // The push names the profile by its number, column 1 of "PRF" (the record's secondary key).
        if (profileTable != null)
            for (Object row : profileTable.copyItems())
                if (profileId.equals(((RecordEntry) row).getSecondaryKey()))
                    profileData = (RecordEntry) row;

        return profileData;
    }

    public final DetailRecord findRequest(PackageRegistry registry) {
        DetailFields pushDataTable = null;

        if (registry.containsKey(pushDataRequest))
            pushDataTable = ((DetailNode) registry.getPackageByKey(pushDataRequest)).getFields();
        else {
            try {
                pushDataTable = (DetailFields) ServiceCalls.resolve(pushDataRequest, "NAA");
            } catch (Exception e) {
            }
        }

        DetailRecord pushRequest = null;

        // Only the first row of the action table is used; an empty or missing table yields null.
        if (pushDataTable != null && pushDataTable.size() > 0)
            pushRequest = (DetailRecord) pushDataTable.getRow(0);

        return pushRequest;
    }

    public final void showWindow() {
        final WindowLauncher launcher = new WindowLauncher(activity, pushRequest, pushData);
        try {
            launcher.launch();

        } catch (Exception e) {
            ErrorReporter.showError(e, 119);
        }
    }

    /**
     * Asks the bank for the push's action ("NA" of the token); its answer comes back to handlePush.
     */
    public final void sendPush(ExtendedResponseListener dispatcher) {
        QueryCollection request = new QueryCollection();
        request.insertItem(pushDataRequest);
        request.start(dispatcher);
    }

    public final boolean handlePush(PackageRegistry registry) {

        boolean isPushed = false;

        if (pushData != null) {

            isPushed = true;
            pushRequest = findRequest(registry);

            if (pushRequest != null) {


                // The record's width holds the profile number, turned into a string to compare
                // with each profile's secondary key.
                RecordEntry pushProfile = findProfile(registry, String.valueOf(pushRequest.getWidth()));

                // A push naming an unknown profile stops here with an exception, before the login
                // handler is changed.
                if (pushProfile == null)
                    throw new UnsupportedOperationException("PUSH Action cant be executed without profile with Id from push");
                eMobileBankingApp.getSettings().setLoginHandler(pushProfile);
                ProfileRequest pushProfileRequest = new ProfileRequest(pushProfile.getKey(), pushProfile.isActive());
                // The callback is set before start so that its onOk can open the push window after
                // login.
                dispatcher.setFailureHandler(new PushCallback(this, activity));
                pushProfileRequest.start(dispatcher);

            } else {
                sendPush(dispatcher);
            }


        }

        return isPushed;
    }
}

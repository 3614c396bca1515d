/*
 * Authorization step that loads the user's profile package "PR" and then opens either the
 * what's-new window or the profile window. handleRequest uses a page already in the store or, in
 * login mode, queues a fetch whose result later reaches handleResult. Both paths choose the window
 * the same way, and buildProfileWindow picks between the single or active profile window and the
 * profile list. Every build first stops the app lifecycle and registers the login callback through
 * prepareSession.
 */
package app.status2;

import app.offline.Page;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.query.QueryContext;

import commands.CommandChannel;

import app.records.RecordEntry;
import app.records.RecordTable;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationMode;

public class ProfileFlow extends AuthorizationStep
{
	/**
	 * Launches the built window for result with request code 462.
	 */
	private void openProfileWindow()
	{
		authorization.launchWindowForResult(buildProfileWindow(), 462);
	}

	private void handleProfileData(Page authPage)
	{
		// Without a "PRF" child the page is ignored and no window opens.
		if ((RecordTable) authPage.getChild("PRF") != null)
		{
			eMobileBankingApp.getConfiguration();
			if (eMobileBankingApp.getSession().isWhatsNewPending())
			{
				openWhatsNew();
			}
			else
			{
				openProfileWindow();
			}
		}
	}

	@Override
	public boolean handleRequest(QueryContext queryContext)
	{
		try
		{
            // In login mode a missing "PR" page is requested; in any other mode a missing page
            // makes the step return false.
            if (AuthorizationMode.Login.equals(authorization.getSummaryDialogType()))
            {
                CommandChannel commandChannel;
                Page authPage = queryContext.getStore().getPackage("PR", "");

                if (authPage != null)
                {
                    handleProfileData(authPage);
                }
                else
                {
                    try
                    {
                        // The channel is created over the controller, given the "PR" key and set
                        // not running; failures here are only printed, so the method still returns
                        // true.
                        commandChannel = new CommandChannel(this.authorization.getController());
                        commandChannel.enqueue(new PackageKey("PR"));
                        commandChannel.setRunning(false);
                        prepareSession();
                    }
                    catch (Exception e)
                    {
	                    e.printStackTrace();
                    }
                }
            }
			else
			{
                Page authPage = queryContext.getStore().getPackage("PR", "");

                if (authPage != null)
                {
                    handleProfileData(authPage);
                }
                else
                {
                    return false;
                }
			}
		}
		catch (Exception e)
		{
			// Any other failure is shown with code 5160 and ends the step with false.
			ErrorReporter.showError(e, 5160);
			return false;
		}
		return true;
	}

	@Override
	public boolean handleResult(QueryCollection queryCollection)
	{
		// Acts only when the result holds the "PR" package: it opens the next window, then closes
		// the current one with an OK status, and it always returns false.
		if (queryCollection.containsItem(new PackageKey("PR")))
		{
			try
			{
				eMobileBankingApp.getConfiguration();

				if (eMobileBankingApp.getSession().isWhatsNewPending())
				{
					openWhatsNew();
				}
				else
				{
					openProfileWindow();
				}
                try
                {
                    authorization.sendMessage(new FinishWindowMessage(CloseReason.After_Communication_Ok_Status));
                }
                catch (Exception e)
                {
                    // A failed close is reported with 5653 without undoing the window opened
                    // above.
                    ErrorReporter.showError(e, 5653);
                }
			}
			catch (Exception e)
			{
				ErrorReporter.showError(e, 569);
			}
		}
		return false;
	}

	/**
	 * Picks the profile to log in with: the only one when there is exactly one, otherwise the
	 * first active one. Example: three profiles with the second active gives the second, while no
	 * profiles or none active gives null.
	 */
	private eWindowManager.WindowLauncherBuilder buildProfileWindow()
	{
		prepareSession();

        int count;
        RecordEntry record = null;

        RecordTable profiles = ServiceLocator.getProfile();
        count = profiles.size();

        if (profiles.size() == 1)
        {
            record = (RecordEntry) profiles.getRow(0);
        }
        else {
            // The loop stops as soon as record is set.
            for (int i = 0; i < count && record == null; ++i) {
                RecordEntry p = profiles.getRecord(i);
                if (p.isActive()) {
                    record = p;
                }
            }
        }

        eWindowManager.WindowLauncherBuilder builder;
		// A chosen profile becomes the login handler and opens window -6; without one, the
		// what's-new version is saved and the profile list -5 opens, set to close on back.
		if (record != null)
        {
            eMobileBankingApp.getInstance().setActive(true);
            eMobileBankingApp.getSettings().setLoginHandler(record);
            builder = eWindowManager.newBuilder(-6).withObject(
					"ADDTIONAL_WINDOW_LAUNCHER", authorization.getWindowLauncher());
		}
		else
		{
            eMobileBankingApp.getSession().saveWhatsNewVersion();
			builder = eWindowManager
					.newBuilder(-5)
					.withObject("ADDTIONAL_WINDOW_LAUNCHER", authorization.getWindowLauncher())
					.withBoolean("PROFILE_LIST_CLOSE_ON_BACK", true);
		}
		return builder;
	}

	/**
	 * The profile window builder is nested as the follow-up launcher, and building it runs
	 * prepareSession before the what's-new version is saved.
	 */
	private void openWhatsNew()
	{
		try
		{
			eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-41)
					.withString("PARAMETR", "WHATS_NEW")
					.withObject("ADDTIONAL_WINDOW_LAUNCHER", buildProfileWindow());
            eMobileBankingApp.getSession().saveWhatsNewVersion();
			authorization.launchWindow(builder);
		}
		catch (Exception e)
		{
			ErrorReporter.showError(e, 587);
		}
	}

	/**
	 * Stops the app lifecycle and registers the login callback; it runs on every profile window
	 * build and whenever a "PR" fetch is queued.
	 */
	private static void prepareSession()
	{
        eMobileBankingApp instance  = eMobileBankingApp.getInstance();
        instance.getLifecycle().stop();
        instance.registerLoginCallback();
	}
}

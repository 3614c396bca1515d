/*
 * Base for the steps of the authorization flow: each hook takes the current query context or
 * result and returns a boolean, and every base version returns false, as does isActive. Subclasses
 * override only the hooks they need and reach the controller through the authorization field,
 * which setAuthorization must fill before any hook runs.
 */
package app.status2;

import app.query.QueryCollection;
import app.query.QueryContext;

import eu.pelravex.mobilebanking.ui.authorization.AuthorizationController;

import java.io.Serializable;

public abstract class AuthorizationStep implements Serializable
{
	protected AuthorizationController authorization;

	/**
	 * Static, so a step cannot override it; every step reports false here and true from
	 * canContinue.
	 */
	public static boolean canSkip()
	{
		return false;
	}

	public static boolean canContinue()
	{
		return true;
	}

	public boolean handleBack(QueryContext queryContext)
	{
		return false;
	}

	public boolean handleRequest(QueryContext queryContext)
	{
		return false;
	}

	public boolean handleResult(QueryCollection queryCollection)
	{
		return false;
	}

	public boolean handleSkip(QueryContext queryContext)
	{
		return false;
	}

	public boolean isActive()
	{
		return false;
	}

	public final void setAuthorization(AuthorizationController authorizationController)
	{
		this.authorization = authorizationController;
	}

	public final AuthorizationController getAuthorization()
	{
		return this.authorization;
	}
}

/*
 * Page factory for the registry's key-only entry: each created page gets an empty RecordTable
 * child and is then hidden.
 */
package app.screenregistry;

import app.offline.Page;
import app.offline.PackageFactory;
import app.records.RecordTable;

final class DefaultRegistryEntry extends PackageFactory
{
	final ScreenRegistry registry;

	DefaultRegistryEntry(ScreenRegistry registry, String key)
	{
		super(key);
		this.registry = registry;
	}

	@Override
	public final void onCreated(Page page)
	{
		RecordTable routes = new RecordTable();
		page.addChild(routes);

		page.hide();
	}
}

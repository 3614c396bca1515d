package client;

import java.util.Collection;
import java.util.List;

import app.errors.ErrorReporter;
import app.offline.CacheManager;
import app.offline.ObserverList;
import app.offline.OfflineCache;
import app.offline.Page;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.offline.PageStore;
import app.offline.DataTable;

import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.ParseResult;
import app.query.ResultCode;
import app.query.SourceType;
import app.query.SynchronizedCaller;

/**
 * @name: ClientSession - provides state variables for the client-session.
 */
public final class ClientSession
{
  /**
   * @name: itemCache
   * @type: {@link CacheManager}
   * @type.Classification: Collection
   * @description: The package-store containing the packages accessed during this session.
   */
  private CacheManager itemCache = new CacheManager();

  /**
   * @name: rules
   * @type: {@link ObserverList}
   * @type.Classification: Collection
   * @description: Reference to the observer-list utilized by this session.
   */
  private ObserverList rules = new ObserverList();

  /**
   * @name: mode
   * @type: {@link SourceType}
   * @type.Classification: Enumeration
   * @description: Reference to the data source for this app (server by default)
   */
  private SourceType mode = SourceType.SERVER;

  /**
   * @name:lock
   * @type:static object
   * @type.Classification:Kernel
   * @description: Shared lock object for synchronization.
   */
  private static Object lock = new Object();

  /**
   * @name: settings
   * @type. {@link OfflineCache}
   * @type.Classification: Collection
   * @description: Reference to the offline cache for the application.
   */
  private OfflineCache settings = null;

  private PageStore config;

  private static ClientSession instance;

  /**
   * @name: ClientSession
   * @description: Initialize the ClientSession instance.
   * @param config PageStore = The page configuration defines types available to this app.
   */
  public ClientSession(PageStore config, AppPreferences prefs)
  {
    /** Initialize the client-session */
    ClientSession.instance = this;

    /** 1.) Initialize the page configuration */
    this.config = config;

    /** 2.) Initialize the synchronized caller. */
    this.sync = new SynchronizedCaller();

    /** 3.) Load the preferences for this session */
    this.prefs = prefs;

    /** 4.) Use the preferences' key as the identity */
    this.identity = prefs.getKey();

    /** 5.) Initialize application specific settings. */
    this.settings = new OfflineCache();
  }

  public static Object getLock()
  {
    return lock;
  }

  /**
   * Passes the rows to the named table of every page of the given type.
   */
  public static void deliverToSubscribers(String type, String table, List rows, PackageRegistry store)
  {
    // The unchecked cast assumes findByName returns a List of Page.
    List<Page> pages = (List<Page>) store.findByName(type);
    for (Page page : pages)
    {
      DataTable subscriber = page.getChild(table);
      if (subscriber != null)
      {
        try
        {
          // A failure is reported and the loop continues, so one failing page does not stop
          // delivery to the remaining pages.
          subscriber.updateRows(rows);
        }
        catch (Exception error)
        {
          ErrorReporter.reportException(error, 5608);
        }
      }
    }
  }

  public static ClientSession getInstance()
  {
    return instance;
  }

  /**
   * => Methods to support page access
   * USAGE: Pages are taken from the cache, else from the PageStore.
   */
  public final Page lookup(String type, String name)
  {
    Page retVal;

    // A cached page is returned as is, and no new group or id is applied to it.
    if (itemCache.hasPage(type, name))
    {
      retVal = itemCache.getPage(type, name);
    }
    else
    {
      // A page from the store is given the requested group and id before caching, so later lookups
      // with the same type and name find it in the cache.
      retVal = config.getPage(type);
      if (retVal != null)
      {
        retVal.setGroup(type);
        retVal.setId(name);

        // Non-cacheable pages are built again on every lookup.
        if (retVal.isCacheable())
        {
          itemCache.store(retVal);
        }
      }
    }

    return retVal;
  }

  public final Page fetch(PackageKey key)
  {
    return itemCache.getPage(key);
  }

  public final void setIdentity(String identity)
  {
    this.identity = identity;
  }

  public final void setMode(SourceType mode)
  {
    this.mode = mode;
  }

  /**
   * => Methods to enqueue transmissions
   */
  public final void applyUpdate(QueryCollection rowGroups)
  {
    // The one-argument form always forces, so every key is requested.
    applyUpdate(rowGroups, true);
  }

  public final void applyUpdate(QueryCollection updates, boolean isForced)
  {
    if (updates == null || updates.isEmpty())
      return;

    // Forcing turns off the collection's cache as well as enabling every key.
    if (isForced)
    {
      updates.disallowCache();
    }

    int count = 0;
    PackageKey key;

    for (PackageKey item : (Collection<PackageKey>) updates.getItemMap().values())
    {
      key = item;

      boolean cached = itemCache.contains(key);
      // The inner test on cached is always true in this branch, so the final else that disables
      // the key is never reached.
      if (cached && !isForced)
      {
        if (cached)
        {
          //== Check to see if an update is necessary?
          Page pack = itemCache.getPage(key);

          // A doubtful page is refetched only when the rules do not already hold its key.
          if (!rules.containsPackage(key) && pack.isDoubt())
          {
            key.setEnabled(true);
            count++;
          }
          else
          {
            if (pack.isForceRefresh())
            {
              /** The package forces a refresh. */
              key.setEnabled(true);
              count++;
            }
            else if (!pack.matches(key))
            {
              key.setEnabled(true);
              count++;
            }
            else
            {
              key.setEnabled(false);
            }
          }
        }
        else
        {
          key.setEnabled(false);
        }
      }
      else
      {
        //== Not cached, or forced: request the package
        key.setEnabled(true);
        count++;
      }
    }

    // If nothing needs fetching, nothing is sent; an Ok result is delivered at once, so callers
    // are still always notified.
    if (count > 0)
    {
      updates.start();
    }
    else
    {
      QueryContext context = new QueryContext(updates);
      context.setHandler(new ParseResult(null, ResultCode.Ok, null));
      updates.onResult(context);
    }
  }

  public final OfflineCache getSettings()
  {
    return settings;
  }

  public final Page load(String type)
  {
    Page retVal;
    PackageRegistry local = itemCache.getFallback();

    // Session-wide pages are stored with a null id in the fallback registry, so each type is built
    // only once.
    if (local.containsPackage(type, null))
    {
      retVal = local.getPackage(type, null);
    }
    else
    {
      retVal = config.getPage(type);
      if (retVal != null)
      {
        retVal.setGroup(type);
        retVal.setId(null);
        // Pages made here are marked as not usable offline.
        retVal.setAllowOffline(false);
        local.add(retVal);
      }
    }
    return retVal;
  }

  public final SourceType getMode()
  {
    return mode;
  }

  public final CacheManager getCache()
  {
    return itemCache;
  }

  public final PageStore getConfig()
  {
    return config;
  }

  public final ObserverList getRules()
  {
    return rules;
  }

  public final SynchronizedCaller getSync()
  {
    return sync;
  }

  public final String getIdentity()
  {
    return identity;
  }

  //== Variables pertaining to session
  private AppPreferences prefs;

  /**
   * @name: identity
   * @type: String
   * @type.Classifications: Kernel
   * @description: Reference to the client currently accessing
   */
  private String identity;

  private SynchronizedCaller sync;
}

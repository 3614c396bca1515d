/*
 * Controller behind the search result list. From its bundle it takes the search parameter, the
 * control list and the filter strings. It builds a paged request of type SR starting at page 1 and
 * parses the default filter XML into the response document. readPage stores the results of each
 * SearchResultPage, and populate turns them into SearchResultItem rows. onSearchResult replaces
 * the filter and document and restarts the loader. requestSearchResults opens window 189 with the
 * current values and the document turned back into XML, so the filter values go back and forth
 * between the form and this list.
 */
package eu.pelravex.mobilebanking.ui.dynamicform.templates.searchengine.resultlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.offline.Page;
import app.offline.PackageKey;
import util.BundleField;
import app.util.XmlUtils;

import searchdata.ResultItem;
import searchdata.ResultList;
import searchdata.SearchResultPage;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import gridmodel.BaseListItem;

import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import menu.WindowDescription;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class SearchResultListModel extends PagedListPage
{

    @BundleField(value = "PARAMETR")
    private String parameter;
    
    @BundleField(value = "CONTROL_LIST")
    private String controlList;
    
    @BundleField(value = "FILTER_VALUES")
    private String filterValues;
    
    @BundleField(value = "FILTER_DEFAULT_VALUES")
    private String filterDefaultValues;

    @BundleField(value = "PARAMETR_SECOND")
    private boolean secondParameter;
    
    protected ResultList resultList = null;
    
    public SearchResultListModel(Bundle bundle)
    {
        super(bundle);
        
        // The flag is read straight from the bundle with a false default. handleNewBundle later
        // relies on this value.
        secondParameter = bundle.getBoolean("PARAMETR_SECOND", false);
        
        // The first request asks for page 1 of the results for this parameter.
        PackageKey request = new PackageKey("SR", parameter);
        request.putValue(SearchResultPage.PAGE_NUMBER, 1);
        setRequest(request);
     
        Document document = null;
        
        try
        {
            String documentString = filterDefaultValues;
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setEntityResolver(new EntityResolver()
            {
                @Override
                public InputSource resolveEntity(String publicId, String systemId)
                {
                    // external entities are never loaded
                    return new InputSource(new StringReader(""));
                }
            });

            document = builder.parse(new InputSource(new StringReader(documentString)));
        }
        catch (Exception e)
        {
            // A null, empty or malformed filterDefaultValues only prints the error, and
            // construction continues with a null document.
            e.printStackTrace();
        }
        
        applyFilterAndDocument(filterValues, document);

    }
    
    /**
     * Used by the constructor and by onSearchResult. Each new search goes back to page 1. A null
     * filter leaves any FILTER_VALUES already in the request unchanged.
     */
    public final void applyFilterAndDocument(String filterValues, Document document)
    {
        responseDocument = document;
        searchQuery = filterValues;
        request.putValue(SearchResultPage.PAGE_NUMBER, 1);
        if (filterValues != null)
            request.putValue(SearchResultPage.FILTER_VALUES, filterValues);
    }
    
    @Override
    public final Intent createIntent(Context ctx)
    {
        return new Intent(ctx, eSearchEngineResultList.class);
    }

    protected final BaseListItem createListItem(ResultItem object)
    {
        return new SearchResultItem(this, object);
    }

    @Override
    public final void onSearchResult(String searchQuery, Document doc)
    {
        try
        {
            applyFilterAndDocument(searchQuery, doc);
            // populate sets the restored flag once rows exist, so clearing it here together with
            // restarting the loader lets the list fill from the new search.
            loader.setRunning(true);
            setRestored(false);
        }
        catch (Throwable e)
        {
            // Any Throwable, errors included, is shown with code 103 instead of being thrown
            // further.
            ErrorReporter.showError(e, 103);
        }
    }

    @Override
    protected void populate(List items)
    {
        // Until readPage has stored a result list, nothing is added and the page is not marked
        // restored.
        if (resultList != null)
        {
            setRestored(true);
            
            for (int i = 0; i < resultList.size(); i++)
            {
                ResultItem record = (ResultItem) resultList.getRow(i);
                items.add(createListItem(record));
            }
        }
    }
    
    @Override
    public final void readPage(Page modelizedObject)
    {
        // Pages of any other type leave the earlier resultList in place.
        if (modelizedObject instanceof SearchResultPage)
            resultList = ((SearchResultPage) modelizedObject).getResults();
    }
    
    @Override
    public final boolean handleNewBundle(Bundle bundle)
    {
        // The check uses the flag read at construction, not the new bundle. When it is false, the
        // new bundle is consumed by reopening the search form, and true marks it as handled.
        if (secondParameter != true)
        {
            requestSearchResults();
            return true;
        }
        else
            return super.handleNewBundle(bundle);
        
    }
    
    @Override
    public final int getRequestCode()
    {
        return super.getRequestCode();
    }

    @Override
    public final void openFilter()
    {
        requestSearchResults();
    }
    
    public final String getControlList()
    {
        return controlList;
    }

    @Override
    public final WindowDescription createDataSource()
    {
    	WindowDescription windowDescription = new WindowDescription(-1501);
        return windowDescription;
    }

    /**
     * Opens window 189 with this list's parameter, control list, dialog id and current response
     * document as XML. PARAMETR_SECOND is always false. A failure is shown with code 5436.
     */
    public final void requestSearchResults()
    {
        try
        {
            launchWindow(
            eWindowManager.newBuilder(189)
            .withObject("PARAMETR", parameter)
            .withObject("CONTROL_LIST", controlList)
            .withObject("FILTER_LIST", getDialogId())
            .withObject("FILTER_DEFAULT_VALUES", (Object) XmlUtils.toXmlString(responseDocument))
            .withObject("PARAMETR_SECOND", false));
        }
        catch (Exception e)
        {
            ErrorReporter.showError(e, 5436);
        }
    }
}

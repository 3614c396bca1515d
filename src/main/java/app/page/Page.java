/*
 * Holds one page record read from a PageSchema row, plus a tree of child pages built in memory
 * through addChild. Children are kept twice: a TreeMap by key for findChild, and a list of keys in
 * insertion order for getChild by index. Both must change together so that getChildCount stays
 * valid for indexing.
 */
package app.page;

import app.offline.SlotArray;
import app.resources.DataRecord;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class Page extends DataRecord {
    public Page() {
    }
    
    public Page(String key, String title, String summary, String note) {
        this.key=key;
        this.title=title;
        this.summary=summary;
        this.note=note;
    }

    public final Page getChild(int index) {
        // The index counts in insertion order, not key order. An index outside 0 to
        // getChildCount()-1 throws from the list.
        return(Page)children.get(childKeys.get(index));
    }

    @Override
    public final String getKey() {
        return key;
    }

    public final void addChild(Page page) {
        // A key already present is ignored, so the first page added under a key stays. The key
        // must be non-null, because a TreeMap with natural ordering rejects null keys.
        if(!children.containsKey(page.key)) {
            children.put(page.key, page);
            childKeys.add(page.key);
        }
    }

    @Override
    public final void apply(SlotArray slots) {
        key=(String)super.readValue(slots,PageSchema.KEY_KEY,key);
        // The KEY_CHILDREN column goes to the inherited setKey rather than to a field, and null is
        // passed as its last argument.
        setKey((String)super.readValue(slots,PageSchema.KEY_CHILDREN,null));
        title=(String)super.readValue(slots,PageSchema.KEY_TITLE,title);
        summary=(String)super.readValue(slots,PageSchema.KEY_SUMMARY,summary);
        note=(String)super.readValue(slots,PageSchema.KEY_NOTE,note);
        order=((Integer)super.readValue(slots,PageSchema.KEY_ORDER,Integer.valueOf(order))).intValue();
    }

    public final Page findChild(String childKey) {
        // A key that isNotEmpty rejects returns null without a lookup, and an unknown key also
        // gives null from the map.
        return StringUtils.isNotEmpty(childKey) ? (Page)children.get(childKey) : null;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getNote() {
        return note;
    }

    public final int getChildCount() {
        return children.size();
    }

    public final int getOrder() {
        return order;
    }

    private int order;
    private List childKeys=new ArrayList();
    private TreeMap children=new TreeMap();
    private String key;
    private String title;
    private String summary;
    private String note;
}

package collections;

/**
 * SparseArray mapping integers to Objects.  Unlike a normal array of Objects,
 * there can be gaps in the indices.
 *
 * <p>Note that this container keeps its mappings in an array data structure,
 * using a binary search to find keys.</p>
 *
 * <p>It is possible to iterate over the items in this container using
 * {@link #keyAt(int)} and {@link #valueAt(int)}. Iterating over the keys using
 * <code>keyAt(int)</code> with ascending values of the index will return the
 * keys in ascending order, or the values corresponding to the keys in ascending
 * order in the case of <code>valueAt(int)</code>.</p>
 */
public final class SparseArray {
    /**
     * The Object stored for keys that have been removed.
     */
    private static final Object DELETED = new Object();

    /**
     * Sorted ascending over the first size slots, so binarySearch can run on them.
     */
    private int[] keys;
    /**
     * Parallel to keys. A slot holding DELETED keeps its key in place until gc() compacts it away.
     */
    private Object[] values;
    /**
     * Slots in use, DELETED ones included until gc() runs. Every search and copy is bounded by it.
     */
    private int size;

    /**
     * Set when an entry is marked DELETED. Methods that expose indices or the count call gc()
     * first.
     */
    private boolean garbageCollect = false;

    /**
     * Creates a new SparseArray containing no mappings.
     */
    public SparseArray(){
        this((byte)0);
    }

    /**
     * Creates a new SparseArray containing no mappings, with a default
     * initial capacity.  The parameter is not used.
     */
    private SparseArray(byte garbage){
        // idealCapacity(10) works out to 13: 4*10 = 40, the first 2^i - 12 at or above 40 is 52,
        // and 52 / 4 = 13.
        int initialCapacity = 10;
        initialCapacity = idealCapacity(initialCapacity);
        keys = new int[initialCapacity];
        values = new Object[initialCapacity];
        size = 0;
    }

    // Returns the index of element among the first count keys, or the bitwise
    // complement of its insertion point if it is not present.
    private static int binarySearch(int[] keys, int count, int element){
        // Invariant: keys[lowerBound] < element <= keys[upperBound], with -1 and count acting as
        // sentinels.
        int lowerBound = -1;  // exclusive
        int upperBound = count + 0;
        while(upperBound - lowerBound > 1){
            // upperBound - lowerBound is at least 2 here, so p always lies in 0..count-1.
            int p = (upperBound + lowerBound) / 2;
            if(keys[p] < element){
                lowerBound = p;
            }else{
                upperBound = p;
            }
        }
        // Past the end means element is greater than every key, so the insertion point is count.
        if(upperBound == count + 0){
            upperBound = ~(count + 0);
        }else{
            if(keys[upperBound] != element){
                // XOR with all ones equals ~, so a miss returns -(insertionPoint + 1), which is
                // always negative.
                upperBound = upperBound ^ 0xFFFFFFFF;
            }
        }
        return upperBound;
    }
    

    /**
     * Compacts the keys and values, dropping the entries marked as deleted.
     */
    private void gc(){
        // Copies live entries down over DELETED slots, keeping key order. Slots past the new size
        // still hold their old values.
        int n = size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        for(int i = 0; i < n; i++){
            Object val = values[i];
            if(val != DELETED){
                if(i != o){
                    keys[o] = keys[i];
                    values[o] = val;
                }

                // o never passes i, so each copy lands on a slot that has already been read.
                o++;
            }
        }
        garbageCollect = false;
        size = o;
    }

    /**
     * Small sizes are rounded too: idealCapacity(0) is 1, since 4 is the first 2^i - 12 at or
     * above 0.
     */
    private static int idealCapacity(int size){
        // Rounds the size up so that 4*cap + 12 is a power of two. Sizes beyond that range are
        // left unrounded apart from the divide.
        int cap = 4 * size;
        for(int i = 4; i < 32; i++){
            if(cap <= (1 << i) - 12){
                cap = (1 << i) - 12;
                break;
            }
        }
        return cap / 4;
    }

    /**
     * Gets the number of key/value mappings contained in this sparse array.
     */
    public final int size(){
        // The count includes DELETED slots until gc() runs, so it compacts first.
        if(garbageCollect)
            gc();
        return size;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public final Object get(int key){
        int i = binarySearch(keys, size, key);
        // Does not gc, so a key whose value is DELETED must be read as absent.
        return (i < 0 || values[i] == DELETED) ? null : values[i];
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public final void put(int key, Object value){
        int i = binarySearch(keys, size, key);
        // A key still present but marked DELETED is revived here. garbageCollect stays set, which
        // only costs a later gc pass.
        if(i >= 0){
            values[i] = value;
        }else{
            i = ~i;
            // A deleted slot at the insertion point can take the new key without shifting, and the
            // key order still holds.
            if(i < size && values[i] == DELETED){
                keys[i] = key;
                values[i] = value;
            }else{
                // Compacting first can free room and avoid growing. It moves entries, so the
                // insertion index has to be searched again.
                if(garbageCollect && size >= keys.length){
                    gc();
                    i = binarySearch(keys, size, key);
                    i = ~i;
                }
                if(size >= keys.length){
                    // Growth example: a full array of 13 entries becomes 29 slots, since 4*14 = 56
                    // rounds up to 116.
                    int n = idealCapacity(size + 1);
                    int[] nkeys = new int[n];
                    Object[] nvalues = new Object[n];
                    // size equals keys.length here, so copying the whole old array moves every
                    // entry.
                    System.arraycopy(keys, 0, nkeys, 0, keys.length);
                    System.arraycopy(values, 0, nvalues, 0, values.length);
                    keys = nkeys;
                    values = nvalues;
                }
                // Shifts the tail right by one to open slot i.
                if(size - i != 0){
                    // System.arraycopy copies overlapping ranges as if through a temporary array,
                    // so a right shift within one array is correct.
                    System.arraycopy(keys, i, keys, i + 1, size - i);
                    System.arraycopy(values, i, values, i + 1, size - i);
                }
                keys[i] = key;
                values[i] = value;
                size++;
            }
        }
    }

    /**
     * Removes all key-value mappings from this SparseArray.
     */
    public final void clear(){
        int n = size;
        Object[] values = this.values;
        for(int i = 0; i < n; i++){
            // Values are nulled so the array no longer references them. Keys are left as they are,
            // since size bounds every read.
            values[i] = null;
        }
        size = 0;
        // No DELETED slot remains once size is 0, so the flag is reset.
        garbageCollect = false;
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public final void remove(int key){
        int i = binarySearch(keys, size, key);
        if(i >= 0){
            // Removing an absent key, or one already removed, changes nothing.
            if(values[i] != DELETED){
                values[i] = DELETED;
                garbageCollect = true;
            }
        }
    }

    /**
     * Removes the mapping at the specified index.  
     */
    public final void removeAt(int index){
        // The index is a raw slot, with no gc beforehand. Callers should take it from indexOfKey
        // or keyAt, which compact first.
        if(values[index] != DELETED){
            values[index] = DELETED;
            garbageCollect = true;
        }
    }

    /**
     * Returns the key from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     */
    public final int keyAt(int index){
        if(garbageCollect)
            gc();
        // index must be below size(). It is checked only against the array length, so a higher
        // index reads a leftover slot.
        return keys[index];
    }

    /**
     * Returns the value from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     */
    public final Object valueAt(int index){
        if(garbageCollect)
            gc();
        // Same index rule as keyAt. Slots past size can hold stale values.
        return values[index];
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public final int indexOfKey(int key){
        if(garbageCollect)
            gc();
        // Compacting first makes the result a valid index for keyAt, valueAt and removeAt.
        return binarySearch(keys, size, key);
    }
}

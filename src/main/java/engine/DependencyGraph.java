/*
 * Directed graph mapping each node id to a set of target ids. A node must be added with addNode
 * before addEdge can use it, and getEdges hands out copies, so callers can iterate over them while
 * edges are being added.
 */
package engine;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DependencyGraph {

    private HashMap edges;

    public DependencyGraph() {
        edges = new HashMap();
    }


    /**
     * The copy gets its own map but shares each node's edge set with the source, because
     * HashMap.clone is shallow, so an edge added through either graph shows in both.
     */
    public DependencyGraph(DependencyGraph dg){
        edges = (HashMap) dg.edges.clone();
    }

    public final Set getEdges(String nodeId) {
        Set set = (Set)edges.get(nodeId);

        // Returns a copy of the node's edges, or an empty set for an unknown node
        HashSet toRet;
        if (set == null)
            toRet = new HashSet();
        else {
            Object[] arr = set.toArray();

            if (arr == null)
                toRet = new HashSet();
            else {
                toRet = new HashSet();
                for (int i = 0; i < arr.length; i++){
                    String str = (String)arr[i];
                    toRet.add(str);
                }
            }
        }
        return toRet;
    }

    /**
     * Throws NullPointerException when nodeId was never added; adding an edge that already exists
     * changes nothing.
     */
    public final void addEdge(String nodeId, String otherNodeId) {
        Set<String> set = (Set<String>) edges.get(nodeId);
        set.add(otherNodeId);
    }

    /**
     * Calling this on an existing node replaces its edges with an empty set.
     */
    public final void addNode(String newNode){
        edges.put(newNode, new HashSet());
    }
}

/*
 * Ordered token store behind Expression that wraps an ArrayList with index access, removal and
 * iteration. toString renders a readable formula: function names padded with spaces, references in
 * single quotes and values in double quotes.
 */
package expression;

import java.util.ArrayList;
import java.util.Iterator;

public final class TokenList implements Iterable {

    private ArrayList tokens;

    public TokenList() {
        tokens = new ArrayList();
    }

    public final int size() {
        return tokens.size();
    }

    public final void removeAt(int idx) {
        tokens.remove(idx);
    }

    public final void add(Token t) {
        tokens.add(t);
    }

    public final Token get(int idx) {
        return (Token)tokens.get(idx);
    }

    public final Iterator iterator(){
        return tokens.iterator();
    }

    public final String toString(){
        StringBuilder result = new StringBuilder();
        for (Token t : (ArrayList<Token>)tokens) {
            switch (t.getType()) {
                case Function :
                    result.append(" " + t.getText() + " ");
                    break;

                case Reference :
                    if (t.getText() != null)
                        result.append("'" + t.getText() + "' ");
                    else
                        result.append("'" + t.getValue() + "' ");

                    break;

                case Value :
                    // Uses the token's text, so a folded value token whose text is null prints as
                    // "null".
                    result.append("\"" + t.getText() + "\" ");
                    break;
            }
        }
        return result.toString();
        
    }
}

/*
 * Immutable formula token. text holds a function name, a reference id or a literal, and value
 * holds a precomputed value when text is null; toString prints whichever is set.
 */
package expression;

import value.Value;

public final class Token {

    private String text;
    private TokenType type;
    private Value value;

    public Token(String text, TokenType type, Value value){
        this.text = text;
        this.type = type;
        this.value = value;
    }

    public final TokenType getType(){
        return type;
    }

    public final String getText(){
        return text;
    }

    public final Value getValue(){
        return value;
    }

    public final String toString(){
        return text != null ? text : value.toString();
    }
}

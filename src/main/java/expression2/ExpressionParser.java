/*
 * Splits an expression string in one left-to-right pass into double-quoted values, single-quoted
 * references and function names that start with an uppercase letter. Each token is appended to a
 * new Expression created in the given engine. The state field records which token is open. A space
 * closes a quoted token only when the previous character is its closing quote, and it closes a
 * function name at once. Characters outside these tokens are skipped.
 */
package expression2;

import engine.Engine;
import expression.Expression;
import eu.pelravex.base.system.exceptions.CodedException;

///<summary>
/// Simple state automata to parse string and create expression
///</summary>
public final class ExpressionParser {

    private Engine mContext;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    ///<summary>
    /// Create automata in some context (necessary to create functions in engine)
    ///</summary>
    public ExpressionParser(Engine context) {
        mContext = context;
    }

    //<editor-fold defaultstate="collapsed" desc="Fields">
    TokenType state = TokenType.Nothing;
    //</editor-fold>

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Methods">
    public final Expression parse(String expressionString) throws CodedException {
        int i, startPosition = 0;
        // Reset here because the field keeps whatever state the previous call left behind.
        state = TokenType.Nothing;
        Expression root = new Expression(mContext);
        int max = expressionString.length();
        for (i = 0; i < max; ++i) {
            char ch = expressionString.charAt(i);
            switch (ch) {
                case ' ':
                    // At index 0 there is no previous character, so a space stands in for it.
                    char prevChar = i > 0 ? expressionString.charAt(i - 1) : ' ';
                    // The length test needs at least an opening and a closing quote. In "5"
                    // followed by a space, the space at index 3 closes the token and appends the
                    // value 5, while a space inside the quotes leaves the token open.
                    if (state == TokenType.Scalar && prevChar == '\"' && i - startPosition > 1) {
                        String token = expressionString.substring(startPosition, i);
                        state = TokenType.Nothing;
                        root.appendValue(token.substring(1, token.length() - 1));
                    } else if (state == TokenType.Identyficator && prevChar == '\'' && i - startPosition > 1) {
                        String token = expressionString.substring(startPosition, i);
                        state = TokenType.Nothing;
                        root.appendReference(token.substring(1, token.length() - 1));
                    } else if (state == TokenType.Function) {
                        String token = expressionString.substring(startPosition, i);
                        state = TokenType.Nothing;
                        root.appendFunction(token);
                    }
                    break;
                case '\"':
                    if (state == TokenType.Nothing) {
                        state = TokenType.Scalar;
                        startPosition = i;
                    }
                    break;
                case '\'':
                    if (state == TokenType.Nothing) {
                        state = TokenType.Identyficator;
                        startPosition = i;
                    }
                    break;
                default:
                    if (state == TokenType.Nothing) {
                        // Only A to Z start a function; lowercase letters, digits and other
                        // characters between tokens are ignored.
                        if (ch >= 'A' && ch <= 'Z') {
                            state = TokenType.Function;
                            startPosition = i;
                        }
                    }
                    break;
            }
        }


        // last token check
        String token = expressionString.substring(startPosition, i);
        if (token.length() != 0) {
            switch (state) {
                case Function:
                    root.appendFunction(token);
                    break;
                case Identyficator:
                    root.appendReference(token.substring(1, token.length() - 1));
                    break;
                case Scalar:
                    root.appendValue(token.substring(1, token.length() - 1));
                    break;
            }
        }

        return root;
    }

//</editor-fold>

}

/*
 * Stores a formula as a postfix token list and evaluates it with a value stack. Values and
 * references push onto the stack, and a function pops as many values as its arity and pushes its
 * result, so result reads the final value from the top. A reference reads another record's VALUE
 * field through the engine and first evaluates that field's formula when it needs computing.
 * Tokens must be appended in postfix order, which appendFunction relies on when it folds a literal
 * argument.
 */
package expression;

import computation.ComputedField;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import engine.Engine;
import io.AddFunction;
import io.AndFunction;
import io.DivideFunction;
import io.EqualsFunction;
import io.Function;
import io.GreaterOrEqualFunction;
import io.GreaterThanFunction;
import io.IfFunction;
import io.IsNullFunction;
import io.LessOrEqualFunction;
import io.LessThanFunction;
import io.MultiplyFunction;
import io.NotEqualsFunction;
import io.NotFunction;
import io.NullConstantFunction;
import io.OrFunction;
import io.ParseDoubleFunction;
import io.ParseIntFunction;
import io.SubtractFunction;
import io.TextConvertFunction;
import io.ToBooleanFunction;
import io.ToDateFunction;
import io.ToTextFunction;
import model.Record;
import value.NullValue;
import value.TextValue;
import value.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;

public final class Expression {
    /**
     * Maps a function name to one instance shared by all expressions; a name missing from this
     * table fails evaluation with a coded error.
     */
    private static Hashtable functions;
    private TokenList tokens;
    /**
     * Cleared at the start of each evaluate; result reads its top value.
     */
    private Stack stack;
    private Engine engine;

    static {
        functions = new Hashtable();
        functions.put("LT", new LessThanFunction());
        functions.put("LTE", new LessOrEqualFunction());
        functions.put("GT", new GreaterThanFunction());
        functions.put("GTE", new GreaterOrEqualFunction());
        functions.put("ET", new EqualsFunction());
        functions.put("DT", new NotEqualsFunction());
        functions.put("OR", new OrFunction());
        functions.put("AND", new AndFunction());
        functions.put("NOT", new NotFunction());
        functions.put("ISNULL", new IsNullFunction());
        functions.put("REAL", new ParseDoubleFunction());
        functions.put("INT", new ParseIntFunction());
        functions.put("TEXT", new ToTextFunction());
        functions.put("DATE", new ToDateFunction());
        functions.put("IF", new IfFunction());
        functions.put("NULL", new NullConstantFunction());
        functions.put("SUM", new AddFunction());
        functions.put("DIFF", new SubtractFunction());
        functions.put("MUL", new MultiplyFunction());
        functions.put("DIV", new DivideFunction());
        functions.put("BOOL", new ToBooleanFunction());
        functions.put("ARRAY", new TextConvertFunction());
    }

    public Expression(Engine engine) {
        tokens = new TokenList();
        stack = new Stack();
        this.engine = engine;
    }

    public final void evaluate() throws CodedException {
        stack.clear();

        int tokenCount = tokens.size();
        for (int i = 0; i < tokenCount; i++) {
            Token token = tokens.get(i);
            TokenType type = token.getType();

            switch (type) {
                case Function: {
	                    Function function;
	                    String funcName = token.getText();
	                    function = (Function)functions.get(funcName);
	                    if (function != null) {
		                    int val = function.getArity();
		                    // With too few values on the stack the function does nothing: nothing
		                    // is popped and nothing is pushed.
		                    if (stack.size() >= val) {
		                        ArrayList args = new ArrayList();
		                        // Inserting at index 0 keeps the arguments in their original
		                        // order: with stack [x, y] and arity 2, args becomes [x, y].
		                        for (int j = 0; j < val; j++) {
		                        	Value arg = (Value)stack.pop();
			                        args.add(0, arg);
			                    }
		                        Value result = function.evaluate(args);
		                        stack.push(result);
							}
						} else
		                    ErrorReporter.throwCodedError(124, 5228L);
						break;
					}

                case Reference: {
	                    String referenceId = token.getText();

	                    // The referenced record and its VALUE field must exist, or this throws
	                    // NullPointerException.
	                    Record record = engine.getRecord(referenceId);
	                    HashMap fields = record.getFields();
	                    ComputedField field = (ComputedField)fields.get("VALUE");
	                    Value value = field.getValue();

	                    Expression formula = field.getFormula();
	                    // Referenced formulas are computed on demand; a reference back to a field being computed is a cycle
	                    if (formula != null && field.needsCompute()) {
							if (field.isComputing()) {
								ErrorReporter.throwCodedError(8, 5107L);
							} else {
								field.setComputing(true);
								try {
									formula.evaluate();
									Value result = formula.result();
									// The result is pushed before flags reset; the computing flag
									// is reset even when evaluation throws.
									stack.push(result);
								} finally {
									field.setComputing(false);
								}
								field.markDirty();
							}
						} else
	                    	stack.push(value);
	                }
					break;

                // Literal text becomes a TextValue. A null text marks a value folded by
                // appendFunction, which is pushed as stored. This case falls through to default,
                // which only breaks.
                case Value : {
	                    String text = token.getText();
						Value value;
	                    if (text != null) {
		                    value = new TextValue(text);
		                    stack.push(value);
						} else {
		 			        value = token.getValue();
	                        stack.push(value);
						}
					}
                default :
					break;
            }
        }

    }

    public final void appendValue(String text) {
        Token t = new Token(text, TokenType.Value, null);
        tokens.add(t);
    }

    public final Value result() {
        // peek throws EmptyStackException on an empty stack, so call this only after an evaluate
        // that left a value; a null on top is returned as a NullValue.
        return stack.peek() != null ? (Value)stack.peek() : new NullValue();
    }
    
    // A REAL or INT applied to a literal value is folded into a single pre-computed value token
    public final void appendFunction(String functionName) throws CodedException {
	    if (tokens.size() > 0) {
		    int lastTokenIdx = tokens.size() - 1;
		    Token t = tokens.get(lastTokenIdx);
	        // Example: tokens ["3.5"] followed by appendFunction("REAL") leave a single Value
	        // token holding ParseDoubleFunction's result for TextValue("3.5"), so evaluate never
	        // parses that literal again.
	        if (t.getType() == TokenType.Value) {
	            String oldValue = t.getText();
	            Value newValue;
	            if (functionName.compareTo("REAL") == 0) {
	                Function parseDouble = new ParseDoubleFunction();
		            ArrayList args = new ArrayList();
		            Value arg = new TextValue(oldValue);
		            args.add(arg);
	                newValue = parseDouble.evaluate(args);
	                tokens.removeAt(lastTokenIdx);
	                Token newToken = new Token(null, TokenType.Value, newValue);
	                tokens.add(newToken);
					return;
				}
	            if (functionName.compareTo("INT") == 0) {
	                Function parseInt = new ParseIntFunction();
		            ArrayList args = new ArrayList();
		            Value arg = new TextValue(oldValue);
		            args.add(arg);
	                newValue = parseInt.evaluate(args);
	                tokens.removeAt(lastTokenIdx);
	                Token newToken = new Token(null, TokenType.Value, newValue);
	                tokens.add(newToken);
					return;
				}
			}
		}
	    // Every other function name, and any function that does not follow a value token, is
	    // appended for evaluation.
	    Token t = new Token(functionName, TokenType.Function, null);
        tokens.add(t);
    }

    public final void appendReference(String reference) {
        Token t = new Token(reference, TokenType.Reference, null);
        tokens.add(t);
    }

    /**
     * True when the text of any Reference token exactly equals variable; Engine uses this to find
     * dependency links.
     */
    public final boolean refersTo(String variable) {
        ArrayList refTokens = new ArrayList();
	    for (Token token : (Iterable<Token>) tokens)
		    if (token.getType() == TokenType.Reference)
		        refTokens.add(token);

	    for (Token refToken : (ArrayList<Token>) refTokens)
		    if (refToken.getText().compareTo(variable) == 0)
		        return true;
		    
	    return false;
    }

    public final String toString() {
        return tokens.toString();
    }
}

package expression;

/**
 * Kinds of token: function call, record reference or literal value.
 */
enum TokenType {
    Function,
    Reference,
    Value
}

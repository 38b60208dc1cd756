/*
 * Turns a method's list of Rule tokens into a tree of Action and Node objects by recursive
 * descent, one grammar level per method, from statement down to primary. All parsing methods share
 * one cursor, pos, into rules, and move it through peek, accept and expect. Each node gets a
 * SourcePosition made of "package.method" and its token's line. parseExpression swaps in a private
 * token list and puts the old list and cursor back afterwards, so a nested parse of a slice leaves
 * the outer parse where it was. Every syntax error goes through fail, which throws with the line
 * of the current token.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the body of a script method from its {@link Rule}s. The syntax is a plain C-like one:
 *
 * <pre>
 * body       := statement*                                   (a block)
 * statement  := "{" statement* "}"                           block, with its own scope
 *             | "if" "(" expr ")" statement ["else" statement]
 *             | "while" "(" expr ")" statement
 *             | "for" "(" [expr] ";" [expr] ";" [expr] ")" statement
 *             | "try" block "catch" ["(" name ")"] block      the error is bound to name
 *             | "break" ";" | "continue" ";" | "return" [expr] ";"
 *             | expr ";" | ";"
 * expr       := target "=" expr | or                         target: var name, name, or x[key]
 * or         := and ("||" and)*          and := equality ("&amp;&amp;" equality)*
 * equality   := relation (("==" | "!=") relation)*
 * relation   := sum (("&lt;" | "&lt;=" | "&gt;" | "&gt;=") sum)*
 * sum        := product (("+" | "-") product)*          product := unary (("*" | "/" | "%") unary)*
 * unary      := ("!" | "-") unary | postfix
 * postfix    := primary ("[" expr "]" | "." name ["&lt;" sum ("," sum)* "&gt;"] "(" [expr ("," expr)*] ")")*
 * primary    := number | string | "true" | "false" | "null" | "var" name | name | "(" expr ")"
 *             | "{" [key ":" expr ("," key ":" expr)*] "}"   a JSON object; key: name or string
 * </pre>
 *
 * Numbers are Integer, Long (too large for an int, or with an {@code L} suffix) or Double (with a
 * decimal point); strings take single or double quotes and the escapes \n, \t, \r, \\uXXXX; {@code //}
 * starts a comment. {@code var x} declares x in the current scope, {@code x = v} writes x where it is
 * held. {@code obj.name(args)} calls a method of obj (a script object or, by reflection, a Java
 * object); the optional {@code <types>} are Class values that pick the exact overload.
 */
public final class ExpressionParser {

    /**
     * Takes a raw list of items and returns an untyped result; what each implementation builds is
     * up to it.
     */
    interface ItemParser {
        Object evaluate(List items);
    }

    private final String packageName;
    private final String methodName;
    /**
     * The token list being read and the index of the next token in it; both are instance state, so
     * one instance runs one parse at a time.
     */
    private List<Rule> rules;
    private int pos;

    public ExpressionParser(String packageName, String methodName) {
        this.packageName = packageName;
        this.methodName = methodName;
    }

    /**
     * rules must end with an END rule, because peek indexes with no bounds check and the loop
     * stops only on END; pos is reset to 0 on each call.
     */
    public final Action parse(List<Rule> rules) {
        this.rules = rules;
        this.pos = 0;
        List<Action> body = new ArrayList<>();
        while (peek().getKind() != Rule.Kind.END) {
            addStatement(body);
        }
        return new ChoiceNode(body);
    }

    // Parses the given rules as one whole expression.
    final Node parseExpression(List<Rule> items) {
        // The caller's tokens and cursor are saved here and put back in the finally block, so the
        // outer parse resumes at the same place even when the slice fails to parse.
        List<Rule> savedRules = rules;
        int savedPos = pos;
        List<Rule> sub = new ArrayList<>(items);
        int line = sub.isEmpty() ? peek().getLine() : sub.get(sub.size() - 1).getLine();
        sub.add(new Rule(Rule.Kind.END, "", null, line));
        rules = sub;
        pos = 0;
        try {
            Node node = expression();
            // Rejects tokens left over after one whole expression; for example, "a b" parses a and
            // then fails on b.
            expectEnd();
            return node;
        } finally {
            rules = savedRules;
            pos = savedPos;
        }
    }

    /**
     * Never returns normally, since it always ends in a throw; callers that follow it with a
     * return do so only to satisfy the compiler.
     */
    final void fail(String message) {
        throw RuleParser.error(packageName, methodName, peek().getLine(), message);
    }

    private void addStatement(List<Action> into) {
        // A lone ";" is an empty statement and adds nothing to the body.
        if (accept(Rule.Kind.SYMBOL, ";")) {
            return;
        }
        into.add(statement());
    }

    private Action statement() {
        Rule rule = peek();
        if (rule.is(Rule.Kind.SYMBOL, "{")) {
            return block();
        }
        if (rule.getKind() == Rule.Kind.NAME) {
            switch (rule.getText()) {
                // The "then" statement is parsed before any "else" is looked for, so an else binds
                // to the nearest unmatched if.
                case "if": {
                    pos++;
                    Node condition = condition();
                    Action then = statement();
                    Action otherwise = accept(Rule.Kind.NAME, "else") ? statement() : null;
                    return new ConditionalAction(condition, then, otherwise);
                }
                case "while": {
                    pos++;
                    Node condition = condition();
                    return new FallbackChain(condition, statement());
                }
                // Each clause is optional; init and step are left null when empty, and an empty
                // condition becomes a literal true carrying the position of the "for" keyword.
                case "for": {
                    pos++;
                    expect(Rule.Kind.SYMBOL, "(");
                    Node init = peek().is(Rule.Kind.SYMBOL, ";") ? null : expression();
                    expect(Rule.Kind.SYMBOL, ";");
                    Node condition = peek().is(Rule.Kind.SYMBOL, ";")
                            ? new Literal(Boolean.TRUE, context(rule)) : expression();
                    expect(Rule.Kind.SYMBOL, ";");
                    Node step = peek().is(Rule.Kind.SYMBOL, ")") ? null : expression();
                    expect(Rule.Kind.SYMBOL, ")");
                    return new LoopNode(init, condition, step, statement());
                }
                case "try": {
                    pos++;
                    ChoiceNode tryBlock = block();
                    expect(Rule.Kind.NAME, "catch");
                    StringReference errorKey = null;
                    // The tokens between the parentheses are skipped unparsed and handed as one
                    // slice to ExpressionCallback; the scan stops at END, so an unclosed "(" fails
                    // in the expect that follows.
                    if (accept(Rule.Kind.SYMBOL, "(")) {
                        int start = pos;
                        while (!peek().is(Rule.Kind.SYMBOL, ")") && peek().getKind() != Rule.Kind.END) {
                            pos++;
                        }
                        Node target = (Node) new ExpressionCallback(this).evaluate(rules.subList(start, pos));
                        expect(Rule.Kind.SYMBOL, ")");
                        // A plain name comes back as a StringReference and is used as is; "var e"
                        // comes back as a VariableRef, whose name is wrapped in a new
                        // StringReference, so both forms give the same kind of key.
                        errorKey = target instanceof StringReference ? (StringReference) target
                                : new StringReference(((VariableRef) target).getName(), context(rule));
                    }
                    return new TryCatchAction(tryBlock, block(), errorKey);
                }
                // Each keyword statement must end with ";"; break builds a BreakNode, continue an
                // EmptyAction, and a bare "return;" builds a FlagAction with a null value.
                case "break":
                    pos++;
                    expect(Rule.Kind.SYMBOL, ";");
                    return new BreakNode();
                case "continue":
                    pos++;
                    expect(Rule.Kind.SYMBOL, ";");
                    return new EmptyAction();
                case "return": {
                    pos++;
                    Node value = peek().is(Rule.Kind.SYMBOL, ";") ? null : expression();
                    expect(Rule.Kind.SYMBOL, ";");
                    return new FlagAction(value);
                }
                default:
                    break;
            }
        }
        // Anything that is neither a block nor a keyword statement is an expression statement and
        // must end with ";".
        Node node = expression();
        expect(Rule.Kind.SYMBOL, ";");
        return new DelegateAction(node);
    }

    /**
     * At statement level "{" always opens a block, so an object literal can start an expression
     * only when it is not at the start of a statement.
     */
    private ChoiceNode block() {
        expect(Rule.Kind.SYMBOL, "{");
        List<Action> body = new ArrayList<>();
        while (!accept(Rule.Kind.SYMBOL, "}")) {
            // Reaching END before the closing brace fails with "missing }" rather than reading
            // past the token list.
            if (peek().getKind() == Rule.Kind.END) {
                fail("missing }");
            }
            addStatement(body);
        }
        return new ChoiceNode(body);
    }

    private Node condition() {
        expect(Rule.Kind.SYMBOL, "(");
        Node node = expression();
        expect(Rule.Kind.SYMBOL, ")");
        return node;
    }

    /**
     * The left side is parsed first as an ordinary expression and only reread as an assignment
     * target when "=" follows. Because the right side recurses into expression(), assignment
     * chains to the right: a = b = 1 parses b = 1 first.
     */
    private Node expression() {
        int start = pos;
        Node target = or();
        Rule rule = peek();
        if (!accept(Rule.Kind.SYMBOL, "=")) {
            return target;
        }
        // The target's tokens run from start up to, but not including, the "=" just consumed.
        List<Rule> targetRules = new ArrayList<>(rules.subList(start, pos - 1));
        Node value = expression();
        // An x[key] target becomes a PutOperation on x's container node and key node instead of a
        // variable write.
        if (target instanceof ElementAccess) {
            ElementAccess access = (ElementAccess) target;
            return new PutOperation(access.getFirst(), access.getSecond(), value, context(rule));
        }
        // Other targets are parsed again from their tokens. "var n = 3" gives [var, n], so a
        // VariableRef named n with the flag set to true. "n = 3" gives a StringReference and so a
        // VariableRef with the flag set to false.
        Node variable = (Node) new ExpressionCallback(this).evaluate(targetRules);
        if (variable instanceof VariableRef) {
            return new VariableRef(((VariableRef) variable).getName(), value, true, context(rule));
        }
        return new VariableRef(((StringReference) variable).getValue(), value, false, context(rule));
    }

    /**
     * The lowest binary level; operands come from and(), so && binds tighter than ||, and a || b
     * || c nests to the left as ((a, b), c).
     */
    private Node or() {
        Node node = and();
        while (peek().is(Rule.Kind.SYMBOL, "||")) {
            Rule rule = rules.get(pos++);
            node = new SubtractOperation(node, and(), context(rule));
        }
        return node;
    }

    private Node and() {
        Node node = equality();
        while (peek().is(Rule.Kind.SYMBOL, "&&")) {
            Rule rule = rules.get(pos++);
            node = new LogicalAndOperation(node, equality(), context(rule));
        }
        return node;
    }

    /**
     * Operators at one level chain to the left, so a == b != c compares the result of a == b with
     * c.
     */
    private Node equality() {
        Node node = relation();
        while (true) {
            Rule rule = peek();
            if (accept(Rule.Kind.SYMBOL, "==")) {
                node = new LabelDecoderB(node, relation(), context(rule));
            } else if (accept(Rule.Kind.SYMBOL, "!=")) {
                node = new LabelDecoderE(node, relation(), context(rule));
            } else {
                return node;
            }
        }
    }

    /**
     * "<" and "<=" are separate symbol tokens, so the order of these accept checks does not
     * matter.
     */
    private Node relation() {
        Node node = sum();
        while (true) {
            Rule rule = peek();
            if (accept(Rule.Kind.SYMBOL, "<")) {
                node = new LabelDecoderC(node, sum(), context(rule));
            } else if (accept(Rule.Kind.SYMBOL, "<=")) {
                node = new LabelDecoderA(node, sum(), context(rule));
            } else if (accept(Rule.Kind.SYMBOL, ">")) {
                node = new LabelDecoderD(node, sum(), context(rule));
            } else if (accept(Rule.Kind.SYMBOL, ">=")) {
                node = new NonNegativeComparison(node, sum(), context(rule));
            } else {
                return node;
            }
        }
    }

    /**
     * "+" builds an AddOperation and "-" builds a MultiplyOperation; both chain to the left.
     */
    private Node sum() {
        Node node = product();
        while (true) {
            Rule rule = peek();
            if (accept(Rule.Kind.SYMBOL, "+")) {
                node = new AddOperation(node, product(), context(rule));
            } else if (accept(Rule.Kind.SYMBOL, "-")) {
                node = new MultiplyOperation(node, product(), context(rule));
            } else {
                return node;
            }
        }
    }

    private Node product() {
        Node node = unary();
        while (true) {
            Rule rule = peek();
            if (accept(Rule.Kind.SYMBOL, "*")) {
                node = new MultiplyOperator(node, unary(), context(rule));
            } else if (accept(Rule.Kind.SYMBOL, "/")) {
                node = new DivideOperation(node, unary(), context(rule));
            } else if (accept(Rule.Kind.SYMBOL, "%")) {
                node = new OrOperation(node, unary(), context(rule));
            } else {
                return node;
            }
        }
    }

    /**
     * Prefix operators recurse into unary(), so they stack, as in !!x or - -x.
     */
    private Node unary() {
        Rule rule = peek();
        if (accept(Rule.Kind.SYMBOL, "!")) {
            return new NegationOperator(unary(), context(rule));
        }
        if (accept(Rule.Kind.SYMBOL, "-")) {
            Rule next = peek();
            // A minus followed directly by a number literal is folded into a negative literal at
            // parse time, and postfix operators then apply to that negated value.
            if (next.getKind() == Rule.Kind.NUMBER) {
                pos++;
                return postfix(number(negate(next.getValue()), next));
            }
            // Any other operand is negated by building the node for 0 minus the operand; here
            // postfix operators have already been applied inside unary(), so -x[0] negates x[0].
            return new MultiplyOperation(new Literal(Integer.valueOf(0), context(rule)), unary(), context(rule));
        }
        return postfix(primary());
    }

    private Node postfix(Node node) {
        while (true) {
            Rule rule = peek();
            if (accept(Rule.Kind.SYMBOL, "[")) {
                Node key = expression();
                expect(Rule.Kind.SYMBOL, "]");
                node = new ElementAccess(node, key, context(rule));
            } else if (accept(Rule.Kind.SYMBOL, ".")) {
                String name = expect(Rule.Kind.NAME, null).getText();
                List<Node> types = null;
                // Type arguments are parsed with sum(), not expression(), so a ">" ends the list
                // instead of being read as a comparison.
                if (accept(Rule.Kind.SYMBOL, "<")) {
                    types = new ArrayList<>();
                    do {
                        types.add(sum());
                    } while (accept(Rule.Kind.SYMBOL, ","));
                    expect(Rule.Kind.SYMBOL, ">");
                }
                expect(Rule.Kind.SYMBOL, "(");
                List<Node> args = new ArrayList<>();
                // An empty "()" gives an empty argument list. Each argument is a full expression,
                // so assignments are allowed inside it.
                if (!accept(Rule.Kind.SYMBOL, ")")) {
                    do {
                        args.add(expression());
                    } while (accept(Rule.Kind.SYMBOL, ","));
                    expect(Rule.Kind.SYMBOL, ")");
                }
                node = new MethodInvocation(node, name, types, args, context(rule));
            } else {
                return node;
            }
        }
    }

    private Node primary() {
        Rule rule = peek();
        // The cursor moves past the token before the switch; the fall-through path moves it back
        // so that fail reports the offending token's line.
        pos++;
        switch (rule.getKind()) {
            case NUMBER:
                return number(rule.getValue(), rule);
            case STRING:
                return new StringNode((String) rule.getValue(), context(rule));
            case NAME:
                switch (rule.getText()) {
                    case "true":
                        return new Literal(Boolean.TRUE, context(rule));
                    case "false":
                        return new Literal(Boolean.FALSE, context(rule));
                    case "null":
                        return NullNode.getInstance();
                    case "var":
                        // "var" must be followed by a name; it yields a VariableRef with a null
                        // value and the flag set to true.
                        return new VariableRef(expect(Rule.Kind.NAME, null).getText(), null, true, context(rule));
                    default:
                        // Any other name, keywords such as "if" included, becomes a
                        // StringReference at this point.
                        return new StringReference(rule.getText(), context(rule));
                }
            case SYMBOL:
                if (rule.getText().equals("(")) {
                    Node inner = expression();
                    expect(Rule.Kind.SYMBOL, ")");
                    return new DelegateWrapper(inner, context(rule));
                }
                if (rule.getText().equals("{")) {
                    // A LinkedHashMap keeps the keys in source order; a repeated key keeps its
                    // first position but takes the later value.
                    Map<String, Node> entries = new LinkedHashMap<>();
                    if (!accept(Rule.Kind.SYMBOL, "}")) {
                        do {
                            Rule key = peek();
                            if (key.getKind() != Rule.Kind.NAME && key.getKind() != Rule.Kind.STRING) {
                                fail("expected a key but found " + key);
                            }
                            pos++;
                            expect(Rule.Kind.SYMBOL, ":");
                            entries.put((String) key.getValue(), expression());
                        } while (accept(Rule.Kind.SYMBOL, ","));
                        expect(Rule.Kind.SYMBOL, "}");
                    }
                    return new ObjectNode(entries, context(rule));
                }
                break;
            default:
                break;
        }
        pos--;
        fail("unexpected " + rule);
        return null;
    }

    /**
     * The value must be an Integer, Long or Double; any other type fails the final cast.
     */
    private Node number(Object value, Rule rule) {
        if (value instanceof Integer) {
            return new Literal((Integer) value, context(rule));
        }
        if (value instanceof Long) {
            return new Literal((Long) value, context(rule));
        }
        return new Literal((Double) value, context(rule));
    }

    /**
     * Keeps the numeric type; for example, the literal 2147483648 is too large for an int, so it
     * is lexed as a Long and its negation stays a Long.
     */
    private static Object negate(Object value) {
        if (value instanceof Integer) {
            return Integer.valueOf(-(Integer) value);
        }
        if (value instanceof Long) {
            return Long.valueOf(-(Long) value);
        }
        return Double.valueOf(-(Double) value);
    }

    /**
     * The label has the form "package.method", built from the two constructor arguments.
     */
    private SourcePosition context(Rule rule) {
        return SourcePosition.create(packageName + "." + methodName, rule.getLine());
    }

    private Rule peek() {
        return rules.get(pos);
    }

    private boolean accept(Rule.Kind kind, String text) {
        if (peek().is(kind, text)) {
            pos++;
            return true;
        }
        return false;
    }

    /**
     * A null text accepts any token of the given kind, and the error then names the kind in lower
     * case, as in "expected name but found …".
     */
    private Rule expect(Rule.Kind kind, String text) {
        Rule rule = peek();
        if (rule.getKind() != kind || (text != null && !rule.getText().equals(text))) {
            fail("expected " + (text != null ? text : kind.name().toLowerCase()) + " but found " + rule);
        }
        pos++;
        return rule;
    }

    private void expectEnd() {
        if (peek().getKind() != Rule.Kind.END) {
            fail("unexpected " + peek());
        }
    }
}

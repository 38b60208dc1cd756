/*
 * Turns the source text of a script method into a flat list of Rule tokens in one left-to-right
 * pass, and records the current line for each token. parseRules looks at the current character to
 * decide what to do: a newline advances the line counter, other whitespace and // comments are
 * skipped, and names, numbers, quoted strings and symbols each become one Rule. Bad input becomes
 * an IllegalArgumentException through parseLong and error, and the message carries
 * package.method:line. Every list that comes back ends with an END rule.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the code of a script method into {@link Rule}s: names, numbers, strings, symbols and a
 * closing end rule. The syntax they make up is described in {@link ExpressionParser}.
 */
public final class RuleParser {
    /**
     * Each candidate is tried in order with startsWith, and the first match wins, so the
     * two-character operators must stay ahead of their one-character prefixes. For "<=" this order
     * gives one SYMBOL rule, not "<" followed by "=".
     */
    private static final String[] SYMBOLS = {"==", "!=", "<=", ">=", "&&", "||",
            "+", "-", "*", "/", "%", "<", ">", "!", "=", "(", ")", "{", "}", "[", "]", ",", ";", ".", ":"};

    private RuleParser() {
    }

    public static List<Rule> parseRules(String packageName, String methodName, String code) {
        List<Rule> rules = new ArrayList<>();
        // Lines count from 1, and only '\n' moves the counter, so a "\r\n" pair counts as one line
        // break; the '\r' is skipped as plain whitespace.
        int line = 1;
        int pos = 0;
        int length = code.length();
        while (pos < length) {
            char c = code.charAt(pos);
            if (c == '\n') {
                line++;
                pos++;
            } else if (Character.isWhitespace(c)) {
                pos++;
            } else if (code.startsWith("//", pos)) {
                // The loop stops on the newline and does not consume it, so the next pass still
                // counts that line.
                while (pos < length && code.charAt(pos) != '\n') {
                    pos++;
                }
            } else if (Character.isJavaIdentifierStart(c)) {
                int start = pos;
                // Names follow Java identifier rules, so '_' and '$' are allowed and digits may
                // follow the first character. Words such as if or return also come out as NAME
                // rules, because there is no keyword kind.
                while (pos < length && Character.isJavaIdentifierPart(code.charAt(pos))) {
                    pos++;
                }
                String name = code.substring(start, pos);
                rules.add(new Rule(Rule.Kind.NAME, name, name, line));
            } else if (Character.isDigit(c)) {
                int start = pos;
                while (pos < length && Character.isDigit(code.charAt(pos))) {
                    pos++;
                }
                // A '.' joins the number only when a digit follows it. "1.5" becomes one Double,
                // while in "1." or "x.y" the '.' is left to become a SYMBOL. There is no sign and
                // no exponent, so every number read here is non-negative.
                boolean decimal = pos + 1 < length && code.charAt(pos) == '.' && Character.isDigit(code.charAt(pos + 1));
                if (decimal) {
                    pos++;
                    while (pos < length && Character.isDigit(code.charAt(pos))) {
                        pos++;
                    }
                }
                String text = code.substring(start, pos);
                Object value;
                if (decimal) {
                    value = Double.valueOf(text);
                } else if (pos < length && code.charAt(pos) == 'L') {
                    pos++;
                    value = parseLong(packageName, methodName, line, text);
                } else {
                    long number = parseLong(packageName, methodName, line, text);
                    // A plain integer becomes an Integer when it fits and a Long otherwise:
                    // "2147483647" gives an Integer, "2147483648" gives a Long. Anything above
                    // Long.MAX_VALUE fails in parseLong.
                    if (number <= Integer.MAX_VALUE) {
                        value = Integer.valueOf((int) number);
                    } else {
                        value = Long.valueOf(number);
                    }
                }
                // The text is taken again from start, so it includes an 'L' suffix that was
                // consumed after the digits were read.
                rules.add(new Rule(Rule.Kind.NUMBER, code.substring(start, pos), value, line));
            } else if (c == '"' || c == '\'') {
                int start = pos++;
                StringBuilder value = new StringBuilder();
                while (true) {
                    // A string may not span lines: reaching a newline or the end of the code
                    // before the closing quote is an error, reported at the line where the string
                    // was found.
                    if (pos >= length || code.charAt(pos) == '\n') {
                        throw error(packageName, methodName, line, "unterminated string");
                    }
                    char next = code.charAt(pos++);
                    // Either kind of quote can open a string, and only the same kind closes it, so
                    // 'a"b' holds a double quote as plain text.
                    if (next == c) {
                        break;
                    }
                    if (next == '\\' && pos < length) {
                        next = code.charAt(pos++);
                        if (next == 'n') {
                            next = '\n';
                        } else if (next == 't') {
                            next = '\t';
                        } else if (next == 'r') {
                            next = '\r';
                        } else if (next == 'u' && pos + 4 <= length) {
                            next = (char) Integer.parseInt(code.substring(pos, pos + 4), 16);
                            pos += 4;
                        }
                    }
                    value.append(next);
                }
                // The rule text is the literal exactly as written, quotes included, while the
                // value is the unescaped content.
                rules.add(new Rule(Rule.Kind.STRING, code.substring(start, pos), value.toString(), line));
            } else {
                String symbol = null;
                for (String candidate : SYMBOLS) {
                    if (code.startsWith(candidate, pos)) {
                        symbol = candidate;
                        break;
                    }
                }
                if (symbol == null) {
                    // A character that starts none of the symbols, such as '#' or '@', stops
                    // parsing with this error.
                    throw error(packageName, methodName, line, "unexpected character '" + c + "'");
                }
                pos += symbol.length();
                rules.add(new Rule(Rule.Kind.SYMBOL, symbol, symbol, line));
            }
        }
        // The END rule carries the last line counted, so a parser that runs out of tokens can
        // still report where the code ended.
        rules.add(new Rule(Rule.Kind.END, "", null, line));
        return rules;
    }

    private static long parseLong(String packageName, String methodName, int line, String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw error(packageName, methodName, line, "number out of range: " + text);
        }
    }

    /**
     * The message is built as package.method:line: message, for example "pkg.run:3: unterminated
     * string".
     */
    static IllegalArgumentException error(String packageName, String methodName, int line, String message) {
        return new IllegalArgumentException(packageName + "." + methodName + ":" + line + ": " + message);
    }
}

package com.dralatec.traceback.ads;

/**
 * One token of a script method's code, as {@link RuleParser} reads it.
 */
public final class Rule {
    public enum Kind { NAME, NUMBER, STRING, SYMBOL, END }

    private final Kind kind;
    private final String text;
    private final Object value;
    private final int line;

    Rule(Kind kind, String text, Object value, int line) {
        this.kind = kind;
        this.text = text;
        this.value = value;
        this.line = line;
    }

    public final Kind getKind() {
        return kind;
    }

    public final String getText() {
        return text;
    }

    // The number (Integer, Long or Double) or the unescaped string of a literal.
    public final Object getValue() {
        return value;
    }

    public final int getLine() {
        return line;
    }

    final boolean is(Kind kind, String text) {
        return this.kind == kind && this.text.equals(text);
    }

    @Override
    public final String toString() {
        return kind == Kind.END ? "end of code" : text;
    }
}

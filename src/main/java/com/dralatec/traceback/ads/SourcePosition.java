package com.dralatec.traceback.ads;

/**
 * Source position of a script node: the script (package and method) and the line.
 */
public final class SourcePosition {
    private final String source;
    private final int line;

    private SourcePosition(String source, int line) {
        this.source = source;
        this.line = line;
    }

    public static SourcePosition create(String source, int line) {
        return new SourcePosition(source, line);
    }

    public final int getLine() {
        return line;
    }

    @Override
    public final String toString() {
        return source + ":" + line;
    }
}

package com.dralatec.traceback.ads;

/**
 * Source position of a script node: the script (package and method) and the line.
 */
public final class Context2 {
    private final String source;
    private final int line;

    private Context2(String source, int line) {
        this.source = source;
        this.line = line;
    }

    public static Context2 create(String source, int line) {
        return new Context2(source, line);
    }

    public final int getDepth() {
        return line;
    }

    @Override
    public final String toString() {
        return source + ":" + line;
    }
}

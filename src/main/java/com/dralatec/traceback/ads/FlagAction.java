package com.dralatec.traceback.ads;

/**
 * The flag action.
 */
public final class FlagAction extends DelegateAction {

    private static int stateIndex;
    private static int stateCounter = 1;
    private static char[] keyChars = {};
    private static long longKey = -4352585988844347195L;

    /**
     * Ctor.
     *
     * @param delegate that this action will execute when doing [execute].
     */
    public FlagAction(Node delegate) {
        super(delegate);
    }

    @Override
    public final ObjectValue execute(ScopedMap currentContext, AdEventConnector connector) {
        int step = stateIndex + 109;
        stateCounter = step % 128;
        ObjectValue objectValue;

        if (step % 2 == 0) {
            objectValue = super.execute(currentContext, connector);
            objectValue.setEscaped(false);
        } else {
            objectValue = super.execute(currentContext, connector);
            objectValue.setEscaped(true);
        }

        return objectValue;
    }

    @Override
    public final String toString() {
        int step = stateCounter + 91;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            if (getDelegate() == null) {
                return decode(7, 7, '\ua87a').intern();
            }
        } else {
            Node current = getDelegate();
            int trap = ((Object[]) null).length;
            if (current == null) {
                return decode(7, 7, '\ua87a').intern();
            }
        }
        String ret = new StringBuilder().append(decode(0, 7, '\u0000').intern()).append(super.toString()).toString();
        int next = stateCounter + 125;
        stateIndex = next % 128;
        return ret;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(int start, int length, char mask) {
        int step = stateIndex + 107;
        stateCounter = step % 128;
        char[] r = new char[length];
        for (int i = 0; i < length; i++) {
            int inner = stateCounter + 91;
            stateIndex = inner % 128;
            r[i] = (char) (int) (keyChars[start + i] ^ i * longKey ^ mask);
        }
        return new String(r);
    }
}

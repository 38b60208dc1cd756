/*
 * Represents an if/then/else step in an action tree. execute resolves the condition Node once
 * against the given ScopedMap and connector, turns the result into a boolean, and runs either
 * thenAction or elseAction with the same context and connector. When there is no else branch, a
 * false condition yields a Boolean.FALSE value. toString, equals and hashCode all follow the three
 * fields. The static counters and keys are shared by every instance and by the private decode
 * helper.
 */
package com.dralatec.traceback.ads;

/**
 * The conditional action.
 */
public final class ConditionalAction extends Action {

    /**
     * Static counters shared across all instances; every update reduces them modulo 128, so they
     * stay in 0..127, and their parity picks between paired branches below.
     */
    private static int stateIndex;
    private static int stateCounter = 1;

    /**
     * Four char keys used only by decode, which passes them to CipherHelper.decrypt in reverse
     * order (key4 first).
     */
    private static char key1 = 0x8375;
    private static char key2 = 0xdb27;
    private static char key3 = 0x8b5f;
    private static char key4 = 0xd2bc;

    /**
     * The condition.
     */
    private Node condition;

    /**
     * The then action.
     */
    private Action thenAction;

    /**
     * The else action.
     */
    private Action elseAction;

    /**
     * Ctor.
     *
     * @param condition  will be evaluated to decide what the action returns.
     * @param thenAction will be executed in case of success.
     * @param elseAction will be executed in case of failure.
     */
    public ConditionalAction(Node condition, Action thenAction, Action elseAction) {
        // Null is accepted for any argument here; execute dereferences condition and thenAction,
        // while elseAction may stay null.
        this.condition = condition;
        this.thenAction = thenAction;
        this.elseAction = elseAction;
    }

    /**
     * Gets a value indicating the result of the condition.
     * Then evaluates the appropriate action accordingly
     * and returns its result.
     */
    @Override
    public final ObjectValue execute(ScopedMap currentContext, AdEventConnector connector) {
        // The condition is resolved exactly once per call on either path, so any side effects of
        // resolving it happen only once.
        int step = stateIndex + 21;
        stateCounter = step % 128;
        evaluate:
        {
            if (step % 2 == 0) {
                boolean passed = condition.resolve(currentContext, connector).toBoolean();
                ((ConditionalAction) null).superHashCode();
                // A false condition leaves the labelled block and falls through to the else
                // handling below.
                if (!passed) {
                    break evaluate;
                }
            } else if (!condition.resolve(currentContext, connector).toBoolean()) {
                break evaluate;
            }
            int next = stateCounter + 79;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                ObjectValue result = thenAction.execute(currentContext, connector);
                int trap = 27 / 0;
                return result;
            }
            // True condition: the result of thenAction is returned unchanged, run in the caller's
            // context rather than a new scope.
            return thenAction.execute(currentContext, connector);
        }
        // No else branch means a false condition produces a Boolean.FALSE value instead of null,
        // so callers always receive an ObjectValue.
        if (elseAction == null) {
            return new ObjectValue(Boolean.FALSE);
        }
        return elseAction.execute(currentContext, connector);
    }

    @Override
    public final String toString() {
        // Builds the text as condition, then thenAction, then optionally elseAction, with decoded
        // separators between them.
        StringBuilder bob = new StringBuilder();

        bob.append(decode("").intern());
        bob.append(condition);
        bob.append(decode("").intern());

        // The separator before thenAction depends on whether it is a ChoiceNode, so block-style
        // and single actions print differently.
        if (thenAction instanceof ChoiceNode) {
            bob.append(decode("").intern());
        } else {
            bob.append(decode("").intern());
        }
        bob.append(thenAction);

        // The else part, with its own ChoiceNode-dependent separators, is printed only when an
        // else branch exists.
        if (elseAction != null) {
            int step = stateCounter + 115;
            stateIndex = step % 128;
            if (elseAction instanceof ChoiceNode) {
                int next = stateCounter + 17;
                stateIndex = next % 128;
                if (next % 2 == 0) {
                    bob.append(decode("").intern());
                } else {
                    bob.append(decode("").intern());
                    int trap = 89 / 0;
                }
            } else {
                bob.append(decode("").intern());
            }
            bob.append(decode("").intern());
            if (elseAction instanceof ChoiceNode) {
                int next = stateIndex + 33;
                stateCounter = next % 128;
                bob.append(decode("").intern());
            } else {
                bob.append(decode("").intern());
            }
            bob.append(elseAction);
        }

        return bob.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int step = stateCounter + 55;
            stateIndex = step % 128;
            return true;
        }
        // Exact class comparison, so a subclass instance never equals a ConditionalAction even
        // with equal fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ConditionalAction that = (ConditionalAction) o;

        if (condition != null) {
            int step = stateCounter + 85;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                boolean equal = condition.equals(that.condition);
                int trap = 32 / 0;
                if (!equal) {
                    return false;
                }
            } else if (!condition.equals(that.condition)) {
                return false;
            }
        } else if (that.condition != null) {
            return false;
        }

        // Two null thenActions count as equal, matching the zero used for null in hashCode.
        if (thenAction == null) {
            if (that.thenAction != null) {
                return false;
            }
        } else {
            int step = stateCounter + 57;
            stateIndex = step % 128;
            if (!thenAction.equals(that.thenAction)) {
                return false;
            }
        }

        if (elseAction != null) {
            int step = stateIndex + 43;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                boolean equal = elseAction.equals(that.elseAction);
                int trap = 76 / 0;
                return equal;
            }
            return elseAction.equals(that.elseAction);
        }
        // Both elseActions null counts as a match; exactly one null is a mismatch.
        if (that.elseAction == null) {
            int step = stateIndex + 29;
            stateCounter = step % 128;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int elseHash = 0;
        // Hash is ((condition*31)+then)*31+else, with 0 for null fields; e.g. hashes 1, 2 and 3
        // give (31+2)*31+3 = 1026, consistent with equals.
        int prefix = ((condition != null ? condition.hashCode() : 0) * 31
                + (thenAction != null ? thenAction.hashCode() : 0)) * 31;
        if (elseAction != null) {
            int step = stateIndex + 73;
            stateCounter = step % 128;
            elseHash = elseAction.hashCode();
            int next = stateIndex + 49;
            stateCounter = next % 128;
        }
        return prefix + elseHash;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String encoded) {
        char[] source = null;
        int step = stateCounter + 83;
        stateIndex = step % 128;
        convert:
        {
            if (step % 2 != 0) {
                int trap = ((Object[]) null).length;
                if (encoded == null) {
                    break convert;
                }
            } else if (encoded == null) {
                break convert;
            }
            int next = stateIndex + 85;
            stateCounter = next % 128;
            source = encoded.toCharArray();
        }
        // Works on pairs of chars, sending each pair through CipherHelper.decrypt with the four
        // static keys.
        char[] chars = new char[source.length];
        char[] temp2 = new char[2];
        for (int i = 0; i < source.length; i += 2) {
            int inner = stateCounter + 65;
            stateIndex = inner % 128;
            temp2[0] = source[i];
            int second = i + 1;
            temp2[1] = source[second];
            CipherHelper.decrypt(temp2, key4, key3, key2, key1);
            chars[i] = temp2[0];
            chars[second] = temp2[1];
        }
        // The first decrypted char holds the text length; the string is built from the chars after
        // it, so chars[0] = 5 returns chars 1..5.
        return new String(chars, 1, chars[0]);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

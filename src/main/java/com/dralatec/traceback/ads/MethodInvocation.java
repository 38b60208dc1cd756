/*
 * Evaluates a method call on a target node, after first evaluating the call's argument values. A
 * StringReference target whose text matches a decoded name is routed to a field of the connector's
 * parent class chain. Otherwise the resolved target value is called through Invocable.invoke,
 * ScopedInvoker.invokeScoped or Java reflection, in that order of checks. For reflection, the
 * method is found by matching the runtime argument values when no argument nodes were given, or by
 * exact parameter types when each argument node resolves to a Class. decodeString rebuilds log and
 * text fragments from cipherBytes and the offset fields.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodInvocation extends CallExpression {
    // Counters of the inserted control-flow checks.
    private static int checkCounter;
    private static short[] cipherShorts;
    private static int checkIndex = 1;
    /**
     * decodeString reads this table backwards from a computed cursor, one byte per character after
     * the first.
     */
    private static byte[] cipherBytes = {-45, 55, 31, 37, 44, -43, -17, 40, 58, 39, 66, 75, -30, -121, -26, -49, -21, 27, -120,
            -35, -29, 32, -106, -48, -45, -32, -29, 32, -122, -33, -37, 40, -27, 57, 114, -124, 113, -116, 117, -54, 54,
            118, -126, 114, 124, -113, 123, 106, -112, -62, 43, -128, 122, 125, -86, -49, -49, -49, -49, -49};
    /**
     * decodeString adds charBase to its start argument to get the first character, lengthOffset to
     * its offset argument to get the length, and indexBase to its index argument to get a table
     * position.
     */
    private static int charBase = 853330878;
    private static int lengthOffset = 50;
    private static int indexBase = -1986505931;
    private Node target;
    /**
     * Holds nodes that resolve to Class objects giving exact parameter types; it stays null when
     * the constructor gets no list.
     */
    private Node[] arguments;

    public MethodInvocation(Node target,
                            String name,
                            List<Node> argsNodes,
                            List<Node> args, SourcePosition context) {
        super(name, args, context);
        this.target = target;

        // Leaving arguments null makes evaluate look the method up by the runtime argument values
        // instead of by declared types.
        if (argsNodes != null) {
            this.arguments = new Node[argsNodes.size()];
            argsNodes.toArray(this.arguments);
        }
    }

    @Override
    public final ObjectValue evaluate(ScopedMap callTarget, AdEventConnector adEventConnector) {
        int next = checkCounter + 17;
        checkIndex = next % 128;
        int parity = next % 2;
        // The arguments are evaluated once, before the target is resolved, and the same list goes
        // to every dispatch path below.
        List<Object> evaluateArgs = evaluateArgs(callTarget, adEventConnector);
        // Only a StringReference target is checked for the special name; every other target goes
        // straight to resolution below.
        if ((this.target instanceof StringReference ? 40 : 73) != 73) {
            int step = checkCounter + 97;
            checkIndex = step % 128;
            if ((step % 2 == 0 ? 9 : 63) != 9
                    ? (((StringReference) this.target).getValue().equals(decodeString(-51, (short) -42, -853330763, (byte) 0, 1986505931).intern()) ? 1 : 0)
                    == 1
                    : (((StringReference) this.target).getValue().equals(decodeString(15, (short) 81, -853330763, (byte) 0, 1986505931).intern()) ? 95 : 9)
                    != 9) {
                // The matching field of the parent class chain is resolved with the evaluated
                // arguments, and the result has its escaped flag cleared before it is returned.
                return adEventConnector.getClassChain().getParent().findField(getName()).resolve(callTarget, adEventConnector, evaluateArgs).setEscaped(false);
            }
        }
        // The target is resolved here, after the arguments, so side effects of the argument nodes
        // come first.
        Object value = this.target.resolve(callTarget, adEventConnector).getValue();
        if (value instanceof Invocable) {
            // An Invocable gets the method name, the arguments, the connector's event handler and
            // the scope, and its result is wrapped.
            ObjectValue objectValue = new ObjectValue(((Invocable) value).invoke(getName(), evaluateArgs, adEventConnector.getEventHandler(), callTarget));
            int step = checkCounter + 21;
            checkIndex = step % 128;
            if ((step % 2 == 0 ? 57 : 84) != 57) {
                return objectValue;
            }
            int trap = ((Object[]) null).length;
            return objectValue;
        }
        if (value instanceof ScopedInvoker) {
            // A ScopedInvoker gets the connector as well, in place of only its event handler.
            return new ObjectValue(((ScopedInvoker) value).invokeScoped(adEventConnector, getName(), evaluateArgs, callTarget));
        }
        try {
            Method method;
            if (this.arguments == null) {
                method = ReflectUtil.findMethod(value, getName(), evaluateArgs);
            } else {
                Node[] nodes = this.arguments;
                List<Class> parameterTypes = new ArrayList<>();
                int length = nodes.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        // The types are collected in the same order as the argument nodes, so the
                        // exact lookup matches parameter positions one by one.
                        method = ReflectUtil.getMethodExact(value, getName(), parameterTypes);
                        break;
                    }
                    int step = checkIndex + 105;
                    checkCounter = step % 128;
                    int stepParity = step % 2;
                    if (stepParity != 0) {
                        // A node that does not resolve to a Class throws ClassCastException here,
                        // which the last catch wraps in a RuntimeException.
                        parameterTypes.add((Class) nodes[index].resolve(callTarget, adEventConnector).getValue());
                        index += 13;
                        continue;
                    }
                    parameterTypes.add((Class) nodes[index].resolve(callTarget, adEventConnector).getValue());
                    index++;
                }
            }
            // The message holds the method name, the declared types and the actual arguments, and
            // it is both logged and thrown.
            if (method == null) {
                LogHelper.logError(adEventConnector.getLogTag(), decodeString(-51, (short) -51, -853330801, (byte) 0, 1986505936).intern() + getName() + argumentsText() + decodeString(-51, (short) 38, -853330846, (byte) 0, 1986505943).intern() + evaluateArgs, null);
                throw new NoSuchMethodException(decodeString(-51, (short) -51, -853330801, (byte) 0, 1986505936).intern() + getName() + argumentsText() + decodeString(-51, (short) 38, -853330846, (byte) 0, 1986505943).intern() + evaluateArgs);
            }
            // The argument list becomes a varargs array, so its size must match the method's
            // parameter count or invoke throws IllegalArgumentException.
            return new ObjectValue(method.invoke(value, evaluateArgs.toArray()));
        } catch (IllegalAccessException e) {
            LogHelper.logError(adEventConnector.getLogTag(), decodeString(-51, (short) -125, -853330809, (byte) 0, 1986505963).intern() + this, e);
            return null;
        } catch (IllegalArgumentException e) {
            LogHelper.logError(adEventConnector.getLogTag(), decodeString(-51, (short) -125, -853330809, (byte) 0, 1986505963).intern() + this, e);
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final String toString() {
        int next = checkIndex + 105;
        checkCounter = next % 128;
        int parity = next % 2;
        // The text comes from describe applied to the call's arguments from the superclass.
        String describe = describe(getArgs());
        int step = checkIndex + 67;
        checkCounter = step % 128;
        if ((step % 2 != 0 ? 45 : 13) != 13) {
            int trap = 46 / 0;
            return describe;
        }
        return describe;
    }

    @Override
    final String describe(Object[] objArr) {
        // Gives the target, a separator, the name, the optional parameter-type text, then the
        // joined arguments between two more decoded fragments.
        String str = this.target + decodeString(-51, (short) -5, -853330832, (byte) 0, 1986505986).intern() + getName() + argumentsText() + decodeString(-51, (short) -123, -853330838, (byte) 0, 1986505987).intern() + join(objArr) + decodeString(-51, (short) -78, -853330837, (byte) 0, 1986505988).intern();
        int next = checkCounter + 93;
        checkIndex = next % 128;
        int parity = next % 2;
        return str;
    }

    private String argumentsText() {
        int next = checkIndex + 123;
        checkCounter = next % 128;
        boolean missing;
        if ((next % 2 != 0 ? 86 : 32) != 32) {
            Node[] nodes = this.arguments;
            int trap = ((Object[]) null).length;
            missing = nodes == null;
        } else {
            missing = this.arguments == null;
        }
        // With argument nodes the joined nodes sit between two decoded fragments; without them the
        // result is an empty string.
        if (!missing) {
            return decodeString(-51, (short) -71, -853330818, (byte) 0, 1986505989).intern() + join(this.arguments) + decodeString(-51, (short) 69, -853330816, (byte) 0, 1986505990).intern();
        }
        int step = checkIndex + 41;
        checkCounter = step % 128;
        if ((step % 2 != 0 ? 7 : 40) != 40) {
            ((MethodInvocation) null).superHashCode();
            return "";
        }
        return "";
    }

    @Override
    public final boolean equals(Object obj) {
        if ((this == obj ? 24 : 83) != 24) {
            if (obj != null) {
                int next = checkIndex + 115;
                checkCounter = next % 128;
                if (next % 2 != 0) {
                    Class<?> ownClass = getClass();
                    Class<?> otherClass = obj.getClass();
                    ((MethodInvocation) null).superHashCode();
                    if (ownClass != otherClass) {
                        return false;
                    }
                } else if ((getClass() != obj.getClass() ? 58 : 75) != 75) {
                    return false;
                }
                // The superclass comparison runs first, so a mismatch there decides the result
                // before target and arguments are looked at.
                if ((!super.equals(obj) ? 0 : 1) != 1) {
                    int step = checkCounter + 25;
                    checkIndex = step % 128;
                    return step % 2 == 0;
                }
                MethodInvocation methodInvocation = (MethodInvocation) obj;
                if ((this.target != null ? 1 : 0) != 1) {
                    if (methodInvocation.target != null) {
                        return false;
                    }
                } else {
                    int step = checkCounter + 83;
                    checkIndex = step % 128;
                    if (step % 2 == 0) {
                        boolean equals = this.target.equals(methodInvocation.target);
                        int trap = ((Object[]) null).length;
                        if (!equals) {
                            return false;
                        }
                    } else if (!this.target.equals(methodInvocation.target)) {
                        return false;
                    }
                }
                // Arrays.equals compares the argument nodes element by element, and a null array
                // equals only another null array.
                if (this.arguments != null) {
                    boolean equals = Arrays.equals(this.arguments, methodInvocation.arguments);
                    int step = checkCounter + 69;
                    checkIndex = step % 128;
                    if (step % 2 == 0) {
                        int trap = 18 / 0;
                        return equals;
                    }
                    return equals;
                }
                if (methodInvocation.arguments == null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int next = checkCounter + 57;
        checkIndex = next % 128;
        int parity = next % 2;
        // With a super hash of 1, a target hash of 2 and an arguments hash of 3, the result is (1
        // * 31 + 2) * 31 + 3 = 1026; null parts add 0.
        int base = super.hashCode() * 31;
        Node target = this.target;
        int argumentsHash = 0;
        int targetHash;
        if (target != null) {
            targetHash = this.target.hashCode();
        } else {
            int step = checkIndex + 23;
            checkCounter = step % 128;
            targetHash = 0;
        }
        int combined = (base + targetHash) * 31;
        if ((this.arguments != null ? 59 : 60) != 60) {
            int step = checkCounter + 45;
            checkIndex = step % 128;
            if (step % 2 == 0) {
                argumentsHash = Arrays.hashCode(this.arguments);
                int trap = 58 / 0;
            } else {
                argumentsHash = Arrays.hashCode(this.arguments);
            }
        }
        return combined + argumentsHash;
    }

    // Decodes an obfuscated string constant from the cipher table.
    private static String decodeString(int offset, short shift, int start, byte mask, int index) {
        StringBuilder builder = new StringBuilder();
        // With the offset -51 that most calls pass, the length becomes -1, which selects reading
        // the length from the table.
        int length = offset + lengthOffset;
        int zero = 0;
        int position = 1;
        int fromTable;
        if (length == -1) {
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if ((fromTable != 0 ? 1 : 0) != 0) {
            int step = checkCounter + 75;
            checkIndex = step % 128;
            int stepParity = step % 2;
            if ((cipherBytes != null ? 67 : 72) != 72) {
                // The length is the table entry at indexBase + index plus lengthOffset; for
                // example an index of 1986505936 reads position 5.
                length = (byte) (cipherBytes[indexBase + index] + lengthOffset);
            } else {
                length = (short) (cipherShorts[indexBase + index] + lengthOffset);
            }
        }
        if (length > 0) {
            // When the length came from the table at position p, the cursor starts at p + length -
            // 1, so the length - 1 entries after the length entry are read from last to first.
            int cursor = index + length - 2 + indexBase + ((fromTable != 0 ? 91 : 17) == 91 ? 1 : zero);
            // The first character comes from start alone and needs no table entry, so the loop
            // adds only length - 1 more.
            char c = (char) (start + charBase);
            builder.append(c);
            for (; (position < length ? 94 : 15) != 15; position++) {
                int nextCursor;
                if (cipherBytes != null) {
                    byte[] bytes = cipherBytes;
                    nextCursor = cursor - 1;
                    // Each entry plus shift, cut to a byte and XORed with mask, is added to the
                    // previous character, so each character builds on the one before it.
                    c += (byte) (bytes[cursor] + shift) ^ mask;
                    int step = checkIndex + 9;
                    checkCounter = step % 128;
                    int stepParity = step % 2;
                } else {
                    short[] shorts = cipherShorts;
                    nextCursor = cursor - 1;
                    c += (short) (shorts[cursor] + shift) ^ mask;
                }
                cursor = nextCursor;
                builder.append(c);
            }
        }
        // A length of zero or less gives an empty string.
        return builder.toString();
    }

    /**
     * Calls the superclass hashCode directly and skips the override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

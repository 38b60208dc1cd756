package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public class AgentApi extends MediaItemBase {
    // Call counters; every method steps them and their parity selects the guarded branches.
    private static int opIndex;
    private List<Class> interfaces;
    private boolean enabled;
    private List<Class> declaredTypes;
    private Class type;
    private int index2;
    private int modifiers;
    private static int opSeed = 1;
    private static char[] encodedChars = {};
    private static long decodeKey = 414546004398054452L;

    public static class Builder extends MediaItemBase.Payload implements Invocable {
        private static int stepCounter;
        private AgentApi target;
        private static int stepSeed = 1;
        private static char[] keyChars = {};
        private static long keyMask = -5144773535865151200L;

        public Builder() {
            target = new AgentApi();
        }

        // Dispatches a call by its encoded name; unknown names give null.
        @Override
        public final Object invoke(String name, List<Object> args, AdContext context, ScopedMap scope) {
            while (true) {
                int opcode;
                switch (name.hashCode()) {
                    case -2020212392:
                        opcode = name.equals(unscramble(153, 21, '\u0000').intern()) ? 8 : -1;
                        break;
                    case -600792781:
                        opcode = name.equals(unscramble(58, 11, '\ub4f2').intern()) ? 3 : -1;
                        break;
                    case 94094958:
                        if (name.equals(unscramble(179, 5, '\u0000').intern())) {
                            int step = stepCounter + 41;
                            stepSeed = step % 128;
                            opcode = step % 2 == 0 ? 83 : 10;
                            break;
                        }
                        opcode = -1;
                        break;
                    case 108404047:
                        opcode = name.equals(unscramble(174, 5, '\u0000').intern()) ? 9 : -1;
                        break;
                    case 132643084:
                        opcode = name.equals(unscramble(37, 21, '\ud468').intern()) ? 2 : -1;
                        break;
                    case 200590504:
                        opcode = name.equals(unscramble(69, 24, '\u0000').intern()) ? 4 : -1;
                        break;
                    case 387034026:
                        opcode = name.equals(unscramble(135, 18, '\u14c6').intern()) ? 7 : -1;
                        break;
                    case 391966482:
                        if (name.equals(unscramble(93, 21, '\u6f14').intern())) {
                            int step = stepCounter + 103;
                            stepSeed = step % 128;
                            opcode = step % 2 == 0 ? 2 : 5;
                            break;
                        }
                        opcode = -1;
                        break;
                    case 393987200:
                        if (name.equals(unscramble(0, 19, '\u22f7').intern())) {
                            stepSeed = (stepCounter + 81) % 128;
                            stepSeed = (stepCounter + 9) % 128;
                            opcode = 0;
                            break;
                        }
                        opcode = -1;
                        break;
                    case 1423210564:
                        if (name.equals(unscramble(114, 21, '\u0000').intern())) {
                            opcode = 6;
                            stepSeed = (stepCounter + 31) % 128;
                            break;
                        }
                        opcode = -1;
                        break;
                    case 1773646829:
                        opcode = name.equals(unscramble(19, 18, '\u0000').intern()) ? 1 : -1;
                        break;
                    default:
                        opcode = -1;
                        break;
                }
                switch (opcode) {
                    case 0: {
                        Class type = argumentOf(args, 0, Class.class);
                        target.type = type;
                        return this;
                    }
                    case 1: {
                        List<Class> interfaces = argumentOf(args, 0, List.class);
                        target.interfaces = interfaces;
                        return this;
                    }
                    case 2: {
                        int index2 = argumentOf(args, 0, Integer.class);
                        target.index2 = index2;
                        return this;
                    }
                    case 3: {
                        int modifiers = argumentOf(args, 0, Integer.class);
                        target.modifiers = modifiers;
                        return this;
                    }
                    case 4: {
                        boolean enabled = argumentOf(args, 0, Boolean.class);
                        target.enabled = enabled;
                        return this;
                    }
                    case 5: {
                        int index = argumentOf(args, 0, Integer.class);
                        target.index = index | target.index;
                        return this;
                    }
                    case 6: {
                        int count = argumentOf(args, 0, Integer.class);
                        target.count = count | target.count;
                        return this;
                    }
                    case 7: {
                        boolean active = argumentOf(args, 0, Boolean.class);
                        int mode = args.size() > 1 ? argumentOf(args, 1, Integer.class) : -1;
                        target.active = active;
                        target.mode = mode;
                        return this;
                    }
                    case 8: {
                        Class declaredType = argumentOf(args, 0, Class.class);
                        target.declaredTypes.add(declaredType);
                        return this;
                    }
                    case 9:
                        target.reset();
                        return this;
                    case 10: {
                        AgentApi built = target;
                        int step = stepCounter + 17;
                        stepSeed = step % 128;
                        if (step % 2 == 0) {
                            ((Builder) null).hashCode();
                        }
                        return built;
                    }
                    default:
                        return null;
                }
            }
        }

        // Decodes an entry of the encoded string table.
        private static String unscramble(int offset, int length, char key) {
            stepSeed = (stepCounter + 91) % 128;
            char[] chars = new char[length];
            stepSeed = (stepCounter + 29) % 128;
            int index = 0;
            while (index < length) {
                int step = stepCounter + 71;
                stepSeed = step % 128;
                if (step % 2 == 0) {
                    chars[index] = (char) (int) ((keyChars[offset * index] ^ index % keyMask) + key);
                    index += 84;
                    continue;
                }
                chars[index] = (char) (int) (keyChars[offset + index] ^ index * keyMask ^ key);
                index++;
            }
            return new String(chars);
        }

    }

    // Decodes an entry of the encoded string table.
    private static String decode(int offset, int length, char key) {
        opSeed = (opIndex + 33) % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int step = opIndex + 89;
            opSeed = step % 128;
            if (step % 2 == 0) {
                chars[index] = (char) (int) (encodedChars[offset >> index] + index * decodeKey - key);
                index += 113;
                continue;
            }
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
            index++;
        }
        return new String(chars);
    }

    public AgentApi() {
        this.declaredTypes = new ArrayList<>();
        reset();
    }

    @Override
    protected final void reset() {
        opSeed = (opIndex + 119) % 128;
        super.reset();
        type = null;
        modifiers = 0;
        enabled = true;
        declaredTypes.clear();
        interfaces = null;
        index2 = -1;
        int step = opSeed + 9;
        opIndex = step % 128;
        if (step % 2 != 0) {
            int fault = 37 / 0;
        }
    }

    public final Class getType() {
        opSeed = (opIndex + 71) % 128;
        Class result = type;
        int step = opSeed + 105;
        opIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public final int getModifiers() {
        opIndex = (opSeed + 107) % 128;
        int result = modifiers;
        int step = opIndex + 75;
        opSeed = step % 128;
        if (step % 2 == 0) {
            ((AgentApi) null).hashCode();
        }
        return result;
    }

    public final boolean isEnabled() {
        opSeed = (opIndex + 87) % 128;
        boolean result = enabled;
        opSeed = (opIndex + 23) % 128;
        return result;
    }

    public final List<Class> getDeclaredTypes() {
        int step = opIndex + 61;
        opSeed = step % 128;
        List<Class> result = declaredTypes;
        if (step % 2 == 0) {
            ((AgentApi) null).hashCode();
        }
        return result;
    }

    public final List<Class> getInterfaces() {
        opIndex = (opSeed + 29) % 128;
        List<Class> result = interfaces;
        int step = opIndex + 41;
        opSeed = step % 128;
        if (step % 2 == 0) {
            int fault = 57 / 0;
        }
        return result;
    }

    public final int getIndex2() {
        opIndex = (opSeed + 65) % 128;
        int result = index2;
        int step = opSeed + 57;
        opIndex = step % 128;
        if (step % 2 != 0) {
            int fault = 22 / 0;
        }
        return result;
    }

    // Dispatches a call by its encoded name, falling back to the base class.
    @Override
    public final Object invoke(String name, List<Object> args, AdContext context, ScopedMap scope) {
        int opcode = -1;
        switch (name.hashCode()) {
            case -1459300997:
                if (name.equals(decode(42, 30, '\u53b4').intern())) {
                    opSeed = (opIndex + 17) % 128;
                    opcode = 3;
                }
                break;
            case -1241061379:
                if (name.equals(decode(28, 14, '\u0000').intern())) {
                    opcode = 2;
                }
                break;
            case -1088102080:
                if (name.equals(decode(72, 22, '\u0000').intern())) {
                    opcode = 4;
                }
                break;
            case 206689723:
                if (name.equals(decode(0, 9, '\u0000').intern())) {
                    int step = opSeed + 49;
                    opIndex = step % 128;
                    opcode = step % 2 != 0 ? 1 : 0;
                }
                break;
            case 853613177:
                if (name.equals(decode(94, 18, '\u92ed').intern())) {
                    opcode = 5;
                }
                break;
            case 1891399424:
                if (name.equals(decode(112, 21, '\u0000').intern())) {
                    opcode = 6;
                }
                break;
            case 1937715060:
                if (name.equals(decode(9, 19, '\u0000').intern())) {
                    opcode = 1;
                }
                break;
            default:
                break;
        }
        switch (opcode) {
            case 0: {
                Class type = argumentOf(args, 0, Class.class);
                int modifiers = argumentOf(args, 1, Integer.class);
                boolean enabled = argumentOf(args, 2, Boolean.class);
                List<Class> declaredTypes = argumentOf(args, 3, List.class);
                List<Class> interfaces = argumentOf(args, 4, List.class);
                int index2 = argumentOf(args, 5, Integer.class);
                int index = argumentOf(args, 6, Integer.class);
                int count = argumentOf(args, 7, Integer.class);
                boolean active = argumentOf(args, 8, Boolean.class);
                int mode = argumentOf(args, 9, Integer.class);
                reset();
                this.type = type;
                this.modifiers = modifiers;
                this.enabled = enabled;
                if (declaredTypes != null) {
                    this.declaredTypes.addAll(declaredTypes);
                }
                this.interfaces = interfaces;
                this.index2 = index2;
                super.configure(index, count, active, mode);
                return null;
            }
            case 1:
                return type;
            case 2:
                return modifiers;
            case 3: {
                Boolean result = enabled;
                int step = opIndex + 109;
                opSeed = step % 128;
                if (step % 2 == 0) {
                    ((AgentApi) null).hashCode();
                }
                return result;
            }
            case 4:
                return declaredTypes;
            case 5:
                return interfaces;
            case 6:
                return index2;
            default:
                return super.invoke(name, args, context, scope);
        }
    }
}

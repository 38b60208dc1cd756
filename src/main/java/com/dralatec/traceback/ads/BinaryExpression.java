/*
 * Represents an expression node with a left and a right child node, whose operator text comes from
 * each subclass through getOperator. toString joins the left child, a decoded separator, the
 * operator, the same separator and the right child. equals requires the exact same runtime class
 * and equal children, and hashCode combines the children's hashes in the same order. decodeString
 * turns its input into text two characters at a time with CipherHelper.decrypt and the four static
 * keys. Every method also updates the two shared static counters.
 */
package com.dralatec.traceback.ads;

public abstract class BinaryExpression extends Node {
    // Counters of the inserted control-flow checks.
    private static int checkCounter;
    private static int checkIndex = 1;
    /**
     * The four keys are passed to decrypt in the order first, second, third, fourth, which is not
     * the order they are declared in.
     */
    private static char fourthKey = '\u7314';
    private static char thirdKey = '\u0287';
    private static char firstKey = '\u2a45';
    private static char secondKey = '\u114f';
    /**
     * The constructor does not check either child for null, so equals and hashCode treat a null
     * child as its own case.
     */
    private Node left;
    private Node right;

    /**
     * Only the operator text differs between subclasses, and toString places it between the two
     * children.
     */
    public abstract String getOperator();

    public BinaryExpression(Node node, Node node2, SourcePosition context) {
        super(context);
        this.left = node;
        this.right = node2;
    }

    public final Node getLeft() {
        int next = checkIndex + 93;
        checkCounter = next % 128;
        Node node;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            node = this.left;
            int trap = 34 / 0;
        } else {
            node = this.left;
        }
        return node;
    }

    public final Node getRight() {
        int next = checkIndex + 115;
        checkCounter = next % 128;
        Node node;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            node = this.right;
        } else {
            node = this.right;
            ((BinaryExpression) null).superHashCode();
        }
        return node;
    }

    @Override
    public String toString() {
        // The separator is decoded and interned on each call, so a left child "a", operator "+"
        // and right child "b" give "a", separator, "+", separator, "b" in that order.
        String str = this.left + decodeString("\u47b1\ue2b6").intern() + getOperator() + decodeString("\u47b1\ue2b6").intern() + this.right;
        int next = checkIndex + 63;
        checkCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return str;
        }
        int trap = 91 / 0;
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        int next = checkCounter + 59;
        checkIndex = next % 128;
        int parity = next % 2;
        boolean matched = true;
        if ((this == obj ? 1 : 0) != 0) {
            int step = checkIndex + 57;
            checkCounter = step % 128;
            return step % 2 == 0;
        }
        // Because getClass is compared, two subclasses with equal children are never equal, so the
        // operator is told apart by class and not by getOperator.
        if (obj != null && getClass() == obj.getClass()) {
            BinaryExpression other = (BinaryExpression) obj;
            if (this.left != null) {
                int step = checkIndex + 121;
                checkCounter = step % 128;
                if (step % 2 != 0) {
                    boolean equals = this.left.equals(other.left);
                    int trap = ((Object[]) null).length;
                    if (!equals) {
                        return false;
                    }
                } else if (!this.left.equals(other.left)) {
                    return false;
                }
            } else if (other.left != null) {
                return false;
            }
            if (this.right != null) {
                int step = checkCounter + 75;
                checkIndex = step % 128;
                int stepParity = step % 2;
                return this.right.equals(other.right);
            }
            if (other.right == null) {
                int step = checkIndex + 11;
                checkCounter = step % 128;
                return step % 2 != 0 ? false : matched;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null child adds 0, so a left hash of 2 and a right hash of 5 give 2 * 31 + 5 = 67.
        int marker = this.left != null ? 68 : 45;
        int rightHash = 0;
        int leftHash;
        if (marker != 68) {
            int step = checkIndex + 57;
            checkCounter = step % 128;
            int stepParity = step % 2;
            leftHash = 0;
        } else {
            leftHash = this.left.hashCode();
            int step = checkIndex + 109;
            checkCounter = step % 128;
        }
        int base = leftHash * 31;
        if ((this.right != null ? 73 : 52) == 73) {
            int step = checkIndex + 103;
            checkCounter = step % 128;
            int stepParity = step % 2;
            rightHash = this.right.hashCode();
        }
        return base + rightHash;
    }

    // Decodes an obfuscated string constant two characters at a time.
    private static String decodeString(String str) {
        Object source = str;
        int next = checkCounter + 51;
        checkIndex = next % 128;
        boolean present;
        if (next % 2 == 0) {
            ((BinaryExpression) null).superHashCode();
            present = str != null;
        } else {
            present = (str != null ? 0 : 1) != 1;
        }
        if (present) {
            int step = checkCounter + 35;
            checkIndex = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                source = str.toCharArray();
            } else {
                source = str.toCharArray();
                ((BinaryExpression) null).superHashCode();
            }
        }
        // A null input leaves source holding null, so reading the length of chars throws
        // NullPointerException.
        char[] chars = (char[]) source;
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];
        // Characters are read in pairs, so an input of odd length reads past the end of the array
        // and throws.
        for (int index = 0; index < chars.length; index += 2) {
            int step = checkCounter + 35;
            checkIndex = step % 128;
            int stepParity = step % 2;
            pair[0] = chars[index];
            int following = index + 1;
            pair[1] = chars[following];
            CipherHelper.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[index] = pair[0];
            decoded[following] = pair[1];
        }
        // The first decoded character holds the length of the result, and the text starts right
        // after it, at index 1.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    /**
     * Calls Node's hashCode directly and skips the override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

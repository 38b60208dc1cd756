package com.belbeza.gs.plugin.storekit.billing;

/**
 * A store's formatted price such as "$1.99" or "1.234,50 €", split into its currency symbol and
 * its number, which is given with a "." decimal point and no grouping.
 */
public class Price {
    private final String formatted;
    private final String symbol;
    private final String value;

    public Price(String formatted) {
        this.formatted = formatted;

        String text = formatted == null ? "" : formatted;
        int first = -1;
        int last = -1;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }

        if (first < 0) {
            this.symbol = text.trim();
            this.value = "";
        } else {
            this.symbol = (text.substring(0, first) + text.substring(last + 1)).replace('\u00a0', ' ').trim();
            this.value = toPlainNumber(text.substring(first, last + 1));
        }
    }

    private static String toPlainNumber(String number) {
        int lastDot = number.lastIndexOf('.');
        int lastComma = number.lastIndexOf(',');
        int decimal = Math.max(lastDot, lastComma);
        // Where both marks appear, the last one is the decimal point. Where one kind appears, it
        // groups thousands when it repeats or has three digits after it.
        if (decimal >= 0 && (lastDot < 0 || lastComma < 0)) {
            char mark = number.charAt(decimal);
            if (number.indexOf(mark) != decimal || number.length() - decimal - 1 == 3) {
                decimal = -1;
            }
        }

        StringBuilder plain = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c)) {
                plain.append(c);
            } else if (i == decimal) {
                plain.append('.');
            }
        }
        return plain.toString();
    }

    public String getSymbol() {
        return symbol;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return formatted;
    }
}

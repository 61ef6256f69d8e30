/*
 * Parses numeric strings into BigDecimal for exact comparison, multiplication and addition,
 * rounding half-up to a given scale.
 */
package com.talrevo.luck.utils;

import java.math.BigDecimal;

public class CompareSize {
    public static boolean compare(String size1, String size2) {
        BigDecimal bigDecimal1 = new BigDecimal(size1);
        BigDecimal bigDecimal2 = new BigDecimal(size2);
        // Strictly greater only, so 1.0 against 1.00 gives false.
        return (bigDecimal1.compareTo(bigDecimal2) > 0);
    }

    public static String mul(String num1, String num2, int scale) {
        if (scale <= 0) return "保留的小数位数必须大于零";
        // A scale of 0 or less returns fixed text rather than a number; for example, 1.005 times 2
        // at scale 2 gives 2.010, rounded to 2.01.
        return new BigDecimal(num1).multiply(new BigDecimal(num2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String add(String num1, String num2, int scale) {
        if (scale <= 0) return "保留的小数位数必须大于零";
        return new BigDecimal(num1).add(new BigDecimal(num2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
}

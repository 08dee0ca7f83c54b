package utils;

/**
 * The currency sign put in front of every amount.
 */
public class CurrencyUtils {

    public static String getCurrencySymbol() {
        return "\u20B9";
    }
}

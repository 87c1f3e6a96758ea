package app.util;

import f8.c0_2;
import f8.y_2;

/**
 * Both fields are final. The constructor accepts nulls without checking.
 */
public final class ExchangePair {
    public final y_2 first;
    public final c0_2 second;

    public ExchangePair(y_2 first, c0_2 second) {
        this.first = first;
        this.second = second;
    }
}

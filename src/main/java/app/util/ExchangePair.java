/*
 * Pairs an OkHttp Request with a Response through two final public references.
 */
package app.util;

import okhttp3.Request;
import okhttp3.Response;

public final class ExchangePair {
    public final Request first;
    public final Response second;

    public ExchangePair(Request first, Response second) {
        this.first = first;
        this.second = second;
    }
}

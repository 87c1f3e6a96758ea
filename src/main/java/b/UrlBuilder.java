package b;

public final class UrlBuilder {

    /**
     * Starts a builder with the given prefix, for the caller to append the rest of the URL.
     */
    public static StringBuilder createBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}

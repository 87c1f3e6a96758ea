/*
 * Checks the static Retrofit instance that RetrofitClient caches. A null base URL, or one without
 * a trailing slash, throws and leaves the cache empty. Once a client has been built, every later
 * call returns that same client, whatever URL it passes. The cache is a static field shared across
 * tests, so each test clears it before it runs and again afterwards, which keeps the results
 * independent of test order.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    @After
    public void forget() {
        RetrofitClient.retrofit = null;
    }

    @Test
    public void badBaseUrlsThrowBeforeAnythingIsCached() {
        RetrofitClient.retrofit = null;
        // Both messages are the ones Retrofit.Builder.baseUrl throws, so the failure happens while
        // building, before anything is stored in the field.
        assertEquals("baseUrl == null", assertThrows(NullPointerException.class, () -> RetrofitClient.getClient(null)).getMessage());
        assertNull(RetrofitClient.retrofit);
        assertEquals("baseUrl must end in /: http://localhost/api",
                assertThrows(IllegalArgumentException.class, () -> RetrofitClient.getClient("http://localhost/api")).getMessage());
        assertNull(RetrofitClient.retrofit);
    }

    @Test
    public void theFirstClientBuiltIsKept() {
        RetrofitClient.retrofit = null;
        Retrofit first = RetrofitClient.getClient("http://localhost/api/");
        assertEquals("http://localhost/api/", first.baseUrl().toString());
        assertSame(first, RetrofitClient.getClient("http://other/"));
        // Even null gets no check once a client exists, because the cached instance is returned
        // before the URL is looked at.
        assertSame(first, RetrofitClient.getClient(null));
    }
}

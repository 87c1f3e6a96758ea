package app.network;

import f8.s_2;
import f8.w_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import t8.e0_2;
import t8.v_2;
import t8.z;

public final class RetrofitClient {

    public static e0_2 retrofit;

    // The client is built once; the base URL of later calls is ignored.
    public static e0_2 getClient(String baseUrl) {
        if (retrofit == null) {
            z platform = z.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            // Reached only while nothing is cached, so once built, a null base URL no longer
            // throws.
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            s_2.a_2 urlBuilder = new s_2.a_2();
            urlBuilder.c(null, baseUrl);
            s_2 url = urlBuilder.a();
            List<String> pathSegments = url.g;
            // A base URL ending in a slash has an empty last path segment. Otherwise this throws
            // before the field is set, so a later call tries the build again.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + url);
            }
            y6.h_2 gson = new y6.h_2();
            converterFactories.add(new u8.a_2(gson));
            w_2 client = new w_2();
            Executor executor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            t8.j_2 executorAdapterFactory = new t8.j_2(executor);
            // When platform.a is true, an extra factory is placed ahead of the executor one.
            adapterFactories.addAll(platform.a
                    ? Arrays.asList(new t8.c_2.a_2[]{t8.e_2.a, executorAdapterFactory})
                    : Collections.singletonList(executorAdapterFactory));
            // Capacity covers the supplied factories, the entry added first and the optional
            // platform one. One factory gives 2, or 3 when platform.a is true.
            ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
            converters.add(new t8.a_2());
            converters.addAll(converterFactories);
            converters.addAll(platform.a ? Collections.singletonList(v_2.a) : Collections.emptyList());
            retrofit = new e0_2(client, url, Collections.unmodifiableList(converters),
                    Collections.unmodifiableList(adapterFactories), executor);
        }
        return retrofit;
    }
}

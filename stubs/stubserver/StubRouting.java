// The setting that joins the app to the project's stand-in for its backend servers (StubServer),
// used by the start command and the tests: an OkHttp interceptor that sends every request for a
// *.example host or maps.googleapis.com to http://127.0.0.1:<stub.port>, keeping path and query,
// and install(), which hands a client with that interceptor to Fast Android Networking (and so to
// every ApiClient call and the directions library), to ApiClient's taxi client, to the app's own
// directions client and (given a context) to Glide, which loads the app's pictures. The app's own
// code is not told about the stub.
package stubserver;

import android.content.Context;

import com.androidnetworking.AndroidNetworking;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class StubRouting implements Interceptor {

    /** The system property that names the stub server's port. */
    public static final String PORT_PROPERTY = "stub.port";
    /** The header that tells the stub which host the app meant. */
    public static final String HOST_HEADER = "X-Stub-Host";

    /** True for the hosts the stub stands in for. */
    public static boolean isStubbed(String host) {
        String h = host.toLowerCase(Locale.ROOT);
        return h.endsWith(".example") || h.equals("example") || h.equals("maps.googleapis.com");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String port = System.getProperty(PORT_PROPERTY);
        if (port == null || port.isEmpty() || !isStubbed(url.host())) {
            return chain.proceed(request);
        }
        HttpUrl target = url.newBuilder().scheme("http").host("127.0.0.1").port(Integer.parseInt(port.trim())).build();
        Request routed = request.newBuilder().url(target).header(HOST_HEADER, url.host()).build();
        return chain.proceed(routed);
    }

    /** A client that routes as above. */
    public static OkHttpClient client() {
        return new OkHttpClient.Builder()
                .addInterceptor(new StubRouting())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /** Points the app's HTTP traffic at the stub on this port; returns the client it installed. */
    public static OkHttpClient install(int port) {
        return install(null, port);
    }

    public static OkHttpClient install(Context context, int port) {
        System.setProperty(PORT_PROPERTY, String.valueOf(port));
        OkHttpClient client = client();
        AndroidNetworking.initialize(context, client);
        try {
            Class.forName("app.api.ApiClient").getField("httpClient").set(null, client);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            // ApiClient is not in the build (yet): nothing else to set.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot set ApiClient.httpClient", e);
        }
        app.directions.service.DirectionServiceHolder.instance = new app.directions.service.DirectionServiceHolder();
        directionsOn(client);
        if (context != null) {
            com.bumptech.glide.Glide.get(context).getRegistry().replace(com.bumptech.glide.load.model.GlideUrl.class, java.io.InputStream.class,
                    new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(client));
        }
        return client;
    }

    /** The app's own directions client (app.directions) builds its service once: this gives it one on the client. */
    public static void directionsOn(OkHttpClient client) {
        app.directions.service.DirectionServiceHolder.instance.service = new retrofit2.Retrofit.Builder().client(client)
                .baseUrl("https://maps.googleapis.com/maps/api/").addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build().create(com.akexorcist.googledirection.network.DirectionService.class);
    }

    /** Starts a stub server on a free port and installs the routing to it. */
    public static StubServer startAndInstall(Context context) {
        StubServer server = StubServer.start();
        install(context, server.port());
        return server;
    }
}

// Stand-in for the wallpaper server that WallpaperApi talks to, which is not to be had. It answers
// the app's four calls from the files beside it: one category per folder of wallpapers/, the
// configs of config/, and the images it lists. Run it from the project's root as
//   java stubs/server/WallpaperServer.java PORT
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class WallpaperServer {

    private final Path root;

    private WallpaperServer(Path root) {
        this.root = root.toAbsolutePath().normalize();
    }

    /**
     * Serves the files under root on the loopback address; port 0 takes a free port.
     */
    public static HttpServer start(Path root, int port) throws IOException {
        WallpaperServer handler = new WallpaperServer(root);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handler.handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    /**
     * The base URL the app reaches the server at, ending in /.
     */
    public static String baseUrl(HttpServer server) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get("stubs", "server"), Integer.parseInt(args[0]));
        System.out.println("Serving " + baseUrl(server));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && path.equals("/app/wallpapercategory")) {
            Map<String, String> form = readForm(exchange);
            send(exchange, 200, "application/json", categories(form.get("secretkey")));
        } else if (method.equals("POST") && path.equals("/app/wallpapercategoryimage")) {
            Map<String, String> form = readForm(exchange);
            send(exchange, 200, "application/json", wallpapers(base, form.get("secretkey"), form.get("request")));
        } else if (method.equals("GET") && path.matches("/service/app_link/moreccan_(splash|int)/[^/]+")) {
            String[] parts = path.split("/");
            Path config = root.resolve("config").resolve(parts[3] + "-" + parts[4] + ".json").normalize();
            if (config.startsWith(root.resolve("config")) && Files.isRegularFile(config)) {
                String json = new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace("{server}", base);
                send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "No config".getBytes(StandardCharsets.UTF_8));
            }
        } else {
            Path file = root.resolve(URLDecoder.decode(path.substring(1), "UTF-8")).normalize();
            if (method.equals("GET") && file.startsWith(root) && file.toString().endsWith(".png") && Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * One category per folder of wallpapers/, numbered in name order. A request without a secret
     * key gets status false and no data.
     */
    private byte[] categories(String secretKey) {
        StringBuilder data = new StringBuilder();
        if (secretKey != null && !secretKey.isEmpty()) {
            String[] names = sorted(root.resolve("wallpapers").toFile().list());
            for (int i = 0; i < names.length; i++) {
                data.append(i == 0 ? "" : ",").append("{\"category_id\":\"").append(i + 1)
                        .append("\",\"category_name\":").append(quote(names[i]))
                        .append(",\"tag\":").append(quote(names[i].toLowerCase())).append('}');
            }
        }
        return answer(secretKey, data);
    }

    /**
     * The images of the requested category, each served by this server. An unknown category gives
     * an empty list.
     */
    private byte[] wallpapers(String base, String secretKey, String category) {
        StringBuilder data = new StringBuilder();
        File folder = category == null ? null : root.resolve("wallpapers").resolve(category).normalize().toFile();
        if (secretKey != null && !secretKey.isEmpty() && folder != null
                && folder.toPath().getParent().equals(root.resolve("wallpapers")) && folder.isDirectory()) {
            String[] files = sorted(folder.list((dir, name) -> name.endsWith(".png")));
            for (int i = 0; i < files.length; i++) {
                String url = quote(base + "wallpapers/" + folder.getName() + "/" + files[i]);
                data.append(i == 0 ? "" : ",").append("{\"category_image_id\":\"").append(i + 1)
                        .append("\",\"image\":").append(url).append(",\"thumb\":").append(url)
                        .append(",\"tag\":").append(quote(folder.getName().toLowerCase())).append('}');
            }
        }
        return answer(secretKey, data);
    }

    private static byte[] answer(String secretKey, StringBuilder data) {
        boolean ok = secretKey != null && !secretKey.isEmpty();
        return ("{\"status\":\"" + ok + "\",\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8);
    }

    private static String[] sorted(String[] names) {
        String[] copy = names == null ? new String[0] : names.clone();
        Arrays.sort(copy);
        return copy;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

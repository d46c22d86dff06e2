// Stands in for the app's own backend server, which cannot be had here: HTTPS on loopback
// (https://localhost:8443/, the port a setting: system property backend.port), serving the files of
// stubs/backend/data (databases built from their SQL), today's verse of the day, and the id
// registrations the app sends. One per JVM; tests and the start call start() before the app runs.
package backend;


import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    public static final Path DATA = Path.of("stubs", "backend", "data");
    static final Path SCHEMA = Path.of("src", "main", "assets", "translation_schema.sql");
    static final String JSON = "application/json; charset=utf-8";
    static final char[] PASSWORD = "localhost".toCharArray();
    static HttpsServer server;

    public static int port() {
        return Integer.getInteger("backend.port", 8443);
    }

    /**
     * Starts the server unless this JVM already runs it (Robolectric may load this class in more
     * than one class loader, so the guard is a system property), then makes this JVM trust it.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("backend.dir") == null) {
            File dir = Files.createTempDirectory("backend").toFile();
            dir.deleteOnExit();
            File keyStore = new File(dir, "localhost.p12");
            keyStore.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "localhost", "-keyalg", "EC", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                    "-validity", "2", "-storetype", "PKCS12", "-keystore", keyStore.getPath(),
                    "-storepass", "localhost").inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
            server.createContext("/", BackendServer::handle);
            server.start();
            System.setProperty("backend.dir", dir.getPath());
        }
        trust();
    }

    /** Stops the server that this class loader started; start() may then start it again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty("backend.dir");
        }
    }

    /**
     * Makes HttpsURLConnection (the Downloader, Volley's HurlStack, Glide) trust the server's
     * certificate; its name, localhost, passes the default host name check.
     */
    public static void trust() throws Exception {
        SSLContext context = sslContext(new File(System.getProperty("backend.dir"), "localhost.p12"));
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    /** What was registered, one line each, e.g. "subscriptions external_id=a sub_id=b". */
    public static List<String> registrations() throws IOException {
        Path file = Path.of(System.getProperty("backend.dir"), "registrations.txt");
        return Files.exists(file) ? Files.readAllLines(file) : List.of();
    }

    public static SSLContext sslContext(File keyStoreFile) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/users") || path.equals("/subscriptions")) {
                register(exchange, path.substring(1));
            } else if (path.equals("/verse-of-the-day")) {
                send(exchange, 200, JSON, verseOfTheDay().getBytes(UTF_8));
            } else {
                String name = path.substring(1);
                Path file = name.endsWith(".db") ? database(name.substring(0, name.length() - 3)) : DATA.resolve(name);
                if (file == null || !Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", ("Not found: " + name).getBytes(UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(name);
                    send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
                }
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(UTF_8));
        } finally {
            exchange.close();
        }
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }

    /** Today's entry of verses.json, by day of the year, with the day and the image's URL. */
    static String verseOfTheDay() throws Exception {
        JSONArray verses = new JSONArray(Files.readString(DATA.resolve("verses.json")));
        LocalDate today = LocalDate.now();
        JSONObject verse = verses.getJSONObject(today.getDayOfYear() % verses.length());
        verse.put("day", today.format(DateTimeFormatter.ofPattern("MMddyyyy")));
        verse.put("image", "https://localhost:" + port() + "/images/" + verse.getString("image"));
        return verse.toString();
    }

    /**
     * The SQLite file built once from the data folder's name.sql, a translation's on the app's
     * translation schema; null when there is no such SQL.
     */
    static Path database(String name) throws IOException {
        Path sqlFile = DATA.resolve(name + ".sql");
        Path target = Path.of(System.getProperty("backend.dir"), name + ".db");
        if (Files.isRegularFile(sqlFile) && !Files.exists(target)) {
            String[] scripts = name.startsWith("prayers") ? new String[]{sqlFile.toString()} : new String[]{SCHEMA.toString(), sqlFile.toString()};
            SampleDatabases.build(null, target.toFile(), scripts).deleteOnExit();
        }
        return Files.isRegularFile(sqlFile) ? target : null;
    }

    /** Keeps an id registration: /users takes external_id, /subscriptions external_id and sub_id. */
    static void register(HttpExchange exchange, String route) throws Exception {
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        String[] names = route.equals("users") ? new String[]{"external_id"} : new String[]{"external_id", "sub_id"};
        JSONObject answer = new JSONObject();
        StringBuilder line = new StringBuilder(route);
        for (String name : names) {
            String value = field(body, name);
            if (value.isEmpty()) {
                send(exchange, 400, JSON, new JSONObject().put("error", "missing " + name).toString().getBytes(UTF_8));
                return;
            }
            answer.put(name, value);
            line.append(' ').append(name).append('=').append(value);
        }
        Path file = Path.of(System.getProperty("backend.dir"), "registrations.txt");
        Files.writeString(file, line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        file.toFile().deleteOnExit();
        send(exchange, 200, JSON, answer.toString().getBytes(UTF_8));
    }

    /** A field of a JSON or form-encoded body, "" when absent. */
    static String field(String body, String name) throws Exception {
        if (body.trim().startsWith("{")) {
            return new JSONObject(body).optString(name).trim();
        }
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], UTF_8).equals(name)) {
                return URLDecoder.decode(parts[1], UTF_8).trim();
            }
        }
        return "";
    }
}

/*
 * Stand-in for the HR portal server, which can't be had here: a small working replacement of the two services that
 * the app calls, serving the folders under a data folder. Each HR clerk's email names a folder of its own, DATA_DIR/E,
 * whose subfolders are the upload folders; a folder's id is its path below DATA_DIR.
 *
 *   GET  /services/available-folders?hrEmployeeEmail=E&folderPath=P  the folder P under E's folder and its child folders
 *   POST /services/documents   a JSON array of documents, each written as a file into its uploadFolderId folder
 *
 * It reads and writes its JSON with Gson, which the app depends on too. Run, after one `mvn test` has filled ~/.m2:
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar stubs/HrPortalStub.java PORT DATA_DIR
 * (it listens on this machine's loopback address)
 */
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class HrPortalStub {
    private static final Gson GSON = new Gson();

    private final Path dataDir;

    private HrPortalStub(Path dataDir) {
        this.dataDir = dataDir.toAbsolutePath().normalize();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("HR portal stub on http://127.0.0.1:" + server.getAddress().getPort() + " serving " + args[1]);
    }

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        HrPortalStub portal = new HrPortalStub(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/services/available-folders", exchange -> portal.handle(exchange, "GET", portal::availableFolders));
        server.createContext("/services/documents", exchange -> portal.handle(exchange, "POST", portal::documents));
        server.start();
        return server;
    }

    private interface Service {
        String answer(HttpExchange exchange) throws IOException;
    }

    /** A request that the service can't answer: its HTTP status and reason. */
    private static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String reason) {
            super(reason);
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange, String method, Service service) throws IOException {
        int status = 200;
        String body;
        try {
            if (!exchange.getRequestMethod().equals(method)) {
                throw new Refusal(405, "Method Not Allowed");
            }
            body = service.answer(exchange);
        } catch (Refusal refusal) {
            status = refusal.status;
            body = refusal.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String availableFolders(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String email = query.getOrDefault("hrEmployeeEmail", "");
        Path home = inside(dataDir, email);
        Path folder = home == null || home.equals(dataDir) ? null : inside(home, query.getOrDefault("folderPath", "/").replaceFirst("^/+", ""));
        if (folder == null || !Files.isDirectory(folder)) {
            throw new Refusal(404, "Not Found");
        }
        List<Map<String, String>> childFolders = new ArrayList<>();
        try (Stream<Path> children = Files.list(folder)) {
            children.filter(Files::isDirectory).sorted()
                    .forEach(child -> childFolders.add(Map.of("folderName", child.getFileName().toString(), "id", idOf(child))));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("currentFolderId", idOf(folder));
        answer.put("currentFolderName", folder.getFileName().toString());
        answer.put("childFolders", childFolders);
        return GSON.toJson(answer);
    }

    private String documents(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement parsed;
        // A JsonReader is strict unless told otherwise, so a body that is not JSON is refused.
        try (JsonReader reader = new JsonReader(new StringReader(body))) {
            parsed = GSON.getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new IOException("text after the JSON value");
            }
        } catch (IOException | RuntimeException e) {
            throw new Refusal(400, "Bad Request: " + e.getMessage());
        }
        if (!parsed.isJsonArray()) {
            throw new Refusal(400, "Bad Request: not a list of documents");
        }
        // Every document is checked and decoded before any is written, so a bad one writes nothing.
        Map<Path, byte[]> files = new LinkedHashMap<>();
        for (JsonElement item : parsed.getAsJsonArray()) {
            if (!item.isJsonObject()) {
                throw new Refusal(400, "Bad Request: a document is not an object");
            }
            JsonObject doc = item.getAsJsonObject();
            Path folder = inside(dataDir, field(doc, "uploadFolderId"));
            if (folder == null || folder.equals(dataDir) || !Files.isDirectory(folder)) {
                throw new Refusal(400, "Bad Request: no such folder");
            }
            String name = String.join("_", field(doc, "employeeLastName"), field(doc, "employeeFirstName"),
                    field(doc, "employeeLast4SSN"), field(doc, "documentType")).replaceAll("[/\\\\]", "-");
            String extension = field(doc, "fileExtension").replaceAll("[/\\\\]", "-");
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(field(doc, "fileData"));
            } catch (IllegalArgumentException e) {
                throw new Refusal(400, "Bad Request: fileData is not Base64");
            }
            Path file = folder.resolve(name + extension);
            for (int copy = 2; Files.exists(file) || files.containsKey(file); copy++) {
                file = folder.resolve(name + "_" + copy + extension);
            }
            files.put(file, data);
        }
        List<String> written = new ArrayList<>();
        for (Map.Entry<Path, byte[]> file : files.entrySet()) {
            Files.write(file.getKey(), file.getValue());
            written.add(idOf(file.getKey()));
        }
        return GSON.toJson(written);
    }

    private static String field(JsonObject doc, String name) {
        JsonElement value = doc.get(name);
        if (!(value instanceof JsonPrimitive) || !((JsonPrimitive) value).isString() || value.getAsString().isEmpty()) {
            throw new Refusal(400, "Bad Request: no " + name);
        }
        return value.getAsString();
    }

    /** The path below base, or null where it leads out of base. */
    private static Path inside(Path base, String relative) {
        Path path = base.resolve(relative).normalize();
        return path.startsWith(base) ? path : null;
    }

    private String idOf(Path path) {
        return dataDir.relativize(path).toString().replace(File.separatorChar, '/');
    }
}

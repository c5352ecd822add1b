/*
 * Stand-in for the HR portal server, which can't be had here: a small working replacement of the two services that
 * the app calls, serving the folders under a data folder. Each HR clerk's email names a folder of its own, DATA_DIR/E,
 * whose subfolders are the upload folders; a folder's id is its path below DATA_DIR.
 *
 *   GET  /services/available-folders?hrEmployeeEmail=E&folderPath=P  the folder P under E's folder and its child folders
 *   POST /services/documents   a JSON array of documents, each written as a file into its uploadFolderId folder
 *
 * Run: java stubs/HrPortalStub.java PORT DATA_DIR   (it listens on this machine's loopback address)
 */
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
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class HrPortalStub {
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
        StringBuilder json = new StringBuilder("{\"currentFolderId\":").append(quote(idOf(folder)))
                .append(",\"currentFolderName\":").append(quote(folder.getFileName().toString()))
                .append(",\"childFolders\":[");
        try (Stream<Path> children = Files.list(folder)) {
            String separator = "";
            for (Path child : (Iterable<Path>) children.filter(Files::isDirectory).sorted()::iterator) {
                json.append(separator).append("{\"folderName\":").append(quote(child.getFileName().toString()))
                        .append(",\"id\":").append(quote(idOf(child))).append('}');
                separator = ",";
            }
        }
        return json.append("]}").toString();
    }

    private String documents(HttpExchange exchange) throws IOException {
        Object parsed;
        try {
            parsed = new JsonReader(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).document();
        } catch (IllegalArgumentException e) {
            throw new Refusal(400, "Bad Request: " + e.getMessage());
        }
        if (!(parsed instanceof List)) {
            throw new Refusal(400, "Bad Request: not a list of documents");
        }
        // Every document is checked and decoded before any is written, so a bad one writes nothing.
        Map<Path, byte[]> files = new LinkedHashMap<>();
        for (Object item : (List<?>) parsed) {
            if (!(item instanceof Map)) {
                throw new Refusal(400, "Bad Request: a document is not an object");
            }
            Map<?, ?> doc = (Map<?, ?>) item;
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
            written.add(quote(idOf(file.getKey())));
        }
        return "[" + String.join(",", written) + "]";
    }

    private static String field(Map<?, ?> doc, String name) {
        Object value = doc.get(name);
        if (!(value instanceof String) || ((String) value).isEmpty()) {
            throw new Refusal(400, "Bad Request: no " + name);
        }
        return (String) value;
    }

    /** The path below base, or null where it leads out of base. */
    private static Path inside(Path base, String relative) {
        Path path = base.resolve(relative).normalize();
        return path.startsWith(base) ? path : null;
    }

    private String idOf(Path path) {
        return dataDir.relativize(path).toString().replace(File.separatorChar, '/');
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    /** Reads a JSON text into Maps, Lists, Strings, Doubles, Booleans and nulls; throws IllegalArgumentException. */
    private static class JsonReader {
        private final String text;
        private int at;

        JsonReader(String text) {
            this.text = text;
        }

        Object document() {
            Object value = value();
            skipSpace();
            if (at != text.length()) {
                throw new IllegalArgumentException("text after the JSON value");
            }
            return value;
        }

        private Object value() {
            skipSpace();
            char c = peek();
            if (c == '{') {
                Map<String, Object> object = new LinkedHashMap<>();
                at++;
                if (!consume('}')) {
                    do {
                        skipSpace();
                        String key = string();
                        skipSpace();
                        expect(':');
                        object.put(key, value());
                        skipSpace();
                    } while (consume(','));
                    expect('}');
                }
                return object;
            }
            if (c == '[') {
                List<Object> array = new ArrayList<>();
                at++;
                skipSpace();
                if (!consume(']')) {
                    do {
                        array.add(value());
                        skipSpace();
                    } while (consume(','));
                    expect(']');
                }
                return array;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[] {"null", "true", "false"}) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
            try {
                return Double.valueOf(text.substring(start, at));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("unexpected character at " + start);
            }
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            for (char c = next(); c != '"'; c = next()) {
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char escaped = next();
                int simple = "\"\\/bfnrt".indexOf(escaped);
                if (simple >= 0) {
                    out.append("\"\\/\b\f\n\r\t".charAt(simple));
                } else if (escaped == 'u' && at + 4 <= text.length()) {
                    try {
                        out.append((char) Integer.parseInt(text.substring(at, at + 4), 16));
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("bad \\u escape at " + at);
                    }
                    at += 4;
                } else {
                    throw new IllegalArgumentException("bad escape at " + at);
                }
            }
            return out.toString();
        }

        private void skipSpace() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }

        private char peek() {
            if (at >= text.length()) {
                throw new IllegalArgumentException("unexpected end");
            }
            return text.charAt(at);
        }

        private char next() {
            char c = peek();
            at++;
            return c;
        }

        private boolean consume(char c) {
            if (at < text.length() && text.charAt(at) == c) {
                at++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!consume(c)) {
                throw new IllegalArgumentException("expected '" + c + "' at " + at);
            }
        }
    }
}

// Stand-in for the app's PHP server, which cannot be had here. Run with
//   java stubs/server/StubServer.java PORT DATA_FOLDER
// It answers each ApiService path NAME.php with the JSON kept in DATA_FOLDER/NAME.json, serves any
// other file of DATA_FOLDER (the pictures that the records name) by its name, and answers 404 to
// anything else. The files are read on every request, so edits show on the next one.
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path data = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            boolean api = name.endsWith(".php");
            Path file = data.resolve(api ? name.replace(".php", ".json") : name);
            exchange.getRequestBody().readAllBytes();
            if (name.isEmpty() || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", api ? "application/json; charset=utf-8" : "image/png");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        System.out.println("Stub server on http://localhost:" + port + "/ with " + data.toAbsolutePath());
    }
}

// Stand-in for the movie data server (resource.media.example): answers getOssUrlByDataId and serves the data file that the request's dataId names (YOUR_DATA_ID.json: the movie list).
package dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DataServer {
    private static final String DIR = "stubs/dataserver";

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", DataServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        if (path.equals("/data/getOssUrlByDataId")) {
            // the dataId names the data file that the answer points to
            String dataId = "";
            for (String param : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                if (param.startsWith("dataId=")) {
                    dataId = param.substring("dataId=".length());
                }
            }
            if (Files.isRegularFile(Paths.get(DIR, dataId + ".json"))) {
                String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/data/" + dataId + ".json";
                body = ("{\"code\":10000,\"data\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                body = "{\"code\":10001,\"msg\":\"没有这份数据\"}".getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.startsWith("/data/") && Files.isRegularFile(Paths.get(DIR, path.substring("/data/".length())))) {
            body = Files.readAllBytes(Paths.get(DIR, path.substring("/data/".length())));
        } else {
            status = 404;
            body = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("data server on port " + port);
    }
}

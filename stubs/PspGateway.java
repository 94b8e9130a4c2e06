// A stand-in for the PS3 payment gateway, not the real one. Run: java stubs/PspGateway.java PORT
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;

public class PspGateway {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/pay", ex -> {
            String amount = param(ex, "amount=");
            boolean ok;
            try {
                ok = Double.parseDouble(amount) > 0;
            } catch (NumberFormatException e) {
                ok = false;
            }
            reply(ex, ok, "received " + amount);
        });
        server.createContext("/print", ex -> {
            String text = param(ex, "text=");
            reply(ex, !text.isEmpty(), "printed " + text.length() + " characters");
        });
        server.start();
    }

    static String param(HttpExchange ex, String key) {
        for (String pair : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
            if (pair.startsWith(key)) return URLDecoder.decode(pair.substring(key.length()), StandardCharsets.UTF_8);
        }
        return "";
    }

    // Gson reads the answer as a JSON string.
    static void reply(HttpExchange ex, boolean ok, String text) throws IOException {
        byte[] body = ("\"" + text + "\"").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(ok ? 200 : 400, ok ? body.length : -1);
        if (ok) ex.getResponseBody().write(body);
        ex.close();
    }
}

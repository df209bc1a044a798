// Stand-in for the phrase feed server (JDK only): an RSS 2.0 channel built from a phrases file
// (one phrase a line: title, date and text, separated by tabs; '#' starts a comment).
// "/" gives every item, "/<words>" the items whose title or text contain the words, ignoring case.
// Each item has "title", "description" (the text) and "data" (the date). It listens on loopback.
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FeedServer {
    /** The paths asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final List<String[]> items = new ArrayList<String[]>();
    private final HttpServer server;

    public FeedServer(Path phrases, int port) throws IOException {
        for (String line : Files.readAllLines(phrases, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#"))
                items.add(line.split("\t", 3));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The base address that the app's requests are resolved against. */
    public String base() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        requests.add(path);
        String words = URLDecoder.decode(path.substring(1), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>Frase del giorno</title>\n");
        for (String[] item : items) {
            if (item[0].toLowerCase(Locale.ROOT).contains(words) || item[2].toLowerCase(Locale.ROOT).contains(words))
                rss.append("<item><title>").append(xml(item[0])).append("</title><description>").append(xml(item[2]))
                        .append("</description><data>").append(xml(item[1])).append("</data></item>\n");
        }
        byte[] body = rss.append("</channel></rss>\n").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

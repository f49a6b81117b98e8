/*
 * Stand-in for PubMed's E-utilities, for trying and testing the PubMed search on a machine
 * without PubMed. It serves esearch.fcgi (term, retmax: the ids of the records whose title and
 * abstract hold every word of the term, as XML) and efetch.fcgi (id: those records as MEDLINE
 * text) over the records in stubs/records.txt, on loopback only.
 * Run from the repository root: java stubs/EUtilsStub.java PORT
 */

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class EUtilsStub {

    /** Record text by PMID, in the order of the file. */
    private static final Map<String, String> records = new LinkedHashMap<>();
    /** Lower-case words of each record's title and abstract. */
    private static final Map<String, Set<String>> words = new HashMap<>();

    public static void main(String[] args) throws IOException {
        String all = Files.readString(Path.of("stubs", "records.txt"));
        for (String record : all.split("\n\\s*\n")) {
            String pmid = record.lines().filter(l -> l.startsWith("PMID- ")).findFirst().orElseThrow().substring(6).trim();
            records.put(pmid, record.strip());
            StringBuilder text = new StringBuilder();
            String tag = "";
            for (String line : record.split("\n")) {
                if (!line.startsWith("      ")) {
                    tag = line.length() > 4 ? line.substring(0, 4).trim() : "";
                }
                if (tag.equals("TI") || tag.equals("AB")) {
                    text.append(' ').append(line.length() > 6 ? line.substring(6) : "");
                }
            }
            words.put(pmid, Set.copyOf(tokens(text.toString())));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/esearch.fcgi", EUtilsStub::esearch);
        server.createContext("/efetch.fcgi", EUtilsStub::efetch);
        server.start();
        System.out.println("E-utilities stand-in on " + server.getAddress());
    }

    private static List<String> tokens(String text) {
        return Arrays.stream(text.toLowerCase().split("[^\\p{L}\\p{N}]+")).filter(w -> !w.isEmpty()).collect(Collectors.toList());
    }

    private static Map<String, String> params(HttpExchange ex) {
        Map<String, String> p = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        for (String pair : q == null ? new String[0] : q.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return p;
    }

    private static void esearch(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        List<String> query = tokens(p.getOrDefault("term", ""));
        int retmax = Integer.parseInt(p.getOrDefault("retmax", "20"));
        // Matches only title and abstract words, case-insensitive, with every word required. Real
        // esearch also searches other fields and understands Boolean operators and field tags. db
        // and retstart are ignored, and RetStart is always 0.
        List<String> found = records.keySet().stream()
                .filter(id -> !query.isEmpty() && words.get(id).containsAll(query)).collect(Collectors.toList());
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<eSearchResult><Count>")
                .append(found.size()).append("</Count><RetMax>").append(Math.min(retmax, found.size()))
                .append("</RetMax><RetStart>0</RetStart><IdList>\n");
        found.stream().limit(retmax).forEach(id -> xml.append("<Id>").append(id).append("</Id>\n"));
        reply(ex, "text/xml", xml.append("</IdList></eSearchResult>\n").toString());
    }

    private static void efetch(HttpExchange ex) throws IOException {
        // db, rettype and retmode are ignored and MEDLINE text is always returned, whereas real
        // efetch answers in the format those parameters request.
        String ids = params(ex).getOrDefault("id", "");
        String medline = Arrays.stream(ids.split(",")).map(String::trim).filter(records::containsKey)
                .map(records::get).collect(Collectors.joining("\n\n", "\n", "\n"));
        reply(ex, "text/plain", medline);
    }

    private static void reply(HttpExchange ex, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

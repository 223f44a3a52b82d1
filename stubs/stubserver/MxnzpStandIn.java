// Stand-in for the www.mxnzp.com lookup service (not reachable here): serves the IP lookup
// (/api/ip/aim_ip) and the phone-number lookup (/api/mobile_location/aim_mobile) over HTTPS on
// port 443, answering from the ranges and prefixes of mxnzp-table.txt. A setting points the host
// at this machine: -Djdk.net.hosts.file=stubs/hosts, and the certificate is trusted through
// -Djavax.net.ssl.trustStore.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A request is checked against the table rows in file order, and the first matching row gives the
 * answer. An address or number that no row covers gets a not-found body with code 0, whereas the
 * live service looks it up in its own data.
 */
public final class MxnzpStandIn {

    private final List<String[]> rows = new ArrayList<>();
    private final HttpsServer server;

    public MxnzpStandIn(Path table, Path keyStore, int port) throws Exception {
        for (String line : Files.readAllLines(table, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.trim().split("\\s+"));
            }
        }
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(keyStore.toFile())) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/api/ip/aim_ip", exchange -> answer(exchange, ip(query(exchange).get("ip"))));
        server.createContext("/api/mobile_location/aim_mobile",
                exchange -> answer(exchange, mobile(query(exchange).get("mobile"))));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    JsonObject ip(String ip) {
        long address = toNumber(ip);
        if (address < 0) {
            return failure("IP地址格式不正确");
        }
        for (String[] row : rows) {
            if (row[0].equals("ip") && toNumber(row[1]) <= address && address <= toNumber(row[2])) {
                return success("ip", ip, "province", row[3], "city", row[4], "isp", row[5]);
            }
        }
        return failure("没有找到该IP的信息");
    }

    JsonObject mobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return failure("手机号格式不正确");
        }
        for (String[] row : rows) {
            if (row[0].equals("mobile") && mobile.startsWith(row[1])) {
                return success("mobile", mobile, "province", row[2], "carrier", row[3]);
            }
        }
        return failure("没有找到该手机号的归属地");
    }

    /** The address as a number, or -1 when it is no IPv4 address. */
    static long toNumber(String ip) {
        if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return -1;
        }
        long number = 0;
        for (String part : ip.split("\\.")) {
            int value = Integer.parseInt(part);
            if (value > 255) {
                return -1;
            }
            number = number * 256 + value;
        }
        return number;
    }

    private static JsonObject success(String... namesAndValues) {
        JsonObject data = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            data.addProperty(namesAndValues[i], namesAndValues[i + 1]);
        }
        JsonObject body = failure("数据返回成功");
        body.addProperty("code", 1);
        body.add("data", data);
        return body;
    }

    private static JsonObject failure(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", message);
        return body;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int split = pair.indexOf('=');
                if (split > 0) {
                    values.put(pair.substring(0, split),
                            URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void answer(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

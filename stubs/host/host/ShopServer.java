package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the shop's web service (webservice1.asmx), which can't be had here. It keeps one cart
 * in memory, seeded from stubs/host/cart.json, and serves the methods the app calls as form-encoded
 * POSTs, each answering JSON with Code 102 (success) or 101 (failure) and a Message.
 */
public class ShopServer {
    /** Yuan to dong, for a product's price in dong. */
    static final double RATE = 3500;

    /** The cart: its shops, each with its products in ListProduct. */
    public final JsonArray shops;
    /** The methods called, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Serves on a free port of 127.0.0.1. */
    public ShopServer() throws IOException {
        try (FileReader seed = new FileReader("stubs/host/cart.json", UTF_8)) {
            shops = JsonParser.parseReader(seed).getAsJsonArray();
        }
        for (JsonElement shop : shops) {
            for (JsonElement product : shop.getAsJsonObject().getAsJsonArray("ListProduct")) {
                price(product.getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/webservice1.asmx/", this::handle);
        server.start();
    }

    /** The root URL to give the app's shop.url setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        String method = exchange.getRequestURI().getPath().substring("/webservice1.asmx/".length());
        byte[] body;
        synchronized (this) {
            calls.add(method);
            body = answer(method, params).toString().getBytes(UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonObject answer(String method, Map<String, String> params) {
        if (method.equals("GetAllCart")) {
            JsonObject answer = answer(102, "Success");
            answer.add("ListProduct", shops);
            return answer;
        }
        JsonObject shop = find(shops, "OrderShopID", params.get("OrderShopID"));
        if (shop == null) return answer(101, "Không tìm thấy shop");
        switch (method) {
            case "UpdateFeeCheck":
                return setFlag(shop, "IsCheckProduct", params.get("chk"));
            case "UpdateFeePacked":
                return setFlag(shop, "IsCheckPacked", params.get("chk"));
            case "UpdateFastDelivery":
                return setFlag(shop, "IsCheckFastDelivery", params.get("chk"));
            case "UpdateShopNote":
                shop.addProperty("Note", params.get("Note"));
                return answer(102, "Đã lưu ghi chú");
        }
        JsonArray products = shop.getAsJsonArray("ListProduct");
        JsonObject product = find(products, "OrderTempID", params.get("OrderTempID"));
        if (product == null) return answer(101, "Không tìm thấy sản phẩm");
        switch (method) {
            case "UpdateNote":
                product.addProperty("Brand", params.get("Note"));
                return answer(102, "Đã lưu ghi chú");
            case "UpdateQuantity":
                product.addProperty("Quantity", Integer.parseInt(params.get("Quantity")));
                price(product);
                JsonObject answer = product.deepCopy();
                answer.addProperty("Code", 102);
                answer.addProperty("Message", "Đã cập nhật số lượng");
                return answer;
            case "deleteOrderTemp":
                products.remove(product);
                if (products.size() == 0) shops.remove(shop);
                return answer(102, "Đã xóa sản phẩm");
        }
        return answer(101, "Không có phương thức " + method);
    }

    /** Prices and totals from the unit price in yuan and the quantity. */
    private static void price(JsonObject product) {
        double priceCNY = product.get("PriceCNY").getAsDouble();
        int quantity = product.get("Quantity").getAsInt();
        product.addProperty("PriceVN", priceCNY * RATE);
        product.addProperty("TotalPriceCNY", priceCNY * quantity);
        product.addProperty("TotalPriceVN", priceCNY * RATE * quantity);
    }

    private static JsonObject setFlag(JsonObject shop, String flag, String chk) {
        shop.addProperty(flag, Boolean.parseBoolean(chk));
        return answer(102, "Đã cập nhật");
    }

    private static JsonObject find(JsonArray list, String key, String id) {
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get(key).getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject answer(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Code", code);
        answer.addProperty("Message", message);
        return answer;
    }
}

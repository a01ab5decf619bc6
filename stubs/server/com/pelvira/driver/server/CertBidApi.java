package com.pelvira.driver.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

/** Certification, the driver (his user record), OCR, car types; bidding documents, their lines, offers. */
class CertBidApi {
    static void register(DriverServer server) {
        server.route("GET", "esign/detail", true, call -> DriverServer.ok(call.user()));
        server.route("GET", "ntocc/tmsDriver/getByDriverIdAndVehicle", true, call -> {
            String id = call.param("driverId");
            JsonObject driver = id.isEmpty() ? call.user() : server.users.get(id);
            return driver == null ? DriverServer.fail("司机不存在") : DriverServer.ok(driver);
        });
        change(server, "PUT", "ntocc/tmsDriver/edit", (driver, call) -> call.body.entrySet().forEach(e -> driver.add(e.getKey(), e.getValue())));
        change(server, "POST", "ntocc/tmsDriver/removeDriver", (driver, call) -> {
            driver.remove("plateNo");
            driver.remove("carType");
        });
        change(server, "DELETE", "ntocc/tmsDriver/deleteDriver", (driver, call) -> {
            server.users.remove(call.param("id"));
            server.tokens.values().removeIf(call.param("id")::equals);
        });
        server.route("GET", "esign/idOCR2", true, call -> ocr(call.param("imagePositive"), "name", "idNo"));
        server.route("GET", "esign/drivinglicence2", true, call -> ocr(call.param("imgUrl"), "licenseNo"));
        server.route("GET", "sys/dictItem/queryList", true, call -> DriverServer.ok(filter(server, "dictItems", "dictId", call.param("dictId"))));
        server.route("GET", "ntocc/tmsBidingDocument/queryList", true, call -> DriverServer.page(server.table("bidingDocuments"), call));
        server.route("GET", "ntocc/tmsBidingDocumentLine/queryList", true, call ->
                DriverServer.page(filter(server, "bidingDocumentLines", "bidingDocumentId", call.param("bidingDocumentId")), call));
        server.route("GET", "ntocc/tmsBidding/queryDriverBiddingList", true, call ->
                DriverServer.page(filter(server, "biddings", "driverPhone", call.phone), call));
    }

    private static void change(DriverServer server, String method, String path, BiConsumer<JsonObject, DriverServer.Call> change) {
        server.route(method, path, true, call -> {
            JsonObject driver = server.users.get(call.param("id"));
            if (driver == null) return DriverServer.fail("司机不存在");
            change.accept(driver, call);
            return DriverServer.ok(null);
        });
    }

    /** The OCR stand-in: the image's file name holds the fields, joined by "_". */
    private static JsonObject ocr(String url, String... fields) {
        String[] parts = url.replaceAll(".*/|\\.\\w+$", "").split("_");
        if (parts.length != fields.length) return DriverServer.fail("识别失败，请重新上传");
        JsonObject result = new JsonObject();
        for (int i = 0; i < parts.length; i++) result.addProperty(fields[i], parts[i]);
        return DriverServer.ok(result);
    }

    private static List<JsonObject> filter(DriverServer server, String table, String field, String value) {
        return server.table(table).stream().filter(r -> FreightApi.text(r, field).equals(value)).collect(Collectors.toList());
    }
}

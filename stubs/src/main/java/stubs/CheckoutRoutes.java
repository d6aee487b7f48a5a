// Part of the local stand-in backend (see stubs/README.md): checkout, shipping, tax, orders and the web checkout page.
package stubs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** Prices baskets from the posted items' prices and the shipping rates and tax rate per country of backend.json. */
final class CheckoutRoutes {
    private static final String[] FORM_FIELDS = {"email", "phoneNumber", "addressLine1", "city", "zip", "country"};
    private final Store store;
    private final Catalog catalog;

    CheckoutRoutes(Store store) {
        this.store = store;
        this.catalog = new Catalog(store);
    }

    void register(BackendServer s) {
        s.on("GET", "shopify/available-shipping-destinations", c -> new TreeSet<>(shipping().keySet()));
        s.on("GET", "shopify/shipping-rate-tax", this::shippingRateTax);
        s.on("POST", "shopify/checkout-summary", this::summary);
        s.on("POST", "shopify/checkout", this::createCheckout);
        s.on("GET", "shopify/checkout", c -> checkoutView(checkout(c.need("id"))));
        s.on("POST", "shopify/order", this::createOrder);
        s.on("POST", "shopify/order-with-credit", this::createCreditOrder);
        s.on("GET", "shopify/orders", this::orders);
        s.onPrefix("GET", "web/checkout/", c -> page(checkout(c.path.substring(13)), null));
        s.onPrefix("POST", "web/checkout/", this::completeWebCheckout);
        s.onPrefix("GET", "web/orders/", this::orderPage);
    }

    /** Money of an order: subtotal less discount, plus shipping, plus tax unless prices include it. */
    record Totals(BigDecimal subtotal, BigDecimal discount, BigDecimal shipping, BigDecimal tax, boolean taxesIncluded) {
        BigDecimal total() {
            return Json.money(subtotal.subtract(discount).add(shipping).add(taxesIncluded ? BigDecimal.ZERO : tax));
        }
    }

    private Map<String, Object> shipping() {
        return Json.map(store.backend.get("shipping"));
    }

    /** The shipping entry of a country given by code or name; null when the store does not ship there. */
    private Map<String, Object> country(String codeOrName) {
        for (Map.Entry<String, Object> e : shipping().entrySet()) {
            if (codeOrName != null && (e.getKey().equalsIgnoreCase(codeOrName.trim()) || codeOrName.trim().equalsIgnoreCase(Json.str(Json.map(e.getValue()), "name")))) {
                return Json.map(e.getValue());
            }
        }
        return null;
    }

    /** Tax on an amount: the share it holds when prices include tax, else the amount to add. */
    private static BigDecimal tax(Map<String, Object> country, BigDecimal amount) {
        if (country == null) return Json.money(BigDecimal.ZERO);
        BigDecimal rate = Json.decimal(country, "taxRate");
        return Json.money(Json.bool(country, "taxesIncluded")
                ? amount.subtract(amount.divide(BigDecimal.ONE.add(rate), 10, RoundingMode.HALF_UP)) : amount.multiply(rate));
    }

    /** The price of a shipping rate for this subtotal (free from freeOver on). */
    private static BigDecimal ratePrice(Map<String, Object> rate, BigDecimal subtotal) {
        BigDecimal freeOver = Json.decimal(rate, "freeOver");
        return Json.money(freeOver != null && subtotal.compareTo(freeOver) >= 0 ? BigDecimal.ZERO : Json.decimal(rate, "price"));
    }

    private static BigDecimal cheapest(Map<String, Object> country, BigDecimal subtotal) {
        return Json.maps(country.get("rates")).stream().map(r -> ratePrice(r, subtotal)).min(BigDecimal::compareTo).orElse(Json.money(BigDecimal.ZERO));
    }

    private Object shippingRateTax(Call c) {
        Map<String, Object> country = country(c.need("countryCode"));
        if (country == null) throw new HttpError(404, "No shipping to " + c.q("countryCode"));
        BigDecimal total = c.q("total") == null ? BigDecimal.ZERO : Json.decimal(Json.obj("total", c.q("total")), "total");
        return Json.obj("rate", cheapest(country, total).toPlainString(), "tax", tax(country, total).toPlainString(),
                "taxesIncluded", Json.bool(country, "taxesIncluded"));
    }

    /** InvalidBasket errors of items whose product or variation is unknown or short of stock. */
    private List<Object> basketErrors(List<Map<String, Object>> basket) {
        List<Object> errors = new ArrayList<>();
        if (basket.isEmpty()) errors.add(Json.obj("userErrorType", "InvalidBasket"));
        for (Map<String, Object> item : basket) {
            Map<String, Object> v = store.variation(store.product(Json.str(item, "productId")), Json.str(item, "variationId"));
            int qty = Json.integer(item, "quantity", 0);
            if (v == null || qty < 1 || Json.integer(v, "stock", 0) < qty) {
                errors.add(Json.obj("userErrorType", "InvalidBasket", "invalidBasketItemProductId", Json.str(item, "productId"),
                        "invalidBasketItemVariationId", Json.str(item, "variationId")));
            }
        }
        return errors;
    }

    /** Errors of a CheckoutRequestCustomer: email, phone (when the store asks for one), shipping address. */
    private List<Object> customerErrors(Map<String, Object> customer) {
        List<Object> errors = new ArrayList<>();
        Map<String, Object> address = Json.map(customer.get("shippingAddress"));
        if (!Json.str(customer, "email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add("Email");
        if (Json.bool(store.info, "isPhoneNumberRequired") && Json.str(customer, "phoneNumber", "").isBlank()) errors.add("PhoneNumber");
        if (Json.str(address, "city", "").isBlank()) errors.add("AddressCity");
        if (Json.str(address, "zip", "").isBlank()) errors.add("AddressZipCode");
        if (country(Json.str(address, "country")) == null) errors.add("AddressCountry");
        return new ArrayList<>(errors.stream().map(e -> Json.obj("userErrorType", e)).toList());
    }

    private List<Object> requestErrors(Map<String, Object> request, boolean customerRequired) {
        List<Object> errors = basketErrors(Json.maps(request.get("basket")));
        if (customerRequired || request.get("customer") != null) errors.addAll(customerErrors(Json.map(request.get("customer"))));
        return errors;
    }

    private static BigDecimal subtotal(List<Map<String, Object>> basket) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> item : basket) sum = sum.add(Json.decimal(item, "price").multiply(BigDecimal.valueOf(Json.integer(item, "quantity", 0))));
        return Json.money(sum);
    }

    private Object summary(Call c) {
        Map<String, Object> body = c.body();
        List<Map<String, Object>> basket = Json.maps(body.get("basket"));
        List<Object> errors = basketErrors(basket);
        Map<String, Object> country = country(Json.str(Json.map(body.get("shippingAddress")), "countryCode"));
        if (country == null) errors.add(Json.obj("userErrorType", "AddressCountry"));
        if (!errors.isEmpty()) return Json.obj("userErrors", errors);
        BigDecimal subtotal = subtotal(basket), tax = tax(country, subtotal);
        boolean included = Json.bool(country, "taxesIncluded");
        List<Map<String, Object>> rates = new ArrayList<>();
        for (Map<String, Object> rate : Json.maps(country.get("rates"))) {
            rates.add(Json.obj("id", rate.get("id"), "title", rate.get("title"), "price", ratePrice(rate, subtotal), "checkoutSubtotal", subtotal,
                    "checkoutTotal", new Totals(subtotal, BigDecimal.ZERO, ratePrice(rate, subtotal), tax, included).total()));
        }
        return Json.obj("success", Json.obj("total", rates.get(0).get("checkoutTotal"), "subtotal", subtotal, "shipingRates", rates,
                "taxesIncluded", included, "taxTotal", tax, "taxExempt", Json.decimal(country, "taxRate").signum() == 0), "userErrors", List.of());
    }

    /** Totals of a CheckoutOrderRequest: its shipping-rate's price when given, else the cheapest rate to its address. */
    private Totals totals(Map<String, Object> request, BigDecimal discountPercent) {
        BigDecimal subtotal = subtotal(Json.maps(request.get("basket")));
        BigDecimal discount = Json.money(subtotal.multiply(discountPercent).movePointLeft(2));
        BigDecimal net = subtotal.subtract(discount);
        Map<String, Object> country = country(Json.str(Json.map(Json.map(request.get("customer")).get("shippingAddress")), "country"));
        BigDecimal shipping = request.get("shipping-rate") instanceof Map<?, ?> rate ? Json.money(Json.decimal(Json.map(rate), "price"))
                : country != null ? cheapest(country, net) : Json.money(BigDecimal.ZERO);
        return new Totals(subtotal, discount, shipping, tax(country, net), country == null || Json.bool(country, "taxesIncluded"));
    }

    private Object createCheckout(Call c) {
        Map<String, Object> request = c.body();
        List<Object> errors = requestErrors(request, false);
        if (!errors.isEmpty()) return Json.obj("userErrors", errors);
        String id = store.nextId("checkout");
        Map<String, Object> checkout = Json.obj("id", id, "webUrl", "{base}/web/checkout/" + id, "request", request);
        store.checkouts.put(id, checkout);
        return Json.obj("success", checkoutView(checkout), "userErrors", List.of());
    }

    private Map<String, Object> checkout(String id) {
        if (!store.checkouts.containsKey(id)) throw new HttpError(404, "No checkout " + id);
        return store.checkouts.get(id);
    }

    private static Map<String, Object> checkoutView(Map<String, Object> checkout) {
        return Json.obj("id", checkout.get("id"), "webUrl", checkout.get("webUrl"), "completedAt", checkout.get("completedAt"));
    }

    /** Records a new order, "processing": takes the stock and keeps the order for shopify/orders under the email. */
    private Map<String, Object> placeOrder(String email, Map<String, Object> request, Totals totals) {
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> item : Json.maps(request.get("basket"))) {
            Map<String, Object> p = store.product(Json.str(item, "productId"));
            Map<String, Object> v = store.variation(p, Json.str(item, "variationId"));
            v.put("stock", Json.integer(v, "stock", 0) - Json.integer(item, "quantity", 0));
            products.add(catalog.view(p, null));
        }
        String number = String.valueOf(1001 + store.orders.size());
        Map<String, Object> order = Json.obj("orderNumber", number, "email", email == null ? "" : email.toLowerCase(), "createdAt", Instant.now().toString(),
                "status", "processing", "webUrl", "{base}/web/orders/" + number, "total", totals.total().toPlainString(), "products", products,
                "basket", request.get("basket"));
        store.orders.add(order);
        return order;
    }

    /** The email of an order: its customer's, else the stored email that the app sends as fcmToken, else the header's. */
    private static String email(Call c, Map<String, Object> request) {
        for (String e : new String[] {Json.str(Json.map(request.get("customer")), "email"), Json.str(request, "fcmToken")}) if (e != null && !e.isBlank()) return e;
        return c.header("customerEmail");
    }

    private Object createOrder(Call c) {
        Map<String, Object> request = c.body();
        List<Object> errors = requestErrors(request, true);
        if (!errors.isEmpty()) throw new HttpError(422, "Order refused: " + Json.write(errors));
        Map<String, Object> order = placeOrder(email(c, request), request, totals(request, BigDecimal.ZERO));
        return Json.obj("createdAt", order.get("createdAt"), "status", order.get("status"), "webUrl", order.get("webUrl"),
                "total", order.get("total"), "products", order.get("products"), "isVennOrder", true);
    }

    /** An order paid from the customer's credit; token may carry a discount code of backend.json. */
    private Object createCreditOrder(Call c) {
        Map<String, Object> request = c.body();
        List<Object> errors = requestErrors(request, true);
        String code = Json.str(request, "token", "").toUpperCase();
        Map<String, Object> discount = Json.map(Json.map(store.backend.get("discountCodes")).get(code));
        if (!code.isBlank() && discount.isEmpty()) errors.add(Json.obj("userErrorType", "InvalidDiscountCode"));
        Map<String, Object> customer = store.customer(email(c, request), c.header("customerId"));
        Map<String, Object> credit = customer == null ? Json.obj() : Json.map(customer.get("credit"));
        Totals totals = totals(request, discount.isEmpty() ? BigDecimal.ZERO : Json.decimal(discount, "percentOff"));
        if (credit.isEmpty() || Json.decimal(credit, "creditLimit").subtract(Json.decimal(credit, "creditUsed")).compareTo(totals.total()) < 0) {
            errors.add(Json.obj("userErrorType", "InsufficientCredit"));
        }
        if (!errors.isEmpty()) return Json.obj("userErrors", errors);
        credit.put("creditUsed", Json.money(Json.decimal(credit, "creditUsed").add(totals.total())));
        Map<String, Object> order = placeOrder(Json.str(customer, "email"), request, totals);
        return Json.obj("success", Json.obj("id", order.get("orderNumber"), "webUrl", order.get("webUrl")), "userErrors", List.of());
    }

    private Object orders(Call c) {
        String email = c.need("email").toLowerCase();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : store.orders) {
            if (email.equals(o.get("email"))) {
                out.add(0, Json.obj("createdAt", o.get("createdAt"), "status", o.get("status"), "webUrl", o.get("webUrl"),
                        "total", o.get("total"), "products", o.get("products"), "orderNumber", o.get("orderNumber")));
            }
        }
        return out;
    }

    /** The web checkout's form: validates it, places the order and sets the checkout's completedAt. */
    private Object completeWebCheckout(Call c) {
        Map<String, Object> checkout = checkout(c.path.substring(13));
        if (checkout.get("completedAt") != null) return page(checkout, null);
        Map<String, Object> form = Json.obj();
        for (String pair : c.rawBody.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        Map<String, Object> request = Json.map(checkout.get("request"));
        request.put("customer", Json.obj("email", form.get("email"), "phoneNumber", form.get("phoneNumber"), "shippingAddress",
                Json.obj("addressLine1", form.get("addressLine1"), "city", form.get("city"), "zip", form.get("zip"), "country", form.get("country"))));
        List<Object> errors = requestErrors(request, true);
        if (!errors.isEmpty()) return page(checkout, errors);
        Map<String, Object> order = placeOrder(Json.str(form, "email"), request, totals(request, BigDecimal.ZERO));
        checkout.put("completedAt", order.get("createdAt"));
        checkout.put("orderNumber", order.get("orderNumber"));
        return page(checkout, null);
    }

    private Object page(Map<String, Object> checkout, List<Object> errors) {
        Map<String, Object> request = Json.map(checkout.get("request"));
        Map<String, Object> fields = Json.obj();
        fields.putAll(Json.map(request.get("customer")));
        fields.putAll(Json.map(fields.get("shippingAddress")));
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta name=viewport content='width=device-width'><title>Checkout</title></head><body><h1>Checkout</h1><ul>");
        for (Map<String, Object> item : Json.maps(request.get("basket"))) {
            h.append("<li>").append(item.get("quantity")).append(" &times; ").append(html(Json.str(item, "title"))).append(": ").append(Json.money(Json.decimal(item, "price"))).append("</li>");
        }
        h.append("</ul><p>Subtotal: ").append(subtotal(Json.maps(request.get("basket")))).append(' ').append(store.currency()).append("</p>");
        if (checkout.get("completedAt") != null) {
            h.append("<p id=done>Order ").append(checkout.get("orderNumber")).append(" placed at ").append(checkout.get("completedAt")).append(".</p>");
        } else {
            for (Object e : errors == null ? List.of() : errors) h.append("<p class=error>").append(Json.map(e).get("userErrorType")).append("</p>");
            h.append("<form method=post>");
            for (String f : FORM_FIELDS) h.append("<p><label>").append(f).append(" <input name=").append(f).append(" value='").append(html(Json.str(fields, f, ""))).append("'></label></p>");
            h.append("<p>We ship to ").append(new TreeSet<>(shipping().keySet())).append("</p><button type=submit>Place order</button></form>");
        }
        return new BackendServer.Raw(errors == null ? 200 : 422, "text/html; charset=utf-8", (h + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private Object orderPage(Call c) {
        for (Map<String, Object> o : store.orders) {
            if (c.path.substring(11).equals(o.get("orderNumber"))) {
                String body = "<!DOCTYPE html><html><body><h1>Order " + o.get("orderNumber") + "</h1><p>Status: " + o.get("status")
                        + "</p><p>Total: " + o.get("total") + " " + store.currency() + "</p></body></html>";
                return new BackendServer.Raw(200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new HttpError(404, "No order " + c.path.substring(11));
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}

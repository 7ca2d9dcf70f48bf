// Stand-in for the app's backend server (not available here): the state and the work of every endpoint of CommonService, in memory, started from stubs/server/data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Backend {
    /** The message BaseResponse.isLoginout() looks for: the session is gone, log in again. */
    static final String LOGOUT = "认证失败";
    static final long DAY = 24L * 3600 * 1000;

    static class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    static class Address { String name, mobile, location, remark, address; }
    static class Goods { String goods_id, title, name, unit, p1, price; }
    static class Category { String catid, catname, icon; List<Goods> goods = new ArrayList<>(); }
    static class Customer { String userid, realname, userpic, mobile; }
    static class Tech {
        String uid, mobile, name, workNumber, userpic, wechat, phone, email, address, city, qq, introduce;
        String synthesis_star, shareCode, location;
        List<String> industry = new ArrayList<>();
        int synthesis_score;
        BigDecimal balance = BigDecimal.ZERO;
        boolean is_work;
        double radius_km = 30;
        transient BigDecimal withdrawn = BigDecimal.ZERO;
        transient List<Entry> entries = new ArrayList<>();
    }
    /** A ledger line: type "1" withdrawal, "2" commission income, "3" warranty-deposit income (BillAdapter). */
    static class Entry {
        String type; BigDecimal money; long time, release; boolean released; Order order;
    }
    static class Quote { BigDecimal price; String detail, title; }
    static class Order {
        String id, order_sn, customer, ord_status, groupid, desc, planon_time, create_time;
        List<String> catids = new ArrayList<>(), images = new ArrayList<>();
        Address address;
        transient String tech, start_time = "", work_date = "", appraise, star_tag;
        transient Map<String, Quote> quotes = new HashMap<>();
        transient List<Map<String, Object>> extra = new ArrayList<>();
        transient BigDecimal money = BigDecimal.ZERO;
        transient List<String> befores = new ArrayList<>(), doings = new ArrayList<>(), finishs = new ArrayList<>();
        transient long updated, paid;
    }
    static class Msg { String from, to, type, content; long time; boolean read; }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject data;
    final Map<String, Tech> techs = new LinkedHashMap<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Category> cats = new LinkedHashMap<>();
    final List<Goods> extras;
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Integer> groups;
    final List<Msg> msgs;
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Object[]> codes = new HashMap<>();
    final SecureRandom rnd = new SecureRandom();
    final File uploads;
    final BigDecimal depositRate;
    final int pageSize;
    String base = "http://127.0.0.1:" + StubServer.DEFAULT_PORT;

    Backend(File dataFile) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (Tech t : this.<List<Tech>>read("technicians", new TypeToken<List<Tech>>() {})) techs.put(t.uid, t);
        for (Customer c : this.<List<Customer>>read("customers", new TypeToken<List<Customer>>() {})) customers.put(c.userid, c);
        for (Category c : this.<List<Category>>read("categories", new TypeToken<List<Category>>() {})) cats.put(c.catid, c);
        extras = read("extras", new TypeToken<List<Goods>>() {});
        for (Order o : this.<List<Order>>read("orders", new TypeToken<List<Order>>() {})) orders.put(o.id, o);
        groups = read("groups", new TypeToken<Map<String, Integer>>() {});
        msgs = read("messages", new TypeToken<List<Msg>>() {});
        depositRate = new BigDecimal(data.get("deposit_rate").getAsString());
        pageSize = data.get("page_size").getAsInt();
        uploads = Files.createTempDirectory("stubserver-uploads").toFile();
    }

    <T> T read(String key, TypeToken<T> type) {
        return gson.fromJson(data.get(key), type.getType());
    }

    static void log(String s) {
        System.out.println("[stub-server " + new SimpleDateFormat("HH:mm:ss").format(new Date()) + "] " + s);
    }

    // ---- envelope ------------------------------------------------------------------------
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(Object data, String message) { return m("status", 1, "message", message, "data", data); }

    static Map<String, Object> ok(Object data) { return ok(data, "成功"); }

    static Map<String, Object> fail(String message) { return m("status", 0, "message", message, "data", null); }

    /** Answers one POST; null means no such endpoint. */
    synchronized Map<String, Object> handle(String path, Map<String, String> f, String token, File file, String fileName) {
        try {
            switch (path) {
                case "api/sendCode": return sendCode(f.get("username"));
                case "api/loginOrReg": return login(f);
                case "index/version": return ok(JsonParser.parseString(gson.toJson(data.get("version")).replace("{base}", base)));
                case "debug/pay": pay(f.get("orderid")); return ok(m("ord_status", "40"), "支付成功");
                default:
            }
            Tech t = token == null ? null : techs.get(sessions.get(token));
            String uid = f.get("uid");
            if (t == null || (uid != null && !uid.isEmpty() && !uid.equals(t.uid))) return fail(LOGOUT);
            release(t);
            switch (path) {
                case "user/logout": sessions.remove(token); return ok(null, "已退出");
                case "user/upload": return upload(file, fileName);
                case "user/feedback": return feedback(t, f);
                case "user/msgList": return ok(m("dataList", conversations(t, false)));
                case "user/chatMsgList": return ok(m("dataList", chat(t, f.get("to_uid"))));
                case "service/sendmessage": return sendMessage(t, f);
                case "service/index": return index(t, f);
                case "service/pushlocation": return pushLocation(t, f);
                case "service/reviceOrderList": return ok(openOrders(t, f));
                case "service/orderList": return ok(m("orderList", myOrders(t, f.get("ord_status"), f.get("page"), false)));
                case "service/takeOrder": return takeOrder(t, f.get("orderid"));
                case "service/contact": step(mine(t, f.get("orderid")), "5", "6"); return ok(null, "已联系用户");
                case "service/callUpPrivate": return ok(m("privateNumber", mine(t, f.get("orderId")).address.mobile));
                case "service/present": step(mine(t, f.get("orderid")), "15", "20"); return ok(null, "已确认到达");
                case "service/orderDetail": return ok(m("order", orderItem(visible(t, f.get("id")))));
                case "service/orderDetailUserCatid": return orderDetailResult(t, f.get("orderid"));
                case "service/goodsPrice": return goodsPrice(t, f);
                case "service/reportOrder": return report(t, f, "6", "15");
                case "service/reportOrderSure": return report(t, f, "20", "25");
                case "service/effect": return effect(t, f);
                case "service/appraiseLabel": return appraiseLabel(f.get("starNum"));
                case "service/appraise": return appraise(t, f);
                case "service/getAppraise": return getAppraise(t, f.get("orderid"));
                case "service/poi": return poi(t, f);
                case "service/getUserInfo": return ok(personal(t));
                case "service/userInfo": return modify(t, f);
                case "service/industry": return ok(read("industry", new TypeToken<List<String>>() {}));
                case "service/myinfo": return ok(mineInfo(t));
                case "service/contactserver": return ok(m("Tel", data.get("tel").getAsString(), "question", data.get("faq")));
                case "service/earnings":
                case "service/amountOrders": return earnings(t, f.get("date"));
                case "service/bill": return bill(t, f.get("type"));
                case "service/billfrozen": return frozen(t, f.get("type"));
                case "service/billOrderDetail": return billOrder(t, f.get("order_sn"));
                case "service/withdrawal": return withdraw(t, f.get("money"));
                default: return null;
            }
        } catch (Fail e) {
            return fail(e.getMessage());
        }
    }

    // ---- login -------------------------------------------------------------------------------
    Map<String, Object> sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone, new Object[]{code, System.currentTimeMillis() + data.get("code_valid_minutes").getAsLong() * 60000});
        log("SMS to " + phone + ": 验证码 " + code);
        Map<String, Object> r = ok(null, "验证码已发送");
        r.put("time", data.get("code_seconds").getAsInt());
        return r;
    }

    String sentCode(String phone) {
        Object[] c = codes.get(phone);
        return c == null ? null : (String) c[0];
    }

    Map<String, Object> login(Map<String, String> f) {
        String phone = f.get("username"), code = f.get("code");
        if (empty(phone) && !empty(f.get("weichatCode"))) {
            // Stand-in for WeChat's sign-in service: the code names the WeChat account, registered on first use.
            phone = "wx:" + f.get("weichatCode");
        } else {
            if (empty(phone) || empty(code)) throw new Fail("请输入手机号和验证码");
            Object[] c = codes.get(phone);
            if (c == null || !c[0].equals(code.trim())) throw new Fail("验证码错误");
            codes.remove(phone);
            if ((Long) c[1] < System.currentTimeMillis()) throw new Fail("验证码已过期");
        }
        Tech t = null;
        for (Tech x : techs.values()) if (phone.equals(x.mobile)) t = x;
        if (t == null) {
            t = gson.fromJson(data.get("new_technician"), Tech.class);
            int max = 1000;
            for (String id : techs.keySet()) max = Math.max(max, Integer.parseInt(id));
            t.uid = String.valueOf(max + 1);
            t.mobile = phone; t.phone = ""; t.wechat = ""; t.email = ""; t.address = ""; t.qq = ""; t.introduce = ""; t.userpic = "";
            t.name = "技师" + phone.substring(phone.length() - 4);
            t.workNumber = "JS" + t.uid;
            t.shareCode = t.workNumber;
            techs.put(t.uid, t);
            log("registered technician " + t.uid + " for " + phone);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, t.uid);
        return ok(m("uid", t.uid, "token", token), "登录成功");
    }

    // ---- orders ------------------------------------------------------------------------------
    static boolean open(Order o) {
        return o.tech == null && ("0".equals(o.ord_status) || "1".equals(o.ord_status));
    }

    Order find(String id) {
        Order o = id == null ? null : orders.get(id);
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    Order visible(Tech t, String id) {
        Order o = find(id);
        if (!open(o) && !t.uid.equals(o.tech)) throw new Fail("订单已被其他师傅接单");
        return o;
    }

    Order mine(Tech t, String id) {
        Order o = find(id);
        if (!t.uid.equals(o.tech)) throw new Fail("这不是您的订单，请先接单");
        return o;
    }

    static void step(Order o, String from, String to) {
        if (!from.equals(o.ord_status)) throw new Fail("订单当前状态为" + o.ord_status + "，不能执行此操作");
        o.ord_status = to;
        o.updated = System.currentTimeMillis();
        log("order " + o.id + ": " + from + " -> " + to);
    }

    List<Order> members(Order o) {
        List<Order> list = new ArrayList<>();
        if (!isGroup(o)) list.add(o);
        else for (Order x : orders.values()) if (o.groupid.equals(x.groupid)) list.add(x);
        return list;
    }

    static boolean isGroup(Order o) { return o.groupid != null && !o.groupid.isEmpty() && !"0".equals(o.groupid); }

    Map<String, Object> takeOrder(Tech t, String id) {
        Order o = find(id);
        if (!open(o)) throw new Fail(t.uid.equals(o.tech) ? "您已接过此单" : "手慢了，订单已被抢");
        for (Order x : members(o)) {
            if (!open(x)) continue;
            x.tech = t.uid;
            step(x, x.ord_status, "5");
        }
        return ok(null, "接单成功");
    }

    /**
     * Status groups, as StatusUtil.getStatusStr labels them: 1 taken (5/6/10), 2 to visit (15),
     * 3 in progress (20/21/25), 4 awaiting payment (30), 5 finished (40/50). service/orderList and
     * myinfo order_num use "0" (all) and these numbers; service/index tabs "1".."5" are
     * all/taken/to visit/in progress/awaiting payment, i.e. index tab n = group n-1.
     */
    static int statusGroup(String st) {
        switch (st) {
            case "5": case "6": case "10": return 1;
            case "15": return 2;
            case "20": case "21": case "25": return 3;
            case "30": return 4;
            case "40": case "50": return 5;
            default: return 0;
        }
    }

    List<Map<String, Object>> myOrders(Tech t, String status, String pageStr, boolean indexTabs) {
        int tab = toInt(empty(status) ? (indexTabs ? "1" : "0") : status, "ord_status");
        if (indexTabs) tab--;
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values())
            if (t.uid.equals(o.tech) && (tab <= 0 || statusGroup(o.ord_status) == tab)) list.add(o);
        Collections.sort(list, (a, b) -> Long.compare(b.updated, a.updated));
        return page(list, pageStr);
    }

    List<Map<String, Object>> page(List<Order> list, String pageStr) {
        int page = Math.max(1, empty(pageStr) ? 1 : toInt(pageStr, "page"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < list.size() && i < page * pageSize; i++) out.add(orderItem(list.get(i)));
        return out;
    }

    Map<String, Object> index(Tech t, Map<String, String> f) {
        int page = Math.max(1, empty(f.get("page")) ? 1 : toInt(f.get("page"), "page"));
        return ok(m("page", page, "orderList", myOrders(t, f.get("ord_status"), f.get("page"), true),
                "is_work", t.is_work ? "1" : "0", "msg_list", conversations(t, true)));
    }

    Map<String, Object> pushLocation(Tech t, Map<String, String> f) {
        String w = f.get("is_work");
        if (!"1".equals(w) && !"0".equals(w)) throw new Fail("is_work 应为1或0");
        if (!empty(f.get("location"))) { lngLat(f.get("location")); t.location = f.get("location"); }
        t.is_work = "1".equals(w);
        return ok(m("is_work", w), t.is_work ? "已上班" : "已下班");
    }

    /** Grabbable orders near the given "lng,lat" (or the technician's own place), nearest first; one entry per group. */
    List<Map<String, Object>> openOrders(Tech t, Map<String, String> f) {
        double[] at = lngLat(empty(f.get("location")) ? t.location : f.get("location"));
        String kind = f.get("order_group");
        List<Order> list = new ArrayList<>();
        List<String> seenGroups = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!open(o) || km(at, lngLat(o.address.location)) > t.radius_km) continue;
            if ("0".equals(kind) && isGroup(o) || "1".equals(kind) && !isGroup(o)) continue;
            if (isGroup(o)) { if (seenGroups.contains(o.groupid)) continue; seenGroups.add(o.groupid); }
            list.add(o);
        }
        Collections.sort(list, (a, b) -> Double.compare(km(at, lngLat(a.address.location)), km(at, lngLat(b.address.location))));
        return page(list, f.get("page"));
    }

    Map<String, Object> poi(Tech t, Map<String, String> f) {
        String kw = f.get("keyword") == null ? "" : f.get("keyword").trim();
        double[] at = empty(f.get("lat")) || empty(f.get("lng")) ? lngLat(t.location) : lngLat(f.get("lng") + "," + f.get("lat"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("title").getAsString().contains(kw)) continue;
            JsonObject loc = p.getAsJsonObject("location");
            double[] pl = {loc.get("lng").getAsDouble(), loc.get("lat").getAsDouble()};
            int n = 0;
            for (Order o : orders.values()) if (open(o) && km(pl, lngLat(o.address.location)) <= 3) n++;
            list.add(m("title", p.get("title").getAsString(), "order_num", n, "location", m("lat", pl[1], "lng", pl[0]), "km", km(at, pl)));
        }
        Collections.sort(list, (a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
        for (Map<String, Object> p : list) p.remove("km");
        return ok(m("status", 0, "message", "ok", "data", list));
    }

    Map<String, Object> orderDetailResult(Tech t, String id) {
        Order o = visible(t, id);
        Customer c = customers.get(o.customer);
        List<Map<String, Object>> guser = new ArrayList<>();
        if (isGroup(o)) for (Order x : members(o)) guser.add(userOrder(x, o.id));
        return ok(m("order", orderDetail(o), "user", m("realname", c.realname, "userpic", c.userpic, "userid", c.userid),
                "guser", guser, "tel", data.get("tel").getAsString()));
    }

    Map<String, Object> goodsPrice(Tech t, Map<String, String> f) {
        mine(t, f.get("orderid"));
        List<Map<String, Object>> prices = new ArrayList<>(), fujia = new ArrayList<>();
        String catid = f.get("catid");
        if (!empty(catid)) {
            Category c = cats.get(catid);
            if (c == null) throw new Fail("没有这个服务类目");
            for (Goods g : c.goods) prices.add(goods(g, BigDecimal.ZERO));
        }
        for (Goods g : extras) fujia.add(goods(g, BigDecimal.ZERO));
        return ok(m("price_list", prices, "fujia_price_list", fujia));
    }

    /** price_json rows as Fragment6/Fragment20 build them: {subjoin "1", goods_id, qty} for extras, {subjoin "0", catid, price, qty, detail} per category. */
    Map<String, Object> report(Tech t, Map<String, String> f, String from, String to) {
        Order o = mine(t, f.get("orderid"));
        if (!from.equals(o.ord_status)) throw new Fail("订单当前状态为" + o.ord_status + "，不能提交报价");
        Map<String, Quote> quotes = new HashMap<>();
        List<Map<String, Object>> extra = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        JsonArray rows;
        try {
            rows = JsonParser.parseString(f.get("price_json")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("报价数据格式不正确");
        }
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if ("1".equals(str(r, "subjoin"))) {
                Goods g = null;
                for (Goods x : extras) if (x.goods_id.equals(str(r, "goods_id"))) g = x;
                if (g == null) throw new Fail("附加费用项不存在：" + str(r, "goods_id"));
                BigDecimal qty = num(str(r, "qty"));
                if (qty.signum() < 0) throw new Fail("数量不能为负");
                if (qty.signum() == 0) continue;
                extra.add(goods(g, qty));
                total = total.add(new BigDecimal(g.price).multiply(qty));
            } else {
                String catid = str(r, "catid");
                if (!o.catids.contains(catid)) throw new Fail("类目不属于该订单：" + catid);
                Quote q = new Quote();
                q.price = num(str(r, "price"));
                q.detail = empty(str(r, "detail")) ? "[]" : str(r, "detail");
                List<String> titles = new ArrayList<>();
                try {
                    for (JsonElement d : JsonParser.parseString(q.detail).getAsJsonArray()) titles.add(str(d.getAsJsonObject(), "title"));
                } catch (RuntimeException ex) {
                    throw new Fail("报价明细格式不正确");
                }
                q.title = titles.isEmpty() ? cats.get(catid).catname : String.join("、", titles);
                quotes.put(catid, q);
                total = total.add(q.price);
            }
        }
        for (String c : o.catids) if (!quotes.containsKey(c)) throw new Fail("请填写预报价");
        if (!empty(f.get("price")) && num(f.get("price")).compareTo(total) != 0)
            throw new Fail("报价总额与明细不符，应为" + total.toPlainString());
        if ("25".equals(to)) {
            String start = f.get("start_time"), days = f.get("work_date");
            if (empty(start) || !start.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("请选择开工日期");
            if (empty(days) || !days.trim().matches("\\d+")) throw new Fail("请填写工期天数");
            o.start_time = start;
            o.work_date = days.trim();
        }
        o.quotes = quotes;
        o.extra = extra;
        o.money = total;
        step(o, from, to);
        return ok(null, "报价已提交");
    }

    Map<String, Object> effect(Tech t, Map<String, String> f) {
        Order o = mine(t, f.get("orderid"));
        List<String> b = urls(f.get("before")), d = urls(f.get("doing")), a = urls(f.get("finish"));
        if (b.isEmpty() || d.isEmpty() || a.isEmpty()) throw new Fail("请上传施工前、施工中、施工后的照片");
        step(o, "25", "30");
        o.befores = b; o.doings = d; o.finishs = a;
        return ok(m("orderid", o.id, "ord_status", o.ord_status), "订单完成");
    }

    /** The customer pays (their app, not this one): 30 -> 40, and the money goes to the technician, frozen for a while. */
    synchronized void pay(String id) {
        Order o = find(id);
        step(o, "30", "40");
        o.paid = System.currentTimeMillis();
        Tech t = techs.get(o.tech);
        BigDecimal deposit = o.money.multiply(depositRate).setScale(2, RoundingMode.HALF_UP);
        t.entries.add(entry("2", o.money.subtract(deposit), o, o.paid + data.get("commission_days").getAsLong() * DAY));
        t.entries.add(entry("3", deposit, o, o.paid + data.get("deposit_days").getAsLong() * DAY));
    }

    Map<String, Object> appraiseLabel(String star) {
        Map<String, List<String>> labels = read("appraise_labels", new TypeToken<Map<String, List<String>>>() {});
        if (star == null || !labels.containsKey(star)) throw new Fail("星级应为1到5");
        return ok(m("starNum", star, "label", labels.get(star)));
    }

    Map<String, Object> appraise(Tech t, Map<String, String> f) {
        Order o = mine(t, f.get("orderid"));
        if ("50".equals(o.ord_status)) throw new Fail("已评价过该订单");
        int star;
        try {
            JsonObject tag = JsonParser.parseString(f.get("star_tag")).getAsJsonObject();
            star = tag.get("starNum").getAsInt();
            tag.getAsJsonArray("label");
        } catch (RuntimeException e) {
            throw new Fail("评价内容格式不正确");
        }
        if (star < 1 || star > 5) throw new Fail("星级应为1到5");
        step(o, "40", "50");
        o.appraise = f.get("content") == null ? "" : f.get("content");
        o.star_tag = f.get("star_tag");
        return ok(null, "评价成功");
    }

    Map<String, Object> getAppraise(Tech t, String id) {
        Order o = visible(t, id);
        return ok(m("content", o.appraise == null ? "" : o.appraise, "star_tag", o.star_tag == null ? "" : o.star_tag));
    }

    // ---- order JSON as the app's beans read it -------------------------------------------------
    List<Map<String, Object>> categories(Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : o.catids) {
            Category c = cats.get(id);
            Quote q = o.quotes.get(id);
            list.add(m("catid", id, "catname", c.catname, "icon", c.icon, "goods_id", "",
                    "price", q == null ? "0" : q.price.toPlainString(), "title", q == null ? c.catname : q.title,
                    "detail", q == null ? "[]" : q.detail));
        }
        return list;
    }

    Map<String, Object> userOrder(Order o, String activeId) {
        Customer c = customers.get(o.customer);
        int st = toInt(o.ord_status, "ord_status");
        return m("userid", c.userid, "realname", c.realname, "name", c.realname, "userpic", c.userpic, "mobile", o.address.mobile,
                "orderid", o.id, "order_sn", o.order_sn, "planon_time", o.planon_time, "catid", gson.toJson(categories(o)),
                "active_type", o.id.equals(activeId) ? 1 : 0, "ord_status_allow", st >= 15 ? 1 : 0,
                "ord_status_type", st == 5 || st == 6 ? 1 : 0);
    }

    Map<String, Object> orderItem(Order o) {
        String cat = gson.toJson(categories(o));
        Map<String, Object> r = m("id", o.id, "orderid", o.id, "ord_status", o.ord_status, "order_sn", o.order_sn,
                "planon_time", o.planon_time, "desc", o.desc, "create_time", o.create_time, "money", money(o.money),
                "groupid", isGroup(o) ? o.groupid : "0", "address", o.address, "user", userOrder(o, null),
                "images", gson.toJson(urlItems(o.images)), "catid", cat, "categoryList", cat, "service_user", new ArrayList<>());
        Tech t = o.tech == null ? null : techs.get(o.tech);
        if (t != null) r.put("service_user", Collections.singletonList(m("userid", t.uid, "realname", t.name, "userpic", t.userpic)));
        if (isGroup(o)) {
            List<Map<String, Object>> users = new ArrayList<>();
            for (Order x : members(o)) users.add(userOrder(x, o.id));
            Integer total = groups.get(o.groupid);
            r.put("group", m("total_qty", total == null ? users.size() : total, "ing_qty", users.size(), "userPicList", users));
        }
        return r;
    }

    Map<String, Object> orderDetail(Order o) {
        return m("id", o.id, "orderid", o.id, "order_sn", o.order_sn, "ord_status", o.ord_status, "planon_time", o.planon_time,
                "desc", o.desc, "remark", o.address.remark, "address", o.address.address, "location", o.address.location,
                "create_time", o.create_time, "money", money(o.money), "start_time", o.start_time, "work_date", o.work_date,
                "category", categories(o), "images", gson.toJson(urlItems(o.images)), "extra", o.extra,
                "befores", urlItems(o.befores), "doings", urlItems(o.doings), "finishs", urlItems(o.finishs));
    }

    List<Map<String, Object>> urlItems(List<String> urls) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String u : urls) list.add(m("url", u.replace("{base}", base)));
        return list;
    }

    /** A JSON array of UploadItem ({url,...}) or of plain strings, as the app sends photos and feedback files. */
    static List<String> urls(String json) {
        List<String> list = new ArrayList<>();
        if (empty(json)) return list;
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                String u = e.isJsonObject() ? str(e.getAsJsonObject(), "url") : e.getAsString();
                if (!empty(u)) list.add(u);
            }
        } catch (RuntimeException e) {
            throw new Fail("图片列表格式不正确");
        }
        return list;
    }

    static Map<String, Object> goods(Goods g, BigDecimal num) {
        return m("goods_id", g.goods_id, "title", g.title, "name", g.name, "unit", g.unit, "p1", g.p1, "price", g.price, "num", num);
    }

    // ---- profile ---------------------------------------------------------------------------------
    Map<String, Object> personal(Tech t) {
        return m("wechat", t.wechat, "mobile", t.mobile, "phone", t.phone, "industry", gson.toJson(t.industry),
                "email", t.email, "address", t.address, "city", t.city, "qq", t.qq, "introduce", t.introduce);
    }

    Map<String, Object> modify(Tech t, Map<String, String> f) {
        String mobile = f.get("mobile");
        if (!empty(mobile) && !mobile.equals(t.mobile)) {
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            for (Tech x : techs.values()) if (mobile.equals(x.mobile)) throw new Fail("该手机号已被使用");
            t.mobile = mobile;
        }
        List<String> industry = new ArrayList<>();
        if (!empty(f.get("industry"))) {
            List<String> known = read("industry", new TypeToken<List<String>>() {});
            try {
                for (JsonElement e : JsonParser.parseString(f.get("industry")).getAsJsonArray()) industry.add(e.getAsString());
            } catch (RuntimeException e) {
                throw new Fail("专业格式不正确");
            }
            for (String s : industry) if (!known.contains(s)) throw new Fail("没有这个专业：" + s);
        }
        if (f.containsKey("industry")) t.industry = industry;
        if (f.containsKey("wechat")) t.wechat = f.get("wechat");
        if (f.containsKey("phone")) t.phone = f.get("phone");
        if (f.containsKey("email")) t.email = f.get("email");
        if (f.containsKey("address")) t.address = f.get("address");
        if (f.containsKey("city")) t.city = f.get("city");
        if (f.containsKey("qq")) t.qq = f.get("qq");
        if (f.containsKey("introduce")) t.introduce = f.get("introduce");
        return ok(personal(t), "修改成功");
    }

    Map<String, Object> mineInfo(Tech t) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (int i = 1; i <= 5; i++) counts.put(String.valueOf(i), 0);
        int all = 0;
        for (Order o : orders.values()) {
            if (!t.uid.equals(o.tech)) continue;
            all++;
            int g = statusGroup(o.ord_status);
            if (g > 0) counts.put(String.valueOf(g), counts.get(String.valueOf(g)) + 1);
        }
        return m("workNumber", t.workNumber, "name", t.name, "industry", gson.toJson(t.industry), "synthesis_score", t.synthesis_score,
                "synthesis_star", t.synthesis_star, "order_qty", String.valueOf(all), "earnings", money(income(t, null)),
                "amount", money(t.balance), "userpic", t.userpic, "order_num", counts, "shareCode", t.shareCode);
    }

    // ---- messages, uploads, feedback -------------------------------------------------------------
    String nameOf(String uid) {
        if (customers.containsKey(uid)) return customers.get(uid).realname;
        return techs.containsKey(uid) ? techs.get(uid).name : null;
    }

    String picOf(String uid) {
        return customers.containsKey(uid) ? customers.get(uid).userpic : techs.get(uid).userpic;
    }

    /** The technician's conversations, newest first: msgList items, or the home strip's items when strip is true. */
    List<Map<String, Object>> conversations(Tech t, boolean strip) {
        Map<String, Msg> last = new LinkedHashMap<>();
        Map<String, Boolean> unread = new HashMap<>();
        for (Msg x : msgs) {
            String other = t.uid.equals(x.from) ? x.to : t.uid.equals(x.to) ? x.from : null;
            if (other == null) continue;
            if (!last.containsKey(other) || last.get(other).time <= x.time) last.put(other, x);
            if (t.uid.equals(x.to) && !x.read) unread.put(other, true);
        }
        List<String> others = new ArrayList<>(last.keySet());
        Collections.sort(others, (a, b) -> Long.compare(last.get(b).time, last.get(a).time));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String o : others) {
            Msg x = last.get(o);
            // The home strip (MsgAdapter) shows its red dot where isread is 1: 1 marks unread messages.
            list.add(strip ? m("name", nameOf(o), "to_uid", o, "userpic", picOf(o), "isread", unread.containsKey(o) ? 1 : 0)
                    : m("name", nameOf(o), "to_uid", o, "type", x.type, "content", x.content, "message_time", String.valueOf(x.time), "userpic", picOf(o)));
        }
        return list;
    }

    /** The whole conversation, oldest first. */
    List<Map<String, Object>> chat(Tech t, String other) {
        if (nameOf(other) == null) throw new Fail("没有这个用户");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Msg x : msgs) {
            boolean toMe = t.uid.equals(x.to) && other.equals(x.from);
            if (!toMe && !(t.uid.equals(x.from) && other.equals(x.to))) continue;
            if (toMe) x.read = true;
            list.add(m("send_to", x.to, "send_from", x.from, "type", x.type, "content", x.content, "message_time", String.valueOf(x.time)));
        }
        return list;
    }

    Map<String, Object> sendMessage(Tech t, Map<String, String> f) {
        String to = f.get("send_to"), type = f.get("type"), content = f.get("content");
        if (nameOf(to) == null || t.uid.equals(to)) throw new Fail("没有这个用户");
        if (!"text".equals(type) && !"img".equals(type)) throw new Fail("消息类型应为text或img");
        if (empty(content) || content.trim().isEmpty()) throw new Fail("消息内容不能为空");
        Msg x = new Msg();
        x.from = t.uid; x.to = to; x.type = type; x.content = content; x.time = System.currentTimeMillis() / 1000;
        msgs.add(x);
        return ok(null, "发送成功");
    }

    Map<String, Object> upload(File file, String name) {
        if (file == null || file.length() == 0) throw new Fail("没有收到文件");
        String ext = name != null && name.matches(".*\\.[A-Za-z0-9]{1,8}") ? name.substring(name.lastIndexOf('.')) : "";
        String stored = UUID.randomUUID().toString().replace("-", "") + ext.toLowerCase();
        try {
            Files.copy(file.toPath(), new File(uploads, stored).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new Fail("保存文件失败：" + e.getMessage());
        }
        log("stored upload " + stored + " (" + file.length() + " bytes)");
        return ok(m("filePath", base + "/uploads/" + stored), "上传成功");
    }

    File uploaded(String name) {
        File f = new File(uploads, name);
        return name.matches("[A-Za-z0-9]+(\\.[A-Za-z0-9]+)?") && f.isFile() ? f : null;
    }

    String doc(String name) {
        JsonElement e = data.getAsJsonObject("docs").get(name);
        return e == null ? null : "<html><head><meta charset=\"utf-8\"></head><body>" + e.getAsString() + "</body></html>";
    }

    /** The map picker page (api/map/getposition): each place links back to the app with its latng, city, name and addr. */
    String picker() throws java.io.UnsupportedEncodingException {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>选择地址</h3>");
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject(), loc = p.getAsJsonObject("location");
            String title = p.get("title").getAsString(), enc = java.net.URLEncoder.encode(title, "UTF-8");
            b.append("<p><a href=\"").append(base).append("/api/map/pick?latng=").append(loc.get("lat").getAsString()).append(',')
                    .append(loc.get("lng").getAsString()).append("&city=").append(java.net.URLEncoder.encode(p.get("city").getAsString(), "UTF-8"))
                    .append("&name=").append(enc).append("&addr=").append(enc).append("\">").append(title).append("</a></p>");
        }
        return b.append("</body></html>").toString();
    }

    Map<String, Object> feedback(Tech t, Map<String, String> f) {
        String content = f.get("content");
        if (empty(content) || content.trim().isEmpty()) throw new Fail("请填写反馈内容");
        feedback.add(m("uid", t.uid, "content", content, "file", urls(f.get("file")), "time", now()));
        log("feedback from " + t.uid + ": " + content);
        return ok(null, "提交成功");
    }

    // ---- money -----------------------------------------------------------------------------------
    Entry entry(String type, BigDecimal money, Order o, long release) {
        Entry e = new Entry();
        e.type = type; e.money = money; e.order = o; e.time = System.currentTimeMillis(); e.release = release;
        return e;
    }

    /** Frozen income whose time has come moves to the withdrawable balance. */
    void release(Tech t) {
        for (Entry e : t.entries)
            if (e.release > 0 && !e.released && e.release <= System.currentTimeMillis()) {
                e.released = true;
                t.balance = t.balance.add(e.money);
            }
    }

    /** Income (commission + deposit) of the month "yyyy-MM", or of all time when month is null. */
    BigDecimal income(Tech t, String month) {
        BigDecimal s = BigDecimal.ZERO;
        for (Entry e : t.entries) if (!"1".equals(e.type) && (month == null || month.equals(fmt(e.time, "yyyy-MM")))) s = s.add(e.money);
        return s;
    }

    Map<String, Object> earnings(Tech t, String month) {
        if (empty(month)) month = fmt(System.currentTimeMillis(), "yyyy-MM");
        if (!month.matches("\\d{4}-\\d{2}")) throw new Fail("日期格式应为yyyy-MM");
        int all = 0, inMonth = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!t.uid.equals(o.tech) || o.paid == 0) continue;
            all++;
            if (!month.equals(fmt(o.paid, "yyyy-MM"))) continue;
            inMonth++;
            Customer c = customers.get(o.customer);
            list.add(m("orderid", o.id, "name", c.realname, "order_sn", o.order_sn, "time", fmt(o.paid, "yyyy-MM-dd HH:mm"),
                    "userpic", c.userpic, "money", money(o.money)));
        }
        return ok(m("earning", money(income(t, null)), "monthEarning", money(income(t, month)), "orderNum", all, "orders", all,
                "orderNumMonth", inMonth, "monthOrders", inMonth, "totalWithdrawal", money(t.withdrawn), "list", list));
    }

    Map<String, Object> billItem(Tech t, Entry e, boolean frozenView) {
        Customer c = e.order == null ? null : customers.get(e.order.customer);
        return m("type", e.type, "name", c == null ? t.name : c.realname, "userpic", c == null ? t.userpic : c.userpic,
                "time", fmt(frozenView ? e.release : e.time, "yyyy-MM-dd HH:mm"), "money", money(e.money),
                "order_sn", e.order == null ? "" : e.order.order_sn);
    }

    /** type "2"/"3" lists only that kind of income; any other type (the app sends "1") lists the whole bill. */
    Map<String, Object> bill(Tech t, String type) {
        BigDecimal frozen = BigDecimal.ZERO;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = t.entries.size() - 1; i >= 0; i--) {
            Entry e = t.entries.get(i);
            if (e.release > 0 && !e.released) frozen = frozen.add(e.money);
            if (("2".equals(type) || "3".equals(type)) && !type.equals(e.type)) continue;
            list.add(billItem(t, e, false));
        }
        return ok(m("balance", money(t.balance), "earning", money(income(t, fmt(System.currentTimeMillis(), "yyyy-MM"))),
                "accountFrozen", money(frozen), "totalIncome", money(income(t, null)), "totalWithdrawal", money(t.withdrawn), "list", list));
    }

    /** type "0" all frozen amounts, "2" frozen commission, "3" frozen warranty deposit; time is when it becomes withdrawable. */
    Map<String, Object> frozen(Tech t, String type) {
        if (!"0".equals(type) && !"2".equals(type) && !"3".equals(type) && !empty(type)) throw new Fail("type 应为0、2或3");
        BigDecimal all = BigDecimal.ZERO, commission = BigDecimal.ZERO, deposit = BigDecimal.ZERO;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = t.entries.size() - 1; i >= 0; i--) {
            Entry e = t.entries.get(i);
            if (e.release == 0 || e.released) continue;
            all = all.add(e.money);
            if ("2".equals(e.type)) commission = commission.add(e.money); else deposit = deposit.add(e.money);
            if (empty(type) || "0".equals(type) || type.equals(e.type)) list.add(billItem(t, e, true));
        }
        return ok(m("frozenMoney", money(all), "commissionMoney", money(commission), "depositMoney", money(deposit), "list", list));
    }

    /** Looks the order up by order_sn, or by id (EarningsActivity passes the order id under this key). */
    Map<String, Object> billOrder(Tech t, String sn) {
        Order o = null;
        for (Order x : orders.values()) if (x.order_sn.equals(sn) || x.id.equals(sn)) o = x;
        if (o == null || !t.uid.equals(o.tech)) throw new Fail("订单不存在");
        if (o.paid == 0) throw new Fail("订单尚未结算");
        BigDecimal commission = BigDecimal.ZERO, deposit = BigDecimal.ZERO;
        long playtime = 0;
        for (Entry e : t.entries) {
            if (e.order != o) continue;
            if ("2".equals(e.type)) { commission = e.money; playtime = e.release; } else deposit = e.money;
        }
        return ok(m("order", orderDetail(o), "times", String.valueOf(o.paid / 1000), "order_sn", o.order_sn, "deposit", money(deposit),
                "total", money(o.money), "playtime", fmt(playtime, "yyyy-MM-dd"), "commissionMoney", money(commission), "addtime", o.create_time));
    }

    Map<String, Object> withdraw(Tech t, String amount) {
        BigDecimal money = num(amount);
        if (money.signum() <= 0 || money.scale() > 2) throw new Fail("请输入正确的提现金额");
        if (money.compareTo(t.balance) > 0) throw new Fail("提现金额不能大于可提现余额" + money(t.balance));
        t.balance = t.balance.subtract(money);
        t.withdrawn = t.withdrawn.add(money);
        t.entries.add(entry("1", money, null, 0));
        log("withdrawal " + money + " by " + t.uid + " to wechat " + t.wechat);
        return ok(m("money", money(money), "balance", money(t.balance), "time", now()), "提现申请已提交");
    }

    // ---- small helpers ---------------------------------------------------------------------------
    static boolean empty(String s) { return s == null || s.isEmpty(); }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static BigDecimal num(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            throw new Fail("金额格式不正确：" + s);
        }
    }

    static int toInt(String s, String what) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new Fail(what + " 格式不正确：" + s);
        }
    }

    static String money(BigDecimal d) { return d.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String fmt(long ms, String pattern) { return new SimpleDateFormat(pattern).format(new Date(ms)); }

    static String now() { return fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"); }

    /** "lng,lat" -> {lng, lat}. */
    static double[] lngLat(String s) {
        try {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            throw new Fail("位置格式应为\"经度,纬度\"：" + s);
        }
    }

    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]), dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}

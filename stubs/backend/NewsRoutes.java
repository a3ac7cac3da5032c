// Part of the backend stand-in (stubs/backend): news feeds, articles, paid tutorials, publishing and article search.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NewsRoutes {
    /** Feed types (getArticleInfoList's type): hot and same city; tutorials (4) list all, newest first. */
    static final int HOT = 2, SAME_CITY = 5;

    private NewsRoutes() {
    }

    static Article article(Store store, int id) {
        for (Article a : store.articles) {
            if (a.id == id) {
                return a;
            }
        }
        throw new StandInServer.Fail("5000001", "文章不存在");
    }

    /** The paid tutorial orders of an article, oldest first. */
    static List<Order> sales(Store store, Article a) {
        List<Order> out = new ArrayList<>();
        for (Order o : store.orders) {
            if (o.kind == Order.TUTORIAL && o.targetId == a.id && o.status != 1) {
                out.add(o);
            }
        }
        return out;
    }

    static boolean bought(Store store, Article a, Store.User viewer) {
        if (viewer == null) {
            return false;
        }
        for (Order o : sales(store, a)) {
            if (o.userId == viewer.id) {
                return true;
            }
        }
        return false;
    }

    /** The id of the author's certified skill, 0 when none. */
    static int masterAuthId(Store store, int userId) {
        for (Master m : store.masters) {
            if (m.userId == userId && m.auditStatus == 2) {
                return m.id;
            }
        }
        return 0;
    }

    /** 1 yes, 2 no: the form the beans read for isBuy, isFlow, isPraise, isCollect. */
    static int yesNo(boolean b) {
        return b ? 1 : 2;
    }

    /** An article as a feed or search row reads it (NewsListDto's ArticleInfoListDTO). */
    static Map<String, Object> row(Store store, Article a, Store.User viewer) {
        Store.User author = store.users.get(a.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("userId", a.userId);
        m.put("nickname", author == null ? "" : author.nickname);
        m.put("avatar", author == null ? "" : author.avatar);
        m.put("masterAuthId", masterAuthId(store, a.userId));
        m.put("articleInfoType", a.articleInfoType);
        m.put("title", a.title);
        m.put("coverImg", a.coverImg);
        m.put("articleUrl", a.url);
        m.put("address", a.address);
        m.put("createTime", a.createTime);
        m.put("readCount", a.readCount);
        m.put("commentCount", Comment.count(store, 2, a.id));
        m.put("praiseCount", store.praiseCount(2, a.id));
        m.put("chargeStatus", a.chargeStatus);
        m.put("price", a.chargeAmount);
        m.put("isBuy", yesNo(bought(store, a, viewer)));
        m.put("isFlow", yesNo(viewer != null && store.isFollowing(viewer.id, a.userId)));
        m.put("isPraise", yesNo(viewer != null && store.isPraised(2, a.id, viewer.id)));
        return m;
    }

    static Map<String, Object> rows(Store store, List<Article> page, Store.User viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Article a : page) {
            list.add(row(store, a, viewer));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("articleInfoList", list);
        return data;
    }

    /** Whether a category filter takes the article: the same category, or the article's category is one of its children. */
    static boolean inCategory(Store store, Article a, int category) {
        if (a.gameClassifyId == category) {
            return true;
        }
        for (Map<String, Object> c : store.seed.list("categories")) {
            if (((Number) c.get("id")).intValue() != category || !(c.get("children") instanceof List)) {
                continue;
            }
            for (Object child : (List<?>) c.get("children")) {
                if (((Number) ((Map<?, ?>) child).get("id")).intValue() == a.gameClassifyId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Listed articles, newest first. */
    static List<Article> listed(Store store) {
        List<Article> out = new ArrayList<>(store.articles);
        Collections.reverse(out);
        return out;
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("info/getArticleInfoList", false, r -> {
            // Filters: chargeStatus 0 any, 1 free, 2 paid; articleInfoType 0 any, 1 text (with or
            // without pictures), 3 video; gameClassifyId empty, 0 or -1 for every category.
            int type = r.num("type", HOT);
            int charge = r.num("chargeStatus", 0);
            int kind = r.num("articleInfoType", 0);
            int category = r.num("gameClassifyId", 0);
            String city = r.str("city");
            List<Article> feed = new ArrayList<>();
            for (Article a : listed(store)) {
                if ((charge != 0 && a.chargeStatus != charge)
                        || (kind == 3 && a.articleInfoType != 3) || (kind == 1 && a.articleInfoType == 3)
                        || (category > 0 && !inCategory(store, a, category))
                        || (type == SAME_CITY && (a.isSameCity != 1 || !a.address.contains(city)))) {
                    continue;
                }
                feed.add(a);
            }
            if (type == HOT) {
                // Most read, liked and commented first; newer first among equals.
                feed.sort(Comparator.comparingInt((Article a) -> -(a.readCount + store.praiseCount(2, a.id)
                        + Comment.count(store, 2, a.id))));
            }
            return rows(store, Store.page(feed, r.num("pageNumber", 1), r.num("pageSize", 10)), r.user);
        });
        s.route("info/getArticleInfoDetails", false, r -> {
            Article a = article(store, r.num("articleId", 0));
            a.readCount++;
            Map<String, Object> d = row(store, a, r.user);
            d.remove("id");
            d.remove("articleUrl");
            d.remove("price");
            d.remove("isFlow");
            d.put("content", a.content);
            d.put("url", a.url);
            d.put("shareUrl", s.host() + "share/article/" + a.id);
            d.put("chargeAmount", a.chargeAmount);
            d.put("isCollect", yesNo(r.user != null && a.collectors.contains(r.user.id)));
            d.put("isFollow", yesNo(r.user != null && store.isFollowing(r.user.id, a.userId)));
            List<String> avatars = new ArrayList<>();
            for (Order o : sales(store, a)) {
                avatars.add(store.users.get(o.userId).avatar);
            }
            d.put("peoples", avatars.size());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("articleInfoDetails", d);
            data.put("buyAvatar", avatars);
            return data;
        });
        s.route("info/collectArticle", true, r -> {
            Article a = article(store, r.num("articleId", 0));
            // status 1 collects, 2 takes it back.
            if (r.num("status", 1) == 2) {
                a.collectors.remove(r.user.id);
            } else {
                a.collectors.add(r.user.id);
            }
            return null;
        });
        s.route("info/addArticleInfo", true, r -> {
            Article a = new Article();
            a.id = store.nextId();
            a.userId = r.user.id;
            a.articleInfoType = r.num("articleInfoType", 1);
            a.gameClassifyId = r.num("gameClassifyId", 0);
            a.url = r.str("url");
            a.title = r.str("title");
            a.address = r.str("address");
            a.locLng = Double.parseDouble(r.str("locLng").isEmpty() ? "0" : r.str("locLng"));
            a.locLat = Double.parseDouble(r.str("locLat").isEmpty() ? "0" : r.str("locLat"));
            a.coverImg = r.str("coverImg");
            a.content = r.str("content");
            a.isSameCity = r.num("isSameCity", 2);
            a.chargeStatus = r.num("chargeStatus", 1);
            a.chargeAmount = new BigDecimal(r.str("chargeAmount").isEmpty() ? "0" : r.str("chargeAmount"));
            store.articles.add(a);
            return null;
        });
        s.route("info/getInformationLike", false, r -> {
            // Titles that hold the words, newest first.
            String words = r.str("articleName").trim().toLowerCase();
            List<Article> found = new ArrayList<>();
            for (Article a : listed(store)) {
                if (a.title.toLowerCase().contains(words)) {
                    found.add(a);
                }
            }
            return rows(store, Store.page(found, r.num("pageNumber", 1), r.num("pageSize", 10)), r.user);
        });
        s.route("order/createOrderSnByTutorials", true, r -> {
            // payType 1 pays from the wallet with the pay password; 2 WeChat and 3 Alipay get the
            // unpaid order's payment parameters.
            Article a = article(store, r.num("articleId", 0));
            Order o = store.newOrder(r.user, Order.TUTORIAL, a.id, a.userId, a.chargeAmount);
            int payType = r.num("payType", 1);
            if (payType == 1) {
                try {
                    store.payFromWallet(r.user, o, r.str("password"));
                } catch (StandInServer.Fail f) {
                    store.orders.remove(o);
                    throw f;
                }
                return o.orderSn;
            }
            // Unlike a real WeChat Pay request, these parameters carry no app id, merchant id or
            // signature, and the noncestr is only the order id in hex, so the WeChat SDK cannot
            // complete a payment with them. The Alipay string below is likewise unsigned.
            if (payType == 2) {
                Map<String, Object> wx = new LinkedHashMap<>();
                wx.put("prepayid", o.orderSn);
                wx.put("noncestr", Integer.toHexString(o.id));
                wx.put("timestamp", String.valueOf(o.createTime / 1000));
                return StandInServer.GSON.toJson(wx);
            }
            return "out_trade_no=" + o.orderSn + "&total_amount=" + o.price.toPlainString() + "&subject=" + a.title;
        });
    }
}

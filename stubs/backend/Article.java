// Part of the backend stand-in (stubs/backend): An article or tutorial (info/*): owned by the news routes.
package backend;

public class Article {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
    /** 1 text, 2 text with pictures, 3 video. */
    public int articleInfoType = 1;
    /** The category (a seed category or one of its children). */
    public int gameClassifyId;
    public String title = "";
    /** The HTML body. */
    public String content = "";
    public String coverImg = "";
    /** The video's address (articleInfoType 3), else "". */
    public String url = "";
    /** Province, city and district where it was published. */
    public String address = "";
    public double locLng;
    public double locLat;
    /** 1 also listed in the same-city feed of its city, 2 not. */
    public int isSameCity = 2;
    /** 1 free, 2 paid. */
    public int chargeStatus = 1;
    public java.math.BigDecimal chargeAmount = java.math.BigDecimal.ZERO;
    public int readCount;
    /** Users who collected it (info/collectArticle). */
    public final java.util.Set<Integer> collectors = new java.util.HashSet<>();
}

// Part of the backend stand-in (stubs/backend): A dynamic post (info/*Dynamic*): owned by the dynamics routes.
package backend;

public class Dynamic {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
    /** 1 text only, 2 pictures, 3 video. */
    public int dynamicType;
    public String content = "";
    /** The pictures joined by ';', or the video. */
    public String url = "";
    /** The video's cover picture. */
    public String thumbnail = "";
    /** The city of a same-city post, else empty. */
    public String address = "";
    /** Where a same-city post was made; null for others. */
    public Double locLat;
    public Double locLng;
}

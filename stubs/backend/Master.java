// Part of the backend stand-in (stubs/backend): A master's skill certification (user/auditMaster, home/getMasterList ...): owned by the mine routes.
package backend;

public class Master {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
    /** The skill (a second-level category id). */
    public int gameClassifyId;
    public String title = "";
    public int serviceType;
    public java.math.BigDecimal timesPrice = java.math.BigDecimal.ZERO;
    public String detailDescription = "";
    public String detailPics = "";
    public String topImage = "";
    /** 1 free, 2 paid (as the app's filters read it). */
    public int chargeStatus;
    public String video = "";
    /** 1 under review, 2 certified, 3 refused. */
    public int auditStatus;
}

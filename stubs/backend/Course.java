// Part of the backend stand-in (stubs/backend): A master's uploaded course (home/saveTutorCourse, getTutorCourse): owned by the mine routes.
package backend;

public class Course {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
    public String title = "";
    public String video = "";
    public String coverImage = "";
    /** 1 free (a trial lesson), 2 only for those who bought the master's course. */
    public int chargeStatus = 1;
}

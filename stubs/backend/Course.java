// Part of the backend stand-in (stubs/backend): A master's uploaded course (home/saveTutorCourse, getTutorCourse): owned by the mine routes.
package backend;

public class Course {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
}

/*
 * Wraps the start-recording reply: a message and a DataDTO whose only field is the task id string,
 * which is null when the reply omits it.
 */
package com.example.newmidou.bean.live;

/** Reply of api/home/startRecording.json. */
public class Recording {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String taskId;

        public String getTaskId() {
            return taskId;
        }
    }
}

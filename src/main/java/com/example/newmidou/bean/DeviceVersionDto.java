/*
 * Wraps the version-check reply: a message plus one data object with a version number, release
 * text, a download address and a force flag.
 */
package com.example.newmidou.bean;

/** Reply of the version check (WedApis.getDevice). */
public class DeviceVersionDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int version;
        private String content;
        private String downloadUrl;
        /**
         * force is a plain int. This class attaches no meaning to its values and does not check
         * them.
         */
        private int force;

        public int getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getForce() {
            return force;
        }
    }
}

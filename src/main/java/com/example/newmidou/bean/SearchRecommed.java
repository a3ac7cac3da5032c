/*
 * Holds the decoded list of popular search entries, each only a single text value under data;
 * nothing is writable.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/home/getPopularEntriesList.json: popular search entries. */
public class SearchRecommed {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Null when the reply leaves it out, so check it before placing it in a search box.
         */
        private String entry;

        public String getEntry() {
            return entry;
        }
    }
}

/*
 * Wraps a two-level category tree: data holds a list of categories, and each category holds its
 * own list of sub-categories. Besides the reply's fields, both levels carry selection state for a
 * picker (select and isChecked at the top level, isChecked below it). The sub-level also has
 * setters for authId and auditStatus. These fields are plain values with no link between levels,
 * so checking a category does not check its children and vice versa.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/home/getGameClassifyLevelList.json: categories with their sub-categories. */
public class GameClassifyDto2 {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<GameClassListDTO> gameClassList;

        public List<GameClassListDTO> getGameClassList() {
            return gameClassList;
        }

        public static class GameClassListDTO {
            private Integer id;
            private String classifyName;
            private String classifyImage;
            private List<GetGameClassDtosDTO> getGameClassDtos;
            /**
             * select is private and read through isSelect. The reply can fill it, and callers can
             * change it through setSelect.
             */
            private boolean select;
            /**
             * isChecked is public with a setter but no getter, so code reads the field directly.
             * setChecked writes this field, not select.
             */
            public boolean isChecked;

            public Integer getId() {
                return id;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public String getClassifyImage() {
                return classifyImage;
            }

            /**
             * This returns the held list itself, so changes made through it change this category's
             * children.
             */
            public List<GetGameClassDtosDTO> getGetGameClassDtos() {
                return getGameClassDtos;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public static class GetGameClassDtosDTO {
                private Integer id;
                private String classifyName;
                private String classifyImage;
                private int tutorCount;
                /**
                 * authId and auditStatus are ints with setters, so a caller can record a new value
                 * on a held sub-category without reloading the tree.
                 */
                private int authId;
                private int auditStatus;
                /**
                 * This flag is separate from the parent's isChecked, and each sub-category keeps
                 * its own.
                 */
                public boolean isChecked;

                public Integer getId() {
                    return id;
                }

                public String getClassifyName() {
                    return classifyName;
                }

                public String getClassifyImage() {
                    return classifyImage;
                }

                public int getTutorCount() {
                    return tutorCount;
                }

                public int getAuthId() {
                    return authId;
                }

                public void setAuthId(int authId) {
                    this.authId = authId;
                }

                public int getAuditStatus() {
                    return auditStatus;
                }

                public void setAuditStatus(int auditStatus) {
                    this.auditStatus = auditStatus;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }
            }
        }
    }
}

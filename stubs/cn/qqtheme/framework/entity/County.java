// Stand-in for AndroidPicker's address entity County (cn.qqtheme.framework.entity): a named area.
package cn.qqtheme.framework.entity;

public class County {

    private final String name;

    public County(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

// Stand-in for AndroidPicker's address entity Province (cn.qqtheme.framework.entity): a named area.
package cn.qqtheme.framework.entity;

public class Province {

    private final String name;

    public Province(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

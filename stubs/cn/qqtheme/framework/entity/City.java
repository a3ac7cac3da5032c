// Stand-in for AndroidPicker's address entity City (cn.qqtheme.framework.entity): a named area.
package cn.qqtheme.framework.entity;

public class City {

    private final String name;

    public City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

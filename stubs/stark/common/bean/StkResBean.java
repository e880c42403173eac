// Stand-in for the maker's stark framework (not served): one resource item of a tag list.
package stark.common.bean;

/**
 * One resource (wallpaper or icon) with its name, image url and selection state.
 */
public class StkResBean {
    private String url;
    private String name;
    private boolean selected;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

// Stand-in for the maker's stark framework (not served): a tag with its resource list.
package stark.common.bean;

import java.util.List;

/**
 * A resource tag: id, name and the resources filed under it.
 */
public class StkTagResBean {
    private String id;
    private String name;
    private List<StkResBean> resList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<StkResBean> getResList() {
        return resList;
    }
}

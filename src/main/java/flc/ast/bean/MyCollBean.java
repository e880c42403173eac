/*
 * Holds one image path, fixed in the constructor; with no setter, it can only be read afterwards.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyCollBean {
    @Keep
    private String imgPath;

    public MyCollBean(String imgPath) {
        this.imgPath = imgPath;
    }

    public final String getImgPath() {
        return imgPath;
    }
}

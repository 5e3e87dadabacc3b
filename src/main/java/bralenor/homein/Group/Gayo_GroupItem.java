/*
 * Holds one friend row as six strings; the list adapter reads the three flag fields by comparing
 * them with fixed text.
 */
package bralenor.homein.Group;

import java.io.Serializable;

public class Gayo_GroupItem implements Serializable {

    private String idx = null;
    private String name = null;
    private String number = null;
    /**
     * Compared with "O": on a match the adapter loads a profile image keyed by the number,
     * otherwise it clears the image.
     */
    private String img_flag = null;
    /**
     * Compared with "X": on a match the selection summary also adds this friend to the SMS name
     * and number strings.
     */
    private String use_flag = null;
    /**
     * Holds "true" or "false" as text; any other value is drawn as unselected, and clicking such a
     * row sets it to "false".
     */
    private String select_flag = null;

    public Gayo_GroupItem (String idx, String name, String number, String img_flag, String use_flag, String select_flag) {

        this.idx = idx;
        this.name = name;
        this.number = number;
        this.img_flag = img_flag;
        this.use_flag = use_flag;
        this.select_flag = select_flag;
    }

    public String getIdx () {

        return idx;
    }

    public void setIdx (String idx) {

        this.idx = idx;
    }

    public String getName () {

        return name;
    }

    public void setName (String name) {

        this.name = name;
    }

    public String getNumber () {

        return number;
    }

    public void setNumber (String number) {

        this.number = number;
    }

    public String getImg_flag () {

        return img_flag;
    }

    public void setImg_flag (String img_flag) {

        this.img_flag = img_flag;
    }

    public String getUse_flag() {

        return use_flag;
    }

    public void setUse_flag (String use_flag) {

        this.use_flag = use_flag;
    }

    public String getSelect_flag () {

        return select_flag;
    }

    public void setSelect_flag (String select_flag) {

        this.select_flag = select_flag;
    }

    @Override
    public String toString () {

        return "Gayo_GroupItem{" +
                "idx='" + idx + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", img_flag='" + img_flag + '\'' +
                ", use_flag='" + use_flag + '\'' +
                ", select_flag='" + select_flag + '\'' +
                '}';
    }
}

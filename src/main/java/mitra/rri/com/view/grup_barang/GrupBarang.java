/*
 * Plain data holder for one item group, with a name, a unit and an integer group id;
 * GrupBarangAdapter shows the name and unit of each.
 */
package mitra.rri.com.view.grup_barang;

public class GrupBarang{

    String name;

    int groupId;

    String unit;

    public String getName() {
        return name;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

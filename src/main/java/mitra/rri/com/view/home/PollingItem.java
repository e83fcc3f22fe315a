/*
 * Plain mutable pair of a count and a text label with unchecked getters and setters; the fields
 * are package-private, so the package can also set them directly.
 */
package mitra.rri.com.view.home;

/**
 * Same shape as ProductItem: count starts at 0, label at null.
 */
public class PollingItem {

    int count;
    String label;

    public int getCount(){
        return count;
    }

    public void setCount(int count){
        this.count = count;
    }

    public void setLabel(String labelText){
        this.label = labelText;
    }

    public String getLabel() {
        return label;
    }
}

/*
 * Pairs a mutable int count with a String label; the two start as 0 and null until set.
 */
package mitra.rri.com.view.home;

public class ProductItem {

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

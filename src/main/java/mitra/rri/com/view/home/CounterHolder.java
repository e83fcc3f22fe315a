/*
 * Holds one mutable int count, visible in the package and read or replaced through accessors.
 */
package mitra.rri.com.view.home;

public class CounterHolder {

    int count;

    public int getCount(){
        return count;
    }

    public void setCount(int count){
        this.count = count;
    }
}

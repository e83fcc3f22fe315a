/*
 * Keeps a context and a tag taken from the runtime class's simple name, so a subclass gets its own
 * tag.
 */
package mitra.rri.com.helper;

import android.content.Context;

public class ContextHelper {

    private String name;
    private Context context;

    final String tag = getClass().getSimpleName();

    public ContextHelper(Context context) {
        this.context = context;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds one FAQ entry whose title and description Gson fills from the JSON keys "title" and
 * "description"; it offers only getters.
 */
package mitra.rri.com.view.faq;

import com.google.gson.annotations.SerializedName;

public class FaqItem {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public FaqItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

}

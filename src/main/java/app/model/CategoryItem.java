package app.model;

/** A category as the server lists it: its name and the path of its image. */
public class CategoryItem {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}

package DataModels;

/**
 * One guardian row: a drawable resource id for the picture and the guardian's name.
 */
public class GardianModel {
    int image;
    String name;

    public GardianModel(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
